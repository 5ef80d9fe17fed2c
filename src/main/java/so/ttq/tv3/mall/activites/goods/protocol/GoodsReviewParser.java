/*
 * Maps one review JSON object onto a GoodsReviewBean. The reviewer's member data is delegated to
 * MemberObj and the attached pictures to PicturesParser.
 */
package so.ttq.tv3.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONException;

import so.ttq.analysis.array.PicturesParser;
import so.ttq.analysis.obj.MemberObj;
import so.ttq.tv3.mall.activites.goods.GoodsReviewBean;

public class GoodsReviewParser extends ParseObject<GoodsReviewBean> {
    @Override
    public GoodsReviewBean parse() {
        GoodsReviewBean bean = new GoodsReviewBean();
        bean.id = getLong("id");
        bean.content = getString("content");
        bean.stars = getLong("stars");
        bean.is_anonymous = getInt("is_anonymous");
        bean.point = getInt("point");
        // add_time is multiplied by 1000, as when converting seconds to milliseconds; for example,
        // 1500000000 becomes 1500000000000.
        bean.add_time = getLong("add_time") * 1000;
        try {
            // Only the first member_info entry is used. An absent or empty array leaves memberBean
            // null.
            if (getJSONArray("member_info") != null && getJSONArray("member_info").length() > 0) {
                bean.memberBean = new MemberObj().parse(getJSONArray("member_info").getJSONObject(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bean.pictureBeanList = new PicturesParser().parse(getJSONArray("picList"));
        return bean;
    }
}

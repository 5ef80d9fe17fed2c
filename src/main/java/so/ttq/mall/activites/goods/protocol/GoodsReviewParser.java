/*
 * Builds a GoodsReviewBean from one review JSON object. The reviewer comes from the first
 * "member_info" entry and the pictures from "picList".
 */
package so.ttq.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONException;

import so.ttq.analysis.array.PicturesParser;
import so.ttq.analysis.obj.MemberObj;
import so.ttq.mall.activites.goods.GoodsReviewBean;

public class GoodsReviewParser extends ParseObject<GoodsReviewBean> {
    @Override
    public GoodsReviewBean parse() {
        GoodsReviewBean goodsReviewBean = new GoodsReviewBean();
        goodsReviewBean.id = getLong("id");
        goodsReviewBean.content = getString("content");
        goodsReviewBean.stars = getLong("stars");
        goodsReviewBean.is_anonymous = getInt("is_anonymous");
        goodsReviewBean.point = getInt("point");
        // Stored as the sent value times 1000; for example 1500 becomes 1500000.
        goodsReviewBean.add_time = getLong("add_time") * 1000;
        try {
            // The member is parsed only when the array exists and has at least one entry;
            // otherwise memberBean keeps its default.
            if (getJSONArray("member_info") != null && getJSONArray("member_info").length() > 0) {
                goodsReviewBean.memberBean = new MemberObj().parse(getJSONArray("member_info").getJSONObject(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PicturesParser picturesParser = new PicturesParser();
        goodsReviewBean.pictureBeanList = picturesParser.parse(getJSONArray("picList"));
        return goodsReviewBean;
    }
}

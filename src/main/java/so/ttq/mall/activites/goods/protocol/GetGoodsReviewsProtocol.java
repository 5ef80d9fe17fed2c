/*
 * Requests one page of reviews for a goods id and parses them into a list of GoodsReviewBean. The
 * constructor keeps the isTop flag and the page number, and editRequest sends them with the goods
 * id and the "getReviews" method. parseData also records the response's top-level "stars" and
 * "count" values. getStars and getCount only report those values after parseData has run.
 */
package so.ttq.mall.activites.goods.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.goods.GoodsReviewBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetGoodsReviewsProtocol extends TtqPrivateGetProtocol<Long, List<GoodsReviewBean>> {


    private String isTop;
    private int page;

    public float getStars() {
        return stars;
    }

    public int getCount() {
        return count;
    }

    /**
     * Both stay 0 until a response is parsed. They are read before the "data" array, so they keep
     * their values even when that array is missing; "count" also falls back to 0 when absent.
     */
    private float stars;
    private int count;

    public GetGoodsReviewsProtocol(Context context, long goods_id, String isTop, int page) {
        super(context, goods_id);
        this.isTop = isTop;
        this.page = page;
    }

    @Override
    protected List<GoodsReviewBean> parseData() {
        // Null is returned when the body is not JSON or lacks a "data" array.
        List<GoodsReviewBean> goodsReviewBeans = null;
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            // A missing or non-numeric "stars" is read as 0, and count and the list are still parsed.
            stars = (float) jsonObject.optDouble("stars", 0);
            count = jsonObject.optInt("count");
            GoodsReviewsParser goodsReviewsParser = new GoodsReviewsParser();
            goodsReviewBeans = goodsReviewsParser.parse(jsonObject.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return goodsReviewBeans;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getReviews"));
        edit.addTextParameter(DefualtTextParameter.newInstance("goodsId", mBean.longValue()));
        edit.addTextParameter(DefualtTextParameter.newInstance("page", page));
        edit.addTextParameter(DefualtTextParameter.newInstance("isTop", isTop));
    }
}

/*
 * Fetches one page of reviews for a goods item and parses them into a list of GoodsReviewBean.
 * editRequest sends the goods id, the page and the isTop filter. parseData reads the list from
 * "data" and, on the same pass, stores the response's overall "stars" and "count" for getStars and
 * getCount.
 */
package so.ttq.tv3.mall.activites.goods.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.goods.GoodsReviewBean;

public class GetGoodsReviewsProtocol extends TtqPrivateGetProtocol<Long,List<GoodsReviewBean>> {
    /**
     * count and stars are filled by parseData from the response, not by the caller; until
     * parseData has run they hold 0.
     */
    private int count;
    private String isTop;
    private int page;
    private float stars;

    public GetGoodsReviewsProtocol(Context context, long goods_id, String isTop, int page) {
        super(context, goods_id);
        this.isTop = isTop;
        this.page = page;
    }

    @Override
    protected List<GoodsReviewBean> parseData() {
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            // A missing or non-numeric "stars" is read as 0, and count and the list are still parsed.
            stars = (float) jsonObject.optDouble("stars", 0);
            // optInt gives 0 when "count" is missing or not numeric, so parsing does not fail on
            // it.
            count = jsonObject.optInt("count");
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            GoodsReviewsParser goodsReviewsParser = new GoodsReviewsParser();
            List<GoodsReviewBean> list;
            list = goodsReviewsParser.parse(jsonArray);
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Null, not an empty list, marks a response that could not be parsed. stars and count keep
        // any values set before the failure.
        return null;
    }

    @Override protected void editRequest(RequestEdit requestEdit) {
        super.editRequest(requestEdit);
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("method", "getReviews"));
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("goodsId", mBean.longValue()));
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("page", page));
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("isTop", isTop));
    }

    /**
     * Reports the value from the last parseData call, or 0 if none has run.
     */
    public float getStars() {
        return stars;
    }

    public int getCount() {
        return count;
    }
}

/*
 * Requests one goods item's detail from the server and turns the response into a GoodDetailsBean.
 * The goods id given to the constructor is passed to the base class, and editRequest reads it back
 * through the inherited mBean. editRequest sends that id with the "goodsDetail" method. parseData
 * then reads the response's "data" array and hands its first element to GoodDetailParser.
 */
package so.ttq.tv3.mall.activites.goods.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.goods.GoodDetailsBean;

public class GetGoodsDetailProtocol extends TtqPrivateGetProtocol<Long,GoodDetailsBean> {


    public GetGoodsDetailProtocol(Context context, long goods_id) {
        super(context, goods_id);
    }

    @Override
    protected GoodDetailsBean parseData() {
        GoodDetailsBean goodDetailsBean = null;
        JSONObject object = null;
        try {
            // Only the first element of "data" is parsed. A body that is not JSON, has no "data"
            // array, or has an empty one raises a JSONException, which is caught here, so the
            // method returns null.
            object = new JSONObject(mResponse.content());
            JSONArray goodArray = object.getJSONArray("data");
            GoodDetailParser goodDetailParser = new GoodDetailParser();
            goodDetailsBean = goodDetailParser.parse(goodArray.getJSONObject(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goodDetailsBean;
    }
    @Override
    protected void editRequest(RequestEdit requestEdit) {
        super.editRequest(requestEdit);
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("method", "goodsDetail"));
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("goodsId", mBean.longValue()));
    }
}

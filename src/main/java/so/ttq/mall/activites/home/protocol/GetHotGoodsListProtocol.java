/*
 * Fetches one page of hot goods, sending page and a fixed pageSize of 15, and parses the reply's
 * data array into GoodsIndexBean items through GoodIndexsParser.
 */
package so.ttq.mall.activites.home.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.home.GoodsIndexBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetHotGoodsListProtocol extends TtqPrivateGetProtocol<String,List<GoodsIndexBean>> {
    private int page ;

    public GetHotGoodsListProtocol(Context context, String type, int page) {
        super(context,type);
        this.page = page ;
    }

    @Override
    protected List<GoodsIndexBean> parseData() {
        List<GoodsIndexBean> goodsIndexBeans = null;
        try {
            JSONObject json = new JSONObject(mResponse.content());
            // When the body is not JSON or lacks a data array, the caught JSONException leaves the
            // variable at its initial value, so the method returns null, not an empty list.
            goodsIndexBeans = new GoodIndexsParser().parse(json.getJSONArray("data"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goodsIndexBeans;
    }


    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "hotGoods"));
        request.addTextParameter(DefualtTextParameter.newInstance("page",page));
        request.addTextParameter(DefualtTextParameter.newInstance("pageSize",15));
    }
}

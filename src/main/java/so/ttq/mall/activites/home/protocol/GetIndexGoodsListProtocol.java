/*
 * Loads the home screen's main content in one request that names only the method. The first
 * element of the reply's data array is parsed into a MallHomeBean through GoodsIndexListParser.
 */
package so.ttq.mall.activites.home.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.home.MallHomeBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetIndexGoodsListProtocol extends TtqPrivateGetProtocol<Object,MallHomeBean> {

    public GetIndexGoodsListProtocol(Context context) {
        // The constructor takes no request data, so an empty Object fills the base class's bean;
        // editRequest never reads it.
        super(context, new Object());
    }

    @Override
    protected MallHomeBean parseData() {
        MallHomeBean mallHomeBean = null;
        try {
            JSONObject json = new JSONObject(mResponse.content());
            GoodsIndexListParser goodsIndexParser = new GoodsIndexListParser();
            // An empty data array leaves the result null. With several elements, only index 0 is
            // parsed.
            if(json.getJSONArray("data").length() >0){
                mallHomeBean = goodsIndexParser.parse(json.getJSONArray("data").getJSONObject(0));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mallHomeBean;
    }


    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getIndexGoodsList"));
    }
}

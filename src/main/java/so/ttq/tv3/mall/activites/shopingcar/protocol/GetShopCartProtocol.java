/*
 * Builds the "getShopCartUrl" request and parses its reply into cart items. Each constructor
 * passes a different type string to the base class. editRequest adds operateType, data and code
 * only when they were given. parseData keeps the reply's "msg" for message() and hands its "data"
 * array to ShopCarsParser.
 */
package so.ttq.tv3.mall.activites.shopingcar.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;

public class GetShopCartProtocol extends TtqPrivateGetProtocol<String, List<CarGoodsBean>> {
    private String msg;
    private JSONArray jsonArray;
    /**
     * -1 marks "not given", and in that case no operateType parameter is sent.
     */
    private long operateType = -1;
    private String rc_code;

    public GetShopCartProtocol(Context context) {
        super(context, "1");
    }

    public GetShopCartProtocol(Context context, JSONArray jsonArray) {
        super(context, "3");
        this.jsonArray = jsonArray;
    }

    public GetShopCartProtocol(Context context, long operType, String rc_code, JSONArray jsonArray) {
        super(context, "2");
        this.operateType = operType;
        this.jsonArray = jsonArray;
        this.rc_code = rc_code;
    }

    /**
     * Returns null if the reply is not a JSON object or lacks "msg" or "data". If "msg" is read
     * and "data" then fails, message() still returns the text.
     */
    @Override
    protected List<CarGoodsBean> parseData() {
        List<CarGoodsBean> list = null;
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            msg = jsonObject.getString("msg");
            ShopCarsParser  mShopCarsParser = new ShopCarsParser();
            list = mShopCarsParser.parse(jsonObject.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);

        request.addTextParameter(DefualtTextParameter.newInstance("method", "getShopCartUrl"));

        request.addTextParameter(DefualtTextParameter.newInstance("type", mBean));

        if (operateType != -1) {
            request.addTextParameter(DefualtTextParameter.newInstance("operateType", operateType));
        }

        if (jsonArray != null) {
            request.addTextParameter(DefualtTextParameter.newInstance("data", jsonArray.toString()));
        }

        // The code parameter is sent only when it is non-null and non-empty.
        if(rc_code!=null&&!rc_code.equals("")){
            request.addTextParameter(DefualtTextParameter.newInstance("code", rc_code));
        }
    }

    public String message() {
        return msg;
    }
}

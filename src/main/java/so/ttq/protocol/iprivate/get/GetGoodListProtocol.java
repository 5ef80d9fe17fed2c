package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.GoodsParser;
import so.ttq.domain.bean.GoodBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 获取商品列表
 */
public class GetGoodListProtocol extends TtqPrivateGetProtocol<Object, List<GoodBean>> {

    /**
     * The bean is null, so no lastID is sent and the first page comes back.
     */
    public GetGoodListProtocol(Context context) {
        super(context, null);
    }

    public GetGoodListProtocol(Context context, Long lastID) {
        super(context, lastID);
    }


    /**
     * Returns null if the body is not JSON or lacks a "data" array.
     */
    @Override
    protected List<GoodBean> parseData() {
        try {
            JSONArray jsonArray = new JSONObject(mResponse.content()).getJSONArray("data");
            return new GoodsParser().parse(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds the method name on top of the base parameters, and the lastID when one was given.
     */
    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getGoodsList"));
        if (mBean != null) {
            request.addTextParameter(DefualtTextParameter.newInstance("lastID", ((Long) mBean).longValue()));
        }
    }

}

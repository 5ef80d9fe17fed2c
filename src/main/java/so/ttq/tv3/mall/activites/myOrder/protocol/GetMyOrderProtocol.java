/*
 * Fetches one page of the user's orders with a GET request whose method is "showOrder". The
 * request carries an optional type filter and a page number. The reply's "data" array is turned
 * into MyOrderBean objects through MyOrdersParse. The type is stored by the superclass as mBean,
 * while the page is kept in this class and added in editRequest.
 */
package so.ttq.tv3.mall.activites.myOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.myOrder.MyOrderBean;

public class GetMyOrderProtocol extends TtqPrivateGetProtocol<Long, List<MyOrderBean>> {
    private long page;

    /**
     * The type is boxed to Long and held by the base class as mBean; passing -1 sends no type
     * parameter at all.
     */
    public GetMyOrderProtocol(Context context, long type, long page) {
        super(context, Long.valueOf(type));
        this.page = page;
    }

    @Override
    protected List<MyOrderBean> parseData() {
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            // A missing "data" key or a malformed body throws JSONException, so the method returns
            // null instead of an empty list and callers must check for it.
            return new MyOrdersParse().parse(jsonObject.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return null;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);

        edit.addTextParameter(DefualtTextParameter.newInstance("method", "showOrder"));

        // -1 means no type filter
        if (mBean.longValue() != -1L) {
            edit.addTextParameter(DefualtTextParameter.newInstance("type", mBean.longValue()));
        }

        edit.addTextParameter(DefualtTextParameter.newInstance("page", page));
    }
}

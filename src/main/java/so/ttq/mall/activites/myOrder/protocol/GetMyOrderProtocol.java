/*
 * Requests one page of the user's orders through the private GET protocol base and parses the
 * reply into order beans. The order type is held in the base's bean slot, and the page number is
 * held in its own field. editRequest appends both after the base's parameters, and parseData maps
 * the "data" array through MyOrdersParse.
 */
package so.ttq.mall.activites.myOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.myOrder.MyOrderBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 *  获取订单列表
 */
public class GetMyOrderProtocol extends TtqPrivateGetProtocol<Long, List<MyOrderBean>>{
    private long page ;

    /**
     *
     * @param context
     * @param type 订单类型   -1 时不传 type 参数
     * @param page 页码
     */
    public GetMyOrderProtocol(Context context, long type ,long page) {
        super(context, type);
        this.page = page ;

    }

    @Override
    protected List<MyOrderBean> parseData() {
        JSONObject jsonObject = null;
        List<MyOrderBean> myOrderBeanList = null ;
        try {
            jsonObject = new JSONObject(mResponse.content());
            myOrderBeanList = new MyOrdersParse().parse(jsonObject.getJSONArray("data")) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myOrderBeanList ;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","showOrder")) ;
        // A type of -1 leaves the type parameter out of the request. Any other value, such as 2,
        // is sent as type=2.
        if(mBean.longValue()!=-1L) {
            edit.addTextParameter(DefualtTextParameter.newInstance("type",mBean.longValue()));
        }
        edit.addTextParameter(DefualtTextParameter.newInstance("page",page)) ;
    }
}

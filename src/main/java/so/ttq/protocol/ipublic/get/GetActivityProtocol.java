/*
 * Requests the start picture with type 2 through a private GET call and turns the JSON reply into
 * an IndexCommonBean with Gson. The base protocol calls editRequest to build the parameters, and
 * calls parseData once mResponse holds the reply. Any parse failure is printed and yields null
 * instead of an exception.
 */
package so.ttq.protocol.ipublic.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import com.google.gson.reflect.TypeToken;

import so.ttq.domain.bean.other.IndexCommonBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.v3.parser.GsonSupport;

/**
 * 获取活动内容的Protocol
 */

public class GetActivityProtocol extends TtqPrivateGetProtocol<Object,IndexCommonBean>{

    public GetActivityProtocol(Context context) {
        super(context, new Object());
    }


    @Override
    protected IndexCommonBean parseData() {
        try {
            // The anonymous TypeToken subclass gives Gson the full target type; the cast relies on
            // parseJson returning that type.
            IndexCommonBean bean = (IndexCommonBean) GsonSupport.IMPL.parseJson(mResponse.content(), new TypeToken<IndexCommonBean>() {
            }.getType());
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getStartPic"));
        edit.addTextParameter(DefualtTextParameter.newInstance("type", 2));
        // A null device mark is still sent, as an empty deviceKey, rather than leaving the
        // parameter out.
        Object obj = TOnlyMarkUtil.load(context);
        edit.addTextParameter(DefualtTextParameter.newInstance("deviceKey", obj == null ? "" : obj.toString()));
    }
}

/*
 * Fetches the entry URL list with getEnterUrlList, sending the Long bean as opType, and parses the
 * enter_list array of the first element of data into ActivityBean objects.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.ActivityUrlsParser;
import so.ttq.domain.bean.share.ActivityBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

@Deprecated
public class GetActivityUrlProtocol extends TtqPrivateGetProtocol<Long, List<ActivityBean>> {

    /**
     * Takes the bean before the context, the reverse of the other constructors here.
     */
    public GetActivityUrlProtocol(Long bean, Context context) {
        super(context, bean);
    }

    @Override
    protected List<ActivityBean> parseData() {
        JSONObject jsonObject;
        List<ActivityBean> beans = null;
        try {
            jsonObject = new JSONObject(mResponse.content());
            // A missing data, an empty data array or a missing enter_list each raises
            // JSONException, and the result stays null.
            beans = new ActivityUrlsParser().parse(jsonObject.getJSONArray("data").getJSONObject(0).getJSONArray("enter_list"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return beans;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getEnterUrlList"));
        // mBean is unboxed here, so it must not be null.
        request.addTextParameter(DefualtTextParameter.newInstance("opType", mBean.longValue()));
    }


}

/*
 * Builds a getData request and turns the reply's data array into HospitalDataBean objects via
 * HospitalDataArr. The dataItem passed to the base class becomes the bean. opType and itemValue
 * are kept in fields and sent as extra text parameters in editRequest. parseData then reads
 * mResponse once the reply is in place.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.HospitalDataArr;
import so.ttq.domain.HospitalDataBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetGeneralDataProtocol extends TtqPrivateGetProtocol<Integer, List<HospitalDataBean>> {
    private String itemValue;
    private Integer opType;

    /**
     * dataItem and opType must be non-null, since editRequest unboxes both with intValue().
     */
    public GetGeneralDataProtocol(Context context, Integer dataItem, Integer opType, String itemValue) {
        super(context, dataItem);
        this.itemValue = itemValue;
        this.opType = opType;
    }


    @Override
    protected List<HospitalDataBean> parseData() {
        List<HospitalDataBean> data = null;
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            data = new HospitalDataArr().parse(obj.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getData"));
        request.addTextParameter(DefualtTextParameter.newInstance("dataItem", mBean.intValue()));
        request.addTextParameter(DefualtTextParameter.newInstance("opType", opType.intValue()));
        request.addTextParameter(DefualtTextParameter.newInstance("itemValue", itemValue));
    }
}

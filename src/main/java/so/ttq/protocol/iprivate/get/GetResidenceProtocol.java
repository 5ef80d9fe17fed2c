/*
 * Sends the same getData request as GetGeneralDataProtocol, with dataItem as the bean and opType
 * and itemValue as fields. It parses the reply's data array into ResidenceBean items via
 * ResidenceDataArr instead.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.ResidenceDataArr;
import so.ttq.domain.ResidenceBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 省市、家庭住址
 */
public class GetResidenceProtocol extends TtqPrivateGetProtocol<Integer, List<ResidenceBean>> {
    private String itemValue;
    private Integer opType;

    /**
     * dataItem and opType must be non-null, since editRequest calls intValue() on both; itemValue
     * is sent as given.
     */
    public GetResidenceProtocol(Context context, Integer dataItem, Integer opType, String itemValue) {
        super(context, dataItem);
        this.itemValue = itemValue;
        this.opType = opType;
    }


    @Override
    protected List<ResidenceBean> parseData() {
        List<ResidenceBean> data = null;
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            // getJSONArray throws JSONException when data is missing or not an array, so the
            // method then returns null before any parsing.
            obj.getJSONArray("data");
            data = new ResidenceDataArr().parse(obj.getJSONArray("data"));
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

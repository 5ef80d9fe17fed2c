/*
 * Fetches a list of oral drug types through the server's getData method with dataItem 6 and parses
 * the reply's "data" array into OralDrugTypeBean objects with DrugTypeArr. The base class gets a
 * placeholder Object as its bean, and editRequest adds no member id.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.DrugTypeArr;
import so.ttq.domain.bean.other.OralDrugTypeBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetDrugListProtocol extends TtqPrivateGetProtocol<Object,List<OralDrugTypeBean>>  {

   public GetDrugListProtocol(Context context) {
        super(context, new Object());
    }

    @Override
    protected List<OralDrugTypeBean> parseData() {
        List<OralDrugTypeBean> result = null;
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            // getJSONArray throws when "data" is absent or is not an array, so result stays null.
            result= new DrugTypeArr().parse(jsonObject.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getData"));
        edit.addTextParameter(DefualtTextParameter.newInstance("dataItem", 6));

    }
}

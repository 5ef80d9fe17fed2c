/*
 * Requests places for the id in mBean with a getPlace GET request, sending it as pId, and parses
 * the response's data array into CityBean items with PlacesPrese.
 */
package so.ttq.mall.activites.address.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.address.CityBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetPlaceProtocol extends TtqPrivateGetProtocol<Long,List<CityBean>> {
    public GetPlaceProtocol(Context context, long pId) {
        super(context,pId);
    }

    @Override
    protected List<CityBean> parseData() {
        List<CityBean> mCitys= null;
        try {
            JSONObject object = new JSONObject(mResponse.content());
            PlacesPrese placesPrese = new PlacesPrese();
            // bindJSON returns the parser here, so binding and parsing chain in one statement;
            // malformed content or a missing data array leaves the result null.
            mCitys = placesPrese.bindJSON(object.getJSONArray("data")).parse();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mCitys;
    }



    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getPlace"));
        // mBean holds the Long bean; longValue() unboxes it for the parameter.
        edit.addTextParameter(DefualtTextParameter.newInstance("pId", mBean.longValue()));
    }
}

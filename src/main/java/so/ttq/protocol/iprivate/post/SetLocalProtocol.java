/*
 * Builds a setLocation POST. The city name is the request bean, and the coordinates and address
 * come from final fields. All of them are added as text parameters after the base class's own,
 * with mapType fixed at 2.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * mapType 设置为2
 */
public class SetLocalProtocol extends TtqPrivatePostProtocol<String, Void> {

    private final double lat;
    private final double lng;
    private final String address;

    public SetLocalProtocol(Context context, String cityName, double lat, double lng, String address) {
        super(context, cityName);
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);

        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setLocation"));
        edit.addTextParameter(DefualtTextParameter.newInstance("mapType", 2));
        // Adding the empty string turns a null city name into the text "null" instead of throwing.
        edit.addTextParameter(DefualtTextParameter.newInstance("cityName", "" + mBean));
        edit.addTextParameter(DefualtTextParameter.newInstance("lng", lng));
        edit.addTextParameter(DefualtTextParameter.newInstance("lat", lat));
        // A null address is sent as an empty string, so the address parameter is always present.
        edit.addTextParameter(DefualtTextParameter.newInstance("address", address != null ? address : ""));
    }
}

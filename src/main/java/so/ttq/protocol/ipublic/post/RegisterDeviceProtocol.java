/*
 * Registers this device with the server by a public POST of registerDevice, carrying the device
 * key and push client id. The static helper that adds those two parameters is shared with
 * LoginProtocol, so both requests identify the device the same way. parseData returns null, so the
 * reply is not turned into a result.
 */
package so.ttq.protocol.ipublic.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.protocol.base.TtqPublicPostProtocol;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.v3.push.PushSys;

public class RegisterDeviceProtocol extends TtqPublicPostProtocol<Object,Void> {

    public RegisterDeviceProtocol(Context context) {
        super(context, new Object());
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","registerDevice"));
        fillDeviceIdAndClientID(context,edit);
    }

    /**
     * Calls toString on the loaded mark directly, so that mark must not be null. A null push
     * client id is sent as the text "null", because of the string concatenation.
     */
    public static void fillDeviceIdAndClientID(Context context, RequestEdit edit) {
        Object onlyMarkObj = TOnlyMarkUtil.load(context);
        String deviceId =onlyMarkObj.toString();
        LogManager.d("RegisterDeviceProtocol", "onlyMark=" + deviceId);
        edit.addTextParameter(DefualtTextParameter.newInstance("deviceKey", deviceId));
        String clientId = PushSys.cid();
        LogManager.d("RegisterDeviceProtocol", "clientID=" + clientId);
        edit.addTextParameter(DefualtTextParameter.newInstance("clientID", clientId + ""));
    }

    @Override
    protected Void parseData() {
        return null;
    }
}

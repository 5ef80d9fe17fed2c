/*
 * Builds the POST request that binds or unbinds a pump. The constructor stores the pump's serial,
 * capacity, endian and an action code. editArguments turns these into form fields under the method
 * bindWeiTaiPump, and the reply's data is read back as BindParcel.
 */
package so.ttq.data.hardwares.wtpump;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class WTPumpBindDeviceProtocol extends AppHttpPrivatePostProtocol {
    /**
     * These are the action codes sent as bind_status. WTPumpDataSource passes one of them through
     * its bind and unbind methods.
     */
    public static final String ACTION_UNBIND = "0";
    public static final String ACTION_BIND = "1";

    public @interface Action {}
    private final String sn;
    private final String capacity;
    private final String endian;
    private final String action;

    WTPumpBindDeviceProtocol(String sn, String capacity, String endian, @Action String action) {
        this.sn = sn;
        this.capacity = capacity;
        this.endian = endian;
        this.action = action;
    }

    @Override protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "bindWeiTaiPump"));
        textArgs.add(ArgumentsFatory.create("pump_no", sn));
        textArgs.add(ArgumentsFatory.create("capacity", capacity));
        textArgs.add(ArgumentsFatory.create("endian", endian));
        textArgs.add(ArgumentsFatory.create("bind_status", action));
    }

    /**
     * This is the shape of the reply data. Only the bind id is read from it.
     */
    static class BindParcel {
        long id;
    }
}

/*
 * GET request for the pump already bound. Data and Device mirror the JSON reply: WTPumpDataSource
 * copies the first Device into WTPump and WTBind, and keeps goods_url as the buy link.
 */
package so.ttq.data.hardwares.wtpump;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class WTPumpGetDeviceProtocol extends AppHttpPrivateGetProtocol {
    @Override protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getAlreadyBindPump"));
    }

    static class Device {
        long id;
        long member_id;
        String pump_no;
        int capacity;
        int endian;
        int last_index;
        String add_time;
        String update_time;
        String last_time;
    }

    static class Data {
        String goods_url;
        List<Device> bind_pump;
    }
}

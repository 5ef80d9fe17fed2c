/*
 * GET request that downloads pump data for one bind id, optionally from a start time. Record
 * mirrors each JSON entry, which WTPumpDataSource maps into a WTRecord.
 */
package so.ttq.data.hardwares.wtpump;

import com.google.common.base.Strings;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class WTPumpLoadDataProtocol extends AppHttpPrivateGetProtocol {

    final String id;
    final String date;

    WTPumpLoadDataProtocol(String id, String date) {
        this.id = id;
        this.date = date;
    }

    @Override protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "syncPumpData"));
        textArgs.add(ArgumentsFatory.create("pump_bind_id", id));
        // When date is null or empty, start_date_time is left out, so the request carries only the
        // method and the bind id.
        if (!Strings.isNullOrEmpty(date)) {
            textArgs.add(ArgumentsFatory.create("start_date_time", date));
        }
    }

    static class Record {
        int index;
        int drug;
        int basalrate;
        int bolusrate;
        int battery;
        String record_time;
        String datetime;
        String event;
    }
}

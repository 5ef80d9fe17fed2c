/*
 * Holds one wt_binds row together with the wt_pump_devices row that has the same _sn; the pump is
 * filled by matching serial numbers and stays null when none match.
 */
package so.ttq.data.hardwares.wtpump.db;

import androidx.room.Embedded;
import androidx.room.Relation;

public class WTBindPump {

    @Embedded
    private WTBind bind;

    @Relation(parentColumn = "_sn", entityColumn = "_sn")
    private WTPump pump;

    public WTBind getBind() {
        return bind;
    }

    public void setBind(WTBind bind) {
        this.bind = bind;
    }

    public WTPump getPump() {
        return pump;
    }

    public void setPump(WTPump pump) {
        this.pump = pump;
    }
}

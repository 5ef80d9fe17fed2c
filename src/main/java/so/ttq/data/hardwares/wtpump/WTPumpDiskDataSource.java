/*
 * Local store for pumps, binds and records. Every method hands the call straight to the matching
 * DAO of the WTDatabase given at construction. Pumps are found by serial, the bound pump by user
 * id, and records by bind, by day or all at once.
 */
package so.ttq.data.hardwares.wtpump;

import java.util.List;

import so.ttq.data.hardwares.wtpump.db.WTBind;
import so.ttq.data.hardwares.wtpump.db.WTBindPump;
import so.ttq.data.hardwares.wtpump.db.WTDatabase;
import so.ttq.data.hardwares.wtpump.db.WTPump;
import so.ttq.data.hardwares.wtpump.db.WTRecord;

public class WTPumpDiskDataSource {
    private final WTDatabase db;

    public WTPumpDiskDataSource(WTDatabase db) {
        this.db = db;
    }

    public WTPump loadPumpBySn(String sn) {
        return db.getWtPumpDao().findBySn(sn);
    }

    public void savePump(WTPump wtPump) {
        db.getWtPumpDao().insert(wtPump);
    }

    public void saveBind(WTBind wtBind) {
        db.getWtBindDao().insert(wtBind);
    }

    public WTBindPump loadBindPumpByUserId(long userId) {
        return db.getWtBindDao().findBindPumpByUserId(userId);
    }

    public void delBindById(WTBind wtBind) {
        db.getWtBindDao().delete(wtBind);
    }

    /**
     * The DAO decides which record counts as newest for the bind, and what is returned when the
     * bind has none.
     */
    public WTRecord loadNewRecord(long bindId) {
        return db.getWtRecordDao().getNewByBindId(bindId);
    }

    public void saveRecord(List<WTRecord> records) {
        db.getWtRecordDao().insert(records);
    }

    /**
     * Only the bind's id is used to filter, and day is passed to the DAO unchanged.
     */
    public List<WTRecord> loadRecordsByDay(WTBind wtBind, String day) {
        return db.getWtRecordDao().getRecordsByDate(wtBind.getId(), day);
    }

    public List<WTRecord> loadAllRecord() {
        return db.getWtRecordDao().getAll();
    }
}

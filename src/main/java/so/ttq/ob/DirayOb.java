/*
 * Observes day ids; on each change, it loads that day's statistics from the database and passes
 * them on to the observers registered under the same day id.
 */
package so.ttq.ob;

import cn.pelnovia.talnelor.t.tools.ob.DataObserver;
import cn.pelnovia.talnelor.t.tools.ob.imp.KeyMapDataObservableImp;

import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.entry.DayStatsticsEntry;

public class DirayOb extends KeyMapDataObservableImp<Long, DayStatsticsEntry> implements DataObserver<Long> {

    @Override
    public boolean onChange(Long dayId) {
        // The load runs on the calling thread before notifying; onChange always returns true.
        DayStatsticsEntry e = (DayStatsticsEntry) TTQDBCoreEngine.getInstance().loadOneDayStatstics(dayId);
        notifyObserverFromKey(dayId, e);
        return true;
    }
}

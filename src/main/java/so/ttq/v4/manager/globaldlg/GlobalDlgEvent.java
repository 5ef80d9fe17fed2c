package so.ttq.v4.manager.globaldlg;

import cn.talnelor.java.toolbox.queueevents.LazyEventQueneManager;

/**
 * A queued global dialog: its type ({@link GlobalDlgContract}), its arguments and the time window
 * (ms) in which it may show; -1 as end means no window.
 */
public class GlobalDlgEvent extends LazyEventQueneManager.LazyEvent {

    private final int type;
    private long start = -1;
    private long end = -1;

    public GlobalDlgEvent(@GlobalDlgContract.DlgType int type, Object args) {
        super(0, args);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getStart() {
        return start;
    }

    public void setStartTime(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEndTime(long end) {
        this.end = end;
    }
}

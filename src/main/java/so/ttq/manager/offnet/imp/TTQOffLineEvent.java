/*
 * Offline record event naming a local row and one of four upload actions, each created by a
 * factory that fixes its priority.
 */
package so.ttq.manager.offnet.imp;

import so.ttq.manager.offnet.OffNetEvent;

/**
 * 离线事件处理  是一个记录机事件
 *
 */
public class TTQOffLineEvent extends OffNetEvent {
    public static final int PRIORITY_SUBMIT_DAYRATELINE = 10; // 最高优先级
    /**
     * Priorities work out to 10 for day lines, 0 for inserts, -1 for updates and -2 for deletes,
     * so with OffNetEvent's ordering day lines go first and deletes last.
     */
    public static final int PRIORITY_NEW_INSERT_RECORD = PRIORITY_SUBMIT_DAYRATELINE - 10;
    public static final int PRIORITY_UPDATE_RECORD = PRIORITY_NEW_INSERT_RECORD - 1;
    public static final int PRIORITY_DELETE_RECORD =  PRIORITY_UPDATE_RECORD - 1; // 最低优先级

    /**
     * 提交日线数据
     */
    public static final int OFF_NET_TYPE_UPDATE_RATELINE = 0;
    /**
     * 离线插入了一条数据
     */
    public static final int OFF_NET_TYPE_INSERT_RECORD = 1;
    /**
     * 离线更新了一条数据
     */
    public static final int OFF_NET_TYPE_UPDATE_RECORD = 2;
    /**
     * 数据删除 提交删除协议
     */
    public static final int OFF_NET_TYPE_DELETE_RECORD = 4;

    public final int mType;
    public long localId;

    private TTQOffLineEvent(long localId, int priority , int type) {
        super(priority);
        mType = type;
        this.localId = localId;
    }

    @Override
    public int compareTo(OffNetEvent another) {
        int i = super.compareTo(another);
        // Ties are broken by localId the same way, larger first: with equal priority, ids 7 and 3
        // give 3 - 7 = -4, so id 7 is polled first. The cast assumes the other event is also a
        // TTQOffLineEvent.
        return i != 0 ? i : (int) (((TTQOffLineEvent) another).localId - localId);
    }

    public static TTQOffLineEvent newOffNetDayRateLineEvent(long localId) {
        return new TTQOffLineEvent(localId, PRIORITY_SUBMIT_DAYRATELINE, OFF_NET_TYPE_UPDATE_RATELINE);
    }

    public static TTQOffLineEvent newOffNetInsertRecordEvent(long localId) {
        return new TTQOffLineEvent(localId, PRIORITY_NEW_INSERT_RECORD, OFF_NET_TYPE_INSERT_RECORD);
    }

    public static TTQOffLineEvent newOffNetUpdateRecordEvent(long localId) {
        return new TTQOffLineEvent(localId, PRIORITY_UPDATE_RECORD, OFF_NET_TYPE_UPDATE_RECORD);
    }

    public static TTQOffLineEvent newOffNetDeleteRecordEvent(long localId) {
        return new TTQOffLineEvent(localId, PRIORITY_DELETE_RECORD, OFF_NET_TYPE_DELETE_RECORD);
    }
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TTQOffLineEvent)) {
            // Anything that is not a TTQOffLineEvent, null included, raises
            // IllegalArgumentException instead of returning false.
            throw new IllegalArgumentException("Class error->" + obj);
        }
        TTQOffLineEvent o = (TTQOffLineEvent) obj;
        // Equal means same row, priority and type; the queue's contains() uses this to skip
        // re-adding an event already waiting.
        return o.localId == this.localId && o.priority == priority && o.mType == mType;
    }

    @Override
    public String toString() {
        return "TTQOffLineEvent{" +
                "p=" + priority +
                ", localId=" + localId +
                '}';
    }
}

/*
 * Uploads offline changes to the server from the loop thread: each queued event's type selects a
 * handler that loads the local row through the CoreEngine, submits the matching protocol, and on
 * success marks the row as uploaded. resume(), which start() also calls, reloads every pending
 * event from the engine on a worker thread and queues it through add().
 */
package so.ttq.manager.offnet.imp;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import com.belbefen.core.kits.ThreadKit;

import java.util.List;

import so.ttq.Config;
import so.ttq.activites.BloodGlucoseActivity;
import so.ttq.db.engine.CoreEngine;
import so.ttq.domain.bean.record.DayRateLineBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.manager.offnet.AbstractOffNetManager;
import so.ttq.protocol.iprivate.post.DeleteRecordProtocol;
import so.ttq.protocol.iprivate.post.SaveRecordProtocol;
import so.ttq.protocol.iprivate.post.SetDayRateLineProtocol;
import so.ttq.protocol.iprivate.post.UpdateRecordProtocol;

/**
 * 异常网络管理器
 *
 */
public class TTQOffNetManager extends AbstractOffNetManager<TTQOffLineEvent> {

    private Context mContext;
    private CoreEngine mEngine;

    public TTQOffNetManager(Context context, CoreEngine engine) {
        this.mContext = context;
        this.mEngine = engine;
    }

    /**
     * 添加事件
     * @param event
     */
    @Override
    public void add(TTQOffLineEvent event ) {
        // Events arriving while paused or closed are dropped; resume() reloads pending ones from
        // storage.
        if (!isPause() && !isClose()) {
            super.add(event);
        }
    }

    /**
     * resume的时候先遍历所有的数据
     */
    @Override
    public void resume() {
        // Clearing the pause flag first matters: the reload below goes through add(), which would
        // discard events while still paused.
        super.resume();
        // The lock only covers handing the task to ThreadKit; the loading and each add() run later
        // on another thread, and add() takes the lock itself.
        synchronized (mQueueLocker) {
            /* 添加所有的数据 */
            ThreadKit.execute(() -> {
                List<TTQOffLineEvent> datas = mEngine.loadAllOffLineEvent();
                if (null == datas || datas.size() == 0) {
                    return;
                }
                for (int i = 0, ii = datas.size(); i < ii; i++) {
                    TTQOffNetManager.this.add(datas.get(i));
                }
            });
        }
        LogManager.d(TAG, "被唤醒，重新加载所有离线信息");
    }

    /**
     * 处理异步事件数据
     * @param event
     * @return
     */
    @Override
    protected boolean disposeOffNetEvent(TTQOffLineEvent event) {
        LogManager.d(TAG, "执行离线事件" + event);
        switch (event.mType) {
            case TTQOffLineEvent.OFF_NET_TYPE_UPDATE_RATELINE:
                return disposeUpdateRateLine(event.localId);
            case TTQOffLineEvent.OFF_NET_TYPE_INSERT_RECORD:
                return disposeInsertRecord(event.localId);
            case TTQOffLineEvent.OFF_NET_TYPE_UPDATE_RECORD:
                return disposeUpdateRecord(event.localId);
            case TTQOffLineEvent.OFF_NET_TYPE_DELETE_RECORD:
                return disposeDeleteRecord(event.localId);
        }
        // An unknown type falls through to false.
        return false;
    }

    /**
     * 处理离线日线图数据
     * @param localId
     * @return
     */
    private boolean disposeUpdateRateLine(long localId) {
        DayRateLineBean dayLineBean = mEngine.loadUnUploadFullDayRateLineLocalId(localId);
        if (null == dayLineBean) {
            return false;
        }
        // A member ID of -1 or 0 stops the upload and leaves the row pending.
        if ( Config.User.memberID() == -1L || Config.User.memberID() == 0L) {
            return false;
        }
        // The row is marked complete only after the server accepts the submission.
        if (new SetDayRateLineProtocol(mContext, dayLineBean).submit()) {
            mEngine.completeOffLineDayRateLine(localId);
            return true;
        }
        return false;
    }

    /**
     * 处理离线插入数据
     *
     * @param localId
     * @return
     */
    private boolean disposeInsertRecord(long localId) {
        LogManager.d(TAG, "执行插入离线数据" + localId);
        RecordBean insertRecord = mEngine.loadUnUploadFullRecordLocalId(localId);
        SaveRecordProtocol insertProtocol = new SaveRecordProtocol(mContext, insertRecord);
        /* 执行插入任务 */
        if (insertProtocol.submit()) {
            // The server's reply supplies the record whose web ID is stored against the local row;
            // a non-zero by_type then opens BloodGlucoseActivity with that type.
            RecordBean data = (RecordBean) insertProtocol.getData();
            mEngine.updateOffLineRecordWebId(localId, data);
            mEngine.completeOffLineRecord(localId);
            // 跳转到网络完成后刷新结果
            if (data.by_type != 0) {
                BloodGlucoseActivity.into(mContext, data.by_type);
            }
            return true;
        }
        return false;
    }

    /**
     * 更新离线数据
     * @param localId
     * @return
     */
    private boolean disposeUpdateRecord(long localId) {
        LogManager.d(TAG, "执行更新离线数据" + localId);
        RecordBean insertRecord = mEngine.loadUnUploadFullRecordLocalId(localId);// 这里没有判断非法ID的情况
        UpdateRecordProtocol updateRecordProtocol = new UpdateRecordProtocol(mContext, insertRecord);
        if (updateRecordProtocol.submit()) {
            // A web ID of -1 leaves the record's own mWebId in place before it is written back.
            long webId = mEngine.loadWebIdFromLocalId(localId);
            if (-1 != webId) {
                insertRecord.mWebId = webId;
            }
            // 如果提交成功就直接设置WEB ID
            mEngine.updateOffLineRecordWebId(localId, insertRecord);
            mEngine.completeOffLineRecord(localId);
            return true;
        }
        return false;
    }

    /**
     * 删除离线数据
     * @param localId
     * @return
     */
    private boolean disposeDeleteRecord(long localId) {
        LogManager.d(TAG, "执行删除离线数据" + localId);
        long webId = mEngine.loadDeleteUnUploadWebIdFromLocalId(localId);

        // -1 from the engine is treated as nothing to delete, so the event counts as handled
        // without a request.
        if (-1 == webId) {
            return true;
        }
        if (new DeleteRecordProtocol(mContext, webId).submit()) {
            mEngine.completeDeleteOffLineRecord(localId);
            return true;
        }
        return false;
    }
}

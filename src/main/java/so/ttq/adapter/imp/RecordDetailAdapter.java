/*
 * An adapter for a given list of RecordBean rows. Each row is drawn through a
 * HistoryFullRecordWrapper built as not clickable and with no delete callback.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.holder.wrapper.HistoryFullRecordWrapper;

public class RecordDetailAdapter extends BaseLoadAdapter<RecordBean> {

    public RecordDetailAdapter(Context context, ListView listView, List<RecordBean> data) {
        super(context, listView, data);
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        // No loader is supplied, so this adapter has no load-more holder of its own.
        return null;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return new HistoryFullRecordWrapper(mContext, false, null);
    }

}

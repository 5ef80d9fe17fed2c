/*
 * A diary list row that places a FullRecrodEntryHolder3 inside a wrapper layout and forwards data
 * and refresh to it. The inner holder gets the adapter's remove as its callback, so a record it
 * removes also leaves the list's data.
 */
package so.ttq.holder.wrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.t.tools.adpater.listview.AbstractAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.holder.include.FullRecrodEntryHolder3;

/**
 * 日记列表的一条完整记录: 包一个 FullRecrodEntryHolder3; 删除记录时从所在列表的数据里移除
 */
public class DirayFullRecordWrapper extends BasePostionHolder<RecordBean, ViewGroup> {

    public FullRecrodEntryHolder3 entryHolder;

    public DirayFullRecordWrapper(Context context, boolean isClick, final AbstractAdapter<?, RecordBean> adapter) {
        super(context);
        entryHolder = new FullRecrodEntryHolder3(context, isClick, adapter::remove);
        // Index 0 puts the entry ahead of any views the wrapper layout already has; mView must
        // already hold that layout at this point.
        mView.addView(entryHolder.getView(), 0);
    }

    @Override
    protected View createView(Context context) {
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.wapper_fullrecord, null);
    }

    @Override
    public void setData(RecordBean data) {
        // The inner holder gets the data first, so any refresh reached from super.setData finds
        // that data ready.
        entryHolder.setData(data);
        super.setData(data);
    }

    @Override
    protected void refresh() {
        entryHolder.refresh();
    }
}

/*
 * Wraps a FullRecrodEntryHolder3 inside the ViewGroup inflated from wapper_history_record and
 * forwards data and refreshes to it.
 */
package so.ttq.holder.wrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.holder.include.FullRecrodEntryHolder3;

/**
 * 在HistoryFullRecordWrapper添加了一个FullRecrodEntryHolder3
 */
public class HistoryFullRecordWrapper extends BasePostionHolder<RecordBean, ViewGroup> {


    public FullRecrodEntryHolder3 entryHolder ;

    public HistoryFullRecordWrapper(Context context, boolean isClick, FullRecrodEntryHolder3.DeleteRecordCallback deleteRecordCallback) {
        super(context);
        entryHolder = null;
        entryHolder = new FullRecrodEntryHolder3(context,isClick,deleteRecordCallback);
        // The inner holder's view goes in at index 0, so it comes before any children the layout
        // already has.
        mView.addView(entryHolder.getView(),0);
    }

    @Override
    protected View createView(Context context) {
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.wapper_history_record, null);
    }

    @Override
    public void setData(RecordBean data) {
        // The inner holder receives the record before the base setData runs, so it already has the
        // data if that call leads to refresh.
        entryHolder.setData(data);
        super.setData(data);
    }

    @Override
    protected void refresh() {
        entryHolder.refresh();
    }
}

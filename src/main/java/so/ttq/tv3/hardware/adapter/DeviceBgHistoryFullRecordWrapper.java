/*
 * Shows one record row by placing a DeviceFullRecrodEntryHolder's view inside an inflated wrapper
 * layout, forwarding data and refresh calls to that inner holder.
 */
package so.ttq.tv3.hardware.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.domain.bean.record.RecordBean;

public class DeviceBgHistoryFullRecordWrapper extends BasePostionHolder<RecordBean, ViewGroup> {
    private DeviceFullRecrodEntryHolder entryHolder = null;

    public DeviceBgHistoryFullRecordWrapper(Context context, boolean isClick, DeviceFullRecrodEntryHolder.DeleteRecordCallback deleteRecordCallback, int devicesType) {
        super(context);
        // The inner holder's view is inserted at index 0, ahead of any children already in the
        // wrapper view.
        entryHolder = new DeviceFullRecrodEntryHolder(context, isClick, deleteRecordCallback,devicesType);
        mView.addView(entryHolder.getView(), 0);
    }

    protected View createView(Context context) {
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.wapper_history_record, null);
    }

    @Override
    public void setData(RecordBean recordBean) {
        // The inner holder receives the record before the base holder handles it.
        entryHolder.setData(recordBean);
        super.setData(recordBean);
    }

    @Override
    protected void refresh() {
        // Refresh only delegates; the wrapper draws nothing of its own.
        entryHolder.refresh();
    }
}

/*
 * Backs a StickyListHeadersListView of a meter's glucose records, grouped under day headers. The
 * constructor registers itself as the list's adapter. Rows come from
 * DeviceBgHistoryFullRecordWrapper, further pages from BgDeviceRecordLoader, and headers are keyed
 * by each record's mDayId and titled from its mDateLine. Deleting a record runs the database
 * delete on a worker, then removes the record from mData and notifies from a runnable posted to
 * the list view. updateData replaces one day's block of records with a fresh database load. Every
 * notifyDataSetChanged reports the new size to an optional listener.
 */
package so.ttq.tv3.hardware.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.text.SimpleDateFormat;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import so.ttq.R;
import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.adapter.OnDataSizeChangeListener;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.factory.DialogFactory;
import so.ttq.utils.TDateUtil;

public class TTQBgDeviceRecordAdapter extends BaseLoadAdapter<RecordBean> implements StickyListHeadersAdapter, DeviceFullRecrodEntryHolder.DeleteRecordCallback {

    private final boolean itemIsClick;
    /**
     * One pattern serves both for header titles and for the same-day comparison in getTitleText.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
    private Resources mRes;
    private final StickyListHeadersListView mStickyListHeadersListView;
    private long bgmID;
    private OnDataSizeChangeListener mListener;
    private int devicesType;

    public TTQBgDeviceRecordAdapter(Context context, StickyListHeadersListView stickyListHeadersListView, List<RecordBean> objects, boolean isClick, long bgmID,int devicesType) {
        super(context, null, objects);
        itemIsClick = isClick;
        mStickyListHeadersListView = stickyListHeadersListView;
        // The base adapter's mListView is pointed at the plain ListView inside the sticky wrapper.
        mListView = stickyListHeadersListView.getWrappedList();
        stickyListHeadersListView.setAdapter(this);
        this.bgmID = bgmID;
        this.devicesType=devicesType;
        mRes = mContext.getResources();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        BasePostionHolder tag = (BasePostionHolder) view.getTag(BaseHolder.HOLDER_TAG);
        // Once the base class has produced the row, its holder is taken out of displayList.
        displayList.remove(tag);
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        ItembgSubTitle holder;
        // Only newly created header holders set the text color; recycled ones keep the color from
        // when they were made.
        if (convertView == null) {
            holder = getHeaderHolder(mContext);
            ((TextView)holder.getView()).setTextColor(Color.parseColor("#00B9CD"));
        } else {
            holder = (ItembgSubTitle) convertView.getTag(BaseHolder.HOLDER_TAG);
        }
        holder.setPostion(position);

        // Any exception while reading the record or formatting its date leaves an empty title
        // instead of failing the header.
        try {
            holder.setData(getTitleText(mData.get(position).mDateLine));

        } catch (Exception e) {
            holder.setData("");
        }
        return holder.getView();
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new BgDeviceRecordLoader(mContext, this, bgmID);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new DeviceBgHistoryFullRecordWrapper(mContext, itemIsClick, this,devicesType);
    }

    private ItembgSubTitle getHeaderHolder(Context mContext) {
        return new ItembgSubTitle(mContext);
    }

    @Override
    public long getHeaderId(int i) {
        if (mData != null && mData.size() != 0) {
            LogManager.d("headId", "" + i);
            // A position past the last record takes the last record's day. For example, i = 10
            // with 10 records returns record 9's mDayId, so that row groups under the last header.
            if (i > mData.size() - 1) {
                return mData.get(mData.size() - 1).mDayId;
            }
            return mData.get(i).mDayId;
        }
        // With null or empty data, every position shares header id 0.
        return 0L;
    }


    public void postNotifyDataSetChanged() {
        mStickyListHeadersListView.post(new Runnable() {

            @Override
            public void run() {
                notifyDataSetChanged();
                // Drops any still-queued copy of this same runnable once it has run.
                mStickyListHeadersListView.removeCallbacks(this);
            }
        });
    }


    public String getTitleText(long millis) {
        String format = sdf.format(Long.valueOf(millis));
        // Comparing formatted strings means any time earlier today matches and gets the "today"
        // text. Other days get the date plus a weekday filled into a pattern.
        if (sdf.format(Long.valueOf(System.currentTimeMillis())).equals(format)) {
            format = mRes.getString(R.string.menu_taday);
        } else {
            format = format + " " + mRes.getString(R.string.common_weekday_name_pattern,
                    TDateUtil.getWeekIndexString(millis));
        }
        return format;

    }


    public void setOnDataSizeChangeListener(OnDataSizeChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mListener != null) {
            // The listener receives 0 while mData is null.
            mListener.onDataSizeChange(mData == null ? 0 : mData.size());
        }
    }


    @Override
    public void deleteRecord(final RecordBean record) {
        if (record == null) {
            return;
        }
        // The progress dialog is shown before the worker starts, and the worker dismisses it
        // through DialogHelper once the delete returns.
        final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 5);
        dialog.show();
        // The database delete runs on a worker thread; the list removal and
        // notifyDataSetChanged are posted back to the list view.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                TTQDBCoreEngine.getInstance().deleteOffLineRecord(record);
                DialogHelper.dismissDialog(mStickyListHeadersListView, dialog);
                mStickyListHeadersListView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mData != null) {
                            // Removal relies on RecordBean equality; if the record is not found,
                            // nothing is removed but the notify still runs.
                            mData.remove(record);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });

    }

    /**
     * Treats one day's records as a block running from the first to the last match. For example,
     * with days [A,B,B,C] and dayId B, sIndex is 1 and eIndex is 2; indices 2 then 1 are removed,
     * and the loaded list is inserted at 1.
     */
    public void updateData(long dayId) {
        if (mData == null || mData.size() == 0) {
            return;
        }
        // Loads on the calling thread before checking that the day is present in mData.
        List<RecordBean> result = TTQDBCoreEngine.getInstance().loadOneDayFullRecord(dayId);
        int sIndex = -1;
        int eIndex = -1;
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (mData.get(i).mDayId == dayId) {
                if (sIndex == -1) {
                    sIndex = i;
                }
                eIndex = i;
            }
        }
        if (sIndex == -1) {
            return;
        }
        // Removing from the end backwards keeps lower indices valid. Every index in the range is
        // removed, whatever its day.
        for (int i = eIndex; i >= sIndex; i--) {
            mData.remove(i);
        }
        mData.addAll(sIndex, result);
        // Posted so the notify runs on the list view's thread.
        postNotifyDataSetChanged();

    }
}

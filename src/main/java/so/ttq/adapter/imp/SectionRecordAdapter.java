/*
 * A load-more list of record rows grouped under sticky day headers. Each row's mDayId picks its
 * header, and its mDateLine gives the header text. The adapter attaches itself to a
 * StickyListHeadersListView and uses the inner wrapped list as the base adapter's list. Deleting a
 * record runs the database delete on a worker thread behind a progress dialog, then removes the
 * row on the list's thread. updateData replaces one day's rows with a fresh load from the
 * database. Every notifyDataSetChanged also reports the current row count to an optional listener.
 */
package so.ttq.adapter.imp;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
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

import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.adapter.OnDataSizeChangeListener;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.factory.DialogFactory;
import so.ttq.holder.include.FullRecrodEntryHolder3;
import so.ttq.holder.item.ItemSubTitle;
import so.ttq.holder.loader.SectionRecordLoader;
import so.ttq.holder.wrapper.HistoryFullRecordWrapper;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.TDateUtil;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class SectionRecordAdapter extends BaseLoadAdapter<RecordBean> implements StickyListHeadersAdapter, FullRecrodEntryHolder3.DeleteRecordCallback {

    /**
     * Passed to each HistoryFullRecordWrapper that getDefualtHolder creates.
     */
    private final boolean itemIsClick;
    // 添加头部数据
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
    private final StickyListHeadersListView mStickyListHeadersListView;
    private Resources mRes;
    // 监听数据变化
    private OnDataSizeChangeListener mListener;
    /**
     * Defaults to the logged-in member's id, read once when the adapter is built; the
     * five-argument constructor replaces it. If it differs from the current user, row arrows are
     * hidden, and the loader is built with this id.
     */
    private long memberId = Config.User.memberID();

    public SectionRecordAdapter(Context context, StickyListHeadersListView listView, List<RecordBean> data, boolean itemIsClick) {
        // null is passed as the list because the base needs the inner ListView. It is taken from
        // getWrappedList on the next lines. setAdapter is called here, so callers need not attach
        // the adapter themselves.
        super(context, null, data);
        this.itemIsClick = itemIsClick;
        this.mStickyListHeadersListView = listView;
        this.mListView = listView.getWrappedList();
        listView.setAdapter(this);
        this.mRes = mContext.getResources();
    }

    /**
     * Same as the four-argument constructor, but with an explicit member id instead of the
     * logged-in one.
     */
    public SectionRecordAdapter(Context context, StickyListHeadersListView listView, List<RecordBean> data, boolean itemIsClick, long memberId) {
        super(context, null, data);
        this.itemIsClick = itemIsClick;
        this.mStickyListHeadersListView = listView;
        this.mListView = listView.getWrappedList();
        listView.setAdapter(this);
        this.memberId = memberId;
        this.mRes = mContext.getResources();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // 将displayList 中的该item移除
        BasePostionHolder holder = (BasePostionHolder) view.getTag(BaseHolder.HOLDER_TAG);
        // Right after the base getView returns, the holder bound to this row is removed from the
        // base class's displayList.
        displayList.remove(holder);
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        ItemSubTitle holder = null;
        if (convertView == null) {
            // A new header holder is made only when there is no view to reuse; reused views carry
            // their ItemSubTitle under BaseHolder.HOLDER_TAG, where the holder binds itself.
            holder = getHeaderHolder(mContext);
            // 修改头部颜色的
            TextView tv = (TextView) holder.getView();
            tv.setTextColor(mContext.getResources().getColor(R.color.fout_color_blue));
        } else {
            holder = (ItemSubTitle) convertView.getTag(BaseHolder.HOLDER_TAG);
        }
        LogManager.d("getHeaderView", position + "");
        holder.setPostion(position);
        // If the position is out of range or formatting fails, the header gets an empty title
        // instead of failing the list.
        try {
            String title = getTitleText(mData.get(position).mDateLine);
            holder.setData(title);
        } catch (Exception e) {
            holder.setData("");
        }
        return holder.getView();
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new SectionRecordLoader(mContext, this, memberId);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        HistoryFullRecordWrapper historyFullRecordWrapper = new HistoryFullRecordWrapper(mContext, itemIsClick, this);
        if (Config.User.memberID() != memberId) {
            historyFullRecordWrapper.entryHolder.img_arr.setVisibility(View.GONE);
        }
        return historyFullRecordWrapper;
    }

    private ItemSubTitle getHeaderHolder(Context mContext) {
        return new ItemSubTitle(mContext);
    }

    @Override
    public long getHeaderId(int i) {
        // The header id is the row's mDayId, so rows next to each other with the same day share
        // one header. A null or empty list gives 0. An index past the end is clamped to the last
        // row, e.g. i = 5 with 3 rows returns the mDayId of row 2.
        if (mData == null || mData.size() == 0) {
            return 0;
        } else {
            LogManager.d("headId", i + "");
            if (i > mData.size() - 1) {
                return mData.get(mData.size() - 1).mDayId;
            }
            return mData.get(i).mDayId;
        }
    }

    public void postNotifyDataSetChanged() {
        // Posted to the list's thread so this can be called off the UI thread.
        mStickyListHeadersListView.post(new Runnable() {
            @Override
            public void run() {
                SectionRecordAdapter.this.notifyDataSetChanged();
                mStickyListHeadersListView.removeCallbacks(this);
            }
        });
    }

    /**
     * Compares the record's date with today's as yyyy年MM月dd日 strings, so any time on the same
     * calendar day gets the today label. Other days get the date, then the weekday pattern filled
     * from TDateUtil.getWeekIndexString.
     */
    public String getTitleText(long dataline) {
        String format = sdf.format(dataline);
        String format1 = sdf.format(System.currentTimeMillis());
        if (format1.equals(format)) {
            return mRes.getString(R.string.menu_taday);
        }
        return format + " " + mRes.getString(R.string.common_weekday_name_pattern, TDateUtil.getWeekIndexString(dataline));
    }

    public void setOnDataSizeChangeListener(OnDataSizeChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Reports 0 when mData is null.
        if (mListener != null)
            mListener.onDataSizeChange(mData == null ? 0 : mData.size());
    }

    @Override
    public void deleteRecord(final RecordBean recordBean) {
        if (recordBean == null)
            return;
        final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 5);
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.BLOOD_GLUCOSE_DATA_PAGE,
                        ActionCode.BLOOD_GLUCOSE_DATA_PAGE_CLICK_DELETE_BLOOD_GLUCOSE_RECORD);
                TTQStatisticsManager.onEvent(mContext, TTQStatisticsManager.NUM_DIARY_DATA_DELETE);
                TTQDBCoreEngine.getInstance().deleteOffLineRecord(recordBean);
                DialogHelper.dismissDialog(mStickyListHeadersListView, dialog);
                mStickyListHeadersListView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mData != null)
                            mData.remove(recordBean);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Re-reads one day's records from the database and replaces that day's block in mData. It
     * finds the first and last rows whose mDayId equals dayLine, removes them from the end
     * backwards so earlier indexes stay valid, and inserts the loaded list at the first index.
     * Example: days [A, B, B, C] with dayLine B give start 1 and end 2; rows 2 and 1 are removed
     * and the fresh B rows go in at index 1. Rows between start and end are removed as well, so a
     * day's rows must be next to each other. If no row matches, nothing changes.
     */
    public void updateData(long dayLine) {
        if (mData == null || mData.size() == 0)
            return;
        TTQStatisticsManager.onEvent(mContext, TTQStatisticsManager.NUM_DIARY_DATA_EDIT);
        List<RecordBean> dbDatas = TTQDBCoreEngine.getInstance().loadOneDayFullRecord(dayLine);

        int start = -1, end = -1;
        int len = mData.size();
        for (int i = 0; i < len; i++) {
            if (mData.get(i).mDayId == dayLine) {
                if (start == -1) {
                    start = i;
                }
                end = i;
            }
        }
        if (start == -1)
            return;
        for (int i = end; i >= start; i--) {
            mData.remove(i);
        }
        mData.addAll(start, dbDatas);
        postNotifyDataSetChanged();
    }

}

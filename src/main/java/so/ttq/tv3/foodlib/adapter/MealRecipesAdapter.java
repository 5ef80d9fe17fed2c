/*
 * Feeds a sticky-header list of meal recipes and groups rows under day headers built from each
 * item's add_time, which is in seconds and is multiplied by 1000 before any date work. The
 * constructor points the base adapter's mListView at the plain list inside the sticky wrapper and
 * attaches itself as that wrapper's adapter. Paging goes to MealRecipesLoadHolder, data rows to
 * MealRecipesHolder, and headers to ItemSubTitle holders reused through the view tag.
 */
package so.ttq.tv3.foodlib.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.text.SimpleDateFormat;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import so.ttq.R;
import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.adapter.OnDataSizeChangeListener;
import so.ttq.holder.item.ItemSubTitle;
import so.ttq.tv3.foodlib.bean.MealRecipesBean;
import so.ttq.utils.TDateUtil;

public class MealRecipesAdapter extends BaseLoadAdapter<MealRecipesBean> implements StickyListHeadersAdapter {
    private OnDataSizeChangeListener mListener;
    private final StickyListHeadersListView mStickyListHeadersListView;
    /**
     * Used both to print header dates and to test whether a time falls on today, by comparing two
     * formatted strings.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
    private boolean isBack = false;
    private TextView tv_hint;
    private int commonly_used;

    private Resources mRes;

    public MealRecipesAdapter(Context context, StickyListHeadersListView stickyListHeadersListView, List<MealRecipesBean> data, boolean isBack, TextView tv_hint, int commonly_used) {
        super(context, null, data);
        this.tv_hint = tv_hint;
        this.mStickyListHeadersListView = stickyListHeadersListView;
        // The base adapter works with the ListView wrapped inside the sticky list, not with the
        // wrapper itself.
        this.mListView = mStickyListHeadersListView.getWrappedList();
        this.isBack = isBack;
        this.commonly_used = commonly_used;
        // The adapter attaches itself, so callers must not call setAdapter again with it.
        stickyListHeadersListView.setAdapter(this);
        mRes = this.mContext.getResources();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The row's holder is read back from the tag the base class stored and then dropped from
        // displayList.
        BasePostionHolder temp = (BasePostionHolder) view.getTag(BaseHolder.HOLDER_TAG);
        displayList.remove(temp);
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        ItemSubTitle headerHolder;
        if (convertView == null) {
            headerHolder = getHeaderHolder(mContext);
        } else {
            // A recycled header view carries its ItemSubTitle in the holder tag, so it is reused
            // instead of inflated again.
            headerHolder = (ItemSubTitle) convertView.getTag(BaseHolder.HOLDER_TAG);
        }
        LogManager.d("getHeaderView", "" + position);
        headerHolder.setPostion(position);
        try {
            // Any failure here, such as a position past the end of mData, leaves the header with
            // empty text instead of crashing.
            headerHolder.setData(getTitleText(mData.get(position).add_time * 1000L));//获取标题
        } catch (Exception e) {
            headerHolder.setData("");
        }
        return headerHolder.getView();
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new MealRecipesLoadHolder(mContext, this, mStickyListHeadersListView, tv_hint, commonly_used);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new MealRecipesHolder(context, isBack);
    }

    private ItemSubTitle getHeaderHolder(Context mContext) {
        return new ItemSubTitle(mContext);
    }

    @Override
    public long getHeaderId(int position) {
        // With no data every position reports header id 0.
        if (mData == null || mData.size() == 0)
            return 0;
        LogManager.d("headId", "" + position);
        // Positions past the last item reuse the last item's day, so they sit under its header
        // instead of reading out of range.
        if (position > mData.size() - 1) {
            return getHeaderDate(mData.get(mData.size() - 1).add_time);
        }
        return getHeaderDate(mData.get(position).add_time);
    }

    private long getHeaderDate(long timeStamp) {
        // Items whose timestamps give the same value here share one header. For example, two meals
        // added at 08:00 and 19:00 on the same day show under a single title.
        return TDateUtil.formatyyyyMMdd(timeStamp * 1000L);
    }

    @Override
    public void postNotifyDataSetChanged() {
        // Runs the refresh later, from the list view's message queue, instead of inside the
        // caller's stack.
        mStickyListHeadersListView.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                mStickyListHeadersListView.removeCallbacks(this);
            }
        });
    }

    /**
     * Returns the "today" string when the time formats to the same date as now. Any other time
     * gets its date plus a weekday text, made by filling the weekday pattern resource with
     * TDateUtil.getWeekIndexString(time).
     */
    public String getTitleText(long time) {
        String sDataText = sdf.format(time);
        long now = System.currentTimeMillis();
        String sNow = sdf.format(now);
        if (sNow.equals(sDataText)) {
            return mRes.getString(R.string.menu_taday);
        }
        return sDataText + " " + mRes.getString(R.string.common_weekday_name_pattern, TDateUtil.getWeekIndexString(time));
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mListener != null) {
            // After each refresh the listener gets the current item count, or 0 when mData is
            // null.
            mListener.onDataSizeChange(mData == null ? 0 : mData.size());
        }
    }
}

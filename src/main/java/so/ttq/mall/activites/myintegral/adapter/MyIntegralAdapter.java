/*
 * Backs a sticky-header list of entries, each with a name, a signed point value and a time string,
 * grouped under one header per calendar day. The constructor attaches the adapter to the list it
 * wraps. The base class then builds rows through MyIntegralHolder and pages in data through
 * MyIntegralLoader, which also fills the two summary text views. Header text and header ids both
 * come from the entry's time string, which is read as year-month-day, a space, then a time part.
 */
package so.ttq.mall.activites.myintegral.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.List;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import so.ttq.R;
import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.holder.item.ItemSubTitle;
import so.ttq.mall.activites.myintegral.MyIntegralBean;
import so.ttq.utils.TDateUtil;

public class MyIntegralAdapter extends BaseLoadAdapter<MyIntegralBean> implements StickyListHeadersAdapter {

    /**
     * The two text views are kept only so they can be handed to the loader. setAdapter is called
     * last, once the fields and mListView are set.
     */
    public MyIntegralAdapter(Context context, ExpandableStickyListHeadersListView listView, List data, TextView tv_integral, TextView tv_content) {
        super(context, null, data);
        this.tv_integral = tv_integral;
        this.tv_content = tv_content;
        mListView = listView.getWrappedList();
        listView.setAdapter(this);
    }

    private TextView tv_integral;
    private TextView tv_content;

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new MyIntegralHolder(context);
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new MyIntegralLoader(mContext, this, tv_integral, tv_content);
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        View item = super.getView(position, contentView, parent);
        // The base class stores the row's holder under HOLDER_TAG. It is removed from displayList
        // right after the row is built, so rows shown here are not kept in that list.
        BasePostionHolder holder = (BasePostionHolder) item.getTag(BaseHolder.HOLDER_TAG);
        displayList.remove(holder);
        return item;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup arg2) {
        ItemSubTitle itemSubTitle;
        // A recycled header view already carries its ItemSubTitle under HOLDER_TAG. Only a new one
        // needs its colour and 14sp size set.
        if (view == null) {
            itemSubTitle = new ItemSubTitle(mContext);
            ((TextView) itemSubTitle.getView()).setTextColor(mContext.getResources().getColor(R.color.fout_color_blue));
            ((TextView) itemSubTitle.getView()).setTextSize(14);
        } else {
            itemSubTitle = (ItemSubTitle) view.getTag(BaseHolder.HOLDER_TAG);
        }
        LogManager.d("getHeaderView", i + "");
        itemSubTitle.setPostion(i);
        // Any failure while building the title, such as a null entry or a time string missing its
        // dashes or space, leaves the header blank instead of crashing the list.
        try {
            itemSubTitle.setData(getTitleText(mData.get(i).time));
        } catch (Exception e) {
            itemSubTitle.setData("");
        }

        return itemSubTitle.getView();
    }

    /**
     * For a time of form Y-M-D plus a time part, each[1] is the month, and each[2] up to the space
     * is the day. The weekday comes from the date part turned into seconds and scaled to
     * milliseconds, then formatted through a string resource.
     */
    private String getTitleText(String date){
        String[] each = date.split("-");
        String weekday = TDateUtil.getWeekIndexString(TDateUtil.getSecondsFromDate(date.split(" ")[0]) * 1000L);
        return each[1] + "月" + each[2].split(" ")[0] + "日" + "-" + mContext.getResources().getString(R.string.common_weekday_name_pattern, weekday);
    }

    @Override
    public long getHeaderId(int i) {
        // An empty or null list gives every position header id 0.
        long headId = 0;
        if (mData != null && mData.size() != 0) {
            LogManager.d("headId", i + "");
            // Positions past the data, such as a load-more row, reuse the last entry's id, so that
            // row sits under the last day's header.
            if (i > mData.size() - 1) {
                String[] each = mData.get(mData.size() - 1).time.split("-");
                // The id is the year, month and day digits joined into one number. Every entry
                // from the same day gets the same id, which is what groups them under one header.
                headId = Long.parseLong(each[0] + each[1] + each[2].split(" ")[0]);
            } else {
                String[] each = mData.get(i).time.split("-");
                headId = Long.parseLong(each[0] + each[1] + each[2].split(" ")[0]);
            }
        }
        return headId;
    }
}

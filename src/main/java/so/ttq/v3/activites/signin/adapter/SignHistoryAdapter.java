/*
 * Adapts sign-in history rows to a sticky-header list grouped by month. Each row's date string is
 * split on "-"; the first two parts give both the numeric header id and the header title. The
 * constructor attaches the adapter to the expandable list and keeps its wrapped inner list.
 * getView delegates rendering to the base adapter and then drops the row's holder from
 * displayList.
 */
package so.ttq.v3.activites.signin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.List;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import so.ttq.R;
import so.ttq.holder.item.ItemSubTitle;
import so.ttq.v3.activites.signin.SignHistoryBean;

/**
 * 签到历史记录
 */

public class SignHistoryAdapter extends DefualtAdapter<AbsListView, SignHistoryBean> implements StickyListHeadersAdapter {

    public SignHistoryAdapter(Context mContext, ExpandableStickyListHeadersListView mLv, List<SignHistoryBean>
            mData) {
        // The base constructor gets a null list, so mListView is set here from the wrapped list
        // instead.
        super(mContext, null, mData);
        this.mListView = mLv.getWrappedList();
        mLv.setAdapter(this);
    }

    /**
     * getview 后把当前 holder 从 displayList 中移除
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        BasePostionHolder basePostionHolder = (BasePostionHolder) view.getTag(BaseHolder.HOLDER_TAG);
        displayList.remove(basePostionHolder);
        return view;
    }
    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return new SignHistoryHolder(mContext);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        ItemSubTitle itemSubTitle;
        // Styling is applied only when a header view is first created; a recycled convertView gets
        // its holder back from the tag.
        if (convertView == null) {
            itemSubTitle = new ItemSubTitle(mContext);
            ((TextView) itemSubTitle.getView()).setTextColor(mContext.getResources().getColor(R.color.fout_color_blue));
            ((TextView) itemSubTitle.getView()).setTextSize(14);
        } else {
            itemSubTitle = (ItemSubTitle) convertView.getTag(BaseHolder.HOLDER_TAG);
        }

        LogManager.d("getHeaderView",position+"");
        itemSubTitle.setPostion(position);
        // A missing row or a malformed date gives an empty header title instead of a crash.
        try {
            itemSubTitle.setData(getTitleText(mData.get(position).date));
        }catch (Exception e){
            itemSubTitle.setData("");
        }
        return itemSubTitle.getView();
    }

    /**
     * A date of the form A-B-C becomes "A-B签到明细". A date with no "-" throws, and getHeaderView
     * catches it.
     */
    private String getTitleText(String date) {
        String res = "";
        String[] split = date.split("-");
        res = split[0] + "-" + split[1] + "签到明细";
        return res;
    }

    /**
     * Rows in the same year and month share an id, so they group under one header. The id joins
     * the two parts as digits: parts "12" and "3" give 123, so "05" and "5" give different ids. A
     * position past the end reuses the last row's id. An empty list gives 0, and non-numeric parts
     * throw NumberFormatException.
     */
    @Override
    public long getHeaderId(int position) {
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        LogManager.d("headId", position + "");

        if (position > mData.size() - 1) {
            String[] split = mData.get(mData.size() - 1).date.split("-");
            return Long.parseLong(split[0] + split[1]);
        }else{
            String[] split = mData.get(position).date.split("-");
            return Long.parseLong(split[0] + split[1]);
        }
    }
}

/*
 * Lists point records in a sticky-header list, grouped by calendar day. The adapter attaches
 * itself to the expandable sticky list and builds rows with MyIntegralHolder. Paging goes to
 * MyIntegralLoader, which also receives the two summary text views so it can fill them from the
 * first page. Header ids and header labels both come from each record's time string, so rows with
 * the same year-month-day share one header.
 */
package so.ttq.tv3.mall.activites.myintegral.adapter;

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
import so.ttq.tv3.mall.activites.myintegral.MyIntegralBean;
import so.ttq.utils.TDateUtil;

public class MyIntegralAdapter extends BaseLoadAdapter<MyIntegralBean> implements
		StickyListHeadersAdapter {
	private TextView tv_integral;
	private TextView tv_content;

	/**
	 * The base gets no list view. mListView is set to the wrapped inner list first, and only then
	 * is this adapter attached to the sticky view.
	 */
	public MyIntegralAdapter(Context mContext,
			ExpandableStickyListHeadersListView mListView, List<MyIntegralBean> l,TextView tv_integral,TextView tv_content) {
		super(mContext, null, l);
		this.tv_integral=tv_integral;
		this.tv_content=tv_content;
		this.mListView = mListView.getWrappedList();
		mListView.setAdapter(this);
	}

	/**
	 * item的预设置
	 */
	@Override
	protected BasePostionHolder getDefualtHolder(Context context) {
		return new MyIntegralHolder(context);
	}

	@Override
	protected BaseLoadMoreHolder getLoadHolder() {
		return new MyIntegralLoader(mContext, this,tv_integral,tv_content);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View service = super.getView(position, convertView, parent);
		BasePostionHolder holder = (BasePostionHolder) service.getTag(BaseHolder.HOLDER_TAG);
		displayList.remove(holder);
		return service;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		ItemSubTitle holder;
		// Color and text size are set only on newly created headers; recycled headers keep them.
		if (convertView == null) {
			holder = new ItemSubTitle(mContext);
			((TextView) holder.getView()).setTextColor(mContext.getResources()
					.getColor(R.color.fout_color_blue));
			((TextView) holder.getView()).setTextSize(14);
		} else {
			holder = (ItemSubTitle) convertView.getTag(BaseHolder.HOLDER_TAG);
		}
		LogManager.d("getHeaderView", position+"");
		holder.setPostion(position);
		// Any failure while parsing the time, such as too few dash or space parts, leaves the
		// header blank.
		try {
			holder.setData(getTitleText(mData.get(position).time));
		} catch (Exception e) {
			holder.setData("");
		}
		return holder.getView();
	}

	
	private String getTitleText(String time) {
		// Expects "year-month-day clock". The label takes the month and the day part before the
		// space. The date part alone is turned into seconds, then multiplied by 1000 for
		// milliseconds, to pick the weekday name.
		String[] t=time.split("-");
		String head=t[1]+"月"+t[2].split(" ")[0]+"日";
		String dayAbout = mContext.getResources()
				.getString(R.string.common_weekday_name_pattern,
						TDateUtil.getWeekIndexString(
								TDateUtil.getSecondsFromDate(
										time.split(" ")[0]) * 1000L));
		return head+"-"+dayAbout;
	}
	@Override
	public long getHeaderId(int position) {
		if(mData==null||mData.size()==0)
			return 0;
		LogManager.d("headId", position+"");
		// Positions past the end of mData reuse the last record's day, so they fall under its
		// header.
		if(position>mData.size()-1){
			String[] t=mData.get(mData.size()-1).time.split("-");
			// The year, month and day digits are joined and parsed as one long, so every record of
			// one day gets the same id.
			return Long.parseLong(t[0]+t[1]+t[2].split(" ")[0]);
		}else{
			String[] t=mData.get(position).time.split("-");
			return Long.parseLong(t[0]+t[1]+t[2].split(" ")[0]);
		}
	}

}

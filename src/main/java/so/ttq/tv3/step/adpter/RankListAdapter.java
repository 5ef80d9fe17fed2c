/*
 * Binds a list of step-ranking entries to a ListView through the DefualtAdapter base, which gets
 * each row's holder from getDefualtHolder.
 */
package so.ttq.tv3.step.adpter;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.tv3.step.bean.SeptRankBean;

public class RankListAdapter extends DefualtAdapter<ListView, SeptRankBean> {
	public RankListAdapter(Context context, ListView listView, List<SeptRankBean> data) {
		super(context, listView, data);
	}

	/**
	 * Supplies a new RankListItemHolder each time the base adapter asks for a row holder.
	 */
	@Override
	protected BasePostionHolder getDefualtHolder(Context context) {
		return new RankListItemHolder(context);
	}
}

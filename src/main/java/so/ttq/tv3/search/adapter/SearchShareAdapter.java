/*
 * List adapter for share search results that pairs a SearchShareLoader with SearchShareHolder
 * rows. The loader is built with the keyword, the empty-state image and the member and date
 * filters. Row holders take their highlight words from the loader's latest search data.
 */
package so.ttq.tv3.search.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttqv2.repository.entity.analysis.PageCode;

public class SearchShareAdapter extends BaseLoadAdapter<NewShareBean> {

	public SearchShareAdapter(Context context, ListView mListView,
			List<NewShareBean> mData, String keyWord, ImageView no_img,long filterMemberId,String filterYear, String filterMonth, PageCode mPageCode) {
		super(context, mListView, mData);
		keyword = keyWord;
		this.no_img = no_img;
		this.filterMemberId = filterMemberId;
		this.filterYear = filterYear;
		this.filterMonth = filterMonth;
		this.pageCode = mPageCode;
	}

	private ImageView no_img;
	private String keyword;
	private long filterMemberId;
	private String filterYear;
	private String filterMonth;
	private PageCode pageCode;
	private SearchShareLoader loader;


	@Override
	protected BaseLoadMoreHolder getLoadHolder() {
		// The loader is kept so that getDefualtHolder can read its search data. getLoadHolder must
		// therefore run, and the loader must hold data, before any row holder is created.
		loader =  new SearchShareLoader(mContext, this, keyword, no_img,filterMemberId,filterYear, filterMonth);
		return loader;
	}
	

	/** 得到一个正常条目的ViewHolder */
	@Override
	protected BasePostionHolder getDefualtHolder(Context context) {
		return new SearchShareHolder(context, loader.getSerachData().words, pageCode);
	}

	/**
	 * 在适配器中删除数据
	 */
	@Override
	public void remove(NewShareBean NewShareBean) {
		super.remove(NewShareBean);
	}

}

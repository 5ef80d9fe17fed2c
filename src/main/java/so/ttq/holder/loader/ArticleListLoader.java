/*
 * Loads article search results for searchContext page by page through GetSearchProtocol. Each
 * parsed result is kept in searchData for getSearchData. On the first page it also posts to the UI
 * thread to switch the empty-state image and this footer. A ProtocolException leaves result false
 * and the list null, so check receives a failure.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.List;

import so.ttq.domain.bean.ArticleBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.search.SearchUtils;
import so.ttq.tv3.search.bean.TtqSearchBean;
import so.ttq.tv3.search.protocol.GetSearchProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class ArticleListLoader extends TBaseLoadMoreHolder<ArticleBean> {
	private int page = 1;
	private int isHot;
	private String searchContext;
	private ImageView no_img;

	private TtqSearchBean searchData;

	public ArticleListLoader(Context context,
			LoadMoreAdapter<ArticleBean> adapter, int isHot,
			String SearchContext, ImageView no_img) {
		super(context, adapter);
		this.isHot = isHot;
		this.searchContext = SearchContext;
		this.no_img = no_img;
	}

	@Override
	protected BaseLoadMoreHolder<ArticleBean, RelativeLayout>.Result load(LoadMoreAdapter<ArticleBean> adapter) {
		boolean result = false;
		List<ArticleBean> str = null;
		try {
			// The first argument is the search type; FoodComponentListLoader passes 2 to the same
			// protocol.
			GetSearchProtocol searchProtocol = new GetSearchProtocol(1, page, searchContext);
			AppDataParcel dataParcel = (AppDataParcel) searchProtocol.submit();
			result = dataParcel.isSucceed();
			searchData = SearchUtils.searchParse(mContext, dataParcel);
			str = searchData.articleList;
		} catch (Protocol.ProtocolException e) {
			e.printStackTrace();
		}

		// post runs the visibility changes on no_img's UI thread; finalStr exists because the
		// Runnable may only capture an effectively final local.
		if (page == 1) {
				final List<ArticleBean> finalStr = str;
				no_img.post(new Runnable() {
					@Override
					public void run() {
						if (finalStr != null && finalStr.size() > 0) {
							no_img.setVisibility(View.GONE);
						} else {
							no_img.setVisibility(View.VISIBLE);
						}

						// The footer is shown only with more than five results. For example, 3
						// results hide no_img and hide the footer, 8 results show the footer, and
						// 0 results or a null list show no_img.
						if (finalStr != null && finalStr.size() > 5) {
							getView().setVisibility(View.VISIBLE);
						} else {
							getView().setVisibility(View.GONE);
						}
					}
				});
		}
		if (result) {
			// The page moves forward only on success, so a failed page is retried.
			page++;
		}
		if (str != null) {
				return check(result, str);
		}
		return check(result, null);
	}

	/**
	 * Holds the most recent parse; it is null until one succeeds and keeps its old value if a
	 * later request throws.
	 */
	public TtqSearchBean getSearchData() {
		return searchData;
	}

	@Override
	public void reset() {
		page = 1;
		super.reset();
	}
}

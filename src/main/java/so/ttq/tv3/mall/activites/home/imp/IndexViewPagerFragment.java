/*
 * Shows one tab of paged goods in a RecyclerView, with the layout and the request chosen by the
 * "type" argument. Type "0" gets a two-column grid with a recommended-goods header list and a
 * hidden footer, and any other type gets a single-column list whose requests also carry the search
 * and sort values. getIndexViewData reloads page 1 into the list, and getMoreNetData appends the
 * next page when load-more fires. Both send their protocol on a ThreadUtil worker and post the
 * results back with runOnUiThread. The page counter and the goods list are shared by both loaders,
 * and the adapter reads that same list.
 */
package so.ttq.tv3.mall.activites.home.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.loadmore.PtrFrameLayout;
import so.ttq.loadmore.PtrHandler;
import so.ttq.loadmore.loadmore.OnLoadMoreListener;
import so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF;
import so.ttq.manager.WrapContentGridLayoutManager;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.mall.activites.home.GoodsIndexBean;
import so.ttq.tv3.mall.activites.home.MallHomeBean;
import so.ttq.tv3.mall.activites.home.adapter.IndexGoodAdapter;
import so.ttq.tv3.mall.activites.home.adapter.IndexRecyclerViewAdapter;
import so.ttq.tv3.mall.activites.home.protocol.GetBottomGoodsListProtocol;
import so.ttq.tv3.mall.activites.home.protocol.GetHotGoodsListProtocol;
import so.ttq.tv3.mall.activites.home.protocol.GetIndexGoodsListProtocol;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.tv3.mall.weiget.ScrollableHelper;
import so.ttq.ui.weiget.NoScrollListView;
import so.ttq.v3.app.fragment.AppFragment;

public class IndexViewPagerFragment extends AppFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Holds the host Activity, so it can be cast to Activity to post results back to the UI
     * thread.
     */
    private Context	mContext;

    /**
     * "0" selects the grid with hot goods; any other value selects the bottom goods list.
     */
    private String type;

    private TextView footView_all;
    private ViewPager mViewPager;

    PtrClassicFrameLayout ptrClassicFrameLayout;

    private RecyclerView mRecyclerView;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * The inner adapter; mAdapter wraps it to add the header and footer.
     */
    private RecyclerView.Adapter recyclerViewAdapter;

    private RecyclerAdapterWithHF mAdapter;

    private IndexGoodAdapter indexGoodAdapter;

    private View footView;

    private ProgressBarDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mContext = getActivity();
		
		// Arguments must be present and hold "type", since later code calls equals on it.
		type  = getArguments().getString("type");

		dialog = new ProgressBarDialog(mContext);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mall_index, null);

		ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.test_recycler_view_frame);
		// checkCanDoRefresh returns false, so pull-to-refresh never starts and only the load-more
		// listener drives paging.
		ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {

			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
											 View header) {
				return false;
			}
		});

		mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);

		if (type.equals("0")) {
			layoutManager = new WrapContentGridLayoutManager(mContext,2);
		}else {
			layoutManager = new WrapContentLinearLayoutManager(mContext);
		}

		mRecyclerView.setLayoutManager(layoutManager);

		imageView_nodata = (ImageView) view.findViewById(R.id.id_imageview_nodata);

		// The adapter is given the getBottomGoods instance itself, so clear and addAll on that
		// list plus a notify are enough to refresh the rows.
		recyclerViewAdapter = new IndexRecyclerViewAdapter(mContext,getBottomGoods,type);

		mAdapter  = new RecyclerAdapterWithHF(recyclerViewAdapter);

		if (type != null) {
			if (type.equals("0")) {
				// Header list for recommended goods, filled asynchronously by getHotGoods.
				final NoScrollListView view_good = new NoScrollListView(mContext);

				mAdapter.addHeader(view_good);

				//添加脚布局
				footView = LayoutInflater.from(mContext).inflate(
						R.layout.mall_index_foot_view, null);

				footView_all = (TextView) footView.findViewById(R.id.id_textview_01);
				footView_all.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Jumps to the page one past the offscreen limit; with a limit of 1 that
						// is item 2. setViewPage must have been called before this click.
						mViewPager.setCurrentItem(mViewPager.getOffscreenPageLimit() + 1);
					}
				});

				// Stays hidden until a load-more on this tab returns an empty page.
				footView.setVisibility(View.GONE);

				mAdapter.addFooter(footView);

				getHotGoods(view_good);
			}
		}

		//设置Adapter
		mRecyclerView.setAdapter(mAdapter);
		
		// The dialog is not shown here; the load only dismisses it when the request ends.
		getIndexViewData(dialog);
		ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				getMoreNetData();
			}
		});

		return view;
	}


	//获取商品推荐列表
	private void getHotGoods(final NoScrollListView view_good){
		 // On a failed submit nothing is posted, so the header list stays empty.
		 ThreadUtil.execute(new Runnable() {
			public void run() {
				final GetIndexGoodsListProtocol getLatestGoodsListProtocol = new GetIndexGoodsListProtocol(mContext);
				if(getLatestGoodsListProtocol.submit()){
					final MallHomeBean mMoled = (MallHomeBean) getLatestGoodsListProtocol.getData();
					((Activity)mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							indexGoodAdapter = new IndexGoodAdapter(mContext,mMoled.getMiddleGoods());
							view_good.setAdapter(indexGoodAdapter);
						}
					});
				}
			}
		});
	}

	private ImageView imageView_nodata;//没有数据的图标

	/**
	 * The last requested page, starting at 1. Load-more advances it before the request and steps
	 * it back on failure or an empty result, so the next attempt asks for the same page again.
	 */
	private int page = 1;

	/**
	 * Shared with IndexRecyclerViewAdapter and changed only on the UI thread.
	 */
	private List<GoodsIndexBean> getBottomGoods = new ArrayList<>();

	/**
	 * Only the non-"0" request sends these two values.
	 */
	private int searchType = 0;
	private int sortType = 0;

	/**
	 * Restarts from page 1 with an emptied list, so a new search or sort replaces the items rather
	 * than adding to them. The dialog is dismissed when the request finishes, whether or not it
	 * succeeds.
	 */
	private void getIndexViewData(final Dialog dialog){
		page = 1;
		getBottomGoods.clear();
		// Notifies right after clearing, so the view does not bind positions that no longer exist
		// while the request is pending.
		mAdapter.notifyDataSetChanged();

		ThreadUtil.execute(new Runnable() {
			public void run() {
				if (type.equals("0")) {
					final GetHotGoodsListProtocol getIndexLatestGoodsListProtocol = new GetHotGoodsListProtocol(mContext,type,page);
					if(getIndexLatestGoodsListProtocol.submit()){

						((Activity)mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// This protocol's data is the goods list itself, while the
								// bottom-goods protocol wraps its list in a MallHomeBean.
								getBottomGoods.addAll((Collection<? extends GoodsIndexBean>) getIndexLatestGoodsListProtocol.getData());

								if (getBottomGoods.size() == 0) {
									imageView_nodata.setVisibility(View.VISIBLE);
								} else {
									imageView_nodata.setVisibility(View.GONE);
								}

								dialog.dismiss();
								mAdapter.notifyDataSetChanged();

								// Ends any refresh state, turns load-more on, and reports that
								// more pages may follow.
								ptrClassicFrameLayout.refreshComplete();
								ptrClassicFrameLayout.setLoadMoreEnable(true);
								ptrClassicFrameLayout.loadMoreComplete(true);
							}
						});
					}else {
						((Activity)mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dialog.dismiss();
								ptrClassicFrameLayout.refreshComplete();
							}
						});
					}
				}else {
					final GetBottomGoodsListProtocol getLatestGoodsListProtocol = new GetBottomGoodsListProtocol(mContext,type,page,2,searchType,sortType);

					if(getLatestGoodsListProtocol.submit()){

						((Activity)mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								getBottomGoods.addAll(((MallHomeBean) getLatestGoodsListProtocol.getData()).getBottomGoods());
								if (getBottomGoods.size() == 0) {
									imageView_nodata.setVisibility(View.VISIBLE);
								} else {
									imageView_nodata.setVisibility(View.GONE);
								}

								dialog.dismiss();
								mAdapter.notifyDataSetChanged();

								ptrClassicFrameLayout.refreshComplete();
								ptrClassicFrameLayout.setLoadMoreEnable(true);
								ptrClassicFrameLayout.loadMoreComplete(true);
							}
						});
					}else {
						((Activity)mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dialog.dismiss();
								ptrClassicFrameLayout.refreshComplete();
							}
						});
					}
				}
			}
		});
	}

	/**
	 * 加载更多
	 */
	private void getMoreNetData(){
		// Incremented on the calling thread before the work is queued; for example, page 1 becomes
		// a request for page 2, and page returns to 1 if that page is empty or fails.
		page++;
		ThreadUtil.execute(new Runnable() {
			public void run() {
				if (type.equals("0")) {
					final GetHotGoodsListProtocol getLatestGoodsListProtocol = new GetHotGoodsListProtocol(mContext,type, page);
					if (getLatestGoodsListProtocol.submit()) {
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// An empty page means the end of the list. The "all" footer is
								// shown, the load-more footer is hidden, and
								// loadMoreComplete(false) marks that no more data is available.
								if (((List) getLatestGoodsListProtocol.getData()).size() > 0) {
									// Here the inner adapter is notified rather than the wrapper.
									getBottomGoods.addAll((Collection<? extends GoodsIndexBean>) getLatestGoodsListProtocol.getData());
									recyclerViewAdapter.notifyDataSetChanged();
									ptrClassicFrameLayout.setLoadMoreEnable(true);
									ptrClassicFrameLayout.loadMoreComplete(true);
								} else {
									page--;

									if (footView != null) {
										footView.setVisibility(View.VISIBLE);

									}

									ptrClassicFrameLayout.setLoadMoreEnable(true);
									ptrClassicFrameLayout.setFootVisibility(false);
									ptrClassicFrameLayout.loadMoreComplete(false);
								}
							}
						});
					} else {
						// Rolled back on the worker thread before the failure is shown.
						page--;
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ptrClassicFrameLayout.setLoadMoreEnable(true);
								ptrClassicFrameLayout.setShowFail();
							}
						});
					}
			}else {
					final GetBottomGoodsListProtocol getLatestGoodsListProtocol = new GetBottomGoodsListProtocol(mContext,type, page, 2,searchType,sortType);
					if (getLatestGoodsListProtocol.submit()) {
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (((MallHomeBean) getLatestGoodsListProtocol.getData()).getBottomGoods().size() > 0) {
									getBottomGoods.addAll(((MallHomeBean) getLatestGoodsListProtocol.getData()).getBottomGoods());
									recyclerViewAdapter.notifyDataSetChanged();
									ptrClassicFrameLayout.setLoadMoreEnable(true);
									ptrClassicFrameLayout.loadMoreComplete(true);
								}else {
									page--;
									// This branch has no footer view, so it only reports that no
									// more data is available.
									ptrClassicFrameLayout.loadMoreComplete(false);
								}
							}
						});
					}else {
						page--;
						((Activity)mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ptrClassicFrameLayout.setShowFail();
							}
						});
					}
				}
			}
		});
	}

	@Override
	public View getScrollableView() {
		// Gives ScrollableHelper the RecyclerView; this is null until onCreateView has run.
		return mRecyclerView;
	}

	/**
	 * Non-null only for type "0", after the view has been created.
	 */
	public TextView getFootView_all() {
		return footView_all;
	}


  
	public void setViewPage(ViewPager mViewPager){
		this.mViewPager = mViewPager;
	}
	
	
	/**
	 * Stores the new search and sort values and reloads from page 1, which replaces the list. It
	 * needs onCreateView to have run, because the reload notifies mAdapter.
	 */
	public void setSearchOrsortType(int searchType,int sortType){

		// Shown before the reload, and dismissed by getIndexViewData when the request finishes.
		dialog.show();
		
		if (type != null) {

			this.searchType = searchType;
			this.sortType = sortType;
			getIndexViewData(dialog);

		}
		
	}

}

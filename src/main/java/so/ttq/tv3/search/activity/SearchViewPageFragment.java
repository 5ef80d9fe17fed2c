/*
 * Serves as one page of a search pager, building a list adapter for the hosting activity's current
 * keyword according to the page's position. Under StudySearchActivity, positions 0–2 show
 * articles, type-16 radio and type-32 radio. Under any other host, which is cast to
 * SearchActivity, positions 0, 2, 4, 5, 6 and 7 show share posts, type-1 radio, food components,
 * type-16 radio, courses and users. Only page 0 of SearchActivity shows the filter bar: the
 * publisher comes back from AtUserInfoListActivity, the date from a dialog, and each choice
 * rebuilds the search once a keyword is known. Radio adapters are kept in adapter so getAdapter
 * and setPlayHolder can reach them.
 */
package so.ttq.tv3.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.AtUserInfoListActivity;
import so.ttq.activites.SearchActivity;
import so.ttq.activites.StudySearchActivity;
import so.ttq.adapter.imp.ArticleListAdapter;
import so.ttq.adapter.imp.FoodComponentListAdapter;
import so.ttq.adapter.imp.UserListAdapter;
import so.ttq.tv3.search.adapter.SearchCourseAdapter;
import so.ttq.tv3.search.adapter.SearchRadioAdapter;
import so.ttq.tv3.search.adapter.SearchRadioListHolder;
import so.ttq.tv3.search.adapter.SearchRadioListHolder2;
import so.ttq.tv3.search.adapter.SearchShareAdapter;
import so.ttq.ui.dlgs.CommunityPostDateFilterDlg;
import so.ttq.ui.includers.CommunityFilterBarIncluder;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttqv2.repository.entity.analysis.PageCode;

public class SearchViewPageFragment extends AppFragment {

	/**
	 * Stays false unless a caller sets it; when true, disposeSearch skips this page.
	 */
	private boolean isSearchFinish = false;
	private String serachKey;
	private int position;
	private ListView mListView;
	/**
	 * Assigned only at positions backed by SearchRadioAdapter; the adapters of the other positions
	 * are not kept.
	 */
	private SearchRadioAdapter adapter;//主要是为了播放时调用
	private ImageView nodata_img;
	
	public final void setSerachFinish(boolean searchFinish) {
		isSearchFinish = searchFinish;
	}

	private CommunityFilterBarIncluder mCommunityFilterBarIncluder;

	/**
	 * -1 means no publisher filter; the field is 0 until a publisher result arrives. It is passed
	 * to SearchShareAdapter.
	 */
	private long mCommunityFilterMemberId;
	private String mCommunityFilterNickname;//作者名字
	private String mFilterYear;
	private String mFilterMonth;


	private void internalShowPublishDateChoose() {
		CommunityPostDateFilterDlg dlg = new CommunityPostDateFilterDlg();
		// The chosen year and month are stored before the label is built, so the next rebuild of
		// the share list uses them.
		dlg.setOnYearMonthCallback(result->{
			mFilterYear = result.year;
			mFilterMonth = result.month;

			// A year alone gives "Y年", a year and month give "Y年M月", and no year or month gives
			// null.
			String showText = TextUtils.isEmpty(result.year)?null:(result.year + '年');
			showText = TextUtils.isEmpty(result.month)?showText:(showText + result.month +'月');
			mCommunityFilterBarIncluder.showFilter2Text(showText,getString(R.string.m_community_search_filter_publish_date));

			// Rebuilds only if a keyword was already read by an earlier internalResetSearch.
			if(internalCanSearchable()){
				internalResetSearch();
			}
		});
		dlg.show(getChildFragmentManager(),null);
	}

	private void internalShowPublisherChoose(){
		startActivityForResult(AtUserInfoListActivity.createIntent(getContext(), Config.User.memberID(),
				1),REQUEST_CODE_PUBLISHER);
	}

	final static int REQUEST_CODE_PUBLISHER = 1;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(REQUEST_CODE_PUBLISHER == requestCode && Activity.RESULT_OK == resultCode){
			// Result type 2, which is also the default, clears the publisher filter; any other
			// type takes the member id (-1 if missing) and the nickname.
			int type = data.getIntExtra("AtUserInfoListActivity.Result:ResultType",2);
			if(2 == type){
				mCommunityFilterMemberId = -1;
				mCommunityFilterNickname = null;
			}else{
				mCommunityFilterMemberId = data.getLongExtra("AtUserInfoListActivity.Result:MemberId",-1);
				mCommunityFilterNickname = data.getStringExtra("AtUserInfoListActivity.Result:NickName");
			}

			mCommunityFilterBarIncluder.showFilter1Text( mCommunityFilterNickname,getString(R.string.m_community_search_filter_publisher));

			if(internalCanSearchable()){
				internalResetSearch();
			}
		}
	}

	private boolean internalCanSearchable(){
		// serachKey is filled only inside internalResetSearch, so this is false before the first
		// build.
		return !TextUtils.isEmpty(serachKey);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_ttqfm, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The arguments must carry "position"; it selects both the filter bar and the adapter.
		position = getArguments().getInt("position");
		mCommunityFilterBarIncluder = new CommunityFilterBarIncluder(view.findViewById(R.id.m_community_root_search_filter_bar));
		// The filter bar is shown only on SearchActivity page 0, the page whose adapter receives
		// the publisher and date filters.
		if(getActivity() instanceof SearchActivity && 0 == position){
			mCommunityFilterBarIncluder.show();
			mCommunityFilterBarIncluder.filter1Click.setOnClickListener(view1->internalShowPublisherChoose());
			mCommunityFilterBarIncluder.filter2Click.setOnClickListener(view1->internalShowPublishDateChoose());
		}else{
			mCommunityFilterBarIncluder.gone();
		}

		
		mListView = (ListView) view.findViewById(R.id.id_listview);
		nodata_img=(ImageView) view.findViewById(R.id.nodata_img);
	}

	@Override
	public void onResume() {
		// Refreshes the kept radio list on return, so its play state is redrawn.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	/**
	 * Rereads the host's keyword on every call; a host that is not StudySearchActivity is cast to
	 * SearchActivity and must be one.
	 */
	private void internalResetSearch() {
		if (getActivity() instanceof StudySearchActivity) {
			serachKey = ((StudySearchActivity) getActivity()).getSearchContent();
			switch (position) {
			case 0:
				new ArticleListAdapter(getContext(), mListView, null, 0,serachKey,nodata_img);
				break;
			case 1:
				adapter = new SearchRadioAdapter(getContext(), mListView, null,16,serachKey,nodata_img);
				break;
			case 2:
				adapter = new SearchRadioAdapter(getContext(), mListView, null,32,serachKey,nodata_img);
				break;
			default:
				break;
			}
		} else {
			serachKey = ((SearchActivity) getActivity()).getSearchContent();
			switch (position) {
			case 0:
				// Only this adapter receives the publisher id, the year and month filters, and the
				// page code.
				new SearchShareAdapter(getActivity(),mListView,null,serachKey,nodata_img,mCommunityFilterMemberId,
						mFilterYear,mFilterMonth, PageCode.SEARCH_PAGE);
				break;
			case 2:
				adapter = new SearchRadioAdapter(getContext(), mListView, null,1,serachKey,nodata_img);
				break;
			case 4:
				new FoodComponentListAdapter(getContext(), mListView, null, 0,serachKey,nodata_img);
				break;
			case 5:
				adapter = new SearchRadioAdapter(getContext(), mListView, null,16,serachKey,nodata_img);
				break;
			case 6:
				new SearchCourseAdapter(getContext(), mListView, null, serachKey, false,nodata_img);
				break;
			case 7:
				new UserListAdapter(getContext(), mListView, null, 0,serachKey,nodata_img);
				break;
			default:
				break;
			}
		}
	}
	public SearchRadioAdapter getAdapter(){
		return adapter;
	}

	/**
	 * Rebuilds only the radio-backed positions, reusing the last serachKey rather than rereading
	 * the host; other positions are left as they are.
	 */
	public void setPlay(){
		if (getActivity() instanceof StudySearchActivity) {
			switch (position) {
				case 1:
					adapter = new SearchRadioAdapter(getContext(), mListView, null,16,serachKey,nodata_img);
					break;
				case 2:
					adapter = new SearchRadioAdapter(getContext(), mListView, null,32,serachKey,nodata_img);
					break;
				default:
					break;
			}
		}else {
			switch (position) {
				case 2:
					adapter = new SearchRadioAdapter(getContext(), mListView, null, 1, serachKey,nodata_img);
					break;
				case 5:
					adapter = new SearchRadioAdapter(getContext(), mListView, null, 16, serachKey,nodata_img);
					break;
			}
		}
	}
	/**
	 * Does the same as the activity's setPlayHolder, on the adapter kept for this page; it returns
	 * early on pages without a radio adapter.
	 */
	public void setPlayHolder(String musUrl, boolean isPlay) {
		synchronized (musUrl) {
			if (adapter==null) {
				return;
			}
			List data = adapter.getDisplayList();
			for (int i = 0; i < data.size(); ++i) {
				Object obj = data.get(i);
				if (obj instanceof SearchRadioListHolder) {
					((SearchRadioListHolder)obj).setIsPalyimg(musUrl,isPlay);
				}
				if (obj instanceof SearchRadioListHolder2) {
					((SearchRadioListHolder2)obj).setIsPalyimg(musUrl,isPlay);
				}
			}
			adapter.setMusUrl(musUrl);
		}
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		disposeSearch();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs the first build here, after onViewCreated has found the list and the host activity
		// exists.
		internalResetSearch();
		disposeSearch();
	}
	/*
	 * 处理搜索
	 */
	protected void disposeSearch() {
		// Proceeds only while the page is visible, has a view and isSearchFinish is false.
		if (getUserVisibleHint() && getView() != null && !isSearchFinish) {
			String key = null;
			if (TextUtils.isEmpty(key))
				return;
			search();
		}
	}

	private void search() {
		setSerachFinish(false);
	}
}

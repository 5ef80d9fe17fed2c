/*
 * Serves as one page of the share-search pager, building the list adapter once in onCreateView.
 * The keyword is read from the hosting ShareSearchActivity, and the argument position picks the
 * list: 0 articles, 1 food components, 2 type-16 radio, 3 courses, 4 goods. Each adapter is
 * created with a true flag and bound to the page's list and its no-data image. No adapter
 * reference is kept, so later keyword changes reach the page only through a newly created view.
 */
package so.ttq.tv3.search.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import so.ttq.R;
import so.ttq.activites.ShareSearchActivity;
import so.ttq.adapter.imp.ArticleListAdapter;
import so.ttq.adapter.imp.FoodComponentListAdapter;
import so.ttq.tv3.search.adapter.SearchCourseAdapter;
import so.ttq.tv3.search.adapter.SearchGoodsAdapter;
import so.ttq.tv3.search.adapter.SearchRadioAdapter;
import so.ttq.v3.app.fragment.AppFragment;

public class ShareSearchViewPageFragment extends AppFragment {

	private boolean isSearchFinish = false;
	private String serachKey;
	private int position;
	private ListView mListView;
	private ImageView nodata_img;
	
	public final void setSerachFinish(boolean searchFinish) {
		isSearchFinish = searchFinish;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The host must be ShareSearchActivity, and its keyword is read only when the view is
		// created.
		position = getArguments().getInt("position");
		serachKey = ((ShareSearchActivity) getActivity()).getSearchContent();
		View mainView = inflater.inflate(R.layout.fragment_ttqfm, null);

		mListView = (ListView) mainView.findViewById(R.id.id_listview);
		nodata_img=(ImageView) mainView.findViewById(R.id.nodata_img);
		switch (position) {
			case 0:
				new ArticleListAdapter(getContext(), mListView, null, 0,serachKey,true,nodata_img);
				break;
			case 1:
				new FoodComponentListAdapter(getContext(), mListView, null, 0,serachKey,true,nodata_img);
				break;

			case 2:
				new SearchRadioAdapter(getContext(), mListView, null,16,serachKey,true,nodata_img);
				break;
			case 3:
				// Only the course list sets a divider height, 2 pixels, before its adapter is
				// built.
				mListView.setDividerHeight(2);
				new SearchCourseAdapter(getContext(), mListView, null, serachKey, true,nodata_img);
				break;
			case 4:
				new SearchGoodsAdapter(getContext(), mListView, null, serachKey, true,nodata_img);
				break;
			
		default:
			break;
		}
		return mainView;
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		disposeSearch();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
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

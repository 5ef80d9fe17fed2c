/*
 * Shows a search screen for one content type. The type, an optional preset keyword and a back flag
 * come from the launching Intent. The user types or picks a keyword, and a non-empty submit
 * records it in a keyword history before handing it to a new SearchRadioAdapter bound to the
 * result list. The history lives in mlist and is mirrored to the private file
 * "ttqhistoriessearch": it is loaded in onCreate, then rewritten and reloaded on each non-empty
 * search. The search button, the keyboard send or enter action and onItemClick all funnel through
 * btnSearch and then search. setPlayHolder lets outside callers push playback state into the
 * current adapter.
 */
package so.ttq.tv3.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.imp.HistorySearchAdapter;
import so.ttq.tv3.search.adapter.SearchRadioAdapter;
import so.ttq.tv3.search.adapter.SearchRadioListHolder;
import so.ttq.tv3.search.adapter.SearchRadioListHolder2;
import so.ttq.utils.PrivateFileUtils;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.app.activity.AppActivity;

/**
 * 搜索词界面(点击内容，直接搜索显示)
 * 
 */
public class SearchRadioActivity extends AppActivity implements View.OnClickListener, HistorySearchAdapter.DeleteData {
	private ListView result_list;
	private EditText search_content;
	private ImageView img_back, img_delete;
	private TextView tv_search;
	private List<String> mlist = new ArrayList<String>();
	/**
	 * The "11" starting value is overwritten in onCreate by the "key" extra, which is null when
	 * the launcher did not set it, as with the first two into overloads.
	 */
	private String searchContext = "11";// 搜索内容
	/**
	 * Defaults to 16 when the extra is absent; 1, 16 and 32 pick the hint text in initView, and
	 * the value is handed to the adapter unchanged.
	 */
	private int opItem;// 搜索类型
	/**
	 * Only the into overload taking back sets this extra; when true, search uses the adapter
	 * constructor that also receives it.
	 */
	private boolean back;//搜索结果是否可以返回
	private ImageView nodata_img;
	/**
	 * Null until the first search and replaced on every search; setPlayHolder returns early while
	 * it is null.
	 */
	private SearchRadioAdapter searchRadioAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras must be read before initView, which uses searchContext and opItem to fill the
		// box and choose the hint.
		opItem = getIntent().getIntExtra("opItem", 16);
		searchContext = getIntent().getStringExtra("key");
		back = getIntent().getBooleanExtra("back",false);
		setContentView(R.layout.activity_search_type);
		// The shared layout carries a filter bar that this screen does not use.
		findViewById(R.id.m_community_root_search_filter_bar).setVisibility(View.GONE);
		// Must exist before any btnSearch call, which notifies it after the history changes.
		historySearchAdapter = new HistorySearchAdapter(this,this);
		initView();
		// Listeners are attached only after initView, because the view fields are null until it
		// runs.
		img_delete.setOnClickListener(this);
		tv_search.setOnClickListener(this);
		img_back.setOnClickListener(this);
		search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Handles both the IME send action and a hardware Enter key; for Enter, only
				// ACTION_DOWN searches, so one key press does not search twice; both cases consume
				// the event.
				if (actionId == EditorInfo.IME_ACTION_SEND
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
						ViewUtil.hideSoftInput(SearchRadioActivity.this, v.getWindowToken());
						btnSearch();
					}
					return true;
				}
				return false;
			}
		});
		search_content.addTextChangedListener(watcher);
		// Any non-String result is cast to a list of strings; a null or String result leaves mlist
		// empty.
		Object objects = PrivateFileUtils.loadFile(this, "ttqhistoriessearch");
		if (objects != null && !(objects instanceof String)) {
			mlist.clear();
			mlist.addAll((List<String>) objects);
		}
		result_list.setVisibility(View.VISIBLE);
		result_list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
				// Closes the keyboard as soon as the user starts dragging the list.
				if(scrollState == SCROLL_STATE_TOUCH_SCROLL){
					ViewUtil.hideSoftInput(SearchRadioActivity.this,result_list.getWindowToken());
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {

			}
		});
	}

	/**
	 * 
	 * @param mContext
	 *            启动该界面的Activity
	 * @param opItem
	 *            1代表文章,16代表讲堂,32代表FM
	 */
	public static void into(Activity mContext, int opItem) {
		// Starts without a keyword, so "key" is absent and the search box starts empty.
		Intent intent = new Intent();
		intent.putExtra("opItem", opItem);
		intent.setClass(mContext, SearchRadioActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 *
	 * @param mContext
	 *            启动该界面的Activity
	 * @param opItem
	 *            1代表文章,16代表讲堂,32代表FM
	 * @param back
	 *            搜索结果能否返回
	 */
	public static void into(Activity mContext, int opItem, boolean back) {
		Intent intent = new Intent();
		intent.putExtra("opItem", opItem);
		intent.putExtra("back", back);
		intent.setClass(mContext, SearchRadioActivity.class);
		// Launched for a result with request code 110, so the caller can match it in its own
		// onActivityResult.
		mContext.startActivityForResult(intent,110);
	}
	/**
	 * 带初始搜索词打开搜索界面
	 * @param mContext
	 * @param opItem
	 * @param SearchContext 搜索框中预先填入的搜索词
	 */
	public static void into(Activity mContext, int opItem,String SearchContext) {
		Intent intent = new Intent();
		intent.putExtra("opItem", opItem);
		// The preset keyword is written into the box by initView, with the cursor placed after it.
		intent.putExtra("key", SearchContext);
		intent.setClass(mContext, SearchRadioActivity.class);
		mContext.startActivity(intent);
	}

	void initView() {
		img_delete = (ImageView) findViewById(R.id.img_delete);
		nodata_img= (ImageView) findViewById(R.id.nodata_img);
		result_list = (ListView) findViewById(R.id.result_list);
		search_content = (EditText) findViewById(R.id.search_content);
		search_content.setText(searchContext);
		// Guards the selection call because the "key" extra may be null.
		if(searchContext!=null){
			search_content.setSelection(searchContext.length());
		}
		// Any other opItem value keeps the hint defined in the layout.
		if (opItem == 1) {//代表文章
			search_content.setHint(R.string.search_edit_hint_article);
		}else if(opItem==16){//代表讲堂
			search_content.setHint(R.string.search_edit_hint_jiangtang);
		}else if(opItem==32){//代表FM
			search_content.setHint(R.string.search_edit_hint_fm);
		}
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_search = (TextView) findViewById(R.id.tv_search);

	}

	private TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The clear icon is shown only while the box holds text.
			if (s.length() > 0) {
				img_delete.setVisibility(View.VISIBLE);
			} else {
				img_delete.setVisibility(View.GONE);
			}
		}
	};

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_back) {
			ViewUtil.hideSoftInput(this, v.getWindowToken());
			// finish is delayed by 100 ms so the keyboard can close before the window goes away.
			v.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 100L);
		} else if (v.getId() == R.id.tv_search) {
			ViewUtil.hideSoftInput(this, v.getWindowToken());
			btnSearch();
		} else if (v.getId() == R.id.img_delete) {// 删除搜索内容
			// Emptying the text fires the watcher, which hides this icon again.
			search_content.setText("");
		}
	}

	void btnSearch() {
		// Trimmed, so input made only of spaces becomes empty and is rejected below.
		searchContext = search_content.getText().toString().trim();
		if (searchContext.length() > 0) {
			if (mlist.size() != 0) {
				// Drops any earlier copy of the keyword so it appears once, at the head of the
				// list.
				for (int i = 0; i < mlist.size(); i++) {
					if (mlist.get(i).equals(searchContext)) {
						mlist.remove(i);
					}
				}
				// Newest first, capped at five: with [a,b,c,d,e], searching f gives [f,a,b,c,d,e],
				// and removing index 5 leaves [f,a,b,c,d].
				mlist.add(0, searchContext);
				if (mlist.size() > 5) {
					mlist.remove(5);
				}
				PrivateFileUtils.saveFile(this, mlist, "ttqhistoriessearch");
			} else {
				mlist.add(searchContext);
				PrivateFileUtils.saveFile(this, mlist, "ttqhistoriessearch");
			}
			// Reloads from the file so mlist holds exactly what was persisted.
			Object objects = PrivateFileUtils.loadFile(this, "ttqhistoriessearch");
			if (objects != null && !(objects instanceof String)) {
				mlist.clear();
				mlist.addAll((List<String>) objects);
			}
		}
		if (historySearchAdapter != null) {
			historySearchAdapter.notifyDataSetChanged();
		}
		// Empty input only shows a toast; neither the history nor the results change.
		if (searchContext.length() == 0) {
			ToastUtils.show("您搜索的内容不能为空");
		} else {
			search();
		}
	}

	private void search() {
		result_list.setVisibility(View.VISIBLE);
		// The back flag decides which adapter constructor is used; both bind to result_list and
		// show nodata_img when there is nothing to list.
		if(back){
			searchRadioAdapter = new SearchRadioAdapter(this,result_list,null,opItem,searchContext,back,nodata_img);

		}else {
			searchRadioAdapter = new SearchRadioAdapter(this, result_list, null, opItem, searchContext,nodata_img);

		}
	}

	@Override
	public void deleteOneData(int position) {

	}

	@Override
	public void onItemClick(String mContent) {
		// A picked history entry fills the box, puts the cursor at its end and runs the same path
		// as the search button.
		search_content.setText(mContent);
		search_content.setSelection(mContent.length());
		searchContext = mContent;
		btnSearch();
	}

	/**
	 * Walks the current adapter's display list and passes the URL and play state to every holder
	 * of either holder type, then records the URL on the adapter itself.
	 */
	public void setPlayHolder(String musUrl, boolean isPlay) {
		synchronized (musUrl) {
			if (searchRadioAdapter==null) {
				return;
			}
			List data = searchRadioAdapter.getDisplayList();
			for (int i = 0; i < data.size(); ++i) {
				Object obj = data.get(i);
				if (obj instanceof SearchRadioListHolder) {
					((SearchRadioListHolder)obj).setIsPalyimg(musUrl,isPlay);
				}
				if (obj instanceof SearchRadioListHolder2) {
					((SearchRadioListHolder2)obj).setIsPalyimg(musUrl,isPlay);
				}
			}
			searchRadioAdapter.setMusUrl(musUrl);
		}
	}



	private HistorySearchAdapter historySearchAdapter;

}

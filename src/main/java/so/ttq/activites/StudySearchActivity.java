/*
 * A search screen for study content. It keeps up to five recent queries, newest first, in a
 * private file under "ttqhistoriessearch", and reloads them after each save. Submitting a
 * non-empty query records it, hides the entry scroll panel and builds a fresh tabbed pager of
 * result pages titled from a string array. Category entries log a user action and a statistics
 * event before opening a type or radio search screen. Emptying the text field restores the entry
 * panel and hides the results.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.imp.HistorySearchAdapter;
import so.ttq.base.BaseActivity;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.search.activity.SearchRadioActivity;
import so.ttq.tv3.search.activity.SearchViewPageFragment;
import so.ttq.tv3.search.adapter.SearchViewPageAdapter;
import so.ttq.ui.weiget.CustomScrollView;
import so.ttq.utils.PrivateFileUtils;
import so.ttq.utils.ToastUtils;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * Needed for the cast of the loaded file object to List<String> in loadHistory.
 */
@SuppressWarnings("unchecked")
public class StudySearchActivity extends BaseActivity implements View.OnClickListener, HistorySearchAdapter.DeleteData {
    private TabLayout mSlidingTabLayout;
    private CustomScrollView scrollView;
    private ViewPager mViewPager;
    private SearchViewPageAdapter searchViewPageAdapter;
    private SearchViewPageFragment viewPageFragment;
    /**
     * Tab titles, read once in onCreate and passed to each new pager adapter.
     */
    private String[] titles;

    private ImageView img_delete;
    private ImageView id_share_detial_img_back;


    private EditText edittext_search_context;
    private ImageView btn_search;
    private RecyclerView history_search_recyclerview2;
    private HistorySearchAdapter historySearchAdapter;
    private LinearLayout search_result;
    private LinearLayout layout_wenzhang;
    private LinearLayout layout_jiangtang;
    private LinearLayout layout_fm;


    /**
     * The last query, trimmed. It stays null until the first search or history click.
     */
    private String SearchContext;
    private List<String> mlist = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_search);
        // Loaded before any search, because startSearch hands these titles to the adapter.
        titles=ResourcesUtil.getStringArray(R.array.study_search_title);
        initView();

        historySearchAdapter = new HistorySearchAdapter(this, this);
        // Fills mlist from the stored file so the first search dedupes against saved history.
        loadHistory();
        edittext_search_context.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send action or Enter key-down submits. The history list is hidden and the
                // keyboard closed before searching.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    ViewUtil.hideSoftInput(StudySearchActivity.this, history_search_recyclerview2.getWindowToken());
                    history_search_recyclerview2.setVisibility(View.GONE);
                    btnSearch();
                    return true;
                }
                return false;
            }
        });


    }

    void initView() {

        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a drag with the left-most visible
                // position, so setPlay can be called many times on the same page. The guard skips
                // calls made before the first search has built an adapter with pages.
                if (searchViewPageAdapter != null && searchViewPageAdapter.getSearchViewPageFragments().size() > 0) {
                    viewPageFragment = (SearchViewPageFragment) searchViewPageAdapter.getSearchViewPageFragments().get(position);
                    viewPageFragment.setPlay();
                }

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mSlidingTabLayout = (TabLayout) findViewById(R.id.id_PagerSlidingTabStrip);
        scrollView = (CustomScrollView) findViewById(R.id.id_scrollview_01);

        img_delete = (ImageView) findViewById(R.id.img_delete);
        id_share_detial_img_back = (ImageView) findViewById(R.id.id_share_detial_img_back);

        edittext_search_context = (EditText) findViewById(R.id.edittext_search_context);
        btn_search = (ImageView) findViewById(R.id.btn_search);
        history_search_recyclerview2 = (RecyclerView) findViewById(R.id.history_search_recyclerview2);

        layout_jiangtang = (LinearLayout) findViewById(R.id.layout_jiangtang);
        layout_fm = (LinearLayout) findViewById(R.id.layout_fm);
        layout_wenzhang = (LinearLayout) findViewById(R.id.layout_wenzhang);
        search_result = (LinearLayout) findViewById(R.id.search_result);

        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        history_search_recyclerview2.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        history_search_recyclerview2.setLayoutManager(layoutManager);

        id_share_detial_img_back.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        edittext_search_context.addTextChangedListener(watcher);

        layout_jiangtang.setOnClickListener(this);
        layout_fm.setOnClickListener(this);
        layout_wenzhang.setOnClickListener(this);

        img_delete.setOnClickListener(this);
    }

    void startSearch() {
        // Keeps three pages on each side alive. A new adapter replaces the old one on every
        // search.
        mViewPager.setOffscreenPageLimit(3);
        searchViewPageAdapter = new SearchViewPageAdapter(getSupportFragmentManager(),titles);
        mViewPager.setAdapter(searchViewPageAdapter);

        if (mSlidingTabLayout.getSelectedTabPosition() != 0) {
            mViewPager.setCurrentItem(0);
        }
        // setupWithViewPager rebuilds the tabs from the adapter's titles.
        mSlidingTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_share_detial_img_back) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Returns true only when the keyboard was showing, so the first back press just closes
            // it.
            boolean isOpen = imm.hideSoftInputFromWindow(edittext_search_context.getWindowToken(), 0);
            if (isOpen) {
                ViewUtil.hideSoftInput(this, history_search_recyclerview2.getWindowToken());
            } else if (edittext_search_context.getText().length() > 0 && scrollView.getVisibility() == View.GONE) {
                edittext_search_context.setText("");
            } else {
                finish();
            }
        } else if (v.getId() == R.id.btn_search) {
            ViewUtil.hideSoftInput(this, history_search_recyclerview2.getWindowToken());
            history_search_recyclerview2.setVisibility(View.GONE);
            btnSearch();
        } else if (v.getId() == R.id.clear_history) {
            ToastUtils.show(getString(R.string.common_clear_history));
        } else if (v.getId() == R.id.layout_wenzhang) {
            // Order on each tracked entry: record the user action, send the statistics event, then
            // open the search screen.
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.LECTURE_SEARCH_PAGE, ActionCode.LECTURE_SEARCH_PAGE_CLICK_SEARCH_ARTICLE);
            TTQStatisticsManager.onEvent(this,TTQStatisticsManager.NUM_STUDY_ARTICLE_SEARCH);
            SearchTypeActivity.into(this, 1);
        } else if (v.getId() == R.id.layout_shiwu) {
            SearchTypeActivity.into(this, 2);
        } else if (v.getId() == R.id.layout_yonghu) {
            SearchTypeActivity.into(this, 3);
        } else if (v.getId() == R.id.layout_tangquan) {
            SearchTypeActivity.into(this, 4);
        } else if (v.getId() == R.id.layout_jiangtang) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.LECTURE_SEARCH_PAGE, ActionCode.LECTURE_SEARCH_PAGE_CLICK_SEARCH_LECTURE_HALL);
            TTQStatisticsManager.onEvent(this,TTQStatisticsManager.NUM_STUDY_LECTURE_SEARCH);
            // Lecture-hall and FM entries both open the radio search screen, with different
            // numeric codes.
            SearchRadioActivity.into(this, 16);
        } else if (v.getId() == R.id.layout_fm) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.LECTURE_SEARCH_PAGE, ActionCode.LECTURE_SEARCH_PAGE_CLICK_SEARCH_FM);
            TTQStatisticsManager.onEvent(this,TTQStatisticsManager.NUM_STUDY_FM_SEARCH);
            SearchRadioActivity.into(this, 32);
        } else if (v.getId() == R.id.img_delete) {
            edittext_search_context.setText("");
        } else if (v.getId() == R.id.llt_search_bg) {
            BGSearchActivity.into(this);
        }
    }


    /**
     * Reads the saved history. Only a non-String result is taken as the list and replaces the
     * in-memory copy.
     */
    private void loadHistory() {
        Object o = PrivateFileUtils.loadFile(StudySearchActivity.this, "ttqhistoriessearch");
        if (o != null && !(o instanceof String)) {
            mlist.clear();
            // Clearing and refilling keeps the same mlist instance rather than replacing it.
            mlist.addAll((List<String>) o);
        }
    }

    void btnSearch() {
        SearchContext = edittext_search_context.getText().toString().trim();
        // Dedupes, puts the query at the front and caps the list at five. From [a,b,c,d,e], query
        // "c" gives [c,a,b,d,e]. Query "f" gives [f,a,b,c,d,e], and removing index 5 drops "e".
        if (SearchContext.length() > 0) {
            if (mlist.size() != 0) {
                for (int i = 0; i < mlist.size(); ++i) {
                    if (mlist.get(i).equals(SearchContext)) {
                        mlist.remove(i);
                    }
                }
                mlist.add(0, SearchContext);
                if (mlist.size() > 5) {
                    mlist.remove(5);
                }
                PrivateFileUtils.saveFile(StudySearchActivity.this, mlist, "ttqhistoriessearch");
            } else {
                // The first query ever stored becomes a one-entry list.
                mlist.add(SearchContext);
                PrivateFileUtils.saveFile(StudySearchActivity.this, mlist, "ttqhistoriessearch");
            }
            // Reloads from the file so mlist matches what was just saved.
            loadHistory();
        }
        // Refreshes the history adapter even when the query was empty.
        if (historySearchAdapter != null)
            historySearchAdapter.notifyDataSetChanged();
        if (SearchContext.length() == 0) {
            // Toast text says the search content cannot be empty.
            ToastUtils.show("您搜索的内容不能为空");
        } else {
            // Hides the entry panel before building the results, so the back button's check sees
            // the results state.
            scrollView.setVisibility(View.GONE);
            search_result.setVisibility(View.VISIBLE);
            startSearch();
        }
    }

    public String getSearchContent() {
        return SearchContext;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // When the field is emptied, by the clear icon or by editing, the history list and
            // results are hidden and the entry panel is shown again.
            if (arg0.length() == 0) {
                history_search_recyclerview2.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                search_result.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
            } else {
                img_delete.setVisibility(View.VISIBLE);
            }
        }

    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the default handling runs; child results are not relayed to this screen's caller.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void deleteOneData(int pos) {
        // Removes only when pos is below the size. It then saves the list and refreshes the
        // adapter so the shown history matches the file.
        if (mlist.size() > pos)
            mlist.remove(pos);
        PrivateFileUtils.saveFile(StudySearchActivity.this, mlist, "ttqhistoriessearch");
        historySearchAdapter.notifyDataSetChanged();

    }

    //历史搜索点击事件
    @Override
    public void onItemClick(String arg0) {
        // Hides the history list, fills the field with the clicked text and submits it. btnSearch
        // re-trims the text and moves the query to the front of the history.
        ViewUtil.hideSoftInput(this, history_search_recyclerview2.getWindowToken());
        history_search_recyclerview2.setVisibility(View.GONE);
        SearchContext = arg0;
        setEditText();
        btnSearch();
    }

    void setEditText() {
        edittext_search_context.setText(SearchContext);
        // Puts the cursor at the end of the inserted query.
        edittext_search_context.setSelection(SearchContext.length());
        scrollView.setVisibility(View.GONE);
        search_result.setVisibility(View.VISIBLE);
    }
}

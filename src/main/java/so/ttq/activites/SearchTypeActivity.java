/*
 * Search screen whose behaviour depends on an integer type read from the launching intent: it
 * shows a type-specific hint, and each search builds a fresh result adapter for that type over one
 * list view. A query can be run from the keyboard, the search button or a history item. btnSearch
 * trims the query, moves it to the front of a five-entry history saved to a private file, and then
 * calls search. For type 4 a filter bar lets the user pick a publisher (through
 * AtUserInfoListActivity) and a year and month, and each change re-runs the search when the box
 * holds text. For type 3 launched with returnResult, picking a user ends the screen with that
 * user's nickname and id as its result.
 */
package so.ttq.activites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.imp.ArticleListAdapter;
import so.ttq.adapter.imp.FoodComponentListAdapter;
import so.ttq.adapter.imp.HistorySearchAdapter;
import so.ttq.adapter.imp.UserListAdapter;
import so.ttq.domain.bean.SearchParseBean;
import so.ttq.tv3.search.adapter.SearchCourseAdapter;
import so.ttq.tv3.search.adapter.SearchGoodsAdapter;
import so.ttq.tv3.search.adapter.SearchShareAdapter;
import so.ttq.ui.dlgs.CommunityPostDateFilterDlg;
import so.ttq.ui.includers.CommunityFilterBarIncluder;
import so.ttq.utils.PrivateFileUtils;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.app.activity.AppActivity;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 搜索
 * tag  1 搜索文章，2 搜索食材，3 搜索人 4 搜索糖圈
 */
public class SearchTypeActivity extends AppActivity implements View.OnClickListener, HistorySearchAdapter.DeleteData {

    /**
     * Request code for the publisher picker; onActivityResult matches it before reading the picked
     * member.
     */
    static final int REQUEST_CODE_PUBLISHER = 1;

    /**
     * Result extra keys filled by disposeReturnResult when the screen was opened with returnResult
     * set.
     */
    public static final String RESULT_MEMBERID = "SearchTypeActivity.Result:MemberId";
    public static final String RESULT_NICKNAME = "SearchTypeActivity.Result:NickName";

    /**
     * Request code used by intoResult, so callers can recognise this screen's result.
     */
    public static final int REQUEST_REFRESH = 1633;
    /**
     * Search type from the "tag" extra. Besides the values in the class comment, 5, 6 and 7 get
     * goods, course and video hints. A missing extra gives 0, which sets no hint and makes
     * search() build nothing.
     */
    private int tag;
    /**
     * Current query. It starts as the "key" extra, which may be null, and is replaced by the
     * trimmed box text on every btnSearch.
     */
    private String searchContext;
    private ImageView img_delete;
    private ListView result_list;
    private TextView tv_search;
    private EditText search_content;
    /**
     * Search history, newest first, cut to five entries by btnSearch and stored in the private
     * file "ttqhistoriessearch".
     */
    private List<String> mlist = new ArrayList<String>();

    private SearchParseBean data;
    private HistorySearchAdapter historySearchAdapter;
    private ArticleListAdapter articleListAdapter;
    private FoodComponentListAdapter foodComponentListAdapter;
    private UserListAdapter userListAdapter;
    private SearchShareAdapter searchShareAdapter;
    private ImageView nodata_img;
    private ImageView img_back;
    /**
     * From the "back" extra; it is only handed to the adapters of types 1, 2, 5, 6 and 7.
     */
    private boolean back = false;

    private CommunityFilterBarIncluder mCommunityFilterBarIncluder;
    /**
     * From the "returnResult" extra; only the type 3 user adapter receives it.
     */
    private boolean isReturnResult;

    //过滤的数据
    private long mCommunityFilterMemberId;
    /**
     * Publisher filter. The member id field above holds 0 until the picker returns, and -1 after
     * the choice is cleared, when this nickname is null too.
     */
    private String mCommunityFilterNickname;

    /**
     * Year and month strings from the date dialog, passed unchanged to the type 4 adapter; they
     * are stored even when empty.
     */
    private String mFilterYear;
    private String mFilterMonth;


    /**
     * 创建打开搜索界面的 Intent
     *
     * @param context        上下文
     * @param tag            此次 搜索 的 type : {@link SearchTypeActivity#tag}
     * @param isReturnResult 当需要获取回传的 @[name] 数据时填写true
     * @return 打开搜索界面的 Intent
     */
    public static Intent createIntent(Context context, int tag, boolean isReturnResult) {
        // Sets only "tag" and "returnResult". With no "key" or "back" extra, the box starts empty
        // and back is false.
        Intent intent = new Intent(context, SearchTypeActivity.class);
        intent.putExtra("tag", tag);//tag
        intent.putExtra("returnResult", isReturnResult);//是否是返回从 @界面回来的数据
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All extras are read before setContentView and initView, because initView uses tag and
        // searchContext to fill the box and choose its hint.
        isReturnResult = getIntent().getBooleanExtra("returnResult", false);
        tag = getIntent().getIntExtra("tag", 0);
        back = getIntent().getBooleanExtra("back", false);
        searchContext = getIntent().getStringExtra("key");
        setContentView(R.layout.activity_search_type);

        // The filter bar is wired for every type but shown only for type 4, the only type whose
        // search passes the filters on.
        mCommunityFilterBarIncluder = new CommunityFilterBarIncluder(findViewById(R.id.m_community_root_search_filter_bar));
        //选择发布人
        mCommunityFilterBarIncluder.filter1Click.setOnClickListener(v -> internalShowPublisherChoose());
        //发布日期
        mCommunityFilterBarIncluder.filter2Click.setOnClickListener(v -> internalShowPublishDateChoose());
        if (tag == 4) {
            //筛选条
            mCommunityFilterBarIncluder.show();
        } else {
            mCommunityFilterBarIncluder.gone();
        }

        historySearchAdapter = new HistorySearchAdapter(this, this);

        initView();

        // These listeners come after initView because the fields stay null until it looks up the
        // views.
        img_delete.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        img_back.setOnClickListener(this);

        //键盘搜索
        search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for IME action id 4 or any Enter key event. Enter sends both a down and an
                // up event, so only the down event, or a null event from an IME action, searches.
                // Returning true consumes both.
                if ((actionId == 4)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        ViewUtil.hideSoftInput(SearchTypeActivity.this, v.getWindowToken());
                        btnSearch();
                    }
                    return true;
                }
                return false;
            }

        });

        // Shows the clear icon only while the box has text.
        search_content.addTextChangedListener(watcher);

        // Restores saved history; a null or String result leaves mlist empty.
        Object object = PrivateFileUtils.loadFile(this, "ttqhistoriessearch");
        if (object != null && !(object instanceof String)) {
            mlist.clear();
            mlist.addAll((List<String>) object);
        }

        result_list.setVisibility(View.VISIBLE);


        // Hides the keyboard as soon as the user starts dragging the results.
        result_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == SCROLL_STATE_TOUCH_SCROLL) {
                    ViewUtil.hideSoftInput(SearchTypeActivity.this, result_list.getWindowToken());
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_PUBLISHER == requestCode && RESULT_OK == resultCode) {
            // Result type 2, which is also the default when the extra is missing, means no
            // publisher: the id becomes -1 and the nickname null. Otherwise the id and nickname
            // are copied from the result extras.
            if (2 == data.getIntExtra("AtUserInfoListActivity.Result:ResultType", 2)) {
                //没有选择发布人
                mCommunityFilterMemberId = -1L;
                mCommunityFilterNickname = null;
            } else {
                mCommunityFilterMemberId = data.getLongExtra("AtUserInfoListActivity.Result:MemberId", -1L);
                mCommunityFilterNickname = data.getStringExtra("AtUserInfoListActivity.Result:NickName");
            }
            mCommunityFilterBarIncluder.showFilter1Text(mCommunityFilterNickname, getString(R.string.m_community_search_filter_publisher));
            // A changed filter re-runs the search only if the box holds non-blank text; otherwise
            // it applies on the next search.
            if (canSearchable()) search();
        }
    }

    private void internalShowPublishDateChoose() {
        CommunityPostDateFilterDlg dlg = new CommunityPostDateFilterDlg();
        // Builds the bar label from the pick. Both parts give year+"年"+month+"月", only a month
        // gives month+"月", only a year gives year+"年", and neither passes null along with the
        // default label.
        dlg.setOnYearMonthCallback(result -> {
            mFilterYear = result.year;
            mFilterMonth = result.month;
            String text = null;
            if (!TextUtils.isEmpty(result.year)) text = result.year + "年";
            if (!TextUtils.isEmpty(result.month)) text = (text == null ? "" : text) + result.month + "月";
            mCommunityFilterBarIncluder.showFilter2Text(text, getString(R.string.m_community_search_filter_publish_date));
            if (canSearchable()) search();
        });
        dlg.show(getSupportFragmentManager(), null);
    }

    /**
     * True when the trimmed box text is non-empty; for example, "  " gives false.
     */
    private boolean canSearchable() {
        final String content = search_content.getText().toString().trim();
        return !TextUtils.isEmpty(content);
    }

    private void internalShowPublisherChoose() {
        // Opens the user picker with the current member id and 1 as its third argument; the pick
        // comes back in onActivityResult under REQUEST_CODE_PUBLISHER.
        startActivityForResult(AtUserInfoListActivity.createIntent(this, Config.User.memberID(), 1), REQUEST_CODE_PUBLISHER);
    }


    /**
     * 删除监听
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The delete icon follows the text length. Clearing the box through img_delete also
            // lands here and hides it.
            if (s.length() > 0) {
                img_delete.setVisibility(View.VISIBLE);
            } else {
                img_delete.setVisibility(View.GONE);
            }
        }
    };


    /**
     * 初始化视图
     */
    void initView() {
        img_delete = (ImageView) findViewById(R.id.img_delete);
        nodata_img = (ImageView) findViewById(R.id.nodata_img);
        result_list = (ListView) findViewById(R.id.result_list);
        search_content = (EditText) findViewById(R.id.search_content);
        search_content.setText(searchContext);
        // The cursor moves to the end only when a start text was passed in; searchContext is null
        // without a "key" extra.
        if (null != searchContext) search_content.setSelection(searchContext.length());
        // Hint per type. Types 5 to 7 use literal strings, and any other value sets none.
        if (tag == 1) {
            search_content.setHint(R.string.search_edit_hint_article);
        } else if (tag == 2) {
            search_content.setHint(R.string.search_edit_hint_food);
        } else if (tag == 3) {
            search_content.setHint(R.string.search_edit_hint_use);
        } else if (tag == 4) {
            search_content.setHint(R.string.search_edit_hint_tangquan);
        } else if (tag == 5) {
            search_content.setHint("搜索商品");
        } else if (tag == 6) {
            search_content.setHint("搜索课程");
        } else if (tag == 7) {
            search_content.setHint("搜索视频");
        }
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_search = (TextView) findViewById(R.id.tv_search);
    }


    @Override
    public void onClick(View v) {
        // Back hides the keyboard first and finishes 100 ms later, posted on the clicked view.
        if (v.getId() == R.id.img_back) {
            ViewUtil.hideSoftInput(this, v.getWindowToken());
            v.postDelayed(new Runnable() {

                @Override
                public void run() {
                    SearchTypeActivity.this.finish();
                }
            }, 100);

        } else if (v.getId() == R.id.tv_search) {
            ViewUtil.hideSoftInput(this, v.getWindowToken());
            btnSearch();

        } else if (v.getId() == R.id.img_delete) {
            // Only clears the box, and the watcher then hides this icon. No search runs.
            search_content.setText("");
        }

    }

    @Override
    public void onItemClick(String text) {
        search_content.setText(text);
        search_content.setSelection(text.length());
        searchContext = text;
        btnSearch();
    }

    /**
     * 搜索的按钮的 逻辑
     */
    void btnSearch() {
        // The query is always re-read from the box and trimmed, so text set by callers is searched
        // minus its outer spaces.
        searchContext = search_content.getText().toString().trim();
        if (searchContext.length() > 0) {
            // A matching entry is removed, the query is put first, and the list is cut back to
            // five by dropping index 5. With history a,b,c,d,e, searching c gives c,a,b,d,e.
            // Searching f gives f,a,b,c,d,e, then f,a,b,c,d.
            if (mlist.size() != 0) {
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).equals(searchContext)) {
                        mlist.remove(i);
                    }
                }
                mlist.add(0, searchContext);
                if (mlist.size() > 5) {
                    mlist.remove(5);
                }
                PrivateFileUtils.saveFile(SearchTypeActivity.this, mlist, "ttqhistoriessearch");
            } else {
                mlist.add(searchContext);
                PrivateFileUtils.saveFile(SearchTypeActivity.this, mlist, "ttqhistoriessearch");
            }
            // 获取本地存储的历史记录
            Object object = PrivateFileUtils.loadFile(SearchTypeActivity.this, "ttqhistoriessearch");
            if (object != null && !(object instanceof String)) {
                mlist.clear();
                mlist.addAll((List<String>) object);
            }

        }
        // Runs on every press, even when the query is empty.
        if (historySearchAdapter != null) {
            historySearchAdapter.notifyDataSetChanged();
        }
        // An empty trimmed query only shows a toast; it neither touches the history nor searches.
        if (searchContext.length() == 0) {
            ToastUtils.show("您搜索的内容不能为空");
        } else {
            search();
        }
    }


    /**
     * 按搜索类型执行搜索的 逻辑
     */
    private void search() {
        // Each call builds a new adapter from the current query and replaces the one in that
        // type's field. Type 4 also passes the publisher id and the year and month filters.
        result_list.setVisibility(View.VISIBLE);
        if (tag == 1) {
            articleListAdapter = new ArticleListAdapter(this, result_list, null, 0, searchContext, back, nodata_img);
        } else if (tag == 2) {
            foodComponentListAdapter = new FoodComponentListAdapter(this, result_list, null, 0, searchContext, back, nodata_img);
        } else if (tag == 3) {
            // Type 3 passes isReturnResult and routes a picked user to disposeReturnResult.
            userListAdapter = new UserListAdapter(this, result_list, null, 0, searchContext, nodata_img, isReturnResult);
            userListAdapter.setOnReturnResultCallback(this::disposeReturnResult);
        } else if (tag == 4) {
            searchShareAdapter = new SearchShareAdapter(this, result_list, null, searchContext, nodata_img, mCommunityFilterMemberId, mFilterYear, mFilterMonth, PageCode.COMPANION_SEARCH_PAGE);
        } else if (tag == 5) {
            // Types 5 to 7 keep no reference to the adapter they build. Types 6 and 7 both use the
            // course adapter and set a 2-pixel divider.
            new SearchGoodsAdapter(this, result_list, null, searchContext, back, nodata_img);
        } else if (tag == 6) {
            result_list.setDividerHeight(2);
            new SearchCourseAdapter(this, result_list, null, searchContext, back, nodata_img);
        } else if (tag == 7) {
            result_list.setDividerHeight(2);
            new SearchCourseAdapter(this, result_list, null, searchContext, back, nodata_img);
        }

    }


    /**
     * 处理返回值界面 的点击事件
     *
     * @param memberId 点击的昵称的id
     * @param nickName 点击的昵称
     */
    private void disposeReturnResult(String nickName, long memberId) {
        // Ends the screen with RESULT_OK, the nickname and the member id, for callers that opened
        // it through createIntent with isReturnResult true.
        Intent it = new Intent();
        it.putExtra(RESULT_NICKNAME, nickName);
        it.putExtra(RESULT_MEMBERID, memberId);
        setResult(RESULT_OK, it);
        this.finish();
    }

    @Override
    public void deleteOneData(int pos) {
    }

    /**
     * 跳转至下一个界面，并获取到回传的结果
     *
     * @param mContext      上线文
     * @param tag           搜索类型
     * @param SearchContext 搜索内容
     */
    public static void intoResult(Activity mContext, int tag, String SearchContext) {
        // Starts with a preset query under "key" and REQUEST_REFRESH as the request code; without
        // a "returnResult" extra that flag reads false.
        Intent it = new Intent();
        it.putExtra("tag", tag);
        it.putExtra("key", SearchContext);
        it.setClass(mContext, SearchTypeActivity.class);
        mContext.startActivityForResult(it, SearchTypeActivity.REQUEST_REFRESH);
    }

    /**
     * 跳转至下一个界面
     *
     * @param mContext 上下文
     * @param tag      搜索的类型
     */
    public static void into(Activity mContext, int tag) {
        // Plain start with no result expected; the box starts empty.
        Intent it = new Intent();
        it.putExtra("tag", tag);
        it.setClass(mContext, SearchTypeActivity.class);
        mContext.startActivity(it);
    }

    /**
     * 跳转至下一个界面
     *
     * @param mContext      上下文
     * @param tag           搜索的类型
     * @param SearchContext 搜索的内容
     */
    public static void into(Activity mContext, int tag, String SearchContext) {
        Intent it = new Intent();
        it.putExtra("tag", tag);
        it.putExtra("key", SearchContext);
        it.setClass(mContext, SearchTypeActivity.class);
        mContext.startActivity(it);
    }

    public static void into(Activity mContext, int tag, boolean back) {
        // Sets "back", which reaches the type 1, 2, 5, 6 and 7 adapters, and starts for a result
        // with request code 110.
        Intent it = new Intent();
        it.putExtra("tag", tag);
        it.putExtra("back", back);
        it.setClass(mContext, SearchTypeActivity.class);
        mContext.startActivityForResult(it, 110);
    }

    /**
     * 回传选中的昵称和id
     */
    public interface OnSearchResultCallback {
        void onCallbackResult(String nickName, long memberId);
    }

}

/*
 * A search screen that opens on a panel of category entries. When a non-empty query is submitted,
 * by the search button or the keyboard's send or Enter key, the panel is hidden and a tab strip is
 * bound to a pager of result pages. The pager's adapter is rebuilt on every submission, and the
 * trimmed query is exposed through getSearchContent. Emptying the text field brings the entry
 * panel back. The back button first closes the keyboard, then clears an active query, and only
 * then closes the screen.
 */
package so.ttq.activites;

import android.app.Activity;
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

import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.imp.HistorySearchAdapter;
import so.ttq.tv3.search.activity.SearchRadioActivity;
import so.ttq.tv3.search.activity.SearchViewPageFragment;
import so.ttq.tv3.search.adapter.ShareSearchViewPageAdapter;
import so.ttq.ui.weiget.CustomScrollView;
import so.ttq.utils.PrivateFileUtils;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.app.activity.AppActivity;

/**
 * Also implements the history adapter's delete and item-click callbacks, so a history list can
 * drive searches on this screen.
 */
public class ShareSearchActivity extends AppActivity implements View.OnClickListener, HistorySearchAdapter.DeleteData {
    private LinearLayout search_keyword;
    private TabLayout mSlidingTabLayout;

    private CustomScrollView scrollView;
    private ViewPager mViewPager;
    private ShareSearchViewPageAdapter searchViewPageAdapter;
    private SearchViewPageFragment viewPageFragment;
    private ImageView img_delete;
    private ImageView id_share_detial_img_back;
    private LinearLayout layout_wenzhang;
    private LinearLayout layout_shiwu;
    private LinearLayout layout_classroom;
    private LinearLayout layout_goods;
    private LinearLayout layout_course;


    private EditText edittext_search_context;
    private ImageView btn_search;
    private LinearLayout search_result;
    /**
     * The last submitted query, trimmed. It stays null until the first search or history click, so
     * getSearchContent returns null before then.
     */
    private String SearchContext;
    /**
     * In-memory history list. It starts empty here and is written under the "ttqhistoriessearch"
     * key only by deleteOneData.
     */
    private List<String> mlist = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_search);
        initView();
        edittext_search_context.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A soft-keyboard send action or a hardware Enter key-down both count as submit.
                // The event can be null for IME actions, which is why it is checked first.
                // Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    ViewUtil.hideSoftInput(ShareSearchActivity.this, btn_search.getWindowToken());
                    btnSearch();
                    return true;
                }
                return false;
            }
        });


    }

    void initView() {

        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mSlidingTabLayout = (TabLayout) findViewById(R.id.id_PagerSlidingTabStrip);
        scrollView = (CustomScrollView) findViewById(R.id.id_scrollview_01);

        img_delete = (ImageView) findViewById(R.id.img_delete);
        id_share_detial_img_back = (ImageView) findViewById(R.id.id_share_detial_img_back);

        edittext_search_context = (EditText) findViewById(R.id.edittext_search_context);
        btn_search = (ImageView) findViewById(R.id.btn_search);


        search_result = (LinearLayout) findViewById(R.id.search_result);

        layout_wenzhang = (LinearLayout) findViewById(R.id.layout_wenzhang);
        layout_shiwu = (LinearLayout) findViewById(R.id.layout_shiwu);
        layout_classroom = (LinearLayout) findViewById(R.id.layout_classroom);
        layout_goods = (LinearLayout) findViewById(R.id.layout_goods);
        layout_course = (LinearLayout) findViewById(R.id.layout_course);


        search_keyword = (LinearLayout) findViewById(R.id.search_keyword);//入口列表

        search_keyword = (LinearLayout) findViewById(R.id.search_keyword);


        id_share_detial_img_back.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        // The watcher switches between the entry panel and the results whenever the text becomes
        // empty or non-empty.
        edittext_search_context.addTextChangedListener(watcher);
        layout_wenzhang.setOnClickListener(this);
        layout_shiwu.setOnClickListener(this);
        layout_classroom.setOnClickListener(this);
        layout_goods.setOnClickListener(this);
        layout_course.setOnClickListener(this);

        img_delete.setOnClickListener(this);
    }

    void startSearch() {
        search_result.setVisibility(View.VISIBLE);
        search_keyword.setVisibility(View.GONE);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // recreate result pages.
        mViewPager.setOffscreenPageLimit(5);

        // A new adapter is built on each search so the result pages are recreated for the new
        // query instead of keeping the old results.
        searchViewPageAdapter = new ShareSearchViewPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(searchViewPageAdapter);

        if (mSlidingTabLayout.getSelectedTabPosition() != 0) {
            mViewPager.setCurrentItem(0);
        }
        // setupWithViewPager rebuilds the tabs from the adapter's page titles. The current item is
        // then forced back to the first page.
        mSlidingTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_share_detial_img_back) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow returns true only if the keyboard was actually showing. In
            // that case the press just closes the keyboard.
            boolean isOpen = imm.hideSoftInputFromWindow(edittext_search_context.getWindowToken(), 0);
            if (isOpen) {
                ViewUtil.hideSoftInput(this, btn_search.getWindowToken());
            } else if (edittext_search_context.getText().length() > 0 && search_keyword.getVisibility() == View.GONE) {
                edittext_search_context.setText("");
            } else {
                finish();
            }
        } else if (view.getId() == R.id.btn_search) {
            ViewUtil.hideSoftInput(this, btn_search.getWindowToken());
            btnSearch();
        } else if (view.getId() == R.id.layout_wenzhang) {
            // Each category entry opens a type search screen with its own numeric code and true.
            // The classroom entry opens the radio search screen instead.
            SearchTypeActivity.into(this, 1, true);
        } else if (view.getId() == R.id.layout_shiwu) {
            SearchTypeActivity.into(this, 2, true);
        } else if (view.getId() == R.id.layout_classroom) {
            SearchRadioActivity.into(this, 16, true);
        } else if (view.getId() == R.id.layout_goods) {
            SearchTypeActivity.into(this, 5, true);
        } else if (view.getId() == R.id.layout_course) {
            SearchTypeActivity.into(this, 6, true);
        } else if (view.getId() == R.id.img_delete) {
            edittext_search_context.setText("");
        } else if ((view.getId() == R.id.id_include_identity_01) || (view.getId() == R.id.id_include_identity_02)) {
            Identification.into(this, 2);
        }
    }


    //搜索按钮
    void btnSearch() {
        SearchContext = edittext_search_context.getText().toString().trim();
        if (SearchContext.length() == 0) {
            // Toast text says the search content cannot be empty. Whitespace-only input lands here
            // because the text is trimmed first.
            ToastUtils.show("您搜索的内容不能为空");
        } else {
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
            // Covers both the clear icon and manual deletion. Any change that leaves the field
            // empty restores the entry panel and hides results and the clear icon.
            if (arg0.length() == 0) {
                search_keyword.setVisibility(View.VISIBLE);
                search_result.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
            } else {
                img_delete.setVisibility(View.VISIBLE);
            }
        }

    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Relays the "data" string extra from a child started with request code 110 to this
        // screen's own caller, then closes. That way the whole search flow returns one result.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            Intent data = new Intent();
            data.putExtra("data", intent.getStringExtra("data"));
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void deleteOneData(int pos) {
        // The entry is removed only when pos is below the list size. The list is saved under the
        // key either way.
        if (mlist.size() > pos)
            mlist.remove(pos);
        PrivateFileUtils.saveFile(this, mlist, "ttqhistoriessearch");

    }

    //历史搜索点击事件
    @Override
    public void onItemClick(String arg0) {
        // The clicked text is shown in the field, and btnSearch then re-reads and trims it from
        // there. SearchContext therefore ends up as the field's trimmed value, not the raw
        // argument.
        ViewUtil.hideSoftInput(this, btn_search.getWindowToken());
        SearchContext = arg0;
        setEditText();
        btnSearch();
    }

    void setEditText() {
        // setText also triggers the watcher. For non-empty text the watcher only shows the clear
        // icon, so the panel switch below still decides what is visible.
        edittext_search_context.setText(SearchContext);
        edittext_search_context.setSelection(SearchContext.length());
        search_keyword.setVisibility(View.GONE);
        search_result.setVisibility(View.VISIBLE);
    }

    @Deprecated
    public static void into(Context mContext) {
        // Defaults the request code to 24.
        into(mContext, 24);
    }

    @Deprecated
    public static void into(Context mContext, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, ShareSearchActivity.class);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    /**
     * Plain explicit intent with no extras and no flags, so the caller chooses how to start it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ShareSearchActivity.class);

        return intent;
    }

}

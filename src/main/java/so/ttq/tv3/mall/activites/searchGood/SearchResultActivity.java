/*
 * Shows paginated goods search results for a keyword passed in the launching intent, with a search
 * box to re-run the search, a cart count badge and a back button that hands the typed text back.
 * Each search runs on a ThreadUtil thread through GetGoodsSearchProtocol, and results are posted
 * to the UI thread into mGoodsIndexBeans, which the wrapped IndexRecyclerViewAdapter displays.
 * getNetData restarts at page 1 and replaces the list, while getMoreNetData, driven by the
 * load-more footer, asks for the next page and appends it. The comma-joined search history and the
 * cart count are kept in the MallSpUtils preferences, and the activity listens to those
 * preferences from onCreate until onDestroy to keep the badge current.
 */
package so.ttq.tv3.mall.activites.searchGood;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.loadmore.PtrFrameLayout;
import so.ttq.loadmore.PtrHandler;
import so.ttq.loadmore.loadmore.OnLoadMoreListener;
import so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF;
import so.ttq.manager.WrapContentGridLayoutManager;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.mall.activites.home.GoodsIndexBean;
import so.ttq.tv3.mall.activites.home.adapter.IndexRecyclerViewAdapter;
import so.ttq.tv3.mall.activites.searchGood.protocol.GetGoodsSearchProtocol;
import so.ttq.tv3.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.app.activity.AppActivity;

/**
 * 搜索结果
 */
public class SearchResultActivity extends AppActivity implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Request code passed by into, so the caller can pick this activity's result out in
     * onActivityResult.
     */
    public static final int SRA_RQCODE = 652;

    /**
     * Holds "history_key" (comma-joined search history) and "goods_car_num" (cart count shown on
     * the badge).
     */
    private SharedPreferences sp;
    private PtrClassicFrameLayout ptrClassicFrameLayout;

    private EditText mEditText;
    /**
     * Inner adapter; it is notified after mGoodsIndexBeans changes, while the RecyclerView itself
     * holds the header/footer wrapper mAdapter around it.
     */
    private RecyclerView.Adapter recyclerViewAdapter;
    private RecyclerView.LayoutManager layoutManager;

    // 共用适配器
    private RecyclerAdapterWithHF mAdapter;
    // 展示adapter列表
    private RecyclerView mRecyclerView;

    /**
     * Backing list shared with the adapter; the result callbacks change it only inside
     * runOnUiThread blocks.
     */
    private List<GoodsIndexBean> mGoodsIndexBeans = new ArrayList<>();
    /**
     * Page most recently requested: getNetData resets it to 1, getMoreNetData increments it before
     * a request and decrements it again when the request fails or returns nothing.
     */
    private int page = 1;
    /**
     * Current search term read by the background requests; set from the intent and replaced when
     * the user submits the search box.
     */
    private String KeyWord;
    /**
     * Comma-joined history; searching "c" with history "a,b" stores "a,b,c", so the newest term is
     * last.
     */
    private String mSearchContexts;
    private ImageView imageView_nodata;
    private NotifyCountTextView notify_count;
    private Dialog dialog;

    private int goods_car_num;
    private String type = "0";//1 表示从 IM 进入（列表布局），否则为 0（网格布局）
    /**
     * Only intoIm sets the "isFromIm" extra to true.
     */
    private boolean isFromIm = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Progress dialog shown while a fresh search runs and dismissed when its result arrives.
        dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);

        KeyWord = getIntent().getStringExtra("keyword");
        isFromIm = getIntent().getBooleanExtra("isFromIm", false);
        sp = MallSpUtils.getSp(this);
        sp.registerOnSharedPreferenceChangeListener(this);
        mSearchContexts = sp.getString("history_key", "");
        setContentView(R.layout.activity_mall_search_result);

        findViewById(R.id.id_mall_search_back).setOnClickListener(this);
        findViewById(R.id.id_appbar_car).setOnClickListener(this);
        mEditText = (EditText) findViewById(R.id.id_edittext_01);
        mEditText.setText(KeyWord);
        // Puts the cursor after the keyword; the caller must pass a non-null "keyword" extra
        // because length() is called on it.
        mEditText.setSelection(KeyWord.length());
        //设置数量
        notify_count = (NotifyCountTextView) findViewById(R.id.id_appbar_goodcar_notify_count);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_frame);
        imageView_nodata = (ImageView) findViewById(R.id.id_imageview_nodata);

        // IM callers get a one-column list, all others a two-column grid; type tells the adapter
        // which item layout to use.
        if (isFromIm) {
            layoutManager = new WrapContentLinearLayoutManager(this);
            type = "1";
        } else {
            layoutManager = new WrapContentGridLayoutManager(this, 2);
            type = "0";
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        recyclerViewAdapter = new IndexRecyclerViewAdapter(this, mGoodsIndexBeans, type);
        // 创建适配器
        mAdapter = new RecyclerAdapterWithHF(recyclerViewAdapter);
        // 给recyclerView展示设置适配器
        mRecyclerView.setAdapter(mAdapter);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.swipeRefreshLayout);
        // checkCanDoRefresh always returns false, so pull-to-refresh never starts and only the
        // load-more footer fetches data.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getMoreNetData();
            }
        });
        // The first search runs at once with the keyword from the intent.
        getNetData();
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An editor action id of 4 or an Enter key event counts as a submit; returning
                // true consumes it, even when no search is run.
                if (actionId == 4 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    KeyWord = mEditText.getText().toString().trim();
                    // 软键盘动作可能不带按键事件
                    if ((event == null || event.getAction() == KeyEvent.ACTION_UP) && !KeyWord.equals("")) {
                        if (mSearchContexts != null && !mSearchContexts.equals("")) {
                            String[] ss = mSearchContexts.split(",");
                            int len = mSearchContexts.split(",").length;
                            for (int i = len - 1; i > 0; i--) {
                                if (ss[i].equals(KeyWord)) {
                                    mSearchContexts = (mSearchContexts + ",").replace("," + KeyWord + ",", ",");
                                    mSearchContexts = mSearchContexts.substring(0, mSearchContexts.length() - 1);
                                }
                            }
                        }
                        SharedPreferences.Editor editor = sp.edit();
                        mSearchContexts = mSearchContexts + "," + KeyWord;
                        editor.putString("history_key", mSearchContexts);
                        // commit writes synchronously; the write also fires
                        // onSharedPreferenceChanged, which refreshes the badge.
                        editor.commit();
                        getNetData();
                    }
                    return true;
                }
                return false;
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box closes the screen, returning RESULT_OK with the current text as
                // "content", the same extra the back button sends.
                if (mEditText.getText().toString().trim().equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("content", mEditText.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // Sets the initial cart badge from preferences.
        resume();
    }

    /**
     * Clears the list and resets to page 1 on the UI thread before fetching, so old results vanish
     * at once.
     */
    private void getNetData() {
        imageView_nodata.setVisibility(View.GONE);
        dialog.show();
        mGoodsIndexBeans.clear();
        recyclerViewAdapter.notifyDataSetChanged();
        page = 1;

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // submit runs on the background thread; its boolean picks the success or failure
                // branch, and getData is read only after it succeeds.
                final GetGoodsSearchProtocol getGoodsSearchProtocol = new GetGoodsSearchProtocol(SearchResultActivity.this, KeyWord, page);
                if (getGoodsSearchProtocol.submit()) {
                    // Skips the UI update when the activity is finishing or destroyed, so views of
                    // a closed screen are not touched.
                    if (!SearchResultActivity.this.isDestroyed() && !SearchResultActivity.this.isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                // Replaces rather than appends, so each fresh search shows only
                                // its own first page.
                                mGoodsIndexBeans.clear();
                                mGoodsIndexBeans.addAll((Collection) getGoodsSearchProtocol.getData());
                                recyclerViewAdapter.notifyDataSetChanged();
                                ptrClassicFrameLayout.refreshComplete();
                                // Re-enables load-more after every successful fresh search.
                                ptrClassicFrameLayout.setLoadMoreEnable(true);
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                // An empty first page shows the no-data image and hides the
                                // load-more footer.
                                if (mGoodsIndexBeans.size() == 0) {
                                    imageView_nodata.setVisibility(View.VISIBLE);
                                    ptrClassicFrameLayout.setFootVisibility(false);
                                } else {
                                    ptrClassicFrameLayout.setFootVisibility(true);

                                }
                            }
                        });
                    }
                } else {
                    // On failure the list stays empty, as it was cleared before the request, and
                    // the footer shows its fail state.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            ptrClassicFrameLayout.setShowFail();
                        }
                    });
                }

            }
        });
    }


    /**
     * page is incremented before the request, so after the first page the next call asks for page
     * 2.
     */
    private void getMoreNetData() {
        page++;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetGoodsSearchProtocol getGoodsSearchProtocol = new GetGoodsSearchProtocol(SearchResultActivity.this, KeyWord, page);
                if (getGoodsSearchProtocol.submit()) {

                    if (!SearchResultActivity.this.isDestroyed() && !SearchResultActivity.this.isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-empty page is appended; an empty one ends paging: page is
                                // rolled back, the footer is hidden and loadMoreComplete(false)
                                // reports no more data.
                                if (((List) getGoodsSearchProtocol.getData()).size() > 0) {
                                    mGoodsIndexBeans.addAll((Collection) getGoodsSearchProtocol.getData());
                                    recyclerViewAdapter.notifyDataSetChanged();
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                    ptrClassicFrameLayout.loadMoreComplete(true);
                                } else {
                                    page--;
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                    ptrClassicFrameLayout.setFootVisibility(false);
                                    ptrClassicFrameLayout.loadMoreComplete(false);
                                }
                            }
                        });
                    }
                } else {
                    // Rolling page back makes the next load-more request the same page again.
                    page--;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ptrClassicFrameLayout.setLoadMoreEnable(true);
                            ptrClassicFrameLayout.setShowFail();
                        }
                    });
                }
            }
        });
    }


    /**
     * Started for a result with SRA_RQCODE; the caller gets the "content" extra on back or on
     * clearing the box.
     */
    public static void into(Activity context, String s) {
        Intent intent = new Intent();
        intent.setClass(context, SearchResultActivity.class);
        intent.putExtra("keyword", s);
        context.startActivityForResult(intent, SRA_RQCODE);
    }


    /**
     * Plain startActivity with no result; the "isFromIm" extra selects the list layout.
     */
    public static void intoIm(Activity context, String s) {
        Intent intent = new Intent();
        intent.setClass(context, SearchResultActivity.class);
        intent.putExtra("keyword", s);
        intent.putExtra("isFromIm", true);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Returns the current search text as "content" so the caller can restore its search box.
        if (view.getId() == R.id.id_mall_search_back) {
            Intent intent = new Intent();
            intent.putExtra("content", mEditText.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else if (view.getId() == R.id.id_appbar_car) {
            ShopingCarActivity.into(this);
        }
    }


    /**
     * A missing "goods_car_num" reads as 0; zero hides the badge with INVISIBLE, which keeps its
     * layout space.
     */
    protected void resume() {
        goods_car_num = sp.getInt("goods_car_num", 0);
        if (0 == goods_car_num) {
            notify_count.setVisibility(View.INVISIBLE);
        } else {
            notify_count.setVisibility(View.VISIBLE);
            notify_count.setText(goods_car_num + "");
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any preference change, not only the cart count, re-reads the badge.
        resume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener that onCreate registered, so the preferences no longer call
        // back into a destroyed activity.
        sp.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}

/*
 * Shows goods search results for the keyword passed in the launching Intent. Each page is fetched
 * on a background thread through GetGoodsSearchProtocol, and the result is posted back to the UI
 * thread into a list that the adapter shares. getNetData restarts at page 1 and replaces the list;
 * getMoreNetData, driven by the load-more listener, appends the next page and steps the page
 * counter back when a page fails or comes back empty. Enter or send stores the keyword in a
 * comma-separated history in SharedPreferences and reruns the search. Clearing the field or
 * pressing back returns the text to the caller, and a preference listener keeps the cart badge
 * current until onDestroy unregisters it.
 */
package so.ttq.mall.activites.searchGood;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.loadmore.PtrFrameLayout;
import so.ttq.loadmore.PtrHandler;
import so.ttq.loadmore.loadmore.OnLoadMoreListener;
import so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF;
import so.ttq.mall.activites.home.GoodsIndexBean;
import so.ttq.mall.activites.home.adapter.IndexRecyclerViewAdapter;
import so.ttq.mall.activites.searchGood.protocol.GetGoodsSearchProtocol;
import so.ttq.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.mall.utils.MallSpUtils;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.base.activity.BasisSwipeActivity;

public class SearchResultActivity extends BasisSwipeActivity implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter recyclerViewAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerAdapterWithHF mAdapter;
    private EditText mEditText;
    private ImageView imageView_nodata;
    private Dialog dialog;
    /**
     * page is the last page requested; worker threads read it and change it, and UI callbacks
     * change it too.
     */
    private int page = 1, goods_car_num;
    /**
     * KeyWord is the query every fetch reads, and mSearchContexts holds the in-memory copy of the
     * "history_key" preference string.
     */
    private String KeyWord, mSearchContexts;
    private SharedPreferences sp;
    private NotifyCountTextView notify_count;
    /**
     * Backing list shared with the adapter; it is changed only in UI-thread code, so the adapter
     * is notified on the same thread that changed it.
     */
    private List<GoodsIndexBean> mGoodsIndexBeans = new ArrayList<>();
    /**
     * Request code that into() passes, so the caller can recognise the "content" result set on
     * back or when the field is cleared.
     */
    public final static int SRA_RQCODE = 652;
    /**
     * Item style passed to the adapter: "1" for IM launches, "0" otherwise.
     */
    private String type = "0";
    private boolean isFromIm = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Precondition: the "keyword" extra must be present, because its length is used to put the
        // cursor at the end and a missing extra throws here.
        mEditText.setSelection(KeyWord.length());
        notify_count = (NotifyCountTextView) findViewById(R.id.id_appbar_goodcar_notify_count);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_frame);
        imageView_nodata = (ImageView) findViewById(R.id.id_imageview_nodata);

        // IM launches get a single-column list, and all other launches get a two-column grid.
        if (isFromIm) {
            layoutManager = new LinearLayoutManager(this);
            type = "1";
        } else {
            layoutManager = new GridLayoutManager(this, 2);
            type = "0";
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        recyclerViewAdapter = new IndexRecyclerViewAdapter(this, mGoodsIndexBeans, type);
        mAdapter = new RecyclerAdapterWithHF(recyclerViewAdapter);
        mRecyclerView.setAdapter(mAdapter);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.swipeRefreshLayout);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returning false turns off pull-to-refresh, so the layout is used only for its
                // load-more footer.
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
        getNetData();
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to the IME send action or an Enter key; any other action returns
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyWord = mEditText.getText().toString().trim();
                    // A hardware Enter arrives as both a down and an up event; acting only on
                    // ACTION_UP, or when there is no event, keeps one press from searching twice.
                    if (event == null || 1 == event.getAction()) {
                        if (!KeyWord.equals("")) {
                            // Drop an earlier entry of the same keyword from the comma-separated history
                            if (mSearchContexts != null && !mSearchContexts.equals("")) {
                                String[] mSearchContext = mSearchContexts.split(",");
                                // Index 0 is skipped because stored history always begins with a
                                // comma, which makes element 0 empty. Example: history
                                // ",shoes,hat" and keyword "shoes" gives ",shoes,hat," after the
                                // comma is appended, ",hat," after the replace and ",hat" after
                                // trimming; the append below then makes ",hat,shoes", so the
                                // newest entry is always last.
                                for (int i = mSearchContexts.split(",").length - 1; i > 0; i--) {
                                    if (mSearchContext[i].equals(KeyWord)) {
                                        mSearchContexts = (mSearchContexts + ",").replace("," + KeyWord + ",", ",");
                                        mSearchContexts = mSearchContexts.substring(0, mSearchContexts.length() - 1);
                                    }
                                }
                            }
                            SharedPreferences.Editor et = sp.edit();
                            mSearchContexts = mSearchContexts + "," + KeyWord;
                            et.putString("history_key", mSearchContexts);
                            // commit writes synchronously, and the change also fires
                            // onSharedPreferenceChanged, which only refreshes the badge.
                            et.commit();
                            getNetData();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // The watcher is added after the initial setText, so putting the incoming keyword into the
        // field does not close the screen.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or blank field ends the screen and returns the raw text under
                // "content".
                if (mEditText.getText().toString().trim().equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("content", mEditText.getText().toString());
                    setResult(RESULT_OK, intent);
                    SearchResultActivity.this.finish();
                }
            }
        });
        // Draws the initial cart badge from the stored count.
        resume();
        setIsDoubleClick(false);
    }

    /**
     * Clears the list straight away so old results disappear while the dialog shows. On success
     * the list is replaced, load-more is turned back on, and an empty result shows the no-data
     * image and hides the footer; on failure the dialog is dismissed and the fail state is shown.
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
                // KeyWord and page are read on the worker thread at the moment the request is
                // built.
                final GetGoodsSearchProtocol getGoodsSearchProtocol = new GetGoodsSearchProtocol(SearchResultActivity.this, KeyWord, page);
                if (getGoodsSearchProtocol.submit()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            // Cleared again on the UI thread so that only this response's items
                            // remain, even if the list changed after the first clear.
                            mGoodsIndexBeans.clear();
                            mGoodsIndexBeans.addAll(getGoodsSearchProtocol.getData());
                            recyclerViewAdapter.notifyDataSetChanged();
                            ptrClassicFrameLayout.refreshComplete();
                            ptrClassicFrameLayout.setLoadMoreEnable(true);
                            ptrClassicFrameLayout.loadMoreComplete(true);
                            if (mGoodsIndexBeans.size() == 0) {
                                imageView_nodata.setVisibility(View.VISIBLE);
                                ptrClassicFrameLayout.setFootVisibility(false);
                            } else {
                                ptrClassicFrameLayout.setFootVisibility(true);
                            }
                        }
                    });
                } else {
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
     * page goes up before the request. Example: after the first load page is 1 and load-more asks
     * for page 2; an empty or failed answer puts it back to 1, so the next attempt asks for page 2
     * again.
     */
    private void getMoreNetData() {
        page++;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetGoodsSearchProtocol getGoodsSearchProtocol = new GetGoodsSearchProtocol(SearchResultActivity.this, KeyWord, page);
                if (getGoodsSearchProtocol.submit()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getGoodsSearchProtocol.getData().size() > 0) {
                                mGoodsIndexBeans.addAll(getGoodsSearchProtocol.getData());
                                recyclerViewAdapter.notifyDataSetChanged();
                                ptrClassicFrameLayout.setLoadMoreEnable(true);
                                ptrClassicFrameLayout.loadMoreComplete(true);
                            } else {
                                // An empty page counts as the end of the results: the footer is
                                // hidden and load-more is completed with false.
                                --page;
                                ptrClassicFrameLayout.setFootVisibility(false);
                                ptrClassicFrameLayout.loadMoreComplete(false);
                            }
                        }
                    });
                } else {
                    // Unlike the empty-page case, this decrement runs on the worker thread before
                    // the UI update is posted.
                    --page;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ptrClassicFrameLayout.setShowFail();
                        }
                    });
                }
            }
        });
    }

    /**
     * Starts the screen for a result under SRA_RQCODE; intoIm instead starts it without a result
     * and with isFromIm set, which gives the list layout.
     */
    public static void into(Activity context, String keyword) {
        Intent intent = new Intent();
        intent.setClass(context, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivityForResult(intent, SRA_RQCODE);
    }

    public static void intoIm(Activity context, String keyword) {
        Intent intent = new Intent();
        intent.setClass(context, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("isFromIm", true);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Back returns the current text under "content" with RESULT_OK, the same extra used when
        // the field is cleared.
        switch (v.getId()) {
            case R.id.id_mall_search_back:
                Intent intent = new Intent();
                intent.putExtra("content", mEditText.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.id_appbar_car:
                ShopingCarActivity.into(this);
                break;
            default:
                break;
        }
    }

    /**
     * Reads "goods_car_num"; zero hides the badge with INVISIBLE, which keeps its layout space,
     * and any other value shows the count.
     */
    protected void resume() {
        goods_car_num = sp.getInt("goods_car_num", 0);
        if (goods_car_num == 0) {
            notify_count.setVisibility(View.INVISIBLE);
        } else {
            notify_count.setVisibility(View.VISIBLE);
            notify_count.setText("" + goods_car_num);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        resume();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate so the preferences stop calling back into a
        // destroyed activity.
        sp.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}

/*
 * Shows two paged lists of MyCollectBean on one screen, switched by two tab labels: the collected
 * foods and the user's own foods, the latter filtered by a search keyword. Each list has its own
 * page counter, backing list and header/footer adapter. Each fetches on a ThreadUtil worker and
 * hands the result to showPage on the UI thread. Both lists load their first page in onCreate,
 * later pages come from each frame's load-more callback, and a search restarts only the own-foods
 * list at page 1.
 */
package so.ttq.tv3.foodlib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import so.ttq.analysis.array.MyCollectParser;
import so.ttq.databinding.ActivityFoodlibMyfoodBinding;
import so.ttq.domain.bean.other.MyCollectBean;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.loadmore.PtrFrameLayout;
import so.ttq.loadmore.PtrHandler;
import so.ttq.loadmore.loadmore.OnLoadMoreListener;
import so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF;
import so.ttq.protocol.iprivate.get.GetTypeCollectProtocol;
import so.ttq.tv3.foodlib.adapter.FoodLibFoodColletListAdapter;
import so.ttq.tv3.foodlib.protocol.FoodLibOwnFoodsProtocol;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * 我的食物表: the collected foods (first tab) and the user's own foods (second tab, searchable
 * by name), each loaded page by page.
 */
public class FoodLibMyFoodActivity extends AppActivity implements View.OnClickListener {
    private ActivityFoodlibMyfoodBinding binding;
    /**
     * The backing lists are shared with their adapters, so they are only appended to or cleared,
     * never replaced.
     */
    private final List<MyCollectBean> collectList = new ArrayList<>();
    private final List<MyCollectBean> customizeList = new ArrayList<>();
    private RecyclerAdapterWithHF collectAdapter;
    private RecyclerAdapterWithHF customizeAdapter;
    /**
     * The next page to request; it only advances after a non-empty page arrives.
     */
    private int collectPage = 1;
    private int customizePage = 1;
    private String keyword = "";

    public static void into(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FoodLibMyFoodActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFoodlibMyfoodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("我的食物表");

        collectAdapter = new RecyclerAdapterWithHF(new FoodLibFoodColletListAdapter(this, collectList, 0));
        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        binding.rcv.setAdapter(collectAdapter);
        customizeAdapter = new RecyclerAdapterWithHF(new FoodLibFoodColletListAdapter(this, customizeList, 1));
        binding.rcv1.setLayoutManager(new LinearLayoutManager(this));
        binding.rcv1.setAdapter(customizeAdapter);

        // Pull-to-refresh is turned off in initFrame, so load-more is each list's only way to
        // fetch further pages.
        initFrame(binding.testRecyclerViewFrame, new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getCollectFood();
            }
        });
        initFrame(binding.testRecyclerViewFrame1, new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getCustomizeFood();
            }
        });

        binding.tvCollet.setOnClickListener(this);
        binding.tvCustomize.setOnClickListener(this);
        binding.idEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search or send action, or a hardware Enter on key down
                // only, so one press does not search twice.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    keyword = v.getText().toString().trim();
                    // A search restarts the list: page 1, an emptied list and adapter, then a
                    // fresh request with the new keyword.
                    customizePage = 1;
                    customizeList.clear();
                    customizeAdapter.notifyDataSetChanged();
                    getCustomizeFood();
                    // Returning true consumes the action; any other action falls through to the
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        // The collected tab is shown first, while both lists start loading at once.
        showTab(0);
        getCollectFood();
        getCustomizeFood();
    }

    private void initFrame(PtrClassicFrameLayout frame, OnLoadMoreListener loadMoreListener) {
        frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Never allowing a refresh disables pull-down, so onRefreshBegin is left empty.
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }
        });
        frame.setOnLoadMoreListener(loadMoreListener);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvCollet) {
            showTab(0);
        } else if (v == binding.tvCustomize) {
            showTab(1);
        }
    }

    /**
     * 0 = 收藏, 1 = 自定义; only the custom foods can be searched.
     */
    private void showTab(int tab) {
        binding.tvCollet.setSelected(tab == 0);
        binding.tvCustomize.setSelected(tab == 1);
        binding.testRecyclerViewFrame.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        binding.testRecyclerViewFrame1.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        binding.idLyFoodSearch.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        showHint(tab);
    }

    private void showHint(int tab) {
        // The hint reflects only the list of the given tab, e.g. an empty own-foods list shows its
        // hint even while collected foods exist.
        boolean empty = tab == 0 ? collectList.isEmpty() : customizeList.isEmpty();
        binding.idTextviewHint.setText(tab == 0 ? "收藏食物空空如也" : "自定义食物空空如也");
        binding.idTextviewHint.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private int currentTab() {
        // Reads back the selection that showTab set rather than keeping a separate field.
        return binding.tvCustomize.isSelected() ? 1 : 0;
    }

    private void getCollectFood() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetTypeCollectProtocol protocol = new GetTypeCollectProtocol(FoodLibMyFoodActivity.this, 2L, collectPage);
                final boolean result = protocol.submit();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        // getData is only read when submit succeeded; a failure passes null and
                        // showPage reports it.
                        List<MyCollectBean> beans = result ? (List<MyCollectBean>) protocol.getData() : null;
                        showPage(result, beans, collectList, collectAdapter, binding.testRecyclerViewFrame);
                        // An empty page leaves collectPage unchanged, so the next load-more asks
                        // for the same page again.
                        if (beans != null && !beans.isEmpty()) {
                            collectPage++;
                        }
                    }
                });
            }
        });
    }

    private void getCustomizeFood() {
        // Page and keyword are captured before the worker starts, so the callback can tell whether
        // its answer is still current.
        final int page = customizePage;
        final String key = keyword;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<MyCollectBean> beans = null;
                boolean result = false;
                try {
                    AppDataParcel parcel = (AppDataParcel) new FoodLibOwnFoodsProtocol(page, key).submit();
                    // If the parcel succeeded but parsing throws, ok stays true with a null list,
                    // which showPage treats as an empty page; if submit itself throws, ok stays
                    // false.
                    result = parcel.isSucceed();
                    if (result && !TextUtils.isEmpty(parcel.getDataString())) {
                        beans = new MyCollectParser().parse(new JSONArray(parcel.getDataString()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean ok = result;
                final List<MyCollectBean> list = beans;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // a newer search has started meanwhile, or this page was already shown
                        if (isFinishing() || !key.equals(keyword) || page != customizePage) {
                            // E.g. a search for a new keyword while page 3 of the old one is
                            // loading resets customizePage to 1, so the late page 3 is dropped
                            // here.
                            return;
                        }
                        showPage(ok, list, customizeList, customizeAdapter, binding.testRecyclerViewFrame1);
                        if (list != null && !list.isEmpty()) {
                            customizePage++;
                        }
                    }
                });
            }
        });
    }

    private void showPage(boolean result, List<MyCollectBean> beans, List<MyCollectBean> target,
                          RecyclerAdapterWithHF adapter, PtrClassicFrameLayout frame) {
        frame.setLoadMoreEnable(true);
        if (!result) {
            // A failed request shows the frame's failure state and leaves both the list and the
            // hint unchanged.
            frame.setShowFail();
            return;
        }
        if (beans != null && !beans.isEmpty()) {
            target.addAll(beans);
            adapter.notifyDataSetChanged();
            // loadMoreComplete gets true after a page with items and false after an empty one.
            frame.loadMoreComplete(true);
        } else {
            frame.loadMoreComplete(false);
        }
        // The hint is refreshed for the visible tab, which need not be the list just loaded.
        showHint(currentTab());
    }
}

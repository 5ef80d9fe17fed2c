/*
 * Searches hospitals by keyword and shows the results in a paged list with load-more only.
 * `search` starts a new query by bumping `searchId`, clearing the list and resetting `page`.
 * `getSearch` fetches the next page on a worker thread and posts the result to the UI thread.
 * Callbacks whose captured id no longer matches `searchId` are dropped, so a late reply from an
 * older query cannot add rows or change `page` for the current one.
 */
package so.ttq.tv3.appointment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.loadmore.PtrFrameLayout;
import so.ttq.loadmore.PtrHandler;
import so.ttq.loadmore.loadmore.OnLoadMoreListener;
import so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF;
import so.ttq.tv3.appointment.adapter.AppointmentHospitalAdapter;
import so.ttq.tv3.appointment.protocol.HospitalInfoBean;
import so.ttq.tv3.appointment.protocol.SADSearchProtocol;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.ui.layout.WrapContentLinearLayoutManager;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

/**
 * 搜索医院
 */
public class AppointmentHospitalSearchActivity extends AppActivity implements View.OnClickListener {

    private ImageView img_back;
    private EditText ed_context;
    private ImageView btn_search;

    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Shared with `AppointmentHospitalAdapter`, and only changed on the UI thread before
     * `notifyDataSetChanged`.
     */
    private List<HospitalInfoBean> hospitalInfoBeanList = new ArrayList<HospitalInfoBean>();
    private RecyclerView.Adapter hospitalAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerAdapterWithHF mAdapter;

    public static void into(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, AppointmentHospitalSearchActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_hospital_search);
        img_back = (ImageView) findViewById(R.id.id_share_detial_img_back);
        img_back.setOnClickListener(this);
        ed_context = (EditText) findViewById(R.id.edittext_search_context);
        btn_search = (ImageView) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#f2f2f2")));
        hospitalAdapter = new AppointmentHospitalAdapter(this, hospitalInfoBeanList);
        mAdapter = new RecyclerAdapterWithHF(hospitalAdapter);
        mRecyclerView.setAdapter(mAdapter);

        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_recycler_view_frame);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Always returns false, so pull-to-refresh never starts and only load-more fetches
                // further pages.
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getSearch();
            }
        });

        ed_context.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Triggers on the IME send action or an Enter key-down; `event` may be null for
                // IME actions, so it is checked first.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_share_detial_img_back) {
            finish();
        } else if (v.getId() == R.id.btn_search) {
            search();
        }
    }

    private String keyword;
    /**
     * Generation counter for searches; `volatile` because the worker thread reads it when clearing
     * `isLoad`.
     */
    private volatile int searchId;

    private void search() {
        // Bumping the id first makes in-flight callbacks of the previous query ignore their
        // results.
        searchId++;
        // Resetting `isLoad` lets the new query start even if an older request is still running.
        isLoad = false;
        hospitalInfoBeanList.clear();
        hospitalAdapter.notifyDataSetChanged();
        keyword = ed_context.getText().toString();
        // An empty keyword only clears the list and does not send a request.
        if (!TextUtils.isEmpty(keyword)) {
            page = 0;
            getSearch();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates, so key handling is the same as in the base activity.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Last requested page, starting at 1 for a new query; a page that fails or returns nothing is
     * rolled back.
     */
    private int page = 0;
    private boolean isLoad = false;

    private void getSearch() {
        // Stops a second load-more while one request is pending for the current query.
        if (isLoad)
            return;
        isLoad = true;
        // `page` is bumped before the request: the first search sends page 1, and if page 2 then
        // comes back empty, `page` drops back to 1.
        page++;
        // Keyword, page and search id are copied so the worker uses the values from this call even
        // if `search` runs meanwhile.
        final int id = searchId;
        final String kw = keyword;
        final int p = page;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SADSearchProtocol getJYHServiceListProtocol = new SADSearchProtocol(-1L, kw, p);
                try {
                    final AppDataParcel parcel = (AppDataParcel) getJYHServiceListProtocol.submit();
                    if (parcel.isSucceed()) {
                        final List<HospitalInfoBean> hospitalInfoBeans = (List<HospitalInfoBean>) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<HospitalInfoBean>>() {
                        }.getType());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Results from a superseded search are discarded here and touch
                                // neither the list nor `page`.
                                if (id != searchId) return;
                                if (hospitalInfoBeans != null) {
                                    hospitalInfoBeanList.addAll(hospitalInfoBeans);
                                }
                                hospitalAdapter.notifyDataSetChanged();
                                ptrClassicFrameLayout.setLoadMoreEnable(true);
                                if (hospitalInfoBeans != null && hospitalInfoBeans.size() > 0) {
                                    // Five or more items are taken to mean another page may exist;
                                    // for example, 5 results keep load-more active, while 3
                                    // results end it.
                                    if (hospitalInfoBeans.size() >= 5) {
                                        ptrClassicFrameLayout.loadMoreComplete(true);
                                    } else {
                                        ptrClassicFrameLayout.loadMoreComplete(false);
                                    }
                                } else {
                                    // An empty page is rolled back, so the next load-more asks for
                                    // the same page number again.
                                    page--;
                                    ptrClassicFrameLayout.loadMoreComplete(false);
                                }
                            }
                        });
                    } else {
                        onSearchFailed(id);
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    onSearchFailed(id);
                }
                // The flag is cleared on the worker thread for the current search, on success and
                // after an exception alike. This can happen before the posted UI update has run.
                if (id == searchId) isLoad = false;
            }
        });
    }

    /**
     * On failure the page is rolled back and load-more stays enabled with
     * `loadMoreComplete(true)`, so the user can retry the same page.
     */
    private void onSearchFailed(final int id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (id != searchId) return;
                page--;
                ptrClassicFrameLayout.setLoadMoreEnable(true);
                ptrClassicFrameLayout.loadMoreComplete(true);
            }
        });
    }
}

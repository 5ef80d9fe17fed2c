/*
 * Shows the user's consultation orders as a paged list that grows only through load-more, with
 * pull-to-refresh disabled. getData fetches the next page on a worker thread, appends the parsed
 * items to myConsultBeanList on the UI thread and tells the load-more footer whether more may
 * follow. isLoad ignores new requests while one is running, and page is stepped back whenever a
 * page comes back empty or fails, so the same page number is asked for again.
 */
package so.ttq.tv3.consult.acitvity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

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
import so.ttq.tv3.consult.adapter.MyConsultAdapter;
import so.ttq.tv3.consult.protocol.ConsultOrderListProtocol;
import so.ttq.tv3.consult.protocol.MyConsultBean;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.ui.layout.WrapContentLinearLayoutManager;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 我的咨询列表
 */

public class MyConsultActivity extends AppActivity {

    private RecyclerView mRecyclerView;
    private List<MyConsultBean> myConsultBeanList = new ArrayList<>();
    private RecyclerView.Adapter consultAdapter;

    /**
     * Wraps consultAdapter to add header and footer rows for load-more; getData notifies this
     * wrapper, not the inner adapter.
     */
    private RecyclerAdapterWithHF mAdapter;
    private PtrClassicFrameLayout ptrClassicFrameLayout;

    public static void into(Context context) {
        context.startActivity(createIntoIntent(context));
    }

    public static Intent createIntoIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyConsultActivity.class);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consult);
        ActionBarUtils.initToolbarAndSetTitleText(this, "我的咨询");

        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_classic_frame_layout);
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
                getData();
            }
        });


        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1, 10, Color.parseColor("#f2f2f2")));

        consultAdapter = new MyConsultAdapter(this, myConsultBeanList);
        mAdapter = new RecyclerAdapterWithHF(consultAdapter);
        mRecyclerView.setAdapter(mAdapter);

        getData();
    }

    /**
     * Number of the last page requested. It starts at 0, so the first getData asks for page 1.
     */
    private int page;
    private boolean isLoad = false;

    /**
     * Increments page before the request so the protocol gets the next page number. A page of 5 or
     * more items keeps load-more going, while fewer items end it. An empty or null page also steps
     * page back. Example: page 3 with 3 items stops loading with page still 3; page 3 with none
     * drops page back to 2.
     */
    private void getData() {
        if (isLoad) {
            return;
        }
        isLoad = true;
        page++;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ConsultOrderListProtocol protocol = new ConsultOrderListProtocol(page);
                try {
                    AppDataParcel parcel = (AppDataParcel) protocol.submit();
                    if (parcel.isSucceed()) {

                        final List<MyConsultBean> list = GsonSupport.IMPL.parseJson(parcel.getDataJSONObject().optString("list"),
                                new TypeToken<List<MyConsultBean>>() {
                                }.getType());

                        if (isFinishing()) {
                            return;
                        }
                        if (isDestroyed()) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (list != null) {
                                    myConsultBeanList.addAll(list);
                                }
                                mAdapter.notifyDataSetChanged();
                                ptrClassicFrameLayout.setLoadMoreEnable(true);
                                if (list != null && list.size() > 0) {
                                    if (list.size() >= 5) {
                                        ptrClassicFrameLayout.loadMoreComplete(true);
                                    } else {
                                        ptrClassicFrameLayout.loadMoreComplete(false);
                                    }
                                } else {
                                    page--;
                                    ptrClassicFrameLayout.loadMoreComplete(false);
                                }
                            }
                        });
                    } else {
                        loadFailed();
                    }
                    // Cleared only once the request and parsing are done, so a load-more fired in
                    // between is ignored by the check at the top. The early returns for a
                    // finishing or destroyed screen leave it set.
                    isLoad = false;
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    loadFailed();
                    isLoad = false;
                }
            }
        });
    }

    /** A failed page: page steps back, and the list offers to load again. */
    private void loadFailed() {
        // Runs on the worker thread, so page changes there, while the footer update is posted to
        // the UI thread.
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

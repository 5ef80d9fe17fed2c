/*
 * Lists the user's course purchases one page at a time. onCreate wires the list and requests the
 * first page; later pages come only from the load-more callback, because pull-to-refresh is
 * refused. getCoursePayHistory increments page, then fetches and parses that page on a worker
 * thread. The rows are appended on the UI thread to the same list the adapter was given. An empty
 * or failed reply decrements page again, and once page is back at 0 the no-data image replaces the
 * list.
 */
package so.ttq.tv3.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.loadmore.PtrFrameLayout;
import so.ttq.loadmore.PtrHandler;
import so.ttq.loadmore.loadmore.OnLoadMoreListener;
import so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.course.adapter.CourseBuyHistoryAdapter;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.tv3.course.bean.CourseBuyHistoryBean;
import so.ttq.tv3.course.protocol.GetCoursePayHistoryProtocol;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 课程购买记录
 */
public class CourseBuyHistoryActivity extends AppActivity {
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private RecyclerView recyclerview_course_buy;
    private RecyclerAdapterWithHF mAdapter;
    private RecyclerView.Adapter buyHistoryAdapter;
    private List<CourseBuyHistoryBean> buyHistoryBeanList = new ArrayList<>();
    /**
     * Number of the last page loaded successfully, or 0 before any data. It goes up before each
     * request and back down after an empty or failed reply.
     */
    private int page = 0;
    private ImageView img_no_data;

    public static void into(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseBuyHistoryActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_buy_history);
        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, "购买记录");
        init();
        getCoursePayHistory();
    }

    private void init() {
        img_no_data = (ImageView) this.findViewById(R.id.id_img_no_data);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_recycler_view_frame);


        // checkCanDoRefresh always returns false, so pull-to-refresh never starts and the empty
        // onRefreshBegin is never reached.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

        });


        recyclerview_course_buy = (RecyclerView) this.findViewById(R.id.recyclerview_course_buy);
        recyclerview_course_buy.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerview_course_buy.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#f2f2f2")));

        // Built on the same list instance that getCoursePayHistory appends to before calling
        // notifyDataSetChanged on this inner adapter.
        buyHistoryAdapter = new CourseBuyHistoryAdapter(this, buyHistoryBeanList);

        mAdapter = new RecyclerAdapterWithHF(buyHistoryAdapter);
        recyclerview_course_buy.setAdapter(mAdapter);
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getCoursePayHistory();
            }
        });
    }

    /**
     * page is incremented before the request, so the first call loads page 1. If page 3 comes back
     * empty, page drops back to 2 and the next load-more asks for page 3 again.
     */
    private void getCoursePayHistory() {
        page++;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetCoursePayHistoryProtocol mGetCoursePayHistoryProtocol=new GetCoursePayHistoryProtocol(page);
                try {
                    AppDataParcel mAppDataParcel= (AppDataParcel) mGetCoursePayHistoryProtocol.submit();
                    // A missing "list" key throws JSONException, which the catch turns into
                    // loadFailed, just like a non-success reply.
                    if(mAppDataParcel.isSucceed()){
                        JSONObject mJSONObject=new JSONObject(mAppDataParcel.getDataString());
                        String jsonStr=mJSONObject.getString("list");

                        final List<CourseBuyHistoryBean> buyHistoryBeans = (List<CourseBuyHistoryBean>) GsonSupport.IMPL.parseJson(jsonStr, new TypeToken<List<CourseBuyHistoryBean>>() {
                        }.getType());
                        CourseBuyHistoryActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty list marks the end of data: load-more finishes
                                // with false. On the first page, where page falls back to 0, the
                                // no-data image replaces the list.
                                if(buyHistoryBeans != null && buyHistoryBeans.size() > 0) {
                                    buyHistoryBeanList.addAll(buyHistoryBeans);
                                    buyHistoryAdapter.notifyDataSetChanged();
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                    ptrClassicFrameLayout.loadMoreComplete(true);
                                }else{
                                    page--;
                                    if(page==0){
                                        img_no_data.setVisibility(View.VISIBLE);
                                        ptrClassicFrameLayout.setVisibility(View.GONE);
                                    }
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                    ptrClassicFrameLayout.loadMoreComplete(false);

                                }
                            }
                        });

                    }else{
                        loadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadFailed();
                }
            }
        });
    }

    /**
     * A failed reply undoes the increment as an empty page does. A failure on the first page also
     * shows the no-data image.
     */
    private void loadFailed() {
        // Decremented on the worker thread before the UI update is posted, so the posted check
        // sees the reduced value; a failed first page goes from 1 to 0.
        page--;
        CourseBuyHistoryActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(page==0){
                    img_no_data.setVisibility(View.VISIBLE);
                    ptrClassicFrameLayout.setVisibility(View.GONE);
                }
                ptrClassicFrameLayout.setLoadMoreEnable(true);
                ptrClassicFrameLayout.setShowFail();
            }
        });
    }

}

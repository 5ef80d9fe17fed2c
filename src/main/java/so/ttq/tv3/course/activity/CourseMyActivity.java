/*
 * Shows the user's course list in a RecyclerView, filled page by page from
 * GetCourseListByCategoryProtocol on a background thread. A swipe refresh resets page to 0 and
 * refetches from the start, while the ptr frame's load-more listener fetches the next page; both
 * go through getCourseListByCategory. Each fetch bumps requestId, and the UI-thread callbacks drop
 * any response whose id is no longer current, so only the newest request updates page, the shared
 * list and the loading indicators.
 */
package so.ttq.tv3.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import so.ttq.tv3.course.adapter.CourseMyAdapter;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.tv3.course.bean.CourseListByCategorBean;
import so.ttq.tv3.course.protocol.GetCourseListByCategoryProtocol;
import so.ttq.ui.layout.BaseSwipeRefreshLaout;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 我的课程
 */

public class CourseMyActivity extends AppActivity {


    private RecyclerView mRecyclerView;
    private RecyclerAdapterWithHF mAdapter;
    public BaseSwipeRefreshLaout newShare_RefreshLayout;
    private RecyclerView.Adapter courseMyAdapter;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Last page requested; 0 marks the next fetch as a reload that clears the list. It is
     * incremented before each request and decremented when a request fails or returns nothing.
     */
    private int page = 0;
    /**
     * Id of the newest fetch; responses carrying an older id are ignored.
     */
    private int requestId = 0;
    /**
     * The same list instance is handed to CourseMyAdapter, so clearing or appending here changes
     * the rows shown once notifyDataSetChanged runs.
     */
    private List<CourseListByCategorBean> courseListByCategorBeans = new ArrayList<>();

    public static void into(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseMyActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_my);
        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, "我的课程");


        newShare_RefreshLayout = (BaseSwipeRefreshLaout) findViewById(R.id.id_refreshlayout_02);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_recycler_view_frame);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returning false refuses pull-to-refresh on this frame, so refreshing goes
                // through the swipe layout's listener and the frame serves load-more.
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1, 1, Color.parseColor("#eeeeee")));

        courseMyAdapter = new CourseMyAdapter(courseListByCategorBeans);
        // mRecyclerView shows the wrapper, but item changes are announced on courseMyAdapter, the
        // inner adapter that holds the list.
        mAdapter = new RecyclerAdapterWithHF(courseMyAdapter);
        mRecyclerView.setAdapter(mAdapter);
        newShare_RefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getCourseListByCategory();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getCourseListByCategory();
            }
        });
        // Called after both listeners are registered, so whatever refresh it starts finds them in
        // place.
        newShare_RefreshLayout.refresh();


    }

    /**
     * 获取 课程 列表方
     */

    private void getCourseListByCategory() {
        // A reload drops the old rows before the request, so they don't mix with the new page 1.
        if (page == 0) {    //重新刷新
            courseListByCategorBeans.clear();
            courseMyAdapter.notifyDataSetChanged();
        }
        page++;
        // Page and request id are captured before the thread starts, because another refresh or
        // load-more can change both fields before the response arrives.
        final int currentPage = page;
        final int currentRequest = ++requestId;
        // Load-more stays off while this request runs, so a second load for the same page can't
        // start; the success and failure paths switch it back on.
        ptrClassicFrameLayout.setLoadMoreEnable(false);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                //课程列表请求
                GetCourseListByCategoryProtocol protocol = new GetCourseListByCategoryProtocol("0", currentPage);

                try {
                    AppDataParcel appDataParcel = (AppDataParcel) protocol.submit();
                    if (appDataParcel.isSucceed()) {
                        JSONObject jsonObject = new JSONObject(appDataParcel.getDataString());
                        // If the "list" key is absent, this throws, and the catch below handles it
                        // as a failure.
                        String list = jsonObject.getString("list");

                        // A null result from the parser is handled below like an empty page.
                        List<CourseListByCategorBean> categorBeans = (List<CourseListByCategorBean>) GsonSupport.IMPL.parseJson(list, new TypeToken<List<CourseListByCategorBean>>() {
                        }.getType());

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: a load-more with id 3 is in flight when the user
                                // refreshes, making page 1 and requestId 4; when response 3
                                // arrives, 3 != 4, so it is discarded.
                                if (currentRequest != requestId) {
                                    return;
                                }
                                if (categorBeans != null) {
                                    courseListByCategorBeans.addAll(categorBeans);
                                }
                                courseMyAdapter.notifyDataSetChanged();
                                ptrClassicFrameLayout.setLoadMoreEnable(true);
                                if (categorBeans != null && categorBeans.size() > 0) {

                                    // Five or more rows count as a full page that more may follow:
                                    // 5 rows gives loadMoreComplete(true), 3 rows gives false.
                                    if (categorBeans.size() >= 5) {
                                        ptrClassicFrameLayout.loadMoreComplete(true);
                                    } else {
                                        ptrClassicFrameLayout.loadMoreComplete(false);
                                    }
                                } else {
                                    // An empty page undoes the increment, so the next load-more
                                    // asks for the same page again; an empty page 3 sets page back
                                    // to 2.
                                    page--;
                                    ptrClassicFrameLayout.loadMoreComplete(false);
                                }
                                newShare_RefreshLayout.setRefreshing(false);
                            }
                        });
                    } else {
                        loadFailed(currentRequest);
                    }

                } catch (Exception e) {
                    // Any exception from the request, the JSON parsing or the Gson cast is
                    // reported the same way as a failed response.
                    e.printStackTrace();
                    loadFailed(currentRequest);
                }

            }
        });

    }

    /**
     * Rolls the page back and shows the load-more failure, unless a newer request has started.
     */
    private void loadFailed(final int currentRequest) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (currentRequest != requestId) {
                    return;
                }
                // Undoing the increment lets the next load-more retry the failed page; after a
                // failed refresh, page goes from 1 back to 0, so the next fetch clears the list
                // and reloads.
                page--;
                ptrClassicFrameLayout.setLoadMoreEnable(true);
                ptrClassicFrameLayout.setShowFail();
                newShare_RefreshLayout.setRefreshing(false);
            }
        });
    }

}

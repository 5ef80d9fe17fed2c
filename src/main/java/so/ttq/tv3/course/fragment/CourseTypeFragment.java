/*
 * Shows one category's courses in a RecyclerView, fetching pages on a worker thread and applying
 * each result on the UI thread. The first load waits until the view exists and the fragment has
 * been reported visible, then runs once. A swipe refresh sets page to 0, which empties the list
 * before asking for page 1; load-more asks for the next page. Each request takes a new requestId,
 * and a reply is applied only if its id is still the latest, so an older reply arriving after a
 * refresh is dropped.
 */
package so.ttq.tv3.course.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import so.ttq.tv3.course.adapter.CourseAdapter;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.tv3.course.bean.CourseListByCategorBean;
import so.ttq.tv3.course.protocol.GetCourseListByCategoryProtocol;
import so.ttq.ui.layout.BaseSwipeRefreshLaout;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * @描述: 课程类型Fragment
 */

public class CourseTypeFragment extends AppFragment {


    /**
     * Read from the "category_id" argument in onCreateView and sent with every page request.
     */
    private String category_id;
    public BaseSwipeRefreshLaout newShare_RefreshLayout;

    private PtrClassicFrameLayout ptrClassicFrameLayout;

    private RecyclerView recyclerView;
    private RecyclerAdapterWithHF mAdapter;
    private RecyclerView.Adapter courseAdapter;


    /**
     * 初始化参数
     */
    private int page = 0;
    /**
     * Counts started requests; each callback compares the id it captured with this value to decide
     * whether it is still current.
     */
    private int requestId = 0;

    /**
     * Both this and isVisiable must be true for isCanLoadData to start the first load, and it
     * clears both afterwards.
     */
    private boolean isInitView = false;
    private boolean isVisiable = false;

    /**
     * The courses on screen: handed to CourseAdapter in init, cleared when page is 0, and appended
     * to after each accepted response.
     */
    private List<CourseListByCategorBean> courseListByCategorBeans = new ArrayList<>();


    public CourseTypeFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_type, null);
        // Needs an arguments bundle; if getArguments() returns null this line throws.
        category_id = getArguments().getString("category_id");
        init(view);
        // With page at 0, the first getCourseListByCategory call clears the list and requests page
        // 1.
        page = 0;
        isInitView = true;
        // isInitView is set first, so a visible hint that came before the view existed now starts
        // the load.
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a becoming-visible hint counts; a hiding hint leaves both flags as they are.
        if (isVisibleToUser) {
            isVisiable = true;
            isCanLoadData();
        }
    }

    /**
     * Starts the first load once both flags are set, whichever of onCreateView or
     * setUserVisibleHint comes second; clearing both means later visible hints do not reload.
     */
    private void isCanLoadData() {
        if (!isInitView || !isVisiable) {
            return;
        } else {
            getCourseListByCategory();
            isVisiable = false;
            isInitView = false;
        }
    }


    private void init(View view) {
        newShare_RefreshLayout = (BaseSwipeRefreshLaout) view.findViewById(R.id.id_refreshlayout_02);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.test_recycler_view_frame);


        // Returning false from checkCanDoRefresh keeps this frame from starting its own pull
        // refresh; refreshing goes through newShare_RefreshLayout instead.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {


            }

        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_course);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        // Built over courseListByCategorBeans, which getCourseListByCategory later clears and
        // fills before calling notifyDataSetChanged on this adapter.
        courseAdapter = new CourseAdapter(getActivity(), courseListByCategorBeans);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, Color.parseColor("#eeeeee")));

        // The RecyclerView gets this wrapper, while this class sends its change notifications to
        // courseAdapter.
        mAdapter = new RecyclerAdapterWithHF(courseAdapter);
        recyclerView.setAdapter(mAdapter);

        newShare_RefreshLayout.setRefreshing(false);

        newShare_RefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page at 0, the next request clears the list and starts again from page 1.
                page = 0;
                /**
                 * 刷新数据加载页面
                 */
                getCourseListByCategory();
            }
        });
        // Load-more leaves page alone, so it requests page + 1.
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                /**
                 * 刷新数据加载页面
                 */
                getCourseListByCategory();
            }
        });
    }

    /**
     * page is incremented before sending, so with page at 2 this asks for page 3; with page at 0
     * the list is emptied first and page 1 is requested.
     */
    private void getCourseListByCategory() {
        if (page == 0) {
            courseListByCategorBeans.clear();
            courseAdapter.notifyDataSetChanged();
        }
        page++;

        // Load-more stays off until a current callback turns it back on, so it cannot fire a
        // second request meanwhile.
        ptrClassicFrameLayout.setLoadMoreEnable(false);
        // Copies for the worker thread: requestPage fixes the page sent, and incrementing
        // requestId makes any request still in flight stale.
        final int requestPage = page;
        final int currentRequest = ++requestId;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetCourseListByCategoryProtocol protocol = new GetCourseListByCategoryProtocol(category_id, requestPage);

                try {
                    // Any exception thrown here or while parsing below is handled by the catch at
                    // the end.
                    final AppDataParcel parcel = (AppDataParcel) protocol.submit();
                    if (parcel.isSucceed()) {


                        //得到列表
                        JSONObject result = new JSONObject(parcel.getDataString());
                        // The data string must be a JSON object with a "list" field, whose text
                        // Gson parses into beans; a missing field throws and is handled as a
                        // failure.
                        final List<CourseListByCategorBean> categorBeans = (List<CourseListByCategorBean>) GsonSupport.IMPL.parseJson(result.getString("list"), new TypeToken<List<CourseListByCategorBean>>() {
                        }.getType());
                        // If the fragment is no longer attached to an activity, the parsed page is
                        // dropped.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // A newer request started after this one, so this reply is
                                    // ignored and the newer callback updates the UI.
                                    if (currentRequest != requestId) {
                                        return;
                                    }
                                    //得到数据
                                    if (categorBeans != null) {
                                        courseListByCategorBeans.addAll(categorBeans);
                                    }
                                    courseAdapter.notifyDataSetChanged();


                                    //关闭刷新
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                    // Five or more items give loadMoreComplete(true), one to four
                                    // give false, and null or empty rolls page back; e.g. an empty
                                    // page 3 sets page to 2, so the next load-more asks for page 3
                                    // again.
                                    if (categorBeans != null && categorBeans.size() > 0) {
                                        if (categorBeans.size() >= 5) {

                                            ptrClassicFrameLayout.loadMoreComplete(true);

                                        } else {
                                            ptrClassicFrameLayout.loadMoreComplete(false);
                                        }
                                    } else {
                                        page--;
                                        ptrClassicFrameLayout.loadMoreComplete(false);
                                    }

                                    // Stops the swipe spinner for every accepted reply, whichever
                                    // gesture started it.
                                    newShare_RefreshLayout.setRefreshing(false);
                                }
                            });
                        }
                    } else {
                        loadFailed(currentRequest);
                    }
                } catch (Exception e) {
                    // On an exception the stack trace is printed and, as for a failed response,
                    // page is rolled back and load-more is turned back on.
                    e.printStackTrace();
                    loadFailed(currentRequest);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a new first load needs a fresh visible hint as well as a new view.
        isVisiable = false;
    }

    /**
     * On a failed response, page is rolled back so a retry requests the same page again, unless a
     * newer request has started or the fragment is detached.
     */
    private void loadFailed(final int currentRequest) {
        // Called from the worker thread, so the UI changes are posted to the activity's UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (currentRequest != requestId) {
                        return;
                    }
                    // E.g. a failed request for page 2 leaves page at 1, so the next load-more
                    // asks for page 2 again.
                    page--;
                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                    ptrClassicFrameLayout.setShowFail();
                    newShare_RefreshLayout.setRefreshing(false);
                }
            });
        }
    }
}

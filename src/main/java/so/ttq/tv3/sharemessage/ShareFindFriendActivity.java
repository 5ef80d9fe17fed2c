/*
 * Shows a list of recommended friends with swipe-to-refresh and a load-more footer. Both gestures
 * call getRecommendFriend, which uses the isload flag so that only one request runs at a time, and
 * a page counter to decide whether to replace or extend the list. The request runs on a ThreadUtil
 * worker; its results and state resets are applied on the UI thread via runOnUiThread. The
 * pull-down of the PtrClassicFrameLayout is switched off, so that layout serves only the load-more
 * footer. A menu item opens a WebH5Activity page.
 */
package so.ttq.tv3.sharemessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.sharemessage.bean.RecommendFriendBean;
import so.ttq.tv3.sharemessage.protocol.GetRecommendFriendProtocol;
import so.ttq.ui.layout.BaseSwipeRefreshLaout;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 发现好友功能
 */
public class ShareFindFriendActivity extends AppActivity {
    /**
     * Pull-to-refresh is turned off in onCreate; this layout only drives the load-more footer.
     */
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter messageFriendAdapter;
    public BaseSwipeRefreshLaout newShare_RefreshLayout;
    /**
     * Backing list shared with ShareMessageFriendAdapter; it is cleared and extended only on the
     * UI thread, followed by notifyDataSetChanged.
     */
    private List<RecommendFriendBean> recommendFriendBeanList  = new ArrayList<>();
    private RecyclerAdapterWithHF mAdapter;
    /**
     * True while a request is in flight; each handled outcome, including a discarded response,
     * sets it back to false.
     */
    private boolean isload = false;
    /**
     * Last page requested; 0 means the next load starts over and clears the list.
     */
    private int page;

    public static void into(Context cxt){
        Intent intent = new Intent();
        intent.setClass(cxt,ShareFindFriendActivity.class);
        cxt.startActivity(intent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_message_friend,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.id_message_friend){
            WebH5Activity.into(this,4057);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_find_friend);
        ActionBarUtils.initToolbarAndSetTitleText(this,"找朋友");
        newShare_RefreshLayout = (BaseSwipeRefreshLaout)findViewById(R.id.id_refreshlayout_02);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_recycler_view_frame);
        // Returning false means the pull-down never starts, so onRefreshBegin stays empty.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });

        mRecyclerView = (RecyclerView)findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        messageFriendAdapter = new ShareMessageFriendAdapter(this,recommendFriendBeanList);
        mAdapter = new RecyclerAdapterWithHF(messageFriendAdapter);
        mRecyclerView.setAdapter(mAdapter);

        newShare_RefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                    // A swipe resets to page 0 only when idle; during a request getRecommendFriend
                    // just stops the spinner.
                    if (!isload) {
                        page=0;
                    }
                    getRecommendFriend();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {

                getRecommendFriend();
            }
        });
        newShare_RefreshLayout.refresh();
    }

    /**
     * Both the refresh and load-more listeners end up here. A refresh sets page to 0 first, so
     * this method clears the list and fetches page 1. A load-more keeps page, so it fetches the
     * next page and appends to the list.
     */
    private void getRecommendFriend() {
        // Rejects a second request while one is running and stops the spinner it would have
        // started.
        if (isload) {
            newShare_RefreshLayout.setRefreshing(false);
            return;
        } else {
            isload = true;
        }
        // Page 0 means a refresh, so the old items are cleared before the new first page arrives.
        if (page == 0) {
            recommendFriendBeanList.clear();
            messageFriendAdapter.notifyDataSetChanged();
        }
        page++;
        // The footer is disabled until the response is handled, so it cannot trigger another load
        // meanwhile.
        ptrClassicFrameLayout.setLoadMoreEnable(false);

        // A final copy is needed for the anonymous Runnable and pins the page this request asks
        // for.
        final int requestPage = page;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetRecommendFriendProtocol getRecommendFriendProtocol = new GetRecommendFriendProtocol(requestPage);
        try {
            AppDataParcel appDataParcel = (AppDataParcel)getRecommendFriendProtocol.submit();

                // If the activity is finishing or destroyed, the response is dropped without
                // touching views; only the flag is reset.
                if(isFinishing()){
                    isload = false;
                    return;
                }
                if(isDestroyed()) {
                    isload = false;
                    return;
                }
                if(appDataParcel.isSucceed())
                {
                    final List<RecommendFriendBean> recommendFriendBeans = (List<RecommendFriendBean>) GsonSupport.IMPL.parseJson(appDataParcel.getDataString(), new TypeToken<List<RecommendFriendBean>>() {}.getType());
                    ShareFindFriendActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isload = false;
                            if(null!=recommendFriendBeans){
                                recommendFriendBeanList.addAll(recommendFriendBeans);
                            }

                            messageFriendAdapter.notifyDataSetChanged();
                            ptrClassicFrameLayout.setLoadMoreEnable(true);
                            // Five or more items tell the footer more may follow; 1 to 4 items end
                            // load-more. For example, 3 items call loadMoreComplete(false).
                            if(null!=recommendFriendBeans&&recommendFriendBeans.size()>0){
                                if(recommendFriendBeans.size()>=5){
                                    ptrClassicFrameLayout.loadMoreComplete(true);
                                }else {
                                    ptrClassicFrameLayout.loadMoreComplete(false);
                                }
                            }else {
                                // An empty page adds nothing, so the counter goes back and a later
                                // load asks for the same page.
                                page--;
                                ptrClassicFrameLayout.loadMoreComplete(false);
                            }
                            newShare_RefreshLayout.setRefreshing(false);
                        }
                    });


                }
                else {
                    // The server reported failure. The state is reset and the failure footer
                    // is shown on the UI thread.
                    ShareFindFriendActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isload = false;
                            // Rolled back so a retry requests the same page; only this branch
                            // shows the failure footer.
                            page--;
                            ptrClassicFrameLayout.setLoadMoreEnable(true);
                            ptrClassicFrameLayout.setShowFail();
                            newShare_RefreshLayout.setRefreshing(false);

                        }
                    });
                }
            }
             catch (HttpProtocolException e) {

                e.printStackTrace();
                ShareFindFriendActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // release the loading state so a later refresh can retry
                        isload = false;
                        // A transport exception also rolls back the page and re-enables the
                        // footer, but shows no failure footer.
                        page--;
                        ptrClassicFrameLayout.setLoadMoreEnable(true);
                        newShare_RefreshLayout.setRefreshing(false);
                    }
                });
                }


                }
        });

    }

}

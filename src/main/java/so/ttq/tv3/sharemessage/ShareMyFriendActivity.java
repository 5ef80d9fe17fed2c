/*
 * A "新朋友" screen that lists the user's most recent fans. onCreate sets up the toolbar, a button
 * that opens ShareFindFriendActivity and the RecyclerView, then calls getLastFans. That method
 * submits GetLastFansProtocol on a worker thread and parses the reply into RecommendFriendBean
 * objects. It then switches to the UI thread to attach a ShareMessageFriendAdapter, or to show the
 * hint view when the list is empty. An unsuccessful reply or an HttpProtocolException leaves the
 * screen unchanged.
 */
package so.ttq.tv3.sharemessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.sharemessage.bean.RecommendFriendBean;
import so.ttq.tv3.sharemessage.protocol.GetLastFansProtocol;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

public class ShareMyFriendActivity extends AppActivity {

    /**
     * Starts the screen with no extras, since the list is loaded entirely by getLastFans.
     */
    public static void into(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ShareMyFriendActivity.class);
        context.startActivity(intent);
    }

    private RecyclerView mRecyclerView;
    private TextView tv_hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_my_friend);
        ActionBarUtils.initToolbarAndSetTitleText(this, "新朋友");
        findViewById(R.id.id_bottom_find_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareFindFriendActivity.into(ShareMyFriendActivity.this);
            }
        });
        tv_hint = (TextView)findViewById(R.id.tv_hint);
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);
        // The layout manager is set now and the adapter only after the data arrives.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // Called last so mRecyclerView and tv_hint are assigned before the background result uses
        // them.
        getLastFans();
    }

    private void getLastFans() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetLastFansProtocol protocol = new GetLastFansProtocol();
                try {
                    final AppDataParcel parcel = (AppDataParcel) protocol.submit();
                    if(parcel.isSucceed()){
                        String dataString = parcel.getDataString();
                        // The TypeToken keeps the generic List<RecommendFriendBean> type, which a
                        // plain class literal would lose.
                        final List<RecommendFriendBean> recommendFriendBeans = GsonSupport.IMPL.parseJson(
                                dataString,
                                new TypeToken<List<RecommendFriendBean>>() {}.getType()
                        );
                        // Skips posting to the UI when the activity is finishing or already
                        // destroyed.
                        if(isFinishing()){
                            return;
                        }
                        if(isDestroyed()){
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty list shows the hint instead of an adapter.
                                if(recommendFriendBeans!=null&&recommendFriendBeans.size()>0){
                                    mRecyclerView.setAdapter(new ShareMessageFriendAdapter(ShareMyFriendActivity.this,recommendFriendBeans));
                                }else{
                                    tv_hint.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }

                } catch (HttpProtocolException e) {
                    // Request errors are only logged; the list and hint stay as they were.
                    e.printStackTrace();
                }
            }
        });
    }

}

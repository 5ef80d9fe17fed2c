/*
 * Loads the users linked to a member and shows them in a RecyclerView. When position is 0 it adds
 * a side index bar and suspended section headers; for any other value it hides the index bar.
 * onCreateView reads memberId and position from the arguments and binds the views, then
 * onViewCreated sets up the layout manager, adapter and decorations before calling getNetData.
 * getNetData submits GetAtUserListProtocol on a worker thread and hands the result to the index
 * bar, adapter and decoration on the UI thread.
 */
package so.ttq.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import indexlib.IndexBar.widget.IndexBar;
import indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.imp.AtUserRecycleAdapter;
import so.ttq.domain.bean.other.AtuserInfoBean;
import so.ttq.protocol.iprivate.get.GetAtUserListProtocol;
import so.ttq.ui.weiget.AtUserDividerItemDecoration;
import so.ttq.v3.app.fragment.AppFragment;

public class AtUserInfoFragmet extends AppFragment {

    private RecyclerView mRecyclerView;
    private Activity mContext;
    private IndexBar indexBar;
    private TextView mTextView;
    private SuspensionDecoration mDecoration;
    /**
     * Starts empty so the adapter and decoration can be built before any data arrives; getNetData
     * later replaces this reference, so every holder of the list must be given the new one through
     * its setter.
     */
    private List<AtuserInfoBean> mDatas = new ArrayList<>();
    private AtUserRecycleAdapter mAtUserRecycleAdapter;
    private LinearLayoutManager mManager;
    private long memberId;
    private int position;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_atuserinfo, null);
        // A missing key gives the Bundle default of 0, so a fragment created without "position"
        // falls into the indexed layout.
        memberId = getArguments().getLong("memberId");
        position = getArguments().getInt("position");
        mContext = getActivity();
        initView(view);
        return view;
    }

    private void initView(View view) {
        indexBar = (IndexBar) view.findViewById(R.id.indexBar);
        mTextView = (TextView) view.findViewById(R.id.tvSideBarHint);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The manager is kept in a field because the index bar needs it to scroll the list.
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(mContext));
        mAtUserRecycleAdapter = new AtUserRecycleAdapter(mContext, mDatas);
        mRecyclerView.setAdapter(mAtUserRecycleAdapter);
        /**设置分割线*/
        if (position == 0) {
            mDecoration = new SuspensionDecoration(mContext, mDatas);
            mRecyclerView.addItemDecoration(mDecoration);
        }else{
            indexBar.setVisibility(View.GONE);
        }
        // The divider is added for every position, after the suspension decoration when that one
        // exists.
        mRecyclerView.addItemDecoration(new AtUserDividerItemDecoration(mContext, 1));

        //使用indexBar
        if (position == 0) {
            indexBar.setmPressedShowTextView(mTextView)//设置HintTextView
                    .setNeedRealIndex(false)//设置需要真实的索引
                    .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        }

        // Loading starts only once the adapter and views are in place, because the UI callback
        // writes to all of them.
        getNetData();
    }


    public void getNetData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetAtUserListProtocol getAtUserListProtocol = new GetAtUserListProtocol(memberId, position, mContext);
                // When submit returns false nothing is updated and the list keeps its earlier
                // contents.
                if (getAtUserListProtocol.submit()) {
                    mDatas = (List<AtuserInfoBean>) getAtUserListProtocol.getData();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            /**设置原始数据*/
                            if (position == 0) {
                                indexBar.setmSourceDatas(mDatas)//设置数据
                                        .invalidate();
                            }
                            // The adapter holds its own list reference, so it must get the new
                            // list before notifyDataSetChanged, or it would redraw the old empty
                            // one.
                            mAtUserRecycleAdapter.setmDatas(mDatas);
                            mAtUserRecycleAdapter.notifyDataSetChanged();
                            /**重新设置数据*/
                            if (position == 0) {
                                mDecoration.setmDatas(mDatas);
                            }
                        }
                    });
                }
            }
        });

    }



}

/*
 * Lists follow-up visit records with pull-to-refresh and paged load-more, backed by
 * SequentVisitModel. onViewCreated builds the adapter before initModel, because the LiveData
 * observer writes into sequentAdapter. The model is created in onViewCreated, before the fragment
 * is resumed, so the refresh in onResume has a model to call. The observer uses model.page to
 * choose between replacing the list on page 1 and appending the batch on later pages. Each record
 * row holds a horizontal image strip. Tapping an image opens a preview, and the more icon opens
 * the edit screen with the record attached.
 */
package so.ttq.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.AddSubsequentVisitAty;
import so.ttq.domain.bean.SubsequentVisitDataBean;
import so.ttq.domain.bean.SubsequentVisitDataObjBean;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v4.tools.GlideTools;
import so.ttq.v4.ui.account.SequentVisitModel;

/**
 * 复诊记录列表
 */
public class SubsequentVisitFgt extends V3BasisFragment {
    private Button btnAdd;
    private Context mContext;
    private BaseQuickAdapter sequentAdapter, adapter;
    private RecyclerView recyclerView;
    private SequentVisitModel model;
    private SmartRefreshLayout srFresh;
    private View emptyTips;
    /**
     * Optional listener told after each batch whether that batch, not the whole list, was empty.
     */
    private SetChangeCallBack setChange;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subsequent_vistit, null);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mContext = getContext();
        recyclerView = view.findViewById(R.id.rv_sequent);
        emptyTips = view.findViewById(R.id.ll_empty_tips);
        btnAdd = view.findViewById(R.id.btn_add);
        srFresh = view.findViewById(R.id.sr_refresh);
        LayoutInflater.from(getActivity()).inflate(R.layout.item_add_visit, null);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 5 marks the add-screen mode, as opposed to the 6 passed for editing further
                // down.
                AddSubsequentVisitAty.into(getActivity(), 5);//新增
            }
        });
        // initSequentAdapter must run before initModel, since the observer registered in initModel
        // calls sequentAdapter.
        initSequentAdapter();
        initModel();
        srFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                model.doRefresh(getContext());
            }
        });
        srFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                model.doLoadMore(getContext());
            }
        });
    }

    private void initModel() {
        model = new ViewModelProvider(this).get(SequentVisitModel.class);
        model.getSequentData().observe(getViewLifecycleOwner(), new Observer<List<SubsequentVisitDataObjBean>>() {
            @Override
            public void onChanged(List<SubsequentVisitDataObjBean> subsequentVisitDataBeans) {
                // Page 1 is a fresh load. It replaces the data, shows the empty tips only when
                // that first page has no items, re-enables load-more and ends the refresh
                // animation.
                if (model.page == 1) {
                    emptyTips.setVisibility(subsequentVisitDataBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    sequentAdapter.setNewInstance(subsequentVisitDataBeans);
                    srFresh.setNoMoreData(false);
                    srFresh.finishRefresh();
                } else {
                    sequentAdapter.addData(subsequentVisitDataBeans);
                    // A later page with fewer than 20 items is taken as the last page, and
                    // load-more is switched off. A refresh turns it back on by calling
                    // setNoMoreData(false).
                    if (subsequentVisitDataBeans.size() < 20) {
                        srFresh.setNoMoreData(true);
                    }
                    srFresh.finishLoadMore();
                }
                if (setChange != null) {
                    setChange.onDataChange(subsequentVisitDataBeans.isEmpty());
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 each time the fragment resumes, including on return from
        // the add or edit screen.
        model.doRefresh(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //新增或修改回调刷新
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            model.doRefresh(getContext());
        }
    }

    private void initSequentAdapter() {
        sequentAdapter = new BaseQuickAdapter<SubsequentVisitDataObjBean, BaseViewHolder>(R.layout.item_sequent_visit) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, SubsequentVisitDataObjBean item) {
                // add_time and rv_date are in seconds and are scaled to milliseconds before
                // formatting, so 1,000 seconds becomes 1,000,000 ms.
                holder.setText(R.id.add_time, TDateUtil.formatTYPE2_02(item.add_time * 1000L));
                // An rv_date of 0 means no check date is recorded and shows as "-".
                if (item.rv_date == 0) {
                    holder.setText(R.id.check_time, "-");
                } else {
                    holder.setText(R.id.check_time, TDateUtil.formatTYPE2_02(item.rv_date * 1000L));
                }
                holder.setText(R.id.notice_info, item.memo);
                RecyclerView rvPic = holder.getView(R.id.rv_pic);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                rvPic.setLayoutManager(linearLayoutManager);
                List<SubsequentVisitDataBean> picList = item.picList;
                // A new image adapter and layout manager are created on every bind. The adapter
                // field ends up holding only the one built most recently.
                adapter = new BaseQuickAdapter<SubsequentVisitDataBean, BaseViewHolder>(R.layout.item_iamge) {
                    @Override
                    protected void convert(BaseViewHolder help, SubsequentVisitDataBean item) {
                        GlideTools.loadRoundImage(mContext, item.src_photo, (ImageView) help.getView(R.id.iv1), 10);
                    }
                };
                rvPic.setAdapter(adapter);
                adapter.setList(picList);
                adapter.setOnItemClickListener((adapter, view, i) -> {
                    // The index comes from the inner image adapter, so it picks the tapped photo
                    // inside this record's picList.
                    PhotoPreviewActivity.into(mContext, item.picList.get(i).src_photo);
                });
            }
        };
        sequentAdapter.setOnItemClickListener((adapter, view, i) -> {});
        sequentAdapter.addChildClickViewIds(R.id.iv_more);
        sequentAdapter.setOnItemChildClickListener(
                new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int childViewID) {
                        // The third parameter is the row position in sequentAdapter, not a view
                        // id, so it selects the record to edit.
                        if (view.getId() == R.id.iv_more) {
                            Intent intent = new Intent(mContext, AddSubsequentVisitAty.class);
                            // The record is cast to Serializable and sent with tag 6, the edit
                            // mode, through the context's startActivity.
                            intent.putExtra("data", (Serializable) sequentAdapter.getData().get(childViewID));
                            intent.putExtra("tag", 6);//编辑
                            mContext.startActivity(intent);
                        }
                    }
                }
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(sequentAdapter);
    }

    public interface SetChangeCallBack {
        void onDataChange(boolean isEmpty);
    }

    /**
     * Replaces any earlier listener, and a null argument turns notification off.
     */
    public void setChange(SetChangeCallBack setChange2) {
        setChange = setChange2;
    }
}

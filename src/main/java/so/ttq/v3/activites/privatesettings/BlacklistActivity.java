/*
 * Lists the user's blacklisted members in a list with pull-to-refresh and load-more, and opens a
 * member's profile when the row's icon is tapped. A BlackModelView holds the paging state: each
 * resume and each pull reloads it, and each load-more asks for more. Its LiveData list is pushed
 * whole into the adapter, and loadFlag records which gesture started the request so the observer
 * can end the matching spinner.
 */
package so.ttq.v3.activites.privatesettings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import so.ttq.R;
import so.ttq.databinding.ActivityBlacklistBinding;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.tools.GlideTools;
import so.ttq.v4.ui.community.BlackModelView;
import so.ttq.v4.ui.community.BlackOut;

public class BlacklistActivity extends BaseActivity_V4 {

    private ActivityBlacklistBinding binding;
    private BlackModelView viewModel;
    private InnerAdapter mAdapter;
    // 0: initial load, 1: pull to refresh, 2: load more
    private int loadFlag;

    /**
     * Entry point for other screens; no extras are needed.
     */
    public static void into(Activity carrier) {
        carrier.startActivity(new Intent(carrier, BlacklistActivity.class));
    }

    @Override
    public View initView() {
        binding = ActivityBlacklistBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The view model is scoped to this activity, so the same instance survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(BlackModelView.class);

        // The observer registered here uses mAdapter, which initAdapter assigns right after.
        initViewModel();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before refreshing so the observer does not try to end a pull or load-more spinner
        // that is not showing.
        loadFlag = 0;
        viewModel.doRefresh();
    }

    private void initAdapter() {

        mAdapter = new InnerAdapter();
        binding.rvView.setLayoutManager(new LinearLayoutManager(BlacklistActivity.this));
        binding.rvView.setAdapter(mAdapter);

    }

    private void initViewModel() {
        binding.srlView.setOnRefreshListener(refreshLayout -> {
            viewModel.doRefresh();
            loadFlag = 1;
        });
        viewModel.getBlackList().observe(BlacklistActivity.this, new Observer<List<BlackOut.Black>>() {
            @Override
            public void onChanged(List<BlackOut.Black> blackOut) {
                // setList replaces the whole list, so the view model must deliver every loaded
                // row, not only the newest page.
                mAdapter.setList(blackOut);
                if (blackOut == null || blackOut.isEmpty()) {
                    mAdapter.setEmptyView(R.layout.app_pager_state_empty1);
                } else {
                    // Once the loaded rows reach the reported total, load-more is turned off.
                    if (blackOut.size() >= viewModel.getTotal()) {
                        binding.srlView.setEnableLoadMore(false);
                    }
                }

                if (loadFlag == 1) {
                    binding.srlView.finishRefresh();
                }
                if (loadFlag == 2) {
                    binding.srlView.finishLoadMore();
                }
            }
        });
        binding.srlView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                viewModel.loadMore();
                loadFlag = 2;
            }
        });
    }

    private void internalShowUserDetailed(long id) {
        // Opens the member's profile screen through the user module.
        UserInfoEnterLogic.enterUserInfoLauncher(this, Long.valueOf(id));
    }

    private class InnerAdapter extends BaseQuickAdapter<BlackOut.Black, BaseViewHolder> implements LoadMoreModule {

        public InnerAdapter() {
            super(R.layout.item_black);
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, BlackOut.Black blackOutList) {

            baseViewHolder.setText(R.id.tv_name, blackOutList.getNickname());
            GlideTools.loadCircleImageNoAnim(getContext(), blackOutList.getAvatar(), (ImageView) baseViewHolder.getView(R.id.iv_avatar));
            baseViewHolder.getView(R.id.iv_01).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The member id is captured each time a row is bound, so a recycled view opens
                    // the member it shows now.
                    internalShowUserDetailed(blackOutList.getBlackout_member_id());
                }
            });

        }
    }
}

/*
 * One tab page: lists the users who liked or rewarded a post, for one ReciateType, with
 * pull-to-refresh, load more and a follow button on each row. The type arrives in the fragment
 * arguments. onGetArgs takes the post id from the activity's shared CommunityReciateViewModel and
 * stores both values in a fragment-scoped CommunityReciateListViewModel. onViewCreated connects
 * the list and its listeners to doRefresh and doLoadMore. onActivityCreated observes both LoadData
 * holders: a refresh replaces the list, a load more appends to it, and each mode is disabled while
 * the other one is running.
 */
package so.ttq.v4.ui.community.reciates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.databinding.CommunityFgmtListBinding;
import so.ttq.v4.base.AppFgmt;
import so.ttq.v4.helper.ListDataLoadMoreHelper;
import so.ttq.v4.helper.ListDataRefreshHelper;
import so.ttq.v4.ui.dlgs.follow.FollowDlgFgmt;
import so.ttq.v4.ui.widgets.UserInfoItemView;

public class CommunityReciateListFgmt extends AppFgmt {
    private CommunityFgmtListBinding binding;

    private CommunityReciateViewModel reciateViewModel;

    private CommunityReciateListViewModel listViewModel;

    private InnerAdapter innerAdapter;

    public static CommunityReciateListFgmt newInstance(ReciateType type) {

        Bundle args = new Bundle();
        // Stored by enum name; onGetArgs parses it back with valueOf.
        args.putString("type",type.name());
        CommunityReciateListFgmt fragment = new CommunityReciateListFgmt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("type",listViewModel.getType().name());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onGetArgs(@NonNull Bundle arguments) {
        super.onGetArgs(arguments);
        // The type is read from the arguments given to newInstance, not from the bundle passed in.
        String reciateType = getArguments().getString("type");

        // Same instance as the activity's, because it is scoped to the activity; it is the only
        // source of the post id here.
        reciateViewModel = new ViewModelProvider(getActivity()).get(CommunityReciateViewModel.class);

        // Scoped to this fragment, so each of the two pages keeps its own list and paging state.
        listViewModel = new ViewModelProvider(this).get(CommunityReciateListViewModel.class);
        listViewModel.setPostedId(reciateViewModel.getPostedId());
        listViewModel.setType(ReciateType.valueOf(reciateType));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CommunityFgmtListBinding.inflate(inflater,container,false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.doGetArgs(savedInstanceState);

        binding.communityRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        innerAdapter = new InnerAdapter();
        // With load more enabled, reaching the end of the list calls doLoadMore on the list
        // ViewModel.
        innerAdapter.getLoadMoreModule().setEnableLoadMore(true);
        innerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> listViewModel.doLoadMore());
        // 关注用户
        innerAdapter.addChildClickViewIds(R.id.community_foucs_btn);
        // Only the follow button reports child clicks. The dialog receives the publisher id and
        // the opposite of the current follow state, so a followed user gets an unfollow request
        // and an unfollowed user gets a follow request. The listener writes the outcome back into
        // the item and redraws only that row.
        innerAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            ReciateInList reciateInList = innerAdapter.getItem(position);
            FollowDlgFgmt fgmt = FollowDlgFgmt.newInstance(reciateInList.getPublisher().getId(),!reciateInList.isFollow());
            fgmt.setListener(follow -> {
                reciateInList.setFollow(follow);
                innerAdapter.notifyItemChanged(position);
            });
            // Uses the child fragment manager so the dialog belongs to this fragment.
            fgmt.show(getChildFragmentManager(),null);
        });

        binding.communityRecyclerview.setAdapter(innerAdapter);

        // Pull-to-refresh reloads from the reset page.
        binding.communityRefreshlayout.setOnRefreshListener(refreshLayout -> listViewModel.doRefresh());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first getRefresh call creates the refresh holder and starts the first load. While a
        // refresh is running, load more is switched off so the two loads do not overlap.
        listViewModel.getRefresh().getState().observe(getViewLifecycleOwner(),aBoolean ->{
           innerAdapter.getLoadMoreModule().setEnableLoadMore(!aBoolean);
        });

        listViewModel.getRefresh().getData().observe(getViewLifecycleOwner(),reciateInLists -> {
            // A refresh result replaces the whole list.
            innerAdapter.setList(reciateInLists);
        });

        listViewModel.getRefresh().getResult().observe(getViewLifecycleOwner(),loadDataResult -> {
            // A new helper is built for each result, with doRefresh as its retry action.
            new ListDataRefreshHelper(binding.communityRefreshlayout)
                    .setOnResetListener(listViewModel::doRefresh)
                    .check(innerAdapter,loadDataResult);
        });

        listViewModel.getLoadMore().getState().observe(getViewLifecycleOwner(),aBoolean ->{
            // While a load more is running, pull-to-refresh is switched off.
            binding.communityRefreshlayout.setEnableRefresh(!aBoolean);
        });

        listViewModel.getLoadMore().getData().observe(getViewLifecycleOwner(),reciateInLists -> {
            // A load-more page is appended after the rows already shown.
            innerAdapter.addData(reciateInLists);
        });

        listViewModel.getLoadMore().getResult().observe(getViewLifecycleOwner(),loadDataResult ->{
            new ListDataLoadMoreHelper().check(innerAdapter,loadDataResult);
        });
    }

    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule available on this adapter.
     */
    private class InnerAdapter extends BaseQuickAdapter<ReciateInList, BaseViewHolder> implements LoadMoreModule {

        public InnerAdapter() {
            super(R.layout.community_item_reciate, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ReciateInList item) {
            UserInfoItemView userInfoView = (UserInfoItemView) helper.findView(R.id.community_item_userinfoview);

            // Binds the publisher to the row's user view; tapping the user opens their profile.
            userInfoView.setExtData(item.getPublisher());
            userInfoView.setOnClickUserListener(data -> {
                    internalShowUserDetailed(item.getPublisher().getId());
            });

            // The follow button is hidden on the current user's own row. Otherwise it is shown
            // with "取消" when already followed and "关注" when not. Both branches set visibility
            // explicitly because rows are recycled.
            if(item.getPublisher().getId() == Config.User.memberID()){
                helper.setGone(R.id.community_foucs_btn,true);
            }else{
                helper.setGone(R.id.community_foucs_btn,false);
                if(item.isFollow()){
                    helper.setText(R.id.community_foucs_btn,"取消");
                }else{
                    helper.setText(R.id.community_foucs_btn,"关注");
                }
            }
        }
    }

    private void internalShowUserDetailed(long userid){
        // The launcher takes a boxed Long, so the id is boxed here.
        UserInfoEnterLogic.enterUserInfoLauncher(getContext(),Long.valueOf(userid));
    }
}

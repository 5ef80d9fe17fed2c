/*
 * Shows a paged list of browsed posts, grouped under day headers, with pull-to-refresh and
 * load-more. The refresh layout's callbacks drive MeFootprintViewModel, and this screen observes
 * the view model's refresh and load-more LoadData holders. A refresh replaces the adapter list,
 * while load-more appends to it, using the browse date of the last row as the cursor for the next
 * page. Each row sends its clicks to detail, user, topic, picture-preview, video and vote screens,
 * and several of these check for a logged-in status first.
 */
package so.ttq.v4.ui.community.partake;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.collect.Lists;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Login;
import so.ttq.activites.TopicDetailActivity;
import so.ttq.databinding.ActivityMeFootprintBinding;
import so.ttq.v3.activites.community.dlgs.VoteOptionDetailDlg;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.domain.LoadDataResult;
import so.ttq.v4.domain.bis.community.PostedImage;
import so.ttq.v4.helper.AppVoteHelper;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.helper.PictureSelectorHelper;
import so.ttq.v4.ui.community.CommunityDlgs;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttq.v4.ui.community.list.PostedInList;
import so.ttq.v4.ui.dlgs.awaits.vote.AwaitVoteDlgFgmt;
import so.ttq.v4.ui.widgets.PostedEntityView;
import so.ttq.v4.ui.widgets.UserInfoItemView;
import so.ttq.v4.ui.widgets.VotePanelView;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;
import so.ttqv2.ui.activity.community.video.ShortVideoPlayActivity;

public class MeFootprintActivity extends BaseActivity_V4 {
    private ActivityMeFootprintBinding binding;

    private MeFootprintViewModel viewModel;
    private InnerAdapter postedAdapter;

    public static void into(Context ctx) {
        ctx.startActivity(new Intent(ctx, MeFootprintActivity.class));
    }

    @Override
    public View initView() {
        binding = ActivityMeFootprintBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The listener, adapter and view model are all set up before the auto-refresh fires,
        // because onRefresh calls viewModel.doRefresh and onLoadMore reads postedAdapter; the
        // refresh itself runs 100 ms later on the main thread.
        initEvent();
        initAdapter();
        initViewModel();
        binding.srlView.postDelayed(() -> binding.srlView.autoRefresh(), 100L);
    }

    private void initEvent() {
        binding.srlView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.doRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // getLastBrowseDate reads the last row, so with no rows there is no cursor; the
                // load-more spinner is closed instead of calling the view model.
                if (postedAdapter.getData().isEmpty()) {
                    binding.srlView.finishLoadMore();
                    return;
                }
                // The browse date of the final row becomes the datetime passed to the repository
                // request for the next page.
                viewModel.doLoadMore(postedAdapter.getLastBrowseDate());
            }
        });
    }

    private void initAdapter() {
        postedAdapter = new InnerAdapter();
        binding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvView.setAdapter(postedAdapter);
        binding.rvView.setNestedScrollingEnabled(true);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MeFootprintViewModel.class);
        // Refresh results replace the whole list, so an empty refresh page clears it.
        viewModel.getRefreshData().getData().observe(this, list -> {
            postedAdapter.setList(list);
        });
        // State goes false once a request has been answered, whether it succeeded or failed, so
        // the refresh spinner stops here; load-more is closed from its result observer instead.
        viewModel.getRefreshData().getState().observe(this, loading -> {
            if (!loading) {
                if (binding.srlView.isRefreshing()) {
                    binding.srlView.finishRefresh();
                }
            }
        });
        // An empty refresh page is reported as NOT_MORE, so further load-more is disabled.
        viewModel.getRefreshData().getResult().observe(this, result -> {
            if (result == LoadDataResult.NOT_MORE) {
                binding.srlView.setNoMoreData(true);
            }
        });
        viewModel.getLoadMoreData().getData().observe(this, list -> {
            postedAdapter.addData(list);
        });
        // An empty page marks the end of the list; a non-empty or failed page only closes the
        // load-more spinner.
        viewModel.getLoadMoreData().getResult().observe(this, result -> {
            if (result == LoadDataResult.NOT_MORE) {
                binding.srlView.setNoMoreData(true);
            } else {
                binding.srlView.finishLoadMore();
            }
        });
    }

    private void internalShowTopicDetailed(long topicId) {
        startActivity(TopicDetailActivity.createIntent(mContext, topicId));
    }

    private void internalShowUserDetailed(long fid) {
        UserInfoEnterLogic.enterUserInfoLauncher(mContext, fid);
    }

    /**
     * Only a logged-in status opens the post detail; any other status opens the login screen,
     * started from the application context.
     */
    private void internalShowPostedDetailed(long postedId) {
        if (Config.App.status() == Config.App.STATUS_HAS_USER) {
            startActivity(PostedDetailAty.createIntent(mContext, postedId));
        } else {
            Login.into(AppAgentX.getApplication());
        }
    }

    /**
     * Each image is mapped to its source path for the previewer, which opens at the tapped index.
     */
    private void internlaShowPicPreview(List<PostedImage> list, int position) {
        PictureSelectorHelper.intoPreviewPicture(this, Lists.transform(list, PostedImage::getSrcPath), position);
    }

    private void internalDisposeComments(PostedInList item) {
        startActivity(PostedDetailAty.createIntent(mContext, item.getPosted().getId()));
    }

    /**
     * The chosen options are submitted through a waiting dialog. Once that dialog's listener
     * fires, the post's local vote model takes the selections, its counts are recomputed and the
     * row at position is redrawn, so the list shows the vote without reloading.
     */
    private void internalDoVote(List<VotePanelView.OptionData> selects, PostedInList entry, int position) {
        String voteIds = AppVoteHelper.throwToIds(selects);
        AwaitVoteDlgFgmt awaitVoteDlgFgmt = AwaitVoteDlgFgmt.newInstance(entry.getPosted().getId(), voteIds);
        awaitVoteDlgFgmt.setListener(() -> {
            AppVoteHelper helper = new AppVoteHelper(entry.getPosted().getVote());
            helper.throwVoteOptions(selects);
            helper.statistics();
            postedAdapter.notifyItemChanged(position);
        });
        awaitVoteDlgFgmt.show(getSupportFragmentManager(), null);
    }

    /**
     * Binds each browsed post to the item_me_footprint layout and exposes the paging cursor.
     */
    private class InnerAdapter extends BaseQuickAdapter<PostedInList, BaseViewHolder> {

        /**
         * The day-level format is used both for the header text and to compare a row's day with
         * the day of the row above.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        public InnerAdapter() {
            super(R.layout.item_me_footprint);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, PostedInList item) {
            // A row shows its day header only when its day differs from the row above: if rows 4
            // and 5 both format to the same yyyy-MM-dd string, row 5's header is gone. Row 0
            // always shows a header, labelled 今天 when CommonTools.isSameDay is true, and otherwise
            // labelled with the formatted day.
            String curDateStr = dateFormat.format(item.getPosted().getBrowseDate());
            if (baseViewHolder.getLayoutPosition() > 0) {
                PostedInList preItem = getItem(baseViewHolder.getLayoutPosition() - 1);
                String preDateStr = dateFormat.format(preItem.getPosted().getBrowseDate());
                baseViewHolder.setGone(R.id.tv_date_day, TextUtils.equals(curDateStr, preDateStr));
                baseViewHolder.setText(R.id.tv_date_day, curDateStr);
            } else {
                baseViewHolder.setGone(R.id.tv_date_day, false);
                baseViewHolder.setText(R.id.tv_date_day,
                        CommonTools.isSameDay(item.getPosted().getBrowseDate()) ? "今天" : curDateStr);
            }
            // A long press opens the post's action picker. When its callback runs, the row is
            // removed at the layout position read at that moment, not the position the row had
            // when it was bound.
            baseViewHolder.itemView.setOnLongClickListener(v -> {
                CommunityDlgs.showPostedListPicker(mContext, getSupportFragmentManager(), item.getPosted(), () -> {
                    postedAdapter.removeAt(baseViewHolder.getLayoutPosition());
                });
                return true;
            });
            baseViewHolder.itemView.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                internalDisposeComments(item);
            }));
            UserInfoItemView headView = baseViewHolder.findView(R.id.community_posted_head_view);
            // Opening the publisher's profile requires a logged-in status; otherwise the login
            // screen opens.
            headView.setOnClickUserListener(data -> {
                if (Config.App.status() != Config.App.STATUS_HAS_USER) {
                    Login.into(AppAgentX.getApplication());
                    return;
                }
                internalShowUserDetailed(item.getPosted().getPublisher().getId());
            });
            headView.getPeflowStatusTextView().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                WebH5Activity.into(mContext, 4066);
            }));
            headView.getPointLevelTextView().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                WebH5Activity.into(mContext, 4007);
            }));
            headView.setExtData(item.getPosted().getPublisher());
            headView.getLableLayoue().setLables(item.getPosted().getLables());
            headView.getDateTextView().setTime(item.getPosted().getDate());
            PostedEntityView contentView = baseViewHolder.findView(R.id.community_posted_content_view);
            contentView.setExtData(item);
            contentView.getShrinkableTextLayout().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                internalShowPostedDetailed(item.getPosted().getId());
            }));
            contentView.getVideoGroup().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                ShortVideoPlayActivity.Companion.start(getContext(), (int) item.getPosted().getId(), ActionSourceType.COMMUNITY_SQUARE, PageCode.FRIEND_DETAIL);
            }));
            contentView.getTopicBtn().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                internalShowTopicDetailed(item.getPosted().getTopic().getId());
            }));
            contentView.getPicGroup().setOnPicClickListener(index -> {
                internlaShowPicPreview(item.getPosted().getImgs(), index);
            });
            contentView.getPicGroup().setBlankOnClickListener(v -> internalShowPostedDetailed(item.getPosted().getId()));
            contentView.getBgGroup().setBlankOnClickListener(v -> internalShowPostedDetailed(item.getPosted().getId()));
            // The look button shows only when the current member ID equals the publisher's ID.
            contentView.getVoteGroup().setShowLookBtn(Config.User.memberID() == item.getPosted().getPublisher().getId());
            contentView.getVoteGroup().setOnVoteSubmitListener(selects -> {
                // The position is read at submit time so that the vote callback redraws this row.
                internalDoVote(selects, item, baseViewHolder.getLayoutPosition());
            });
            contentView.getVoteGroup().setOnVoteLookListener(data -> {
                new VoteOptionDetailDlg().setVoteOptions(item.getVote()).show(getSupportFragmentManager(), null);
            });
        }

        /**
         * Precondition: at least one row exists, which onLoadMore checks before calling this.
         * Returns the browse date of the last row as the paging cursor.
         */
        public long getLastBrowseDate() {
            return getItem(getData().size() - 1).getPosted().getBrowseDate();
        }
    }


}

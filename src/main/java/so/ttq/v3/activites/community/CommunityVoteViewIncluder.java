/*
 * Renders a share's poll inside an included layout and submits the user's vote. show() stores the
 * owner id, share id and statistics, then either draws the options or hides the block when there
 * are none. Before voting, the inner adapter draws tappable rows whose picks collect in its
 * selection list, and each change toggles the submit button. Submitting shows a blocking dialog
 * and sends the joined option ids on a worker thread. voteResult then returns to the main thread
 * through the RecyclerView's post, loads the returned counts, switches rows to the result layout
 * with animated bars, and closes the dialog.
 */
package so.ttq.v3.activites.community;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.utils.THintUtil;
import so.ttq.v3.NetResult;
import so.ttq.v3.activites.community.dlgs.VoteOptionDetailDlg;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.app.dialogfragment.impl.WrapContentProgressDlg;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.ui.includers.BasicsIncluder;
import so.ttq.v4.protocols.ShareVotedProtocol;
import so.ttq.v4.ui.widgets.ScrollableLinearLayoutManager;

public class CommunityVoteViewIncluder extends BasicsIncluder {
    /**
     * Compared with Config.User.memberID() in showVoteOptions, so only the share's owner sees the
     * detail link.
     */
    private long shareOfMemberId; // 该分享的主人ID
    /**
     * Bottom area switcher: showBottomView picks child 0 before the user has voted and child 1
     * after.
     */
    private final ViewAnimator viewAnimator;
    private final Button votedBtn;
    private final TextView votedTotalTv;
    private final VoteViewAdapter voteViewAdapter; // 投票列表
    /**
     * Opens VoteOptionDetailDlg; its click goes through GuestOnClickListenerDecorator like the
     * submit button.
     */
    public final View seeDetailTv;
    private final RecyclerView voteRecyclerView;
    private final View voteRecyclerViewPrent;
    private final FragmentManager fm;
    /**
     * Sent with the chosen option ids in ShareVotedProtocol; set by show().
     */
    private long shareId; // 分享id
    /**
     * Shared with the adapter, whose view type and single/multi rule read it. show() replaces it
     * and voteResult updates it in place, so every show* method needs show() to have run first.
     */
    private SimpleVoteStatistics voteStatistics; // 投票的统计数据

    /**
     * Looks up the child views, attaches the adapter and wires the click listeners; it shows no
     * data until show() is called.
     */
    public CommunityVoteViewIncluder(View view, FragmentManager fm) {
        super(view);
        this.fm = fm;
        this.voteRecyclerView = (RecyclerView) findViewById(R.id.app_vote_recyclerview);
        this.voteRecyclerViewPrent = findViewById(R.id.app_vote_recyclerview_parent);
        this.viewAnimator = (ViewAnimator) findViewById(R.id.app_view_animator);
        this.votedBtn = (Button) findViewById(R.id.app_voted_vtn);
        this.votedTotalTv = (TextView) findViewById(R.id.app_tv);
        this.seeDetailTv = findViewById(R.id.app_click_tv);
        this.voteViewAdapter = new VoteViewAdapter();
        // Scrolling is switched off in both directions, so the list never scrolls by itself.
        this.voteRecyclerView.setLayoutManager(
                new ScrollableLinearLayoutManager(this.voteRecyclerView.getContext())
                        .setCanScrollVertically(false)
                        .setCanScrollHorizontally(false));
        this.voteRecyclerView.setAdapter(this.voteViewAdapter);
        // The button is enabled only while at least one option is picked; in single mode, tapping
        // the one picked option drops the count to 0 and disables it.
        this.voteViewAdapter.setOnVotedClickListener(selectedCount -> showVotedBtnEnabled(selectedCount > 0));
        this.votedBtn.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disposeSubmitVoted();
            }
        }));
        this.seeDetailTv.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoteDetail();
            }
        }));
    }

    /**
     * Resets the view to its pre-vote state: bars not animated and nothing picked. It then draws
     * the total, button state, rows, bottom area and detail link, in that order.
     */
    public void showVoteOptions() {
        this.voteViewAdapter.setPlayAnim(false);
        this.voteViewAdapter.selectes.clear();
        showVotedTotalContent();
        // Always false here, because the selection was cleared two lines above.
        showVotedBtnEnabled(this.voteViewAdapter.selectes.size() > 0);
        showOptions();
        showBottomView();
        showSeeDetailV(shareOfMemberId == Config.User.memberID());
    }

    /**
     * The adapter applies the list inside a posted runnable, so the rows change on a later
     * main-thread pass, not during this call.
     */
    public void showOptions() {
        this.voteViewAdapter.set(this.voteStatistics.getVoteOptions());
    }

    public void showBottomView() {
        // 判断显示已投票还是提交投票布局
        if (this.voteStatistics.isVote())
            this.viewAnimator.setDisplayedChild(1);
        else
            this.viewAnimator.setDisplayedChild(0);
    }

    public void showVotedTotalContent() {
        // Shows getTotalVote(), which stays 0 until statisticsTotalAndIsVote has summed the option
        // counts.
        this.votedTotalTv.setText(getRes().getString(R.string.app_community_vote_total_format, this.voteStatistics.getTotalVote()));
    }

    public void showVotedBtnEnabled(boolean isEnabled) {
        this.votedBtn.setEnabled(isEnabled);
    }

    public void showSeeDetailV(boolean isShow) {
        this.seeDetailTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the current option list to a new dialog, shown with no fragment tag.
     */
    public void showVoteDetail() {
        final VoteOptionDetailDlg dlg = new VoteOptionDetailDlg();
        dlg.setVoteOptions(this.voteStatistics.getVoteOptions());
        dlg.show(this.fm, null);
    }

    // -------------- 投票布局 -------------------------------------------------------------------------------------
    private class VoteViewAdapter extends RecyclerView.Adapter {
        /**
         * Rows on screen. set() changes them only inside its posted runnable, so the changes and
         * notifyDataSetChanged run on the main thread.
         */
        private final List<SimpleVoteStatistics.Option> mItems = new ArrayList<>();
        private final LayoutInflater inflater;
        /**
         * Options the user has ticked, found with equals. For NetCommunityVoteOption items that
         * compares ids, so two instances with the same id count as one pick.
         */
        private final List<SimpleVoteStatistics.Option> selectes; // 被选中的Item
        /**
         * Set to true only by voteResult after a successful vote, and back to false by
         * showVoteOptions.
         */
        private boolean isPlayAnim; // 是否播放进度条动画
        private OnVoteSelectedChangedListener listener;

        private VoteViewAdapter() {
            inflater = LayoutInflater.from(CommunityVoteViewIncluder.this.getView().getContext());
            selectes = new ArrayList<>();
        }

        final void setOnVotedClickListener(OnVoteSelectedChangedListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row gets the same type. Once the poll is voted, all rows use the result
            // layout; before that the default type 0 gives the tappable layout.
            if (CommunityVoteViewIncluder.this.voteStatistics.isVote())
                return ITEM_TYPE_SELECTED;
            else
                return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view;
            if (ITEM_TYPE_SELECTED == viewType) {
                view = this.inflater.inflate(R.layout.app_item_community_vote_selected, viewGroup, false);
                return new VoteOptionSelectedHolder(view);
            } else {
                view = this.inflater.inflate(R.layout.app_item_community_vote_unselected, viewGroup, false);
                final VoteOptionUnSelectedViewHolder holder = new VoteOptionUnSelectedViewHolder(view);
                // The position is read when the click happens, not when the row was bound, because
                // a holder can be rebound to another row.
                holder.itemView.setOnClickListener(v -> {
                    // 分发并处理选中事件
                    disposeClickOption(mItems.get(holder.getAdapterPosition()));
                });
                return holder;
            }
        }

        /**
         * 选择的事件
         */
        private void disposeClickOption(SimpleVoteStatistics.Option item) {
            // Multi mode toggles membership: with A picked, tapping B gives [A, B]. Single mode:
            // tapping the picked option clears it; tapping another replaces it, so [A] becomes
            // [B].
            if (CommunityVoteViewIncluder.this.voteStatistics.isMoreVote()) {
                // 多选
                if (selectes.contains(item))
                    selectes.remove(item);
                else
                    selectes.add(item);
            } else {
                // 单选
                if (selectes.contains(item)) {
                    selectes.remove(item);
                } else {
                    // 判断是否有选项，有则全部清除
                    if (selectes.size() >= 1) {
                        selectes.clear();
                    }
                    selectes.add(item);
                }
            }
            // The whole list is refreshed because in single mode the row that lost its pick must
            // redraw its circle as well.
            notifyDataSetChanged();
            // 设置投票按钮是否可用
            if (this.listener != null)
                this.listener.onVoteSelectedChanged(this.selectes.size());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // 设置Item值
            final SimpleVoteStatistics.Option option = mItems.get(position);
            // Checked again here because one adapter draws both layouts and the holder must be
            // cast to match.
            final int itemViewType = getItemViewType(position);
            if (ITEM_TYPE_SELECTED == itemViewType) {
                final VoteOptionSelectedHolder holder = (VoteOptionSelectedHolder) viewHolder;
                holder.showOptionName(option.name());
                // The server's percent text is shown as is, with "%" added; nothing is computed
                // here.
                holder.showOptionPercent(option.percent() + "%");
                holder.showOptionSelectedState(option.isSelected());
                // The bar is this option's count over the poll total, e.g. count 3 of total 10
                // fills 30%.
                holder.showOptionProgress(CommunityVoteViewIncluder.this.voteStatistics.getTotalVote(), option.count(), isPlayAnim());
            } else {
                final VoteOptionUnSelectedViewHolder holder = (VoteOptionUnSelectedViewHolder) viewHolder;
                holder.showOptionName(option.name());
                holder.showOptionRadioState(selectes.contains(option));
                // Hides the divider under the last row only, e.g. with 3 rows, positions 0 and 1
                // show it and 2 hides it.
                holder.showLine(position == (mItems.size() - 1) ? false : true);
            }
        }

        @Override
        public int getItemCount() {
            return this.mItems.size();
        }

        /**
         * The items are copied into mItems inside the runnable, so later changes to the caller's
         * list do not touch the rows on screen.
         */
        public void set(final List<SimpleVoteStatistics.Option> items) {
            CommunityVoteViewIncluder.this.voteRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mItems.clear();
                    mItems.addAll(items);
                    notifyDataSetChanged();
                }
            });
        }

        final SimpleVoteStatistics.Option getItemItem(int position) {
            return this.mItems.get(position);
        }

        void setPlayAnim(boolean isPlayAnim) {
            this.isPlayAnim = isPlayAnim;
        }

        boolean isPlayAnim() {
            return this.isPlayAnim;
        }
    }

    /**
     * 投票数组变化的监听
     */
    private interface OnVoteSelectedChangedListener {
        /**
         * Gets the number of picked options after every tap.
         */
        void onVoteSelectedChanged(int selectedCount);
    }

    /**
     * Differs from the default type 0 that super.getItemViewType returns, so the two layouts never
     * share holders.
     */
    static final int ITEM_TYPE_SELECTED = 1; // 已经投票后的布局样式

    /**
     * Result row: name, percent, a marker for the option the user chose, and a progress bar.
     */
    private class VoteOptionSelectedHolder extends RecyclerView.ViewHolder {
        private final TextView optionNameTv;
        private final TextView optionPercentTv;
        private final View optionSelectedV;
        private final ProgressBar optionProgressBar;

        public VoteOptionSelectedHolder(@NonNull View itemView) {
            super(itemView);
            this.optionNameTv = itemView.findViewById(R.id.app_item_tv_1);
            this.optionSelectedV = itemView.findViewById(R.id.app_item_view);
            this.optionPercentTv = itemView.findViewById(R.id.app_item_vote_percent_tv);
            this.optionProgressBar = itemView.findViewById(R.id.app_item_vote_progress_bar);
        }

        final void showOptionName(String name) {
            this.optionNameTv.setText(name);
        }

        final void showOptionPercent(String percent) {
            this.optionPercentTv.setText(percent);
        }

        final void showOptionSelectedState(boolean isSelected) {
            // INVISIBLE rather than GONE keeps the marker's space, so names stay lined up across
            // rows.
            this.optionSelectedV.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * Without animation, max and progress are set to the raw values. With it, both are scaled
         * by 1000 so the 800 ms animation moves in fine steps: total 10 and count 3 give max
         * 10000, and progress runs from 0 to 3000, which is 30%.
         */
        final void showOptionProgress(int total, int progress, boolean isPlayAnim) {
            if (!isPlayAnim) {
                this.optionProgressBar.setMax(total);
                this.optionProgressBar.setProgress(progress);
                return;
            }

            final int[] range = new int[]{0, progress * 1000};
            this.optionProgressBar.setMax(total * 1000);
            final ValueAnimator animator = ValueAnimator.ofInt(range).setDuration(800);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    optionProgressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    /**
     * Row before voting: name, a tick or empty-circle image, and a divider.
     */
    private class VoteOptionUnSelectedViewHolder extends RecyclerView.ViewHolder {
        private final TextView optionNameTv;
        private final ImageView optionStateV;
        private final View line;

        public VoteOptionUnSelectedViewHolder(@NonNull View itemView) {
            super(itemView);
            this.optionStateV = itemView.findViewById(R.id.app_item_imv);
            this.optionNameTv = itemView.findViewById(R.id.app_item_tv_1);
            this.line = itemView.findViewById(R.id.app_item_line);
        }

        final void showOptionName(String name) {
            this.optionNameTv.setText(name);
        }

        final void showOptionRadioState(boolean isSelected) {
            // The ticked drawable marks a picked option; the stroked empty circle marks an
            // unpicked one.
            if (isSelected)
                this.optionStateV.setImageResource(R.drawable.app_ic_circle_stroke_00b9cd_tick);
            else
                this.optionStateV.setImageResource(R.drawable.app_bg_circle_bgc_transparent_stroke_8c8c8c_1px);
        }

        final void showLine(boolean isShow) {
            // INVISIBLE keeps the row height the same whether or not the divider shows.
            this.line.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------- 提交投票逻辑 -------------------------
    private void disposeSubmitVoted() {
        // The dialog goes up before the background work starts; voteResult removes it whether the
        // request succeeded or failed.
        showWaitDlg(true);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 如果投票成功，则更新UI
                    final StringBuilder builder = new StringBuilder();
                    // Joins the picked ids with commas in the order they were picked, e.g. ids 12
                    // then 15 give "12,15".
                    for (int i = 0; i < voteViewAdapter.selectes.size(); i++) {
                        final SimpleVoteStatistics.Option option = voteViewAdapter.selectes.get(i);
                        if (i != 0)
                            builder.append(",");
                        builder.append(option.id());
                    }
                    final ShareVotedProtocol protocol = new ShareVotedProtocol(shareId, builder.toString());
                    final AppDataParcel parcel = (AppDataParcel) protocol.submit();
                    // A parcel that did not succeed, or an HttpProtocolException, falls through to
                    // voteResult(false, null), which only closes the dialog.
                    if (parcel.isSucceed()) {
                        final NetResult<ArrayList<ShareVotedProtocol.OptionResult>> result = (NetResult<ArrayList<ShareVotedProtocol.OptionResult>>) GsonSupport.IMPL.parseJson(parcel.dataSource(), new TypeToken<NetResult<ArrayList<ShareVotedProtocol.OptionResult>>>() {
                        }.getType());
                        // voteResult applies the returned counts to voteStatistics on the main
                        // thread.
                        voteResult(true, result);
                        // Returns early so the failure call below runs only when success was not
                        // reached.
                        return;
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
                voteResult(false, null);
            }
        });
    }

    /**
     * The please-wait string is both the dialog's message and its fragment tag, and dismissal
     * finds the dialog by that same tag, so the two must stay the same string. The dialog cannot
     * be cancelled, so the user cannot dismiss it while the request runs.
     */
    private void showWaitDlg(boolean isShow) {
        if (isShow) {
            final WrapContentProgressDlg dlg = WrapContentProgressDlg.newInstace(R.layout.app_include_image_text_vertical, getRes().getString(R.string.app_state_please_wait), 2);
            dlg.setCancelable(false);
            dlg.show(this.fm, getRes().getString(R.string.app_state_please_wait));
        } else {
            final Fragment fragment = this.fm.findFragmentByTag(getRes().getString(R.string.app_state_please_wait));
            if (fragment instanceof WrapContentProgressDlg)
                ((WrapContentProgressDlg) fragment).dismiss();
        }
    }

    private void voteResult(final boolean isOk, final NetResult<ArrayList<ShareVotedProtocol.OptionResult>> result) {
        // Posted so that view and adapter changes run on the main thread, because the caller runs
        // on the worker thread.
        this.voteRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (isOk) {
                    // result.data is copied into a new list and cast through a raw Collection to
                    // fit List<Option>. setOptions then resets the total and voted flag, and the
                    // next call recomputes them from these counts.
                    voteStatistics.setOptions(new ArrayList<>((Collection) result.data));
                    voteStatistics.statisticsTotalAndIsVote();
                    showVotedTotalContent();
                    showBottomView();
                    // Turned on before set(), so the rebind that set() posts draws the bars
                    // animated. Because isVote is now true, every row rebinds with the result
                    // layout.
                    voteViewAdapter.setPlayAnim(true);
                    voteViewAdapter.set(voteStatistics.getVoteOptions());
                    if (result.point_info != null) {
                        // Shown only when point_info is present; experience falls back to "0" when
                        // experience_info is missing.
                        THintUtil.plusScore(getView().getContext(), "" + result.point_info.point, result.experience_info != null ? result.experience_info.experience : "0");
                    }
                }
                showWaitDlg(false);
            }
        });
    }

    // ---------------------------------------------------------------------------------------------------------------------- 对外 -----------------------------
    public void show(long memberId, long id, SimpleVoteStatistics voteStatistics) {
        // Entry point; these three fields must be set before the show* methods run.
        this.shareOfMemberId = memberId;
        this.shareId = id;
        this.voteStatistics = voteStatistics;
        // A null or empty option list calls showGone(false) and draws nothing; otherwise the
        // options are drawn, then showGone(true).
        if (voteStatistics.getVoteOptions() != null && voteStatistics.getVoteOptions().size() > 0) {
            showVoteOptions();
            showGone(true);
        } else
            showGone(false);
    }
}

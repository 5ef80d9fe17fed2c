/*
 * Shows a paged list of audience messages for a live room with swipe-to-refresh. The list runs in
 * quiz or normal mode, fixed once per fragment. Each row shows the author, the text, a reply
 * preview and a support count. Data comes from an activity-scoped AudienceMsgsViewModel: its paged
 * list feeds the PagedListAdapter, its load state drives the refresh spinner, and its await and
 * refresh flags show a waiting dialog and rebind rows around a support request. A scroll listener
 * and an adapter observer together keep the list at position 0 while the user stays at the top.
 */
package com.belbefen.ttq.modules.liveroom.ui.msgs;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belbefen.core.kits.SpanKit;
import com.belbefen.core.widget.ExtraTextView;
import com.belbefen.ttq.bases.AppRecyclerViewHolder;
import com.belbefen.ttq.modules.liveroom.data.LoadResult;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveMessage;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveUser;
import com.belbefen.ttq.modules.liveroom.data.domain.Platform;
import com.belbefen.ttq.modules.liveroom.kits.DateKit;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.belbefen.ttq.widget.UserDescriptionTextView;
import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.R;
import so.ttq.v3.activites.voicelessons.live.VoiceLessonsReplyAty;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;
import so.ttq.v4.ui.widgets.ScrollableLinearLayoutManager;

public class AudienceMsgsFgmt extends AppFragment {
    private RecyclerView mRecyclerView;
    private InnerAudienceMsgsAdapter audienceMsgsAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True while inserts should scroll the list to position 0. It is cleared as soon as the user
     * scrolls, and set again only when scrolling stops with the first item fully visible.
     */
    private boolean isAutoSrcoll = true;
    private AudienceMsgsViewModel audienceMsgsViewModel;
    private SwipeRefreshLayout swiperefersLayout;
    private static final String EXTRA_IS_QUZI = "isQuzi";
    /**
     * Picks which of the view model's two message listings this fragment shows. It defaults to
     * true and is replaced in onViewCreated from saved state or from arguments.
     */
    private boolean isQuzi = true;

    /**
     * The mode goes into the arguments bundle, so a fragment recreated by the system gets the same
     * mode back.
     */
    public static AudienceMsgsFgmt newInstance(boolean isQuzi) {
        AudienceMsgsFgmt fgmt = new AudienceMsgsFgmt();
        fgmt.setArguments(new Bundle());
        fgmt.getArguments().putBoolean(EXTRA_IS_QUZI, isQuzi);
        return fgmt;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved here and read first in onViewCreated, where saved state takes precedence over
        // arguments.
        outState.putBoolean(EXTRA_IS_QUZI, isQuzi);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes are not resolved against a
        // container.
        return inflater.inflate(R.layout.classroom_fgmt_audiencemsgs, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so registration follows the view's
        // lifetime. EventBus throws if the same object is registered twice without unregistering.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            isQuzi = savedInstanceState.getBoolean(EXTRA_IS_QUZI);
        } else if (getArguments() != null) {
            isQuzi = getArguments().getBoolean(EXTRA_IS_QUZI);
        }
        // Scoped to the activity, so listings and flags are shared with other fragments of that
        // activity and outlive this fragment's view.
        audienceMsgsViewModel = ViewModelProviders.of(getActivity()).get(AudienceMsgsViewModel.class);
        swiperefersLayout = view.findViewById(R.id.classroom_fgmt_swiperefreshlayout);

        mRecyclerView = view.findViewById(R.id.classroom_fgmt_recyclerview);
        linearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        audienceMsgsAdapter = new InnerAudienceMsgsAdapter();
        mRecyclerView.setAdapter(audienceMsgsAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Following turns back on only when scrolling stops with item 0 fully visible. Any
                // drag or fling turns it off, so inserts do not move the list while the user is
                // reading further down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isAutoSrcoll = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                } else {
                    isAutoSrcoll = false;
                }
            }
        });
        // Pull-to-refresh asks the current mode's data source to retry loading new messages. The
        // spinner is not stopped here; the load-state observer below controls it.
        swiperefersLayout.setOnRefreshListener(() ->
                audienceMsgsViewModel.retryLoadNewAudienceMsgs(isQuzi));
        // Observers are tied to the view lifecycle, so they are removed with the view and added
        // again without duplicates when a new view is created.
        audienceMsgsViewModel.getAudienceMsgListing(isQuzi).observe(getViewLifecycleOwner(), audienceMsgsAdapter::submitList);
        // The spinner shows exactly while the state is LOADING, including loads that were not
        // started by a swipe.
        audienceMsgsViewModel.getAudienceMsgLoadState(isQuzi).observe(getViewLifecycleOwner(), loadResult ->
                swiperefersLayout.setRefreshing(loadResult.state == LoadResult.State.LOADING));

        // Runs when the adapter reports inserted items. With following on, it jumps to position 0
        // wherever the items were inserted.
        audienceMsgsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                if (isAutoSrcoll) {
                    linearLayoutManager.scrollToPosition(0);
                }
            }
        });
        // Set after a support request finishes. Every row is rebound so that support counts and
        // selected states are redrawn from the items.
        audienceMsgsViewModel.getRefreshState().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                audienceMsgsAdapter.notifyDataSetChanged();
            }
        });
        // The tag lookup stops a second waiting dialog from opening when true is delivered again,
        // for example when the observer is reattached. On false, it dismisses the dialog found by
        // that tag, if there is one.
        audienceMsgsViewModel.getAwaitState().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                if (getChildFragmentManager().findFragmentByTag("await") == null)
                    new AwaitDlgFgmt().show(getChildFragmentManager(), "await");
            } else {
                Fragment fragment = getChildFragmentManager().findFragmentByTag("await");
                if (fragment != null) {
                    ((AwaitDlgFgmt) fragment).dismiss();
                }
            }
        });
    }

    /**
     * Only app-platform users open a profile; other users are ignored. The id is converted with
     * Long.valueOf before the launch.
     */
    private void intenralShowUserInfo(LiveUser user) {
        if (Platform.APP != user.getPlatform()) return;
        UserInfoEnterLogic.enterUserInfoLauncher(getContext(), Long.valueOf(user.getId()));
    }

    /**
     * Opens the message's reply list, titled with its reply count and keyed by the live room id
     * and the message id. Messages from non-app authors are ignored.
     */
    private void internalShowReplyList(final LiveMessage item) {
        if (Platform.APP != item.getLiveUser().getPlatform()) return;
        VoiceLessonsReplyAty.into(getContext(), getString(R.string.classroom_replycount_fromat2, "" + item.getReplyCount()), audienceMsgsViewModel.getLiveRoomId(), item.getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent messageEvent) {
    };

    /**
     * Pages are diffed with LiveMessage.DiffItemCallback, so submitList updates only the rows that
     * changed.
     */
    private class InnerAudienceMsgsAdapter extends PagedListAdapter<LiveMessage, AudienceMsgHolder> {
        protected InnerAudienceMsgsAdapter() {
            super(new LiveMessage.DiffItemCallback());
        }

        @NonNull
        @Override
        public AudienceMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so the row gets the RecyclerView's
            // layout params.
            View view = getLayoutInflater().inflate(R.layout.classroom_item_audiencemsg, parent, false);
            AudienceMsgHolder holder = new AudienceMsgHolder(view);
            // Listeners are set once per holder and look up the item at click time through
            // getAdapterPosition, so a recycled holder acts on the row it now shows. NO_POSITION
            // means the row is being removed or laid out again, and the click is dropped.
            holder.nickNameTv.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                intenralShowUserInfo(getItem(holder.getAdapterPosition()).getLiveUser());
            });
            holder.iconImv.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                intenralShowUserInfo(getItem(holder.getAdapterPosition()).getLiveUser());
            });
            holder.itemView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                internalShowReplyList(getItem(holder.getAdapterPosition()));
            });
            // Support is one-way: a message already in the supported state ignores further taps.
            // The view model shows a waiting dialog until the request ends.
            holder.supportCountTv.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                LiveMessage item = getItem(holder.getAdapterPosition());
                if (!item.isSupportState())
                    audienceMsgsViewModel.supportMsg(item);
            });
            // Visibility is set at creation because the mode never changes for this fragment's
            // adapter.
            if (isQuzi) {
                holder.supportCountTv.setVisibility(View.VISIBLE);
            } else {
                holder.supportCountTv.setVisibility(View.GONE);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull AudienceMsgHolder holder, int position) {
            // Placeholders are disabled in the paging config, so the item here is always a loaded
            // message, never null.
            final LiveMessage item = getItem(position);
            holder.nickNameTv.setText(item.getLiveUser().getNickname());
            holder.timeTv.setText(DateKit.formatOfMsg(item.getDate(), -1L));

            // Profile details show only for app-platform users. Hiding the view for other users
            // keeps a recycled row from showing old details.
            if (Platform.APP == item.getLiveUser().getPlatform()) {
                holder.descriptionTv.setVisibility(View.VISIBLE);
                holder.descriptionTv.setUserValue(item.getLiveUser().getGender(), item.getLiveUser().getAge(),
                        item.getLiveUser().getPatientYear(), item.getLiveUser().getPlan(),
                        item.getLiveUser().getLabels(), true);
            } else {
                holder.descriptionTv.setVisibility(View.GONE);
            }
            Glide.with(getActivity())
                    .load(item.getLiveUser().getIcon())
                    .placeholder(R.drawable.applib_ic_placeholder_circle)
                    .dontAnimate()
                    .into(holder.iconImv);

            // Questions get a fixed prefix before their content. Other messages go through the
            // guarded read below.
            if (item.isQuestion()) {
                holder.quizTv.setExtraText("a:?" + item.getContent().getText().getContent());
            } else {
                // Any exception while reading the text is swallowed, and the view's text is
                // cleared.
                try {
                    holder.quizTv.setExtraText(item.getContent().getText().getContent());
                } catch (Exception e) {
                    holder.quizTv.setExtraText("");
                }
            }
            holder.moreTv.setText(getString(R.string.classroom_replycount_fromat, "" + item.getReplyCount()));
            holder.mReplyMsgAdapter.set(item, item.getReplyMsgs());
            // When no replies are loaded, both the reply list and the more link are hidden.
            // Otherwise the more link shows only when the reply count exceeds the loaded replies:
            // a count of 5 with 2 loaded shows it, while a count of 2 with 2 loaded hides it.
            if (item.getReplyMsgs().isEmpty()) {
                holder.replys.setVisibility(View.GONE);
                holder.moreTv.setVisibility(View.GONE);
            } else {
                holder.replys.setVisibility(View.VISIBLE);
                if (item.getReplyCount() > item.getReplyMsgs().size()) {
                    holder.moreTv.setVisibility(View.VISIBLE);
                } else {
                    holder.moreTv.setVisibility(View.GONE);
                }
            }
            // Supported rows are marked selected with a white count; others get a blue count. Both
            // branches set the color, so a recycled row never keeps the previous state.
            holder.supportCountTv.setText("+" + item.getSupportCount());
            holder.itemView.setSelected(item.isSupportState());
            if (item.isSupportState()) {
                holder.supportCountTv.setTextColor(getResources().getColor(R.color.app_white));
            } else {
                holder.supportCountTv.setTextColor(getResources().getColor(R.color.base_blue));
            }
            String vipLevelUrl = CommonTools.getTTQMemberGifUrl(item.getLiveUser().getVip_level());
            // TextUtils.isEmpty treats null and empty alike, so either one hides the member badge.
            if (!TextUtils.isEmpty(vipLevelUrl)) {
                holder.vipLevelImv.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load(vipLevelUrl)
                        .into(holder.vipLevelImv);
            } else {
                holder.vipLevelImv.setVisibility(View.GONE);
            }
            // A new listener is set on each bind so it captures this bind's item, not the item the
            // holder showed before.
            holder.vipLevelImv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonTools.intoTTQMemberCenter(getActivity(), item.getLiveUser().getVip_level());
                }
            });
        }
    }

    /**
     * Looks up each row view once and owns a per-row ReplyMsgAdapter that is reused across binds.
     */
    private class AudienceMsgHolder extends AppRecyclerViewHolder {

        public final ImageView iconImv;
        public final ImageView vipLevelImv;
        public final TextView nickNameTv;
        public final UserDescriptionTextView descriptionTv;
        public final ExtraTextView quizTv;
        public final RecyclerView replys;
        public final TextView moreTv;
        public final TextView timeTv;
        public final ReplyMsgAdapter mReplyMsgAdapter;
        public final AppCompatTextView supportCountTv;

        public AudienceMsgHolder(View itemView) {
            super(itemView);
            iconImv = itemView.findViewById(R.id.classroom_item_icon_imv);
            vipLevelImv = itemView.findViewById(R.id.classroom_item_vip_level);
            nickNameTv = itemView.findViewById(R.id.classroom_item_nickname_tv);
            descriptionTv = itemView.findViewById(R.id.classroom_item_description_tv);
            quizTv = itemView.findViewById(R.id.classroom_item_content_tv);
            replys = itemView.findViewById(R.id.classroom_item_recyclerview);
            moreTv = itemView.findViewById(R.id.classroom_item_more_tv);
            timeTv = itemView.findViewById(R.id.classroom_item_time_tv);
            supportCountTv = itemView.findViewById(R.id.live_support_count_tv);
            mReplyMsgAdapter = new ReplyMsgAdapter();
            // The nested reply list gets a layout manager with both scroll flags set to false.
            replys.setLayoutManager(new ScrollableLinearLayoutManager(replys.getContext(), RecyclerView.VERTICAL, false)
                    .setCanScrollHorizontally(false).setCanScrollVertically(false));

            replys.setAdapter(mReplyMsgAdapter);
        }
    }

    /**
     * Shows the replies of one root message. set replaces both the root and the list, then redraws
     * all rows.
     */
    private class ReplyMsgAdapter extends RecyclerView.Adapter<ReplyMsgHolder> {
        private List<LiveMessage> mItems;
        private LiveMessage rootMsg;

        public void set(final LiveMessage rootMsg, final List<LiveMessage> items) {
            ReplyMsgAdapter.this.rootMsg = rootMsg;
            this.mItems = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ReplyMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = getLayoutInflater().inflate(R.layout.classroom_item_reply_msg, parent, false);
            return new ReplyMsgHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ReplyMsgHolder holder, int position) {
            final LiveMessage item = mItems.get(position);
            String mName = rootMsg.getLiveUser().getNickname();
            String yName = item.getLiveUser().getNickname();
            // Each line is built by a format string from the replier's name, the root author's
            // name and the reply text. Both names are then passed to SpanKit.addSpan with a blue
            // foreground span.
            final String content = getString(R.string.classroom_reply_fromat, yName, mName, item.getContent().getText().getContent());
            final SpannableString spannable = new SpannableString(content);
            SpanKit.addSpan(spannable, content, yName, new CharacterStyle[]{new ForegroundColorSpan(getResources().getColor(R.color.fout_color_blue))});
            SpanKit.addSpan(spannable, content, mName, new CharacterStyle[]{new ForegroundColorSpan(getResources().getColor(R.color.fout_color_blue))});

            holder.contentTv.setText(spannable, TextView.BufferType.SPANNABLE);
        }

        @Override
        public int getItemCount() {
            // Returns zero until set is first called, because mItems starts as null.
            if (this.mItems == null) return 0;
            return mItems.size();
        }
    }

    private class ReplyMsgHolder extends RecyclerView.ViewHolder {
        public final ExtraTextView contentTv;

        public ReplyMsgHolder(View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.classroom_item_content_tv);
        }
    }
}

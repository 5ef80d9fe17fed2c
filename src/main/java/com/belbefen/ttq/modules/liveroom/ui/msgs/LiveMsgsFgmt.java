/*
 * Shows a live room's messages as a paged, vertically scrolling list, with a pull-to-refresh
 * control that asks for earlier messages. Two view models scoped to the activity supply the data
 * and actions. LiveMsgViewModel feeds PagedLists into InnerMsgsAdapter and reports the state of
 * earlier-page loads and which positions were withdrawn, while LiveInputViewModel receives reward
 * requests. The adapter picks a layout per message content type and builds a holder whose class
 * decides which binding passes apply: the date header, then a header, then the content. A scroll
 * listener and an adapter insertion observer share the isAutoScroll and isFirst flags, so new rows
 * scroll into view only while the list rests at its end. onViewCreated creates the views and the
 * adapter, which must exist before onActivityCreated wires the observers.
 */
package com.belbefen.ttq.modules.liveroom.ui.msgs;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;

import com.belbefen.core.widget.ExtraTextView;
import com.belbefen.ttq.bases.AppRecyclerViewHolder;
import com.belbefen.ttq.modules.liveroom.data.LoadResult;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveContent;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveMessage;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoomIdentity;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveUser;
import com.belbefen.ttq.modules.liveroom.data.domain.Platform;
import com.belbefen.ttq.modules.liveroom.kits.DateKit;
import com.belbefen.ttq.modules.liveroom.kits.ImageKit;
import com.belbefen.ttq.modules.liveroom.kits.SizeKit;
import com.belbefen.ttq.modules.liveroom.ui.input.LiveInputViewModel;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v4.tools.CommonTools;

public class LiveMsgsFgmt extends AppFragment {
    /**
     * Taken from the host activity, so any fragment of the same activity asking for
     * LiveMsgViewModel gets this same instance.
     */
    private LiveMsgViewModel liveMsgViewModel;
    /**
     * Also taken from the activity; here it only receives reward points chosen in the dialog.
     */
    private LiveInputViewModel liveInputViewModel;

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout mSwiperefersLayout;
    private InnerMsgsAdapter innerMsgsAdapter;
    /**
     * True while the list rests on its last item. The scroll listener sets it and the insertion
     * observer reads it to decide whether new rows are scrolled into view.
     */
    private boolean isAutoScroll = true;
    /**
     * Makes the first insertion ever observed scroll to its end whatever isAutoScroll says; it is
     * cleared on that first scroll.
     */
    private boolean isFirst = true;

    /**
     * Image and audio bubble limits in pixels, derived from the screen width in onViewCreated
     * before any row is bound.
     */
    private int size_max_width_image_item;
    private int size_max_height_image_item;
    private int size_min_width_image_item;
    private int size_min_height_image_item;
    private int size_max_width_audio_item;
    private int size_min_width_audio_item;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.classroom_fgmt_audiencemsgs, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Example: on a 1080 px wide screen, images may be at most 756 x 756 and at least 378 x
        // 378, since both minimums are half the maximum width.
        size_max_width_image_item = (int) (ContextUtil.getScreenWidth(getContext()) * 0.7f);
        size_max_height_image_item = size_max_width_image_item;
        size_min_height_image_item = size_min_width_image_item = (int) (size_max_width_image_item / 2f);

        // Audio bubbles may be half the screen wide, so 540 px on a 1080 px screen, with a minimum
        // of a fifth of that, 108 px.
        size_max_width_audio_item = (int) (ContextUtil.getScreenWidth(getContext()) * 0.5f);
        size_min_width_audio_item = (int) (size_max_width_audio_item * 0.2f);

        // Both view models come from the activity, not the fragment, so their state outlives this
        // fragment's view for as long as the activity lives.
        liveMsgViewModel = ViewModelProviders.of(getActivity()).get(LiveMsgViewModel.class);
        liveInputViewModel = ViewModelProviders.of(getActivity()).get(LiveInputViewModel.class);

        mSwiperefersLayout =(SwipeRefreshLayout) view.findViewById(R.id.classroom_fgmt_swiperefreshlayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.classroom_fgmt_recyclerview);
        // Vertical and not reversed, so position 0 is drawn at the top and the last position at
        // the bottom.
        linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When no item is fully visible this is RecyclerView.NO_POSITION (-1). For an
                    // empty list both sides are -1, so auto-scroll stays on.
                    int max = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    isAutoScroll = max == innerMsgsAdapter.getItemCount() - 1;
                } else {
                    isAutoScroll = false;
                }
            }
        });

        // Created here, before onActivityCreated, because the scroll listener above reads
        // innerMsgsAdapter when scrolling settles.
        innerMsgsAdapter = new InnerMsgsAdapter();
        recyclerView.setAdapter(innerMsgsAdapter);

    }

    /**
     * Runs after onViewCreated, so the swipe layout, layout manager and adapter that the observers
     * use already exist. The LiveData observers are tied to getViewLifecycleOwner, so they stop
     * when the view is destroyed.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener only calls retryLoadBeforeLiveMsgs. The spinner state is driven by the
        // load-before result observed below, not by this listener.
        mSwiperefersLayout.setOnRefreshListener(() -> liveMsgViewModel.retryLoadBeforeLiveMsgs());

        innerMsgsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                if (isFirst || isAutoScroll) {
                    isFirst = false;
                    linearLayoutManager.scrollToPosition(positionStart + itemCount - 1);
                }
            }
        });

        // submitList diffs each new PagedList against the current one using
        // LiveMessage.DiffItemCallback, and the resulting insertions reach the observer registered
        // above.
        liveMsgViewModel.getLiveMsgListing().observe(getViewLifecycleOwner(), new Observer<PagedList<LiveMessage>>() {
            @Override
            public void onChanged(PagedList<LiveMessage> liveMessages) {
                innerMsgsAdapter.submitList(liveMessages);

            }
        });

        liveMsgViewModel.getLiveMsgLoadBeforeResult().observe(getViewLifecycleOwner(), result -> {

            // Once an earlier-page load reports EMPTY the pull gesture is disabled, and nothing in
            // this class enables it again.
            if (LoadResult.State.EMPTY == result.state) {
                mSwiperefersLayout.setEnabled(false);
            }
            // The spinner shows only while the state is LOADING and is hidden for every other
            // state, EMPTY included.
            mSwiperefersLayout.setRefreshing(LoadResult.State.LOADING == result.state);
        });

        // A withdrawn message is redrawn in place. notifyItemChanged makes the adapter rebind that
        // row from the current list, asking getItemViewType again, so the row can switch layout.
        // Null values are ignored.
        liveMsgViewModel.getLiveMsgWithdrawPosition().observe(getViewLifecycleOwner(), withdrawPosition -> {
            if (null == withdrawPosition) {
                return;
            }
            innerMsgsAdapter.notifyItemChanged(withdrawPosition);
        });
    }


    /**
     * Uses each layout resource id itself as the view type, and binds rows in three passes that
     * are chosen by the holder's class.
     */
    private class InnerMsgsAdapter extends PagedListAdapter<LiveMessage, RecyclerView.ViewHolder> {

        protected InnerMsgsAdapter() {
            super(new LiveMessage.DiffItemCallback());
        }

        /**
         * Text messages that carry a question message become answer rows, each other known content
         * type maps to its own layout, and any other type falls back to the undefined layout.
         */
        @Override
        public int getItemViewType(int position) {

            LiveMessage liveMessage = getItem(position);
            LiveContent.Type type = liveMessage.getContent().getType();
            if (LiveContent.Type.TEXT == type) {
                if (liveMessage.getQuestionsMsg() == null) {
                    return R.layout.classroom_item_text;
                } else {
                    return R.layout.classroom_item_answer_text;
                }

            } else if (LiveContent.Type.LIVE_ADD == type) {
                return R.layout.classroom_item_add;
            } else if (LiveContent.Type.AUDIO == type) {
                return R.layout.classroom_item_audio;
            } else if (LiveContent.Type.IMAGE == type) {
                return R.layout.classroom_item_image;
            } else if (LiveContent.Type.SYSTEM_TEXT == type) {
                return R.layout.classroom_item_system_text;
            } else if (LiveContent.Type.SYSTEM_REWARD == type) {
                return R.layout.classroom_item_system_reward;
            } else if (LiveContent.Type.SYSTEM_WITHDRAW == type) {
                return R.layout.classroom_item_system_withdraw;
            } else {
                return R.layout.classroom_item_undefined;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is a layout id from getItemViewType, so it is inflated directly; the
            // branches only decide which holder class wraps the view.
            View view = getLayoutInflater().inflate(viewType, parent, false);
            if (R.layout.classroom_item_text == viewType) {
                TextLiveMsgsHolder holder = new TextLiveMsgsHolder(view);
                // Listeners are attached once per holder and look up the message when clicked, so
                // a recycled holder acts on the row it currently shows. Clicks are dropped while
                // the holder has no adapter position.
                holder.iconImv.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) internalEnterUserInfo(getItem(holder.getAdapterPosition()).getLiveUser());
                });
                holder.awardBtn.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) internalShowRewardDlg(getItem(holder.getAdapterPosition()).getLiveUser());
                });
                return holder;
            } else if (R.layout.classroom_item_add == viewType) {
                AddContentHolder holder = new AddContentHolder(view);
                holder.iconImv.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) internalEnterUserInfo(getItem(holder.getAdapterPosition()).getLiveUser());
                });
                holder.awardBtn.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) internalShowRewardDlg(getItem(holder.getAdapterPosition()).getLiveUser());
                });
                // Opens the shop page for this row using its goods url and name.
                holder.rlInto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intoWebShop(getItem(holder.getLayoutPosition()).getContent().getGoods().url, getItem(holder.getLayoutPosition()).getContent().getGoods().name);
                    }
                });
                return holder;
            } else if (R.layout.classroom_item_image == viewType) {
                ImageLiveMsgsHolder holder = new ImageLiveMsgsHolder(view);
                holder.iconImv.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) internalEnterUserInfo(getItem(holder.getAdapterPosition()).getLiveUser());
                });
                holder.awardBtn.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) internalShowRewardDlg(getItem(holder.getAdapterPosition()).getLiveUser());
                });
                return holder;
            } else if (R.layout.classroom_item_audio == viewType) {
                AudioLiveMsgsHolder holder = new AudioLiveMsgsHolder(view);
                holder.iconImv.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) internalEnterUserInfo(getItem(holder.getAdapterPosition()).getLiveUser());
                });
                holder.awardBtn.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) internalShowRewardDlg(getItem(holder.getAdapterPosition()).getLiveUser());
                });
                return holder;
            } else if (R.layout.classroom_item_system_text == viewType) {
                // System text, reward and withdraw rows get no click handlers.
                return new SystemTextLiveMsgHolder(view);
            } else if (R.layout.classroom_item_system_reward == viewType) {
                return new RewardLiveMsgHolder(view);
            } else if (R.layout.classroom_item_system_withdraw == viewType) {
                return new SystemWithdrawLiveMsgHolder(view);
            } else if (R.layout.classroom_item_answer_text == viewType) {
                AnswerTextLiveMsgHolder holder = new AnswerTextLiveMsgHolder(view);
                holder.iconImv.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) internalEnterUserInfo(getItem(holder.getAdapterPosition()).getLiveUser());
                });
                holder.awardBtn.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) internalShowRewardDlg(getItem(holder.getAdapterPosition()).getLiveUser());
                });
                return holder;
            } else {
                // Undefined types get the plain base holder, so binding only sets their date
                // header.
                return new BaseLiveMsgHolder(view);
            }

        }

        /**
         * The first pass sets the date header for every BaseLiveMsgHolder. The second fills the
         * header of reward or chat rows, and the third fills the content of each chat subtype.
         * Each else-if chain relies on the holder hierarchy; for example, a TextLiveMsgsHolder
         * matches BaseChatLiveMsgHolder in the second pass and TextLiveMsgsHolder in the third.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            LiveMessage liveMsg = getItem(position);
            if (viewHolder instanceof BaseLiveMsgHolder) {
                BaseLiveMsgHolder holder = (BaseLiveMsgHolder) viewHolder;
                try {
                    // The previous message's date decides the header. At position 0, or whenever
                    // getItem(position - 1) or reading its date throws, control falls to the catch
                    // branch.
                    LiveMessage lastLiveMsg = getItem(position - 1);
                    holder.dateTv.setText(DateKit.formatOfMsg(liveMsg.getDate(), lastLiveMsg.getDate()));

                    // The header is hidden when two neighbouring messages are less than a minute
                    // apart in either direction. Example: a gap of 30000 hides it, and a gap of
                    // 90000 shows it.
                    if (Math.abs(liveMsg.getDate() - lastLiveMsg.getDate()) < 1000 * 60) {
                        holder.dateGroup.setVisibility(View.GONE);
                    } else {
                        holder.dateGroup.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {
                    // Any failure reading the previous message shows the header, formatted with -1
                    // passed in place of the previous date.
                    holder.dateTv.setText(DateKit.formatOfMsg(liveMsg.getDate(), -1));
                    holder.dateGroup.setVisibility(View.VISIBLE);
                }

            }

            // System text rows and withdraw rows both show the message's system text content.
            if (viewHolder instanceof SystemTextLiveMsgHolder) {
                ((SystemTextLiveMsgHolder) viewHolder).contentTv.setText(liveMsg.getContent().getSystemText().getContent());
            } else if (viewHolder instanceof SystemWithdrawLiveMsgHolder) {
                ((SystemWithdrawLiveMsgHolder) viewHolder).contentTv.setText(liveMsg.getContent().getSystemText().getContent());
            } else if (viewHolder instanceof RewardLiveMsgHolder) {
                RewardLiveMsgHolder holder = (RewardLiveMsgHolder) viewHolder;
                // Reward rows show the receiving user's avatar, not the sender's.
                Glide.with(getActivity())
                        .load(liveMsg.getContent().getRewardPoint().getTargetUser().getIcon())
                        .dontAnimate()
                        .centerCrop()
                        .placeholder(R.drawable.applib_ic_placeholder_circle)
                        .into(holder.iconImv);

                // The format gets the sender's nickname first and the receiving user's nickname
                // second.
                holder.rewardTv.setText(getString(R.string.classroom_reward_format,
                        liveMsg.getLiveUser().getNickname(),
                        liveMsg.getContent().getRewardPoint().getTargetUser().getNickname()));
                // The point count is turned into a string by concatenation before it is formatted.
                holder.pointTv.setText(getString(R.string.classroom_reward_point_format, "" + liveMsg.getContent().getRewardPoint().getNum()));
            } else if (viewHolder instanceof BaseChatLiveMsgHolder) {
                BaseChatLiveMsgHolder holder = (BaseChatLiveMsgHolder) viewHolder;
                // Chat rows show the sender's avatar, nickname and room role.
                Glide.with(getActivity())
                        .load(liveMsg.getLiveUser().getIcon())
                        .dontAnimate()
                        .centerCrop()
                        .placeholder(R.drawable.applib_ic_placeholder_circle)
                        .into(holder.iconImv);
                holder.nicknameTv.setText(liveMsg.getLiveUser().getNickname());

                // Only LECTURER and PRESENTER get their own labels; any other identity, null
                // included, is shown as audience.
                if (liveMsg.getLiveUser().getLiveRoomIdentity() == LiveRoomIdentity.LECTURER) {
                    holder.identityTv.setText(R.string.classroom_identity_lecturer);
                } else if (liveMsg.getLiveUser().getLiveRoomIdentity() == LiveRoomIdentity.PRESENTER) {
                    holder.identityTv.setText(R.string.classroom_identity_presenter);
                } else {
                    holder.identityTv.setText(R.string.classroom_identity_audience);
                }

                // The badge URL is looked up from the sender's VIP level.
                String memberGifUrl = CommonTools.getTTQMemberGifUrl(liveMsg.getLiveUser().getVip_level());
                // An empty URL hides the VIP view.
                if (!TextUtils.isEmpty(memberGifUrl)) {
                    holder.vipLevelImv.setVisibility(View.VISIBLE);
                    Glide.with(getActivity())
                            .load(memberGifUrl)
                            .into(holder.vipLevelImv);
                } else {
                    holder.vipLevelImv.setVisibility(View.GONE);
                }
                // This listener is replaced on every bind and captures this bind's liveMsg, so it
                // opens the member center for the VIP level of the message currently shown.
                holder.vipLevelImv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonTools.intoTTQMemberCenter(getActivity(), liveMsg.getLiveUser().getVip_level());
                    }
                });
            }

            // Third pass: content for each chat subtype.
            if (viewHolder instanceof TextLiveMsgsHolder) {
                ((TextLiveMsgsHolder) viewHolder).contentTv.setExtraText(liveMsg.getContent().getText().getContent());
            } else if (viewHolder instanceof AddContentHolder) {
                AddContentHolder holder = (AddContentHolder) viewHolder;
                // Any failure while reading the goods is swallowed, and the goods fields are
                // cleared.
                try {
                    holder.name.setText(liveMsg.getContent().getGoods().name);
                    holder.price.setText(liveMsg.getContent().getGoods().price);
                    Glide.with(getActivity())
                            .load(liveMsg.getContent().getGoods().img)
                            .into(holder.iv_add);
                } catch (Exception e) {
                    holder.name.setText("");
                    holder.price.setText("");
                    // Clearing the Glide request keeps an image from an earlier binding of this
                    // recycled holder from staying visible.
                    Glide.with(getActivity()).clear(holder.iv_add);
                }

            } else if (viewHolder instanceof ImageLiveMsgsHolder) {
                ImageLiveMsgsHolder holder = (ImageLiveMsgsHolder) viewHolder;
                LiveContent.Image img = liveMsg.getContent().getImage();
                // With positive dimensions known up front, the view is sized before loading, so
                // the row has its final size while the placeholder shows.
                if (img.getHeight() > 0 && img.getWidth() > 0) {
                    SizeKit.setFitSize(holder.imv, img.getWidth(), img.getHeight(),
                            size_max_width_image_item,
                            size_max_height_image_item,
                            size_min_width_image_item,
                            size_min_height_image_item);
                    ImageKit.setScaleType(holder.imv, img.getWidth(), img.getHeight());

                    // Corners are rounded with a radius of 32 px and no margin.
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(img.getUrl())
                            .placeholder(R.drawable.applib_ic_placeholder_rect)
                            .dontAnimate()
                            .transform(new RoundedCornersTransformation(32, 0))
                            .into(holder.imv);

                } else {
                    // Without usable dimensions, the size comes from the decoded bitmap, so the
                    // view is resized only when the image arrives. This branch shows no
                    // placeholder.
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(liveMsg.getContent().getImage().getUrl())
                            .dontAnimate()
                            .transform(new RoundedCornersTransformation(32, 0))
                            .into(new BitmapImageViewTarget(holder.imv) {
                                @Override
                                protected void setResource(Bitmap resource) {

                                    // view is the ImageView this Glide target wraps, the holder's
                                    // imv.
                                    SizeKit.setFitSize(view, resource.getWidth(), resource.getHeight(),
                                            size_max_width_image_item,
                                            size_max_height_image_item,
                                            size_min_width_image_item,
                                            size_min_height_image_item);
                                    ImageKit.setScaleType(view, resource.getWidth(), resource.getHeight());
                                    // Overriding setResource replaces the target's own bitmap
                                    // assignment, so the bitmap must be set here or the row stays
                                    // empty.
                                    view.setImageBitmap(resource);
                                }
                            });
                }

            } else if (viewHolder instanceof AudioLiveMsgsHolder) {
                AudioLiveMsgsHolder holder = (AudioLiveMsgsHolder) viewHolder;
                // The red dot is hidden on every bind; nothing in this class shows it.
                holder.reddotView.setVisibility(View.GONE);
                // The duration is shown followed by a double quote mark; for example, 30 is shown
                // as 30 with the mark appended.
                holder.durationTv.setText(liveMsg.getContent().getAudio().getDuration() + "\"");

                // The width grows linearly with duration, reaching the maximum at 90. With a 540
                // px maximum, 30 gives 180 px; 100 gives 600, which is capped to 540; and 10 gives
                // 60, below the 108 px minimum, so the text wraps its content instead.
                int w = (int) (liveMsg.getContent().getAudio().getDuration() / 90f * size_max_width_audio_item);
                if (w > size_max_width_audio_item) {
                    holder.durationTv.getLayoutParams().width = size_max_width_audio_item;
                } else if (w < size_min_width_audio_item) {
                    holder.durationTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    holder.durationTv.getLayoutParams().width = w;
                }
                // The width was changed on the existing LayoutParams object, which the view does
                // not notice by itself, so a new layout pass has to be requested.
                holder.durationTv.requestLayout();

            } else if (viewHolder instanceof AnswerTextLiveMsgHolder) {
                AnswerTextLiveMsgHolder holder = (AnswerTextLiveMsgHolder) viewHolder;
                StringBuilder builder = new StringBuilder();
                // The quoted question is written as an at sign, the asker's nickname, a full-width
                // colon, then the question text.
                builder.append("@" + liveMsg.getQuestionsMsg().getLiveUser().getNickname() + "：" + liveMsg.getQuestionsMsg().getContent().getText().getContent());
                holder.quizContentTv.setText(builder.toString());
                holder.answerContentTv.setText(getString(R.string.classroom_answer_format, liveMsg.getContent().getText().getContent()));
            }


        }
    }

    /**
     * Passes the url and name unchanged to WebActivityTest.into with this fragment's context.
     */
    private void intoWebShop(String url, String name) {

        WebActivityTest.into(getContext(), url, name);
    }

    /**
     * Holds the date header views. Every other holder extends this class, so the first binding
     * pass reaches them all.
     */
    private class BaseLiveMsgHolder extends AppRecyclerViewHolder {
        public final View dateGroup;
        public final TextView dateTv;

        public BaseLiveMsgHolder(View itemView) {
            super(itemView);
            dateGroup = itemView.findViewById(R.id.classroom_include_date_group);
            dateTv = (TextView) itemView.findViewById(R.id.classroom_include_date_tv);
        }
    }

    /**
     * Its content view is an ExtraTextView, which is bound with setExtraText rather than setText.
     */
    private class TextLiveMsgsHolder extends BaseChatLiveMsgHolder {
        public final ExtraTextView contentTv;

        public TextLiveMsgsHolder(View itemView) {
            super(itemView);
            contentTv = (ExtraTextView) itemView.findViewById(R.id.classroom_item_content_tv);
        }
    }

    /**
     * Holds the quoted question and the answer text.
     */
    private class AnswerTextLiveMsgHolder extends BaseChatLiveMsgHolder {
        public final TextView quizContentTv;
        public final TextView answerContentTv;

        public AnswerTextLiveMsgHolder(View itemView) {
            super(itemView);
            quizContentTv = (TextView) itemView.findViewById(R.id.classroom_item_questions_tv);
            answerContentTv = (TextView) itemView.findViewById(R.id.classroom_item_answer_tv);
        }
    }

    /**
     * Goods row: the name, price and image, plus the clickable group that opens the shop page.
     */
    private class AddContentHolder extends BaseChatLiveMsgHolder {
        public final TextView name;
        public final TextView price;
        public final ImageView iv_add;
        public final RelativeLayout rlInto;

        public AddContentHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            iv_add = (ImageView) itemView.findViewById(R.id.iv_add);
            rlInto = (RelativeLayout) itemView.findViewById(R.id.classroom_item_content_group);
        }
    }

    /**
     * Audio row: a duration text whose width is set on every bind, and a red dot view.
     */
    private class AudioLiveMsgsHolder extends BaseChatLiveMsgHolder {
        public final ImageView animImv;
        public final TextView durationTv;
        public final View reddotView;

        public AudioLiveMsgsHolder(View itemView) {
            super(itemView);
            animImv = (ImageView) itemView.findViewById(R.id.classroom_item_audio_anim_imv);
            durationTv = (TextView) itemView.findViewById(R.id.classroom_item_audio_duration_tv);
            reddotView = itemView.findViewById(R.id.classroom_item_audio_reddot);
        }
    }

    /**
     * Holds a single image view, sized on every bind through SizeKit.
     */
    private class ImageLiveMsgsHolder extends BaseChatLiveMsgHolder {
        public final ImageView imv;

        public ImageLiveMsgsHolder(View itemView) {
            super(itemView);
            imv = (ImageView) itemView.findViewById(R.id.classroom_item_imv);
        }
    }

    /**
     * Has a date header and one text view, but no sender header.
     */
    private class SystemTextLiveMsgHolder extends BaseLiveMsgHolder {
        public final TextView contentTv;

        public SystemTextLiveMsgHolder(View itemView) {
            super(itemView);
            contentTv = (TextView) itemView.findViewById(R.id.classroom_item_content_tv);
        }
    }

    /**
     * Has a date header and one text view, but no sender header.
     */
    private class SystemWithdrawLiveMsgHolder extends BaseLiveMsgHolder {
        public final TextView contentTv;

        public SystemWithdrawLiveMsgHolder(View itemView) {
            super(itemView);
            contentTv = (TextView) itemView.findViewById(R.id.classroom_item_content_tv);
        }
    }

    /**
     * Extends the base holder, not the chat holder, so it gets the date header but skips the chat
     * header branch; its avatar and texts are filled in the reward branch.
     */
    private class RewardLiveMsgHolder extends BaseLiveMsgHolder {
        public final ImageView iconImv;
        public final TextView rewardTv;
        public final TextView pointTv;

        public RewardLiveMsgHolder(View itemView) {
            super(itemView);
            rewardTv = (TextView) itemView.findViewById(R.id.classroom_item_reward_tv);
            pointTv = (TextView) itemView.findViewById(R.id.classroom_item_reward_point_tv);
            iconImv = (ImageView) itemView.findViewById(R.id.classroom_item_icon_imv);
        }
    }

    /**
     * Holds the sender header views for user-authored rows. Each class that extends it gets avatar
     * and award click handlers in onCreateViewHolder and is bound in the second pass.
     */
    private class BaseChatLiveMsgHolder extends BaseLiveMsgHolder {
        public final ImageView iconImv;
        public final ImageView vipLevelImv;
        public final View awardBtn;
        public final TextView nicknameTv;
        public final TextView identityTv;

        public BaseChatLiveMsgHolder(View itemView) {
            super(itemView);
            iconImv = (ImageView) itemView.findViewById(R.id.classroom_include_icon_imv);
            vipLevelImv = (ImageView) itemView.findViewById(R.id.classroom_include_vip_level);
            awardBtn = itemView.findViewById(R.id.classroom_include_award_btn);
            nicknameTv = (TextView) itemView.findViewById(R.id.classroom_include_name_tv);
            identityTv = (TextView) itemView.findViewById(R.id.classroom_include_identity_tv);
        }
    }


    /**
     * Opens user info only for users whose platform is APP, so avatar clicks on other users do
     * nothing. The id is converted with Long.valueOf before launching.
     */
    private void internalEnterUserInfo(LiveUser mLiveUser) {
        if (Platform.APP == mLiveUser.getPlatform()) {
            UserInfoEnterLogic.enterUserInfoLauncher(getContext(), Long.valueOf(mLiveUser.getId()));
        }
    }

    /**
     * Each call creates a new point-choosing dialog. Choosing a point dismisses the dialog and
     * asks LiveInputViewModel to reward the given user that many points. The dialog is shown
     * through the child fragment manager without a tag.
     */
    private void internalShowRewardDlg(LiveUser mLiveUser) {
        ChoosePointDlgFgmt choosePointDlgFgmt = new ChoosePointDlgFgmt();
        choosePointDlgFgmt.setOnChoosedPointCallback(point -> {
            choosePointDlgFgmt.dismiss();
            liveInputViewModel.doRewardPoint(mLiveUser, point);
        });
        choosePointDlgFgmt.show(getChildFragmentManager(), null);
    }

}

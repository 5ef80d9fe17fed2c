/*
 * Shows a two-level list: each outer row is a TeamSource group with logo, title and introduction,
 * and holds a nested list of that group's ChatSource entries. Data comes from the fragment's
 * WenYiLuncherViewModel; onLoadMored calls doInit, and each LiveData emission goes to
 * internalItemChanged, which moves the load console between states and refreshes the outer
 * adapter. While the fragment is started, a ContentObserver on the chat message URI reloads the
 * data, but only when the console is already in state 2. Tapping a sub-row opens ChatingServiceAty
 * for that chat, and for relation type "4" a sticky MessageEvent is posted first.
 */
package so.ttq.ui.fgmts;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.L;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.core.kits.SpanKit;
import com.belbefen.ttq.bases.AppInitFgmt;
import com.belbefen.ttq.bases.AppRecyclerViewAdapter;
import com.belbefen.ttq.bases.AppRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.VipConfig;
import so.ttq.net.sources.TeamSource;
import so.ttq.ui.viewmodels.WenYiLuncherViewModel;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.activites.chat.chating.ChatingServiceAty;
import so.ttq.v3.activites.chat.chating.ChatingTimeKit;
import so.ttq.v3.activites.chat.msgs.ChatRoomSimpleContentKit;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.ui.widgets.ScrollableLinearLayoutManager;

public class WenYiLuncherFgmt extends AppInitFgmt {

    /**
     * Outer adapter; it reads rows straight from the view model's current list rather than keeping
     * its own copy.
     */
    private InnerAdapter mInnerAdapter;
    private RecyclerView mRecyclerView;
    private WenYiLuncherViewModel mWenYiLuncherViewModel;

    /**
     * Registration is paired with onStop, so chat changes are only observed while the fragment is
     * started. The true flag also delivers changes on URIs below MSGS. mLocalChatApi is already
     * set because onViewCreated runs before onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 注册监听者
        mLocalChatApi.registerContentObserver(ChatUriContarct.MSGS, true, mNotifyCountObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // 去除监听者
        mLocalChatApi.unregisterContentObserver(mNotifyCountObserver);
    }

    /**
     * Inflating with a null parent means the root's layout_* attributes are not resolved against
     * the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.m_chat_fgmt_doctors, null);
    }

    /**
     * Looked up from the Apis registry by tag in onViewCreated; onStart and onStop depend on it
     * being set.
     */
    private LocalChatApi mLocalChatApi;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 数据库 存取 消息
        mLocalChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");

        // Scoped to this fragment, so the same view model and its LiveData survive view recreation
        // and configuration changes.
        mWenYiLuncherViewModel = ViewModelProviders.of(this).get(WenYiLuncherViewModel.class);

        mRecyclerView = view.findViewById(R.id.m_chat_recyclerview);

        mInnerAdapter = new InnerAdapter();
        mInnerAdapter.setInitComplete(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mInnerAdapter);
        setInitViewAnimator(view.findViewById(R.id.m_chat_viewanimator));


        getLoadConsole();

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // never refreshes a detached adapter.
        mWenYiLuncherViewModel.getData().observe(getViewLifecycleOwner(), this::internalItemChanged);
    }

    /**
     * Shared reload path used by onResume and the content observer.
     */
    @Override
    protected void onLoadMored() {
        mWenYiLuncherViewModel.doInit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A refresh on resume happens only after a non-empty list has been shown, which is the
        // only case that sets state 2.
        if (2 == getLoadConsole().state()) {
            onLoadMored();
        }
    }

    /**
     * Example trace before state 2: null sets -1, an empty list sets 3, and a list of three groups
     * sets 2 and refreshes. Once in state 2, every later emission, even null or empty, only
     * refreshes the adapter and the state stays 2. getRealItemCount then reports 0 rows for null.
     */
    private void internalItemChanged(List<TeamSource> items) {

        if (2 == getLoadConsole().state()) {
            mInnerAdapter.notifyDataSetChanged();
        } else {
            if (null == items) {
                getLoadConsole().alterState(-1);
            } else if (items.size() == 0) {
                getLoadConsole().alterState(3);
            } else {
                getLoadConsole().alterState(2);
                mInnerAdapter.notifyDataSetChanged();
            }
        }
    }

    private void internalItemClick(TeamSource.ChatSource data) {
        // Sticky, so a subscriber that registers later, such as one in the opened screen, still
        // receives the call event. It is posted before startActivity for that reason.
        if (TextUtils.equals("4", data.chat_relation_type)) {
            EventBus.getDefault().postSticky(new MessageEvent<>(MessageType.MESSAGE_TYPE_ADD_CALL, Long.valueOf(data.chat_id)));
        }
        // has_peflow and show_ai_button arrive as ints and are passed on as booleans, with only 1
        // counting as true.
        startActivity(ChatingServiceAty.createIntent(getContext(),
                data.chat_id, data.has_peflow == 1, data.show_ai_button == 1));
    }

    /**
     * Relies on the LiveData holding a list; callers take positions from getRealItemCount, which
     * counts that same list.
     */
    private TeamSource internalGetItemByPosition(int position) {
        return mWenYiLuncherViewModel.getData().getValue().get(position);
    }

    /**
     * Sub-row view type used when VIP is supported and the chat has has_peflow equal to 1.
     */
    private static final int SUB_ITEM_TYPE_STYLE_2 = 2;

    private class InnerAdapter extends AppRecyclerViewAdapter {

        @Override
        public int getRealItemCount() {
            final List<TeamSource> value = mWenYiLuncherViewModel.getData().getValue();
            return null != value ? value.size() : 0;
        }

        /**
         * All outer rows share the base adapter's single type.
         */
        @Override
        public int getItemViewType(int realPosition) {
            return super.getItemViewType(realPosition);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int realItemViewType, int realPosition) {
            final InnerGroupHolder holder = (InnerGroupHolder) viewHolder;
            final TeamSource data = internalGetItemByPosition(realPosition);

            // Passing the fragment ties the image load to the fragment's lifecycle.
            GlideWrapper.showImageOfCircle(WenYiLuncherFgmt.this, holder.imv, data.logo_img);
            holder.titleTv.setText(data.title);
            holder.descriptionTv.setText(data.introduction);
            // Replacing the nested list on every bind keeps a recycled holder from showing the
            // chats of the group it showed before.
            holder.mInnerSubAdapter.mItems.clear();
            holder.mInnerSubAdapter.mItems.addAll(data.chat_list);
            holder.mInnerSubAdapter.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int realItemViewType) {

            final View view = getLayoutInflater().inflate(R.layout.app_item_chat_session_group_style1, viewGroup, false);
            final InnerGroupHolder holder = new InnerGroupHolder(view);


            return holder;
        }
    }

    /**
     * The nested RecyclerView and its adapter are created once per holder and reused across binds.
     */
    private class InnerGroupHolder extends AppRecyclerViewHolder {
        public final ImageView imv;
        public final TextView titleTv;
        public final TextView descriptionTv;

        public final RecyclerView mSubRecyclerView;
        public final InnerSubAdapter mInnerSubAdapter;

        public InnerGroupHolder(@NonNull View itemView) {
            super(itemView);

            imv = itemView.findViewById(R.id.m_chat_item_imv);
            titleTv = itemView.findViewById(R.id.m_chat_item_title_tv);
            descriptionTv = itemView.findViewById(R.id.m_chat_item_description_tv);

            mSubRecyclerView = itemView.findViewById(R.id.sub_recyclerview);
            mSubRecyclerView.setLayoutManager(new ScrollableLinearLayoutManager(getContext()).setCanScrollVertically(false));
            mInnerSubAdapter = new InnerSubAdapter();
            mInnerSubAdapter.setInitComplete(true);
            mSubRecyclerView.setAdapter(mInnerSubAdapter);
        }
    }

    private class InnerSubAdapter extends AppRecyclerViewAdapter {

        /**
         * Filled only by the outer adapter's onBindViewHolder.
         */
        private final List<TeamSource.ChatSource> mItems = new ArrayList<>();

        @Override
        public int getRealItemCount() {
            return mItems.size();
        }

        /**
         * Example: with VIP supported and has_peflow 1 the type is 2. If either condition fails,
         * the base type is used. onCreateViewHolder and onBindViewHolder branch on the same
         * constant, so the holder casts match.
         */
        @Override
        public int getItemViewType(int realPosition) {
            final TeamSource.ChatSource data = mItems.get(realPosition);
            if (VipConfig.getInstance().isSupportVip() && data.has_peflow == 1) {
                return SUB_ITEM_TYPE_STYLE_2;
            } else {
                return super.getItemViewType(realPosition);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int subItemViewType, int realPosition) {

            final TeamSource.ChatSource data = mItems.get(realPosition);

            if (SUB_ITEM_TYPE_STYLE_2 == subItemViewType) {

                final InnerPeflowHolder holder = (InnerPeflowHolder) viewHolder;
                GlideWrapper.showImageOfCircle(requireContext(), holder.imv, data.chat_avatar);

                holder.titleTv.setText(getString(R.string.doctor_new_06, data.peflow_leader));
                // The indicator in this layout is an ImageView, so unread messages only toggle its
                // visibility and show no count.
                holder.noitifyCountTv.setVisibility(data.unread_msg_num > 0 ? View.VISIBLE : View.GONE);
                holder.descriptionTv.setText(data.peflow_status);
                // Set on every bind, which replaces the listener left by the previous item in a
                // recycled holder.
                holder.descriptionTv.setOnClickListener(v -> {
                    //跳转h5页面 4066
                    internalEnterPeflow();
                });
                // An exact match on the status string picks the first style, whose date line is
                // built from last_msg_time. Any other status gets the alternate colors and a fixed
                // template filled with "5".
                if (TextUtils.equals("定期随访期", data.peflow_status)) {
                    holder.descriptionTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00b9cd));
                    holder.descriptionTv.setBackgroundResource(R.drawable.bg_3_e8fafc);
                    // last_msg_time is in seconds. The 1000L multiplier keeps the product in long
                    // arithmetic: 1,700,000,000 seconds times 1000 is beyond int range.
                    holder.dateTv.setText(getString(R.string.doctor_new_07, ChatingTimeKit.formatMessageTime(data.last_msg_time * 1000L)));
                } else {
                    holder.descriptionTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FD3414));
                    holder.descriptionTv.setBackgroundResource(R.drawable.bg_3_fcece8);
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.doctor_new_08, "5"));
                    // Colors only the "5" inside the formatted string, so the rest of the text
                    // keeps the view's default color.
                    SpanKit.addColor(stringBuilder, "5", getResources().getColor(R.color.color_FD3414));
                    holder.dateTv.setText(stringBuilder, TextView.BufferType.SPANNABLE);
                }

            } else {

                final InnerHolder holder = (InnerHolder) viewHolder;

                GlideWrapper.showImageOfCircle(requireContext(), holder.imv, data.chat_avatar);

                holder.titleTv.setText(data.chat_title);
                holder.noitifyCountTv.show(data.unread_msg_num);

                // A chat_id of 0 shows the raw last_msg_content and no time. Other chats get their
                // content formatted by last_msg_content_type and a time from seconds converted to
                // milliseconds.
                if (0L == data.chat_id) {
                    holder.descriptionTv.setText(data.last_msg_content);
                    // Clearing the date is needed because a recycled holder could still show
                    // another chat's time.
                    holder.dateTv.setText("");
                } else {
                    holder.descriptionTv.setText(ChatRoomSimpleContentKit.formatSimpleContent(data.last_msg_content_type, data.last_msg_content));
                    holder.dateTv.setText(ChatingTimeKit.formatMessageTime(data.last_msg_time * 1000L));
                }

            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int subItemViewType) {

            RecyclerView.ViewHolder holder;
            if (SUB_ITEM_TYPE_STYLE_2 == subItemViewType) {
                final View view = getLayoutInflater().inflate(R.layout.app_item_chat_session_style2, viewGroup, false);
                holder = new InnerPeflowHolder(view);
            } else {
                final View view = getLayoutInflater().inflate(R.layout.app_item_chat_session_style1, viewGroup, false);
                holder = new InnerHolder(view);
            }

            // Set once per holder. The item is resolved through getAdapterPosition at click time,
            // so the click follows whatever chat is currently bound. The click is wrapped in
            // GuestOnClickListenerDecorator before it reaches internalItemClick.
            holder.itemView.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                final TeamSource.ChatSource data = mItems.get(holder.getAdapterPosition());
                internalItemClick(data);
            }));

            return holder;
        }
    }

    /**
     * Opens WebH5Activity with the fixed argument 4066; used by the status label of style-2 rows.
     */
    private void internalEnterPeflow() {
        WebH5Activity.into(getContext(),
                4066);
    }


    /**
     * Static, since it needs nothing from the fragment. tvPeflowTime and btn are looked up but not
     * used by the binding code.
     */
    private static class InnerPeflowHolder extends AppRecyclerViewHolder {
        public final ImageView imv;
        public final TextView titleTv;
        public final ImageView noitifyCountTv;
        public final TextView descriptionTv;
        public final TextView btn;
        public final TextView dateTv;
        public final TextView tvPeflowTime;


        public InnerPeflowHolder(@NonNull View itemView) {
            super(itemView);

            imv = itemView.findViewById(R.id.m_chat_item_imv);
            titleTv = itemView.findViewById(R.id.m_chat_item_title_tv);
            noitifyCountTv = itemView.findViewById(R.id.m_chat_item_notifycount_tv);
            descriptionTv = itemView.findViewById(R.id.m_chat_item_description_tv);
            dateTv = itemView.findViewById(R.id.m_chat_item_date_tv);

            tvPeflowTime = itemView.findViewById(R.id.tv_peflow_time);
            btn = itemView.findViewById(R.id.m_chat_item_btn);
        }
    }

    /**
     * Holder for plain chat rows; its NotifyCountTextView is given the unread count directly.
     */
    private class InnerHolder extends AppRecyclerViewHolder {
        public final ImageView imv;
        public final ImageView level;
        public final TextView titleTv;
        public final NotifyCountTextView noitifyCountTv;
        public final TextView descriptionTv;
        public final TextView dateTv;
        public final TextView btn;

        public InnerHolder(@NonNull View itemView) {
            super(itemView);

            imv = itemView.findViewById(R.id.m_chat_item_imv);
            level = itemView.findViewById(R.id.ic_level);
            titleTv = itemView.findViewById(R.id.m_chat_item_title_tv);
            noitifyCountTv = itemView.findViewById(R.id.m_chat_item_notifycount_tv);
            descriptionTv = itemView.findViewById(R.id.m_chat_item_description_tv);
            dateTv = itemView.findViewById(R.id.m_chat_item_date_tv);
            btn = itemView.findViewById(R.id.m_chat_item_btn);
        }
    }

    /**
     * Callbacks run on the handler from AppAgentX.createMainHandler. Only URIs that
     * ChatUriContarct maps to code 2003 trigger a reload, and only while the console is in state
     * 2.
     */
    private ContentObserver mNotifyCountObserver = new ContentObserver(AppAgentX.createMainHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);

            // Reload the list when chat messages change while it is shown
            final int matchCode = ChatUriContarct.matchCode(uri);
            if (2003 == matchCode) {
                L.d("mNotifyCountObserver", "WenYiLuncherFgmt NotifyUri=" + uri);
                if (2 == getLoadConsole().state()) {
                    onLoadMored();
                }
            }
        }
    };

}

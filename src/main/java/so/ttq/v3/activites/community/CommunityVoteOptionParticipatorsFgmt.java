/*
 * Shows a paged list of the members who chose one vote option, fetched over HTTP from a worker
 * thread. The option id and name come from saved state when present, otherwise from the arguments
 * set by newInstance. Once the view exists and the fragment is user-visible, the whole-screen
 * loader operation's load callback fetches page 1, puts it into the adapter and then attaches the
 * adapter. The adapter always ends in one extra loader row, and attaching that row to the window
 * asks a second operation for the next page, which is appended. A shared page counter links the
 * two paths, and tapping a member row opens that member's user info screen.
 */
package so.ttq.v3.activites.community;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.core.components.loader.CategoryStateObserver;
import com.belbefen.core.components.loader.InCommonUseLoadIncluder;
import com.belbefen.core.components.loader.InCommonUseRecyclerViewLoadHolder;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.GenderView;
import so.ttq.utils.OtherUtil;
import so.ttq.v3.activites.main.IconStringBuild;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttq.v3.protocol.exception.HttpProtocolException;

/**
 * 投票选项参与人列表
 */

public class CommunityVoteOptionParticipatorsFgmt extends AppFragment {

    /**
     * View type of the trailing loader row; member rows keep the default type from
     * super.getItemViewType.
     */
    static final int ITEM_TYPE_LOAD = 1;

    static final String KEY_OPTION_NAME = "CommunityVoteOptionParticipatorsFgmt.Key:OptionName";
    static final String KEY_OPTION_ID = "CommunityVoteOptionParticipatorsFgmt.Key:OptionId";

    /**
     * Stores the option id and name as fragment arguments; onViewCreated reads them back through
     * getArgsFromBundle when there is no saved state.
     */
    public static CommunityVoteOptionParticipatorsFgmt newInstance(String optionName, long optionId) {
        CommunityVoteOptionParticipatorsFgmt fragment = new CommunityVoteOptionParticipatorsFgmt();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        args.putLong(KEY_OPTION_ID, optionId);
        args.putString(KEY_OPTION_NAME, optionName);
        return fragment;
    }

    /**
     * Main-thread handler used by the paging operation and by appends, which must change the
     * adapter's list off the worker thread.
     */
    private Handler uiHandler;

    /**
     * Whole-screen loader and its operation; they only drive the first-page load, not paging.
     */
    private InCommonUseLoadIncluder mLoadHolder;
    private InCommonUseLoadIncluder.Operation mLoadOperation;

    private TextView optionNameTv;

    private long optionId;
    private String optionName;

    private RecyclerView recyclerView;

    private VoteOptionParticipatorAdapter voteOptionParticipatorAdapter;

    /**
     * Drives the trailing loader row; its load callback fetches the next page in append mode.
     */
    private InCommonUseRecyclerViewLoadHolder.Operation adapterOperation;

    /**
     * A missing key yields 0 for the id and null for the name.
     */
    private void getArgsFromBundle(Bundle bundle) {
        optionId = bundle.getLong(KEY_OPTION_ID);
        optionName = bundle.getString(KEY_OPTION_NAME);
    }

    /**
     * Writes the same keys the arguments use, so a recreated view can restore from
     * savedInstanceState in preference to the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putLong(KEY_OPTION_ID, optionId);
        bundle.putString(KEY_OPTION_NAME, optionName);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Next page number to request: reset to 1 on a full load and raised by one after every
     * successful response, even an empty one, so page 1 leads to a request for page 2 next.
     */
    private int page;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_fgmt_vote_option_participators, null);
    }

    private SimpleDateFormat itemDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved state wins over the arguments, so the values written in onSaveInstanceState are
        // the ones restored.
        if (savedInstanceState != null) {
            getArgsFromBundle(savedInstanceState);
        } else {
            getArgsFromBundle(getArguments());
        }

        uiHandler = AppAgentX.createMainHandler();

        recyclerView = (RecyclerView) view.findViewById(R.id.app_recyclerview);
        optionNameTv = (TextView) view.findViewById(R.id.app_tv);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        voteOptionParticipatorAdapter = new VoteOptionParticipatorAdapter();
        voteOptionParticipatorAdapter.setOnItemEventListener(new OnItemEventListener() {
            @Override
            public void onItemEvent(int position) {
                disposeClickItem(position);
            }
        });

        // Separate operation for the first page, with its own main handler, so full-screen states
        // and the paging row's states never mix.
        mLoadOperation = new InCommonUseLoadIncluder.Operation(AppAgentX.createMainHandler());
        mLoadHolder = new InCommonUseLoadIncluder(view.findViewById(R.id.app_view_animator));
        mLoadHolder.setLoadOperation(mLoadOperation);

        // The completed callback attaches the adapter only after set has filled it, so the list
        // appears already holding page 1.
        mLoadOperation.register(new CategoryStateObserver()
                .setOnLoadCallback(new CategoryStateObserver.OnLoadCallback() {
                    @Override
                    public void onShowLoaded() {
                        getDataFromNet(false);
                    }
                }).setOnCompletedCallback(new CategoryStateObserver.OnCompletedCallback() {
                    @Override
                    public void onShowCompleted() {
                        showList(true);
                    }
                }));

        // Paging operation: each load it receives fetches the next page in append mode; idle()
        // sets its starting state before any loader row attaches.
        adapterOperation = new InCommonUseRecyclerViewLoadHolder.Operation(uiHandler);
        adapterOperation.register(new CategoryStateObserver()
                .setOnLoadCallback(new CategoryStateObserver.OnLoadCallback() {
                    @Override
                    public void onShowLoaded() {
                        getDataFromNet(true);
                    }
                }));
        adapterOperation.idle();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here and from setUserVisibleHint because either may run first; disposeInitData
        // checks getView, so only a call made after the view exists starts a load.
        disposeInitData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also runs each time the fragment becomes visible again, which starts a fresh page-1
        // load.
        disposeInitData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is only set in onViewCreated, so this skips destruction when no view was
        // ever created.
        if (uiHandler != null) {
            AppAgentX.destroyMainHandler();
        }
    }

    private void disposeClickItem(int position) {
        // The position comes from the holder's getAdapterPosition, which indexes mItems directly
        // because the loader row is always last.
        VoteOptionParticipator item = voteOptionParticipatorAdapter.getItem(position);
        UserInfoEnterLogic.enterUserInfoLauncher(getContext(), item.src.member_id);
    }

    private void disposeInitData() {
        if (getView() != null) {
            optionNameTv.setText("" + optionName);
        }
        // Both conditions are needed: a visible fragment without a view has no loader to show, and
        // a hidden one should not fetch.
        if (getUserVisibleHint() && getView() != null) {
            mLoadOperation.load();
        }
    }

    /**
     * Passing false detaches the adapter, so during a full reload no old rows show and the
     * trailing loader row cannot attach and start a page fetch.
     */
    private void showList(boolean isShow) {
        if (isShow) {
            recyclerView.setAdapter(voteOptionParticipatorAdapter);
        } else {
            recyclerView.setAdapter(null);
        }
    }

    /**
     * Runs on a worker thread; a full load first resets page to 1 and hides the list on the
     * calling thread. Network exceptions and unsuccessful parcels both end in error() on the
     * operation matching the mode, and an empty page ends in empty().
     */
    private void getDataFromNet(final boolean isAppend) {
        if (!isAppend) {
            showList(false);
            page = 1;
        }

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(10);
                AppDataParcel appDataParcel;

                try {
                    appDataParcel = (AppDataParcel) new GetVoteOptionParticipatorsProtocol(optionId, page).submit();
                } catch (HttpProtocolException e) {
                    appDataParcel = null;
                }

                if (appDataParcel != null && appDataParcel.isSucceed()) {
                    // Raised before the empty check, so an empty page still moves the counter on.
                    page += 1;
                    List<GetVoteOptionParticipatorsProtocol.NetSource> sources = GsonSupport.IMPL.parseJson(appDataParcel.getDataString(), new TypeToken<ArrayList<GetVoteOptionParticipatorsProtocol.NetSource>>() {
                    }.getType());
                    if (sources.size() == 0) {
                        if (isAppend) {
                            adapterOperation.empty();
                        } else {
                            mLoadOperation.empty();
                        }
                        return;
                    }

                    List<VoteOptionParticipator> voteOptionParticipators = new ArrayList<VoteOptionParticipator>();
                    for (GetVoteOptionParticipatorsProtocol.NetSource s : sources) {
                        voteOptionParticipators.add(new VoteOptionParticipator(s));
                    }

                    // Appends post the list change to the main thread, because the adapter is
                    // attached. A full load replaces the list here on the worker while the adapter
                    // is detached, and the completed callback attaches it afterwards.
                    if (isAppend) {
                        voteOptionParticipatorAdapter.appends(voteOptionParticipators);
                        adapterOperation.complete();
                    } else {
                        voteOptionParticipatorAdapter.set(voteOptionParticipators);
                        mLoadOperation.complete();
                    }

                } else {
                    if (isAppend) {
                        adapterOperation.error();
                    } else {
                        mLoadOperation.error();
                    }
                }
            }
        });
    }

    private interface OnItemEventListener {

        void onItemEvent(int position);
    }

    /**
     * Holds the member rows plus one trailing loader row. With 20 items getItemCount is 21, and
     * position 20 is the loader.
     */
    private class VoteOptionParticipatorAdapter extends RecyclerView.Adapter {

        private OnItemEventListener mOnItemEventListener;
        private final List<VoteOptionParticipator> mItems = new ArrayList<VoteOptionParticipator>();

        final void setOnItemEventListener(OnItemEventListener l) {
            mOnItemEventListener = l;
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            // The loader row is tied to the paging operation only while it is on screen, so an
            // off-screen loader row gets no state updates.
            if (holder instanceof InCommonUseRecyclerViewLoadHolder) {
                InCommonUseRecyclerViewLoadHolder loadHolder = (InCommonUseRecyclerViewLoadHolder) holder;
                loadHolder.setLoadOperation(null);
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            // Scrolling the loader row into view is what requests the next page.
            if (holder instanceof InCommonUseRecyclerViewLoadHolder) {
                InCommonUseRecyclerViewLoadHolder loadHolder = (InCommonUseRecyclerViewLoadHolder) holder;
                loadHolder.setLoadOperation(adapterOperation);
                adapterOperation.load();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only the index just past the last item is the loader row.
            if (mItems.size() == position) {
                return ITEM_TYPE_LOAD;
            }
            return super.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (ITEM_TYPE_LOAD == viewType) {
                View loadView = getLayoutInflater().inflate(R.layout.app_item_loader, viewGroup, false);
                return new InCommonUseRecyclerViewLoadHolder(loadView);
            }
            View view = getLayoutInflater().inflate(R.layout.app_item_vote_option_participator, viewGroup, false);
            VoteOptionParticipatorHolder voteOptionParticipatorHolder = new VoteOptionParticipatorHolder(view);
            // The holder calls the adapter's relay listener, which looks up mOnItemEventListener
            // at click time, so a listener set after the holder was created still receives clicks.
            voteOptionParticipatorHolder.mBindOnItemEventListener = mChildOnItemEventListener;
            return voteOptionParticipatorHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final int type = getItemViewType(position);
            if (ITEM_TYPE_LOAD == type) {
                ((InCommonUseRecyclerViewLoadHolder) viewHolder).show();
                return;
            }
            // Reached only for positions below mItems.size(), because the loader position returned
            // earlier.
            VoteOptionParticipator participator = mItems.get(position);
            VoteOptionParticipatorHolder holder = (VoteOptionParticipatorHolder) viewHolder;

            GlideHelper.displayCircleTransform(getContext(), participator.iconPath(), holder.iconImv);
            holder.nickNameTv.setText(participator.nickName());

            holder.gendarTv.setGender(participator.src.sex);
            // is_patient is read as bit flags: bit 0 gives isPatient and bit 1 gives isCurrent. A
            // value of 2 gives false and true, so the gender view is shown; a value of 0 hides it.
            boolean isPatient = (participator.src.is_patient & 0x1) != 0;
            boolean isCurrent = (participator.src.is_patient & 0x2) != 0;
            if (isPatient || isCurrent) {
                holder.gendarTv.setVisibility(View.VISIBLE);
            } else {
                holder.gendarTv.setVisibility(View.GONE);
            }

            // Birthday is stored in seconds, so it is multiplied by 1000 to get milliseconds. The
            // raw is_patient flags are passed through, and apply_role_status is reduced to whether
            // it equals 0.
            CharSequence charSequence = IconStringBuild.buildStringInfo03(getContext(), participator.src.birthday * 1000, participator.src.insulin_plan, participator.src.is_patient, participator.src.apply_role_status == 0, participator.src.patient_year);
            holder.info.setText(charSequence);
            holder.dateTv.setText(participator.date());
        }

        @Override
        public int getItemCount() {
            // The +1 is the loader row, so even an empty list shows one row.
            return mItems.size() + 1;
        }

        /**
         * Replaces the contents without notifying; the first-page path calls this only while the
         * adapter is detached.
         */
        final void set(List<VoteOptionParticipator> vops) {
            mItems.clear();
            mItems.addAll(vops);
        }

        /**
         * Called from the worker thread, so the change is posted to the main handler. With 20
         * items and 10 new ones, positions 20 to 29 are inserted where the loader row was, and the
         * loader moves to position 30.
         */
        final void appends(final List<VoteOptionParticipator> vops) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    int start = mItems.size();
                    mItems.addAll(vops);
                    notifyItemRangeInserted(start, vops.size());
                }
            });
        }

        final VoteOptionParticipator getItem(int position) {
            return mItems.get(position);
        }

        /**
         * Relay given to every member holder, which forwards clicks to whatever listener the
         * adapter holds at that moment and ignores them when there is none.
         */
        final OnItemEventListener mChildOnItemEventListener = new OnItemEventListener() {
            @Override
            public void onItemEvent(int position) {
                if (mOnItemEventListener != null) {
                    mOnItemEventListener.onItemEvent(position);
                }
            }
        };
    }

    private class VoteOptionParticipatorHolder extends RecyclerView.ViewHolder {

        OnItemEventListener mBindOnItemEventListener;
        private final ImageView iconImv;
        private final TextView nickNameTv;
        private final GenderView gendarTv;
        private final TextView info;
        private final TextView dateTv;

        public VoteOptionParticipatorHolder(View itemView) {
            super(itemView);

            iconImv = (ImageView) itemView.findViewById(R.id.app_item_imv);
            nickNameTv = (TextView) itemView.findViewById(R.id.app_item_title_tv);
            gendarTv = (GenderView) itemView.findViewById(R.id.app_item_tv_1);
            info = (TextView) itemView.findViewById(R.id.app_item_tv_2);

            dateTv = (TextView) itemView.findViewById(R.id.app_item_date_tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBindOnItemEventListener != null) {
                        mBindOnItemEventListener.onItemEvent(getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Wraps one parsed record and derives the text the rows display.
     */
    private class VoteOptionParticipator {

        final GetVoteOptionParticipatorsProtocol.NetSource src;

        VoteOptionParticipator(GetVoteOptionParticipatorsProtocol.NetSource s) {
            src = s;
        }

        String iconPath() {
            return src.avatar;
        }

        String nickName() {
            return src.nickname;
        }

        String date() {
            // add_time is in seconds, so 90 becomes 90000 ms before formatting with the fragment's
            // shared itemDateFormat.
            long l = TimeUnit.SECONDS.toMillis(src.add_time);
            return itemDateFormat.format(l);
        }

        public String gendar() {
            return "男";
        }

        public String age() {
            return OtherUtil.mathAge(src.birthday) + ResourcesUtil.getString(R.string.other_age);
        }

        public String plan() {
            return PlanHelper.optionPlanMessage(getContext(), src.insulin_plan);
        }
    }

    /**
     * GET request for one page of one option's participants, sending method, optionID and page as
     * text arguments.
     */
    private static class GetVoteOptionParticipatorsProtocol extends AppHttpPrivateGetProtocol {

        private final long optionId;

        private final long page;

        GetVoteOptionParticipatorsProtocol(long optionId, long page) {
            this.optionId = optionId;
            this.page = page;
        }

        @Override
        protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
            textArgs.add(ArgumentsFatory.create("method", "voteOptionDetail"));
            textArgs.add(ArgumentsFatory.create("optionID", optionId));
            textArgs.add(ArgumentsFatory.create("page", page));
        }

        /**
         * One participant record parsed with GsonSupport.IMPL from the response data array;
         * birthday and add_time are in seconds, and is_patient holds bit flags.
         */
        private static class NetSource {

            long member_id;
            int sex;
            long birthday;
            int insulin_plan;
            String nickname;
            String avatar;
            long add_time;

            int is_patient;
            int apply_role_status;
            String patient_year;
        }
    }

}

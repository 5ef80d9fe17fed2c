/*
 * A fragment that lists users loaded from AiteUserViewModel and lets each row be picked, opened or
 * followed. The member id, type and ViewArgs come from the arguments bundle, or from saved state
 * after recreation. The view model must be obtained before those values are pushed into it. mItems
 * is the one list shared by the adapter, the click handlers and the optional section decoration,
 * and the list data only starts arriving once onActivityCreated observes the view model.
 */
package so.ttq.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import indexlib.IndexBar.widget.IndexBar;
import indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.other.AtuserInfoBean;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.ui.dlgs.MascotAwaitHintDlg;
import so.ttq.ui.holders.User0Holder;
import so.ttq.ui.viewmodels.AiteUserViewModel;
import so.ttq.v3.app.fragment.AppFragment;

public class AiteUserFgmt extends AppFragment {

    /**
     * These keys are used both for the fragment arguments and for saved state, so getArgs can read
     * either bundle the same way.
     */
    public static final String KEY_MEMBER_ID = "AiteUserFgmt.Key:MemberId";
    public static final String KEY_TYPE = "AiteUserFgmt.Key:Type";
    public static final String KEY_VIEW_ARGS = "AiteUserFgmt.Key:ViewArgs";

    private RecyclerView mRecyclerView;
    private AtUserRecycleAdapter mAtUserRecycleAdapter;
    /**
     * The list is cleared and refilled in place, never replaced, so the adapter and the decoration
     * built from it keep pointing at the current rows.
     */
    private List<AtuserInfoBean> mItems = new ArrayList<>();
    private IndexBar indexBar;
    private TextView mTextView;
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    private OnAiteUserCallback mOnAiteUserCallback;
    private AiteUserViewModel mAiteUserViewModel;
    /**
     * Decides whether the index bar and the suspension decoration are set up; onViewCreated and
     * showAiteUsers both check it.
     */
    private ViewArgs mViewArgs;

    /**
     * Needs mAiteUserViewModel to be assigned first. Keys missing from the bundle give 0 for the
     * member id and the type, which are Bundle's defaults.
     */
    private void getArgs(Bundle args){
        long memberId = args.getLong(KEY_MEMBER_ID);
        int type = args.getInt(KEY_TYPE);
        mViewArgs = args.getParcelable(KEY_VIEW_ARGS);
        mAiteUserViewModel.setMemberId(memberId);
        mAiteUserViewModel.setType(type);

    }


    /**
     * Values are copied back from the view model so that a recreated fragment reads the same
     * member id and type in getArgs. This relies on onViewCreated having already created the view
     * model.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(KEY_TYPE,mAiteUserViewModel.getType());
        outState.putLong(KEY_MEMBER_ID,mAiteUserViewModel.getMemberId());
        outState.putParcelable(KEY_VIEW_ARGS,mViewArgs);
        super.onSaveInstanceState(outState);
    }

    /**
     * Flattens its single boolean as one byte: 1 for true, 0 for false. Any non-zero byte reads
     * back as true.
     */
    public static class ViewArgs implements Parcelable{

        public static final Creator<ViewArgs> CREATOR = new Creator<ViewArgs>() {
            @Override
            public ViewArgs createFromParcel(Parcel in) {
                return new ViewArgs(in);
            }

            @Override
            public ViewArgs[] newArray(int size) {
                return new ViewArgs[size];
            }
        };

        public boolean isShowIndexBar;

        public ViewArgs() {
        }

        /**
         * Reads must follow the same order as writeToParcel; with one field that is just the one
         * byte.
         */
        protected ViewArgs(Parcel in) {
            isShowIndexBar = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isShowIndexBar ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_atuserinfo,null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // The view model is scoped to this fragment, so the same instance comes back after a
        // configuration change.
        mAiteUserViewModel = ViewModelProviders.of(this).get(AiteUserViewModel.class);

        // Saved state takes priority over the arguments, because onSaveInstanceState wrote the
        // current view model values into it.
        if(null != savedInstanceState){
            getArgs(savedInstanceState);
        }else {
            getArgs(getArguments());
        }


        indexBar = view.findViewById(R.id.indexBar);
        mTextView = (TextView) view.findViewById(R.id.tvSideBarHint);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv);//初始化recyclerView等

        // This manager is also handed to the index bar, which uses it to scroll the list when a
        // letter is pressed.
        mManager = new WrapContentLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mManager);

        mAtUserRecycleAdapter = new AtUserRecycleAdapter();
        mRecyclerView.setAdapter(mAtUserRecycleAdapter);


        if(mViewArgs.isShowIndexBar){
            // The decoration is given mItems itself, so it sees the same rows the adapter shows.
            mDecoration = new SuspensionDecoration(getContext(), mItems);
            mRecyclerView.addItemDecoration(mDecoration);
            indexBar.setVisibility(View.VISIBLE);
            indexBar.setmPressedShowTextView(mTextView)//设置HintTextView
                    .setNeedRealIndex(false)//设置不需要真实的索引
                    .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        }else {
            indexBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each emission is delivered while this fragment's lifecycle is active; a null emission is
        // treated as a failed load.
        mAiteUserViewModel.getAiteUsers().observe(this, this::showAiteUsers);
    }

    /**
     * On null, only a network error toast is shown and the current rows stay as they are.
     * Otherwise the index bar, mItems and the decoration (when built) all receive the new list,
     * and the adapter redraws everything.
     */
    private void showAiteUsers(List<AtuserInfoBean> list){
        if(null == list){
            Toast.makeText(getContext(), R.string.text_status_net_error, Toast.LENGTH_SHORT).show();
            return;
        }

        indexBar.setmSourceDatas(list)
                .invalidate();
        mItems.clear();
        mItems.addAll(list);
        mAtUserRecycleAdapter.notifyDataSetChanged();
        if(mViewArgs.isShowIndexBar)
            mDecoration.setmDatas(list);
    }


    /**
     * Click listeners are attached once per holder and look up getAdapterPosition at click time,
     * so a recycled holder always acts on the row it currently shows.
     */
    private class AtUserRecycleAdapter extends RecyclerView.Adapter<User0Holder> {

        @Override
        public User0Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.app_item_user_0, parent, false);
            User0Holder holder = new User0Holder(view);
            holder.iconImv.setOnClickListener(v -> {
                disposeCLickItemIcon(holder.getAdapterPosition());
            });
            holder.itemView.setOnClickListener(v -> {
                disposeClickItem(holder.getAdapterPosition());
            });

            holder.followBtn.setOnClickListener(v -> {
                disposeClickItemFollow(holder.getAdapterPosition());
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(User0Holder holder, final int position) {
            AtuserInfoBean info = mItems.get(position);

            holder.showIcon(info.icon);
            holder.showNickName(info.nickName);
            holder.showLevel(info.level);
            holder.showGender(info.gender);
            holder.showBirthday(info.birthday);
            holder.showPlan(info.plan);
            holder.showPatientYear(info.patient_year);
            holder.showIdentity(info.identity);

            // INVISIBLE hides the level but keeps its space, so rows with level 0 or below line up
            // with the others.
            if(info.level > 0){
                holder.levelTv.setVisibility(View.VISIBLE);
            }else {
                holder.levelTv.setVisibility(View.INVISIBLE);
            }


            // Only isFollow == 1 hides and disables the follow button; any other value shows it
            // and makes it clickable.
            if (info.isFollow == 1) {
                holder.followBtn.setVisibility(View.INVISIBLE);
                holder.followBtn.setEnabled(false);
            } else {
                holder.followBtn.setVisibility(View.VISIBLE);
                holder.followBtn.setEnabled(true);
            }

            holder.disposeShowPatientYearV(info.identity,info.patient_year);
            holder.disposeShowInfo(info.identity);

        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    private void disposeClickItem(int position) {
        AtuserInfoBean info = mItems.get(position);
        // Does nothing when no callback has been registered.
        if (null != mOnAiteUserCallback) {
            mOnAiteUserCallback.onAiteUser(info.nickName, info.memberID);
        }
    }

    /**
     * Registers a one-shot observer before starting the request. On the first emission it removes
     * itself and dismisses the dialog. null shows a network error, a String is shown as the server
     * message, and any other value counts as success: the row is marked as followed and only that
     * position is redrawn, which hides its button.
     */
    private void disposeClickItemFollow(int position) {
        AtuserInfoBean item = mItems.get(position);


        MascotAwaitHintDlg dlg = new MascotAwaitHintDlg();
        LiveData result ;
        result = mAiteUserViewModel.getFollowResult();
        result.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                result.removeObserver(this);
                dlg.dismiss();
                if(null == o){
                    Toast.makeText(getContext(), R.string.text_status_net_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                if(o instanceof String){
                    Toast.makeText(getContext(), (String)o, Toast.LENGTH_SHORT).show();
                    return;
                }
                item.isFollow = 1;
                mAtUserRecycleAdapter.notifyItemChanged(position);
            }
        });
        // The waiting dialog is shown before doFollow, and the observer dismisses it whatever the
        // outcome.
        dlg.show(getChildFragmentManager(),null);
        mAiteUserViewModel.doFollow(item.memberID);


    }

    private void disposeCLickItemIcon(int position) {

        AtuserInfoBean info = mItems.get(position);
        // Opens the user's info screen, passing the member id boxed as a Long.
        UserInfoEnterLogic.enterUserInfoLauncher(getContext(), Long.valueOf(info.memberID));


    }

    /**
     * A null callback is allowed; disposeClickItem checks for it.
     */
    public void setOnAiteUserCallback(OnAiteUserCallback onAiteUserCallback) {
        mOnAiteUserCallback = onAiteUserCallback;
    }

    /**
     * Receives the nickname and member id of the row the user tapped.
     */
    public interface OnAiteUserCallback {
        void onAiteUser(String atUserName, long memberId);
    }

}

/*
 * Renders a community user's header row from a UserInfoItemView.ExtData and routes taps on it.
 * setExtData stores the data and picks one of three display modes. Anonymous users get a fixed
 * icon and name, with all details hidden. Doctor, official and the other roles checked through
 * IdentityHelper get only name, icon, VIP badge and identity label. All other users get the full
 * profile details. Taps on the avatar and nickname go to the OnClickUserListener, and taps on the
 * VIP badge open the member center; each tap reads the stored data and does nothing until
 * setExtData has received a non-null value.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import so.ttq.R;
import so.ttq.databinding.WidgetCommunityUserinfoNBinding;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.helper.IdentityHelper;
import so.ttq.v4.tools.CommonTools;

public class UserInfoItemNView extends FrameLayout {


    /**
     * Receives the stored user on avatar or nickname taps. It is not called for anonymous users or
     * before data is set.
     */
    public interface OnClickUserListener {
        void onClickUser(UserInfoItemView.ExtData user);
    }

    public UserInfoItemNView(Context context) {
        super(context);
        init(context);
    }

    public UserInfoItemNView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserInfoItemNView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public UserInfoItemNView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // -2 is WRAP_CONTENT: the row always sizes to its content, whatever height the parent
        // requests.
        params.height = -2;
        super.setLayoutParams(params);
    }

    private WidgetCommunityUserinfoNBinding binding;

    private void init(Context context) {
        // Created before the edit-mode return; between calls it holds the identity of the last
        // shown user, and internalShow resets it for each new user.
        identityHelper = new IdentityHelper();
        binding = WidgetCommunityUserinfoNBinding.inflate(LayoutInflater.from(context), this, true);

        // In edit mode the layout is inflated, but no click listeners are attached.
        if (isInEditMode()) {
            return;
        }
        getIconImageView().setOnClickListener(v -> {
            internalClickUser();
        });
        getLevelImageView().setOnClickListener(v -> {
            internalClickMember();
        });
        getNickNameTextView().setOnClickListener(v -> {
            internalClickUser();
        });
    }

    private void internalClickUser() {

        // With no data a tap is ignored. Anonymous users get a hint toast instead of reaching the
        // listener. If no listener is set, the tap does nothing.
        if (join == null) return;
        if (join.isAnonymous()) {
            Toasts.annonymityShow(getContext(), getResources().getString(R.string.share_anonymity_hint));
        } else {
            if (onClickUserListener != null) {
                onClickUserListener.onClickUser(join);
            }
        }
    }

    private void internalClickMember() {
        if (join == null) return;
        // Opens the member center with the stored user's VIP level.
        CommonTools.intoTTQMemberCenter(getContext(), join.getVip_level());
    }

    private OnClickUserListener onClickUserListener;

    public void setOnClickUserListener(OnClickUserListener onClickUserListener) {
        this.onClickUserListener = onClickUserListener;
    }

    public void setIcon(String icon) {
        // Loads the avatar from the given URL into the head view through Glide; a new load into
        // the same view replaces any load still pending.
        Glide.with(getContext()).load(icon).into(binding.ivUserHead);
    }

    public void setLevel(String vipLevel) {
        // A null or empty URL hides the badge. Otherwise the badge is shown and its image is
        // loaded from that URL.
        if (TextUtils.isEmpty(vipLevel)) {
            binding.ivUserVipLevel.setVisibility(View.GONE);
        } else {
            binding.ivUserVipLevel.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(vipLevel).into(binding.ivUserVipLevel);
        }
    }

    public ImageView getGenderImageView() {
        return binding.ivUserGender;
    }

    public TextView getNickNameTextView() {
        return binding.tvUserNickname;
    }

    public ImageView getIconImageView() {
        return binding.ivUserHead;
    }

    public ImageView getLevelImageView() {
        return binding.ivUserVipLevel;
    }


    public AgeTextView getAgeTextView() {
        return binding.tvUserAge;
    }

    public TextView getPeflowStatusTextView() {
        return binding.tvUserState;

    }

    public TextView getPointLevelTextView() {
        return binding.tvUserLevel;
    }

    public CurePlanTextView getCurePlanTextView() {
        return binding.tvUserPlan;
    }

    public TextView getDurationTextView() {
        return binding.tvUserDuration;
    }

    public IdentityTextView getIdentityTextView() {
        return binding.tvUserIdentity;
    }

    private IdentityHelper identityHelper;

    private UserInfoItemView.ExtData join;

    public void setExtData(UserInfoItemView.ExtData join) {
        // The data is stored before anything else because the click handlers and internalShow read
        // this field. A null value hides the whole row.
        this.join = join;
        if (join == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            Log.e("TAG", "setLevel: getNickName = " + join.getNickName() + "  levelUrl = " + join.getShop_vip_img());
            internalShow();
        }
    }

    private void internalShow() {
        // setIdentity must run first, because the role checks below read the helper's state.
        // Anonymity is checked before any role, so an anonymous doctor still shows as anonymous.
        // Each branch sets visibilities explicitly, so a view reused for another user does not
        // keep the previous mode's state.
        identityHelper.setIdentity(join.getIdentity());
        if (join.isAnonymous()) {
            internalShowAnonymous();
        } else if (identityHelper.isDoctor() || identityHelper.isOfficial() || identityHelper.isService()
                || identityHelper.isPsychologist() || identityHelper.isDiefician() || identityHelper.isNurse() || identityHelper.isMedic()) {
            internalShowSpecialIdentity();
        } else {
            internalShowNormall();
        }
    }

    private void internalShowNormall() {
        setIcon(join.getIcon());
        setLevel(join.getShop_vip_img());
        binding.tvUserNickname.setText(join.getNickName());


        binding.ivUserGender.setVisibility(VISIBLE);
        // The gender's layer value selects the drawable level of the gender icon; getGender must
        // not return null here.
        binding.ivUserGender.setImageLevel(join.getGender().getLayer());

        binding.tvUserAge.setVisibility(VISIBLE);
        binding.tvUserAge.setAge(join.getAge());

        binding.tvUserLevel.setVisibility(VISIBLE);
        // The point level is placed into the m_user_integration_level_format string resource.
        binding.tvUserLevel.setText(getResources().getString(R.string.m_user_integration_level_format,join.getPointLevel()));

        binding.tvUserPlan.setVisibility(VISIBLE);
        binding.tvUserPlanLine.setVisibility(VISIBLE);
        binding.tvUserPlan.setCurePlan(join.getCurePlan());
        // Status, duration and city are each hidden when null or empty, so no blank label remains;
        // duration also hides its separator line.
        if (TextUtils.isEmpty(join.getPeflowStatus())) {
            binding.tvUserState.setVisibility(GONE);
        } else {
            binding.tvUserState.setVisibility(VISIBLE);
            binding.tvUserState.setText(join.getPeflowStatus());
        }
        if (TextUtils.isEmpty(join.getDiseaseDuration())) {
            binding.tvUserDurationLine.setVisibility(GONE);
            binding.tvUserDuration.setVisibility(GONE);
        } else {
            binding.tvUserDurationLine.setVisibility(VISIBLE);
            binding.tvUserDuration.setVisibility(VISIBLE);
            binding.tvUserDuration.setText(join.getDiseaseDuration());
        }
        if (TextUtils.isEmpty(join.getCity())) {
            binding.tvUserCity.setVisibility(GONE);

        } else {
            binding.tvUserCity.setVisibility(VISIBLE);
            binding.tvUserCity.setText(join.getCity());
        }
        binding.tvUserIdentity.setVisibility(VISIBLE);
        binding.tvUserIdentityLine.setVisibility(VISIBLE);
        binding.tvUserIdentity.setIdentity(join.getIdentity());
        // This line sets the final visibility of the duration separator, replacing the choice made
        // from the duration above: the separator shows when the identity view's text is non-empty
        // after setIdentity.
        binding.tvUserDurationLine.setVisibility(TextUtils.isEmpty(binding.tvUserIdentity.getText()) ? GONE : VISIBLE);
    }

    private void internalShowSpecialIdentity() {

        // Role accounts show only the avatar, name, VIP badge and identity label; the profile
        // details and the three separator lines are hidden.
        binding.ivUserGender.setVisibility(GONE);
        binding.tvUserAge.setVisibility(GONE);

        binding.tvUserLevel.setVisibility(GONE);
        binding.tvUserPlan.setVisibility(GONE);
        binding.tvUserState.setVisibility(GONE);
        binding.tvUserDuration.setVisibility(GONE);
        binding.tvUserCity.setVisibility(GONE);
        binding.tvUserIdentity.setVisibility(VISIBLE);

        binding.tvUserDurationLine.setVisibility(GONE);

        binding.tvUserPlanLine.setVisibility(GONE);
        binding.tvUserIdentityLine.setVisibility(GONE);
        binding.tvUserNickname.setText(join.getNickName());

        setIcon(join.getIcon());
        setLevel(join.getShop_vip_img());
        binding.tvUserIdentity.setIdentity(join.getIdentity());
    }

    private void internalShowAnonymous() {
        // Clearing Glide first cancels any avatar load still running for a previous user, which
        // would otherwise overwrite the anonymous icon when it finished.
        Glide.with(getContext()).clear(binding.ivUserHead);
        binding.ivUserHead.setImageResource(R.drawable.icon_anonymity);
        binding.ivUserVipLevel.setVisibility(GONE);

        binding.ivUserGender.setVisibility(GONE);
        binding.tvUserAge.setVisibility(GONE);

        binding.tvUserLevel.setVisibility(GONE);
        binding.tvUserPlan.setVisibility(GONE);
        binding.tvUserState.setVisibility(GONE);
        binding.tvUserDuration.setVisibility(GONE);
        binding.tvUserIdentity.setVisibility(GONE);
        binding.tvUserCity.setVisibility(GONE);
        binding.tvUserDurationLine.setVisibility(GONE);

        binding.tvUserPlanLine.setVisibility(GONE);
        binding.tvUserIdentityLine.setVisibility(GONE);
        // A fixed nickname replaces the user's name; nothing else from the data is shown in this
        // mode.
        binding.tvUserNickname.setText("匿名用户");
    }

}

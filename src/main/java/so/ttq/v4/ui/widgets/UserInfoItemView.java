/*
 * Shows one user's header (avatar, avatar frame, corner badge, nickname and a row of profile tags)
 * from an ExtData record handed to setExtData. setExtData stores the record and hides the whole
 * view when it is null. Otherwise it picks one of three renderers: anonymous, special identity
 * (any of seven IdentityHelper roles), or normal. Each renderer sets the views it uses to visible
 * or gone itself, because a later call may switch to another branch. Taps on the avatar and
 * nickname go through internalClickUser to an OnClickUserListener, and a tap on the badge opens
 * the member center with the record's VIP level.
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

import com.belbefen.ttq.widget.PointLevelTextView;
import com.bumptech.glide.Glide;

import so.ttq.R;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.domain.bis.CurePlan;
import so.ttq.v4.domain.bis.Gender;
import so.ttq.v4.domain.bis.Identity;
import so.ttq.v4.helper.IdentityHelper;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.ui.widgets.community.PostedLableListView;

public class UserInfoItemView extends FrameLayout {

    private ImageView iconImageView;
    private ImageView genderImageView;
    private ImageView levelImageView;
    private TextView nickNameTextView;
    private AgeTextView ageTextView;
    private PointLevelTextView pointLevelTextView;
    private CurePlanTextView curePlanTextView;
    private TextView peflowStatusTextView;
    private TextView winnowStatusTextView;
    private TextView durationTextView;
    private IdentityTextView identityTextView;
    private TextView cityTv;
    private ImageView avatarBox;

    /**
     * The record currently shown. The click handlers read it, so it is stored before the null
     * check in setExtData, and a null value makes them do nothing.
     */
    private ExtData join;
    /**
     * Reused for every record: internalShow loads the record's identity into it before asking
     * which role it holds.
     */
    private IdentityHelper identityHelper;
    private OnClickUserListener onClickUserListener;
    private ImageView designationImage;

    public UserInfoItemView(Context context) {
        super(context);
        init(context);
    }

    public UserInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public UserInfoItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Height is forced to WRAP_CONTENT whatever the caller asked for, by changing the passed
        // params object itself before handing it on; the width is kept as given.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        super.setLayoutParams(params);
    }

    private void init(Context context) {
        identityHelper = new IdentityHelper();
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.widget_community_userinfo, this, true);

        // In the layout editor preview the lookups and click wiring are skipped, leaving every
        // view field null; only the inflated layout is drawn.
        if (isInEditMode()) {
            return;
        }

        iconImageView = findViewById(R.id.widgets_imv);
        levelImageView = findViewById(R.id.widgets_level_iv);
        nickNameTextView = findViewById(R.id.widgets_nickname_tv);
        genderImageView = findViewById(R.id.widgets_gender_imv);
        ageTextView = findViewById(R.id.widgets_age_tv);
        pointLevelTextView = findViewById(R.id.widgets_point_level_tv);
        curePlanTextView = findViewById(R.id.widgets_cure_plan_tv);
        peflowStatusTextView = findViewById(R.id.widgets_state_tv);
        winnowStatusTextView = findViewById(R.id.widgets_winnow_tv);
        durationTextView = findViewById(R.id.widgets_duration_tv);
        identityTextView = findViewById(R.id.widgets_identity_tv);
        cityTv = findViewById(R.id.widgets_city_tv);
        avatarBox = findViewById(R.id.avatar_box);
        designationImage = findViewById(R.id.designation_image);

        // Avatar and nickname share one handler, while the corner badge goes to the member center
        // instead.
        getIconImageView().setOnClickListener(view -> internalClickUser());

        getLevelImageView().setOnClickListener(view -> internalClickMember());

        getNickNameTextView().setOnClickListener(view -> internalClickUser());
    }

    /**
     * No record means no action. An anonymous record shows a hint toast and never reaches the
     * listener, so the listener only receives named users.
     */
    private void internalClickUser() {
        if (join == null) {
            return;
        }

        if (join.isAnonymous()) {
            Toasts.annonymityShow(getContext(), getResources().getString(R.string.share_anonymity_hint));
            return;
        }

        if (onClickUserListener != null) {
            onClickUserListener.onClickUser(join);
        }
    }

    private void internalClickMember() {
        if (join == null) {
            return;
        }

        CommonTools.intoTTQMemberCenter(getContext(), join.getVip_level());
    }

    public void setOnClickUserListener(OnClickUserListener onClickUserListener) {
        this.onClickUserListener = onClickUserListener;
    }

    public void setIcon(String icon) {
        // 头像
        Glide.with(getContext()).load(icon).into(iconImageView);
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so either one hides the badge with
     * GONE and starts no Glide load; any other string is loaded as an image URL.
     */
    public void setLevel(String levelUrl) {

        // 头像的角标
        if (TextUtils.isEmpty(levelUrl)) {
            levelImageView.setVisibility(View.GONE);
            return;
        }

        levelImageView.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(levelUrl).into(levelImageView);
    }

    public ImageView getGenderImageView() {
        return genderImageView;
    }

    public TextView getNickNameTextView() {
        return nickNameTextView;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public ImageView getLevelImageView() {
        return levelImageView;
    }

    public AgeTextView getAgeTextView() {
        return ageTextView;
    }

    public TextView getPeflowStatusTextView() {
        return peflowStatusTextView;
    }

    public TextView getWinnowStatusTextView() {
        return winnowStatusTextView;
    }

    public PointLevelTextView getPointLevelTextView() {
        return pointLevelTextView;
    }

    public CurePlanTextView getCurePlanTextView() {
        return curePlanTextView;
    }

    public TextView getDurationTextView() {
        return durationTextView;
    }

    public IdentityTextView getIdentityTextView() {
        return identityTextView;
    }

    public void setExtData(ExtData join) {
        this.join = join;
        // The child views are not cleared here, so hiding the whole view for null keeps the
        // previous record's content out of sight.
        if (join == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            Log.e("TAG", "setLevel: getNickName = " + join.getNickName() + "  levelUrl = " + join.getShop_vip_img());
            internalShow();
        }
    }

    private void internalShow() {
        // The helper must hold this record's identity before the role checks below. Anonymity is
        // tested first, so an anonymous record with a doctor identity is still drawn as anonymous.
        identityHelper.setIdentity(join.getIdentity());
        if (join.isAnonymous()) {
            internalShowAnonymous();
        } else if (identityHelper.isDoctor() || identityHelper.isOfficial() || identityHelper.isService() || identityHelper.isPsychologist() || identityHelper.isDiefician() || identityHelper.isNurse() || identityHelper.isMedic()) {
            internalShowSpecialIdentity();
        } else {
            internalShowNormall();
        }
    }

    private void internalShowNormall() {
        // These six are switched back on first because an earlier anonymous or special-identity
        // render may have hidden them; the optional fields below then hide themselves again when
        // their value is empty.
        genderImageView.setVisibility(View.VISIBLE);
        ageTextView.setVisibility(View.VISIBLE);
        pointLevelTextView.setVisibility(View.VISIBLE);
        curePlanTextView.setVisibility(View.VISIBLE);
        durationTextView.setVisibility(View.VISIBLE);
        identityTextView.setVisibility(View.VISIBLE);

        nickNameTextView.setText(join.getNickName());
        setIcon(join.getIcon());
        setLevel(join.getShop_vip_img());
        setAvatarFrame(join.getAvatarFrame());
        // setImageLevel passes the gender's layer value to the image's drawable as its level, so
        // the drawable picks what is drawn for each gender.
        genderImageView.setImageLevel(join.getGender().getLayer());
        ageTextView.setAge(join.getAge());
        pointLevelTextView.setIntegrationLevel(join.getPointLevel());
        curePlanTextView.setCurePlan(join.getCurePlan());

        if (TextUtils.isEmpty(join.getPeflowStatus())) {
            peflowStatusTextView.setVisibility(View.GONE);
        } else {
            peflowStatusTextView.setVisibility(View.VISIBLE);
            peflowStatusTextView.setText(join.getPeflowStatus());
        }

        Log.d("打印", "internalShowNormall: " + join.getAnnualSummary2025Keywords());
        // A null or empty keyword value hides the designation image; otherwise the string is
        // loaded as an animated GIF.
        if (!TextUtils.isEmpty(join.getAnnualSummary2025Keywords())) {
            designationImage.setVisibility(VISIBLE);
            Glide.with(designationImage).asGif().load(join.getAnnualSummary2025Keywords()).into(designationImage);
        } else {
            designationImage.setVisibility(GONE);
        }

        // Only 0 hides the winnow label; any other is_top value shows it.
        if (join.getIs_top() == 0) {
            winnowStatusTextView.setVisibility(View.GONE);
        } else {
            winnowStatusTextView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(join.getDiseaseDuration())) {
            durationTextView.setVisibility(View.GONE);
        } else {
            durationTextView.setVisibility(View.VISIBLE);
            durationTextView.setText(join.getDiseaseDuration());
        }

        if (TextUtils.isEmpty(join.getCity())) {
            cityTv.setVisibility(View.GONE);
        } else {
            cityTv.setVisibility(View.VISIBLE);
            cityTv.setText(join.getCity());
        }
        identityTextView.setIdentity(join.getIdentity());
    }

    /**
     * Unlike the other optional parts, a missing frame uses INVISIBLE, so the frame view keeps its
     * space in the layout; a null or empty string starts no load.
     */
    private void setAvatarFrame(String avatarFrame) {
        if (avatarFrame == null || avatarFrame.isEmpty()) {
            avatarBox.setVisibility(View.INVISIBLE);
        } else {
            avatarBox.setVisibility(View.VISIBLE);
            Glide.with(avatarBox).load(avatarFrame).into(avatarBox);
        }
    }

    /**
     * Keeps only the avatar, badge, frame, nickname, identity label and winnow label; all personal
     * tags, the city and the designation image are hidden.
     */
    private void internalShowSpecialIdentity() {
        genderImageView.setVisibility(View.GONE);
        ageTextView.setVisibility(View.GONE);
        pointLevelTextView.setVisibility(View.GONE);
        curePlanTextView.setVisibility(View.GONE);
        peflowStatusTextView.setVisibility(View.GONE);
        durationTextView.setVisibility(View.GONE);
        cityTv.setVisibility(View.GONE);
        designationImage.setVisibility(View.GONE);
        identityTextView.setVisibility(View.VISIBLE);

        if (join.getIs_top() == 0) {
            winnowStatusTextView.setVisibility(View.GONE);
        } else {
            winnowStatusTextView.setVisibility(View.VISIBLE);
        }

        nickNameTextView.setText(join.getNickName());
        setIcon(join.getIcon());
        setLevel(join.getShop_vip_img());
        setAvatarFrame(join.getAvatarFrame());
        identityTextView.setIdentity(join.getIdentity());
    }

    private void internalShowAnonymous() {
        // Any Glide request still bound to the avatar is cleared first, so a late load of the
        // previous user's picture cannot replace the fixed anonymous icon set next.
        Glide.with(getContext()).clear(iconImageView);
        iconImageView.setImageResource(R.drawable.icon_anonymity);
        // The badge is hidden directly here rather than through setLevel, while the avatar frame
        // is still taken from the record.
        levelImageView.setVisibility(View.GONE);
        genderImageView.setVisibility(View.GONE);
        ageTextView.setVisibility(View.GONE);
        pointLevelTextView.setVisibility(View.GONE);
        curePlanTextView.setVisibility(View.GONE);
        peflowStatusTextView.setVisibility(View.GONE);
        durationTextView.setVisibility(View.GONE);
        identityTextView.setVisibility(View.GONE);
        cityTv.setVisibility(View.GONE);
        designationImage.setVisibility(View.GONE);
        setAvatarFrame(join.getAvatarFrame());
        nickNameTextView.setText("匿名用户");
    }

    /**
     * Looked up by id on each call rather than cached in init.
     */
    public DateTextView getDateTextView() {
        return findViewById(R.id.community_posted_date_tv);
    }

    public PostedLableListView getLableLayoue() {
        return findViewById(R.id.community_posted_lables);
    }

    /**
     * Data contract for one shown user, implemented by the caller and read by the renderers and
     * click handlers. getGender must return non-null for records that reach the normal renderer,
     * since that renderer calls getLayer on it.
     */
    public interface ExtData {
        String getIcon();

        String getShop_vip_img();

        String getShop_level();

        Identity getIdentity();

        String getNickName();

        int getAge();

        Gender getGender();

        int getPointLevel();

        CurePlan getCurePlan();

        String getPeflowStatus();

        int getIs_top();

        String getDiseaseDuration();

        String getCity();
        String getAnnualSummary2025Keywords();

        boolean isAnonymous();

        public int getVip_level();

        public String getAvatarFrame();
    }

    /**
     * Called only for taps on a non-anonymous record, and receives that record.
     */
    public interface OnClickUserListener {
        void onClickUser(ExtData join);
    }
}

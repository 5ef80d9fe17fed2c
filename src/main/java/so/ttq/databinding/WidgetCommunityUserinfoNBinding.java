/*
 * Binds the widget_community_userinfo_n layout to typed references for its required user-info
 * views. The inflate overloads build the tree from the layout resource and pass its root to bind,
 * which also works on a tree inflated elsewhere. bind resolves each view by ID in order,
 * constructs the binding only after all are found, and otherwise throws a NullPointerException
 * carrying the resource name of the first ID that had no match.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;
import so.ttq.v4.ui.widgets.AgeTextView;
import so.ttq.v4.ui.widgets.AppTextView;
import so.ttq.v4.ui.widgets.CurePlanTextView;
import so.ttq.v4.ui.widgets.IdentityTextView;

public final class WidgetCommunityUserinfoNBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so binding any other root
   * type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUserGender;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final GifImageView ivUserVipLevel;

  @NonNull
  public final AgeTextView tvUserAge;

  @NonNull
  public final AppCompatTextView tvUserCity;

  @NonNull
  public final AppCompatTextView tvUserDuration;

  @NonNull
  public final AppCompatTextView tvUserDurationLine;

  @NonNull
  public final IdentityTextView tvUserIdentity;

  @NonNull
  public final AppCompatTextView tvUserIdentityLine;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final AppTextView tvUserNickname;

  @NonNull
  public final CurePlanTextView tvUserPlan;

  @NonNull
  public final AppCompatTextView tvUserPlanLine;

  @NonNull
  public final AppTextView tvUserState;

  /**
   * Reached only from bind after all lookups succeed, so none of the stored fields is ever null.
   */
  private WidgetCommunityUserinfoNBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUserGender, @NonNull CircleImageView ivUserHead,
      @NonNull GifImageView ivUserVipLevel, @NonNull AgeTextView tvUserAge,
      @NonNull AppCompatTextView tvUserCity, @NonNull AppCompatTextView tvUserDuration,
      @NonNull AppCompatTextView tvUserDurationLine, @NonNull IdentityTextView tvUserIdentity,
      @NonNull AppCompatTextView tvUserIdentityLine, @NonNull TextView tvUserLevel,
      @NonNull AppTextView tvUserNickname, @NonNull CurePlanTextView tvUserPlan,
      @NonNull AppCompatTextView tvUserPlanLine, @NonNull AppTextView tvUserState) {
    this.rootView = rootView;
    this.ivUserGender = ivUserGender;
    this.ivUserHead = ivUserHead;
    this.ivUserVipLevel = ivUserVipLevel;
    this.tvUserAge = tvUserAge;
    this.tvUserCity = tvUserCity;
    this.tvUserDuration = tvUserDuration;
    this.tvUserDurationLine = tvUserDurationLine;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserIdentityLine = tvUserIdentityLine;
    this.tvUserLevel = tvUserLevel;
    this.tvUserNickname = tvUserNickname;
    this.tvUserPlan = tvUserPlan;
    this.tvUserPlanLine = tvUserPlanLine;
    this.tvUserState = tvUserState;
  }

  /**
   * Returns the view bind was given, which is the layout's own root and not any parent it was
   * later added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment; the root then has no
   * layout parameters until the caller adds it to a container.
   */
  @NonNull
  public static WidgetCommunityUserinfoNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCommunityUserinfoNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false here derives the root's layout parameters from parent while keeping
    // it detached until the check below.
    View root = inflater.inflate(R.layout.widget_community_userinfo_n, parent, false);
    if (attachToParent) {
      // Unguarded: attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    // The inflated root, not parent, is bound, so lookups cover only this layout's views.
    return bind(root);
  }

  @NonNull
  public static WidgetCommunityUserinfoNBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs, so the error path can report exactly which
    // view was absent.
    int id;
    // A null lookup breaks out to the code after this block; the block itself can finish only by
    // returning a binding.
    missingId: {
      // Order matters only for which ID is reported: with several views absent, the earliest in
      // this sequence is named, for example iv_user_gender before tv_user_state.
      id = R.id.iv_user_gender;
      // Returns null when no descendant of rootView has this ID; the check below turns that into a
      // break.
      AppCompatImageView ivUserGender = ViewBindings.findChildViewById(rootView, id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      CircleImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_user_vip_level;
      GifImageView ivUserVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      AgeTextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_city;
      AppCompatTextView tvUserCity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCity == null) {
        break missingId;
      }

      id = R.id.tv_user_duration;
      AppCompatTextView tvUserDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDuration == null) {
        break missingId;
      }

      id = R.id.tv_user_duration_line;
      AppCompatTextView tvUserDurationLine = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDurationLine == null) {
        break missingId;
      }

      id = R.id.tv_user_identity;
      IdentityTextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.tv_user_identity_line;
      AppCompatTextView tvUserIdentityLine = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentityLine == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      AppTextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_plan;
      CurePlanTextView tvUserPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPlan == null) {
        break missingId;
      }

      id = R.id.tv_user_plan_line;
      AppCompatTextView tvUserPlanLine = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPlanLine == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      AppTextView tvUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserState == null) {
        break missingId;
      }

      // Reached only with every lookup non-null; casting rootView is the last step that can fail.
      return new WidgetCommunityUserinfoNBinding((ConstraintLayout) rootView, ivUserGender,
          ivUserHead, ivUserVipLevel, tvUserAge, tvUserCity, tvUserDuration, tvUserDurationLine,
          tvUserIdentity, tvUserIdentityLine, tvUserLevel, tvUserNickname, tvUserPlan,
          tvUserPlanLine, tvUserState);
    }
    // Resolves the integer ID into its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

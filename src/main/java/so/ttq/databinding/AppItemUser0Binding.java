/*
 * Binds app_item_user_0 to fifteen typed child views under a LinearLayoutCompat root. inflate
 * builds the tree and passes its root to bind. bind resolves the children one by one in a fixed
 * order and only then calls the constructor once with all of them. A successful bind leaves every
 * field non-null, so code that fills the row needs no null checks. Dropping or retyping one of
 * these views in the layout shows up as an exception from bind.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.IdentityView;

public final class AppItemUser0Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed AppCompatTextView, so the view under app_follow_btn must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView appFollowBtn;

  @NonNull
  public final AppCompatTextView appUserAgeTv;

  @NonNull
  public final AppCompatImageView appUserGenderImv;

  @NonNull
  public final AppCompatImageView appUserIconImv;

  /**
   * Found by its own lookup, separate from appUserIconImv, so the layout must carry both IDs.
   */
  @NonNull
  public final FrameLayout appUserIconLayout;

  /**
   * This field and appUserIdentityCv2 are both IdentityView instances found under different IDs,
   * and each needs its own entry in the layout.
   */
  @NonNull
  public final IdentityView appUserIdentityCv;

  @NonNull
  public final IdentityView appUserIdentityCv2;

  @NonNull
  public final LinearLayoutCompat appUserInfo1Layout;

  @NonNull
  public final LinearLayoutCompat appUserInfo2Layout;

  @NonNull
  public final LinearLayoutCompat appUserInfo3Layout;

  @NonNull
  public final AppCompatTextView appUserLevelTv;

  @NonNull
  public final AppCompatTextView appUserNicknameTv;

  @NonNull
  public final AppCompatTextView appUserPatientYearTv;

  @NonNull
  public final AppCompatTextView appUserPlanTv;

  @NonNull
  public final AppCompatTextView appUserShopLevelTv;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null before
   * calling it.
   */
  private AppItemUser0Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appFollowBtn, @NonNull AppCompatTextView appUserAgeTv,
      @NonNull AppCompatImageView appUserGenderImv, @NonNull AppCompatImageView appUserIconImv,
      @NonNull FrameLayout appUserIconLayout, @NonNull IdentityView appUserIdentityCv,
      @NonNull IdentityView appUserIdentityCv2, @NonNull LinearLayoutCompat appUserInfo1Layout,
      @NonNull LinearLayoutCompat appUserInfo2Layout,
      @NonNull LinearLayoutCompat appUserInfo3Layout, @NonNull AppCompatTextView appUserLevelTv,
      @NonNull AppCompatTextView appUserNicknameTv,
      @NonNull AppCompatTextView appUserPatientYearTv, @NonNull AppCompatTextView appUserPlanTv,
      @NonNull AppCompatTextView appUserShopLevelTv) {
    this.rootView = rootView;
    this.appFollowBtn = appFollowBtn;
    this.appUserAgeTv = appUserAgeTv;
    this.appUserGenderImv = appUserGenderImv;
    this.appUserIconImv = appUserIconImv;
    this.appUserIconLayout = appUserIconLayout;
    this.appUserIdentityCv = appUserIdentityCv;
    this.appUserIdentityCv2 = appUserIdentityCv2;
    this.appUserInfo1Layout = appUserInfo1Layout;
    this.appUserInfo2Layout = appUserInfo2Layout;
    this.appUserInfo3Layout = appUserInfo3Layout;
    this.appUserLevelTv = appUserLevelTv;
    this.appUserNicknameTv = appUserNicknameTv;
    this.appUserPatientYearTv = appUserPatientYearTv;
    this.appUserPlanTv = appUserPlanTv;
    this.appUserShopLevelTv = appUserShopLevelTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemUser0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemUser0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the row is added only when
    // attachToParent is true. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_item_user_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemUser0Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Lookups go in ID-name order. If app_user_age_tv and app_user_plan_tv are both missing, the
      // age view is reported and the later views are never searched.
      id = R.id.app_follow_btn;
      AppCompatTextView appFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (appFollowBtn == null) {
        break missingId;
      }

      id = R.id.app_user_age_tv;
      AppCompatTextView appUserAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (appUserAgeTv == null) {
        break missingId;
      }

      id = R.id.app_user_gender_imv;
      AppCompatImageView appUserGenderImv = ViewBindings.findChildViewById(rootView, id);
      if (appUserGenderImv == null) {
        break missingId;
      }

      id = R.id.app_user_icon_imv;
      AppCompatImageView appUserIconImv = ViewBindings.findChildViewById(rootView, id);
      if (appUserIconImv == null) {
        break missingId;
      }

      id = R.id.app_user_icon_layout;
      FrameLayout appUserIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (appUserIconLayout == null) {
        break missingId;
      }

      // A view with this ID that is not an IdentityView throws ClassCastException at this
      // assignment instead of breaking to the error path.
      id = R.id.app_user_identity_cv;
      IdentityView appUserIdentityCv = ViewBindings.findChildViewById(rootView, id);
      if (appUserIdentityCv == null) {
        break missingId;
      }

      id = R.id.app_user_identity_cv_2;
      IdentityView appUserIdentityCv2 = ViewBindings.findChildViewById(rootView, id);
      if (appUserIdentityCv2 == null) {
        break missingId;
      }

      // The three info layouts are found only by ID, so how they nest in the layout does not
      // matter to bind.
      id = R.id.app_user_info1_layout;
      LinearLayoutCompat appUserInfo1Layout = ViewBindings.findChildViewById(rootView, id);
      if (appUserInfo1Layout == null) {
        break missingId;
      }

      id = R.id.app_user_info2_layout;
      LinearLayoutCompat appUserInfo2Layout = ViewBindings.findChildViewById(rootView, id);
      if (appUserInfo2Layout == null) {
        break missingId;
      }

      id = R.id.app_user_info3_layout;
      LinearLayoutCompat appUserInfo3Layout = ViewBindings.findChildViewById(rootView, id);
      if (appUserInfo3Layout == null) {
        break missingId;
      }

      id = R.id.app_user_level_tv;
      AppCompatTextView appUserLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (appUserLevelTv == null) {
        break missingId;
      }

      id = R.id.app_user_nickname_tv;
      AppCompatTextView appUserNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (appUserNicknameTv == null) {
        break missingId;
      }

      id = R.id.app_user_patient_year_tv;
      AppCompatTextView appUserPatientYearTv = ViewBindings.findChildViewById(rootView, id);
      if (appUserPatientYearTv == null) {
        break missingId;
      }

      id = R.id.app_user_plan_tv;
      AppCompatTextView appUserPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (appUserPlanTv == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all fifteen views were found.
      id = R.id.app_user_shop_level_tv;
      AppCompatTextView appUserShopLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (appUserShopLevelTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. The root cast assumes the
      // top element is a LinearLayoutCompat.
      return new AppItemUser0Binding((LinearLayoutCompat) rootView, appFollowBtn, appUserAgeTv,
          appUserGenderImv, appUserIconImv, appUserIconLayout, appUserIdentityCv, appUserIdentityCv2,
          appUserInfo1Layout, appUserInfo2Layout, appUserInfo3Layout, appUserLevelTv,
          appUserNicknameTv, appUserPatientYearTv, appUserPlanTv, appUserShopLevelTv);
    }
    // Only a break reaches this line, so id is the first ID in lookup order whose view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widget_community_userinfo layout to typed references for each of its required child
 * views. Either inflate overload builds the tree from the layout resource and hands its root to
 * bind, which can also be called directly on a tree inflated elsewhere. bind finds every child by
 * ID in a fixed order and only then calls the private constructor, so an instance exists only when
 * every view was found. The first absent view stops the search and surfaces as a
 * NullPointerException naming that view's resource.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.ttq.widget.PointLevelTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;
import so.ttq.v4.ui.widgets.AgeTextView;
import so.ttq.v4.ui.widgets.AppTextView;
import so.ttq.v4.ui.widgets.CurePlanTextView;
import so.ttq.v4.ui.widgets.DateTextView;
import so.ttq.v4.ui.widgets.IdentityTextView;
import so.ttq.v4.ui.widgets.community.PostedLableListView;

public final class WidgetCommunityUserinfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBox;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind requires it like every other
   * field, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final DateTextView communityPostedDateTv;

  @NonNull
  public final PostedLableListView communityPostedLables;

  @NonNull
  public final ImageView designationImage;

  @NonNull
  public final AgeTextView widgetsAgeTv;

  @NonNull
  public final AppCompatTextView widgetsCityTv;

  @NonNull
  public final CurePlanTextView widgetsCurePlanTv;

  @NonNull
  public final AppCompatTextView widgetsDurationTv;

  @NonNull
  public final AppCompatImageView widgetsGenderImv;

  @NonNull
  public final IdentityTextView widgetsIdentityTv;

  @NonNull
  public final CircleImageView widgetsImv;

  @NonNull
  public final GifImageView widgetsLevelIv;

  @NonNull
  public final AppTextView widgetsNicknameTv;

  @NonNull
  public final PointLevelTextView widgetsPointLevelTv;

  @NonNull
  public final AppTextView widgetsStateTv;

  @NonNull
  public final TextView widgetsWinnowTv;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null; the assignments just store them.
   */
  private WidgetCommunityUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarBox, @NonNull Barrier barrier1,
      @NonNull DateTextView communityPostedDateTv,
      @NonNull PostedLableListView communityPostedLables, @NonNull ImageView designationImage,
      @NonNull AgeTextView widgetsAgeTv, @NonNull AppCompatTextView widgetsCityTv,
      @NonNull CurePlanTextView widgetsCurePlanTv, @NonNull AppCompatTextView widgetsDurationTv,
      @NonNull AppCompatImageView widgetsGenderImv, @NonNull IdentityTextView widgetsIdentityTv,
      @NonNull CircleImageView widgetsImv, @NonNull GifImageView widgetsLevelIv,
      @NonNull AppTextView widgetsNicknameTv, @NonNull PointLevelTextView widgetsPointLevelTv,
      @NonNull AppTextView widgetsStateTv, @NonNull TextView widgetsWinnowTv) {
    this.rootView = rootView;
    this.avatarBox = avatarBox;
    this.barrier1 = barrier1;
    this.communityPostedDateTv = communityPostedDateTv;
    this.communityPostedLables = communityPostedLables;
    this.designationImage = designationImage;
    this.widgetsAgeTv = widgetsAgeTv;
    this.widgetsCityTv = widgetsCityTv;
    this.widgetsCurePlanTv = widgetsCurePlanTv;
    this.widgetsDurationTv = widgetsDurationTv;
    this.widgetsGenderImv = widgetsGenderImv;
    this.widgetsIdentityTv = widgetsIdentityTv;
    this.widgetsImv = widgetsImv;
    this.widgetsLevelIv = widgetsLevelIv;
    this.widgetsNicknameTv = widgetsNicknameTv;
    this.widgetsPointLevelTv = widgetsPointLevelTv;
    this.widgetsStateTv = widgetsStateTv;
    this.widgetsWinnowTv = widgetsWinnowTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must supply them when adding it somewhere.
   */
  @NonNull
  public static WidgetCommunityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCommunityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout parameters for the root from
    // parent's type while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.widget_community_userinfo, parent, false);
    if (attachToParent) {
      // Nothing before this checks parent, so attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so lookups search only this layout's views.
    return bind(root);
  }

  @NonNull
  public static WidgetCommunityUserinfoBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; success leaves
    // it only through the return at its end.
    missingId: {
      // Lookups stop at the first missing view: if avatar_box is found but barrier1 is not, id
      // holds R.id.barrier1 at the break and later views are never searched.
      id = R.id.avatar_box;
      // findChildViewById searches the descendants of rootView and returns null, rather than
      // throwing, when none has this ID.
      ImageView avatarBox = ViewBindings.findChildViewById(rootView, id);
      if (avatarBox == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.community_posted_date_tv;
      DateTextView communityPostedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (communityPostedDateTv == null) {
        break missingId;
      }

      id = R.id.community_posted_lables;
      PostedLableListView communityPostedLables = ViewBindings.findChildViewById(rootView, id);
      if (communityPostedLables == null) {
        break missingId;
      }

      id = R.id.designation_image;
      ImageView designationImage = ViewBindings.findChildViewById(rootView, id);
      if (designationImage == null) {
        break missingId;
      }

      id = R.id.widgets_age_tv;
      AgeTextView widgetsAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsAgeTv == null) {
        break missingId;
      }

      id = R.id.widgets_city_tv;
      AppCompatTextView widgetsCityTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsCityTv == null) {
        break missingId;
      }

      id = R.id.widgets_cure_plan_tv;
      CurePlanTextView widgetsCurePlanTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsCurePlanTv == null) {
        break missingId;
      }

      id = R.id.widgets_duration_tv;
      AppCompatTextView widgetsDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsDurationTv == null) {
        break missingId;
      }

      id = R.id.widgets_gender_imv;
      AppCompatImageView widgetsGenderImv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsGenderImv == null) {
        break missingId;
      }

      id = R.id.widgets_identity_tv;
      IdentityTextView widgetsIdentityTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsIdentityTv == null) {
        break missingId;
      }

      id = R.id.widgets_imv;
      CircleImageView widgetsImv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsImv == null) {
        break missingId;
      }

      id = R.id.widgets_level_iv;
      GifImageView widgetsLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsLevelIv == null) {
        break missingId;
      }

      id = R.id.widgets_nickname_tv;
      AppTextView widgetsNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsNicknameTv == null) {
        break missingId;
      }

      id = R.id.widgets_point_level_tv;
      PointLevelTextView widgetsPointLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsPointLevelTv == null) {
        break missingId;
      }

      id = R.id.widgets_state_tv;
      AppTextView widgetsStateTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsStateTv == null) {
        break missingId;
      }

      id = R.id.widgets_winnow_tv;
      TextView widgetsWinnowTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsWinnowTv == null) {
        break missingId;
      }

      // Every lookup succeeded, so all arguments are non-null; the cast of rootView is the one
      // step here that can still fail.
      return new WidgetCommunityUserinfoBinding((ConstraintLayout) rootView, avatarBox, barrier1,
          communityPostedDateTv, communityPostedLables, designationImage, widgetsAgeTv,
          widgetsCityTv, widgetsCurePlanTv, widgetsDurationTv, widgetsGenderImv, widgetsIdentityTv,
          widgetsImv, widgetsLevelIv, widgetsNicknameTv, widgetsPointLevelTv, widgetsStateTv,
          widgetsWinnowTv);
    }
    // Turns the numeric ID left in id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of one layout whose top view is a RelativeLayout, and holds
 * thirty-one required child views as final public fields. Control runs one way. The one-argument
 * inflate delegates to the three-argument inflate, which inflates the layout resource, optionally
 * adds the result to a parent and passes it to bind. Callers that already hold the view tree call
 * bind directly. bind resolves each child by resource id and calls the private constructor only
 * once all of them are found, so an instance never exists with a field unset.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v4.ui.widgets.DouYinHeaderView;

/**
 * Implementing ViewBinding lets code written against that interface reach the top view through
 * getRoot. After bind returns, the object only keeps references and never adds, removes or changes
 * any view itself.
 */
public final class ActivityBottomNavigationBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so that getRoot can return the narrower type; it is
   * the same object that was passed to bind, cast rather than copied or wrapped.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned exactly once in the constructor from a lookup
   * that already returned non-null, so callers can use them directly for the life of the binding
   * without null checks.
   */
  @NonNull
  public final DouYinHeaderView dyvLive;

  @NonNull
  public final FrameLayout idFrameContentGroup;

  @NonNull
  public final NotifyCountTextView idHomeNotifyHint;

  @NonNull
  public final GifImageView idImgNavHome;

  @NonNull
  public final GifImageView idImgNavMall;

  @NonNull
  public final GifImageView idImgNavService;

  @NonNull
  public final GifImageView idImgNavShare;

  @NonNull
  public final GifImageView idImgNavStudy;

  @NonNull
  public final NotifyCountTextView idMallNotifyHint;

  @NonNull
  public final ConstraintLayout idNavAiDoctor;

  @NonNull
  public final ConstraintLayout idNavHome;

  @NonNull
  public final LinearLayout idNavInsertRecord;

  @NonNull
  public final ConstraintLayout idNavMall;

  @NonNull
  public final ConstraintLayout idNavService;

  @NonNull
  public final ConstraintLayout idNavShared;

  @NonNull
  public final ConstraintLayout idNavStudy;

  @NonNull
  public final NotifyCountTextView idServiceNotifyHint;

  @NonNull
  public final NotifyCountTextView idShareNotifyHint;

  @NonNull
  public final NotifyCountTextView idStudyNotifyHint;

  @NonNull
  public final TextView idTvNavAidoctor;

  @NonNull
  public final TextView idTvNavHome;

  @NonNull
  public final TextView idTvNavMall;

  @NonNull
  public final TextView idTvNavService;

  @NonNull
  public final TextView idTvNavShare;

  @NonNull
  public final TextView idTvNavStudy;

  @NonNull
  public final ImageView imgAidoctor;

  @NonNull
  public final DouYinHeaderView ivShopHd;

  @NonNull
  public final LinearLayout navLayout;

  @NonNull
  public final RelativeLayout rlShopHd;

  @NonNull
  public final RelativeLayout rlStudyLive;

  @NonNull
  public final TextView tvLive;

  /**
   * Private, so bind is the only way to build an instance. There are six ConstraintLayout and
   * seven TextView parameters side by side, so the call in bind must keep this exact order:
   * swapping two of them still compiles but binds each field to the other view.
   */
  private ActivityBottomNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull DouYinHeaderView dyvLive, @NonNull FrameLayout idFrameContentGroup,
      @NonNull NotifyCountTextView idHomeNotifyHint, @NonNull GifImageView idImgNavHome,
      @NonNull GifImageView idImgNavMall, @NonNull GifImageView idImgNavService,
      @NonNull GifImageView idImgNavShare, @NonNull GifImageView idImgNavStudy,
      @NonNull NotifyCountTextView idMallNotifyHint, @NonNull ConstraintLayout idNavAiDoctor,
      @NonNull ConstraintLayout idNavHome, @NonNull LinearLayout idNavInsertRecord,
      @NonNull ConstraintLayout idNavMall, @NonNull ConstraintLayout idNavService,
      @NonNull ConstraintLayout idNavShared, @NonNull ConstraintLayout idNavStudy,
      @NonNull NotifyCountTextView idServiceNotifyHint,
      @NonNull NotifyCountTextView idShareNotifyHint,
      @NonNull NotifyCountTextView idStudyNotifyHint, @NonNull TextView idTvNavAidoctor,
      @NonNull TextView idTvNavHome, @NonNull TextView idTvNavMall, @NonNull TextView idTvNavService,
      @NonNull TextView idTvNavShare, @NonNull TextView idTvNavStudy,
      @NonNull ImageView imgAidoctor, @NonNull DouYinHeaderView ivShopHd,
      @NonNull LinearLayout navLayout, @NonNull RelativeLayout rlShopHd,
      @NonNull RelativeLayout rlStudyLive, @NonNull TextView tvLive) {
    this.rootView = rootView;
    this.dyvLive = dyvLive;
    this.idFrameContentGroup = idFrameContentGroup;
    this.idHomeNotifyHint = idHomeNotifyHint;
    this.idImgNavHome = idImgNavHome;
    this.idImgNavMall = idImgNavMall;
    this.idImgNavService = idImgNavService;
    this.idImgNavShare = idImgNavShare;
    this.idImgNavStudy = idImgNavStudy;
    this.idMallNotifyHint = idMallNotifyHint;
    this.idNavAiDoctor = idNavAiDoctor;
    this.idNavHome = idNavHome;
    this.idNavInsertRecord = idNavInsertRecord;
    this.idNavMall = idNavMall;
    this.idNavService = idNavService;
    this.idNavShared = idNavShared;
    this.idNavStudy = idNavStudy;
    this.idServiceNotifyHint = idServiceNotifyHint;
    this.idShareNotifyHint = idShareNotifyHint;
    this.idStudyNotifyHint = idStudyNotifyHint;
    this.idTvNavAidoctor = idTvNavAidoctor;
    this.idTvNavHome = idTvNavHome;
    this.idTvNavMall = idTvNavMall;
    this.idTvNavService = idTvNavService;
    this.idTvNavShare = idTvNavShare;
    this.idTvNavStudy = idTvNavStudy;
    this.imgAidoctor = imgAidoctor;
    this.ivShopHd = ivShopHd;
    this.navLayout = navLayout;
    this.rlShopHd = rlShopHd;
    this.rlStudyLive = rlStudyLive;
    this.tvLive = tvLive;
  }

  /**
   * Returns the view handed to bind. After inflate this is the layout's own top view, never the
   * parent, because inflation runs with attachToRoot set to false.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent the inflater has no container
   * to build layout parameters from, so layout attributes on the top element are ignored until the
   * caller adds the view somewhere with its own parameters.
   */
  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws NullPointerException. When attachToParent is false, parent may be null and is used only
   * while inflating.
   */
  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while still returning the layout's top view. With attachToRoot true it would return
    // parent instead, and bind would receive parent rather than the layout.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    // The view is added before bind runs, so if a required child is missing, the exception comes
    // after the view is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the final constructor call throws
   * ClassCastException. Each id must also resolve to a view of the declared type, since the
   * generic lookup result is cast on assignment and a mismatch throws ClassCastException there
   * too.
   */
  @NonNull
  public static ActivityBottomNavigationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup and is reported.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the id whose lookup failed. Example: if the first four lookups succeed and the one
    // for R.id.id_img_nav_share returns null, id equals R.id.id_img_nav_share, the remaining
    // lookups are never attempted and that resource name is reported. When several views are
    // missing, only the first in this fixed order is reported.
    missingId: {
      id = R.id.dyv_live;
      // findChildViewById searches the views under rootView rather than rootView itself, and
      // returns null when nothing matches, which every null check below relies on.
      DouYinHeaderView dyvLive = ViewBindings.findChildViewById(rootView, id);
      if (dyvLive == null) {
        break missingId;
      }

      id = R.id.id_frame_content_group;
      FrameLayout idFrameContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (idFrameContentGroup == null) {
        break missingId;
      }

      id = R.id.id_home_notify_hint;
      NotifyCountTextView idHomeNotifyHint = ViewBindings.findChildViewById(rootView, id);
      if (idHomeNotifyHint == null) {
        break missingId;
      }

      id = R.id.id_img_nav_home;
      GifImageView idImgNavHome = ViewBindings.findChildViewById(rootView, id);
      if (idImgNavHome == null) {
        break missingId;
      }

      id = R.id.id_img_nav_mall;
      GifImageView idImgNavMall = ViewBindings.findChildViewById(rootView, id);
      if (idImgNavMall == null) {
        break missingId;
      }

      id = R.id.id_img_nav_service;
      GifImageView idImgNavService = ViewBindings.findChildViewById(rootView, id);
      if (idImgNavService == null) {
        break missingId;
      }

      id = R.id.id_img_nav_share;
      GifImageView idImgNavShare = ViewBindings.findChildViewById(rootView, id);
      if (idImgNavShare == null) {
        break missingId;
      }

      id = R.id.id_img_nav_study;
      GifImageView idImgNavStudy = ViewBindings.findChildViewById(rootView, id);
      if (idImgNavStudy == null) {
        break missingId;
      }

      id = R.id.id_mall_notify_hint;
      NotifyCountTextView idMallNotifyHint = ViewBindings.findChildViewById(rootView, id);
      if (idMallNotifyHint == null) {
        break missingId;
      }

      id = R.id.id_nav_ai_doctor;
      ConstraintLayout idNavAiDoctor = ViewBindings.findChildViewById(rootView, id);
      if (idNavAiDoctor == null) {
        break missingId;
      }

      id = R.id.id_nav_home;
      ConstraintLayout idNavHome = ViewBindings.findChildViewById(rootView, id);
      if (idNavHome == null) {
        break missingId;
      }

      id = R.id.id_nav_insert_record;
      LinearLayout idNavInsertRecord = ViewBindings.findChildViewById(rootView, id);
      if (idNavInsertRecord == null) {
        break missingId;
      }

      id = R.id.id_nav_mall;
      ConstraintLayout idNavMall = ViewBindings.findChildViewById(rootView, id);
      if (idNavMall == null) {
        break missingId;
      }

      id = R.id.id_nav_service;
      ConstraintLayout idNavService = ViewBindings.findChildViewById(rootView, id);
      if (idNavService == null) {
        break missingId;
      }

      id = R.id.id_nav_shared;
      ConstraintLayout idNavShared = ViewBindings.findChildViewById(rootView, id);
      if (idNavShared == null) {
        break missingId;
      }

      id = R.id.id_nav_study;
      ConstraintLayout idNavStudy = ViewBindings.findChildViewById(rootView, id);
      if (idNavStudy == null) {
        break missingId;
      }

      id = R.id.id_service_notify_hint;
      NotifyCountTextView idServiceNotifyHint = ViewBindings.findChildViewById(rootView, id);
      if (idServiceNotifyHint == null) {
        break missingId;
      }

      id = R.id.id_share_notify_hint;
      NotifyCountTextView idShareNotifyHint = ViewBindings.findChildViewById(rootView, id);
      if (idShareNotifyHint == null) {
        break missingId;
      }

      id = R.id.id_study_notify_hint;
      NotifyCountTextView idStudyNotifyHint = ViewBindings.findChildViewById(rootView, id);
      if (idStudyNotifyHint == null) {
        break missingId;
      }

      id = R.id.id_tv_nav_aidoctor;
      TextView idTvNavAidoctor = ViewBindings.findChildViewById(rootView, id);
      if (idTvNavAidoctor == null) {
        break missingId;
      }

      id = R.id.id_tv_nav_home;
      TextView idTvNavHome = ViewBindings.findChildViewById(rootView, id);
      if (idTvNavHome == null) {
        break missingId;
      }

      id = R.id.id_tv_nav_mall;
      TextView idTvNavMall = ViewBindings.findChildViewById(rootView, id);
      if (idTvNavMall == null) {
        break missingId;
      }

      id = R.id.id_tv_nav_service;
      TextView idTvNavService = ViewBindings.findChildViewById(rootView, id);
      if (idTvNavService == null) {
        break missingId;
      }

      id = R.id.id_tv_nav_share;
      TextView idTvNavShare = ViewBindings.findChildViewById(rootView, id);
      if (idTvNavShare == null) {
        break missingId;
      }

      id = R.id.id_tv_nav_study;
      TextView idTvNavStudy = ViewBindings.findChildViewById(rootView, id);
      if (idTvNavStudy == null) {
        break missingId;
      }

      id = R.id.img_aidoctor;
      ImageView imgAidoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgAidoctor == null) {
        break missingId;
      }

      id = R.id.iv_shop_hd;
      DouYinHeaderView ivShopHd = ViewBindings.findChildViewById(rootView, id);
      if (ivShopHd == null) {
        break missingId;
      }

      id = R.id.nav_layout;
      LinearLayout navLayout = ViewBindings.findChildViewById(rootView, id);
      if (navLayout == null) {
        break missingId;
      }

      id = R.id.rl_shop_hd;
      RelativeLayout rlShopHd = ViewBindings.findChildViewById(rootView, id);
      if (rlShopHd == null) {
        break missingId;
      }

      id = R.id.rl_study_live;
      RelativeLayout rlStudyLive = ViewBindings.findChildViewById(rootView, id);
      if (rlStudyLive == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeeded; the argument list must follow the
      // constructor's parameter order exactly.
      return new ActivityBottomNavigationBinding((RelativeLayout) rootView, dyvLive,
          idFrameContentGroup, idHomeNotifyHint, idImgNavHome, idImgNavMall, idImgNavService,
          idImgNavShare, idImgNavStudy, idMallNotifyHint, idNavAiDoctor, idNavHome, idNavInsertRecord,
          idNavMall, idNavService, idNavShared, idNavStudy, idServiceNotifyHint, idShareNotifyHint,
          idStudyNotifyHint, idTvNavAidoctor, idTvNavHome, idTvNavMall, idTvNavService, idTvNavShare,
          idTvNavStudy, imgAidoctor, ivShopHd, navLayout, rlShopHd, rlStudyLive, tvLive);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message identifies the layout entry instead of a bare number. Every failure path ends in
    // this exception, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

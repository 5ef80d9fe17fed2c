/*
 * Binds the fragment_doctor layout to typed references for fifteen of its views plus the
 * LinearLayout root. Callers use inflate, which builds the view tree and hands it to bind, or call
 * bind directly on a tree they already hold. bind looks each id up in a fixed order and calls the
 * private constructor only when every lookup succeeds, so a returned binding never holds a null
 * view. A missing view makes bind throw NullPointerException naming the first absent id, and a
 * root of another type fails the cast with ClassCastException.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;

public final class FragmentDoctorBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; typed LinearLayout because bind casts the view it receives to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is set once, by the constructor, and is non-null, since bind reaches
   * the constructor only after all fifteen lookups found a view.
   */
  @NonNull
  public final ImageView ivMemberClose;

  @NonNull
  public final ImageView ivMemberOpen;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final GifImageView ivUserLevel;

  @NonNull
  public final RelativeLayout rlDoctorService;

  @NonNull
  public final RelativeLayout rlMemberTips;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final SmartRefreshLayout srlView;

  @NonNull
  public final TextView tvDoctorServiceTips;

  @NonNull
  public final TextView tvDoctorServiceTitle;

  @NonNull
  public final TextView tvDoctorSwitch;

  @NonNull
  public final TextView tvDovtorServiceMore;

  @NonNull
  public final ViewAnimator viewAnimtor;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked; the arguments follow the same order as the fields.
   */
  private FragmentDoctorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMemberClose,
      @NonNull ImageView ivMemberOpen, @NonNull ImageView ivUserHead,
      @NonNull GifImageView ivUserLevel, @NonNull RelativeLayout rlDoctorService,
      @NonNull RelativeLayout rlMemberTips, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvDoctor, @NonNull RecyclerView rvService,
      @NonNull SmartRefreshLayout srlView, @NonNull TextView tvDoctorServiceTips,
      @NonNull TextView tvDoctorServiceTitle, @NonNull TextView tvDoctorSwitch,
      @NonNull TextView tvDovtorServiceMore, @NonNull ViewAnimator viewAnimtor) {
    this.rootView = rootView;
    this.ivMemberClose = ivMemberClose;
    this.ivMemberOpen = ivMemberOpen;
    this.ivUserHead = ivUserHead;
    this.ivUserLevel = ivUserLevel;
    this.rlDoctorService = rlDoctorService;
    this.rlMemberTips = rlMemberTips;
    this.rlTop = rlTop;
    this.rvDoctor = rvDoctor;
    this.rvService = rvService;
    this.srlView = srlView;
    this.tvDoctorServiceTips = tvDoctorServiceTips;
    this.tvDoctorServiceTitle = tvDoctorServiceTitle;
    this.tvDoctorSwitch = tvDoctorSwitch;
    this.tvDovtorServiceMore = tvDovtorServiceMore;
    this.viewAnimtor = viewAnimtor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout's top view gets no parent to build its
    // layout parameters against; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so root stays the
    // layout's own top view rather than becoming parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_doctor, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after any attach, so a lookup failure throws while root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that was just tried.
    missingId: {
      id = R.id.iv_member_close;
      // findChildViewById returns null instead of throwing when nothing under rootView has this
      // id, and the check below turns that null into a break.
      ImageView ivMemberClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberClose == null) {
        break missingId;
      }

      id = R.id.iv_member_open;
      ImageView ivMemberOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberOpen == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      // The generic lookup result is cast to GifImageView at this assignment, so a view of another
      // type under iv_user_level throws ClassCastException rather than taking the missing-view
      // path.
      GifImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.rl_doctor_service;
      RelativeLayout rlDoctorService = ViewBindings.findChildViewById(rootView, id);
      if (rlDoctorService == null) {
        break missingId;
      }

      id = R.id.rl_member_tips;
      RelativeLayout rlMemberTips = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberTips == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_doctor;
      RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.srl_view;
      SmartRefreshLayout srlView = ViewBindings.findChildViewById(rootView, id);
      if (srlView == null) {
        break missingId;
      }

      id = R.id.tv_doctor_service_tips;
      TextView tvDoctorServiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorServiceTips == null) {
        break missingId;
      }

      id = R.id.tv_doctor_service_title;
      TextView tvDoctorServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_switch;
      TextView tvDoctorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorSwitch == null) {
        break missingId;
      }

      id = R.id.tv_dovtor_service_more;
      TextView tvDovtorServiceMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDovtorServiceMore == null) {
        break missingId;
      }

      id = R.id.view_animtor;
      ViewAnimator viewAnimtor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimtor == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the LinearLayout cast still fails if the
      // layout's top view is any other type.
      return new FragmentDoctorBinding((LinearLayout) rootView, ivMemberClose, ivMemberOpen,
          ivUserHead, ivUserLevel, rlDoctorService, rlMemberTips, rlTop, rvDoctor, rvService,
          srlView, tvDoctorServiceTips, tvDoctorServiceTitle, tvDoctorSwitch, tvDovtorServiceMore,
          viewAnimtor);
    }
    // Example: if every view except rv_service is present, the break leaves id equal to
    // R.id.rv_service and the message ends in a name of the form package:id/rv_service. With both
    // iv_member_close and rv_doctor absent, only iv_member_close is reported, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

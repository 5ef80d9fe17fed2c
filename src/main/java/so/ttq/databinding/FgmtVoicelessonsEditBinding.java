/*
 * Wraps a layout rooted in an androidx NestedScrollView and exposes 13 required child views: text
 * and image views, six LinearLayouts and one RecyclerView. inflate builds the tree and delegates
 * to bind. bind resolves each id in a fixed order, stops at the first absent one, and throws
 * naming it; otherwise it passes all views to the private constructor. The resulting object holds
 * only final references, so a caller that needs fresh views must inflate or bind again rather than
 * update this one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout {@code R.layout.fgmt_voicelessons_edit}.
 */
public final class FgmtVoicelessonsEditBinding implements ViewBinding {
  /**
   * NestedScrollView comes from androidx, not the platform ScrollView; bind's cast requires the
   * layout root to be exactly this class or a subclass.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and non-null on any instance, because the constructor is reached
   * only after all 13 lookups succeed.
   */
  public final ImageView voicelessonsBanner;

  public final TextView voicelessonsIssueDesc;

  public final TextView voicelessonsIssueName;

  /**
   * Only the RecyclerView reference is stored; no adapter or layout manager is set in this class.
   */
  public final RecyclerView voicelessonsListParts;

  /**
   * Six LinearLayout fields are paired by name with text or image fields; the class holds them
   * independently and does not connect them.
   */
  public final LinearLayout voicelessonsSetBanner;

  public final LinearLayout voicelessonsSetIssueDesc;

  public final LinearLayout voicelessonsSetIssueName;

  public final LinearLayout voicelessonsSetStarttime;

  public final LinearLayout voicelessonsSetTeacher;

  public final LinearLayout voicelessonsSetTeacherDesc;

  public final TextView voicelessonsStarttime;

  public final TextView voicelessonsTeachers;

  public final TextView voicelessonsTeachersDesc;

  /**
   * Many parameters share a type, so reordering them here without matching bind's call would
   * compile and assign views to the wrong fields.
   */
  private FgmtVoicelessonsEditBinding(@NonNull NestedScrollView rootView,
      ImageView voicelessonsBanner, TextView voicelessonsIssueDesc,
      TextView voicelessonsIssueName, RecyclerView voicelessonsListParts,
      LinearLayout voicelessonsSetBanner, LinearLayout voicelessonsSetIssueDesc,
      LinearLayout voicelessonsSetIssueName,
      LinearLayout voicelessonsSetStarttime,
      LinearLayout voicelessonsSetTeacher,
      LinearLayout voicelessonsSetTeacherDesc, TextView voicelessonsStarttime,
      TextView voicelessonsTeachers, TextView voicelessonsTeachersDesc) {
    this.rootView = rootView;
    this.voicelessonsBanner = voicelessonsBanner;
    this.voicelessonsIssueDesc = voicelessonsIssueDesc;
    this.voicelessonsIssueName = voicelessonsIssueName;
    this.voicelessonsListParts = voicelessonsListParts;
    this.voicelessonsSetBanner = voicelessonsSetBanner;
    this.voicelessonsSetIssueDesc = voicelessonsSetIssueDesc;
    this.voicelessonsSetIssueName = voicelessonsSetIssueName;
    this.voicelessonsSetStarttime = voicelessonsSetStarttime;
    this.voicelessonsSetTeacher = voicelessonsSetTeacher;
    this.voicelessonsSetTeacherDesc = voicelessonsSetTeacherDesc;
    this.voicelessonsStarttime = voicelessonsStarttime;
    this.voicelessonsTeachers = voicelessonsTeachers;
    this.voicelessonsTeachersDesc = voicelessonsTeachersDesc;
  }

  /**
   * Covariant override returning NestedScrollView so callers avoid a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgmtVoicelessonsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgmtVoicelessonsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching done manually below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fgmt_voicelessons_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated layouts go through the same checks as externally supplied trees.
    return bind(root);
  }

  @NonNull
  public static FgmtVoicelessonsEditBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break from any check jumps past the constructor call to the error code after the block.
    missingId: {
      // Each step sets id first, so a failure leaves id pointing at the view just looked up.
      id = R.id.voicelessons_banner;
      ImageView voicelessonsBanner = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsBanner == null) {
        break missingId;
      }

      id = R.id.voicelessons_issue_desc;
      TextView voicelessonsIssueDesc = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsIssueDesc == null) {
        break missingId;
      }

      id = R.id.voicelessons_issue_name;
      TextView voicelessonsIssueName = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsIssueName == null) {
        break missingId;
      }

      id = R.id.voicelessons_list_parts;
      // A view found at this id that is not a RecyclerView throws ClassCastException on assignment
      // rather than counting as missing.
      RecyclerView voicelessonsListParts = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsListParts == null) {
        break missingId;
      }

      id = R.id.voicelessons_set_banner;
      LinearLayout voicelessonsSetBanner = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsSetBanner == null) {
        break missingId;
      }

      id = R.id.voicelessons_set_issue_desc;
      LinearLayout voicelessonsSetIssueDesc = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsSetIssueDesc == null) {
        break missingId;
      }

      id = R.id.voicelessons_set_issue_name;
      LinearLayout voicelessonsSetIssueName = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsSetIssueName == null) {
        break missingId;
      }

      id = R.id.voicelessons_set_starttime;
      LinearLayout voicelessonsSetStarttime = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsSetStarttime == null) {
        break missingId;
      }

      id = R.id.voicelessons_set_teacher;
      LinearLayout voicelessonsSetTeacher = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsSetTeacher == null) {
        break missingId;
      }

      id = R.id.voicelessons_set_teacher_desc;
      LinearLayout voicelessonsSetTeacherDesc = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsSetTeacherDesc == null) {
        break missingId;
      }

      // Example: if every view through voicelessons_set_teacher_desc is found but
      // voicelessons_starttime is not, id equals R.id.voicelessons_starttime at the break and the
      // message names that entry.
      id = R.id.voicelessons_starttime;
      TextView voicelessonsStarttime = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsStarttime == null) {
        break missingId;
      }

      id = R.id.voicelessons_teachers;
      TextView voicelessonsTeachers = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsTeachers == null) {
        break missingId;
      }

      id = R.id.voicelessons_teachers_desc;
      TextView voicelessonsTeachersDesc = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsTeachersDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a NestedScrollView.
      return new FgmtVoicelessonsEditBinding((NestedScrollView) rootView, voicelessonsBanner,
          voicelessonsIssueDesc, voicelessonsIssueName, voicelessonsListParts, voicelessonsSetBanner,
          voicelessonsSetIssueDesc, voicelessonsSetIssueName, voicelessonsSetStarttime,
          voicelessonsSetTeacher, voicelessonsSetTeacherDesc, voicelessonsStarttime,
          voicelessonsTeachers, voicelessonsTeachersDesc);
    }
    // Converts the last attempted id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

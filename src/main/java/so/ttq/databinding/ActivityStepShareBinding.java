/*
 * Holds typed references to the views of the activity_step_share layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up seven child views by id and
 * passes them, with the root, to the private constructor. So an instance exists only when every
 * view was found; a layout lacking one yields a NullPointerException and no instance. Apart from
 * these final view references the object keeps no state.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.sephiroth.android.library.widget.HListView;

import so.ttq.R;

public final class ActivityStepShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idButtonShare;

  @NonNull
  public final HListView idHlistView;

  @NonNull
  public final LinearLayout idLinearlayoutStep;

  @NonNull
  public final TextView idTextviewDate;

  @NonNull
  public final TextView idTextviewHint;

  @NonNull
  public final TextView idTextviewRank;

  @NonNull
  public final TextView mainTextStep;

  /**
   * Private, and bind is its only caller, so the NonNull promise on each public field rests on
   * bind's null checks.
   */
  private ActivityStepShareBinding(@NonNull LinearLayout rootView, @NonNull Button idButtonShare,
      @NonNull HListView idHlistView, @NonNull LinearLayout idLinearlayoutStep,
      @NonNull TextView idTextviewDate, @NonNull TextView idTextviewHint,
      @NonNull TextView idTextviewRank, @NonNull TextView mainTextStep) {
    this.rootView = rootView;
    this.idButtonShare = idButtonShare;
    this.idHlistView = idHlistView;
    this.idLinearlayoutStep = idLinearlayoutStep;
    this.idTextviewDate = idTextviewDate;
    this.idTextviewHint = idTextviewHint;
    this.idTextviewRank = idTextviewRank;
    this.mainTextStep = mainTextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than
    // parent; a non-null parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_step_share, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found.
    // For example, if id_button_share is found but id_hlistView is not, the message names
    // id_hlistView and the later ids are never checked.
    missingId: {
      id = R.id.id_button_share;
      Button idButtonShare = ViewBindings.findChildViewById(rootView, id);
      if (idButtonShare == null) {
        break missingId;
      }

      id = R.id.id_hlistView;
      HListView idHlistView = ViewBindings.findChildViewById(rootView, id);
      if (idHlistView == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_step;
      LinearLayout idLinearlayoutStep = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutStep == null) {
        break missingId;
      }

      id = R.id.id_textview_date;
      TextView idTextviewDate = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewDate == null) {
        break missingId;
      }

      id = R.id.id_textview_hint;
      TextView idTextviewHint = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewHint == null) {
        break missingId;
      }

      id = R.id.id_textview_rank;
      TextView idTextviewRank = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewRank == null) {
        break missingId;
      }

      id = R.id.main_text_step;
      TextView mainTextStep = ViewBindings.findChildViewById(rootView, id);
      if (mainTextStep == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityStepShareBinding((LinearLayout) rootView, idButtonShare, idHlistView,
          idLinearlayoutStep, idTextviewDate, idTextviewHint, idTextviewRank, mainTextStep);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

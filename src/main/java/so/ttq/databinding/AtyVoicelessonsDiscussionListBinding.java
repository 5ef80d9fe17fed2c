/*
 * Wraps the inflated aty_voicelessons_discussion_list layout so callers reach its RelativeLayout
 * root and two FrameLayout children through typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind is the only path to the
 * private constructor, so every instance holds non-null views from a single tree. bind can also be
 * called directly on a root inflated elsewhere.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AtyVoicelessonsDiscussionListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout voicelessonsDiscussonsEditFrame;

  @NonNull
  public final FrameLayout voicelessonsDiscussonsListFrame;

  private AtyVoicelessonsDiscussionListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout voicelessonsDiscussonsEditFrame,
      @NonNull FrameLayout voicelessonsDiscussonsListFrame) {
    this.rootView = rootView;
    this.voicelessonsDiscussonsEditFrame = voicelessonsDiscussonsEditFrame;
    this.voicelessonsDiscussonsListFrame = voicelessonsDiscussonsListFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyVoicelessonsDiscussionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the layout_
    // attributes of its top element are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVoicelessonsDiscussionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate would otherwise return the parent
    // rather than the layout root that bind needs. The parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.aty_voicelessons_discussion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVoicelessonsDiscussionListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.voicelessons_discussons_edit_frame;
      FrameLayout voicelessonsDiscussonsEditFrame = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsDiscussonsEditFrame == null) {
        break missingId;
      }

      id = R.id.voicelessons_discussons_list_frame;
      FrameLayout voicelessonsDiscussonsListFrame = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsDiscussonsListFrame == null) {
        break missingId;
      }

      return new AtyVoicelessonsDiscussionListBinding((RelativeLayout) rootView,
          voicelessonsDiscussonsEditFrame, voicelessonsDiscussonsListFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

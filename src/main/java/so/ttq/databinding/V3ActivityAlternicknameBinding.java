/*
 * Wraps the v3_activity_alternickname layout in a typed object that holds its LinearLayout root, a
 * TitleView and a FrameLayout. inflate produces the tree and defers to bind. bind finds title_view
 * and v3_alternickname_frame in that order and hands them to the private constructor. The first id
 * that cannot be found ends bind with a NullPointerException naming it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.title.TitleView;

public final class V3ActivityAlternicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final FrameLayout v3AlternicknameFrame;

  /**
   * Only bind calls this, after both lookups have succeeded, so neither field can be null.
   */
  private V3ActivityAlternicknameBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull FrameLayout v3AlternicknameFrame) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.v3AlternicknameFrame = v3AlternicknameFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityAlternicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityAlternicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v3_activity_alternickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityAlternicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after title_view was found, so a failure here reports v3_alternickname_frame.
      id = R.id.v3_alternickname_frame;
      FrameLayout v3AlternicknameFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3AlternicknameFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated layout is not a LinearLayout.
      return new V3ActivityAlternicknameBinding((LinearLayout) rootView, titleView,
          v3AlternicknameFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the aty_editbaseinfo layout. inflate creates the view tree, bind finds the three required
 * children by id, and the resulting object holds them in public final fields alongside the
 * LinearLayout root returned by getRoot. A missing child makes bind throw a NullPointerException
 * naming its id instead of returning a partial binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the {@link android.widget.LinearLayout} class
 */
public final class AtyEditbaseinfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivFinish;

  public final TextView v3DefTitle;

  /**
   * Typed FrameLayout, so the view under v3_editbaseinfo_frame must be a FrameLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  public final FrameLayout v3EditbaseinfoFrame;

  private AtyEditbaseinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinish,
      @NonNull TextView v3DefTitle, @NonNull FrameLayout v3EditbaseinfoFrame) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.v3DefTitle = v3DefTitle;
    this.v3EditbaseinfoFrame = v3EditbaseinfoFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyEditbaseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyEditbaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_editbaseinfo, parent, false);
    if (attachToParent) {
      // Adds the root by hand because the inflater was told not to attach it; a true flag with a
      // null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyEditbaseinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      // The first missing view ends the search. iv_finish is checked before v3_def_title and
      // v3_editbaseinfo_frame, so if both iv_finish and v3_def_title are absent, only iv_finish is
      // named.
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.v3_def_title;
      TextView v3DefTitle = ViewBindings.findChildViewById(rootView, id);
      if (v3DefTitle == null) {
        break missingId;
      }

      id = R.id.v3_editbaseinfo_frame;
      FrameLayout v3EditbaseinfoFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3EditbaseinfoFrame == null) {
        break missingId;
      }

      return new AtyEditbaseinfoBinding((LinearLayout) rootView, ivFinish, v3DefTitle,
          v3EditbaseinfoFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

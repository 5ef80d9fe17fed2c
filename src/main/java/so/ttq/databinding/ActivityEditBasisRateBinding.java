/*
 * Wraps the activity_edit_basis_rate layout so callers get its root LinearLayout and its single
 * required FrameLayout as typed fields instead of repeated lookups. Both inflate overloads lead
 * into bind, which finds the frame under the root and builds the instance only when it exists;
 * otherwise it throws.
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

public final class ActivityEditBasisRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idEditBasisRateFrame;

  private ActivityEditBasisRateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idEditBasisRateFrame) {
    this.rootView = rootView;
    this.idEditBasisRateFrame = idEditBasisRateFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBasisRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBasisRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout parameters, and attaching is
    // done by hand below. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_edit_basis_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBasisRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.id_edit_basis_rate_frame;
      FrameLayout idEditBasisRateFrame = ViewBindings.findChildViewById(rootView, id);
      if (idEditBasisRateFrame == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityEditBasisRateBinding((LinearLayout) rootView, idEditBasisRateFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

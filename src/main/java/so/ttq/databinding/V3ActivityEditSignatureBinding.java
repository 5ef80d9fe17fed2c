/*
 * Binds the v3_activity_edit_signature layout to a holder exposing a TitleView and a FrameLayout
 * found under a LinearLayout root. inflate turns the layout into views and passes the root to
 * bind. bind looks up title_view first, then v3_altersignature_frame, and builds an instance only
 * when both exist. If either is missing it throws NullPointerException naming the first absent id,
 * so a returned instance never has null fields.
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

public final class V3ActivityEditSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final FrameLayout v3AltersignatureFrame;

  private V3ActivityEditSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull FrameLayout v3AltersignatureFrame) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.v3AltersignatureFrame = v3AltersignatureFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_activity_edit_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityEditSignatureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after title_view was found; if both views are missing, only title_view is
      // reported.
      id = R.id.v3_altersignature_frame;
      FrameLayout v3AltersignatureFrame = ViewBindings.findChildViewById(rootView, id);
      if (v3AltersignatureFrame == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new V3ActivityEditSignatureBinding((LinearLayout) rootView, titleView,
          v3AltersignatureFrame);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

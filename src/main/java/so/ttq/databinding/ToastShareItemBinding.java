/*
 * Binds the toast_share_item layout to a binding whose root is a LinearLayout and which exposes
 * one TextView child. bind casts the root for idLinearlayout01, then looks up id_textview_01 and
 * throws a NullPointerException naming it if the layout lacks it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * Use the {@link #inflate} or {@link #bind} methods to create an instance of this class.
 */
public final class ToastShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same LinearLayout as rootView, since bind fills both from the root.
   */
  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final TextView idTextview01;

  private ToastShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLinearlayout01, @NonNull TextView idTextview01) {
    this.rootView = rootView;
    this.idLinearlayout01 = idLinearlayout01;
    this.idTextview01 = idTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastShareItemBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, so the root's own view is taken by a cast. A
    // root that is not a LinearLayout raises ClassCastException here, before any lookup.
    LinearLayout idLinearlayout01 = (LinearLayout) rootView;

    int id = R.id.id_textview_01;
    TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
    if (idTextview01 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToastShareItemBinding((LinearLayout) rootView, idLinearlayout01, idTextview01);
  }
}

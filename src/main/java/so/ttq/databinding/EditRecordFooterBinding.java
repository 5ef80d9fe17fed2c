/*
 * Binds a footer layout rooted in a LinearLayout with three TextViews. The inflate methods build
 * the view tree and hand it to bind. bind resolves the three children in a fixed order and fails
 * on the first one that is absent, so code holding a binding can use every field without null
 * checks.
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

public final class EditRecordFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwCustom;

  @NonNull
  public final TextView tvwFeedback;

  @NonNull
  public final TextView tvwShowAll;

  private EditRecordFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwCustom,
      @NonNull TextView tvwFeedback, @NonNull TextView tvwShowAll) {
    this.rootView = rootView;
    this.tvwCustom = tvwCustom;
    this.tvwFeedback = tvwFeedback;
    this.tvwShowAll = tvwShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditRecordFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not resolved against any
    // container, and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditRecordFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_record_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditRecordFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvw_custom;
      TextView tvwCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCustom == null) {
        break missingId;
      }

      id = R.id.tvw_feedback;
      TextView tvwFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvwFeedback == null) {
        break missingId;
      }

      // Example: if tvw_custom and tvw_feedback are found but tvw_show_all is not, id still holds
      // R.id.tvw_show_all when the block is left, and the exception message carries that
      // resource's name.
      id = R.id.tvw_show_all;
      TextView tvwShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvwShowAll == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new EditRecordFooterBinding((LinearLayout) rootView, tvwCustom, tvwFeedback,
          tvwShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

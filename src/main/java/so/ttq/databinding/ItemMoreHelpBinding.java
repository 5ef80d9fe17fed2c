/*
 * Inflates or wraps the item_more_help layout, exposing its FrameLayout root with an ImageView
 * under id_img_help and a TextView under id_tv_help_title. The inflate overloads pass the new tree
 * to bind, which resolves both ids in that order before creating the binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemMoreHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idImgHelp;

  @NonNull
  public final TextView idTvHelpTitle;

  private ItemMoreHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView idImgHelp,
      @NonNull TextView idTvHelpTitle) {
    this.rootView = rootView;
    this.idImgHelp = idImgHelp;
    this.idTvHelpTitle = idTvHelpTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching happens below so that the returned view
    // is the FrameLayout root.
    View root = inflater.inflate(R.layout.item_more_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If id_img_help is missing, id_tv_help_title is never checked, so the message names
    // id_img_help even when both views are absent.
    missingId: {
      id = R.id.id_img_help;
      ImageView idImgHelp = ViewBindings.findChildViewById(rootView, id);
      if (idImgHelp == null) {
        break missingId;
      }

      id = R.id.id_tv_help_title;
      TextView idTvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvHelpTitle == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast; any other root type throws ClassCastException
      // after both lookups succeed.
      return new ItemMoreHelpBinding((FrameLayout) rootView, idImgHelp, idTvHelpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

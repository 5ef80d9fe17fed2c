/*
 * Binds the item_user_help layout, exposing one image view and two text views under a LinearLayout
 * root. The inflate overloads build the tree and pass it to bind, which looks up id_img_help,
 * id_tv_count and id_tv_title in that order. The first missing ID ends the search with a
 * NullPointerException carrying its resource name. Otherwise the private constructor receives all
 * three views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemUserHelpBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView idImgHelp;

  public final TextView idTvCount;

  public final TextView idTvTitle;

  private ItemUserHelpBinding(LinearLayout rootView, ImageView idImgHelp, TextView idTvCount,
      TextView idTvTitle) {
    this.rootView = rootView;
    this.idImgHelp = idImgHelp;
    this.idTvCount = idTvCount;
    this.idTvTitle = idTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag below decides whether the root is added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.item_user_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHelpBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw after the block can name it. For example, with
    // id_tv_count absent, id_img_help passes and the break leaves id at R.id.id_tv_count.
    missingId: {
      id = R.id.id_img_help;
      ImageView idImgHelp = ViewBindings.findChildViewById(rootView, id);
      if (idImgHelp == null) {
        break missingId;
      }

      id = R.id.id_tv_count;
      TextView idTvCount = ViewBindings.findChildViewById(rootView, id);
      if (idTvCount == null) {
        break missingId;
      }

      id = R.id.id_tv_title;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ItemUserHelpBinding((LinearLayout) rootView, idImgHelp, idTvCount, idTvTitle);
    }
    // getResourceName gives the view's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

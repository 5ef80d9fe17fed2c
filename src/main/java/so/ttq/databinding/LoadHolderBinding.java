/*
 * Binds the load_holder tree, which holds an image view and two text views under a RelativeLayout
 * root. The inflate overloads create the views and pass the root to bind. bind finds the three
 * children by id in turn and wraps them together. If any child is absent it throws, naming the
 * first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class LoadHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own id like the two text views; bind does not set the visibility of any of them.
   */
  @NonNull
  public final ImageView ivwNoMore;

  @NonNull
  public final TextView tvwLoadErr;

  @NonNull
  public final TextView tvwLoading;

  private LoadHolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivwNoMore,
      @NonNull TextView tvwLoadErr, @NonNull TextView tvwLoading) {
    this.rootView = rootView;
    this.ivwNoMore = ivwNoMore;
    this.tvwLoadErr = tvwLoadErr;
    this.tvwLoading = tvwLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params and no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and addView runs only when attachToParent is true, which
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.load_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // Checked first, so ivw_no_more is named whenever it is missing, even if later ids are
      // missing too.
      id = R.id.ivw_no_more;
      ImageView ivwNoMore = ViewBindings.findChildViewById(rootView, id);
      if (ivwNoMore == null) {
        break missingId;
      }

      id = R.id.tvw_load_err;
      TextView tvwLoadErr = ViewBindings.findChildViewById(rootView, id);
      if (tvwLoadErr == null) {
        break missingId;
      }

      id = R.id.tvw_loading;
      TextView tvwLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvwLoading == null) {
        break missingId;
      }

      // Succeeds only with all three children present and a RelativeLayout root for the cast.
      return new LoadHolderBinding((RelativeLayout) rootView, ivwNoMore, tvwLoadErr, tvwLoading);
    }
    // The id assigned just before the failed lookup is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

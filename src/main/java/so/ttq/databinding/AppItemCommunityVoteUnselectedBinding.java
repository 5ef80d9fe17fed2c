/*
 * Binds the not-yet-voted option row, holding an image, a divider-like view and a text label, to
 * typed fields over a LinearLayoutCompat root. inflate creates the tree and delegates to bind.
 * bind resolves each child id in order and throws naming the first one absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemCommunityVoteUnselectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView appItemImv;

  /**
   * Declared as plain View, so any view class carrying this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View appItemLine;

  @NonNull
  public final AppCompatTextView appItemTv1;

  private AppItemCommunityVoteUnselectedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView appItemImv, @NonNull View appItemLine,
      @NonNull AppCompatTextView appItemTv1) {
    this.rootView = rootView;
    this.appItemImv = appItemImv;
    this.appItemLine = appItemLine;
    this.appItemTv1 = appItemTv1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCommunityVoteUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCommunityVoteUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.app_item_community_vote_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCommunityVoteUnselectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_item_imv;
      AppCompatImageView appItemImv = ViewBindings.findChildViewById(rootView, id);
      if (appItemImv == null) {
        break missingId;
      }

      id = R.id.app_item_line;
      View appItemLine = ViewBindings.findChildViewById(rootView, id);
      if (appItemLine == null) {
        break missingId;
      }

      // This is the last lookup. If it fails after the image and line were found, the error names
      // app_item_tv_1.
      id = R.id.app_item_tv_1;
      AppCompatTextView appItemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv1 == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayoutCompat, independent of
      // whether the children were found.
      return new AppItemCommunityVoteUnselectedBinding((LinearLayoutCompat) rootView, appItemImv,
          appItemLine, appItemTv1);
    }
    // Reached only via break. id is the resource that was not found and is resolved to its name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

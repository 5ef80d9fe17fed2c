/*
 * Binds the item_emoji layout to typed fields: a LinearLayout root holding the ImageView
 * edittext_deletetext and the CustomGridView grid_view_emoji. inflate produces the view tree, and
 * bind pulls both children out by id in that order. It throws if either is absent, so callers can
 * use the fields without null checks.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomGridView;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView edittextDeletetext;

  @NonNull
  public final CustomGridView gridViewEmoji;

  private ItemEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView edittextDeletetext, @NonNull CustomGridView gridViewEmoji) {
    this.rootView = rootView;
    this.edittextDeletetext = edittextDeletetext;
    this.gridViewEmoji = gridViewEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which bind expects, while the
    // parent argument still supplies layout params.
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block, and id then tells which view was missing.
    // For example, it holds R.id.grid_view_emoji if only the grid is absent.
    missingId: {
      id = R.id.edittext_deletetext;
      ImageView edittextDeletetext = ViewBindings.findChildViewById(rootView, id);
      if (edittextDeletetext == null) {
        break missingId;
      }

      id = R.id.grid_view_emoji;
      CustomGridView gridViewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (gridViewEmoji == null) {
        break missingId;
      }

      // bind throws ClassCastException if handed a root that is not a LinearLayout.
      return new ItemEmojiBinding((LinearLayout) rootView, edittextDeletetext, gridViewEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the classroom_item_emoji layout, whose root is a SquareFrameLayout with a single required
 * ImageView child. Both inflate overloads inflate the layout and pass it to bind. bind builds the
 * instance only when that child is found; otherwise it throws a NullPointerException naming its
 * id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.SquareFrameLayout;

public final class ClassroomItemEmojiBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView applibItemImv;

  private ClassroomItemEmojiBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView applibItemImv) {
    this.rootView = rootView;
    this.applibItemImv = applibItemImv;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params and attachToRoot stays false, so root is the inflated
    // layout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.classroom_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemEmojiBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.applib_item_imv;
      ImageView applibItemImv = ViewBindings.findChildViewById(rootView, id);
      if (applibItemImv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a SquareFrameLayout.
      return new ClassroomItemEmojiBinding((SquareFrameLayout) rootView, applibItemImv);
    }
    // With a single lookup, id here is always applib_item_imv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

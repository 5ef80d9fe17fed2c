/*
 * Binds the widget_item_emoji layout, whose root must be a SquareFrameLayout, and the text view
 * inside it. inflate builds a fresh root, optionally adds it to a parent, and passes it to bind.
 * bind finds the text view by id and then casts the root.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.SquareFrameLayout;
import so.ttq.v4.ui.widgets.AppTextView;

public final class WidgetItemEmojiBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final AppTextView widgetItemTv;

  private WidgetItemEmojiBinding(@NonNull SquareFrameLayout rootView,
      @NonNull AppTextView widgetItemTv) {
    this.rootView = rootView;
    this.widgetItemTv = widgetItemTv;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; the addView below does it instead, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_item_tv;
      AppTextView widgetItemTv = ViewBindings.findChildViewById(rootView, id);
      // A missing widget_item_tv leads to the NullPointerException below, which names that id.
      if (widgetItemTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is any other view type.
      return new WidgetItemEmojiBinding((SquareFrameLayout) rootView, widgetItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the widget_view_refresh_header_default layout to typed fields. Either inflate method
 * builds the view tree and hands its root to bind. bind looks up the image child and then the text
 * child by ID and wraps them with the root. If a child is not found, bind throws instead of
 * returning, so a binding object always holds both children.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class WidgetViewRefreshHeaderDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView widgetViewImv;

  @NonNull
  public final AppCompatTextView widgetViewTv;

  private WidgetViewRefreshHeaderDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView widgetViewImv, @NonNull AppCompatTextView widgetViewTv) {
    this.rootView = rootView;
    this.widgetViewImv = widgetViewImv;
    this.widgetViewTv = widgetViewTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewRefreshHeaderDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewRefreshHeaderDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root and
    // not the parent. Attaching is then done by hand. If attachToParent is true while parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_view_refresh_header_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewRefreshHeaderDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a failed lookup the break leaves id holding the ID that was not found, so the exception
    // below names exactly that view. Lookups run in a fixed order, first the image and then the
    // text.
    missingId: {
      id = R.id.widget_view_imv;
      AppCompatImageView widgetViewImv = ViewBindings.findChildViewById(rootView, id);
      if (widgetViewImv == null) {
        break missingId;
      }

      id = R.id.widget_view_tv;
      AppCompatTextView widgetViewTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetViewTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new WidgetViewRefreshHeaderDefaultBinding((ConstraintLayout) rootView, widgetViewImv,
          widgetViewTv);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

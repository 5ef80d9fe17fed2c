/*
 * Connects the widgets_community_item_lable layout, a FrameLayout holding one text view, to a
 * typed field. inflate builds the views and passes the root to bind. bind finds the single child
 * by ID or throws a NullPointerException that names the ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class WidgetsCommunityItemLableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView widgetsTv;

  private WidgetsCommunityItemLableBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView widgetsTv) {
    this.rootView = rootView;
    this.widgetsTv = widgetsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsCommunityItemLableBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new root is detached and takes its layout params only from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsCommunityItemLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The root is added to parent afterwards only when
    // asked, and that add fails if parent is null.
    View root = inflater.inflate(R.layout.widgets_community_item_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsCommunityItemLableBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means widgets_tv was not found.
    missingId: {
      id = R.id.widgets_tv;
      AppCompatTextView widgetsTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a FrameLayout.
      return new WidgetsCommunityItemLableBinding((FrameLayout) rootView, widgetsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

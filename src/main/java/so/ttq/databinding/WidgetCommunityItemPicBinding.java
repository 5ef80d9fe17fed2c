/*
 * Binds a picture item whose root is a RectVariableFrameLayout holding one AppCompatImageView.
 * Both inflate overloads end in bind, which finds the image by id and then casts the root, so the
 * root's concrete type is part of the contract.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.layout.RectVariableFrameLayout;

@SuppressWarnings("ALL")
public final class WidgetCommunityItemPicBinding implements ViewBinding {
  @NonNull
  private final RectVariableFrameLayout rootView;

  @NonNull
  public final AppCompatImageView widgetsImv;

  private WidgetCommunityItemPicBinding(@NonNull RectVariableFrameLayout rootView,
      @NonNull AppCompatImageView widgetsImv) {
    this.rootView = rootView;
    this.widgetsImv = widgetsImv;
  }

  @Override
  @NonNull
  public RectVariableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommunityItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCommunityItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. attachToParent true requires a
    // non-null parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.widget_community_item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCommunityItemPicBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // With one lookup, an early exit always reports widgets_imv.
    missingId: {
      id = R.id.widgets_imv;
      AppCompatImageView widgetsImv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsImv == null) {
        break missingId;
      }

      // The cast requires the root to be a RectVariableFrameLayout, or it throws
      // ClassCastException.
      return new WidgetCommunityItemPicBinding((RectVariableFrameLayout) rootView, widgetsImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

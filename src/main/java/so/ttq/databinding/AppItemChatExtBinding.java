/*
 * Gives typed access to the root and three child views of the app_item_chat_ext layout. Both
 * inflate methods build the view tree and pass it to bind, which callers holding an existing tree
 * can also call directly. bind resolves each child by ID, and the private constructor stores the
 * results in final fields that do not change afterwards.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.layout.RectVariableFrameLayout;

public final class AppItemChatExtBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final RectVariableFrameLayout rootView;

  @NonNull
  public final LinearLayout appItemClickLayout;

  @NonNull
  public final AppCompatImageView appItemImv;

  @NonNull
  public final AppCompatTextView appItemTv1;

  private AppItemChatExtBinding(@NonNull RectVariableFrameLayout rootView,
      @NonNull LinearLayout appItemClickLayout, @NonNull AppCompatImageView appItemImv,
      @NonNull AppCompatTextView appItemTv1) {
    this.rootView = rootView;
    this.appItemClickLayout = appItemClickLayout;
    this.appItemImv = appItemImv;
    this.appItemTv1 = appItemTv1;
  }

  @Override
  @NonNull
  public RectVariableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemChatExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemChatExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root from its
    // layout attributes. Attaching is left to the addView call below, which keeps the return value
    // as the item root rather than the parent.
    View root = inflater.inflate(R.layout.app_item_chat_ext, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemChatExtBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_item_click_layout;
      LinearLayout appItemClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (appItemClickLayout == null) {
        break missingId;
      }

      id = R.id.app_item_imv;
      AppCompatImageView appItemImv = ViewBindings.findChildViewById(rootView, id);
      if (appItemImv == null) {
        break missingId;
      }

      id = R.id.app_item_tv_1;
      AppCompatTextView appItemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv1 == null) {
        break missingId;
      }

      return new AppItemChatExtBinding((RectVariableFrameLayout) rootView, appItemClickLayout,
          appItemImv, appItemTv1);
    }
    // id holds the value set just before the failed lookup, so if app_item_imv is absent the
    // message names it and app_item_tv_1 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

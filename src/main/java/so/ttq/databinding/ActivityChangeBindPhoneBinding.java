/*
 * Binds the activity_change_bind_phone layout, giving typed access to its TitleView and the three
 * TextViews tvAccountMobile, tvBack and tvNext. Either inflate variant inflates the layout and
 * forwards the root to bind, and bind can also be called on a tree inflated elsewhere. bind checks
 * the four IDs in a fixed order and builds the binding only when all are found; otherwise it
 * throws with the first missing ID's name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.title.TitleView;

public final class ActivityChangeBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAccountMobile;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so every instance comes from bind with all four views present and non-null.
   */
  private ActivityChangeBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull TextView tvAccountMobile, @NonNull TextView tvBack,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvAccountMobile = tvAccountMobile;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root keeps no parent-derived
   * LayoutParams.
   */
  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself, which is what bind needs;
    // attaching, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because the constructor call casts it, and any other root
   * type throws ClassCastException.
   */
  @NonNull
  public static ActivityChangeBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id naming the failed lookup, in the order
    // title_view, tv_account_mobile, tv_back, tv_next.
    missingId: {
      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_account_mobile;
      TextView tvAccountMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMobile == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityChangeBindPhoneBinding((LinearLayout) rootView, titleView, tvAccountMobile,
          tvBack, tvNext);
    }
    // Reached only through a break, so id is the first ID in that order with no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

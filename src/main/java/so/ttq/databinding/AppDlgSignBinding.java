/*
 * Inflates or wraps the app_dlg_sign layout and binds a button, an image button and a
 * SwipeFlingAdapterView from the flingswipe library into final fields. Both inflate overloads end
 * in bind, which resolves the three ids in order and builds the object only when all of them were
 * found; otherwise it throws, naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import so.ttq.R;

public final class AppDlgSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sginDlgCloseBtn;

  @NonNull
  public final AppCompatImageButton sginDlgShareBtn;

  @NonNull
  public final SwipeFlingAdapterView sginDlgSwipeview;

  private AppDlgSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton sginDlgCloseBtn, @NonNull AppCompatImageButton sginDlgShareBtn,
      @NonNull SwipeFlingAdapterView sginDlgSwipeview) {
    this.rootView = rootView;
    this.sginDlgCloseBtn = sginDlgCloseBtn;
    this.sginDlgShareBtn = sginDlgShareBtn;
    this.sginDlgSwipeview = sginDlgSwipeview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent is used only for layout params
    // and the attach happens in the next step.
    View root = inflater.inflate(R.layout.app_dlg_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in this order; if the share button is missing, id is still
    // R.id.sgin_dlg_share_btn at the break, and that name ends up in the message.
    missingId: {
      id = R.id.sgin_dlg_close_btn;
      AppCompatButton sginDlgCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (sginDlgCloseBtn == null) {
        break missingId;
      }

      id = R.id.sgin_dlg_share_btn;
      AppCompatImageButton sginDlgShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (sginDlgShareBtn == null) {
        break missingId;
      }

      id = R.id.sgin_dlg_swipeview;
      SwipeFlingAdapterView sginDlgSwipeview = ViewBindings.findChildViewById(rootView, id);
      if (sginDlgSwipeview == null) {
        break missingId;
      }

      // The root itself is only cast, not looked up, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-id message.
      return new AppDlgSignBinding((ConstraintLayout) rootView, sginDlgCloseBtn, sginDlgShareBtn,
          sginDlgSwipeview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a FrameLayout holding one required button. Both inflate overloads
 * inflate the layout unattached, optionally add it to the parent, and pass the root to bind. bind
 * finds the button by id and builds the binding, or throws naming the missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppPagerStateErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton appErrorBtn;

  private AppPagerStateErrorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton appErrorBtn) {
    this.rootView = rootView;
    this.appErrorBtn = appErrorBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPagerStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPagerStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching while the parent can still supply layout params.
    // Attaching is done below by addView, so root is always the inflated view itself.
    View root = inflater.inflate(R.layout.app_pager_state_error, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here, so callers asking
      // to attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPagerStateErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.app_error_btn;
      AppCompatButton appErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (appErrorBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root class fails with
      // ClassCastException instead of the missing-view error.
      return new AppPagerStateErrorBinding((FrameLayout) rootView, appErrorBtn);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the app_dlg_await_hint_vertical layout, whose LinearLayoutCompat root holds a hint text
 * view and an image view, and returns both through a binding object. Either inflate overload leads
 * to bind, which finds the two children by ID. If one is absent it throws a NullPointerException
 * naming the first missing ID; otherwise it builds the binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgAwaitHintVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appDlgHintTv;

  @NonNull
  public final AppCompatImageView appDlgImv;

  /**
   * Private, so every instance comes from bind with both children already confirmed non-null.
   */
  private AppDlgAwaitHintVerticalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appDlgHintTv, @NonNull AppCompatImageView appDlgImv) {
    this.rootView = rootView;
    this.appDlgHintTv = appDlgHintTv;
    this.appDlgImv = appDlgImv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgAwaitHintVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgAwaitHintVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dlg_await_hint_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgAwaitHintVerticalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_dlg_hint_tv;
      AppCompatTextView appDlgHintTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgHintTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_imv;
      // If the hint text view was found but this one was not, id now holds R.id.app_dlg_imv, so
      // the exception names app_dlg_imv.
      AppCompatImageView appDlgImv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgImv == null) {
        break missingId;
      }

      return new AppDlgAwaitHintVerticalBinding((LinearLayoutCompat) rootView, appDlgHintTv,
          appDlgImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

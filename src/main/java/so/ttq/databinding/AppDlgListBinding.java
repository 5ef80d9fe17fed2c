/*
 * Binds the app_dlg_list layout, whose root view is itself the RecyclerView. rootView and
 * appDlgRecyclerview therefore refer to the same object. No child lookup is needed.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class AppDlgListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView appDlgRecyclerview;

  private AppDlgListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView appDlgRecyclerview) {
    this.rootView = rootView;
    this.appDlgRecyclerview = appDlgRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the RecyclerView root; it is attached afterwards
    // only when requested.
    View root = inflater.inflate(R.layout.app_dlg_list, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgListBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected directly with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RecyclerView.
    RecyclerView appDlgRecyclerview = (RecyclerView) rootView;

    return new AppDlgListBinding((RecyclerView) rootView, appDlgRecyclerview);
  }
}

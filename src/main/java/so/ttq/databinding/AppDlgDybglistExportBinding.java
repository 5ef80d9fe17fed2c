/*
 * Holds the views of the layout app_dlg_dybglist_export: a LinearLayoutCompat root with an
 * AppCompatTextView, a RecyclerView and a ViewAnimator. Inflating through either inflate overload
 * ends in bind. bind finds the three children by id and builds the binding. If one is missing, it
 * throws a NullPointerException naming that id instead.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgDybglistExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * appDlgCancel is typed as AppCompatTextView, not as a button, so click handling depends on
   * listeners set on the text view.
   */
  @NonNull
  public final AppCompatTextView appDlgCancel;

  @NonNull
  public final RecyclerView appRecyclerview;

  /**
   * Only the ViewAnimator itself is bound. Its child screens are not fields here and must be
   * reached through the animator.
   */
  @NonNull
  public final ViewAnimator appViewAnimator;

  private AppDlgDybglistExportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appDlgCancel, @NonNull RecyclerView appRecyclerview,
      @NonNull ViewAnimator appViewAnimator) {
    this.rootView = rootView;
    this.appDlgCancel = appDlgCancel;
    this.appRecyclerview = appRecyclerview;
    this.appViewAnimator = appViewAnimator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgDybglistExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgDybglistExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dlg_dybglist_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgDybglistExportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the error path report exactly the id whose search
      // returned null.
      id = R.id.app_dlg_cancel;
      AppCompatTextView appDlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCancel == null) {
        break missingId;
      }

      id = R.id.app_recyclerview;
      RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_view_animator;
      ViewAnimator appViewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (appViewAnimator == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a LinearLayoutCompat
      // makes this cast throw ClassCastException.
      return new AppDlgDybglistExportBinding((LinearLayoutCompat) rootView, appDlgCancel,
          appRecyclerview, appViewAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

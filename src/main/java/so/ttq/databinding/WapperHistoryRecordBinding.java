/*
 * Wraps the history-record layout, which has no child views to bind, so the binding is only its
 * LinearLayout root. inflate creates and optionally attaches the view, then bind null-checks and
 * casts it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

@SuppressWarnings("ALL")
public final class WapperHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WapperHistoryRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WapperHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WapperHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters without adding it. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.wapper_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WapperHistoryRecordBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check makes the failure a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only validation of the root's type and throws ClassCastException on
    // mismatch.
    return new WapperHistoryRecordBinding((LinearLayout) rootView);
  }
}

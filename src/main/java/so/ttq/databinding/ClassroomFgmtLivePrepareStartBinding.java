/*
 * Binds the classroom_fgmt_live_prepare_start layout, whose root is a ConstraintLayout, and
 * exposes no child views. Both inflate overloads build the view tree and hand it to bind, which
 * only checks the root for null and casts it, so callers reach the layout only through getRoot.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ClassroomFgmtLivePrepareStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ClassroomFgmtLivePrepareStartBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomFgmtLivePrepareStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtLivePrepareStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout params from it
    // without adding the view. Attaching happens separately below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.classroom_fgmt_live_prepare_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtLivePrepareStartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClassroomFgmtLivePrepareStartBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the prepare-end layout, which exposes no child views, only its ConstraintLayout root. bind
 * does no id lookups. It rejects a null view and casts the root, so this binding can fail only on
 * a null argument or a wrong root type.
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

public final class ClassroomFgmtLivePrepareEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ClassroomFgmtLivePrepareEndBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached when returned.
   */
  @NonNull
  public static ClassroomFgmtLivePrepareEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtLivePrepareEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters; attaching is done separately so the
    // layout root is what reaches bind.
    View root = inflater.inflate(R.layout.classroom_fgmt_live_prepare_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtLivePrepareEndBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument reaches this line. It is turned into
    // a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a ConstraintLayout throws ClassCastException here.
    return new ClassroomFgmtLivePrepareEndBinding((ConstraintLayout) rootView);
  }
}

/*
 * Wraps the fragment_ttqcustomer_into layout, whose root LinearLayout is also exposed as lyRoot.
 * bind looks up no children, so it succeeds for any root that is a LinearLayout.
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

public final class FragmentTtqcustomerIntoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyRoot;

  private FragmentTtqcustomerIntoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyRoot) {
    this.rootView = rootView;
    this.lyRoot = lyRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtqcustomerIntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtqcustomerIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ttqcustomer_into, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtqcustomerIntoBinding bind(@NonNull View rootView) {
    // An explicit null check, since this bind has no child lookup that would fail first on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lyRoot is the root view itself, so rootView and lyRoot always refer to the same
    // LinearLayout. A non-LinearLayout root throws ClassCastException here.
    LinearLayout lyRoot = (LinearLayout) rootView;

    return new FragmentTtqcustomerIntoBinding((LinearLayout) rootView, lyRoot);
  }
}

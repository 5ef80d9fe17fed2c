/*
 * Wraps the lib_slidingmenumain layout, whose root is itself a SlidingMenu. bind therefore does no
 * child lookups: it rejects null, casts the root and stores it twice.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import so.ttq.R;

public final class LibSlidingmenumainBinding implements ViewBinding {
  @NonNull
  private final SlidingMenu rootView;

  /**
   * Same object as rootView, so this field and getRoot() can be used interchangeably.
   */
  @NonNull
  public final SlidingMenu libSlidingmenumain;

  private LibSlidingmenumainBinding(@NonNull SlidingMenu rootView,
      @NonNull SlidingMenu libSlidingmenumain) {
    this.rootView = rootView;
    this.libSlidingmenumain = libSlidingmenumain;
  }

  @Override
  @NonNull
  public SlidingMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSlidingmenumainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSlidingmenumainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; otherwise it only supplies
    // layout params.
    View root = inflater.inflate(R.layout.lib_slidingmenumain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSlidingmenumainBinding bind(@NonNull View rootView) {
    // This explicit guard makes a null argument fail with the message "rootView". This binding has
    // no missing-id path, because no children are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the inflated root is a SlidingMenu.
    SlidingMenu libSlidingmenumain = (SlidingMenu) rootView;

    return new LibSlidingmenumainBinding((SlidingMenu) rootView, libSlidingmenumain);
  }
}

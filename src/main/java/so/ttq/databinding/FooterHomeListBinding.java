/*
 * Wraps the footer_home_list layout. Its root is a single TextView with no child views to look up,
 * so the binding holds only that root.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class FooterHomeListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FooterHomeListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the TextView is added to parent afterwards, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.footer_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterHomeListBinding bind(@NonNull View rootView) {
    // The only check is for a null argument, which throws a NullPointerException with the message
    // rootView. A root that is not a TextView fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterHomeListBinding((TextView) rootView);
  }
}

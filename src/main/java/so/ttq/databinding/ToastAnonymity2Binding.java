/*
 * Binds the toast_anonymity2 layout, whose root is a LinearLayout, to a binding holding its one
 * child TextView. The inflate overloads inflate the layout and pass the root to bind, which finds
 * textView1 by ID and throws a NullPointerException naming that ID if it is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * Use the {@link #inflate} or {@link #bind} methods to create an instance of this class.
 */
public final class ToastAnonymity2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  private ToastAnonymity2Binding(@NonNull LinearLayout rootView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastAnonymity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastAnonymity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_anonymity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastAnonymity2Binding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the one failed check builds the
    // message directly.
    int id = R.id.textView1;
    TextView textView1 = ViewBindings.findChildViewById(rootView, id);
    if (textView1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout; another root type raises
    // ClassCastException.
    return new ToastAnonymity2Binding((LinearLayout) rootView, textView1);
  }
}

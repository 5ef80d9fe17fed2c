package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the {@link LinearLayout} layout file.
 *
 * <p>The original layout file is located at {@code res/layout/dialog_load_data.xml}.
 */
public final class DialogLoadDataBinding implements ViewBinding {
  /**
   * Same object as lltPbr, since bind casts the passed view itself for both.
   */
  private final LinearLayout rootView;

  /**
   * Root view of this binding. The object reference is guaranteed to be non-null
   * and remain unchanged for the lifetime of this binding.
   */
  public final LinearLayout lltPbr;

  public final TextView tvwPrbText;

  private DialogLoadDataBinding(
      LinearLayout rootView,
      LinearLayout lltPbr,
      TextView tvwPrbText) {
    this.rootView = rootView;
    this.lltPbr = lltPbr;
    this.tvwPrbText = tvwPrbText;
  }

  /**
   * Get a type-safe reference to the root view of this binding.
   *
   * <p>The object reference is guaranteed to be non-null and remain
   * unchanged for the lifetime of this binding.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogLoadDataBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogLoadDataBinding inflate(LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogLoadDataBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogLoadDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflated detached so the layout root, not the parent, is returned; root still supplies
    // LayoutParams. attachToRoot true needs a non-null root.
    View rootView = inflater.inflate(R.layout.dialog_load_data, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * @param rootView An existing view that wraps the view to bind against
   * @return bound instance of this layout.
   */
  public static DialogLoadDataBinding bind(View rootView) {
    int id;
    missingId: {
      // Casts the root itself instead of searching by ID; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout lltPbr = (LinearLayout) rootView;
      id = R.id.tvw_prb_text;
      TextView tvwPrbText = ViewBindings.findChildViewById(rootView, id);
      if (tvwPrbText == null) {
        break missingId;
      }

      return new DialogLoadDataBinding((LinearLayout) rootView, lltPbr, tvwPrbText);
    }
    // id holds the last ID tried, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

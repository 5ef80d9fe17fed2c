/*
 * Binds the four child views of a RelativeLayout row to typed fields so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind,
 * which looks up each child by id, stops at the first one missing and throws with that view's
 * resource name; otherwise it returns an instance holding the root and every child.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemCalcChoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null once constructed, because bind throws before reaching the constructor if any child
   * is absent.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivwDelete;

  @NonNull
  public final TextView tvwLeft;

  @NonNull
  public final TextView tvwRight;

  private ItemCalcChoBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivwDelete, @NonNull TextView tvwLeft, @NonNull TextView tvwRight) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivwDelete = ivwDelete;
    this.tvwLeft = tvwLeft;
    this.tvwRight = tvwRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalcChoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalcChoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, so the parent still supplies
    // layout params; attaching happens on the next line. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_calc_cho, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalcChoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order and id always holds the last id tried, so with et_content present
    // but ivw_delete absent the break leaves R.id.ivw_delete in id.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivw_delete;
      ImageView ivwDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivwDelete == null) {
        break missingId;
      }

      id = R.id.tvw_left;
      TextView tvwLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvwLeft == null) {
        break missingId;
      }

      id = R.id.tvw_right;
      TextView tvwRight = ViewBindings.findChildViewById(rootView, id);
      if (tvwRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new ItemCalcChoBinding((RelativeLayout) rootView, etContent, ivwDelete, tvwLeft,
          tvwRight);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

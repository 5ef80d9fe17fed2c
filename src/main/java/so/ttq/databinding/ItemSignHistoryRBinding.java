/*
 * Binds an item_sign_history_r row: a LinearLayout root containing a RelativeLayout with id
 * id_linearlayout_01 and a TextView. inflate creates the root detached, optionally adds it to a
 * parent, and then calls bind. bind resolves the two children by id or throws, naming the first
 * missing one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemSignHistoryRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field shares the id id_linearlayout_01 with the field in ItemSignHistoryBBinding, but in
   * this layout the view is a RelativeLayout, so the two fields are not interchangeable as
   * LinearLayout values.
   */
  @NonNull
  public final RelativeLayout idLinearlayout01;

  @NonNull
  public final TextView idTextview01;

  private ItemSignHistoryRBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idLinearlayout01, @NonNull TextView idTextview01) {
    this.rootView = rootView;
    this.idLinearlayout01 = idLinearlayout01;
    this.idTextview01 = idTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignHistoryRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignHistoryRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; attaching happens
    // below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign_history_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignHistoryRBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block; id then names that view.
    int id;
    missingId: {
      id = R.id.id_linearlayout_01;
      // The RelativeLayout type is enforced at this assignment: a view of another class under this
      // id throws ClassCastException rather than giving null.
      RelativeLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast runs only after both children have been
      // found.
      return new ItemSignHistoryRBinding((LinearLayout) rootView, idLinearlayout01, idTextview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

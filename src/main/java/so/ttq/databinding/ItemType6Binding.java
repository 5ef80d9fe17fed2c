/*
 * Gives typed access to the views of the item_type6 layout, whose LinearLayout root holds three
 * TextViews, an inner LinearLayout and two ImageViews. Callers either inflate the layout, which
 * then calls bind on the new root, or call bind directly on an existing tree. bind resolves all
 * six children by ID before it constructs anything, so a binding exists only when every view was
 * found. On the first absent child it throws with that child's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemType6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview02;

  @NonNull
  public final TextView idItemTextview03;

  /**
   * Not the root: bind finds this LinearLayout among the root's children by its own ID.
   */
  @NonNull
  public final LinearLayout idItemView01;

  @NonNull
  public final ImageView ivwAction;

  @NonNull
  public final ImageView ivwIcon;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemType6Binding(@NonNull LinearLayout rootView, @NonNull TextView idItemTextview01,
      @NonNull TextView idItemTextview02, @NonNull TextView idItemTextview03,
      @NonNull LinearLayout idItemView01, @NonNull ImageView ivwAction,
      @NonNull ImageView ivwIcon) {
    this.rootView = rootView;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
    this.idItemTextview03 = idItemTextview03;
    this.idItemView01 = idItemView01;
    this.ivwAction = ivwAction;
    this.ivwIcon = ivwIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params matching that
    // parent. attachToParent then decides whether addView attaches it.
    View root = inflater.inflate(R.layout.item_type6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType6Binding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_02;
      TextView idItemTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview02 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_03;
      TextView idItemTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview03 == null) {
        break missingId;
      }

      id = R.id.id_item_view_01;
      LinearLayout idItemView01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView01 == null) {
        break missingId;
      }

      id = R.id.ivw_action;
      ImageView ivwAction = ViewBindings.findChildViewById(rootView, id);
      if (ivwAction == null) {
        break missingId;
      }

      // Last lookup; if only ivw_icon is missing, id still holds it when the break jumps to the
      // error below.
      id = R.id.ivw_icon;
      ImageView ivwIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivwIcon == null) {
        break missingId;
      }

      return new ItemType6Binding((LinearLayout) rootView, idItemTextview01, idItemTextview02,
          idItemTextview03, idItemView01, ivwAction, ivwIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, so in the case above it ends with
    // the full resource name of ivw_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

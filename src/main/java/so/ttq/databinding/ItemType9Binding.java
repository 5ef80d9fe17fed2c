/*
 * Binds the item_type9 layout and holds the same four child IDs and view types that
 * ItemType8Binding reads, though it inflates a different layout resource. Views come either from
 * inflate, which creates the tree and calls bind, or from bind on an existing root. bind checks
 * each ID in turn, fails fast with the resource name of the first absent one, and otherwise
 * returns an instance with all fields set.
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
import so.ttq.ui.imp.TouchHoldEditText;

public final class ItemType9Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TouchHoldEditText idItemEdittext01;

  public final TextView idItemTextview01;

  public final LinearLayout idItemView01;

  public final ImageView ivwIcon;

  private ItemType9Binding(LinearLayout rootView, TouchHoldEditText idItemEdittext01,
      TextView idItemTextview01, LinearLayout idItemView01, ImageView ivwIcon) {
    this.rootView = rootView;
    this.idItemEdittext01 = idItemEdittext01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemView01 = idItemView01;
    this.ivwIcon = ivwIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType9Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root that the caller must add to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout attributes resolve against it while
    // the caller's flag alone decides whether it is added.
    View root = inflater.inflate(R.layout.item_type9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType9Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one failure path; a break skips the constructor
    // and goes straight to the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.id_item_edittext_01;
      TouchHoldEditText idItemEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      id = R.id.id_item_view_01;
      LinearLayout idItemView01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView01 == null) {
        break missingId;
      }

      id = R.id.ivw_icon;
      ImageView ivwIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivwIcon == null) {
        break missingId;
      }

      // All four lookups have returned non-null views by this point; the root must be a
      // LinearLayout for the cast to succeed.
      return new ItemType9Binding((LinearLayout) rootView, idItemEdittext01, idItemTextview01,
          idItemView01, ivwIcon);
    }
    // Builds the message from the resource name, not the raw integer, so the missing view can be
    // read in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a RelativeLayout item that holds an editable channel field and a spacer view. The inflate
 * overloads build item_perfect_info_channel1 and pass its root to bind. bind requires both
 * children and a RelativeLayout root. If a child is missing, it throws with that child's resource
 * name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemPerfectInfoChannel1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etChannel;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewOccupy;

  private ItemPerfectInfoChannel1Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText etChannel, @NonNull View viewOccupy) {
    this.rootView = rootView;
    this.etChannel = etChannel;
    this.viewOccupy = viewOccupy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerfectInfoChannel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerfectInfoChannel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the item itself; addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_perfect_info_channel1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerfectInfoChannel1Binding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // et_channel is looked up before view_occupy, so if both are absent, et_channel is the one
    // named in the error.
    missingId: {
      id = R.id.et_channel;
      EditText etChannel = ViewBindings.findChildViewById(rootView, id);
      if (etChannel == null) {
        break missingId;
      }

      id = R.id.view_occupy;
      View viewOccupy = ViewBindings.findChildViewById(rootView, id);
      if (viewOccupy == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast.
      return new ItemPerfectInfoChannel1Binding((RelativeLayout) rootView, etChannel, viewOccupy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

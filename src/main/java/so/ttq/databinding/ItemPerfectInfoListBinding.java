/*
 * Binds a RelativeLayout list item with one text view. inflate builds item_perfect_info_list and
 * passes its root to bind. bind looks up the view under the tv_identity id, the same id the
 * identity item uses. It throws if that view is missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemPerfectInfoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIdentity;

  /**
   * Private; bind supplies both arguments after its null check.
   */
  private ItemPerfectInfoListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvIdentity) {
    this.rootView = rootView;
    this.tvIdentity = tvIdentity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerfectInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerfectInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false; addView attaches the item
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_perfect_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerfectInfoListBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the missing view.
    int id;
    missingId: {
      // Same id as ItemPerfectInfoIdentityBinding; each lookup searches only this item's own view
      // tree, so the shared id does not clash.
      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new ItemPerfectInfoListBinding((RelativeLayout) rootView, tvIdentity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

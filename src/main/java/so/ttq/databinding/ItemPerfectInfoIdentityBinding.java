/*
 * Binds a RelativeLayout item with a single identity text view. Either inflate overload builds
 * item_perfect_info_identity and passes it to bind. bind returns a binding only when tv_identity
 * exists and the root is a RelativeLayout; otherwise it throws.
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

public final class ItemPerfectInfoIdentityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIdentity;

  /**
   * Private; only bind calls it, after confirming tv_identity is not null.
   */
  private ItemPerfectInfoIdentityBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPerfectInfoIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerfectInfoIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item root is what bind receives; when attachToParent is true,
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_perfect_info_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerfectInfoIdentityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new ItemPerfectInfoIdentityBinding((RelativeLayout) rootView, tvIdentity);
    }
    // Since tv_identity is the only lookup, this message can name only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

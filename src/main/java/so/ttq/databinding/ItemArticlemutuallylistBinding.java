/*
 * Binds the item_articlemutuallylist layout, a LinearLayout root holding nine required views: six
 * TextViews, an ImageView, a Button and an IdentityView from the app's ui.weiget package. inflate
 * builds the tree, and bind resolves the nine ids in the order the fields are declared. A binding
 * is returned only when each view exists with its declared type. The first missing id ends the
 * search and is named in a NullPointerException; nothing is cached, so every bind call repeats all
 * lookups.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.IdentityView;

public final class ItemArticlemutuallylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvType;

  @NonNull
  public final TextView itemArticlemutuallylistContent;

  @NonNull
  public final ImageView itemArticlemutuallylistIcon;

  /**
   * Typed as IdentityView, so the view with id item_articlemutuallylist_identity must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final IdentityView itemArticlemutuallylistIdentity;

  @NonNull
  public final TextView itemArticlemutuallylistInfo1;

  @NonNull
  public final TextView itemArticlemutuallylistInfo2;

  @NonNull
  public final TextView itemArticlemutuallylistNickname;

  /**
   * Held as Button, a TextView subclass; a layout with a plain TextView under this id would not
   * match.
   */
  @NonNull
  public final Button itemArticlemutuallylistReply;

  @NonNull
  public final TextView itemArticlemutuallylistTitle;

  /**
   * Private, so instances come only from bind, and every field is non-null by construction.
   */
  private ItemArticlemutuallylistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvType, @NonNull TextView itemArticlemutuallylistContent,
      @NonNull ImageView itemArticlemutuallylistIcon,
      @NonNull IdentityView itemArticlemutuallylistIdentity,
      @NonNull TextView itemArticlemutuallylistInfo1, @NonNull TextView itemArticlemutuallylistInfo2,
      @NonNull TextView itemArticlemutuallylistNickname,
      @NonNull Button itemArticlemutuallylistReply, @NonNull TextView itemArticlemutuallylistTitle) {
    this.rootView = rootView;
    this.idTvType = idTvType;
    this.itemArticlemutuallylistContent = itemArticlemutuallylistContent;
    this.itemArticlemutuallylistIcon = itemArticlemutuallylistIcon;
    this.itemArticlemutuallylistIdentity = itemArticlemutuallylistIdentity;
    this.itemArticlemutuallylistInfo1 = itemArticlemutuallylistInfo1;
    this.itemArticlemutuallylistInfo2 = itemArticlemutuallylistInfo2;
    this.itemArticlemutuallylistNickname = itemArticlemutuallylistNickname;
    this.itemArticlemutuallylistReply = itemArticlemutuallylistReply;
    this.itemArticlemutuallylistTitle = itemArticlemutuallylistTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlemutuallylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout params; the caller adds it wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlemutuallylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_articlemutuallylist, parent, false);
    // Attachment is explicit and separate from inflation; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlemutuallylistBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Each step pairs an id assignment with its lookup; setting id before findChildViewById is
    // what lets the throw below report the right name.
    missingId: {
      id = R.id.id_tv_type;
      TextView idTvType = ViewBindings.findChildViewById(rootView, id);
      if (idTvType == null) {
        break missingId;
      }

      id = R.id.item_articlemutuallylist_content;
      TextView itemArticlemutuallylistContent = ViewBindings.findChildViewById(rootView, id);
      if (itemArticlemutuallylistContent == null) {
        break missingId;
      }

      id = R.id.item_articlemutuallylist_icon;
      ImageView itemArticlemutuallylistIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemArticlemutuallylistIcon == null) {
        break missingId;
      }

      // Example: with icon present but identity missing, id becomes
      // R.id.item_articlemutuallylist_identity and the lookup yields null. The message ends with
      // that entry name, while info1 through title go unchecked.
      id = R.id.item_articlemutuallylist_identity;
      IdentityView itemArticlemutuallylistIdentity = ViewBindings.findChildViewById(rootView, id);
      if (itemArticlemutuallylistIdentity == null) {
        break missingId;
      }

      id = R.id.item_articlemutuallylist_info1;
      TextView itemArticlemutuallylistInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (itemArticlemutuallylistInfo1 == null) {
        break missingId;
      }

      id = R.id.item_articlemutuallylist_info2;
      TextView itemArticlemutuallylistInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (itemArticlemutuallylistInfo2 == null) {
        break missingId;
      }

      id = R.id.item_articlemutuallylist_nickname;
      TextView itemArticlemutuallylistNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemArticlemutuallylistNickname == null) {
        break missingId;
      }

      id = R.id.item_articlemutuallylist_reply;
      Button itemArticlemutuallylistReply = ViewBindings.findChildViewById(rootView, id);
      if (itemArticlemutuallylistReply == null) {
        break missingId;
      }

      id = R.id.item_articlemutuallylist_title;
      TextView itemArticlemutuallylistTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemArticlemutuallylistTitle == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; several share the TextView type,
      // so a swap would still compile but bind the wrong views.
      return new ItemArticlemutuallylistBinding((LinearLayout) rootView, idTvType,
          itemArticlemutuallylistContent, itemArticlemutuallylistIcon,
          itemArticlemutuallylistIdentity, itemArticlemutuallylistInfo1, itemArticlemutuallylistInfo2,
          itemArticlemutuallylistNickname, itemArticlemutuallylistReply, itemArticlemutuallylistTitle);
    }
    // getResources turns the integer id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_vl_reply_about layout: a LinearLayout root with an icon ImageView, a GenderView,
 * an IdentityView and seven TextViews. inflate creates the tree and calls bind. bind resolves all
 * ten children by id in a fixed order and either returns a binding holding them all or throws on
 * the first one absent. Compared with ItemVlReplyBinding, this layout adds idTextviewReplyContent
 * and has no idVipLevel.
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
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;

public final class ItemVlReplyAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageviewIcon;

  @NonNull
  public final TextView idTextAge;

  @NonNull
  public final GenderView idTextGenderview;

  @NonNull
  public final IdentityView idTextIdentity;

  @NonNull
  public final TextView idTextPlan;

  @NonNull
  public final TextView idTextviewContent;

  @NonNull
  public final TextView idTextviewName;

  /**
   * The only view here that ItemVlReplyBinding lacks; a layout without id_textview_reply_content
   * cannot be bound by this class.
   */
  @NonNull
  public final TextView idTextviewReplyContent;

  @NonNull
  public final TextView idTextviewRole;

  @NonNull
  public final TextView idTextviewTime;

  private ItemVlReplyAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageviewIcon, @NonNull TextView idTextAge,
      @NonNull GenderView idTextGenderview, @NonNull IdentityView idTextIdentity,
      @NonNull TextView idTextPlan, @NonNull TextView idTextviewContent,
      @NonNull TextView idTextviewName, @NonNull TextView idTextviewReplyContent,
      @NonNull TextView idTextviewRole, @NonNull TextView idTextviewTime) {
    this.rootView = rootView;
    this.idImageviewIcon = idImageviewIcon;
    this.idTextAge = idTextAge;
    this.idTextGenderview = idTextGenderview;
    this.idTextIdentity = idTextIdentity;
    this.idTextPlan = idTextPlan;
    this.idTextviewContent = idTextviewContent;
    this.idTextviewName = idTextviewName;
    this.idTextviewReplyContent = idTextviewReplyContent;
    this.idTextviewRole = idTextviewRole;
    this.idTextviewTime = idTextviewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVlReplyAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVlReplyAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the view is added by hand when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vl_reply_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVlReplyAboutBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's children and their descendants, not the root itself,
    // and yields null when the id is absent. Each id is written to id first, so a break carries
    // the failing id out of the block.
    missingId: {
      id = R.id.id_imageview_icon;
      ImageView idImageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewIcon == null) {
        break missingId;
      }

      id = R.id.id_text_age;
      TextView idTextAge = ViewBindings.findChildViewById(rootView, id);
      if (idTextAge == null) {
        break missingId;
      }

      id = R.id.id_text_genderview;
      GenderView idTextGenderview = ViewBindings.findChildViewById(rootView, id);
      if (idTextGenderview == null) {
        break missingId;
      }

      id = R.id.id_text_identity;
      IdentityView idTextIdentity = ViewBindings.findChildViewById(rootView, id);
      if (idTextIdentity == null) {
        break missingId;
      }

      id = R.id.id_text_plan;
      TextView idTextPlan = ViewBindings.findChildViewById(rootView, id);
      if (idTextPlan == null) {
        break missingId;
      }

      id = R.id.id_textview_content;
      TextView idTextviewContent = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewContent == null) {
        break missingId;
      }

      id = R.id.id_textview_name;
      TextView idTextviewName = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewName == null) {
        break missingId;
      }

      id = R.id.id_textview_reply_content;
      TextView idTextviewReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewReplyContent == null) {
        break missingId;
      }

      id = R.id.id_textview_role;
      TextView idTextviewRole = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewRole == null) {
        break missingId;
      }

      id = R.id.id_textview_time;
      TextView idTextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTime == null) {
        break missingId;
      }

      // All ten lookups returned non-null views, so every @NonNull field is filled; a
      // non-LinearLayout root fails here with ClassCastException.
      return new ItemVlReplyAboutBinding((LinearLayout) rootView, idImageviewIcon, idTextAge,
          idTextGenderview, idTextIdentity, idTextPlan, idTextviewContent, idTextviewName,
          idTextviewReplyContent, idTextviewRole, idTextviewTime);
    }
    // Example: if id_text_identity is absent, the icon, age and gender lookups succeed and the
    // fourth breaks out. The message then names id_text_identity, and the later six ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

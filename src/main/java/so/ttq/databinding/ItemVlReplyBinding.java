/*
 * Binds the item_vl_reply layout: a LinearLayout root with an icon ImageView, a GenderView, an
 * IdentityView, seven TextViews and a GifImageView. inflate produces the view tree and passes it
 * to bind. bind fetches the ten children in declaration order and returns a binding only when
 * every one exists; otherwise it throws naming the first absent id. Callers fill the public fields
 * and place getRoot() in their list or container.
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

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;

public final class ItemVlReplyBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; any other root type fails that cast with ClassCastException.
   */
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

  @NonNull
  public final TextView idTextviewRole;

  @NonNull
  public final TextView idTextviewTime;

  /**
   * A GifImageView from the pl.droidsonroids.gif library; the lookup is checked against that type,
   * so a plain ImageView with this id fails with ClassCastException.
   */
  @NonNull
  public final GifImageView idVipLevel;

  private ItemVlReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView idImageviewIcon,
      @NonNull TextView idTextAge, @NonNull GenderView idTextGenderview,
      @NonNull IdentityView idTextIdentity, @NonNull TextView idTextPlan,
      @NonNull TextView idTextviewContent, @NonNull TextView idTextviewName,
      @NonNull TextView idTextviewRole, @NonNull TextView idTextviewTime,
      @NonNull GifImageView idVipLevel) {
    this.rootView = rootView;
    this.idImageviewIcon = idImageviewIcon;
    this.idTextAge = idTextAge;
    this.idTextGenderview = idTextGenderview;
    this.idTextIdentity = idTextIdentity;
    this.idTextPlan = idTextPlan;
    this.idTextviewContent = idTextviewContent;
    this.idTextviewName = idTextviewName;
    this.idTextviewRole = idTextviewRole;
    this.idTextviewTime = idTextviewTime;
    this.idVipLevel = idVipLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVlReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVlReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item's own root; it is attached
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_vl_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVlReplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the same order as the fields, each first recording its id, so whichever lookup
    // breaks leaves id pointing at exactly that view.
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

      // Last lookup: reaching it means the nine views before it were all found, so a failure here
      // names id_vip_level alone.
      id = R.id.id_vip_level;
      GifImageView idVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (idVipLevel == null) {
        break missingId;
      }

      // Every local is non-null at this point, keeping the @NonNull contract of all ten fields.
      return new ItemVlReplyBinding((LinearLayout) rootView, idImageviewIcon, idTextAge,
          idTextGenderview, idTextIdentity, idTextPlan, idTextviewContent, idTextviewName,
          idTextviewRole, idTextviewTime, idVipLevel);
    }
    // Example: with id_textview_name absent, seven lookups have already succeeded and the message
    // reports that name, while role, time and vip level are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree inflated from layout fragment_account_message_v3, whose root is a
 * NestedScrollView, and holds typed references to thirteen of its descendant views. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up each required view by ID in a
 * fixed order, and either returns a fully populated instance or throws on the first failed lookup.
 * The constructor is private and only bind calls it, so every public field is non-null by the time
 * a caller sees an instance.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.CircleImageView;

public final class FragmentAccountMessageV3Binding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same View object that bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout idAccountMessageBaseInfoItem;

  @NonNull
  public final CircleImageView idAccountMessageHeadIcon;

  @NonNull
  public final ImageView idAccountMessageHeadIconItem;

  @NonNull
  public final TextView idAccountMessageIdentity;

  @NonNull
  public final RelativeLayout idAccountMessageIdentityItem;

  @NonNull
  public final TextView idAccountMessageNickname;

  @NonNull
  public final RelativeLayout idAccountMessageNicknameItem;

  @NonNull
  public final TextView idAccountMessagePhoneNumber;

  @NonNull
  public final LinearLayout idAccountMessagePhoneNumberItem;

  @NonNull
  public final TextView idAccountMessageSignature;

  @NonNull
  public final RelativeLayout idAccountMessageSignatureItem;

  @NonNull
  public final TextView tvAccountSignatureTitle;

  @NonNull
  public final TextView tvRegTime;

  private FragmentAccountMessageV3Binding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout idAccountMessageBaseInfoItem,
      @NonNull CircleImageView idAccountMessageHeadIcon,
      @NonNull ImageView idAccountMessageHeadIconItem,
      @NonNull TextView idAccountMessageIdentity,
      @NonNull RelativeLayout idAccountMessageIdentityItem,
      @NonNull TextView idAccountMessageNickname,
      @NonNull RelativeLayout idAccountMessageNicknameItem,
      @NonNull TextView idAccountMessagePhoneNumber,
      @NonNull LinearLayout idAccountMessagePhoneNumberItem,
      @NonNull TextView idAccountMessageSignature,
      @NonNull RelativeLayout idAccountMessageSignatureItem,
      @NonNull TextView tvAccountSignatureTitle, @NonNull TextView tvRegTime) {
    this.rootView = rootView;
    this.idAccountMessageBaseInfoItem = idAccountMessageBaseInfoItem;
    this.idAccountMessageHeadIcon = idAccountMessageHeadIcon;
    this.idAccountMessageHeadIconItem = idAccountMessageHeadIconItem;
    this.idAccountMessageIdentity = idAccountMessageIdentity;
    this.idAccountMessageIdentityItem = idAccountMessageIdentityItem;
    this.idAccountMessageNickname = idAccountMessageNickname;
    this.idAccountMessageNicknameItem = idAccountMessageNicknameItem;
    this.idAccountMessagePhoneNumber = idAccountMessagePhoneNumber;
    this.idAccountMessagePhoneNumberItem = idAccountMessagePhoneNumberItem;
    this.idAccountMessageSignature = idAccountMessageSignature;
    this.idAccountMessageSignatureItem = idAccountMessageSignatureItem;
    this.tvAccountSignatureTitle = tvAccountSignatureTitle;
    this.tvRegTime = tvRegTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountMessageV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false, and parent is used only to build the root's
   * layout parameters. The root is then added by addView when attachToParent is true, and in that
   * case parent must be non-null or that call throws a NullPointerException.
   */
  @NonNull
  public static FragmentAccountMessageV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_message_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: it is cast to NestedScrollView only after all lookups
   * succeed, so a different root type throws ClassCastException at that point.
   */
  @NonNull
  public static FragmentAccountMessageV3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed.
    int id;
    missingId: {
      id = R.id.id_account_message_base_info_item;
      // Lookups run in this order and stop at the first null, so only the first absent view is
      // reported. The result of findChildViewById is cast to the declared type on assignment, so a
      // view with this ID but of another class throws ClassCastException rather than breaking.
      RelativeLayout idAccountMessageBaseInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessageBaseInfoItem == null) {
        break missingId;
      }

      id = R.id.id_account_message_head_icon;
      CircleImageView idAccountMessageHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessageHeadIcon == null) {
        break missingId;
      }

      id = R.id.id_account_message_head_icon_item;
      ImageView idAccountMessageHeadIconItem = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessageHeadIconItem == null) {
        break missingId;
      }

      id = R.id.id_account_message_identity;
      TextView idAccountMessageIdentity = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessageIdentity == null) {
        break missingId;
      }

      id = R.id.id_account_message_identity_item;
      RelativeLayout idAccountMessageIdentityItem = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessageIdentityItem == null) {
        break missingId;
      }

      id = R.id.id_account_message_nickname;
      TextView idAccountMessageNickname = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessageNickname == null) {
        break missingId;
      }

      id = R.id.id_account_message_nickname_item;
      RelativeLayout idAccountMessageNicknameItem = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessageNicknameItem == null) {
        break missingId;
      }

      id = R.id.id_account_message_phone_number;
      TextView idAccountMessagePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessagePhoneNumber == null) {
        break missingId;
      }

      id = R.id.id_account_message_phone_number_item;
      LinearLayout idAccountMessagePhoneNumberItem = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessagePhoneNumberItem == null) {
        break missingId;
      }

      id = R.id.id_account_message_signature;
      TextView idAccountMessageSignature = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessageSignature == null) {
        break missingId;
      }

      id = R.id.id_account_message_signature_item;
      RelativeLayout idAccountMessageSignatureItem = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessageSignatureItem == null) {
        break missingId;
      }

      id = R.id.tv_account_signature_title;
      TextView tvAccountSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSignatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_reg_time;
      TextView tvRegTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new FragmentAccountMessageV3Binding((NestedScrollView) rootView,
          idAccountMessageBaseInfoItem, idAccountMessageHeadIcon, idAccountMessageHeadIconItem,
          idAccountMessageIdentity, idAccountMessageIdentityItem, idAccountMessageNickname,
          idAccountMessageNicknameItem, idAccountMessagePhoneNumber, idAccountMessagePhoneNumberItem,
          idAccountMessageSignature, idAccountMessageSignatureItem, tvAccountSignatureTitle,
          tvRegTime);
    }
    // Converts the numeric ID into its full resource name, of the form package:id/entry. For
    // instance, with only the head icon absent, id still holds R.id.id_account_message_head_icon
    // and the message ends in id/id_account_message_head_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

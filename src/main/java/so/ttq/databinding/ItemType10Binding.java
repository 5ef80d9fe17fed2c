/*
 * Exposes the seven views of the item_type10 layout as public final fields, among them a
 * TouchHoldEditText, two nested LinearLayouts and three images. inflate produces the view tree and
 * hands it to bind. bind resolves each ID in field order and stops at the first one missing. The
 * binding holds the same views for its whole life, since every field is final and set only in the
 * private constructor.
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

public final class ItemType10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImgDel;

  /**
   * bind assigns the lookup straight to this type, so a plain EditText under this ID would fail
   * the implicit cast with ClassCastException.
   */
  @NonNull
  public final TouchHoldEditText idItemEdittext01;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final LinearLayout idItemView01;

  @NonNull
  public final LinearLayout idLyContent;

  @NonNull
  public final ImageView ivwAction;

  @NonNull
  public final ImageView ivwIcon;

  private ItemType10Binding(@NonNull LinearLayout rootView, @NonNull ImageView idImgDel,
      @NonNull TouchHoldEditText idItemEdittext01, @NonNull TextView idItemTextview01,
      @NonNull LinearLayout idItemView01, @NonNull LinearLayout idLyContent,
      @NonNull ImageView ivwAction, @NonNull ImageView ivwIcon) {
    this.rootView = rootView;
    this.idImgDel = idImgDel;
    this.idItemEdittext01 = idItemEdittext01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemView01 = idItemView01;
    this.idLyContent = idLyContent;
    this.ivwAction = ivwAction;
    this.ivwIcon = ivwIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params while attach stays false, so the root is added to the
    // parent at most once, by the next step.
    View root = inflater.inflate(R.layout.item_type10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType10Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // For example, with id_img_del and id_item_edittext_01 present but id_item_textview_01
    // missing, id ends at R.id.id_item_textview_01. The four later lookups never run, and that
    // name is reported.
    missingId: {
      id = R.id.id_img_del;
      ImageView idImgDel = ViewBindings.findChildViewById(rootView, id);
      if (idImgDel == null) {
        break missingId;
      }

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

      id = R.id.id_ly_content;
      LinearLayout idLyContent = ViewBindings.findChildViewById(rootView, id);
      if (idLyContent == null) {
        break missingId;
      }

      id = R.id.ivw_action;
      ImageView ivwAction = ViewBindings.findChildViewById(rootView, id);
      if (ivwAction == null) {
        break missingId;
      }

      id = R.id.ivw_icon;
      ImageView ivwIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivwIcon == null) {
        break missingId;
      }

      return new ItemType10Binding((LinearLayout) rootView, idImgDel, idItemEdittext01,
          idItemTextview01, idItemView01, idLyContent, ivwAction, ivwIcon);
    }
    // getResourceName turns the int ID back into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

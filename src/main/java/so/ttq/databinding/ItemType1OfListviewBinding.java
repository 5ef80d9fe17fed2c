/*
 * Gathers the eleven views of the item_type1_of_listview layout into public final fields on a
 * LinearLayout-rooted binding; several are custom types such as IdentityView, CircleImageView and
 * GenderView. Views come either from inflate, which creates the tree and passes the root to bind,
 * or from bind on a root built elsewhere. bind looks up each ID in a fixed order and builds the
 * binding only when all eleven lookups succeed. A caller holding an instance can therefore read
 * any field without a null check.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;

public final class ItemType1OfListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id_include_identity_01 ID and typed as IdentityView, so the view under that
   * ID must be an IdentityView.
   */
  @NonNull
  public final IdentityView idIncludeIdentity01;

  @NonNull
  public final CircleImageView idItemCircleimageview01;

  @NonNull
  public final GenderView idItemGenderview01;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview02;

  @NonNull
  public final TextView idItemTextview03;

  @NonNull
  public final ToggleButton idItemTogglebutton01;

  @NonNull
  public final LinearLayout idLinearLayout01;

  @NonNull
  public final TextView idMyLevel;

  @NonNull
  public final TextView idPatientYearTv;

  @NonNull
  public final ImageView idVipLevel;

  private ItemType1OfListviewBinding(@NonNull LinearLayout rootView,
      @NonNull IdentityView idIncludeIdentity01,
      @NonNull CircleImageView idItemCircleimageview01, @NonNull GenderView idItemGenderview01,
      @NonNull TextView idItemTextview01, @NonNull TextView idItemTextview02,
      @NonNull TextView idItemTextview03, @NonNull ToggleButton idItemTogglebutton01,
      @NonNull LinearLayout idLinearLayout01, @NonNull TextView idMyLevel,
      @NonNull TextView idPatientYearTv, @NonNull ImageView idVipLevel) {
    this.rootView = rootView;
    this.idIncludeIdentity01 = idIncludeIdentity01;
    this.idItemCircleimageview01 = idItemCircleimageview01;
    this.idItemGenderview01 = idItemGenderview01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
    this.idItemTextview03 = idItemTextview03;
    this.idItemTogglebutton01 = idItemTogglebutton01;
    this.idLinearLayout01 = idLinearLayout01;
    this.idMyLevel = idMyLevel;
    this.idPatientYearTv = idPatientYearTv;
    this.idVipLevel = idVipLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType1OfListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType1OfListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens in the following
    // branch, so attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_type1_of_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType1OfListviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups follow field order, and the first null wins. For example, if the first three views
    // exist but id_item_textview_01 is missing, id stays R.id.id_item_textview_01, the seven later
    // lookups are skipped and the message names that ID.
    missingId: {
      id = R.id.id_include_identity_01;
      IdentityView idIncludeIdentity01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeIdentity01 == null) {
        break missingId;
      }

      id = R.id.id_item_circleimageview_01;
      CircleImageView idItemCircleimageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemCircleimageview01 == null) {
        break missingId;
      }

      id = R.id.id_item_genderview_01;
      GenderView idItemGenderview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemGenderview01 == null) {
        break missingId;
      }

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

      id = R.id.id_item_togglebutton_01;
      // A view with this ID that is not a ToggleButton fails the implicit cast on assignment with
      // ClassCastException, instead of being treated as missing.
      ToggleButton idItemTogglebutton01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTogglebutton01 == null) {
        break missingId;
      }

      // This ID has a capital L, so the layout must declare id_linearLayout_01 with that exact
      // spelling for the lookup to succeed.
      id = R.id.id_linearLayout_01;
      LinearLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout01 == null) {
        break missingId;
      }

      id = R.id.id_my_level;
      TextView idMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (idMyLevel == null) {
        break missingId;
      }

      id = R.id.id_patient_year_tv;
      TextView idPatientYearTv = ViewBindings.findChildViewById(rootView, id);
      if (idPatientYearTv == null) {
        break missingId;
      }

      id = R.id.id_vip_level;
      ImageView idVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (idVipLevel == null) {
        break missingId;
      }

      // Only reached after all eleven views are non-null; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ItemType1OfListviewBinding((LinearLayout) rootView, idIncludeIdentity01,
          idItemCircleimageview01, idItemGenderview01, idItemTextview01, idItemTextview02,
          idItemTextview03, idItemTogglebutton01, idLinearLayout01, idMyLevel, idPatientYearTv,
          idVipLevel);
    }
    // getResourceName converts the int left in id into a package:id/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

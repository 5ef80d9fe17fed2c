/*
 * Binds the item_recommend_friend layout, a LinearLayout root with eleven required children. They
 * include the custom IdentityView and GenderView types, an ImageView, a ToggleButton, five
 * TextViews and two nested LinearLayouts. The inflate overloads build the view tree and pass its
 * root to bind. bind resolves each child by id in declaration order, stops at the first one
 * missing, and otherwise hands all eleven views to the private constructor. No field can be null
 * after a successful bind.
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
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;

public final class ItemRecommendFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdentityView idIncludeIdentity01;

  @NonNull
  public final ImageView idItemCircleimageview01;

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
  public final LinearLayout idLinearLayout02;

  @NonNull
  public final TextView idMyLevel;

  @NonNull
  public final TextView idPatientYearTv;

  /**
   * Private, so bind is the only way to get an instance. The five TextView parameters share a
   * type, so their order must match the field order exactly.
   */
  private ItemRecommendFriendBinding(@NonNull LinearLayout rootView,
      @NonNull IdentityView idIncludeIdentity01, @NonNull ImageView idItemCircleimageview01,
      @NonNull GenderView idItemGenderview01, @NonNull TextView idItemTextview01,
      @NonNull TextView idItemTextview02, @NonNull TextView idItemTextview03,
      @NonNull ToggleButton idItemTogglebutton01, @NonNull LinearLayout idLinearLayout01,
      @NonNull LinearLayout idLinearLayout02, @NonNull TextView idMyLevel,
      @NonNull TextView idPatientYearTv) {
    // Each assignment copies a constructor argument into the field of the same name. Swapping two
    // TextView arguments would compile but show text in the wrong views.
    this.rootView = rootView;
    this.idIncludeIdentity01 = idIncludeIdentity01;
    this.idItemCircleimageview01 = idItemCircleimageview01;
    this.idItemGenderview01 = idItemGenderview01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
    this.idItemTextview03 = idItemTextview03;
    this.idItemTogglebutton01 = idItemTogglebutton01;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLinearLayout02 = idLinearLayout02;
    this.idMyLevel = idMyLevel;
    this.idPatientYearTv = idPatientYearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done manually below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFriendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it always names the view that was missing.
      id = R.id.id_include_identity_01;
      // The generic result is cast to IdentityView here. A view of the wrong class under this id
      // throws ClassCastException rather than breaking out.
      IdentityView idIncludeIdentity01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeIdentity01 == null) {
        break missingId;
      }

      id = R.id.id_item_circleimageview_01;
      ImageView idItemCircleimageview01 = ViewBindings.findChildViewById(rootView, id);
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
      ToggleButton idItemTogglebutton01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTogglebutton01 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_01;
      LinearLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout01 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_02;
      LinearLayout idLinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout02 == null) {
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

      // Reached only when all eleven lookups succeeded.
      return new ItemRecommendFriendBinding((LinearLayout) rootView, idIncludeIdentity01,
          idItemCircleimageview01, idItemGenderview01, idItemTextview01, idItemTextview02,
          idItemTextview03, idItemTogglebutton01, idLinearLayout01, idLinearLayout02, idMyLevel,
          idPatientYearTv);
    }
    // Example: if the first six views are found but id_item_togglebutton_01 is not, id stays at
    // that value and the remaining four ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

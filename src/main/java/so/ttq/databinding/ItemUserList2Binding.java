/*
 * Binds the item_user_list2 layout, a LinearLayout root with eleven required child views, among
 * them a GifImageView, a CircleImageView, a ToggleButton and an IdentityView. Both inflate
 * overloads create the tree and pass it to bind. bind resolves the children in alphabetical field
 * order, from ic_level to user_name2, and aborts at the first absent ID with a
 * NullPointerException naming it. An instance is built only after all eleven lookups succeed,
 * which is why every field can carry @NonNull.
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

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.weiget.IdentityView;

/**
 * Holds direct references to the views found in one inflated tree; reusing a binding across
 * different trees would point at the wrong views.
 */
public final class ItemUserList2Binding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView icLevel;

  @NonNull
  public final IdentityView idIncludeIdentity02;

  @NonNull
  public final ToggleButton idItemTogglebutton01;

  @NonNull
  public final LinearLayout idLinearLayout01;

  @NonNull
  public final TextView idMyLevel2;

  @NonNull
  public final TextView idPatientYearTv;

  @NonNull
  public final ImageView imgSex2;

  @NonNull
  public final TextView userAge2;

  @NonNull
  public final TextView userFa2;

  @NonNull
  public final CircleImageView userImg2;

  @NonNull
  public final TextView userName2;

  /**
   * Private: callers must go through bind, which guarantees the non-null parameters declared here.
   */
  private ItemUserList2Binding(@NonNull LinearLayout rootView, @NonNull GifImageView icLevel,
      @NonNull IdentityView idIncludeIdentity02, @NonNull ToggleButton idItemTogglebutton01,
      @NonNull LinearLayout idLinearLayout01, @NonNull TextView idMyLevel2,
      @NonNull TextView idPatientYearTv, @NonNull ImageView imgSex2, @NonNull TextView userAge2,
      @NonNull TextView userFa2, @NonNull CircleImageView userImg2, @NonNull TextView userName2) {
    this.rootView = rootView;
    this.icLevel = icLevel;
    this.idIncludeIdentity02 = idIncludeIdentity02;
    this.idItemTogglebutton01 = idItemTogglebutton01;
    this.idLinearLayout01 = idLinearLayout01;
    this.idMyLevel2 = idMyLevel2;
    this.idPatientYearTv = idPatientYearTv;
    this.imgSex2 = imgSex2;
    this.userAge2 = userAge2;
    this.userFa2 = userFa2;
    this.userImg2 = userImg2;
    this.userName2 = userName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the root itself. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_user_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserList2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so a break carries out the ID that failed. For example, a layout
    // lacking img_sex2 passes the first six lookups and then breaks with id equal to
    // R.id.img_sex2.
    missingId: {
      id = R.id.ic_level;
      // findChildViewById returns the found view typed as the receiving variable. A view with this
      // ID but of a different class fails with ClassCastException rather than taking the
      // missing-ID path.
      GifImageView icLevel = ViewBindings.findChildViewById(rootView, id);
      if (icLevel == null) {
        break missingId;
      }

      id = R.id.id_include_identity_02;
      // The ID is looked up like any other child, so whatever carries id_include_identity_02 in
      // the layout must be an IdentityView.
      IdentityView idIncludeIdentity02 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeIdentity02 == null) {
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

      id = R.id.id_my_level2;
      TextView idMyLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (idMyLevel2 == null) {
        break missingId;
      }

      id = R.id.id_patient_year_tv;
      TextView idPatientYearTv = ViewBindings.findChildViewById(rootView, id);
      if (idPatientYearTv == null) {
        break missingId;
      }

      id = R.id.img_sex2;
      ImageView imgSex2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSex2 == null) {
        break missingId;
      }

      id = R.id.user_age2;
      TextView userAge2 = ViewBindings.findChildViewById(rootView, id);
      if (userAge2 == null) {
        break missingId;
      }

      id = R.id.user_fa2;
      TextView userFa2 = ViewBindings.findChildViewById(rootView, id);
      if (userFa2 == null) {
        break missingId;
      }

      id = R.id.user_img2;
      // The view with this ID must be a CircleImageView; a plain ImageView there would fail the
      // assignment.
      CircleImageView userImg2 = ViewBindings.findChildViewById(rootView, id);
      if (userImg2 == null) {
        break missingId;
      }

      id = R.id.user_name2;
      TextView userName2 = ViewBindings.findChildViewById(rootView, id);
      if (userName2 == null) {
        break missingId;
      }

      // All eleven views are non-null here. The root cast requires item_user_list2's top element
      // to be a LinearLayout.
      return new ItemUserList2Binding((LinearLayout) rootView, icLevel, idIncludeIdentity02,
          idItemTogglebutton01, idLinearLayout01, idMyLevel2, idPatientYearTv, imgSex2, userAge2,
          userFa2, userImg2, userName2);
    }
    // The resource name makes the error identify which of the eleven views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

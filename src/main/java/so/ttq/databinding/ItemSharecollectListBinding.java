/*
 * Binds the item_sharecollect_list layout, whose root is a ScrollListenerHorizontalscrollView, to
 * typed final fields for that root and nineteen children. Both inflate overloads inflate the
 * layout unattached, add it to the parent only if asked, and call bind. bind first casts the root,
 * then looks up each child by ID in a fixed order. It either builds the binding through the
 * private constructor or throws an exception that names the first ID it could not find.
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
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.ui.weiget.ScrollListenerHorizontalscrollView;

public final class ItemSharecollectListBinding implements ViewBinding {
  /**
   * rootView and idHscrollView refer to the same object. Either can be used to reach the scroll
   * view.
   */
  @NonNull
  private final ScrollListenerHorizontalscrollView rootView;

  /**
   * Unlike the other public fields, this one is not found by lookup. It is the root itself, cast
   * in bind.
   */
  @NonNull
  public final ScrollListenerHorizontalscrollView idHscrollView;

  /**
   * The nineteen fields from here on each hold a child found beneath the root. None of them is
   * null on a built instance, because any missing one makes bind throw.
   */
  @NonNull
  public final GenderView idIncludeGenderview01;

  @NonNull
  public final IdentityView idIncludeIdentity01;

  @NonNull
  public final TextView idIncludeTextview02;

  @NonNull
  public final TextView idIncludeTextview03;

  @NonNull
  public final CircleImageView idItemCircleimageview01;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview03;

  @NonNull
  public final TextView idItemTextview04;

  @NonNull
  public final TextView idItemTextview05;

  /**
   * Typed as plain View, so any view class under this ID binds without a type check.
   */
  @NonNull
  public final View idItemView02;

  @NonNull
  public final LinearLayout idItemView03;

  /**
   * This field and the next differ only in letter case. They are bound to two distinct IDs,
   * id_linearLayout_01 and id_linearlayout_01, so edits to one must not be applied to the other.
   */
  @NonNull
  public final LinearLayout idLinearLayout01;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final LinearLayout idLyHscrollView;

  @NonNull
  public final TextView idMyLevel;

  @NonNull
  public final TextView idPatientYearTv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * The constructor is private, so bind is the only way to get an instance. Every child argument
   * has been checked for null before it arrives here.
   */
  private ItemSharecollectListBinding(
      @NonNull ScrollListenerHorizontalscrollView rootView,
      @NonNull ScrollListenerHorizontalscrollView idHscrollView,
      @NonNull GenderView idIncludeGenderview01, @NonNull IdentityView idIncludeIdentity01,
      @NonNull TextView idIncludeTextview02, @NonNull TextView idIncludeTextview03,
      @NonNull CircleImageView idItemCircleimageview01, @NonNull TextView idItemTextview01,
      @NonNull TextView idItemTextview03, @NonNull TextView idItemTextview04,
      @NonNull TextView idItemTextview05, @NonNull View idItemView02,
      @NonNull LinearLayout idItemView03, @NonNull LinearLayout idLinearLayout01,
      @NonNull LinearLayout idLinearlayout01, @NonNull LinearLayout idLyHscrollView,
      @NonNull TextView idMyLevel, @NonNull TextView idPatientYearTv, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3) {
    this.rootView = rootView;
    this.idHscrollView = idHscrollView;
    this.idIncludeGenderview01 = idIncludeGenderview01;
    this.idIncludeIdentity01 = idIncludeIdentity01;
    this.idIncludeTextview02 = idIncludeTextview02;
    this.idIncludeTextview03 = idIncludeTextview03;
    this.idItemCircleimageview01 = idItemCircleimageview01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview03 = idItemTextview03;
    this.idItemTextview04 = idItemTextview04;
    this.idItemTextview05 = idItemTextview05;
    this.idItemView02 = idItemView02;
    this.idItemView03 = idItemView03;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLinearlayout01 = idLinearlayout01;
    this.idLyHscrollView = idLyHscrollView;
    this.idMyLevel = idMyLevel;
    this.idPatientYearTv = idPatientYearTv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
  }

  /**
   * Returns the scroll view itself, which is the same object as idHscrollView.
   */
  @Override
  @NonNull
  public ScrollListenerHorizontalscrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, no container layout params are applied and the root stays unattached.
   */
  @NonNull
  public static ItemSharecollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharecollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false so that it returns the layout root, which bind needs.
    // The parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.item_sharecollect_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharecollectListBinding bind(@NonNull View rootView) {
    // id records the ID of each lookup in progress, so the throw after the block can name the one
    // that failed.
    int id;
    missingId: {
      // The root cast comes first, inside the block but before any lookup. A root of the wrong
      // type raises a ClassCastException here, not the missing-ID error.
      ScrollListenerHorizontalscrollView idHscrollView = (ScrollListenerHorizontalscrollView) rootView;
      id = R.id.id_include_genderview_01;
      // findChildViewById is generic, so assigning the result to a typed variable casts it. A view
      // of the wrong class under this ID throws a ClassCastException, while an absent view yields
      // null and breaks out.
      GenderView idIncludeGenderview01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeGenderview01 == null) {
        break missingId;
      }

      id = R.id.id_include_identity_01;
      IdentityView idIncludeIdentity01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeIdentity01 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_02;
      TextView idIncludeTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview02 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_03;
      TextView idIncludeTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview03 == null) {
        break missingId;
      }

      id = R.id.id_item_circleimageview_01;
      CircleImageView idItemCircleimageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemCircleimageview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_03;
      TextView idItemTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview03 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_04;
      TextView idItemTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview04 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_05;
      TextView idItemTextview05 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview05 == null) {
        break missingId;
      }

      id = R.id.id_item_view_02;
      View idItemView02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView02 == null) {
        break missingId;
      }

      id = R.id.id_item_view_03;
      LinearLayout idItemView03 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView03 == null) {
        break missingId;
      }

      // The ID differs from the next lookup's ID only in letter case. Both must exist in the
      // layout for binding to succeed.
      id = R.id.id_linearLayout_01;
      LinearLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout01 == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.id_ly_hscrollView;
      LinearLayout idLyHscrollView = ViewBindings.findChildViewById(rootView, id);
      if (idLyHscrollView == null) {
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

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as idHscrollView, which is why
      // the two fields are the same object.
      return new ItemSharecollectListBinding((ScrollListenerHorizontalscrollView) rootView,
          idHscrollView, idIncludeGenderview01, idIncludeIdentity01, idIncludeTextview02,
          idIncludeTextview03, idItemCircleimageview01, idItemTextview01, idItemTextview03,
          idItemTextview04, idItemTextview05, idItemView02, idItemView03, idLinearLayout01,
          idLinearlayout01, idLyHscrollView, idMyLevel, idPatientYearTv, iv1, iv2, iv3);
    }
    // getResourceName gives the package:type/entry form of the failing ID. If iv3 alone is
    // missing, the message ends with id/iv3.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. If both id_include_genderview_01
    // and iv1 are absent, the message names id_include_genderview_01.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

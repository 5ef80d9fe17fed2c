/*
 * Binds the item_atme layout to typed fields. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up twenty-four
 * required child views by resource id, one after another, and stops at the first one that is
 * absent, throwing with that view's resource name. When all are found, it casts the root to
 * LinearLayout and passes every view to the private constructor, so each public field refers to a
 * view inside the tree returned by getRoot. The object holds only these final references and keeps
 * no other state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;

public final class ItemAtmeBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; every public field below is found
   * among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appIssueImv;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final ImageView idImageview02;

  @NonNull
  public final ImageView idImageview03;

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
  public final ImageView idItemImageview01;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview02;

  @NonNull
  public final TextView idItemTextview03;

  @NonNull
  public final TextView idItemTextview04;

  @NonNull
  public final TextView idItemTextview05;

  /**
   * Bound from id_linearLayout_01, which is a different resource id from the one behind
   * idLinearlayout01 below; the two names differ only in letter case, so keep them apart when
   * editing.
   */
  @NonNull
  public final LinearLayout idLinearLayout01;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final LinearLayout idLinearlayout02;

  @NonNull
  public final TextView idMyLevel;

  @NonNull
  public final TextView idPatientYearTv;

  @NonNull
  public final TextView idTextviewReply;

  @NonNull
  public final TextView idTextviewReplyPart;

  /**
   * Typed as GifImageView, so the view at id_vip_level must be of that class; otherwise the
   * generic lookup in bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final GifImageView idVipLevel;

  @NonNull
  public final LinearLayout lyImage;

  /**
   * Private, so instances come only from bind, which passes each view only after checking that it
   * is non-null.
   */
  private ItemAtmeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView appIssueImv,
      @NonNull ImageView idImageview01, @NonNull ImageView idImageview02,
      @NonNull ImageView idImageview03, @NonNull GenderView idIncludeGenderview01,
      @NonNull IdentityView idIncludeIdentity01, @NonNull TextView idIncludeTextview02,
      @NonNull TextView idIncludeTextview03, @NonNull CircleImageView idItemCircleimageview01,
      @NonNull ImageView idItemImageview01, @NonNull TextView idItemTextview01,
      @NonNull TextView idItemTextview02, @NonNull TextView idItemTextview03,
      @NonNull TextView idItemTextview04, @NonNull TextView idItemTextview05,
      @NonNull LinearLayout idLinearLayout01, @NonNull LinearLayout idLinearlayout01,
      @NonNull LinearLayout idLinearlayout02, @NonNull TextView idMyLevel,
      @NonNull TextView idPatientYearTv, @NonNull TextView idTextviewReply,
      @NonNull TextView idTextviewReplyPart, @NonNull GifImageView idVipLevel,
      @NonNull LinearLayout lyImage) {
    this.rootView = rootView;
    this.appIssueImv = appIssueImv;
    this.idImageview01 = idImageview01;
    this.idImageview02 = idImageview02;
    this.idImageview03 = idImageview03;
    this.idIncludeGenderview01 = idIncludeGenderview01;
    this.idIncludeIdentity01 = idIncludeIdentity01;
    this.idIncludeTextview02 = idIncludeTextview02;
    this.idIncludeTextview03 = idIncludeTextview03;
    this.idItemCircleimageview01 = idItemCircleimageview01;
    this.idItemImageview01 = idItemImageview01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
    this.idItemTextview03 = idItemTextview03;
    this.idItemTextview04 = idItemTextview04;
    this.idItemTextview05 = idItemTextview05;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLinearlayout01 = idLinearlayout01;
    this.idLinearlayout02 = idLinearlayout02;
    this.idMyLevel = idMyLevel;
    this.idPatientYearTv = idPatientYearTv;
    this.idTextviewReply = idTextviewReply;
    this.idTextviewReplyPart = idTextviewReplyPart;
    this.idVipLevel = idVipLevel;
    this.lyImage = lyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the same view inflate created.
    return rootView;
  }

  @NonNull
  public static ItemAtmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets parent supply layout params for the root, while
    // attaching is done separately below, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_atme, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtmeBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // Each lookup stores its resource id in id before searching, and any miss breaks out of this
    // labeled block, skipping the return, so control lands on the throw with id naming the first
    // absent view. Example: if app_issue_imv is found but id_imageview_01 is not, id holds
    // R.id.id_imageview_01 and no later lookups run.
    missingId: {
      id = R.id.app_issue_imv;
      // findChildViewById searches the root's child views, not the root itself, returns null when
      // nothing matches, and casts any match to the declared type.
      AppCompatImageView appIssueImv = ViewBindings.findChildViewById(rootView, id);
      if (appIssueImv == null) {
        break missingId;
      }

      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_imageview_02;
      ImageView idImageview02 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview02 == null) {
        break missingId;
      }

      id = R.id.id_imageview_03;
      ImageView idImageview03 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview03 == null) {
        break missingId;
      }

      id = R.id.id_include_genderview_01;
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

      id = R.id.id_item_imageview_01;
      ImageView idItemImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview01 == null) {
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

      id = R.id.id_linearlayout_02;
      LinearLayout idLinearlayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout02 == null) {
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

      id = R.id.id_textview_reply;
      TextView idTextviewReply = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewReply == null) {
        break missingId;
      }

      id = R.id.id_textview_reply_part;
      TextView idTextviewReplyPart = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewReplyPart == null) {
        break missingId;
      }

      id = R.id.id_vip_level;
      GifImageView idVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (idVipLevel == null) {
        break missingId;
      }

      id = R.id.ly_image;
      LinearLayout lyImage = ViewBindings.findChildViewById(rootView, id);
      if (lyImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is some other type.
      // Argument order must match the constructor's parameter list exactly, because many
      // parameters share the type TextView and a swap would still compile.
      return new ItemAtmeBinding((LinearLayout) rootView, appIssueImv, idImageview01, idImageview02,
          idImageview03, idIncludeGenderview01, idIncludeIdentity01, idIncludeTextview02,
          idIncludeTextview03, idItemCircleimageview01, idItemImageview01, idItemTextview01,
          idItemTextview02, idItemTextview03, idItemTextview04, idItemTextview05, idLinearLayout01,
          idLinearlayout01, idLinearlayout02, idMyLevel, idPatientYearTv, idTextviewReply,
          idTextviewReplyPart, idVipLevel, lyImage);
    }
    // getResourceName gives the full name in package:type/entry form, so a failure on the last
    // lookup yields a message ending in :id/ly_image after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with null fields, keeps the @NonNull promise
    // on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

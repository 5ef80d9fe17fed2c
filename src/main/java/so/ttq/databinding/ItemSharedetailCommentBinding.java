/*
 * Gives typed access to the views of the item_sharedetail_comment layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and either builds an instance
 * through the private constructor or throws, naming the first id it could not find. Instances come
 * only from bind, directly or through inflate, every field is final and set once, and the layout
 * root must be a LinearLayout.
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

public final class ItemSharedetailCommentBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout; getRoot returns it, and every other field is
   * a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final ImageView idImageview02;

  @NonNull
  public final ImageView idImageview03;

  @NonNull
  public final ImageView idImgReward;

  @NonNull
  public final ImageView idImgZhan;

  @NonNull
  public final IdentityView idIncludeIdentityComm;

  /**
   * Declared as a plain ImageView here, while the nice item's binding types the same id as
   * CircleImageView; the declared type limits what callers can use without a cast.
   */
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
  public final TextView idItemTextview04;

  @NonNull
  public final TextView idItemTextview05;

  @NonNull
  public final LinearLayout idLinearLayout01;

  @NonNull
  public final TextView idMyLevel;

  @NonNull
  public final TextView idPatientYearTv;

  @NonNull
  public final TextView idTvNice;

  @NonNull
  public final TextView idTvReward;

  /**
   * Found by id beneath rootView and never rootView itself, because the lookup skips the view it
   * starts from, so this is a different object from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout lltRoot;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyImage;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * Many parameters share a type, so the argument order in bind must match this list; a swap would
   * still compile and bind views to the wrong fields.
   */
  private ItemSharedetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageview01, @NonNull ImageView idImageview02,
      @NonNull ImageView idImageview03, @NonNull ImageView idImgReward,
      @NonNull ImageView idImgZhan, @NonNull IdentityView idIncludeIdentityComm,
      @NonNull ImageView idItemCircleimageview01, @NonNull GenderView idItemGenderview01,
      @NonNull TextView idItemTextview01, @NonNull TextView idItemTextview02,
      @NonNull TextView idItemTextview03, @NonNull TextView idItemTextview04,
      @NonNull TextView idItemTextview05, @NonNull LinearLayout idLinearLayout01,
      @NonNull TextView idMyLevel, @NonNull TextView idPatientYearTv, @NonNull TextView idTvNice,
      @NonNull TextView idTvReward, @NonNull LinearLayout lltRoot, @NonNull LinearLayout lyContent,
      @NonNull LinearLayout lyImage) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idImageview02 = idImageview02;
    this.idImageview03 = idImageview03;
    this.idImgReward = idImgReward;
    this.idImgZhan = idImgZhan;
    this.idIncludeIdentityComm = idIncludeIdentityComm;
    this.idItemCircleimageview01 = idItemCircleimageview01;
    this.idItemGenderview01 = idItemGenderview01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
    this.idItemTextview03 = idItemTextview03;
    this.idItemTextview04 = idItemTextview04;
    this.idItemTextview05 = idItemTextview05;
    this.idLinearLayout01 = idLinearLayout01;
    this.idMyLevel = idMyLevel;
    this.idPatientYearTv = idPatientYearTv;
    this.idTvNice = idTvNice;
    this.idTvReward = idTvReward;
    this.lltRoot = lltRoot;
    this.lyContent = lyContent;
    this.lyImage = lyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from a parent, so the root's layout_ width,
    // height and margin attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent is still passed so that LayoutParams suited to it are created, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_sharedetail_comment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedetailCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that failed; only a run in which all lookups succeed reaches the return
    // inside. The label and the String declared after the block share a name, which is legal
    // because labels have their own namespace.
    missingId: {
      id = R.id.id_imageview_01;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; the result is cast to the declared type, so a view of an unrelated class under
      // this id throws ClassCastException.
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

      id = R.id.id_img_reward;
      ImageView idImgReward = ViewBindings.findChildViewById(rootView, id);
      if (idImgReward == null) {
        break missingId;
      }

      id = R.id.id_img_zhan;
      ImageView idImgZhan = ViewBindings.findChildViewById(rootView, id);
      if (idImgZhan == null) {
        break missingId;
      }

      id = R.id.id_include_identity_comm;
      IdentityView idIncludeIdentityComm = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeIdentityComm == null) {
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

      id = R.id.id_tv_nice;
      TextView idTvNice = ViewBindings.findChildViewById(rootView, id);
      if (idTvNice == null) {
        break missingId;
      }

      id = R.id.id_tv_reward;
      TextView idTvReward = ViewBindings.findChildViewById(rootView, id);
      if (idTvReward == null) {
        break missingId;
      }

      id = R.id.llt_root;
      LinearLayout lltRoot = ViewBindings.findChildViewById(rootView, id);
      if (lltRoot == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_image;
      LinearLayout lyImage = ViewBindings.findChildViewById(rootView, id);
      if (lyImage == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new ItemSharedetailCommentBinding((LinearLayout) rootView, idImageview01,
          idImageview02, idImageview03, idImgReward, idImgZhan, idIncludeIdentityComm,
          idItemCircleimageview01, idItemGenderview01, idItemTextview01, idItemTextview02,
          idItemTextview03, idItemTextview04, idItemTextview05, idLinearLayout01, idMyLevel,
          idPatientYearTv, idTvNice, idTvReward, lltRoot, lyContent, lyImage);
    }
    // Example: if the first four views are found but id_img_zhan is not, id still equals
    // R.id.id_img_zhan, and getResourceName turns it into its full package:type/entry name for the
    // message. Only the first missing id in lookup order is reported, even if later ones are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

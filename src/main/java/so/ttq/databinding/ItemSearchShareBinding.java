/*
 * Binds the views of the item_search_share layout into one object of final, typed fields, so
 * callers can reach them without their own findViewById calls. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up each required child by id and hands them all
 * to the private constructor, and code that already has an inflated root can call bind directly.
 * The root must be a LinearLayout and every listed id must exist below it, or bind throws instead
 * of returning. Once built, the object only holds these references and changes nothing after
 * construction.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;
import so.ttq.tv3.search.SearchPictureGroup;
import so.ttq.ui.GenderView;
import so.ttq.ui.layout.BloodSugarGroupTest;
import so.ttq.ui.weiget.IdentityView;

public final class ItemSearchShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind stores the same LinearLayout here and in
   * idLyRoot, so both name one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appVoteContentGroup;

  @NonNull
  public final GifImageView icLevel;

  @NonNull
  public final BloodSugarGroupTest idIncludeBloodsugargroup01;

  @NonNull
  public final ImageView idIncludeCircleimageview01;

  @NonNull
  public final GenderView idIncludeGenderview01;

  @NonNull
  public final IdentityView idIncludeIdentity01;

  @NonNull
  public final SearchPictureGroup idIncludePicturegroup01;

  @NonNull
  public final TextView idIncludeTextview01;

  @NonNull
  public final TextView idIncludeTextview02;

  @NonNull
  public final TextView idIncludeTextview03;

  @NonNull
  public final TextView idIncludeTextview04;

  @NonNull
  public final TextView idIncludeTextview05;

  @NonNull
  public final TextView idIncludeTextview06;

  @NonNull
  public final View idIncludeVideoClick;

  @NonNull
  public final ImageView idInculdeVideoImage;

  @NonNull
  public final FrameLayout idInculdeVideoLayout;

  @NonNull
  public final LinearLayout idLinearLayout01;

  @NonNull
  public final LinearLayout idLinearlayoutLable;

  /**
   * Not found by id like the other fields: bind casts the root itself into this field, so it is
   * always the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout idLyRoot;

  @NonNull
  public final TextView idMyLevel;

  @NonNull
  public final TextView idPatientYearTv;

  @NonNull
  public final TextView idTvComment;

  @NonNull
  public final TextView idTvNice;

  @NonNull
  public final TextView tvwTopic;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given
   * without checking it, and relies on bind having found every view first.
   */
  private ItemSearchShareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appVoteContentGroup, @NonNull GifImageView icLevel,
      @NonNull BloodSugarGroupTest idIncludeBloodsugargroup01,
      @NonNull ImageView idIncludeCircleimageview01, @NonNull GenderView idIncludeGenderview01,
      @NonNull IdentityView idIncludeIdentity01,
      @NonNull SearchPictureGroup idIncludePicturegroup01, @NonNull TextView idIncludeTextview01,
      @NonNull TextView idIncludeTextview02, @NonNull TextView idIncludeTextview03,
      @NonNull TextView idIncludeTextview04, @NonNull TextView idIncludeTextview05,
      @NonNull TextView idIncludeTextview06, @NonNull View idIncludeVideoClick,
      @NonNull ImageView idInculdeVideoImage, @NonNull FrameLayout idInculdeVideoLayout,
      @NonNull LinearLayout idLinearLayout01, @NonNull LinearLayout idLinearlayoutLable,
      @NonNull LinearLayout idLyRoot, @NonNull TextView idMyLevel,
      @NonNull TextView idPatientYearTv, @NonNull TextView idTvComment, @NonNull TextView idTvNice,
      @NonNull TextView tvwTopic) {
    this.rootView = rootView;
    this.appVoteContentGroup = appVoteContentGroup;
    this.icLevel = icLevel;
    this.idIncludeBloodsugargroup01 = idIncludeBloodsugargroup01;
    this.idIncludeCircleimageview01 = idIncludeCircleimageview01;
    this.idIncludeGenderview01 = idIncludeGenderview01;
    this.idIncludeIdentity01 = idIncludeIdentity01;
    this.idIncludePicturegroup01 = idIncludePicturegroup01;
    this.idIncludeTextview01 = idIncludeTextview01;
    this.idIncludeTextview02 = idIncludeTextview02;
    this.idIncludeTextview03 = idIncludeTextview03;
    this.idIncludeTextview04 = idIncludeTextview04;
    this.idIncludeTextview05 = idIncludeTextview05;
    this.idIncludeTextview06 = idIncludeTextview06;
    this.idIncludeVideoClick = idIncludeVideoClick;
    this.idInculdeVideoImage = idInculdeVideoImage;
    this.idInculdeVideoLayout = idInculdeVideoLayout;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLinearlayoutLable = idLinearlayoutLable;
    this.idLyRoot = idLyRoot;
    this.idMyLevel = idMyLevel;
    this.idPatientYearTv = idPatientYearTv;
    this.idTvComment = idTvComment;
    this.idTvNice = idTvNice;
    this.tvwTopic = tvwTopic;
  }

  /**
   * Returns the view passed to bind, already cast to LinearLayout, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the inflated root is left detached
   * and gets no layout params from a parent.
   */
  @NonNull
  public static ItemSearchShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. A null parent with attachToParent true throws NullPointerException before bind runs.
   */
  @NonNull
  public static ItemSearchShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case and attaches by hand below. A non-null parent
    // still lets the inflater build layout params for the root even when attachToParent is false.
    View root = inflater.inflate(R.layout.item_search_share, parent, false);
    // The view is added before bind runs, so if bind throws for a missing id, the inflated root
    // has already been placed in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or a cast throws ClassCastException. It must also contain all
   * 23 looked-up ids somewhere below it.
   */
  @NonNull
  public static ItemSearchShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out and reports its id.
    int id;
    // The return inside this labeled block is the only success exit. Every break skips it and
    // falls to the error code after the block, with id still holding the id that failed. Example:
    // if only id_tv_nice is absent, the 21 lookups before it pass, id is set to R.id.id_tv_nice,
    // the break fires, and tvw_topic is never searched.
    missingId: {
      id = R.id.app_vote_content_group;
      // findChildViewById searches only below rootView and returns its result as the declared
      // type. A view found under this id that is not a FrameLayout therefore fails here with
      // ClassCastException rather than with the missing-view message.
      FrameLayout appVoteContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (appVoteContentGroup == null) {
        break missingId;
      }

      id = R.id.ic_level;
      GifImageView icLevel = ViewBindings.findChildViewById(rootView, id);
      if (icLevel == null) {
        break missingId;
      }

      id = R.id.id_include_bloodsugargroup_01;
      BloodSugarGroupTest idIncludeBloodsugargroup01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeBloodsugargroup01 == null) {
        break missingId;
      }

      id = R.id.id_include_circleimageview_01;
      ImageView idIncludeCircleimageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeCircleimageview01 == null) {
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

      id = R.id.id_include_picturegroup_01;
      SearchPictureGroup idIncludePicturegroup01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludePicturegroup01 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_01;
      TextView idIncludeTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview01 == null) {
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

      id = R.id.id_include_textview_04;
      TextView idIncludeTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview04 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_05;
      TextView idIncludeTextview05 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview05 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_06;
      TextView idIncludeTextview06 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview06 == null) {
        break missingId;
      }

      id = R.id.id_include_video_click;
      View idIncludeVideoClick = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeVideoClick == null) {
        break missingId;
      }

      id = R.id.id_inculde_video_image;
      ImageView idInculdeVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (idInculdeVideoImage == null) {
        break missingId;
      }

      id = R.id.id_inculde_video_layout;
      FrameLayout idInculdeVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (idInculdeVideoLayout == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_01;
      LinearLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout01 == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_lable;
      LinearLayout idLinearlayoutLable = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutLable == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById looks only below
      // rootView. This cast runs before the last five lookups, so a root that is not a
      // LinearLayout fails here even if those ids are also missing.
      LinearLayout idLyRoot = (LinearLayout) rootView;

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

      id = R.id.id_tv_comment;
      TextView idTvComment = ViewBindings.findChildViewById(rootView, id);
      if (idTvComment == null) {
        break missingId;
      }

      id = R.id.id_tv_nice;
      TextView idTvNice = ViewBindings.findChildViewById(rootView, id);
      if (idTvNice == null) {
        break missingId;
      }

      id = R.id.tvw_topic;
      TextView tvwTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvwTopic == null) {
        break missingId;
      }

      // Arguments are positional and 11 of them share the TextView type. Swapping two of them here
      // still compiles but wires the wrong views, so this order must match the constructor's
      // parameter list exactly.
      return new ItemSearchShareBinding((LinearLayout) rootView, appVoteContentGroup, icLevel,
          idIncludeBloodsugargroup01, idIncludeCircleimageview01, idIncludeGenderview01,
          idIncludeIdentity01, idIncludePicturegroup01, idIncludeTextview01, idIncludeTextview02,
          idIncludeTextview03, idIncludeTextview04, idIncludeTextview05, idIncludeTextview06,
          idIncludeVideoClick, idInculdeVideoImage, idInculdeVideoLayout, idLinearLayout01,
          idLinearlayoutLable, idLyRoot, idMyLevel, idPatientYearTv, idTvComment, idTvNice,
          tvwTopic);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the missing view readably instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, never in a null or partly filled binding. The
    // message is the fixed prefix followed directly by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

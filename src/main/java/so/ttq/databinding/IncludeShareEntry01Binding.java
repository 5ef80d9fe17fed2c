/*
 * Wraps one inflated share-entry row whose root is a LinearLayout, holding typed references to its
 * child views so callers skip repeated id lookups. Either inflate overload builds the view tree
 * from include_share_entry_01 and passes its root to bind. bind looks up every required child in a
 * fixed order and calls the private constructor only when all are found. Two children are layouts
 * with their own bindings, which bind wraps before storing. All fields are final, so the
 * references are fixed for the object's lifetime.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.GenderView;
import so.ttq.ui.layout.BloodSugarGroupTest;
import so.ttq.ui.layout.PictureGroup;
import so.ttq.ui.weiget.IdentityView;

/**
 * One instance belongs to one inflated tree; binding the same root view twice yields two separate
 * instances that point at the same child views.
 */
public final class IncludeShareEntry01Binding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the passed root to LinearLayout, so a root of any
   * other type fails with ClassCastException before this is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested AppIncludeVoteViewBinding wrapper for the app_include_vote_view child, not
   * the raw view; reach that child's own views through this object.
   */
  @NonNull
  public final AppIncludeVoteViewBinding appIncludeVoteView;

  @NonNull
  public final TextView appPeflowstatusTv;

  @NonNull
  public final FrameLayout appVoteContentGroup;

  @NonNull
  public final ImageView icHead;

  @NonNull
  public final ImageView icLevel;

  @NonNull
  public final TextView idImgStick;

  @NonNull
  public final BloodSugarGroupTest idIncludeBloodsugargroup01;

  @NonNull
  public final GenderView idIncludeGenderview01;

  @NonNull
  public final IdentityView idIncludeIdentity01;

  @NonNull
  public final PictureGroup idIncludePicturegroup01;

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

  /**
   * Typed as plain View, so only View members such as click listeners or visibility are available
   * without a cast.
   */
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

  @NonNull
  public final LinearLayout idLyPlate;

  @NonNull
  public final TextView idMyCity;

  @NonNull
  public final TextView idMyLevel;

  @NonNull
  public final TextView idPatientYearTv;

  @NonNull
  public final RecyclerView idRecyclerview;

  /**
   * Like appIncludeVoteView, this stores a nested binding object rather than the
   * include_element_layout view itself.
   */
  @NonNull
  public final IncludeElementLayoutBinding includeElementLayout;

  @NonNull
  public final RelativeLayout mUserImvLayout;

  @NonNull
  public final TextView tvwTopic;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private IncludeShareEntry01Binding(@NonNull LinearLayout rootView,
      @NonNull AppIncludeVoteViewBinding appIncludeVoteView,
      @NonNull TextView appPeflowstatusTv, @NonNull FrameLayout appVoteContentGroup,
      @NonNull ImageView icHead, @NonNull ImageView icLevel, @NonNull TextView idImgStick,
      @NonNull BloodSugarGroupTest idIncludeBloodsugargroup01,
      @NonNull GenderView idIncludeGenderview01, @NonNull IdentityView idIncludeIdentity01,
      @NonNull PictureGroup idIncludePicturegroup01, @NonNull TextView idIncludeTextview01,
      @NonNull TextView idIncludeTextview02, @NonNull TextView idIncludeTextview03,
      @NonNull TextView idIncludeTextview04, @NonNull TextView idIncludeTextview05,
      @NonNull TextView idIncludeTextview06, @NonNull View idIncludeVideoClick,
      @NonNull ImageView idInculdeVideoImage, @NonNull FrameLayout idInculdeVideoLayout,
      @NonNull LinearLayout idLinearLayout01, @NonNull LinearLayout idLinearlayoutLable,
      @NonNull LinearLayout idLyPlate, @NonNull TextView idMyCity, @NonNull TextView idMyLevel,
      @NonNull TextView idPatientYearTv, @NonNull RecyclerView idRecyclerview,
      @NonNull IncludeElementLayoutBinding includeElementLayout,
      @NonNull RelativeLayout mUserImvLayout, @NonNull TextView tvwTopic) {
    this.rootView = rootView;
    this.appIncludeVoteView = appIncludeVoteView;
    this.appPeflowstatusTv = appPeflowstatusTv;
    this.appVoteContentGroup = appVoteContentGroup;
    this.icHead = icHead;
    this.icLevel = icLevel;
    this.idImgStick = idImgStick;
    this.idIncludeBloodsugargroup01 = idIncludeBloodsugargroup01;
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
    this.idLyPlate = idLyPlate;
    this.idMyCity = idMyCity;
    this.idMyLevel = idMyLevel;
    this.idPatientYearTv = idPatientYearTv;
    this.idRecyclerview = idRecyclerview;
    this.includeElementLayout = includeElementLayout;
    this.mUserImvLayout = mUserImvLayout;
    this.tvwTopic = tvwTopic;
  }

  /**
   * Returns the same LinearLayout for the life of the binding, for the caller to attach to a
   * screen or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself; the root's layout attributes get layout params only once that container supplies them.
   */
  @NonNull
  public static IncludeShareEntry01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView.
   */
  @NonNull
  public static IncludeShareEntry01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, keeps inflate returning this layout's own root
    // rather than parent, while parent still supplies layout params; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.include_share_entry_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException naming the first required child absent from the inflated
    // tree.
    return bind(root);
  }

  @NonNull
  public static IncludeShareEntry01Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Labeled block: each break jumps past the return straight to the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      // Lookups run in this fixed order, so if both ic_head and tvw_topic were absent, the message
      // would name ic_head, the earlier one, and tvw_topic would never be looked up.
      id = R.id.app_include_vote_view;
      View appIncludeVoteView = ViewBindings.findChildViewById(rootView, id);
      if (appIncludeVoteView == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, before any of the remaining children
      // are checked.
      AppIncludeVoteViewBinding binding_appIncludeVoteView = AppIncludeVoteViewBinding.bind(appIncludeVoteView);

      id = R.id.app_peflowstatus_tv;
      TextView appPeflowstatusTv = ViewBindings.findChildViewById(rootView, id);
      if (appPeflowstatusTv == null) {
        break missingId;
      }

      id = R.id.app_vote_content_group;
      FrameLayout appVoteContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (appVoteContentGroup == null) {
        break missingId;
      }

      id = R.id.ic_head;
      ImageView icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }

      id = R.id.ic_level;
      ImageView icLevel = ViewBindings.findChildViewById(rootView, id);
      if (icLevel == null) {
        break missingId;
      }

      id = R.id.id_img_stick;
      TextView idImgStick = ViewBindings.findChildViewById(rootView, id);
      if (idImgStick == null) {
        break missingId;
      }

      id = R.id.id_include_bloodsugargroup_01;
      // findChildViewById is generic, so its result is cast to the declared custom type here; a
      // child with this id but a different class would throw ClassCastException.
      BloodSugarGroupTest idIncludeBloodsugargroup01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeBloodsugargroup01 == null) {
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
      PictureGroup idIncludePicturegroup01 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.id_ly_plate;
      LinearLayout idLyPlate = ViewBindings.findChildViewById(rootView, id);
      if (idLyPlate == null) {
        break missingId;
      }

      id = R.id.id_my_city;
      TextView idMyCity = ViewBindings.findChildViewById(rootView, id);
      if (idMyCity == null) {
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

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.include_element_layout;
      // Found as a plain View because only the nested binding below uses it; the field stores the
      // IncludeElementLayoutBinding instead.
      View includeElementLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeElementLayout == null) {
        break missingId;
      }
      IncludeElementLayoutBinding binding_includeElementLayout = IncludeElementLayoutBinding.bind(includeElementLayout);

      id = R.id.m_user_imv_layout;
      RelativeLayout mUserImvLayout = ViewBindings.findChildViewById(rootView, id);
      if (mUserImvLayout == null) {
        break missingId;
      }

      id = R.id.tvw_topic;
      TextView tvwTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvwTopic == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the layout's top element
      // is a LinearLayout.
      return new IncludeShareEntry01Binding((LinearLayout) rootView, binding_appIncludeVoteView,
          appPeflowstatusTv, appVoteContentGroup, icHead, icLevel, idImgStick,
          idIncludeBloodsugargroup01, idIncludeGenderview01, idIncludeIdentity01,
          idIncludePicturegroup01, idIncludeTextview01, idIncludeTextview02, idIncludeTextview03,
          idIncludeTextview04, idIncludeTextview05, idIncludeTextview06, idIncludeVideoClick,
          idInculdeVideoImage, idInculdeVideoLayout, idLinearLayout01, idLinearlayoutLable,
          idLyPlate, idMyCity, idMyLevel, idPatientYearTv, idRecyclerview,
          binding_includeElementLayout, mUserImvLayout, tvwTopic);
    }
    // Turns the numeric id back into its resource name so the exception message identifies the
    // missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it signals a layout that
    // lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seventeen required views of the activity_edit_evaluation layout under
 * a LinearLayout root: a CheckBox, an EditText, a RatingBar, three FrameLayouts, eight ImageViews
 * and three TextViews. Both inflate overloads end in bind, which checks the IDs one after another.
 * It builds the instance only when every view is present; otherwise it throws and names the first
 * one that is absent. Construction is the only place where views are resolved, and afterwards the
 * fields are plain final references.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityEditEvaluationBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot; it is the same object that was passed into bind,
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox idCheckbox01;

  @NonNull
  public final EditText idEdittext01;

  @NonNull
  public final FrameLayout idFlowlayout01;

  @NonNull
  public final FrameLayout idFlowlayout02;

  @NonNull
  public final FrameLayout idFlowlayout03;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final ImageView idImageview02;

  @NonNull
  public final ImageView idImageview03;

  @NonNull
  public final ImageView idImageview04;

  @NonNull
  public final ImageView idImageview05;

  @NonNull
  public final RatingBar idRatingbar;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTvCommit;

  /**
   * imgDeiete01 through imgDeiete03 are required like every other field; if any of them is absent
   * from the layout, bind throws and no binding is produced.
   */
  @NonNull
  public final ImageView imgDeiete01;

  @NonNull
  public final ImageView imgDeiete02;

  @NonNull
  public final ImageView imgDeiete03;

  /**
   * Takes the root plus all seventeen views in the same order that bind finds them; it is private,
   * so only bind can call it.
   */
  private ActivityEditEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox idCheckbox01, @NonNull EditText idEdittext01,
      @NonNull FrameLayout idFlowlayout01, @NonNull FrameLayout idFlowlayout02,
      @NonNull FrameLayout idFlowlayout03, @NonNull ImageView idImageview01,
      @NonNull ImageView idImageview02, @NonNull ImageView idImageview03,
      @NonNull ImageView idImageview04, @NonNull ImageView idImageview05,
      @NonNull RatingBar idRatingbar, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull TextView idTvCommit,
      @NonNull ImageView imgDeiete01, @NonNull ImageView imgDeiete02,
      @NonNull ImageView imgDeiete03) {
    this.rootView = rootView;
    this.idCheckbox01 = idCheckbox01;
    this.idEdittext01 = idEdittext01;
    this.idFlowlayout01 = idFlowlayout01;
    this.idFlowlayout02 = idFlowlayout02;
    this.idFlowlayout03 = idFlowlayout03;
    this.idImageview01 = idImageview01;
    this.idImageview02 = idImageview02;
    this.idImageview03 = idImageview03;
    this.idImageview04 = idImageview04;
    this.idImageview05 = idImageview05;
    this.idRatingbar = idRatingbar;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTvCommit = idTvCommit;
    this.imgDeiete01 = imgDeiete01;
    this.imgDeiete02 = imgDeiete02;
    this.imgDeiete03 = imgDeiete03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when the caller asks to attach keeps inflate returning the
    // layout's own root rather than the parent, which bind needs; addView then does the attaching.
    // If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_edit_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEvaluationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order and stop at the first null. If
      // id_imageview_03 were absent, the seven lookups before it succeed, id stays
      // R.id.id_imageview_03, and the break skips every lookup after it.
      id = R.id.id_checkbox_01;
      CheckBox idCheckbox01 = ViewBindings.findChildViewById(rootView, id);
      if (idCheckbox01 == null) {
        break missingId;
      }

      id = R.id.id_edittext_01;
      EditText idEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_flowlayout_01;
      FrameLayout idFlowlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout01 == null) {
        break missingId;
      }

      id = R.id.id_flowlayout_02;
      FrameLayout idFlowlayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout02 == null) {
        break missingId;
      }

      id = R.id.id_flowlayout_03;
      FrameLayout idFlowlayout03 = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout03 == null) {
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

      id = R.id.id_imageview_04;
      ImageView idImageview04 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview04 == null) {
        break missingId;
      }

      id = R.id.id_imageview_05;
      ImageView idImageview05 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview05 == null) {
        break missingId;
      }

      id = R.id.id_ratingbar;
      // The generic lookup result is assigned to a RatingBar, so a view of another type under this
      // ID throws ClassCastException here instead of the missing-view exception below.
      RatingBar idRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (idRatingbar == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_tv_commit;
      TextView idTvCommit = ViewBindings.findChildViewById(rootView, id);
      if (idTvCommit == null) {
        break missingId;
      }

      id = R.id.img_deiete_01;
      ImageView imgDeiete01 = ViewBindings.findChildViewById(rootView, id);
      if (imgDeiete01 == null) {
        break missingId;
      }

      id = R.id.img_deiete_02;
      ImageView imgDeiete02 = ViewBindings.findChildViewById(rootView, id);
      if (imgDeiete02 == null) {
        break missingId;
      }

      id = R.id.img_deiete_03;
      ImageView imgDeiete03 = ViewBindings.findChildViewById(rootView, id);
      if (imgDeiete03 == null) {
        break missingId;
      }

      // All seventeen views have been found by this point; the root cast still throws
      // ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityEditEvaluationBinding((LinearLayout) rootView, idCheckbox01, idEdittext01,
          idFlowlayout01, idFlowlayout02, idFlowlayout03, idImageview01, idImageview02, idImageview03,
          idImageview04, idImageview05, idRatingbar, idTextview01, idTextview02, idTvCommit,
          imgDeiete01, imgDeiete02, imgDeiete03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the NonNull promise on the fields, because no binding is ever returned
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

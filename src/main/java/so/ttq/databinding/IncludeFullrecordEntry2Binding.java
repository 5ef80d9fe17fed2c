/*
 * Binds R.layout.include_fullrecord_entry2 to twenty-one typed fields, mixing platform widgets
 * with RecordInfoView, SlideScrollView and AppCompatImageView. inflate builds the tree and passes
 * its root to bind. bind searches for each child by resource ID in the alphabetical order of the
 * IDs, stops at the first one missing and throws with that ID's resource name. Only when every
 * lookup succeeds does bind call the private constructor, so a binding built here holds no null
 * view. The root must be a LinearLayout.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.SlideScrollView;
import so.ttq.ui.weiget.RecordInfoView;

public final class IncludeFullrecordEntry2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fromInfo;

  @NonNull
  public final ImageView idImageArr;

  @NonNull
  public final LinearLayout idRecordBgLlt;

  @NonNull
  public final LinearLayout idRecordChoLlt;

  @NonNull
  public final LinearLayout idRecordFastInsulinLlt;

  @NonNull
  public final LinearLayout idRecordPhotoLlt;

  @NonNull
  public final LinearLayout idSlideView;

  @NonNull
  public final ImageView ivwDelete;

  @NonNull
  public final ImageView ivwEdit;

  @NonNull
  public final RecordInfoView recordItemBg;

  @NonNull
  public final RecordInfoView recordItemCho;

  @NonNull
  public final RecordInfoView recordItemFastinsulin;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the layout must put that class or a
   * subclass under record_item_photo, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView recordItemPhoto;

  @NonNull
  public final TextView recordItemPhotoNum;

  @NonNull
  public final RelativeLayout rltDelete;

  @NonNull
  public final RelativeLayout rltEdit;

  @NonNull
  public final SlideScrollView scv;

  @NonNull
  public final TextView tvwAlarm;

  @NonNull
  public final TextView tvwBgTitle;

  @NonNull
  public final TextView tvwTime;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout puts under
   * v_alarm_devider, and no type check can fail for it.
   */
  @NonNull
  public final View vAlarmDevider;

  /**
   * Takes the twenty-one views in the same order bind finds them; swapping two arguments of the
   * same type, such as the three RecordInfoViews or the two RelativeLayouts, would still compile
   * but bind the wrong views.
   */
  private IncludeFullrecordEntry2Binding(@NonNull LinearLayout rootView, @NonNull TextView fromInfo,
      @NonNull ImageView idImageArr, @NonNull LinearLayout idRecordBgLlt,
      @NonNull LinearLayout idRecordChoLlt, @NonNull LinearLayout idRecordFastInsulinLlt,
      @NonNull LinearLayout idRecordPhotoLlt, @NonNull LinearLayout idSlideView,
      @NonNull ImageView ivwDelete, @NonNull ImageView ivwEdit, @NonNull RecordInfoView recordItemBg,
      @NonNull RecordInfoView recordItemCho, @NonNull RecordInfoView recordItemFastinsulin,
      @NonNull AppCompatImageView recordItemPhoto, @NonNull TextView recordItemPhotoNum,
      @NonNull RelativeLayout rltDelete, @NonNull RelativeLayout rltEdit, @NonNull SlideScrollView scv,
      @NonNull TextView tvwAlarm, @NonNull TextView tvwBgTitle, @NonNull TextView tvwTime,
      @NonNull View vAlarmDevider) {
    this.rootView = rootView;
    this.fromInfo = fromInfo;
    this.idImageArr = idImageArr;
    this.idRecordBgLlt = idRecordBgLlt;
    this.idRecordChoLlt = idRecordChoLlt;
    this.idRecordFastInsulinLlt = idRecordFastInsulinLlt;
    this.idRecordPhotoLlt = idRecordPhotoLlt;
    this.idSlideView = idSlideView;
    this.ivwDelete = ivwDelete;
    this.ivwEdit = ivwEdit;
    this.recordItemBg = recordItemBg;
    this.recordItemCho = recordItemCho;
    this.recordItemFastinsulin = recordItemFastinsulin;
    this.recordItemPhoto = recordItemPhoto;
    this.recordItemPhotoNum = recordItemPhotoNum;
    this.rltDelete = rltDelete;
    this.rltEdit = rltEdit;
    this.scv = scv;
    this.tvwAlarm = tvwAlarm;
    this.tvwBgTitle = tvwBgTitle;
    this.tvwTime = tvwTime;
    this.vAlarmDevider = vAlarmDevider;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the root with its concrete class and
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFullrecordEntry2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams, so whatever
    // container adds it later supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFullrecordEntry2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for it, but attaching stays
    // false so the returned view is the entry's own root; a true attachToParent with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.include_fullrecord_entry2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFullrecordEntry2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before looking up the view, so after a break id names exactly the view
    // that was absent; with several missing, the earliest in this sequence is reported.
    missingId: {
      id = R.id.from_info;
      TextView fromInfo = ViewBindings.findChildViewById(rootView, id);
      if (fromInfo == null) {
        break missingId;
      }

      id = R.id.id_image_arr;
      ImageView idImageArr = ViewBindings.findChildViewById(rootView, id);
      if (idImageArr == null) {
        break missingId;
      }

      id = R.id.id_record_bg_llt;
      LinearLayout idRecordBgLlt = ViewBindings.findChildViewById(rootView, id);
      if (idRecordBgLlt == null) {
        break missingId;
      }

      id = R.id.id_record_cho_llt;
      LinearLayout idRecordChoLlt = ViewBindings.findChildViewById(rootView, id);
      if (idRecordChoLlt == null) {
        break missingId;
      }

      id = R.id.id_record_fast_insulin_llt;
      LinearLayout idRecordFastInsulinLlt = ViewBindings.findChildViewById(rootView, id);
      if (idRecordFastInsulinLlt == null) {
        break missingId;
      }

      id = R.id.id_record_photo_llt;
      LinearLayout idRecordPhotoLlt = ViewBindings.findChildViewById(rootView, id);
      if (idRecordPhotoLlt == null) {
        break missingId;
      }

      id = R.id.id_slide_view;
      LinearLayout idSlideView = ViewBindings.findChildViewById(rootView, id);
      if (idSlideView == null) {
        break missingId;
      }

      id = R.id.ivw_delete;
      ImageView ivwDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivwDelete == null) {
        break missingId;
      }

      id = R.id.ivw_edit;
      ImageView ivwEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivwEdit == null) {
        break missingId;
      }

      id = R.id.record_item_bg;
      // Three RecordInfoView lookups follow in a row; the generic result is checked against
      // RecordInfoView, so a different view class under these IDs fails with ClassCastException
      // instead of null.
      RecordInfoView recordItemBg = ViewBindings.findChildViewById(rootView, id);
      if (recordItemBg == null) {
        break missingId;
      }

      id = R.id.record_item_cho;
      RecordInfoView recordItemCho = ViewBindings.findChildViewById(rootView, id);
      if (recordItemCho == null) {
        break missingId;
      }

      id = R.id.record_item_fastinsulin;
      RecordInfoView recordItemFastinsulin = ViewBindings.findChildViewById(rootView, id);
      if (recordItemFastinsulin == null) {
        break missingId;
      }

      id = R.id.record_item_photo;
      AppCompatImageView recordItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recordItemPhoto == null) {
        break missingId;
      }

      id = R.id.record_item_photo_num;
      TextView recordItemPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (recordItemPhotoNum == null) {
        break missingId;
      }

      id = R.id.rlt_delete;
      RelativeLayout rltDelete = ViewBindings.findChildViewById(rootView, id);
      if (rltDelete == null) {
        break missingId;
      }

      id = R.id.rlt_edit;
      RelativeLayout rltEdit = ViewBindings.findChildViewById(rootView, id);
      if (rltEdit == null) {
        break missingId;
      }

      id = R.id.scv;
      // The result must be a SlideScrollView or a subclass; if the layout declares another class
      // under scv, the assignment throws ClassCastException.
      SlideScrollView scv = ViewBindings.findChildViewById(rootView, id);
      if (scv == null) {
        break missingId;
      }

      id = R.id.tvw_alarm;
      TextView tvwAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvwAlarm == null) {
        break missingId;
      }

      id = R.id.tvw_bg_title;
      TextView tvwBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwBgTitle == null) {
        break missingId;
      }

      id = R.id.tvw_time;
      TextView tvwTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwTime == null) {
        break missingId;
      }

      id = R.id.v_alarm_devider;
      // Last lookup; if everything above was found but this view is absent, id equals
      // R.id.v_alarm_devider and the message ends in id/v_alarm_devider.
      View vAlarmDevider = ViewBindings.findChildViewById(rootView, id);
      if (vAlarmDevider == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new IncludeFullrecordEntry2Binding((LinearLayout) rootView, fromInfo, idImageArr,
          idRecordBgLlt, idRecordChoLlt, idRecordFastInsulinLlt, idRecordPhotoLlt, idSlideView,
          ivwDelete, ivwEdit, recordItemBg, recordItemCho, recordItemFastinsulin, recordItemPhoto,
          recordItemPhotoNum, rltDelete, rltEdit, scv, tvwAlarm, tvwBgTitle, tvwTime, vAlarmDevider);
    }
    // Converts the int held in id to its full package:type/entry resource name, so the message
    // names the element in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

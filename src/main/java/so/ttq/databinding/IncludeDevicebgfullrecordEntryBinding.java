/*
 * Binds one record entry layout whose LinearLayout root contains twenty views. Among them are five
 * LinearLayouts, three RecordInfoView items, image and text views, two RelativeLayouts, a
 * SlideScrollView and a plain View. inflate creates the tree, and bind resolves all twenty ids in
 * a fixed order. It builds the binding only when every lookup succeeded; the first failure ends
 * the search and raises NullPointerException. Every field is final and assigned once in the
 * private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.SlideScrollView;
import so.ttq.ui.weiget.RecordInfoView;

public final class IncludeDevicebgfullrecordEntryBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as LinearLayout so callers can use its
   * layout methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final ImageView recordItemPhoto;

  @NonNull
  public final TextView recordItemPhotoNum;

  /**
   * rltDelete and rltEdit are RelativeLayouts held apart from the ivwDelete and ivwEdit
   * ImageViews, so the binding exposes both the container and the image for each.
   */
  @NonNull
  public final RelativeLayout rltDelete;

  @NonNull
  public final RelativeLayout rltEdit;

  /**
   * Declared as SlideScrollView. findChildViewById returns whatever view carries the id, so the
   * assignment in bind throws ClassCastException if that view is of another type.
   */
  @NonNull
  public final SlideScrollView scv;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvwAlarm;

  @NonNull
  public final TextView tvwBgTitle;

  @NonNull
  public final TextView tvwTime;

  /**
   * Kept as a plain View, so any widget type with the v_alarm_devider id satisfies bind.
   */
  @NonNull
  public final View vAlarmDevider;

  /**
   * Private, so bind is the only way to build one, and all twenty arguments have already been
   * checked for null there.
   */
  private IncludeDevicebgfullrecordEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idRecordBgLlt, @NonNull LinearLayout idRecordChoLlt,
      @NonNull LinearLayout idRecordFastInsulinLlt, @NonNull LinearLayout idRecordPhotoLlt,
      @NonNull LinearLayout idSlideView, @NonNull ImageView ivwDelete, @NonNull ImageView ivwEdit,
      @NonNull RecordInfoView recordItemBg, @NonNull RecordInfoView recordItemCho,
      @NonNull RecordInfoView recordItemFastinsulin, @NonNull ImageView recordItemPhoto,
      @NonNull TextView recordItemPhotoNum, @NonNull RelativeLayout rltDelete,
      @NonNull RelativeLayout rltEdit, @NonNull SlideScrollView scv, @NonNull TextView tvFrom,
      @NonNull TextView tvwAlarm, @NonNull TextView tvwBgTitle, @NonNull TextView tvwTime,
      @NonNull View vAlarmDevider) {
    this.rootView = rootView;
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
    this.tvFrom = tvFrom;
    this.tvwAlarm = tvwAlarm;
    this.tvwBgTitle = tvwBgTitle;
    this.tvwTime = tvwTime;
    this.vAlarmDevider = vAlarmDevider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDevicebgfullrecordEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-derived layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDevicebgfullrecordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater derive layout params from it. bind
    // then receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.include_devicebgfullrecord_entry, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDevicebgfullrecordEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before searching, so a break leaves id naming exactly the view not
    // found. For example, if the thirteen lookups before rlt_edit succeed and rlt_edit is absent,
    // id equals R.id.rlt_edit.
    missingId: {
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
      ImageView recordItemPhoto = ViewBindings.findChildViewById(rootView, id);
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
      SlideScrollView scv = ViewBindings.findChildViewById(rootView, id);
      if (scv == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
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

      // Last lookup; reaching the return below means all twenty ids resolved.
      id = R.id.v_alarm_devider;
      View vAlarmDevider = ViewBindings.findChildViewById(rootView, id);
      if (vAlarmDevider == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many arguments share a type,
      // such as the TextViews and LinearLayouts, so swapping two of them would still compile but
      // bind the wrong view.
      return new IncludeDevicebgfullrecordEntryBinding((LinearLayout) rootView, idRecordBgLlt,
          idRecordChoLlt, idRecordFastInsulinLlt, idRecordPhotoLlt, idSlideView, ivwDelete, ivwEdit,
          recordItemBg, recordItemCho, recordItemFastinsulin, recordItemPhoto, recordItemPhotoNum,
          rltDelete, rltEdit, scv, tvFrom, tvwAlarm, tvwBgTitle, tvwTime, vAlarmDevider);
    }
    // Builds the message from the resource name, so it shows package:id/entry, for example the
    // tvw_time entry, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the growth-record edit dialog layout and exposes eight views: three text views, a finish
 * button, three edit fields and one nested LinearLayoutCompat. All sit under a LinearLayoutCompat
 * root. Inflating goes through inflate, which hands the new tree to bind. bind resolves the views
 * in a fixed order and stops at the first absent one with a NullPointerException that names it.
 * Only the private constructor assigns the final fields, so a binding exists only when every view
 * was found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgGrowthRecordEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appBtn;

  @NonNull
  public final AppCompatTextView appDateTv;

  @NonNull
  public final AppCompatButton appFinishBtn;

  @NonNull
  public final AppCompatEditText appHeadSizeEdit;

  /**
   * A container inside the root, kept as its own field so callers can act on the whole head-size
   * group, for example its visibility, apart from the edit field.
   */
  @NonNull
  public final LinearLayoutCompat appHeadSizeLayout;

  @NonNull
  public final AppCompatEditText appHeightEdit;

  @NonNull
  public final AppCompatTextView appHeightTv;

  @NonNull
  public final AppCompatEditText appWeightEdit;

  private AppDlgGrowthRecordEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appBtn, @NonNull AppCompatTextView appDateTv,
      @NonNull AppCompatButton appFinishBtn, @NonNull AppCompatEditText appHeadSizeEdit,
      @NonNull LinearLayoutCompat appHeadSizeLayout, @NonNull AppCompatEditText appHeightEdit,
      @NonNull AppCompatTextView appHeightTv, @NonNull AppCompatEditText appWeightEdit) {
    this.rootView = rootView;
    this.appBtn = appBtn;
    this.appDateTv = appDateTv;
    this.appFinishBtn = appFinishBtn;
    this.appHeadSizeEdit = appHeadSizeEdit;
    this.appHeadSizeLayout = appHeadSizeLayout;
    this.appHeightEdit = appHeightEdit;
    this.appHeightTv = appHeightTv;
    this.appWeightEdit = appWeightEdit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgGrowthRecordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: layout params from the XML root are dropped, and the caller
    // must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgGrowthRecordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the returned view is always the layout root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.app_dlg_growth_record_edit, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgGrowthRecordEditBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order. If several views are absent, only the first in this order
    // is reported, because id is overwritten just before each search.
    missingId: {
      id = R.id.app_btn;
      AppCompatTextView appBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBtn == null) {
        break missingId;
      }

      id = R.id.app_date_tv;
      AppCompatTextView appDateTv = ViewBindings.findChildViewById(rootView, id);
      if (appDateTv == null) {
        break missingId;
      }

      id = R.id.app_finish_btn;
      AppCompatButton appFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (appFinishBtn == null) {
        break missingId;
      }

      id = R.id.app_head_size_edit;
      AppCompatEditText appHeadSizeEdit = ViewBindings.findChildViewById(rootView, id);
      if (appHeadSizeEdit == null) {
        break missingId;
      }

      id = R.id.app_head_size_layout;
      // Each lookup starts again from rootView, so a container and the views inside it are found
      // independently of how they are nested.
      LinearLayoutCompat appHeadSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (appHeadSizeLayout == null) {
        break missingId;
      }

      id = R.id.app_height_edit;
      AppCompatEditText appHeightEdit = ViewBindings.findChildViewById(rootView, id);
      if (appHeightEdit == null) {
        break missingId;
      }

      id = R.id.app_height_tv;
      AppCompatTextView appHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (appHeightTv == null) {
        break missingId;
      }

      id = R.id.app_weight_edit;
      AppCompatEditText appWeightEdit = ViewBindings.findChildViewById(rootView, id);
      if (appWeightEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a layout with another root class throws
      // ClassCastException here.
      return new AppDlgGrowthRecordEditBinding((LinearLayoutCompat) rootView, appBtn, appDateTv,
          appFinishBtn, appHeadSizeEdit, appHeadSizeLayout, appHeightEdit, appHeightTv,
          appWeightEdit);
    }
    // Runs only after a break. getResourceName gives the id's full name, for example
    // package:id/app_weight_edit, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

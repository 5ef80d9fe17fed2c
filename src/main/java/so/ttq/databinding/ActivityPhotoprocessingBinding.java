/*
 * Gives typed access to the views of the activity_photoprocessing layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree with LayoutInflater and hand its root
 * to bind. bind looks up nineteen child views by resource id in a fixed order and throws on the
 * first one absent. Otherwise the private constructor stores the root and every found view in
 * final fields, so a built binding never holds a null view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.sephiroth.android.library.widget.HListView;

import so.ttq.R;
import so.ttq.tv3.photoedit.customview.MosaicView;

public final class ActivityPhotoprocessingBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed LinearLayout because bind casts the root it is given to that
   * type; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout drawingViewContainer;

  @NonNull
  public final ImageView gpuimage;

  /**
   * One of two HListView fields; idRecyclerview below has the same type, so only their ids tell
   * them apart.
   */
  @NonNull
  public final HListView idHlistView;

  @NonNull
  public final ImageView idImageviewCancel;

  @NonNull
  public final ImageView idImageviewCommit;

  @NonNull
  public final FrameLayout idLinearlayoutBottom;

  @NonNull
  public final LinearLayout idLinearlayoutBottomTool;

  @NonNull
  public final LinearLayout idLinearlayoutChajian;

  @NonNull
  public final LinearLayout idLinearlayoutMosic;

  @NonNull
  public final LinearLayout idLinearlayoutMosicCommit;

  @NonNull
  public final LinearLayout idLinearlayoutTool;

  @NonNull
  public final LinearLayout idLinearlayoutWenzi;

  @NonNull
  public final LinearLayout idLinearlayoutXuanzhuan;

  @NonNull
  public final RadioGroup idRadiogroup;

  /**
   * Although its name suggests otherwise, this field is an HListView found by
   * R.id.id_recyclerview.
   */
  @NonNull
  public final HListView idRecyclerview;

  @NonNull
  public final MosaicView mosaicview;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  /**
   * Private so that instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private ActivityPhotoprocessingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout drawingViewContainer, @NonNull ImageView gpuimage,
      @NonNull HListView idHlistView, @NonNull ImageView idImageviewCancel,
      @NonNull ImageView idImageviewCommit, @NonNull FrameLayout idLinearlayoutBottom,
      @NonNull LinearLayout idLinearlayoutBottomTool, @NonNull LinearLayout idLinearlayoutChajian,
      @NonNull LinearLayout idLinearlayoutMosic, @NonNull LinearLayout idLinearlayoutMosicCommit,
      @NonNull LinearLayout idLinearlayoutTool, @NonNull LinearLayout idLinearlayoutWenzi,
      @NonNull LinearLayout idLinearlayoutXuanzhuan, @NonNull RadioGroup idRadiogroup,
      @NonNull HListView idRecyclerview, @NonNull MosaicView mosaicview,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3) {
    this.rootView = rootView;
    this.drawingViewContainer = drawingViewContainer;
    this.gpuimage = gpuimage;
    this.idHlistView = idHlistView;
    this.idImageviewCancel = idImageviewCancel;
    this.idImageviewCommit = idImageviewCommit;
    this.idLinearlayoutBottom = idLinearlayoutBottom;
    this.idLinearlayoutBottomTool = idLinearlayoutBottomTool;
    this.idLinearlayoutChajian = idLinearlayoutChajian;
    this.idLinearlayoutMosic = idLinearlayoutMosic;
    this.idLinearlayoutMosicCommit = idLinearlayoutMosicCommit;
    this.idLinearlayoutTool = idLinearlayoutTool;
    this.idLinearlayoutWenzi = idLinearlayoutWenzi;
    this.idLinearlayoutXuanzhuan = idLinearlayoutXuanzhuan;
    this.idRadiogroup = idRadiogroup;
    this.idRecyclerview = idRecyclerview;
    this.mosaicview = mosaicview;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // For the inflate overloads this is the freshly inflated layout root; for a direct bind call
    // it is the view that was passed in.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoprocessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoprocessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself and not the
    // parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_photoprocessing, parent, false);
    // Attaching is done by hand after inflation; a true flag needs a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent when attachToParent is true, so a missing child makes
    // bind throw after that attachment.
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoprocessingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing id.
    // Reaching the return inside means all nineteen views were found.
    missingId: {
      id = R.id.drawing_view_container;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id would raise ClassCastException here.
      RelativeLayout drawingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawingViewContainer == null) {
        break missingId;
      }

      id = R.id.gpuimage;
      ImageView gpuimage = ViewBindings.findChildViewById(rootView, id);
      if (gpuimage == null) {
        break missingId;
      }

      id = R.id.id_hlistView;
      HListView idHlistView = ViewBindings.findChildViewById(rootView, id);
      if (idHlistView == null) {
        break missingId;
      }

      id = R.id.id_imageview_cancel;
      ImageView idImageviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewCancel == null) {
        break missingId;
      }

      id = R.id.id_imageview_commit;
      ImageView idImageviewCommit = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewCommit == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_bottom;
      FrameLayout idLinearlayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutBottom == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_bottom_tool;
      LinearLayout idLinearlayoutBottomTool = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutBottomTool == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_chajian;
      LinearLayout idLinearlayoutChajian = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutChajian == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_mosic;
      LinearLayout idLinearlayoutMosic = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutMosic == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_mosic_commit;
      LinearLayout idLinearlayoutMosicCommit = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutMosicCommit == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_tool;
      LinearLayout idLinearlayoutTool = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutTool == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_wenzi;
      LinearLayout idLinearlayoutWenzi = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutWenzi == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_xuanzhuan;
      LinearLayout idLinearlayoutXuanzhuan = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutXuanzhuan == null) {
        break missingId;
      }

      id = R.id.id_radiogroup;
      RadioGroup idRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (idRadiogroup == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      HListView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.mosaicview;
      MosaicView mosaicview = ViewBindings.findChildViewById(rootView, id);
      if (mosaicview == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If both mosaicview and radio_button_1 were absent, the
      // message would name mosaicview, because it is checked first.
      id = R.id.radio_button_1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button_2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_button_3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityPhotoprocessingBinding((LinearLayout) rootView, drawingViewContainer,
          gpuimage, idHlistView, idImageviewCancel, idImageviewCommit, idLinearlayoutBottom,
          idLinearlayoutBottomTool, idLinearlayoutChajian, idLinearlayoutMosic,
          idLinearlayoutMosicCommit, idLinearlayoutTool, idLinearlayoutWenzi, idLinearlayoutXuanzhuan,
          idRadiogroup, idRecyclerview, mosaicview, radioButton1, radioButton2, radioButton3);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing
    // gpuimage gives a message ending in the package-qualified id/gpuimage name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null and never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

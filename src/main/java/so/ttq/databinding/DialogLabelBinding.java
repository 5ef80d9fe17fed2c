/*
 * Binds the dialog_label layout: a RelativeLayout root plus fifteen required children, among them
 * three Buttons, a search EditText, three FlowLayout containers, two ImageViews, a ScrollView and
 * several LinearLayouts and RelativeLayouts. inflate builds the tree and passes its root to bind.
 * bind finds each child by id in constructor order and either returns the binding or throws a
 * NullPointerException naming the first missing id. All fields are final and set once by the
 * private constructor, so callers can use any of them without null checks after bind returns.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.FlowLayout;

public final class DialogLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edittextSearch;

  /**
   * FlowLayout is the app's own class from so.ttq.ui; the views with the ids fl_all_label,
   * fl_common and fl_search must be that class or a subclass for the assignments in bind to
   * succeed.
   */
  @NonNull
  public final FlowLayout flAllLabel;

  @NonNull
  public final FlowLayout flCommon;

  @NonNull
  public final FlowLayout flSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDel;

  /**
   * ll01 is typed RelativeLayout while ll02 is a LinearLayout; each element's type in the layout
   * must match its field, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ll01;

  @NonNull
  public final LinearLayout ll02;

  @NonNull
  public final LinearLayout llHomeSearch;

  /**
   * rl01 is typed LinearLayout, so the view with the id rl_01 must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout rl01;

  @NonNull
  public final RelativeLayout rlCommon;

  /**
   * Bound as android.widget.ScrollView, so the element with the id sc_flag must be a ScrollView or
   * a subclass.
   */
  @NonNull
  public final ScrollView scFlag;

  /**
   * Private; bind calls it only after every one of the fifteen lookups returned non-null.
   */
  private DialogLabelBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCommit, @NonNull Button btnSearch, @NonNull EditText edittextSearch,
      @NonNull FlowLayout flAllLabel, @NonNull FlowLayout flCommon, @NonNull FlowLayout flSearch,
      @NonNull ImageView ivClose, @NonNull ImageView ivDel, @NonNull RelativeLayout ll01,
      @NonNull LinearLayout ll02, @NonNull LinearLayout llHomeSearch, @NonNull LinearLayout rl01,
      @NonNull RelativeLayout rlCommon, @NonNull ScrollView scFlag) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.btnSearch = btnSearch;
    this.edittextSearch = edittextSearch;
    this.flAllLabel = flAllLabel;
    this.flCommon = flCommon;
    this.flSearch = flSearch;
    this.ivClose = ivClose;
    this.ivDel = ivDel;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.llHomeSearch = llHomeSearch;
    this.rl01 = rl01;
    this.rlCommon = rlCommon;
    this.scFlag = scFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; parent, if given, only
    // shapes the root's layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.dialog_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error names it.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, so when several views are absent, the
      // earliest here, starting with btn_cancel, is the one named.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edittext_search;
      EditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = R.id.fl_all_label;
      FlowLayout flAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (flAllLabel == null) {
        break missingId;
      }

      id = R.id.fl_common;
      FlowLayout flCommon = ViewBindings.findChildViewById(rootView, id);
      if (flCommon == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FlowLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_01;
      RelativeLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll_02;
      LinearLayout ll02 = ViewBindings.findChildViewById(rootView, id);
      if (ll02 == null) {
        break missingId;
      }

      id = R.id.ll_home_search;
      LinearLayout llHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSearch == null) {
        break missingId;
      }

      id = R.id.rl_01;
      LinearLayout rl01 = ViewBindings.findChildViewById(rootView, id);
      if (rl01 == null) {
        break missingId;
      }

      id = R.id.rl_common;
      RelativeLayout rlCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlCommon == null) {
        break missingId;
      }

      id = R.id.sc_flag;
      ScrollView scFlag = ViewBindings.findChildViewById(rootView, id);
      if (scFlag == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the cast requires the layout root to be a
      // RelativeLayout.
      return new DialogLabelBinding((RelativeLayout) rootView, btnCancel, btnCommit, btnSearch,
          edittextSearch, flAllLabel, flCommon, flSearch, ivClose, ivDel, ll01, ll02, llHomeSearch,
          rl01, rlCommon, scFlag);
    }
    // Maps the int id to its full resource name for the exception text, for example one ending in
    // id/sc_flag when only the ScrollView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_share_op_01 layout, a LinearLayout root with four LinearLayout children and
 * three TextViews held as final fields. inflate builds the tree and hands its root to bind. bind
 * looks up comm_num, the four layouts, id_include_textview_01 and tips_num in that order, and
 * constructs the binding only if all are found. A missing view stops the lookups at that point and
 * produces a NullPointerException carrying its resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * The id_include_textview_01 lookup searches only beneath this binding's root, so sharing that id
 * name with other layouts, such as the entry binding, does not mix up their views.
 */
public final class IncludeShareOp01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commNum;

  @NonNull
  public final LinearLayout idIncludeLayout01;

  @NonNull
  public final LinearLayout idIncludeLayout02;

  @NonNull
  public final LinearLayout idIncludeLayout03;

  @NonNull
  public final LinearLayout idIncludeLayout04;

  @NonNull
  public final TextView idIncludeTextview01;

  @NonNull
  public final TextView tipsNum;

  /**
   * Private; bind is the only caller and passes arguments it has already checked are non-null.
   */
  private IncludeShareOp01Binding(@NonNull LinearLayout rootView, @NonNull TextView commNum,
      @NonNull LinearLayout idIncludeLayout01, @NonNull LinearLayout idIncludeLayout02,
      @NonNull LinearLayout idIncludeLayout03, @NonNull LinearLayout idIncludeLayout04,
      @NonNull TextView idIncludeTextview01, @NonNull TextView tipsNum) {
    this.rootView = rootView;
    this.commNum = commNum;
    this.idIncludeLayout01 = idIncludeLayout01;
    this.idIncludeLayout02 = idIncludeLayout02;
    this.idIncludeLayout03 = idIncludeLayout03;
    this.idIncludeLayout04 = idIncludeLayout04;
    this.idIncludeTextview01 = idIncludeTextview01;
    this.tipsNum = tipsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShareOp01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShareOp01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view this layout's root; parent only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.include_share_op_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShareOp01Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Example: if comm_num and the first two layouts exist but id_include_layout_03 is missing,
    // the block exits there, id_include_layout_04 and the later ids are never looked up, and the
    // message names id_include_layout_03.
    missingId: {
      id = R.id.comm_num;
      TextView commNum = ViewBindings.findChildViewById(rootView, id);
      if (commNum == null) {
        break missingId;
      }

      id = R.id.id_include_layout_01;
      LinearLayout idIncludeLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeLayout01 == null) {
        break missingId;
      }

      id = R.id.id_include_layout_02;
      LinearLayout idIncludeLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeLayout02 == null) {
        break missingId;
      }

      id = R.id.id_include_layout_03;
      LinearLayout idIncludeLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeLayout03 == null) {
        break missingId;
      }

      id = R.id.id_include_layout_04;
      LinearLayout idIncludeLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeLayout04 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_01;
      TextView idIncludeTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview01 == null) {
        break missingId;
      }

      id = R.id.tips_num;
      TextView tipsNum = ViewBindings.findChildViewById(rootView, id);
      if (tipsNum == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list: four parameters share the
      // LinearLayout type and three share TextView, so a swap would still compile.
      return new IncludeShareOp01Binding((LinearLayout) rootView, commNum, idIncludeLayout01,
          idIncludeLayout02, idIncludeLayout03, idIncludeLayout04, idIncludeTextview01, tipsNum);
    }
    // getResourceName turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

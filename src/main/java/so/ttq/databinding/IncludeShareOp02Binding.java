/*
 * Holds typed references to the LinearLayout root of the include_share_op_02 layout and to seven
 * views under it: three TextViews and four nested LinearLayouts. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and builds an instance only once all seven
 * are found. The fields are final, so one binding stays tied to the views of a single inflated
 * tree; a new tree needs a new bind call.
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
 * Instances come only from bind, because the constructor is private; every field is set once there
 * and never reassigned.
 */
public final class IncludeShareOp02Binding implements ViewBinding {
  /**
   * Exposed through getRoot, which is typed as LinearLayout so callers need no cast.
   */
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

  private IncludeShareOp02Binding(@NonNull LinearLayout rootView, @NonNull TextView commNum,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds it where it belongs.
   */
  @NonNull
  public static IncludeShareOp02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShareOp02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // parent without attaching. The view is then added by hand, so bind receives the layout's own
    // root and not the parent. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.include_share_op_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShareOp02Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names comm_num
      // before any later ID.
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

      // rootView is cast only after all seven children are found. A root that is not a
      // LinearLayout throws ClassCastException here instead of reaching the missing-ID message.
      return new IncludeShareOp02Binding((LinearLayout) rootView, commNum, idIncludeLayout01,
          idIncludeLayout02, idIncludeLayout03, idIncludeLayout04, idIncludeTextview01, tipsNum);
    }
    // getResourceName turns the int ID into a readable package:id/name string; if only the last
    // lookup failed, it ends in id/tips_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_foodlib_cookbook_op layout: four LinearLayout rows plus imgOpDelAdd and
 * tvDelAdd, all exposed as final public fields. inflate builds the tree and delegates to bind,
 * which checks the six ids one after another and builds the instance only once every one resolves.
 * The constructor is private and bind passes it only non-null views, so callers may use every
 * field without null checks.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogFoodlibCookbookOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLinearLayout01;

  @NonNull
  public final LinearLayout idLinearLayout02;

  @NonNull
  public final LinearLayout idLinearLayout03;

  @NonNull
  public final LinearLayout idLinearLayout04;

  @NonNull
  public final ImageView imgOpDelAdd;

  @NonNull
  public final TextView tvDelAdd;

  /**
   * The constructor is private and does no checking; its only caller is bind, which calls it after
   * all six lookups pass.
   */
  private DialogFoodlibCookbookOpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLinearLayout01, @NonNull LinearLayout idLinearLayout02,
      @NonNull LinearLayout idLinearLayout03, @NonNull LinearLayout idLinearLayout04,
      @NonNull ImageView imgOpDelAdd, @NonNull TextView tvDelAdd) {
    this.rootView = rootView;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLinearLayout02 = idLinearLayout02;
    this.idLinearLayout03 = idLinearLayout03;
    this.idLinearLayout04 = idLinearLayout04;
    this.imgOpDelAdd = imgOpDelAdd;
    this.tvDelAdd = tvDelAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodlibCookbookOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodlibCookbookOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The later addView does the
    // attaching, so bind always receives the inflated layout's own root and not parent.
    View root = inflater.inflate(R.layout.dialog_foodlib_cookbook_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodlibCookbookOpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so a layout lacking both
      // id_linearLayout_02 and tv_delAdd reports only id_linearLayout_02.
      id = R.id.id_linearLayout_01;
      LinearLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout01 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_02;
      LinearLayout idLinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout02 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_03;
      LinearLayout idLinearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout03 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_04;
      LinearLayout idLinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout04 == null) {
        break missingId;
      }

      id = R.id.img_op_delAdd;
      ImageView imgOpDelAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgOpDelAdd == null) {
        break missingId;
      }

      id = R.id.tv_delAdd;
      TextView tvDelAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDelAdd == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookups, so a wrong root type is reported only
      // when all six children exist.
      return new DialogFoodlibCookbookOpBinding((LinearLayout) rootView, idLinearLayout01,
          idLinearLayout02, idLinearLayout03, idLinearLayout04, imgOpDelAdd, tvDelAdd);
    }
    // id still holds the value from the step that broke out, and getResourceName turns it into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the atc_alter_pwd layout: a ConstraintLayout root holding TextViews, three CustomEdit
 * views, two LinearLayouts and a TitleView. inflate builds the tree, and bind finds nine children
 * by id in a fixed order. It stops at the first one missing and throws a NullPointerException
 * carrying that view's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.v4.custom.title.TitleView;

public final class AtcAlterPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final CustomEdit editPwdNew;

  @NonNull
  public final CustomEdit editPwdNewRepeat;

  @NonNull
  public final CustomEdit editPwdOld;

  /**
   * The field name differs from its id: it is filled from R.id.layout, so look for that id, not
   * layout_2, in the layout XML.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout pwdOldLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private AtcAlterPwdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull CustomEdit editPwdNew, @NonNull CustomEdit editPwdNewRepeat,
      @NonNull CustomEdit editPwdOld, @NonNull LinearLayout layout_2,
      @NonNull LinearLayout pwdOldLayout, @NonNull TitleView titleView, @NonNull TextView tvForget,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btn = btn;
    this.editPwdNew = editPwdNew;
    this.editPwdNewRepeat = editPwdNewRepeat;
    this.editPwdOld = editPwdOld;
    this.layout_2 = layout_2;
    this.pwdOldLayout = pwdOldLayout;
    this.titleView = titleView;
    this.tvForget = tvForget;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtcAlterPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtcAlterPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching; addView attaches it only when asked, and a null
    // parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.atc_alter_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtcAlterPwdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn, edit_pwd_new, edit_pwd_new_repeat, edit_pwd_old, layout, pwd_old_layout,
    // title_view, tv_forget, tv_hint; if several are missing, the earliest in this order is
    // reported.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.edit_pwd_new;
      CustomEdit editPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (editPwdNew == null) {
        break missingId;
      }

      id = R.id.edit_pwd_new_repeat;
      CustomEdit editPwdNewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (editPwdNewRepeat == null) {
        break missingId;
      }

      id = R.id.edit_pwd_old;
      CustomEdit editPwdOld = ViewBindings.findChildViewById(rootView, id);
      if (editPwdOld == null) {
        break missingId;
      }

      // The local is named layout2 and reaches the layout_2 field through the constructor.
      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.pwd_old_layout;
      LinearLayout pwdOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdOldLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root class is only detected after all
      // nine children are found.
      return new AtcAlterPwdBinding((ConstraintLayout) rootView, btn, editPwdNew, editPwdNewRepeat,
          editPwdOld, layout2, pwdOldLayout, titleView, tvForget, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

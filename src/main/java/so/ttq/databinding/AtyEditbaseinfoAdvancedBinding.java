/*
 * Wraps the aty_editbaseinfo_advanced layout as a view binding. The static inflate methods build
 * the view tree. bind then looks up its twenty required child views by id and passes them to the
 * private constructor, which stores them in public final fields. Callers reach the top
 * LinearLayout through getRoot and each child through its field. If any required view is absent,
 * bind throws a NullPointerException naming the first missing id, so a binding object exists only
 * when all of its views were found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.ui.widget.CommonToolbar;

/**
 * A view binding for the {@link android.widget.LinearLayout} class
 */
public final class AtyEditbaseinfoAdvancedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to LinearLayout
   * before it ends up here.
   */
  private final LinearLayout rootView;

  public final EditText etContent;

  public final EditText etName;

  public final EditText etWork;

  public final ImageView ivWorkCard01;

  public final ImageView ivWorkCard02;

  public final ImageView ivWorkCard03;

  public final ImageView ivWorkCardDel01;

  public final ImageView ivWorkCardDel02;

  public final ImageView ivWorkCardDel03;

  public final LinearLayout llWorkCardAdd;

  public final LinearLayout llWorkCardList;

  public final RelativeLayout rlAge;

  public final RelativeLayout rlWorkCard01;

  public final RelativeLayout rlWorkCard02;

  public final RelativeLayout rlWorkCard03;

  /**
   * Typed as the app's CommonToolbar, so the view carrying title_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  public final CommonToolbar titleView;

  public final TextView tvAge;

  public final TextView tvNext;

  public final TextView tvSexMan;

  public final TextView tvSexWoman;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the fields are therefore never null.
   */
  private AtyEditbaseinfoAdvancedBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etName, @NonNull EditText etWork,
      @NonNull ImageView ivWorkCard01, @NonNull ImageView ivWorkCard02,
      @NonNull ImageView ivWorkCard03, @NonNull ImageView ivWorkCardDel01,
      @NonNull ImageView ivWorkCardDel02, @NonNull ImageView ivWorkCardDel03,
      @NonNull LinearLayout llWorkCardAdd, @NonNull LinearLayout llWorkCardList,
      @NonNull RelativeLayout rlAge, @NonNull RelativeLayout rlWorkCard01,
      @NonNull RelativeLayout rlWorkCard02, @NonNull RelativeLayout rlWorkCard03,
      @NonNull CommonToolbar titleView, @NonNull TextView tvAge, @NonNull TextView tvNext,
      @NonNull TextView tvSexMan, @NonNull TextView tvSexWoman) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etName = etName;
    this.etWork = etWork;
    this.ivWorkCard01 = ivWorkCard01;
    this.ivWorkCard02 = ivWorkCard02;
    this.ivWorkCard03 = ivWorkCard03;
    this.ivWorkCardDel01 = ivWorkCardDel01;
    this.ivWorkCardDel02 = ivWorkCardDel02;
    this.ivWorkCardDel03 = ivWorkCardDel03;
    this.llWorkCardAdd = llWorkCardAdd;
    this.llWorkCardList = llWorkCardList;
    this.rlAge = rlAge;
    this.rlWorkCard01 = rlWorkCard01;
    this.rlWorkCard02 = rlWorkCard02;
    this.rlWorkCard03 = rlWorkCard03;
    this.titleView = titleView;
    this.tvAge = tvAge;
    this.tvNext = tvNext;
    this.tvSexMan = tvSexMan;
    this.tvSexWoman = tvSexWoman;
  }

  /**
   * Returns the same LinearLayout that bind received; the covariant return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller is
   * responsible for attaching it somewhere.
   */
  @NonNull
  public static AtyEditbaseinfoAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyEditbaseinfoAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // which is the view bind needs; parent is still used to create matching layout params.
    View root = inflater.inflate(R.layout.aty_editbaseinfo_advanced, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyEditbaseinfoAdvancedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below and skips the constructor,
    // so reaching the return means all twenty lookups succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if et_content
      // exists but et_name does not, id still holds R.id.et_name when the break fires, and only
      // that id is reported even if later views are also absent.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_work;
      EditText etWork = ViewBindings.findChildViewById(rootView, id);
      if (etWork == null) {
        break missingId;
      }

      id = R.id.iv_work_card_01;
      ImageView ivWorkCard01 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkCard01 == null) {
        break missingId;
      }

      id = R.id.iv_work_card_02;
      ImageView ivWorkCard02 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkCard02 == null) {
        break missingId;
      }

      id = R.id.iv_work_card_03;
      ImageView ivWorkCard03 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkCard03 == null) {
        break missingId;
      }

      id = R.id.iv_work_card_del_01;
      ImageView ivWorkCardDel01 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkCardDel01 == null) {
        break missingId;
      }

      id = R.id.iv_work_card_del_02;
      ImageView ivWorkCardDel02 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkCardDel02 == null) {
        break missingId;
      }

      id = R.id.iv_work_card_del_03;
      ImageView ivWorkCardDel03 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkCardDel03 == null) {
        break missingId;
      }

      id = R.id.ll_work_card_add;
      LinearLayout llWorkCardAdd = ViewBindings.findChildViewById(rootView, id);
      if (llWorkCardAdd == null) {
        break missingId;
      }

      id = R.id.ll_work_card_list;
      LinearLayout llWorkCardList = ViewBindings.findChildViewById(rootView, id);
      if (llWorkCardList == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_work_card_01;
      RelativeLayout rlWorkCard01 = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkCard01 == null) {
        break missingId;
      }

      id = R.id.rl_work_card_02;
      RelativeLayout rlWorkCard02 = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkCard02 == null) {
        break missingId;
      }

      id = R.id.rl_work_card_03;
      RelativeLayout rlWorkCard03 = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkCard03 == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonToolbar titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_sex_man;
      TextView tvSexMan = ViewBindings.findChildViewById(rootView, id);
      if (tvSexMan == null) {
        break missingId;
      }

      id = R.id.tv_sex_woman;
      TextView tvSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvSexWoman == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new AtyEditbaseinfoAdvancedBinding((LinearLayout) rootView, etContent, etName, etWork,
          ivWorkCard01, ivWorkCard02, ivWorkCard03, ivWorkCardDel01, ivWorkCardDel02,
          ivWorkCardDel03, llWorkCardAdd, llWorkCardList, rlAge, rlWorkCard01, rlWorkCard02,
          rlWorkCard03, titleView, tvAge, tvNext, tvSexMan, tvSexWoman);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // needs the id to be known to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_creat_order layout to typed, final fields so callers can reach
 * them without repeated findViewById calls. The two inflate overloads turn the layout resource
 * into a view tree and pass its root to bind. bind looks up each required child id in a fixed
 * order. Only after every lookup succeeds does it call the private constructor, which stores the
 * views. The first id that cannot be found stops the process with a NullPointerException naming
 * that id, so no partly filled binding is ever returned.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.mall.weiget.NestRadioGroup;
import so.ttq.ui.weiget.NoScrollListView;

/**
 * Every field is final and is set once in the constructor, so a binding always refers to the same
 * view objects for its whole life. Re-inflating the layout means creating a new binding.
 */
public final class FragmentCreatOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the exact view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox idCheckbox01;

  @NonNull
  public final CheckBox idCheckbox02;

  @NonNull
  public final EditText idEdittext01;

  @NonNull
  public final EditText idEdittext02;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final LinearLayout idLinearLayout01;

  @NonNull
  public final LinearLayout idLinearLayout02;

  @NonNull
  public final LinearLayout idLinearLayout03;

  @NonNull
  public final LinearLayout idLinearLayout04;

  @NonNull
  public final LinearLayout idLinearLayout05;

  @NonNull
  public final LinearLayout idLinearLayout06;

  @NonNull
  public final LinearLayout idLinearLayout07;

  @NonNull
  public final LinearLayout idLinearLayout08;

  @NonNull
  public final LinearLayout idLinearLayout09;

  @NonNull
  public final LinearLayout idLinearLayout10;

  /**
   * Differs from idLinearLayout01 only by letter case and comes from a different resource id,
   * id_linearlayout_01 rather than id_linearLayout_01. The two fields hold different views, so
   * pick the right one when editing.
   */
  @NonNull
  public final LinearLayout idLinearlayout01;

  /**
   * A project widget type rather than a framework one. bind assigns the lookup result to this
   * type, so the layout must declare this exact class, or a subclass, under id_listview_01.
   */
  @NonNull
  public final NoScrollListView idListview01;

  /**
   * Typed as the project's NestRadioGroup, unlike idRadiogroup02, which is a framework RadioGroup.
   * Code that works with both groups cannot treat them as the same class.
   */
  @NonNull
  public final NestRadioGroup idRadiogroup01;

  @NonNull
  public final RadioGroup idRadiogroup02;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView idTextview04;

  @NonNull
  public final TextView idTextview05;

  @NonNull
  public final TextView idTextview06;

  @NonNull
  public final TextView idTextview07;

  @NonNull
  public final TextView idTextview08;

  @NonNull
  public final TextView idTextview10;

  @NonNull
  public final TextView idTextview11;

  @NonNull
  public final TextView idTextview12;

  @NonNull
  public final TextView idTextview13;

  @NonNull
  public final TextView idTextview14;

  @NonNull
  public final TextView idTextview15;

  @NonNull
  public final TextView idTextview16;

  @NonNull
  public final TextView idTextview17;

  @NonNull
  public final TextView idTextviewTotal;

  @NonNull
  public final TextView idTextviewTotalT;

  @NonNull
  public final RadioButton idradiobutton03;

  @NonNull
  public final RadioButton idradiobutton04;

  @NonNull
  public final ImageView imgBtShow;

  @NonNull
  public final RelativeLayout rlFreeShippingRoot;

  @NonNull
  public final TextView tvFreeShippingBuy;

  private FragmentCreatOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox idCheckbox01, @NonNull CheckBox idCheckbox02, @NonNull EditText idEdittext01,
      @NonNull EditText idEdittext02, @NonNull ImageView idImageview01,
      @NonNull LinearLayout idLinearLayout01, @NonNull LinearLayout idLinearLayout02,
      @NonNull LinearLayout idLinearLayout03, @NonNull LinearLayout idLinearLayout04,
      @NonNull LinearLayout idLinearLayout05, @NonNull LinearLayout idLinearLayout06,
      @NonNull LinearLayout idLinearLayout07, @NonNull LinearLayout idLinearLayout08,
      @NonNull LinearLayout idLinearLayout09, @NonNull LinearLayout idLinearLayout10,
      @NonNull LinearLayout idLinearlayout01, @NonNull NoScrollListView idListview01,
      @NonNull NestRadioGroup idRadiogroup01, @NonNull RadioGroup idRadiogroup02,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02, @NonNull TextView idTextview03,
      @NonNull TextView idTextview04, @NonNull TextView idTextview05, @NonNull TextView idTextview06,
      @NonNull TextView idTextview07, @NonNull TextView idTextview08, @NonNull TextView idTextview10,
      @NonNull TextView idTextview11, @NonNull TextView idTextview12, @NonNull TextView idTextview13,
      @NonNull TextView idTextview14, @NonNull TextView idTextview15, @NonNull TextView idTextview16,
      @NonNull TextView idTextview17, @NonNull TextView idTextviewTotal,
      @NonNull TextView idTextviewTotalT, @NonNull RadioButton idradiobutton03,
      @NonNull RadioButton idradiobutton04, @NonNull ImageView imgBtShow,
      @NonNull RelativeLayout rlFreeShippingRoot, @NonNull TextView tvFreeShippingBuy) {
    // No null checks are repeated here. The guarantee comes entirely from bind, so any new caller
    // of this constructor would have to keep that rule.
    this.rootView = rootView;
    this.idCheckbox01 = idCheckbox01;
    this.idCheckbox02 = idCheckbox02;
    this.idEdittext01 = idEdittext01;
    this.idEdittext02 = idEdittext02;
    this.idImageview01 = idImageview01;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLinearLayout02 = idLinearLayout02;
    this.idLinearLayout03 = idLinearLayout03;
    this.idLinearLayout04 = idLinearLayout04;
    this.idLinearLayout05 = idLinearLayout05;
    this.idLinearLayout06 = idLinearLayout06;
    this.idLinearLayout07 = idLinearLayout07;
    this.idLinearLayout08 = idLinearLayout08;
    this.idLinearLayout09 = idLinearLayout09;
    this.idLinearLayout10 = idLinearLayout10;
    this.idLinearlayout01 = idLinearlayout01;
    this.idListview01 = idListview01;
    this.idRadiogroup01 = idRadiogroup01;
    this.idRadiogroup02 = idRadiogroup02;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
    this.idTextview05 = idTextview05;
    this.idTextview06 = idTextview06;
    this.idTextview07 = idTextview07;
    this.idTextview08 = idTextview08;
    this.idTextview10 = idTextview10;
    this.idTextview11 = idTextview11;
    this.idTextview12 = idTextview12;
    this.idTextview13 = idTextview13;
    this.idTextview14 = idTextview14;
    this.idTextview15 = idTextview15;
    this.idTextview16 = idTextview16;
    this.idTextview17 = idTextview17;
    this.idTextviewTotal = idTextviewTotal;
    this.idTextviewTotalT = idTextviewTotalT;
    this.idradiobutton03 = idradiobutton03;
    this.idradiobutton04 = idradiobutton04;
    this.imgBtShow = imgBtShow;
    this.rlFreeShippingRoot = rlFreeShippingRoot;
    this.tvFreeShippingBuy = tvFreeShippingBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated layout root, or the view given to bind directly. It is not the parent
    // passed to inflate.
    return rootView;
  }

  @NonNull
  public static FragmentCreatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The root therefore gets no layout params from a
    // parent, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When it
   * is false, parent is only handed to LayoutInflater, which uses it to build the root's layout
   * params.
   */
  @NonNull
  public static FragmentCreatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent. bind needs that root, because it casts it to LinearLayout and searches
    // beneath it.
    View root = inflater.inflate(R.layout.fragment_creat_order, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, after inflation, so that the returned root stays the
      // layout root even when it ends up inside parent.
      parent.addView(root);
    }
    // Binding failures surface here. A missing id or a wrong root type throws before the caller
    // receives anything.
    return bind(root);
  }

  /**
   * Can also bind a view tree that was inflated elsewhere. The view must be a LinearLayout, and
   * its descendants must carry every required id with compatible view classes.
   */
  @NonNull
  public static FragmentCreatOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return statement straight to the
    // throw below. This keeps a single error path for all the checks.
    missingId: {
      // id is updated before each lookup, so when a break happens it still holds the id that
      // failed. Reordering these assignments would make the error message name the wrong view.
      id = R.id.id_checkbox_01;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when the id is
      // absent. Its generic result is cast to the declared local type, so a view of an unrelated
      // class under this id throws ClassCastException rather than breaking out.
      CheckBox idCheckbox01 = ViewBindings.findChildViewById(rootView, id);
      if (idCheckbox01 == null) {
        break missingId;
      }

      id = R.id.id_checkbox_02;
      CheckBox idCheckbox02 = ViewBindings.findChildViewById(rootView, id);
      if (idCheckbox02 == null) {
        break missingId;
      }

      id = R.id.id_edittext_01;
      EditText idEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_edittext_02;
      EditText idEdittext02 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext02 == null) {
        break missingId;
      }

      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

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

      id = R.id.id_linearLayout_05;
      LinearLayout idLinearLayout05 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout05 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_06;
      LinearLayout idLinearLayout06 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout06 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_07;
      LinearLayout idLinearLayout07 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout07 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_08;
      LinearLayout idLinearLayout08 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout08 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_09;
      LinearLayout idLinearLayout09 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout09 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_10;
      LinearLayout idLinearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout10 == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      NoScrollListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_radiogroup_01;
      // Same lookup as the others, but the target type is the project's NestRadioGroup. The
      // id_radiogroup_01 view in the layout must be that class.
      NestRadioGroup idRadiogroup01 = ViewBindings.findChildViewById(rootView, id);
      if (idRadiogroup01 == null) {
        break missingId;
      }

      id = R.id.id_radiogroup_02;
      // A framework RadioGroup is enough here. Any RadioGroup subclass placed under
      // id_radiogroup_02 is also accepted.
      RadioGroup idRadiogroup02 = ViewBindings.findChildViewById(rootView, id);
      if (idRadiogroup02 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.id_textview_04;
      TextView idTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview04 == null) {
        break missingId;
      }

      id = R.id.id_textview_05;
      TextView idTextview05 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview05 == null) {
        break missingId;
      }

      id = R.id.id_textview_06;
      TextView idTextview06 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview06 == null) {
        break missingId;
      }

      id = R.id.id_textview_07;
      TextView idTextview07 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview07 == null) {
        break missingId;
      }

      id = R.id.id_textview_08;
      TextView idTextview08 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview08 == null) {
        break missingId;
      }

      // The textview lookups run in the order of the fields, jumping from id_textview_08 to
      // id_textview_10. If one of these ids is absent, the search stops at the first one missing
      // in this order.
      id = R.id.id_textview_10;
      TextView idTextview10 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview10 == null) {
        break missingId;
      }

      id = R.id.id_textview_11;
      TextView idTextview11 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview11 == null) {
        break missingId;
      }

      id = R.id.id_textview_12;
      TextView idTextview12 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview12 == null) {
        break missingId;
      }

      id = R.id.id_textview_13;
      TextView idTextview13 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview13 == null) {
        break missingId;
      }

      id = R.id.id_textview_14;
      TextView idTextview14 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview14 == null) {
        break missingId;
      }

      id = R.id.id_textview_15;
      TextView idTextview15 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview15 == null) {
        break missingId;
      }

      id = R.id.id_textview_16;
      TextView idTextview16 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview16 == null) {
        break missingId;
      }

      id = R.id.id_textview_17;
      TextView idTextview17 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview17 == null) {
        break missingId;
      }

      id = R.id.id_textview_total;
      TextView idTextviewTotal = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTotal == null) {
        break missingId;
      }

      id = R.id.id_textview_total_t;
      TextView idTextviewTotalT = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTotalT == null) {
        break missingId;
      }

      id = R.id.idradiobutton_03;
      // These two fields are bound straight from the root by their own ids. Nothing in this code
      // ties them to either radio group; that relationship lives only in the layout.
      RadioButton idradiobutton03 = ViewBindings.findChildViewById(rootView, id);
      if (idradiobutton03 == null) {
        break missingId;
      }

      id = R.id.idradiobutton_04;
      RadioButton idradiobutton04 = ViewBindings.findChildViewById(rootView, id);
      if (idradiobutton04 == null) {
        break missingId;
      }

      id = R.id.img_bt_show;
      ImageView imgBtShow = ViewBindings.findChildViewById(rootView, id);
      if (imgBtShow == null) {
        break missingId;
      }

      id = R.id.rl_free_shipping_root;
      // This container and tvFreeShippingBuy are bound as separate fields. Hiding the container in
      // the layout does not remove the text view from the binding.
      RelativeLayout rlFreeShippingRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlFreeShippingRoot == null) {
        break missingId;
      }

      id = R.id.tv_free_shipping_buy;
      TextView tvFreeShippingBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeShippingBuy == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded. The cast of rootView to LinearLayout happens
      // last, so a root of another type fails with ClassCastException even after every child was
      // found.
      return new FragmentCreatOrderBinding((LinearLayout) rootView, idCheckbox01, idCheckbox02,
          idEdittext01, idEdittext02, idImageview01, idLinearLayout01, idLinearLayout02,
          idLinearLayout03, idLinearLayout04, idLinearLayout05, idLinearLayout06, idLinearLayout07,
          idLinearLayout08, idLinearLayout09, idLinearLayout10, idLinearlayout01, idListview01,
          idRadiogroup01, idRadiogroup02, idTextview01, idTextview02, idTextview03, idTextview04,
          idTextview05, idTextview06, idTextview07, idTextview08, idTextview10, idTextview11,
          idTextview12, idTextview13, idTextview14, idTextview15, idTextview16, idTextview17,
          idTextviewTotal, idTextviewTotalT, idradiobutton03, idradiobutton04, imgBtShow,
          rlFreeShippingRoot, tvFreeShippingBuy);
    }
    // Turns the failing numeric id into its full resource name, such as one ending in
    // id/img_bt_show when that view is absent. This makes the message readable without a lookup
    // table.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps callers from ever receiving a binding whose @NonNull fields are
    // null. The exception type is NullPointerException, not a checked exception, so callers are
    // not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the order-info layout to typed, final fields so callers can reach them
 * without their own lookups. The two inflate methods inflate R.layout.fragment_orderinfo, add it
 * to a parent if asked, and hand the root to bind. bind looks up all 30 child views by resource ID
 * in a fixed order and builds the object only when every one is found. If any is absent, it throws
 * a NullPointerException naming the first missing ID. An instance only holds references and shares
 * no state with other instances.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.NoScrollListView;

public final class FragmentOrderinfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts whatever root it gets to LinearLayout, so a root of
   * another type fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the matching R.id entry; none can be null,
   * because bind throws before the constructor runs if any lookup returns null.
   */
  @NonNull
  public final Button idButton01;

  @NonNull
  public final Button idButton02;

  @NonNull
  public final Button idButton03;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final LinearLayout idLinearLayout01;

  @NonNull
  public final LinearLayout idLinearLayout02;

  @NonNull
  public final LinearLayout idLinearLayout04;

  /**
   * The lookup result is assigned to this custom list type, so a view with this ID of a different
   * class fails with ClassCastException inside bind.
   */
  @NonNull
  public final NoScrollListView idListview01;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView idTextview05;

  @NonNull
  public final TextView idTextview06;

  @NonNull
  public final TextView idTextview07;

  @NonNull
  public final TextView idTextview08;

  @NonNull
  public final TextView idTextview09;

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
  public final TextView idTextview18;

  @NonNull
  public final TextView idTextview20;

  @NonNull
  public final TextView idTextview21;

  @NonNull
  public final TextView idTextview22;

  @NonNull
  public final TextView idTextview23;

  @NonNull
  public final TextView idTextview24;

  /**
   * Private, so bind is the only way in; it runs only after every lookup succeeded and just stores
   * the references, with no further checks.
   */
  private FragmentOrderinfoBinding(@NonNull LinearLayout rootView, @NonNull Button idButton01,
      @NonNull Button idButton02, @NonNull Button idButton03, @NonNull ImageView idImageview01,
      @NonNull LinearLayout idLinearLayout01, @NonNull LinearLayout idLinearLayout02,
      @NonNull LinearLayout idLinearLayout04, @NonNull NoScrollListView idListview01,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02, @NonNull TextView idTextview03,
      @NonNull TextView idTextview05, @NonNull TextView idTextview06, @NonNull TextView idTextview07,
      @NonNull TextView idTextview08, @NonNull TextView idTextview09, @NonNull TextView idTextview10,
      @NonNull TextView idTextview11, @NonNull TextView idTextview12, @NonNull TextView idTextview13,
      @NonNull TextView idTextview14, @NonNull TextView idTextview15, @NonNull TextView idTextview16,
      @NonNull TextView idTextview17, @NonNull TextView idTextview18, @NonNull TextView idTextview20,
      @NonNull TextView idTextview21, @NonNull TextView idTextview22, @NonNull TextView idTextview23,
      @NonNull TextView idTextview24) {
    this.rootView = rootView;
    this.idButton01 = idButton01;
    this.idButton02 = idButton02;
    this.idButton03 = idButton03;
    this.idImageview01 = idImageview01;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLinearLayout02 = idLinearLayout02;
    this.idLinearLayout04 = idLinearLayout04;
    this.idListview01 = idListview01;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview05 = idTextview05;
    this.idTextview06 = idTextview06;
    this.idTextview07 = idTextview07;
    this.idTextview08 = idTextview08;
    this.idTextview09 = idTextview09;
    this.idTextview10 = idTextview10;
    this.idTextview11 = idTextview11;
    this.idTextview12 = idTextview12;
    this.idTextview13 = idTextview13;
    this.idTextview14 = idTextview14;
    this.idTextview15 = idTextview15;
    this.idTextview16 = idTextview16;
    this.idTextview17 = idTextview17;
    this.idTextview18 = idTextview18;
    this.idTextview20 = idTextview20;
    this.idTextview21 = idTextview21;
    this.idTextview22 = idTextview22;
    this.idTextview23 = idTextview23;
    this.idTextview24 = idTextview24;
  }

  /**
   * Returns the same view that was passed to bind, which is the freshly inflated layout when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated without a parent to resolve its
   * layout parameters against.
   */
  @NonNull
  public static FragmentOrderinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentOrderinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; parent only supplies layout parameters here, and
    // the explicit addView below does the attaching, so the result is always the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_orderinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so when a view is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderinfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource ID.
    int id;
    // Labeled block: each failed lookup jumps past the return to the exception code below, while
    // the success path returns from inside the block and never reaches it.
    missingId: {
      // The lookup order decides which ID is reported when several are absent; for example, if
      // both id_button_02 and id_textview_05 are missing, the second lookup fails first and the
      // message names id_button_02.
      id = R.id.id_button_01;
      Button idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.id_button_02;
      Button idButton02 = ViewBindings.findChildViewById(rootView, id);
      if (idButton02 == null) {
        break missingId;
      }

      id = R.id.id_button_03;
      Button idButton03 = ViewBindings.findChildViewById(rootView, id);
      if (idButton03 == null) {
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

      id = R.id.id_linearLayout_04;
      LinearLayout idLinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout04 == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      NoScrollListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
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

      // The textview IDs skip 04 and 19, so no fields or lookups exist for those numbers; adding a
      // view to the layout needs a field, a constructor parameter and a lookup here in step.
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

      id = R.id.id_textview_09;
      TextView idTextview09 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview09 == null) {
        break missingId;
      }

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

      id = R.id.id_textview_18;
      TextView idTextview18 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview18 == null) {
        break missingId;
      }

      id = R.id.id_textview_20;
      TextView idTextview20 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview20 == null) {
        break missingId;
      }

      id = R.id.id_textview_21;
      TextView idTextview21 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview21 == null) {
        break missingId;
      }

      id = R.id.id_textview_22;
      TextView idTextview22 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview22 == null) {
        break missingId;
      }

      id = R.id.id_textview_23;
      TextView idTextview23 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview23 == null) {
        break missingId;
      }

      id = R.id.id_textview_24;
      TextView idTextview24 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview24 == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null views; argument order must match the
      // constructor parameters exactly, since many share the TextView type and a swap would still
      // compile.
      return new FragmentOrderinfoBinding((LinearLayout) rootView, idButton01, idButton02,
          idButton03, idImageview01, idLinearLayout01, idLinearLayout02, idLinearLayout04,
          idListview01, idTextview01, idTextview02, idTextview03, idTextview05, idTextview06,
          idTextview07, idTextview08, idTextview09, idTextview10, idTextview11, idTextview12,
          idTextview13, idTextview14, idTextview15, idTextview16, idTextview17, idTextview18,
          idTextview20, idTextview21, idTextview22, idTextview23, idTextview24);
    }
    // Turns the failed ID into its full resource name, in the package:type/entry form such as
    // so.ttq:id/id_button_02, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose, so callers see a missing view at bind time rather
    // than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

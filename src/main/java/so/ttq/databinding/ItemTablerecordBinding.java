/*
 * Wraps one inflated table-record row and exposes its 28 required children as typed final fields:
 * fifteen TextViews, twelve PointViews and one ScrollListenerHorizontalscrollView, under a
 * LinearLayout root. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which finds every child by id and
 * then calls the private constructor. Once built, the object only holds references and has no
 * other state, so callers use the fields instead of repeating lookups. A layout that lacks any of
 * the ids fails in bind with a NullPointerException naming the first missing id.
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
import so.ttq.ui.weiget.PointView;
import so.ttq.ui.weiget.ScrollListenerHorizontalscrollView;

/**
 * Implements ViewBinding so that generic code can reach the row's root through getRoot. Instances
 * come only from the static factories, because the constructor is private.
 */
public final class ItemTablerecordBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. bind casts the given view to LinearLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fifteen TextView fields map one-to-one to ids id_item_textview_01 through
   * id_item_textview_15, and bind looks them up in that numeric order.
   */
  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview02;

  @NonNull
  public final TextView idItemTextview03;

  @NonNull
  public final TextView idItemTextview04;

  @NonNull
  public final TextView idItemTextview05;

  @NonNull
  public final TextView idItemTextview06;

  @NonNull
  public final TextView idItemTextview07;

  @NonNull
  public final TextView idItemTextview08;

  @NonNull
  public final TextView idItemTextview09;

  @NonNull
  public final TextView idItemTextview10;

  @NonNull
  public final TextView idItemTextview11;

  @NonNull
  public final TextView idItemTextview12;

  @NonNull
  public final TextView idItemTextview13;

  @NonNull
  public final TextView idItemTextview14;

  @NonNull
  public final TextView idItemTextview15;

  /**
   * The PointView fields idItemView01 to idItemView12 map to ids id_item_view_01 to
   * id_item_view_12, and bind searches them only after all the text views.
   */
  @NonNull
  public final PointView idItemView01;

  @NonNull
  public final PointView idItemView02;

  @NonNull
  public final PointView idItemView03;

  @NonNull
  public final PointView idItemView04;

  @NonNull
  public final PointView idItemView05;

  @NonNull
  public final PointView idItemView06;

  @NonNull
  public final PointView idItemView07;

  @NonNull
  public final PointView idItemView08;

  @NonNull
  public final PointView idItemView09;

  @NonNull
  public final PointView idItemView10;

  @NonNull
  public final PointView idItemView11;

  @NonNull
  public final PointView idItemView12;

  /**
   * This field shares the idItemView prefix with the PointView fields but is a
   * ScrollListenerHorizontalscrollView. Its id, id_item_view_13, is the last one bind checks.
   */
  @NonNull
  public final ScrollListenerHorizontalscrollView idItemView13;

  /**
   * Only stores references. bind has already rejected null for each argument, so the NonNull
   * annotations hold for every instance built through the factories.
   */
  private ItemTablerecordBinding(@NonNull LinearLayout rootView, @NonNull TextView idItemTextview01,
      @NonNull TextView idItemTextview02, @NonNull TextView idItemTextview03,
      @NonNull TextView idItemTextview04, @NonNull TextView idItemTextview05,
      @NonNull TextView idItemTextview06, @NonNull TextView idItemTextview07,
      @NonNull TextView idItemTextview08, @NonNull TextView idItemTextview09,
      @NonNull TextView idItemTextview10, @NonNull TextView idItemTextview11,
      @NonNull TextView idItemTextview12, @NonNull TextView idItemTextview13,
      @NonNull TextView idItemTextview14, @NonNull TextView idItemTextview15,
      @NonNull PointView idItemView01, @NonNull PointView idItemView02,
      @NonNull PointView idItemView03, @NonNull PointView idItemView04,
      @NonNull PointView idItemView05, @NonNull PointView idItemView06,
      @NonNull PointView idItemView07, @NonNull PointView idItemView08,
      @NonNull PointView idItemView09, @NonNull PointView idItemView10,
      @NonNull PointView idItemView11, @NonNull PointView idItemView12,
      @NonNull ScrollListenerHorizontalscrollView idItemView13) {
    this.rootView = rootView;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
    this.idItemTextview03 = idItemTextview03;
    this.idItemTextview04 = idItemTextview04;
    this.idItemTextview05 = idItemTextview05;
    this.idItemTextview06 = idItemTextview06;
    this.idItemTextview07 = idItemTextview07;
    this.idItemTextview08 = idItemTextview08;
    this.idItemTextview09 = idItemTextview09;
    this.idItemTextview10 = idItemTextview10;
    this.idItemTextview11 = idItemTextview11;
    this.idItemTextview12 = idItemTextview12;
    this.idItemTextview13 = idItemTextview13;
    this.idItemTextview14 = idItemTextview14;
    this.idItemTextview15 = idItemTextview15;
    this.idItemView01 = idItemView01;
    this.idItemView02 = idItemView02;
    this.idItemView03 = idItemView03;
    this.idItemView04 = idItemView04;
    this.idItemView05 = idItemView05;
    this.idItemView06 = idItemView06;
    this.idItemView07 = idItemView07;
    this.idItemView08 = idItemView08;
    this.idItemView09 = idItemView09;
    this.idItemView10 = idItemView10;
    this.idItemView11 = idItemView11;
    this.idItemView12 = idItemView12;
    this.idItemView13 = idItemView13;
  }

  /**
   * Returns the same view that was handed to bind, typed as LinearLayout through the covariant
   * return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the inflater cannot build layout
   * params for the root, so whoever adds the row to a container must supply them.
   */
  @NonNull
  public static ItemTablerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout params that match it, even when
   * attachToParent is false. When attachToParent is true, parent must be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ItemTablerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row root rather than the parent,
    // which is what bind needs. Attachment, if requested, happens separately below.
    View root = inflater.inflate(R.layout.item_tablerecord, parent, false);
    // Adds the row after inflation, so it becomes the parent's last child and keeps the layout
    // params built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both inflate overloads end here, and callers may also pass a view inflated elsewhere. The
   * labeled block runs the 28 lookups in field order and breaks out at the first null, so reaching
   * the return means every child exists. For example, if only id_item_view_03 is absent, the 15
   * text-view lookups and the first two PointView lookups succeed, id is left holding
   * R.id.id_item_view_03, and the exception names that id.
   */
  @NonNull
  public static ItemTablerecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Each step sets id before searching, which lets the code after the block report exactly the
      // id that failed.
      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_02;
      TextView idItemTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview02 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_03;
      TextView idItemTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview03 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_04;
      TextView idItemTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview04 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_05;
      TextView idItemTextview05 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview05 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_06;
      TextView idItemTextview06 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview06 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_07;
      TextView idItemTextview07 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview07 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_08;
      TextView idItemTextview08 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview08 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_09;
      TextView idItemTextview09 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview09 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_10;
      TextView idItemTextview10 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview10 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_11;
      TextView idItemTextview11 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview11 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_12;
      TextView idItemTextview12 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview12 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_13;
      TextView idItemTextview13 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview13 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_14;
      TextView idItemTextview14 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview14 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_15;
      TextView idItemTextview15 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview15 == null) {
        break missingId;
      }

      id = R.id.id_item_view_01;
      PointView idItemView01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView01 == null) {
        break missingId;
      }

      id = R.id.id_item_view_02;
      PointView idItemView02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView02 == null) {
        break missingId;
      }

      id = R.id.id_item_view_03;
      PointView idItemView03 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView03 == null) {
        break missingId;
      }

      id = R.id.id_item_view_04;
      PointView idItemView04 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView04 == null) {
        break missingId;
      }

      id = R.id.id_item_view_05;
      PointView idItemView05 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView05 == null) {
        break missingId;
      }

      id = R.id.id_item_view_06;
      PointView idItemView06 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView06 == null) {
        break missingId;
      }

      id = R.id.id_item_view_07;
      PointView idItemView07 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView07 == null) {
        break missingId;
      }

      id = R.id.id_item_view_08;
      PointView idItemView08 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView08 == null) {
        break missingId;
      }

      id = R.id.id_item_view_09;
      PointView idItemView09 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView09 == null) {
        break missingId;
      }

      id = R.id.id_item_view_10;
      PointView idItemView10 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView10 == null) {
        break missingId;
      }

      id = R.id.id_item_view_11;
      PointView idItemView11 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView11 == null) {
        break missingId;
      }

      id = R.id.id_item_view_12;
      PointView idItemView12 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView12 == null) {
        break missingId;
      }

      // The target is declared as ScrollListenerHorizontalscrollView, so a view under this id of
      // an incompatible class fails with ClassCastException instead of being reported as missing.
      id = R.id.id_item_view_13;
      ScrollListenerHorizontalscrollView idItemView13 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView13 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast of rootView to LinearLayout
      // happens here, after the searches.
      return new ItemTablerecordBinding((LinearLayout) rootView, idItemTextview01, idItemTextview02,
          idItemTextview03, idItemTextview04, idItemTextview05, idItemTextview06, idItemTextview07,
          idItemTextview08, idItemTextview09, idItemTextview10, idItemTextview11, idItemTextview12,
          idItemTextview13, idItemTextview14, idItemTextview15, idItemView01, idItemView02,
          idItemView03, idItemView04, idItemView05, idItemView06, idItemView07, idItemView08,
          idItemView09, idItemView10, idItemView11, idItemView12, idItemView13);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches callers of bind and of both inflate
    // overloads directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

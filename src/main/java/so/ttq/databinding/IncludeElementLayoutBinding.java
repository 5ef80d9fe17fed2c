/*
 * Binds the views of R.layout.include_element_layout to typed final fields so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and passes its root
 * to bind. bind fetches each required child by resource ID in a fixed order and calls the private
 * constructor only when all fourteen are found; otherwise it throws, naming the first ID that is
 * missing. The root itself must be a LinearLayout, and a binding only refers to the one tree it
 * was built from.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.foodlib.widget.PieChart;

public final class IncludeElementLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind fills it by casting the view it was given,
   * so it is that same object, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart idElementPiechart;

  @NonNull
  public final LinearLayout idLyElement;

  @NonNull
  public final RecyclerView idRecyclerviewElement;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview011;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview021;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView idTextview031;

  @NonNull
  public final TextView idTextview04;

  @NonNull
  public final TextView idTextview041;

  @NonNull
  public final TextView idTextview05;

  @NonNull
  public final TextView idTextview051;

  @NonNull
  public final TextView idTextview06;

  /**
   * Private, so bind is the only way to build one, and bind has already checked every argument
   * against null; each field is assigned once and never changes.
   */
  private IncludeElementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart idElementPiechart, @NonNull LinearLayout idLyElement,
      @NonNull RecyclerView idRecyclerviewElement, @NonNull TextView idTextview01,
      @NonNull TextView idTextview011, @NonNull TextView idTextview02,
      @NonNull TextView idTextview021, @NonNull TextView idTextview03,
      @NonNull TextView idTextview031, @NonNull TextView idTextview04,
      @NonNull TextView idTextview041, @NonNull TextView idTextview05,
      @NonNull TextView idTextview051, @NonNull TextView idTextview06) {
    this.rootView = rootView;
    this.idElementPiechart = idElementPiechart;
    this.idLyElement = idLyElement;
    this.idRecyclerviewElement = idRecyclerviewElement;
    this.idTextview01 = idTextview01;
    this.idTextview011 = idTextview011;
    this.idTextview02 = idTextview02;
    this.idTextview021 = idTextview021;
    this.idTextview03 = idTextview03;
    this.idTextview031 = idTextview031;
    this.idTextview04 = idTextview04;
    this.idTextview041 = idTextview041;
    this.idTextview05 = idTextview05;
    this.idTextview051 = idTextview051;
    this.idTextview06 = idTextview06;
  }

  /**
   * Returns the narrowed LinearLayout type instead of plain View, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeElementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's layout_ attributes into
    // LayoutParams, so the view gets its container's defaults when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeElementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching stays
    // false here so the returned view is always the layout's own root, which bind needs, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.include_element_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeElementLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break from this labelled block leaves
    // id holding exactly the ID that was not found; when several are missing, the order of the
    // lookups decides which one is reported.
    missingId: {
      id = R.id.id_element_piechart;
      // findChildViewById is generic, so its result is checked against the local variable's type;
      // a view of another class under this ID fails with ClassCastException rather than returning
      // null.
      PieChart idElementPiechart = ViewBindings.findChildViewById(rootView, id);
      if (idElementPiechart == null) {
        break missingId;
      }

      id = R.id.id_ly_element;
      LinearLayout idLyElement = ViewBindings.findChildViewById(rootView, id);
      if (idLyElement == null) {
        break missingId;
      }

      id = R.id.id_recyclerview_element;
      RecyclerView idRecyclerviewElement = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerviewElement == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01_1;
      TextView idTextview011 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview011 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_02_1;
      TextView idTextview021 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview021 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.id_textview_03_1;
      TextView idTextview031 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview031 == null) {
        break missingId;
      }

      id = R.id.id_textview_04;
      TextView idTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview04 == null) {
        break missingId;
      }

      id = R.id.id_textview_04_1;
      TextView idTextview041 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview041 == null) {
        break missingId;
      }

      id = R.id.id_textview_05;
      TextView idTextview05 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview05 == null) {
        break missingId;
      }

      id = R.id.id_textview_05_1;
      TextView idTextview051 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview051 == null) {
        break missingId;
      }

      id = R.id.id_textview_06;
      TextView idTextview06 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview06 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new IncludeElementLayoutBinding((LinearLayout) rootView, idElementPiechart,
          idLyElement, idRecyclerviewElement, idTextview01, idTextview011, idTextview02,
          idTextview021, idTextview03, idTextview031, idTextview04, idTextview041, idTextview05,
          idTextview051, idTextview06);
    }
    // getResourceName turns the numeric ID into a package:type/entry string. For example, if the
    // first seven views are found but id_textview_03 is not, the message ends in
    // id/id_textview_03. The local variable can share the label's name because labels live in
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

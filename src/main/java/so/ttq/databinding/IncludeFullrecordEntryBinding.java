/*
 * Gives typed access to twelve child views of the include_fullrecord_entry layout, whose root must
 * be a RelativeLayout. Both inflate overloads build the tree from that layout and pass it to bind,
 * which can also take a tree inflated elsewhere. bind looks up each child by id in a fixed order
 * and calls the constructor only when all twelve are found, so no public field is ever null. If a
 * child is absent it throws, naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.layout.SpecialFrameLayout;
import so.ttq.ui.weiget.CircleInfoView;

public final class IncludeFullrecordEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idIncludeTextview01;

  @NonNull
  public final CircleInfoView idIncludeView01;

  @NonNull
  public final CircleInfoView idIncludeView02;

  @NonNull
  public final CircleInfoView idIncludeView03;

  @NonNull
  public final CircleInfoView idIncludeView04;

  @NonNull
  public final CircleInfoView idIncludeView05;

  @NonNull
  public final CircleInfoView idIncludeView06;

  @NonNull
  public final CircleInfoView idIncludeView07;

  @NonNull
  public final CircleInfoView idIncludeView08;

  @NonNull
  public final SpecialFrameLayout idIncludeView09;

  @NonNull
  public final CircleImageView idInculdeImageview01;

  @NonNull
  public final HorizontalScrollView idScrollview01;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has already checked for null.
   */
  private IncludeFullrecordEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idIncludeTextview01, @NonNull CircleInfoView idIncludeView01,
      @NonNull CircleInfoView idIncludeView02, @NonNull CircleInfoView idIncludeView03,
      @NonNull CircleInfoView idIncludeView04, @NonNull CircleInfoView idIncludeView05,
      @NonNull CircleInfoView idIncludeView06, @NonNull CircleInfoView idIncludeView07,
      @NonNull CircleInfoView idIncludeView08, @NonNull SpecialFrameLayout idIncludeView09,
      @NonNull CircleImageView idInculdeImageview01, @NonNull HorizontalScrollView idScrollview01) {
    this.rootView = rootView;
    this.idIncludeTextview01 = idIncludeTextview01;
    this.idIncludeView01 = idIncludeView01;
    this.idIncludeView02 = idIncludeView02;
    this.idIncludeView03 = idIncludeView03;
    this.idIncludeView04 = idIncludeView04;
    this.idIncludeView05 = idIncludeView05;
    this.idIncludeView06 = idIncludeView06;
    this.idIncludeView07 = idIncludeView07;
    this.idIncludeView08 = idIncludeView08;
    this.idIncludeView09 = idIncludeView09;
    this.idInculdeImageview01 = idInculdeImageview01;
    this.idScrollview01 = idScrollview01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFullrecordEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not built for any container and the
    // returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFullrecordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving it detached. If the inflater attached it, it would return parent
    // instead of the layout root, and bind needs the layout root; addView below attaches it only
    // on request.
    View root = inflater.inflate(R.layout.include_fullrecord_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFullrecordEntryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block ends only by return or by break. Any break falls through to the throw
    // below, with id still holding the id that was not found.
    missingId: {
      id = R.id.id_include_textview_01;
      // Lookup order decides which id is reported. If both id_include_view_02 and
      // id_include_view_05 are absent, the break at view_02 fires first and only that id is named.
      TextView idIncludeTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview01 == null) {
        break missingId;
      }

      id = R.id.id_include_view_01;
      CircleInfoView idIncludeView01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeView01 == null) {
        break missingId;
      }

      id = R.id.id_include_view_02;
      CircleInfoView idIncludeView02 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeView02 == null) {
        break missingId;
      }

      id = R.id.id_include_view_03;
      CircleInfoView idIncludeView03 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeView03 == null) {
        break missingId;
      }

      id = R.id.id_include_view_04;
      CircleInfoView idIncludeView04 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeView04 == null) {
        break missingId;
      }

      id = R.id.id_include_view_05;
      CircleInfoView idIncludeView05 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeView05 == null) {
        break missingId;
      }

      id = R.id.id_include_view_06;
      CircleInfoView idIncludeView06 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeView06 == null) {
        break missingId;
      }

      id = R.id.id_include_view_07;
      CircleInfoView idIncludeView07 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeView07 == null) {
        break missingId;
      }

      id = R.id.id_include_view_08;
      CircleInfoView idIncludeView08 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeView08 == null) {
        break missingId;
      }

      id = R.id.id_include_view_09;
      // The eight lookups before this one expect CircleInfoView, but this one expects
      // SpecialFrameLayout. A view of another class under this id fails the cast at assignment
      // with ClassCastException rather than coming back null.
      SpecialFrameLayout idIncludeView09 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeView09 == null) {
        break missingId;
      }

      id = R.id.id_inculde_imageview_01;
      CircleImageView idInculdeImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idInculdeImageview01 == null) {
        break missingId;
      }

      id = R.id.id_scrollview_01;
      HorizontalScrollView idScrollview01 = ViewBindings.findChildViewById(rootView, id);
      if (idScrollview01 == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new IncludeFullrecordEntryBinding((RelativeLayout) rootView, idIncludeTextview01,
          idIncludeView01, idIncludeView02, idIncludeView03, idIncludeView04, idIncludeView05,
          idIncludeView06, idIncludeView07, idIncludeView08, idIncludeView09, idInculdeImageview01,
          idScrollview01);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which entry was absent instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding keeps every @NonNull field filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout whose root is a LinearLayout with fifteen descendants found by
 * id. These include a GenderView from so.ttq.ui, several TextViews and ImageViews, two nested
 * LinearLayouts and a plain View. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each descendant in field order and builds the immutable holder. If any
 * lookup returns null, it stops and throws a NullPointerException naming that id. getRoot returns
 * the same LinearLayout that bind received.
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
import so.ttq.ui.GenderView;

public final class ItemLeaveWordSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImgReward;

  /**
   * Of the fifteen bound views, this is the only one of a type from the app's own ui package; a
   * layout change to another view class surfaces as a ClassCastException in bind.
   */
  @NonNull
  public final GenderView idItemGenderview01;

  @NonNull
  public final ImageView idItemImg01;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final TextView idItemTextview02;

  @NonNull
  public final TextView idItemTextview03;

  @NonNull
  public final TextView idItemTextview05;

  @NonNull
  public final TextView idItemTextview06;

  @NonNull
  public final TextView idItemTextview07;

  @NonNull
  public final TextView idMyLevel;

  @NonNull
  public final TextView idTvReward;

  /**
   * The lookup searches only below the root, so this is a nested LinearLayout distinct from the
   * view that getRoot returns.
   */
  @NonNull
  public final LinearLayout lltRoot;

  @NonNull
  public final LinearLayout lyReplyContent;

  @NonNull
  public final TextView tvDel;

  /**
   * Typed as View, so any view class with this id satisfies the lookup, and callers get only View
   * methods.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null result
   * for every parameter.
   */
  private ItemLeaveWordSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImgReward, @NonNull GenderView idItemGenderview01,
      @NonNull ImageView idItemImg01, @NonNull TextView idItemTextview01,
      @NonNull TextView idItemTextview02, @NonNull TextView idItemTextview03,
      @NonNull TextView idItemTextview05, @NonNull TextView idItemTextview06,
      @NonNull TextView idItemTextview07, @NonNull TextView idMyLevel, @NonNull TextView idTvReward,
      @NonNull LinearLayout lltRoot, @NonNull LinearLayout lyReplyContent, @NonNull TextView tvDel,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.idImgReward = idImgReward;
    this.idItemGenderview01 = idItemGenderview01;
    this.idItemImg01 = idItemImg01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
    this.idItemTextview03 = idItemTextview03;
    this.idItemTextview05 = idItemTextview05;
    this.idItemTextview06 = idItemTextview06;
    this.idItemTextview07 = idItemTextview07;
    this.idMyLevel = idMyLevel;
    this.idTvReward = idTvReward;
    this.lltRoot = lltRoot;
    this.lyReplyContent = lyReplyContent;
    this.tvDel = tvDel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveWordSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveWordSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters, while false keeps the returned view as the inflated
    // LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.item_leave_word_select, parent, false);
    if (attachToParent) {
      // addView runs only on request and needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveWordSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the view that was
    // missing. For example, if only tv_del is absent, the thirteen lookups before it succeed and
    // then the break fires with id equal to R.id.tv_del.
    missingId: {
      id = R.id.id_img_reward;
      ImageView idImgReward = ViewBindings.findChildViewById(rootView, id);
      if (idImgReward == null) {
        break missingId;
      }

      id = R.id.id_item_genderview_01;
      // The generic lookup is assigned to GenderView, which inserts a cast. A different view under
      // this id throws ClassCastException rather than reaching the break.
      GenderView idItemGenderview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemGenderview01 == null) {
        break missingId;
      }

      id = R.id.id_item_img_01;
      ImageView idItemImg01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImg01 == null) {
        break missingId;
      }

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

      id = R.id.id_my_level;
      TextView idMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (idMyLevel == null) {
        break missingId;
      }

      id = R.id.id_tv_reward;
      TextView idTvReward = ViewBindings.findChildViewById(rootView, id);
      if (idTvReward == null) {
        break missingId;
      }

      // This id is looked up like any other child, and its absence aborts the whole bind, even
      // though it only sounds like a root.
      id = R.id.llt_root;
      LinearLayout lltRoot = ViewBindings.findChildViewById(rootView, id);
      if (lltRoot == null) {
        break missingId;
      }

      id = R.id.ly_reply_content;
      LinearLayout lyReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Any View subtype passes here, so this step fails only when the id is absent altogether.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws ClassCastException if
      // the root view is not a LinearLayout.
      return new ItemLeaveWordSelectBinding((LinearLayout) rootView, idImgReward,
          idItemGenderview01, idItemImg01, idItemTextview01, idItemTextview02, idItemTextview03,
          idItemTextview05, idItemTextview06, idItemTextview07, idMyLevel, idTvReward, lltRoot,
          lyReplyContent, tvDel, viewLine);
    }
    // Reached only by a break from one of the fifteen lookups. The resource name of that id
    // becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

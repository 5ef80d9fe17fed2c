/*
 * Binds the layout activity_search_goods to typed fields. inflate builds the tree and passes its
 * root to bind. bind finds 9 required descendants by ID in a set order and hands them to the
 * private constructor, so every field of a returned binding is non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.FlowLayout;

public final class ActivitySearchGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout idFlow01;

  @NonNull
  public final FlowLayout idFlow02;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final TextView tvSearch;

  /**
   * Reachable only through bind, which has already rejected any null view, so no checks are
   * repeated here.
   */
  private ActivitySearchGoodsBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout idFlow01,
      @NonNull FlowLayout idFlow02, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull ImageView imgBack, @NonNull ImageView imgDelete,
      @NonNull ImageView imgSearch, @NonNull EditText searchContent,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.idFlow01 = idFlow01;
    this.idFlow02 = idFlow02;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgSearch = imgSearch;
    this.searchContent = searchContent;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params but without attaching, then adds the root itself so
   * bind receives the layout root rather than parent. Requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the return throws after all lookups succeed.
   */
  @NonNull
  public static ActivitySearchGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id holding the first missing view's
    // ID, and the check order decides which ID is reported.
    missingId: {
      id = R.id.id_flow_01;
      FlowLayout idFlow01 = ViewBindings.findChildViewById(rootView, id);
      if (idFlow01 == null) {
        break missingId;
      }

      id = R.id.id_flow_02;
      FlowLayout idFlow02 = ViewBindings.findChildViewById(rootView, id);
      if (idFlow02 == null) {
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

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Argument order must follow the constructor, since the two FlowLayouts and several
      // TextViews share types.
      return new ActivitySearchGoodsBinding((LinearLayout) rootView, idFlow01, idFlow02,
          idTextview01, idTextview02, imgBack, imgDelete, imgSearch, searchContent, tvSearch);
    }
    // Converts the remaining ID into its resource name for the exception message, such as one
    // ending in id/tv_search if that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

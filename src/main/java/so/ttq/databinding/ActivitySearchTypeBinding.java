/*
 * Wraps the views of the activity_search_type layout so callers reach its LinearLayout root and
 * seven child views through final fields instead of their own lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each child by ID in a fixed order, then
 * either returns a new binding or throws naming the first ID it could not find. Because the
 * private constructor is reached only from bind, every field holds a view that bind has already
 * checked is non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * 视图view的控件绑定
 */
public final class ActivitySearchTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to LinearLayout only
   * after all seven lookups succeed, so a root of another type fails at that point with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView nodataImg;

  @NonNull
  public final ListView resultList;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgDelete, @NonNull ImageView imgSearch, @NonNull ImageView nodataImg,
      @NonNull ListView resultList, @NonNull EditText searchContent, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgSearch = imgSearch;
    this.nodataImg = nodataImg;
    this.resultList = resultList;
    this.searchContent = searchContent;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when it is requested, so the inflater uses parent only for
    // layout parameters and returns the layout root rather than the parent; the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_search_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here ends in
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // Every failed lookup breaks to the throw after this block, so the return at its end is the
    // only normal exit. If img_back and tv_search are both absent, the message names img_back
    // because it is checked first.
    missingId: {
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

      id = R.id.nodata_img;
      ImageView nodataImg = ViewBindings.findChildViewById(rootView, id);
      if (nodataImg == null) {
        break missingId;
      }

      id = R.id.result_list;
      ListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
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

      return new ActivitySearchTypeBinding((LinearLayout) rootView, imgBack, imgDelete, imgSearch,
          nodataImg, resultList, searchContent, tvSearch);
    }
    // Resources.getResourceName turns the numeric ID into its package:type/entry name, so the
    // message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

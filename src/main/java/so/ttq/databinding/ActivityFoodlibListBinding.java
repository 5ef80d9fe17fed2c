/*
 * Collects the views of activity_foodlib_list into one object: a LinearLayout root plus twelve
 * required children, including a Toolbar, a ViewPager, a RecyclerView and several AppCompat image
 * and text views. Both inflate overloads create the tree and pass its root to bind, which can also
 * wrap a root inflated elsewhere. bind checks the twelve ids one after another and constructs the
 * binding only once all are found. Otherwise it throws a NullPointerException naming the first
 * absent id. Fields are final and set once in the private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import so.ttq.R;

public final class ActivityFoodlibListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  /**
   * The view found under btn_search must be an AppCompatImageView or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final ViewPager idViewpager01;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final ImageView imgOp;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final AppCompatTextView textViewSearchContext;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, and the view under the
   * toolbar id must be of this class.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind invokes this, after twelve non-null lookups.
   */
  private ActivityFoodlibListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull AppCompatImageView btnSearch,
      @NonNull LinearLayout idLinearlayout01, @NonNull RecyclerView idRecyclerview,
      @NonNull TextView idTextview01, @NonNull ViewPager idViewpager01,
      @NonNull AppCompatImageView imgDelete, @NonNull ImageView imgOp,
      @NonNull LinearLayout searchBar, @NonNull AppCompatTextView textViewSearchContext,
      @NonNull AppCompatTextView titleTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.btnSearch = btnSearch;
    this.idLinearlayout01 = idLinearlayout01;
    this.idRecyclerview = idRecyclerview;
    this.idTextview01 = idTextview01;
    this.idViewpager01 = idViewpager01;
    this.imgDelete = imgDelete;
    this.imgOp = imgOp;
    this.searchBar = searchBar;
    this.textViewSearchContext = textViewSearchContext;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodlibListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlibListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater derive layout params for that parent
    // from the root's attributes. The add happens below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_foodlib_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlibListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break is the failure path; the only normal exit is the return at its
    // end.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_viewpager_01;
      ViewPager idViewpager01 = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager01 == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_op;
      ImageView imgOp = ViewBindings.findChildViewById(rootView, id);
      if (imgOp == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The id textView_search_context is mixed-case, and R field names are case-sensitive, so
      // this must match the layout's id exactly.
      id = R.id.textView_search_context;
      AppCompatTextView textViewSearchContext = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchContext == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even after all
      // lookups succeed.
      return new ActivityFoodlibListBinding((LinearLayout) rootView, appbarlayout, btnSearch,
          idLinearlayout01, idRecyclerview, idTextview01, idViewpager01, imgDelete, imgOp, searchBar,
          textViewSearchContext, titleTv, toolbar);
    }
    // id is the first missing id in the order above. For instance, a layout lacking img_op passes
    // the first seven lookups and reports the name of img_op, leaving search_bar,
    // textView_search_context, title_tv and toolbar unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

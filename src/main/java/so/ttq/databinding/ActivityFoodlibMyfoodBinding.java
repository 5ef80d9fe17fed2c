/*
 * Binds the activity_foodlib_myfood layout to a LinearLayout root and ten required children, among
 * them two RecyclerViews and two PtrClassicFrameLayouts. inflate produces the view tree and always
 * finishes in bind, and bind alone can wrap a root inflated elsewhere. bind resolves the ids in
 * field order and returns a binding only if all ten exist. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;

public final class ActivityFoodlibMyfoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final EditText idEditSearch;

  @NonNull
  public final LinearLayout idLyFoodSearch;

  @NonNull
  public final TextView idTextviewHint;

  /**
   * rcv and rcv1 are found under different ids and a view carries only one id, so they are always
   * two separate views.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcv1;

  @NonNull
  public final PtrClassicFrameLayout testRecyclerViewFrame;

  @NonNull
  public final PtrClassicFrameLayout testRecyclerViewFrame1;

  @NonNull
  public final TextView tvCollet;

  @NonNull
  public final TextView tvCustomize;

  /**
   * Private; bind is the only caller and passes ten non-null views.
   */
  private ActivityFoodlibMyfoodBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull EditText idEditSearch,
      @NonNull LinearLayout idLyFoodSearch, @NonNull TextView idTextviewHint,
      @NonNull RecyclerView rcv, @NonNull RecyclerView rcv1,
      @NonNull PtrClassicFrameLayout testRecyclerViewFrame,
      @NonNull PtrClassicFrameLayout testRecyclerViewFrame1, @NonNull TextView tvCollet,
      @NonNull TextView tvCustomize) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.idEditSearch = idEditSearch;
    this.idLyFoodSearch = idLyFoodSearch;
    this.idTextviewHint = idTextviewHint;
    this.rcv = rcv;
    this.rcv1 = rcv1;
    this.testRecyclerViewFrame = testRecyclerViewFrame;
    this.testRecyclerViewFrame1 = testRecyclerViewFrame1;
    this.tvCollet = tvCollet;
    this.tvCustomize = tvCustomize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodlibMyfoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlibMyfoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_foodlib_myfood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlibMyfoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Failed lookups break out to the throw after this block, so no partly filled binding is ever
    // created.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.id_edit_search;
      EditText idEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (idEditSearch == null) {
        break missingId;
      }

      id = R.id.id_ly_food_search;
      LinearLayout idLyFoodSearch = ViewBindings.findChildViewById(rootView, id);
      if (idLyFoodSearch == null) {
        break missingId;
      }

      id = R.id.id_textview_hint;
      TextView idTextviewHint = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewHint == null) {
        break missingId;
      }

      id = R.id.rcv;
      // The generic lookup casts on assignment, so a view of the wrong class under rcv throws
      // ClassCastException rather than breaking to the missing-view path.
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv1;
      RecyclerView rcv1 = ViewBindings.findChildViewById(rootView, id);
      if (rcv1 == null) {
        break missingId;
      }

      id = R.id.test_recycler_view_frame;
      PtrClassicFrameLayout testRecyclerViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerViewFrame == null) {
        break missingId;
      }

      id = R.id.test_recycler_view_frame1;
      PtrClassicFrameLayout testRecyclerViewFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerViewFrame1 == null) {
        break missingId;
      }

      id = R.id.tv_collet;
      TextView tvCollet = ViewBindings.findChildViewById(rootView, id);
      if (tvCollet == null) {
        break missingId;
      }

      id = R.id.tv_customize;
      TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFoodlibMyfoodBinding((LinearLayout) rootView, appbarlayout, idEditSearch,
          idLyFoodSearch, idTextviewHint, rcv, rcv1, testRecyclerViewFrame, testRecyclerViewFrame1,
          tvCollet, tvCustomize);
    }
    // Worked case: with tv_collet absent, the eight earlier lookups pass and id is left at
    // R.id.tv_collet. The message ends with the resource name of tv_collet, and tv_customize is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

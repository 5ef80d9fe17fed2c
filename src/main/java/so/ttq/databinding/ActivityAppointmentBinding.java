/*
 * Binds the activity_appointment layout to typed, final references to nine of its views. Both
 * inflate overloads inflate the layout and pass the new root to bind. bind resolves each required
 * id under that root and calls the private constructor only when all nine are found; otherwise it
 * throws, naming the first missing id. The object holds nothing beyond the root and these
 * references.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.ui.layout.BaseSwipeRefreshLaout;

public final class ActivityAppointmentBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind and returned unchanged by getRoot; it is the whole
   * inflated tree, not one of the nine child views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final EditText idEditSearch;

  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final BaseSwipeRefreshLaout idRefreshlayout02;

  @NonNull
  public final FrameLayout rltBarContainer;

  @NonNull
  public final PtrClassicFrameLayout testRecyclerViewFrame;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCityPicker;

  /**
   * Private, so every instance comes from bind after each argument has passed its null check; the
   * body only stores references.
   */
  private ActivityAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull EditText idEditSearch,
      @NonNull RecyclerView idRecyclerview, @NonNull BaseSwipeRefreshLaout idRefreshlayout02,
      @NonNull FrameLayout rltBarContainer, @NonNull PtrClassicFrameLayout testRecyclerViewFrame,
      @NonNull AppCompatTextView titleTv, @NonNull Toolbar toolbar, @NonNull TextView tvCityPicker) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.idEditSearch = idEditSearch;
    this.idRecyclerview = idRecyclerview;
    this.idRefreshlayout02 = idRefreshlayout02;
    this.rltBarContainer = rltBarContainer;
    this.testRecyclerViewFrame = testRecyclerViewFrame;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.tvCityPicker = tvCityPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the inflater has no parent from which
   * to build the root's layout params.
   */
  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root instead of
    // parent, which is what bind needs; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_appointment, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the earliest in
    // this order is named.
    missingId: {
      id = R.id.appbarlayout;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when the id is absent.
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.id_edit_search;
      EditText idEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (idEditSearch == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.id_refreshlayout_02;
      BaseSwipeRefreshLaout idRefreshlayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idRefreshlayout02 == null) {
        break missingId;
      }

      id = R.id.rlt_bar_container;
      FrameLayout rltBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rltBarContainer == null) {
        break missingId;
      }

      id = R.id.test_recycler_view_frame;
      PtrClassicFrameLayout testRecyclerViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerViewFrame == null) {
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

      id = R.id.tv_city_picker;
      TextView tvCityPicker = ViewBindings.findChildViewById(rootView, id);
      if (tvCityPicker == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast needs the layout's root to be a
      // LinearLayout; if it is not, a ClassCastException is thrown here instead of the
      // missing-view error.
      return new ActivityAppointmentBinding((LinearLayout) rootView, appbarlayout, idEditSearch,
          idRecyclerview, idRefreshlayout02, rltBarContainer, testRecyclerViewFrame, titleTv,
          toolbar, tvCityPicker);
    }
    // For example, if only tv_city_picker is absent, the first eight checks pass, id is
    // R.id.tv_city_picker, and the message ends with its full resource name, ending in
    // id/tv_city_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

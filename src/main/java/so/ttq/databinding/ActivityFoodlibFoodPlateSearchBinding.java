/*
 * Turns the activity_foodlib_food_plate_search layout into one object whose public final fields
 * hold thirteen named child views, with the LinearLayout root kept behind getRoot. Callers either
 * inflate the layout through inflate, which always ends in bind, or pass an already inflated root
 * straight to bind. bind looks up each id in a fixed order and builds the object only when every
 * lookup succeeds. The first missing view aborts with a NullPointerException that names its
 * resource. The fields are final, so a binding's views never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class ActivityFoodlibFoodPlateSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final EditText idEditSearch;

  @NonNull
  public final FrameLayout idFlCho;

  @NonNull
  public final FrameLayout idFlowlayout;

  @NonNull
  public final NotifyCountTextView idFoodNotifyCount;

  @NonNull
  public final LinearLayout idLyFoodSearch;

  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextviewCho;

  @NonNull
  public final TextView idTextviewHint;

  @NonNull
  public final PtrClassicFrameLayout testRecyclerViewFrame;

  @NonNull
  public final TextView tvAddCustomize;

  /**
   * Only bind calls this constructor, after it has checked every view for null, so each field set
   * here is non-null as the annotations state.
   */
  private ActivityFoodlibFoodPlateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull EditText idEditSearch,
      @NonNull FrameLayout idFlCho, @NonNull FrameLayout idFlowlayout,
      @NonNull NotifyCountTextView idFoodNotifyCount, @NonNull LinearLayout idLyFoodSearch,
      @NonNull RecyclerView idRecyclerview, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull TextView idTextviewCho,
      @NonNull TextView idTextviewHint, @NonNull PtrClassicFrameLayout testRecyclerViewFrame,
      @NonNull TextView tvAddCustomize) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.idEditSearch = idEditSearch;
    this.idFlCho = idFlCho;
    this.idFlowlayout = idFlowlayout;
    this.idFoodNotifyCount = idFoodNotifyCount;
    this.idLyFoodSearch = idLyFoodSearch;
    this.idRecyclerview = idRecyclerview;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextviewCho = idTextviewCho;
    this.idTextviewHint = idTextviewHint;
    this.testRecyclerViewFrame = testRecyclerViewFrame;
    this.tvAddCustomize = tvAddCustomize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodlibFoodPlateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlibFoodPlateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for that parent type from the root's layout attributes, while the adding is left to the
    // check below. A true attachToParent needs a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_foodlib_food_plate_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout lacking any required
    // id fails here rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlibFoodPlateSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block and falls through to the throw below;
    // the block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.appbarlayout;
      // findChildViewById searches the root's descendants but not the root itself. Its generic
      // result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-view path.
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.id_edit_search;
      EditText idEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (idEditSearch == null) {
        break missingId;
      }

      id = R.id.id_fl_cho;
      FrameLayout idFlCho = ViewBindings.findChildViewById(rootView, id);
      if (idFlCho == null) {
        break missingId;
      }

      id = R.id.id_flowlayout;
      FrameLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.id_food_notify_count;
      NotifyCountTextView idFoodNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idFoodNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_ly_food_search;
      LinearLayout idLyFoodSearch = ViewBindings.findChildViewById(rootView, id);
      if (idLyFoodSearch == null) {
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

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_cho;
      TextView idTextviewCho = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewCho == null) {
        break missingId;
      }

      id = R.id.id_textview_hint;
      TextView idTextviewHint = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewHint == null) {
        break missingId;
      }

      id = R.id.test_recycler_view_frame;
      PtrClassicFrameLayout testRecyclerViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerViewFrame == null) {
        break missingId;
      }

      id = R.id.tv_add_customize;
      TextView tvAddCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomize == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; any other class throws ClassCastException
      // here even when every child was found.
      return new ActivityFoodlibFoodPlateSearchBinding((LinearLayout) rootView, appbarlayout,
          idEditSearch, idFlCho, idFlowlayout, idFoodNotifyCount, idLyFoodSearch, idRecyclerview,
          idTextview01, idTextview02, idTextviewCho, idTextviewHint, testRecyclerViewFrame,
          tvAddCustomize);
    }
    // id still holds the last id tried, which is the first missing one in lookup order. For
    // example, if only id_textview_cho is absent, the nine earlier lookups succeed, the message
    // names id_textview_cho in package:id/name form, and the two later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

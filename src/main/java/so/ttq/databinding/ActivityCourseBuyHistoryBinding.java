/*
 * Binds the activity_course_buy_history layout, a LinearLayout root with an ImageView, a
 * RecyclerView and a PtrClassicFrameLayout under it, to typed fields. Calls run from inflate to
 * bind, which returns a fully filled binding or throws for the first child id it cannot find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;

public final class ActivityCourseBuyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImgNoData;

  @NonNull
  public final RecyclerView recyclerviewCourseBuy;

  @NonNull
  public final PtrClassicFrameLayout testRecyclerViewFrame;

  private ActivityCourseBuyHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImgNoData, @NonNull RecyclerView recyclerviewCourseBuy,
      @NonNull PtrClassicFrameLayout testRecyclerViewFrame) {
    this.rootView = rootView;
    this.idImgNoData = idImgNoData;
    this.recyclerviewCourseBuy = recyclerviewCourseBuy;
    this.testRecyclerViewFrame = testRecyclerViewFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBuyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a non-null parent is required for addView. The inflater is always
   * passed false, so the returned root is the layout itself and not the parent.
   */
  @NonNull
  public static ActivityCourseBuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_buy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBuyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, so when several ids are missing only the first is reported;
    // for example, id_img_no_data is reported before recyclerview_course_buy.
    missingId: {
      id = R.id.id_img_no_data;
      ImageView idImgNoData = ViewBindings.findChildViewById(rootView, id);
      if (idImgNoData == null) {
        break missingId;
      }

      id = R.id.recyclerview_course_buy;
      RecyclerView recyclerviewCourseBuy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCourseBuy == null) {
        break missingId;
      }

      id = R.id.test_recycler_view_frame;
      PtrClassicFrameLayout testRecyclerViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerViewFrame == null) {
        break missingId;
      }

      return new ActivityCourseBuyHistoryBinding((LinearLayout) rootView, idImgNoData,
          recyclerviewCourseBuy, testRecyclerViewFrame);
    }
    // id still holds the failed id from the break, for example R.id.test_recycler_view_frame when
    // only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

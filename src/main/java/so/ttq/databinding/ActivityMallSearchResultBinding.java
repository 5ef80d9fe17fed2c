/*
 * Holds typed references to the seven views of the activity_mall_search_result layout under a
 * LinearLayout root: the app bar car frame and its count view, a search EditText, two ImageViews,
 * and a RecyclerView beside a PtrClassicFrameLayout. The inflate overloads create the tree from
 * that layout and pass it to bind. bind looks up each child in a fixed order and either returns a
 * fully filled holder or throws, so no field of a returned instance is null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class ActivityMallSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idAppbarCar;

  @NonNull
  public final NotifyCountTextView idAppbarGoodcarNotifyCount;

  @NonNull
  public final EditText idEdittext01;

  @NonNull
  public final ImageView idImageviewNodata;

  @NonNull
  public final ImageView idMallSearchBack;

  @NonNull
  public final RecyclerView recyclerViewFrame;

  @NonNull
  public final PtrClassicFrameLayout swipeRefreshLayout;

  /**
   * The constructor is private, so instances come only from bind, and bind calls it only after
   * every lookup has succeeded.
   */
  private ActivityMallSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idAppbarCar, @NonNull NotifyCountTextView idAppbarGoodcarNotifyCount,
      @NonNull EditText idEdittext01, @NonNull ImageView idImageviewNodata,
      @NonNull ImageView idMallSearchBack, @NonNull RecyclerView recyclerViewFrame,
      @NonNull PtrClassicFrameLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.idAppbarCar = idAppbarCar;
    this.idAppbarGoodcarNotifyCount = idAppbarGoodcarNotifyCount;
    this.idEdittext01 = idEdittext01;
    this.idImageviewNodata = idImageviewNodata;
    this.idMallSearchBack = idMallSearchBack;
    this.recyclerViewFrame = recyclerViewFrame;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout_ attributes are not resolved against
    // any container, and the root comes back detached. Use the three-argument form when the parent
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mall_search_result, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach, so this is the only place the root joins parent.
      // parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. For example,
    // if idAppbarCar and idAppbarGoodcarNotifyCount are found but idEdittext01 is not, id holds
    // R.id.id_edittext_01 and the four lookups after it never run.
    missingId: {
      id = R.id.id_appbar_car;
      FrameLayout idAppbarCar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarCar == null) {
        break missingId;
      }

      id = R.id.id_appbar_goodcar_notify_count;
      NotifyCountTextView idAppbarGoodcarNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarGoodcarNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_edittext_01;
      EditText idEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_imageview_nodata;
      ImageView idImageviewNodata = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewNodata == null) {
        break missingId;
      }

      id = R.id.id_mall_search_back;
      ImageView idMallSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (idMallSearchBack == null) {
        break missingId;
      }

      id = R.id.recycler_view_frame;
      RecyclerView recyclerViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFrame == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      PtrClassicFrameLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type gives a
      // ClassCastException even when all seven children exist.
      return new ActivityMallSearchResultBinding((LinearLayout) rootView, idAppbarCar,
          idAppbarGoodcarNotifyCount, idEdittext01, idImageviewNodata, idMallSearchBack,
          recyclerViewFrame, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, such as
    // so.ttq:id/id_edittext_01, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

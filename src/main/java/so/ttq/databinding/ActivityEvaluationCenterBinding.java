/*
 * Binds the activity_evaluation_center layout to typed fields under a LinearLayout root: two image
 * views, two list views, two text views and two plain views. inflate creates the view tree and
 * forwards it to bind. bind finds each of the eight children in declared order and builds the
 * binding only when all are present; otherwise it throws with the first missing id's resource
 * name. The fields are final and set once in the private constructor, so they stay tied to one
 * inflated tree.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityEvaluationCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageviewDataEmpty;

  @NonNull
  public final ImageView idImageviewDataEmpty1;

  @NonNull
  public final ListView idListview01;

  @NonNull
  public final ListView idListview02;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  /**
   * Typed as plain View, so any widget that carries id_view_01 passes the lookup.
   */
  @NonNull
  public final View idView01;

  @NonNull
  public final View idView02;

  /**
   * Only bind calls this, and only after all eight lookups have succeeded.
   */
  private ActivityEvaluationCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageviewDataEmpty, @NonNull ImageView idImageviewDataEmpty1,
      @NonNull ListView idListview01, @NonNull ListView idListview02,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02, @NonNull View idView01,
      @NonNull View idView02) {
    this.rootView = rootView;
    this.idImageviewDataEmpty = idImageviewDataEmpty;
    this.idImageviewDataEmpty1 = idImageviewDataEmpty1;
    this.idListview01 = idListview01;
    this.idListview02 = idListview02;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idView01 = idView01;
    this.idView02 = idView02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. The view is attached by the addView call
    // below when attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_evaluation_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id the exception names. If id_listview_02 and id_view_01 are
    // both absent, the message names id_listview_02.
    missingId: {
      id = R.id.id_imageview_data_empty;
      ImageView idImageviewDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewDataEmpty == null) {
        break missingId;
      }

      id = R.id.id_imageview_data_empty1;
      ImageView idImageviewDataEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewDataEmpty1 == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_listview_02;
      ListView idListview02 = ViewBindings.findChildViewById(rootView, id);
      if (idListview02 == null) {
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

      id = R.id.id_view_01;
      View idView01 = ViewBindings.findChildViewById(rootView, id);
      if (idView01 == null) {
        break missingId;
      }

      id = R.id.id_view_02;
      View idView02 = ViewBindings.findChildViewById(rootView, id);
      if (idView02 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEvaluationCenterBinding((LinearLayout) rootView, idImageviewDataEmpty,
          idImageviewDataEmpty1, idListview01, idListview02, idTextview01, idTextview02, idView01,
          idView02);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

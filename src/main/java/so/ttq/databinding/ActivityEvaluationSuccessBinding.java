/*
 * Binds the activity_evaluation_success layout, under a LinearLayout root, to an image view, a
 * LinearLayout and seven text views. inflate builds the tree and calls bind. bind checks the nine
 * children in declared order and returns a binding only if none is missing, so every field is
 * non-null once an instance exists.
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

public final class ActivityEvaluationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  /**
   * This field is declared as a LinearLayout, so the view carrying id_listview_01 in this layout
   * must be a LinearLayout or the lookup assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout idListview01;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTvLinqu;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvSummary;

  @NonNull
  public final TextView idTvTime;

  @NonNull
  public final TextView idTvUsr;

  @NonNull
  public final TextView idTvValue;

  /**
   * Private, so the only way in is through bind after its null checks have passed.
   */
  private ActivityEvaluationSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageview01, @NonNull LinearLayout idListview01,
      @NonNull TextView idTextview01, @NonNull TextView idTvLinqu, @NonNull TextView idTvName,
      @NonNull TextView idTvSummary, @NonNull TextView idTvTime, @NonNull TextView idTvUsr,
      @NonNull TextView idTvValue) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idListview01 = idListview01;
    this.idTextview01 = idTextview01;
    this.idTvLinqu = idTvLinqu;
    this.idTvName = idTvName;
    this.idTvSummary = idTvSummary;
    this.idTvTime = idTvTime;
    this.idTvUsr = idTvUsr;
    this.idTvValue = idTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView call below. A true attachToParent with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.activity_evaluation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The search stops at the first null result. If id_tv_name and id_tv_value are both absent,
    // the message names only id_tv_name because it is checked first.
    missingId: {
      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      LinearLayout idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_tv_linqu;
      TextView idTvLinqu = ViewBindings.findChildViewById(rootView, id);
      if (idTvLinqu == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_summary;
      TextView idTvSummary = ViewBindings.findChildViewById(rootView, id);
      if (idTvSummary == null) {
        break missingId;
      }

      id = R.id.id_tv_time;
      TextView idTvTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvTime == null) {
        break missingId;
      }

      id = R.id.id_tv_usr;
      TextView idTvUsr = ViewBindings.findChildViewById(rootView, id);
      if (idTvUsr == null) {
        break missingId;
      }

      id = R.id.id_tv_value;
      TextView idTvValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvValue == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a LinearLayout.
      return new ActivityEvaluationSuccessBinding((LinearLayout) rootView, idImageview01,
          idListview01, idTextview01, idTvLinqu, idTvName, idTvSummary, idTvTime, idTvUsr,
          idTvValue);
    }
    // Converts the failed id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

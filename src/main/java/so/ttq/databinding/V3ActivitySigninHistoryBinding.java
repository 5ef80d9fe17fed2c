/*
 * Binds the v3_activity_signin_history layout, which holds two RecyclerViews under a LinearLayout
 * root. Both inflate overloads route the inflated root into bind. bind looks up the first list and
 * then the second. It returns an instance only when both are found, and otherwise throws with the
 * missing id's name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ActivitySigninHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idListview01;

  @NonNull
  public final RecyclerView idListview02;

  private V3ActivitySigninHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idListview01, @NonNull RecyclerView idListview02) {
    this.rootView = rootView;
    this.idListview01 = idListview01;
    this.idListview02 = idListview02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivitySigninHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivitySigninHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. A given parent only supplies layout params, and the
    // explicit addView below attaches when asked.
    View root = inflater.inflate(R.layout.v3_activity_signin_history, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivitySigninHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the error path always reports the lookup that
    // failed.
    missingId: {
      id = R.id.id_listview_01;
      RecyclerView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_listview_02;
      RecyclerView idListview02 = ViewBindings.findChildViewById(rootView, id);
      if (idListview02 == null) {
        break missingId;
      }

      return new V3ActivitySigninHistoryBinding((LinearLayout) rootView, idListview01, idListview02);
    }
    // For example, if id_listview_01 is found but id_listview_02 is not, the message ends with the
    // resource name of R.id.id_listview_02.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

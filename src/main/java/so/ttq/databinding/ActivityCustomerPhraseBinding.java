/*
 * Binds the activity_customer_phrase layout: a LinearLayout root holding a single RecyclerView
 * with id id_recyclerview. The inflate overloads build the tree and call bind. bind finds the
 * RecyclerView by id and either returns a binding holding both views or throws a
 * NullPointerException that names the missing id.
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

public final class ActivityCustomerPhraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named from the id id_recyclerview with the underscores removed.
   */
  @NonNull
  public final RecyclerView idRecyclerview;

  private ActivityCustomerPhraseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerview) {
    this.rootView = rootView;
    this.idRecyclerview = idRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater. Inflating against the
    // parent still gives the root layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_customer_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerPhraseBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCustomerPhraseBinding((LinearLayout) rootView, idRecyclerview);
    }
    // Only reached when the RecyclerView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_customer_service layout: a LinearLayout root with seven child views, namely
 * four LinearLayouts, a RecyclerView, a TagFlowLayout and a TextView. Both inflate overloads end
 * in bind, which resolves the children one by one by resource id. The first id that is not found
 * stops the search and raises a NullPointerException carrying that id's resource name. Otherwise
 * every view reference is stored in a final field for the caller's lifetime of the binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.TagFlowLayout;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLyFeedback;

  @NonNull
  public final LinearLayout idLyMall;

  @NonNull
  public final LinearLayout idLyPhone;

  @NonNull
  public final RecyclerView idRecyclerviewHelp;

  /**
   * Typed as the app's TagFlowLayout. If the view under id_tagflow is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout idTagflow;

  @NonNull
  public final TextView idTvMore;

  @NonNull
  public final LinearLayout layoutHelp;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLyFeedback, @NonNull LinearLayout idLyMall,
      @NonNull LinearLayout idLyPhone, @NonNull RecyclerView idRecyclerviewHelp,
      @NonNull TagFlowLayout idTagflow, @NonNull TextView idTvMore,
      @NonNull LinearLayout layoutHelp) {
    this.rootView = rootView;
    this.idLyFeedback = idLyFeedback;
    this.idLyMall = idLyMall;
    this.idLyPhone = idLyPhone;
    this.idRecyclerviewHelp = idRecyclerviewHelp;
    this.idTagflow = idTagflow;
    this.idTvMore = idTvMore;
    this.layoutHelp = layoutHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. A given parent only supplies layout params, and addView
    // attaches afterwards when requested. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // Lookups follow field order and stop at the first miss. If id_ly_mall and layout_help are
    // both absent, only id_ly_mall is reported.
    missingId: {
      id = R.id.id_ly_feedback;
      LinearLayout idLyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (idLyFeedback == null) {
        break missingId;
      }

      id = R.id.id_ly_mall;
      LinearLayout idLyMall = ViewBindings.findChildViewById(rootView, id);
      if (idLyMall == null) {
        break missingId;
      }

      id = R.id.id_ly_phone;
      LinearLayout idLyPhone = ViewBindings.findChildViewById(rootView, id);
      if (idLyPhone == null) {
        break missingId;
      }

      id = R.id.id_recyclerview_help;
      RecyclerView idRecyclerviewHelp = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerviewHelp == null) {
        break missingId;
      }

      id = R.id.id_tagflow;
      TagFlowLayout idTagflow = ViewBindings.findChildViewById(rootView, id);
      if (idTagflow == null) {
        break missingId;
      }

      id = R.id.id_tv_more;
      TextView idTvMore = ViewBindings.findChildViewById(rootView, id);
      if (idTvMore == null) {
        break missingId;
      }

      id = R.id.layout_help;
      LinearLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityCustomerServiceBinding((LinearLayout) rootView, idLyFeedback, idLyMall,
          idLyPhone, idRecyclerviewHelp, idTagflow, idTvMore, layoutHelp);
    }
    // Reached only through break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

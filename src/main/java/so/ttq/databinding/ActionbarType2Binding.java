/*
 * Binds the actionbar_type2 layout, rooted in a FrameLayout, to typed references to its title,
 * toolbar, bar container, add text and NotifyCountTextView counter. Inflation always ends in bind.
 * bind checks the five ids in a fixed order: title, toolbar, container, add, count. It either
 * builds the binding or throws, naming the first missing id, so a layout lacking several views
 * reports only the earliest one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.weiget.BaseToolbar;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class ActionbarType2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idAppbarTitle;

  @NonNull
  public final BaseToolbar idToolbar;

  @NonNull
  public final RelativeLayout rltBarContainer;

  @NonNull
  public final TextView tvwAdd;

  /**
   * Declared with the NotifyCountTextView type, so the count id must point to that widget in the
   * layout or the assignment in bind fails.
   */
  @NonNull
  public final NotifyCountTextView tvwCount;

  private ActionbarType2Binding(@NonNull FrameLayout rootView, @NonNull TextView idAppbarTitle,
      @NonNull BaseToolbar idToolbar, @NonNull RelativeLayout rltBarContainer,
      @NonNull TextView tvwAdd, @NonNull NotifyCountTextView tvwCount) {
    this.rootView = rootView;
    this.idAppbarTitle = idAppbarTitle;
    this.idToolbar = idToolbar;
    this.rltBarContainer = rltBarContainer;
    this.tvwAdd = tvwAdd;
    this.tvwCount = tvwCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attach; the returned root
    // still has to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when asked. A true attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.actionbar_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarType2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_appbar_title;
      TextView idAppbarTitle = rootView.findViewById(id);
      if (idAppbarTitle == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      BaseToolbar idToolbar = rootView.findViewById(id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.rlt_bar_container;
      RelativeLayout rltBarContainer = rootView.findViewById(id);
      if (rltBarContainer == null) {
        break missingId;
      }

      id = R.id.tvw_add;
      TextView tvwAdd = rootView.findViewById(id);
      if (tvwAdd == null) {
        break missingId;
      }

      id = R.id.tvw_count;
      NotifyCountTextView tvwCount = rootView.findViewById(id);
      if (tvwCount == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast needs the inflated root to be a
      // FrameLayout, otherwise it throws ClassCastException.
      return new ActionbarType2Binding((FrameLayout) rootView, idAppbarTitle, idToolbar,
          rltBarContainer, tvwAdd, tvwCount);
    }
    // Converts the id saved by the last lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the actionbar_type3 layout, rooted in a FrameLayout, to typed references to its title,
 * toolbar, bar container and two text actions, add and drop. Both inflate overloads end in bind.
 * bind looks up the five ids in a fixed order and throws, naming the first one absent. Each
 * binding holds only the views found in the one root it was given.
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

public final class ActionbarType3Binding implements ViewBinding {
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
   * Plain TextView, looked up last; when drop is the only missing view, the exception names
   * tvw_drop.
   */
  @NonNull
  public final TextView tvwDrop;

  private ActionbarType3Binding(@NonNull FrameLayout rootView, @NonNull TextView idAppbarTitle,
      @NonNull BaseToolbar idToolbar, @NonNull RelativeLayout rltBarContainer,
      @NonNull TextView tvwAdd, @NonNull TextView tvwDrop) {
    this.rootView = rootView;
    this.idAppbarTitle = idAppbarTitle;
    this.idToolbar = idToolbar;
    this.rltBarContainer = rltBarContainer;
    this.tvwAdd = tvwAdd;
    this.tvwDrop = tvwDrop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false; the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only when requested; a true flag with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.actionbar_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarType3Binding bind(@NonNull View rootView) {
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

      id = R.id.tvw_drop;
      TextView tvwDrop = rootView.findViewById(id);
      if (tvwDrop == null) {
        break missingId;
      }

      // Built only when every lookup returned a view. The FrameLayout cast throws
      // ClassCastException if bind gets a root of another type.
      return new ActionbarType3Binding((FrameLayout) rootView, idAppbarTitle, idToolbar,
          rltBarContainer, tvwAdd, tvwDrop);
    }
    // getResourceName maps the stored id back to its name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

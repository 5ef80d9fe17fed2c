/*
 * Binds the actionbar_type1 layout, whose root is a FrameLayout, to typed references to its title
 * text, toolbar and bar container. Both inflate overloads pass through bind, which looks up each
 * required id in turn. It either builds the binding or throws, naming the first id it could not
 * find.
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

public final class ActionbarType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idAppbarTitle;

  @NonNull
  public final BaseToolbar idToolbar;

  @NonNull
  public final RelativeLayout rltBarContainer;

  private ActionbarType1Binding(@NonNull FrameLayout rootView, @NonNull TextView idAppbarTitle,
      @NonNull BaseToolbar idToolbar, @NonNull RelativeLayout rltBarContainer) {
    this.rootView = rootView;
    this.idAppbarTitle = idAppbarTitle;
    this.idToolbar = idToolbar;
    this.rltBarContainer = rltBarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards if asked. Passing attachToParent
    // as true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.actionbar_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarType1Binding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // gets another layout's root.
      return new ActionbarType1Binding((FrameLayout) rootView, idAppbarTitle, idToolbar,
          rltBarContainer);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

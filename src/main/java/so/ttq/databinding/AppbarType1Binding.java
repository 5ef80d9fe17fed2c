/*
 * Binds a layout whose root is a Toolbar containing a required title TextView. The inflate
 * overloads inflate unattached, optionally add the root to a parent, and call bind. bind looks up
 * the title and reuses the root as the toolbar field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppbarType1Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView idAppbarTitle;

  @NonNull
  public final Toolbar idToolbar;

  private AppbarType1Binding(@NonNull Toolbar rootView, @NonNull TextView idAppbarTitle,
      @NonNull Toolbar idToolbar) {
    this.rootView = rootView;
    this.idAppbarTitle = idAppbarTitle;
    this.idToolbar = idToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. Attaching happens only via addView below, so bind always receives the
    // Toolbar root.
    View root = inflater.inflate(R.layout.appbar_type1, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarType1Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // This id is bound as a TextView in this layout; the same id name is bound as a
      // RelativeLayout in AppbarMainBinding, each within its own root.
      id = R.id.id_appbar_title;
      TextView idAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTitle == null) {
        break missingId;
      }

      // Not looked up: the root is cast to Toolbar, so idToolbar and getRoot() return the same
      // view.
      Toolbar idToolbar = (Toolbar) rootView;

      // A root that is not a Toolbar throws ClassCastException at the cast above rather than the
      // missing-view error.
      return new AppbarType1Binding((Toolbar) rootView, idAppbarTitle, idToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a Toolbar containing a required AppCompatTextView. The inflate
 * overloads inflate unattached, optionally add the root to a parent, and call bind. bind looks up
 * the title view and reuses the root as the toolbar field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppToolbarStyle01Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  private AppToolbarStyle01Binding(@NonNull Toolbar rootView,
      @NonNull AppCompatTextView titleTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarStyle01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarStyle01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given. Attaching happens only through
    // addView below, keeping the returned root the Toolbar.
    View root = inflater.inflate(R.layout.app_toolbar_style_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarStyle01Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // The title view is the only lookup here, so it is the only id this method can report as
      // missing.
      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The toolbar is not searched for: it is the root cast to Toolbar, so toolbar and getRoot()
      // return the same view object.
      Toolbar toolbar = (Toolbar) rootView;

      // Both Toolbar arguments are the same cast root. A root that is not a Toolbar fails at the
      // cast above with ClassCastException.
      return new AppToolbarStyle01Binding((Toolbar) rootView, titleTv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

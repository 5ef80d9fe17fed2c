/*
 * Binds the dialog_guildhome layout: bind looks up a single Button by id and reuses the
 * LinearLayout root itself as idLinearlayout01, so the same root is reachable both through getRoot
 * and through that field. Both inflate overloads build the tree and then go through bind.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogGuildhomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idButton01;

  @NonNull
  public final LinearLayout idLinearlayout01;

  private DialogGuildhomeBinding(@NonNull LinearLayout rootView, @NonNull Button idButton01,
      @NonNull LinearLayout idLinearlayout01) {
    this.rootView = rootView;
    this.idButton01 = idButton01;
    this.idLinearlayout01 = idLinearlayout01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuildhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuildhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guildhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuildhomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_button_01;
      Button idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      // No lookup here; the field is the root itself, so it never triggers the missing-view error,
      // only a ClassCastException if the root is not a LinearLayout.
      LinearLayout idLinearlayout01 = (LinearLayout) rootView;

      return new DialogGuildhomeBinding((LinearLayout) rootView, idButton01, idLinearlayout01);
    }
    // The only break follows the id_button_01 assignment, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

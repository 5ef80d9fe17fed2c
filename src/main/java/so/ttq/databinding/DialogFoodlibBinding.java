/*
 * Binds the dialog_foodlib layout, a LinearLayout holding a RecyclerView. bind treats the root
 * itself as idLyRoot and looks up only the RecyclerView, so the same LinearLayout is reachable
 * both through getRoot and through idLyRoot.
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

public final class DialogFoodlibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLyRoot;

  @NonNull
  public final RecyclerView idRecyclerview;

  private DialogFoodlibBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idLyRoot,
      @NonNull RecyclerView idRecyclerview) {
    this.rootView = rootView;
    this.idLyRoot = idLyRoot;
    this.idRecyclerview = idRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodlibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodlibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_foodlib, parent, false);
    // When attaching, the view is added to parent before bind runs, so a missing RecyclerView
    // throws after the tree is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodlibBinding bind(@NonNull View rootView) {
    // The root carries its own id but is taken by cast rather than by lookup, because
    // findChildViewById searches only below the view it is given.
    LinearLayout idLyRoot = (LinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_recyclerview;
      // This is the only required child; if it is absent the method throws naming id_recyclerview,
      // and nothing is returned.
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      return new DialogFoodlibBinding((LinearLayout) rootView, idLyRoot, idRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_expressinfo layout to its LinearLayout root, one ListView and three
 * TextViews. inflate builds the tree and passes it to bind, which resolves id_listview_01,
 * id_textview_01, id_textview_02 and tv_error_msg in that order. Only when all four are found does
 * bind call the private constructor; the first missing one ends the search with a
 * NullPointerException naming that id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FragmentExpressinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idListview01;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView tvErrorMsg;

  /**
   * Private and reached only from bind after every lookup succeeded, so no argument is null.
   */
  private FragmentExpressinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idListview01, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.idListview01 = idListview01;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expressinfo, parent, false);
    // Attaching happens here rather than in the inflater, so root stays the layout's top view,
    // which bind then casts to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressinfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The ListView is looked up first, so when it and any TextView are both missing, the error
      // names id_listview_01.
      id = R.id.id_listview_01;
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // A top view that is not a LinearLayout makes this cast throw ClassCastException even though
      // all four views were found.
      return new FragmentExpressinfoBinding((LinearLayout) rootView, idListview01, idTextview01,
          idTextview02, tvErrorMsg);
    }
    // Example: with id_textview_02 absent and the others present, id equals R.id.id_textview_02 at
    // the break, and the message ends in id/id_textview_02.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

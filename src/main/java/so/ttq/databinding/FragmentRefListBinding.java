/*
 * Binds the fragment_ref_list layout, whose LinearLayout root must contain a ListView under
 * lvw_refs. inflate builds the tree and passes its root to bind, which looks up that single view
 * and throws a NullPointerException naming the id if it is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class FragmentRefListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvwRefs;

  private FragmentRefListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvwRefs) {
    this.rootView = rootView;
    this.lvwRefs = lvwRefs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ref_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Only one lookup, so a failure always reports lvw_refs.
      id = R.id.lvw_refs;
      ListView lvwRefs = rootView.findViewById(id);
      if (lvwRefs == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws a ClassCastException here.
      return new FragmentRefListBinding((LinearLayout) rootView, lvwRefs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

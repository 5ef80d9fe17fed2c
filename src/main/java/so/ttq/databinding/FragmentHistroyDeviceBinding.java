/*
 * Binds the fragment_histroy_device layout: a RelativeLayout root holding one ListView and two
 * TextViews. inflate builds the layout and passes it to bind. bind checks the three ids in name
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class FragmentHistroyDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvwHistory;

  @NonNull
  public final TextView tvwHistory;

  @NonNull
  public final TextView tvwNew;

  private FragmentHistroyDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvwHistory, @NonNull TextView tvwHistory, @NonNull TextView tvwNew) {
    this.rootView = rootView;
    this.lvwHistory = lvwHistory;
    this.tvwHistory = tvwHistory;
    this.tvwNew = tvwNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistroyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistroyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only lends layout params. addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_histroy_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistroyDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Order is lvw_history, tvw_history, tvw_new, so if both text views are absent the message
      // names tvw_history.
      id = R.id.lvw_history;
      ListView lvwHistory = rootView.findViewById(id);
      if (lvwHistory == null) {
        break missingId;
      }

      id = R.id.tvw_history;
      TextView tvwHistory = rootView.findViewById(id);
      if (tvwHistory == null) {
        break missingId;
      }

      id = R.id.tvw_new;
      TextView tvwNew = rootView.findViewById(id);
      if (tvwNew == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of another type throws ClassCastException even
      // when all three views were found.
      return new FragmentHistroyDeviceBinding((RelativeLayout) rootView, lvwHistory, tvwHistory,
          tvwNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

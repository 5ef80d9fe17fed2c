/*
 * Binds the fragment_search_device layout, whose root must be a RelativeLayout, to a holder for
 * its button and its NoScrollListView. bind checks btn_search first and lvw_devices second. The
 * first one missing stops binding with a NullPointerException naming it, so a binding is returned
 * only when both exist.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.weiget.NoScrollListView;

public final class FragmentSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final NoScrollListView lvwDevices;

  private FragmentSearchDeviceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearch,
      @NonNull NoScrollListView lvwDevices) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.lvwDevices = lvwDevices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // If both views are missing, only btn_search is reported, because it is checked first.
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.lvw_devices;
      // The found view must be a NoScrollListView or one of its subclasses; a plain ListView under
      // this id fails the cast at this assignment.
      NoScrollListView lvwDevices = rootView.findViewById(id);
      if (lvwDevices == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires a RelativeLayout root, so a
      // different root type throws a ClassCastException here.
      return new FragmentSearchDeviceBinding((RelativeLayout) rootView, btnSearch, lvwDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_bg_list2 layout: a ListView and two TextViews under a LinearLayout root.
 * inflate produces the tree and hands it to bind, which resolves the three ids in order and builds
 * the binding only when all are present. Otherwise it throws an exception naming the first missing
 * id.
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

public final class FragmentBgList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvwBgs;

  @NonNull
  public final TextView tvwDay;

  @NonNull
  public final TextView tvwNoData;

  /**
   * Arguments are stored in the same order as the fields. bind passes lvwBgs, tvwDay, tvwNoData in
   * that sequence, and the two TextView parameters would accept each other's view without a
   * compile error.
   */
  private FragmentBgList2Binding(@NonNull LinearLayout rootView, @NonNull ListView lvwBgs,
      @NonNull TextView tvwDay, @NonNull TextView tvwNoData) {
    this.rootView = rootView;
    this.lvwBgs = lvwBgs;
    this.tvwDay = tvwDay;
    this.tvwNoData = tvwNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBgList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. The following step adds it to the parent only on request,
    // and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_bg_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgList2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The lookup order is lvw_bgs, tvw_day, tvw_no_data. If the list exists but both TextViews are
    // absent, the break happens at tvw_day, so only that id is reported.
    missingId: {
      id = R.id.lvw_bgs;
      ListView lvwBgs = ViewBindings.findChildViewById(rootView, id);
      if (lvwBgs == null) {
        break missingId;
      }

      id = R.id.tvw_day;
      TextView tvwDay = ViewBindings.findChildViewById(rootView, id);
      if (tvwDay == null) {
        break missingId;
      }

      id = R.id.tvw_no_data;
      TextView tvwNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvwNoData == null) {
        break missingId;
      }

      return new FragmentBgList2Binding((LinearLayout) rootView, lvwBgs, tvwDay, tvwNoData);
    }
    // Converts the numeric id kept in id into its resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

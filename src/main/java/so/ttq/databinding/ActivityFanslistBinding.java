/*
 * Binds the activity_fanslist layout: a LinearLayout root with a ListView and an ImageView.
 * inflate builds the tree and hands it to bind. bind checks id_listview_01 and then nodata_img,
 * constructs the binding only when both are found, and otherwise throws with the missing id's
 * name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityFanslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idListview01;

  @NonNull
  public final ImageView nodataImg;

  /**
   * Private, so both references have already passed the null checks in bind.
   */
  private ActivityFanslistBinding(@NonNull LinearLayout rootView, @NonNull ListView idListview01,
      @NonNull ImageView nodataImg) {
    this.rootView = rootView;
    this.idListview01 = idListview01;
    this.nodataImg = nodataImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFanslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so this call only uses parent for layout parameters.
    View root = inflater.inflate(R.layout.activity_fanslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanslistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only the first missing view is reported. With both absent, the message names id_listview_01.
    missingId: {
      id = R.id.id_listview_01;
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.nodata_img;
      ImageView nodataImg = ViewBindings.findChildViewById(rootView, id);
      if (nodataImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityFanslistBinding((LinearLayout) rootView, idListview01, nodataImg);
    }
    // id here is whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

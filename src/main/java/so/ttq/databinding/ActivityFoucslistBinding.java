/*
 * Wraps the activity_foucslist layout, giving typed access to a ListView and an ImageView under a
 * LinearLayout root. The inflate overloads inflate the layout and hand the root to bind. Bind
 * either returns a binding with both views found or throws, naming the missing id.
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

/**
 * A view binding for resource layout file {@code res/layout/activity_foucslist.xml}.
 */
public final class ActivityFoucslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idListview01;

  @NonNull
  public final ImageView nodataImg;

  /**
   * Only bind calls this, after confirming that both views exist.
   */
  private ActivityFoucslistBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idListview01, @NonNull ImageView nodataImg) {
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
  public static ActivityFoucslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoucslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true the root is added to parent afterwards, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_foucslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoucslistBinding bind(@NonNull View rootView) {
    int id;
    // If the list view is missing, the image is never looked up and the error names
    // id_listview_01.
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

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityFoucslistBinding((LinearLayout) rootView, idListview01, nodataImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

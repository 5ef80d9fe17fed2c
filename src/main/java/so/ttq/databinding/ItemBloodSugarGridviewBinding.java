/*
 * Binds the item_blood_sugar_gridview layout, a FrameLayout root with one required CircleInfoView,
 * to a typed field. inflate builds the tree and optionally attaches it, then bind finds the view
 * by id. bind either builds the binding or throws a NullPointerException carrying the resource
 * name of share_bg.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CircleInfoView;

public final class ItemBloodSugarGridviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleInfoView shareBg;

  private ItemBloodSugarGridviewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleInfoView shareBg) {
    this.rootView = rootView;
    this.shareBg = shareBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodSugarGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodSugarGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blood_sugar_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodSugarGridviewBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // With a single lookup, a break here can only mean share_bg is absent, so the error always
    // names that id.
    missingId: {
      id = R.id.share_bg;
      CircleInfoView shareBg = ViewBindings.findChildViewById(rootView, id);
      if (shareBg == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // FrameLayout.
      return new ItemBloodSugarGridviewBinding((FrameLayout) rootView, shareBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

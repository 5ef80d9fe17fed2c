/*
 * Wraps the v3_fragment_edittool_extend layout, a FrameLayout root holding one RecyclerView found
 * by the app_recyclerview id. inflate builds the tree and delegates to bind, which returns the
 * binding or throws NullPointerException when that list is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3FragmentEdittoolExtendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView appRecyclerview;

  private V3FragmentEdittoolExtendBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView appRecyclerview) {
    this.rootView = rootView;
    this.appRecyclerview = appRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentEdittoolExtendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentEdittoolExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching happens through addView, so
    // attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.v3_fragment_edittool_extend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentEdittoolExtendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_recyclerview;
      // findChildViewById takes its type from this assignment, so a view of another class under
      // this id throws ClassCastException.
      RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerview == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Another root type throws ClassCastException after the list
      // lookup succeeded.
      return new V3FragmentEdittoolExtendBinding((FrameLayout) rootView, appRecyclerview);
    }
    // With a single lookup, id can only be app_recyclerview when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

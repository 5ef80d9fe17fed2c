/*
 * Binds the activity_cgm_bind_list layout, whose LinearLayout root must contain a RecyclerView
 * with ID cgmList and a CommonToolbar with ID toolbar. inflate creates the view tree and passes
 * its root to bind. bind looks up both views and either builds the binding or throws, naming the
 * missing ID.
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
import so.ttqv2.ui.widget.CommonToolbar;

public final class ActivityCgmBindListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cgmList;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityCgmBindListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cgmList, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.cgmList = cgmList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCgmBindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCgmBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, and parent only provides
    // LayoutParams. addView attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cgm_bind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCgmBindListBinding bind(@NonNull View rootView) {
    int id;
    // cgmList is checked before toolbar, so if both are absent the exception names cgmList.
    missingId: {
      id = R.id.cgmList;
      RecyclerView cgmList = ViewBindings.findChildViewById(rootView, id);
      if (cgmList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCgmBindListBinding((LinearLayout) rootView, cgmList, toolbar);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

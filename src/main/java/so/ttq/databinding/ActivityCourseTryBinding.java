/*
 * Binds the two id-bearing views of the activity_course_try layout, a RecyclerView and a TextView,
 * to public fields. inflate builds the tree and calls bind, which looks up both ids and returns an
 * instance when both exist. Otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityCourseTryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewCourseFree;

  @NonNull
  public final TextView tvFreeCont;

  private ActivityCourseTryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewCourseFree, @NonNull TextView tvFreeCont) {
    this.rootView = rootView;
    this.recyclerviewCourseFree = recyclerviewCourseFree;
    this.tvFreeCont = tvFreeCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseTryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root. Attaching, when asked, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_try, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // recyclerview_course_free is checked first, so if both views were missing the message names
      // it and tv_free_cont is never looked up.
      id = R.id.recyclerview_course_free;
      RecyclerView recyclerviewCourseFree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCourseFree == null) {
        break missingId;
      }

      id = R.id.tv_free_cont;
      TextView tvFreeCont = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCont == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityCourseTryBinding((LinearLayout) rootView, recyclerviewCourseFree,
          tvFreeCont);
    }
    // The id left by the break becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_course_all layout, whose root is a LinearLayout, to a RecyclerView and three
 * TextViews. inflate inflates the layout unattached, optionally adds it to parent, and calls bind.
 * bind finds the four children in a fixed order and throws a NullPointerException naming the first
 * missing id, so a returned binding always has all four fields set.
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

public final class ItemCourseAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RecyclerView, so the view under id_recyclerview must be a RecyclerView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerview, @NonNull TextView tvLine, @NonNull TextView tvSeeAll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idRecyclerview = idRecyclerview;
    this.tvLine = tvLine;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this returns the root itself; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_course_all, parent, false);
    // Passing true with a null parent fails here, since parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAllBinding bind(@NonNull View rootView) {
    // On a miss, id still holds the id of the view that was not found.
    int id;
    // Order here decides which id is reported: id_recyclerview is checked first and tv_title last.
    missingId: {
      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the four children were already found by this point.
      return new ItemCourseAllBinding((LinearLayout) rootView, idRecyclerview, tvLine, tvSeeAll,
          tvTitle);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_course_leave_word layout to four typed views under a LinearLayout root: an
 * EditText, a RecyclerView and two TextViews. inflate creates the tree and passes its root to
 * bind. bind looks up each view by ID and returns a binding only if all four are present;
 * otherwise it throws a NullPointerException naming the first missing ID. The fields are final and
 * non-null, and this class attaches no listeners or adapters.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityCourseLeaveWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound without any text watcher or input limit; the caller adds these if needed.
   */
  @NonNull
  public final EditText etLeaveWord;

  @NonNull
  public final RecyclerView recyclerviewLeaveWord;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvLeaveWord;

  /**
   * Called only from bind, once all four lookups succeed.
   */
  private ActivityCourseLeaveWordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLeaveWord, @NonNull RecyclerView recyclerviewLeaveWord,
      @NonNull TextView tvContentCount, @NonNull TextView tvLeaveWord) {
    this.rootView = rootView;
    this.etLeaveWord = etLeaveWord;
    this.recyclerviewLeaveWord = recyclerviewLeaveWord;
    this.tvContentCount = tvContentCount;
    this.tvLeaveWord = tvLeaveWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseLeaveWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseLeaveWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand if asked, so bind always receives the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_course_leave_word, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseLeaveWordBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out of this block with id still set to it. If tv_content_count
    // is absent, that ID is reported and tv_leave_word is never searched.
    missingId: {
      id = R.id.et_leave_word;
      EditText etLeaveWord = ViewBindings.findChildViewById(rootView, id);
      if (etLeaveWord == null) {
        break missingId;
      }

      id = R.id.recyclerview_leave_word;
      RecyclerView recyclerviewLeaveWord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLeaveWord == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_leave_word;
      TextView tvLeaveWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveWord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCourseLeaveWordBinding((LinearLayout) rootView, etLeaveWord,
          recyclerviewLeaveWord, tvContentCount, tvLeaveWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

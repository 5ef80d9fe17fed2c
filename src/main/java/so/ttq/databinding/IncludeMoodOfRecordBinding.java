/*
 * Binds the include_mood_of_record layout, whose LinearLayout root holds one required
 * RecordMoodView. inflate builds the tree from that layout and passes it to bind. bind also
 * accepts a tree inflated by other means, as long as the RecordMoodView id is present below the
 * root.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.RecordMoodView;

public final class IncludeMoodOfRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecordMoodView idIncludeRecordmoodview01;

  private IncludeMoodOfRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecordMoodView idIncludeRecordmoodview01) {
    this.rootView = rootView;
    this.idIncludeRecordmoodview01 = idIncludeRecordmoodview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMoodOfRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree comes back detached and the root's layout params are not built for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMoodOfRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_mood_of_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMoodOfRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // With a single lookup, a break always leaves id equal to id_include_recordmoodview_01, so
      // that is the only name the exception can carry.
      id = R.id.id_include_recordmoodview_01;
      RecordMoodView idIncludeRecordmoodview01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeRecordmoodview01 == null) {
        break missingId;
      }

      return new IncludeMoodOfRecordBinding((LinearLayout) rootView, idIncludeRecordmoodview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

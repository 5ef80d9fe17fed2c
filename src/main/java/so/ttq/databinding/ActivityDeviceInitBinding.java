/*
 * Binds the activity_device_init layout, a LinearLayout root holding four required children, two
 * of them the app's own TimeCountDownView and CustomProgressBar classes. inflate builds the tree
 * and hands its root to bind. bind finds each child by id, checks it is present, and passes them
 * all to the private constructor, so a returned instance never holds a null view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.weiget.CustomProgressBar;
import so.ttq.ui.weiget.TimeCountDownView;

public final class ActivityDeviceInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lltUp;

  @NonNull
  public final TextView textView6;

  /**
   * The findViewById result is assigned to TimeCountDownView, so a view with this id but another
   * class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TimeCountDownView timeLeft;

  @NonNull
  public final CustomProgressBar timeProgress;

  private ActivityDeviceInitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lltUp,
      @NonNull TextView textView6, @NonNull TimeCountDownView timeLeft,
      @NonNull CustomProgressBar timeProgress) {
    this.rootView = rootView;
    this.lltUp = lltUp;
    this.textView6 = textView6;
    this.timeLeft = timeLeft;
    this.timeProgress = timeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; attaching, when
    // asked for, is done by addView just after.
    View root = inflater.inflate(R.layout.activity_device_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The four lookups run in declaration order, and the first null leaves the block with id still
    // naming that view. For example, a missing time_left is reported even if time_progress is
    // missing too.
    missingId: {
      id = R.id.llt_up;
      LinearLayout lltUp = rootView.findViewById(id);
      if (lltUp == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.time_left;
      TimeCountDownView timeLeft = rootView.findViewById(id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.time_progress;
      CustomProgressBar timeProgress = rootView.findViewById(id);
      if (timeProgress == null) {
        break missingId;
      }

      return new ActivityDeviceInitBinding((LinearLayout) rootView, lltUp, textView6, timeLeft,
          timeProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

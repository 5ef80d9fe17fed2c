/*
 * Gives typed access to the activity_test layout: a LinearLayout root and two Buttons, change_dev
 * and change_env. The inflate methods build the hierarchy and call bind. bind looks up both
 * buttons in that order and fails with a NullPointerException naming the first one absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeDev;

  @NonNull
  public final Button changeEnv;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button changeDev,
      @NonNull Button changeEnv) {
    this.rootView = rootView;
    this.changeDev = changeDev;
    this.changeEnv = changeEnv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it a parent, so the caller must add getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      // A null parent here throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // If both buttons are missing, only change_dev is reported, since the check for change_env
    // never runs.
    missingId: {
      id = R.id.change_dev;
      Button changeDev = ViewBindings.findChildViewById(rootView, id);
      if (changeDev == null) {
        break missingId;
      }

      id = R.id.change_env;
      Button changeEnv = ViewBindings.findChildViewById(rootView, id);
      if (changeEnv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityTestBinding((LinearLayout) rootView, changeDev, changeEnv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_topic_detail layout: a LinearLayout root holding one FrameLayout, flt_frg.
 * bind finds it and stores both views. The two inflate methods inflate the layout and then call
 * bind, so no instance exists without that frame.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fltFrg;

  private ActivityTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fltFrg) {
    this.rootView = rootView;
    this.fltFrg = fltFrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root the layout itself; attaching happens below, and
    // only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // With one lookup, a failure here always names flt_frg.
    missingId: {
      id = R.id.flt_frg;
      FrameLayout fltFrg = ViewBindings.findChildViewById(rootView, id);
      if (fltFrg == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast.
      return new ActivityTopicDetailBinding((LinearLayout) rootView, fltFrg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

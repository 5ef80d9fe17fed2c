/*
 * Binds the activity_express layout: a LinearLayout root holding one required FrameLayout with id
 * id_mallexpress_frame. inflate creates the tree and passes it to bind. bind either returns the
 * binding or throws an exception that names the absent frame, so idMallexpressFrame is never null
 * on an existing instance.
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

public final class ActivityExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idMallexpressFrame;

  private ActivityExpressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idMallexpressFrame) {
    this.rootView = rootView;
    this.idMallexpressFrame = idMallexpressFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here. The view is attached by the addView call
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, any failure reports id_mallexpress_frame.
    missingId: {
      id = R.id.id_mallexpress_frame;
      FrameLayout idMallexpressFrame = ViewBindings.findChildViewById(rootView, id);
      if (idMallexpressFrame == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new ActivityExpressBinding((LinearLayout) rootView, idMallexpressFrame);
    }
    // Reached only through the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_diary_content layout: a RelativeLayout root holding a FrameLayout with id
 * id_diary_content_frame. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the frame, then returns a binding holding both views or throws a NullPointerException
 * naming the missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityDiaryContentBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout idDiaryContentFrame;

  private ActivityDiaryContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout idDiaryContentFrame) {
    this.rootView = rootView;
    this.idDiaryContentFrame = idDiaryContentFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. parent only supplies layout params, and addView attaches when
    // requested. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_diary_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryContentBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.id_diary_content_frame;
      FrameLayout idDiaryContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (idDiaryContentFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityDiaryContentBinding((RelativeLayout) rootView, idDiaryContentFrame);
    }
    // Only reached when the frame lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the aty_filereader layout to typed fields. inflate builds the views, then bind locates the
 * image, ViewAnimator, button and back text view by id and hands them to the private constructor.
 * Callers get the LinearLayout root from getRoot and use the fields directly. Binding fails with a
 * NullPointerException naming the first id not found, so no instance exists with a null field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the {@link android.widget.LinearLayout} class
 */
public final class AtyFilereaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView appFilereaderFileImage;

  /**
   * Declared as ViewAnimator, so any subclass placed under app_filereader_group in the layout also
   * satisfies the lookup in bind.
   */
  public final ViewAnimator appFilereaderGroup;

  public final Button appFilereaderOpenBtn;

  public final TextView tvBack;

  private AtyFilereaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appFilereaderFileImage, @NonNull ViewAnimator appFilereaderGroup,
      @NonNull Button appFilereaderOpenBtn, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.appFilereaderFileImage = appFilereaderFileImage;
    this.appFilereaderGroup = appFilereaderGroup;
    this.appFilereaderOpenBtn = appFilereaderOpenBtn;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyFilereaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyFilereaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while still returning the layout's own root.
    View root = inflater.inflate(R.layout.aty_filereader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyFilereaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.app_filereader_file_image;
      ImageView appFilereaderFileImage = ViewBindings.findChildViewById(rootView, id);
      // If app_filereader_file_image is missing, the block is left with id set to that resource
      // and the other three views are never looked up.
      if (appFilereaderFileImage == null) {
        break missingId;
      }

      id = R.id.app_filereader_group;
      ViewAnimator appFilereaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (appFilereaderGroup == null) {
        break missingId;
      }

      id = R.id.app_filereader_open_btn;
      Button appFilereaderOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (appFilereaderOpenBtn == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Constructed only after all four lookups return non-null; the cast throws
      // ClassCastException if the given root is not a LinearLayout.
      return new AtyFilereaderBinding((LinearLayout) rootView, appFilereaderFileImage,
          appFilereaderGroup, appFilereaderOpenBtn, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

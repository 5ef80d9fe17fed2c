/*
 * Binds a tag layout whose LinearLayout root holds a single ImageView. The inflate overloads
 * create the view and pass it to bind. bind looks up the image by id and either wraps both views
 * or throws naming the missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

@SuppressWarnings("ALL")
public final class ViewTag2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTag;

  private ViewTag2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgTag) {
    this.rootView = rootView;
    this.imgTag = imgTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTag2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTag2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Only one lookup runs here, so when the block is left early the reported id is always
    // R.id.img_tag.
    missingId: {
      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      // Cast throws ClassCastException when the root is not a LinearLayout.
      return new ViewTag2Binding((LinearLayout) rootView, imgTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

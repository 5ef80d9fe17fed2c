/*
 * Binds the include_share_ad layout, a LinearLayout root holding a Banner from the
 * com.youth.banner library and an inner LinearLayout, lltTopics. The tree is built, then bind
 * resolves id_banner before llt_topics and throws, naming the first missing id. This class
 * configures neither view; it only hands them out.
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

import com.youth.banner.Banner;

import so.ttq.R;

public final class IncludeShareAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed with the library's Banner class, so the layout's id_banner view must be
   * that class or a subclass for the cast at assignment to pass.
   */
  @NonNull
  public final Banner idBanner;

  @NonNull
  public final LinearLayout lltTopics;

  private IncludeShareAdBinding(@NonNull LinearLayout rootView, @NonNull Banner idBanner,
      @NonNull LinearLayout lltTopics) {
    this.rootView = rootView;
    this.idBanner = idBanner;
    this.lltTopics = lltTopics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShareAdBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the three-argument overload with a null parent and false, the only combination
    // that never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShareAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_share_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShareAdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_banner;
      Banner idBanner = ViewBindings.findChildViewById(rootView, id);
      if (idBanner == null) {
        break missingId;
      }

      id = R.id.llt_topics;
      LinearLayout lltTopics = ViewBindings.findChildViewById(rootView, id);
      if (lltTopics == null) {
        break missingId;
      }

      return new IncludeShareAdBinding((LinearLayout) rootView, idBanner, lltTopics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

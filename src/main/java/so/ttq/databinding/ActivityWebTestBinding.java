/*
 * Binds the activity_web_test layout, a LinearLayout root containing a FrameLayout, a TextView and
 * a WebView, to typed fields. inflate passes the inflated root to bind. bind looks up id_group_02,
 * tv_comment and web_view in that order and throws, naming the first one missing. rltRoot is not
 * searched for by id: it is the root view itself, so rltRoot and getRoot() return the same object.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityWebTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idGroup02;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rltRoot;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final WebView webView;

  private ActivityWebTestBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idGroup02,
      @NonNull LinearLayout rltRoot, @NonNull TextView tvComment, @NonNull WebView webView) {
    this.rootView = rootView;
    this.idGroup02 = idGroup02;
    this.rltRoot = rltRoot;
    this.tvComment = tvComment;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_group_02;
      FrameLayout idGroup02 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup02 == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes rltRoot. The cast runs before tv_comment and
      // web_view are checked, so a root that is not a LinearLayout throws ClassCastException even
      // when those views are missing.
      LinearLayout rltRoot = (LinearLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebTestBinding((LinearLayout) rootView, idGroup02, rltRoot, tvComment,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

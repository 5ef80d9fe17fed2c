/*
 * Binds the activity_article_category layout, whose LinearLayout root holds one required
 * FrameLayout, fragment_article_content. inflate builds the tree and delegates to bind, which
 * finds that child or throws. The returned object exposes the child as a public field and the root
 * through getRoot.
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

public final class ActivityArticleCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentArticleContent;

  private ActivityArticleCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentArticleContent) {
    this.rootView = rootView;
    this.fragmentArticleContent = fragmentArticleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards means bind always receives
    // the layout's own root, not the parent. A null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_article_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, fragment_article_content is the only id that can reach the error path.
    // getResourceName turns it into its readable resource name for the message.
    missingId: {
      id = R.id.fragment_article_content;
      FrameLayout fragmentArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentArticleContent == null) {
        break missingId;
      }

      return new ActivityArticleCategoryBinding((LinearLayout) rootView, fragmentArticleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

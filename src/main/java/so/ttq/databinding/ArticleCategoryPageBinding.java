/*
 * Binds the article category page layout, a LinearLayout root whose one required child is the
 * RecyclerView at rcv_articles. The inflate overloads build the view tree and pass its root to
 * bind, which throws a NullPointerException naming rcv_articles if that list is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the layout file 'article_category_page.xml'
 */
public final class ArticleCategoryPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvArticles;

  private ArticleCategoryPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvArticles) {
    this.rootView = rootView;
    this.rcvArticles = rcvArticles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCategoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCategoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; addView attaches it when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.article_category_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCategoryPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_articles;
      RecyclerView rcvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rcvArticles == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the list is found, so a wrong root class shows
      // up as ClassCastException rather than the missing-view error.
      return new ArticleCategoryPageBinding((LinearLayout) rootView, rcvArticles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

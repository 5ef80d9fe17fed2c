/*
 * Binds the food_explain layout, whose root is a RelativeLayout, to four views: a commit button,
 * two text views and an inner RelativeLayout. inflate reads the layout and passes its root to
 * bind. bind checks btn_commit, content, rl_01 and tv_title in that order and throws a
 * NullPointerException naming the first one not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FoodExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout rl01;

  @NonNull
  public final TextView tvTitle;

  private FoodExplainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull TextView content, @NonNull RelativeLayout rl01, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.content = content;
    this.rl01 = rl01;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; with attachToParent true it is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.food_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodExplainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A break from any lookup skips the return and reaches the throw. If btn_commit and content
    // are found but rl_01 is not, the message names rl_01, the id held when the break ran, and
    // tv_title is never looked up.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rl_01;
      RelativeLayout rl01 = ViewBindings.findChildViewById(rootView, id);
      if (rl01 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and kept apart from rl01, which is a separate
      // RelativeLayout found by id under it; a root of another type fails with ClassCastException.
      return new FoodExplainBinding((RelativeLayout) rootView, btnCommit, content, rl01, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

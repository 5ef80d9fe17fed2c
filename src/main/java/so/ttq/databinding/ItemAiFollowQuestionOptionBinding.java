/*
 * Binds the item_ai_follow_question_option layout: a ConstraintLayout root holding two ImageViews,
 * ic_arrow and ic_star, and one TextView, option_content. The inflate overloads create the tree
 * and pass its root to bind. bind checks all three children in that order and builds the binding
 * only when every one is present. Otherwise it throws a NullPointerException with the resource
 * name of the first missing view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemAiFollowQuestionOptionBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final TextView optionContent;

  /**
   * Private, so a binding exists only after bind has found all three children.
   */
  private ItemAiFollowQuestionOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icArrow, @NonNull ImageView icStar, @NonNull TextView optionContent) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.icStar = icStar;
    this.optionContent = optionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiFollowQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiFollowQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and then calling addView gives bind the item root whether or not
    // it is attached. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_follow_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiFollowQuestionOptionBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // ic_arrow is checked before ic_star and option_content, so it is the ID reported when
      // several are absent.
      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_star;
      ImageView icStar = ViewBindings.findChildViewById(rootView, id);
      if (icStar == null) {
        break missingId;
      }

      id = R.id.option_content;
      TextView optionContent = ViewBindings.findChildViewById(rootView, id);
      if (optionContent == null) {
        break missingId;
      }

      // The root cast runs after all lookups; a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new ItemAiFollowQuestionOptionBinding((ConstraintLayout) rootView, icArrow, icStar,
          optionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the v3_fragment_feedback layout, a LinearLayout root with an EditText and a Button looked
 * up by the v3_feedback_edit and v3_feedback_submit ids. inflate creates the view tree and calls
 * bind. bind checks both children in that order and builds the binding only when both are present;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText v3FeedbackEdit;

  @NonNull
  public final Button v3FeedbackSubmit;

  private V3FragmentFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText v3FeedbackEdit, @NonNull Button v3FeedbackSubmit) {
    this.rootView = rootView;
    this.v3FeedbackEdit = v3FeedbackEdit;
    this.v3FeedbackSubmit = v3FeedbackSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v3_fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.v3_feedback_edit;
      EditText v3FeedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (v3FeedbackEdit == null) {
        break missingId;
      }

      // This line is reached only after the edit box was found. If both views are missing, only
      // v3_feedback_edit is reported.
      id = R.id.v3_feedback_submit;
      Button v3FeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (v3FeedbackSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new V3FragmentFeedbackBinding((LinearLayout) rootView, v3FeedbackEdit,
          v3FeedbackSubmit);
    }
    // For example, a missing submit button reports Missing required view with ID:
    // ...:id/v3_feedback_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the dialog_alert_noun_help layout to a holder with a ConstraintLayout root and three
 * AppCompat children. The inflate overloads create the tree and pass its root to bind. bind looks
 * up content_tv, finish_btn and title_tv in that order. A binding is built only when all three are
 * found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogAlertNounHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatButton finishBtn;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private DialogAlertNounHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentTv, @NonNull AppCompatButton finishBtn,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.finishBtn = finishBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertNounHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so layout parameters from the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertNounHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false so that inflate returns the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_alert_noun_help, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertNounHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The order of checks decides which ID is reported. If both content_tv and title_tv are
    // absent, the message names content_tv, because its check comes first.
    missingId: {
      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      // The found view is cast to AppCompatButton by type inference, so a view with this ID of
      // another class throws ClassCastException.
      AppCompatButton finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogAlertNounHelpBinding((ConstraintLayout) rootView, contentTv, finishBtn,
          titleTv);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

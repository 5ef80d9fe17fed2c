/*
 * Binds the dialog_web_hint layout: a LinearLayout root with two text views, idWebHintTextview and
 * idWebHintCommit. Either inflate overload ends in bind. bind requires id_web_hint_commit before
 * id_web_hint_textview and returns the binding or throws a NullPointerException naming the missing
 * id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogWebHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idWebHintCommit;

  @NonNull
  public final TextView idWebHintTextview;

  private DialogWebHintBinding(@NonNull LinearLayout rootView, @NonNull TextView idWebHintCommit,
      @NonNull TextView idWebHintTextview) {
    this.rootView = rootView;
    this.idWebHintCommit = idWebHintCommit;
    this.idWebHintTextview = idWebHintTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so a non-null parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_web_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebHintBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break leaves it at the first missing view; with both
    // absent, id_web_hint_commit is the one reported.
    missingId: {
      id = R.id.id_web_hint_commit;
      TextView idWebHintCommit = ViewBindings.findChildViewById(rootView, id);
      if (idWebHintCommit == null) {
        break missingId;
      }

      id = R.id.id_web_hint_textview;
      TextView idWebHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (idWebHintTextview == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new DialogWebHintBinding((LinearLayout) rootView, idWebHintCommit, idWebHintTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

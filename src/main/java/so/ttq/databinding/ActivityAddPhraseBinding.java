/*
 * Binds the activity_add_phrase layout, exposing its LinearLayout root, a Button and an EditText
 * as final fields. inflate creates the layout and calls bind, which checks both ids in order and
 * throws, naming the first missing one, if either is absent.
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

/**
 * {@link ViewBinding} for {@link R.layout#activity_add_phrase}
 */
public final class ActivityAddPhraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idButtonSave;

  @NonNull
  public final EditText idEditContent;

  /**
   * Private; bind calls it only after both views were found.
   */
  private ActivityAddPhraseBinding(@NonNull LinearLayout rootView, @NonNull Button idButtonSave,
      @NonNull EditText idEditContent) {
    this.rootView = rootView;
    this.idButtonSave = idButtonSave;
    this.idEditContent = idEditContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; if attachToParent is true, the next step adds the root to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_add_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPhraseBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leads to the exception, with id holding
    // the id that failed.
    missingId: {
      id = R.id.id_button_save;
      Button idButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (idButtonSave == null) {
        break missingId;
      }

      id = R.id.id_edit_content;
      EditText idEditContent = ViewBindings.findChildViewById(rootView, id);
      if (idEditContent == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type fails here.
      return new ActivityAddPhraseBinding((LinearLayout) rootView, idButtonSave, idEditContent);
    }
    // For example, if id_button_save is present but id_edit_content is missing, the exception
    // names id_edit_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

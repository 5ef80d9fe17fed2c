/*
 * Binds the item_select_identity layout, a FrameLayout root holding one EditText and one TextView,
 * into final fields. inflate builds the view and hands it to bind, which finds both children by id
 * or throws NullPointerException naming the first one absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemSelectIdentityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText evSelectContent;

  @NonNull
  public final TextView tvSelectContent;

  private ItemSelectIdentityBinding(@NonNull FrameLayout rootView,
      @NonNull EditText evSelectContent, @NonNull TextView tvSelectContent) {
    this.rootView = rootView;
    this.evSelectContent = evSelectContent;
    this.tvSelectContent = tvSelectContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds by hand only when asked, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_select_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectIdentityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out and reports its id.
    int id;
    // ev_select_content is checked first. If both ids are absent, the message names it and
    // tv_select_content is never searched.
    missingId: {
      id = R.id.ev_select_content;
      EditText evSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (evSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_select_content;
      TextView tvSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContent == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type, but only after
      // both lookups succeed.
      return new ItemSelectIdentityBinding((FrameLayout) rootView, evSelectContent,
          tvSelectContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

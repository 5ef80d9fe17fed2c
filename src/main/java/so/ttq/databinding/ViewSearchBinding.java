/*
 * Binds the view_search layout, a HorizontalScrollView root holding a content container, an edit
 * text and a tags container. inflate builds the tree and calls bind. bind looks up three children
 * and takes scv from the root itself, so getRoot and scv refer to the same scroll view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText et;

  /**
   * Not looked up by ID: bind assigns the cast root here.
   */
  @NonNull
  public final HorizontalScrollView scv;

  @NonNull
  public final LinearLayout tags;

  private ViewSearchBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout content,
      @NonNull EditText et, @NonNull HorizontalScrollView scv, @NonNull LinearLayout tags) {
    this.rootView = rootView;
    this.content = content;
    this.et = et;
    this.scv = scv;
    this.tags = tags;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters and adds the root to it only when asked. A null
    // parent with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The order is content, et, then tags. The root cast sits between et and tags, so which error
    // appears depends on how far the lookups get.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      // If content and et exist but the root is not a HorizontalScrollView, this throws
      // ClassCastException before tags is checked. If content or et is missing, the
      // NullPointerException path is taken instead.
      HorizontalScrollView scv = (HorizontalScrollView) rootView;

      id = R.id.tags;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      return new ViewSearchBinding((HorizontalScrollView) rootView, content, et, scv, tags);
    }
    // Reached only through a break, for example with id set to R.id.tags when that container is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

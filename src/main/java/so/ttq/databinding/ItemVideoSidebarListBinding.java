/*
 * Binds the item_video_sidebar_list layout: a text view and a MediaPlayAnimView looked up by ID,
 * plus the LinearLayout root exposed a second time as rootLayout. The inflate overloads create the
 * tree and pass it to bind. bind checks content, then icPlayAnim, and throws a
 * NullPointerException naming the first missing one. Because rootLayout needs no lookup, those two
 * are the only IDs that can fail.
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
import so.ttqv2.widget.MediaPlayAnimView;

public final class ItemVideoSidebarListBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final MediaPlayAnimView icPlayAnim;

  /**
   * Refers to the same object as the root, so getRoot() and rootLayout are interchangeable.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemVideoSidebarListBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull MediaPlayAnimView icPlayAnim, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.content = content;
    this.icPlayAnim = icPlayAnim;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSidebarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSidebarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned itself, not the parent. It is added to parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_sidebar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSidebarListBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress so a break hands the failing ID to the throw below.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icPlayAnim;
      MediaPlayAnimView icPlayAnim = ViewBindings.findChildViewById(rootView, id);
      if (icPlayAnim == null) {
        break missingId;
      }

      // No lookup is made; the root's own ID stands for rootLayout, so this cast cannot take the
      // missing-ID path but throws ClassCastException for a non-LinearLayout root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemVideoSidebarListBinding((LinearLayout) rootView, content, icPlayAnim,
          rootLayout);
    }
    // Reached only when content or icPlayAnim is missing; the resource name identifies which one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_aaps_community_topic layout, whose FrameLayout root holds one AppCompatImageView
 * found by ID. inflate builds the tree and passes it to bind. bind finds the image view and then
 * stores the same root object twice: privately for getRoot and publicly as the field rootView.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemAapsCommunityTopicBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same FrameLayout as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Public alias of the root, set from the same view as rootView_, so rootView == getRoot() holds
   * for every instance.
   */
  @NonNull
  public final FrameLayout rootView;

  private ItemAapsCommunityTopicBinding(@NonNull FrameLayout rootView_,
      @NonNull AppCompatImageView imageView, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.imageView = imageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemAapsCommunityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAapsCommunityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aaps_community_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAapsCommunityTopicBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root needs no lookup, so it cannot take the missing-view branch; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout rootView_ = (FrameLayout) rootView;

      // The first and third constructor arguments are the same view, so rootView_ and rootView
      // share one object.
      return new ItemAapsCommunityTopicBinding((FrameLayout) rootView, imageView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

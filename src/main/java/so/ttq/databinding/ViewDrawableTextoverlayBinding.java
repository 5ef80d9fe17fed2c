/*
 * Wraps the view_drawable_textoverlay layout, whose root is the project's TextStickerView and has
 * no children to look up. bind rejects a null root, casts it, and stores it both as the binding
 * root and as drawableTextoverlay, so the two references are the same object.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.tv3.photoedit.customview.TextStickerView;

public final class ViewDrawableTextoverlayBinding implements ViewBinding {
  @NonNull
  private final TextStickerView rootView;

  /**
   * The root itself, not a child; getRoot returns this same object.
   */
  @NonNull
  public final TextStickerView drawableTextoverlay;

  private ViewDrawableTextoverlayBinding(@NonNull TextStickerView rootView,
      @NonNull TextStickerView drawableTextoverlay) {
    this.rootView = rootView;
    this.drawableTextoverlay = drawableTextoverlay;
  }

  @Override
  @NonNull
  public TextStickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawableTextoverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawableTextoverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_drawable_textoverlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawableTextoverlayBinding bind(@NonNull View rootView) {
    // A null cast would not throw, so this check stops a null root from ending up in a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextStickerView or a subclass of it.
    TextStickerView drawableTextoverlay = (TextStickerView) rootView;

    return new ViewDrawableTextoverlayBinding((TextStickerView) rootView, drawableTextoverlay);
  }
}

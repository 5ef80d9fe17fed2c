/*
 * Wraps an inflated bottom-dialog view tree so callers reach its content frame, close icon, cancel
 * text and divider as typed fields instead of repeated findViewById calls. Both inflate overloads
 * build the tree from the layout and pass it to bind. bind looks up each required child by id and
 * creates the instance; a root built elsewhere can go straight to bind. The fields are final and
 * set once in the private constructor, so a binding always reflects the tree it was made from.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * {@link ViewBinding} for {@link R.layout#dialog_base_bottom}
 */
public final class DialogBaseBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewLine;

  private DialogBaseBottomBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params for the root, and the returned
    // view stays the inflated root rather than the parent; attaching is then done by hand below. A
    // true flag with a null parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_base_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBottomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. When a lookup fails, the break leaves it
    // naming the first missing view, which the exception message then reports. If all four views
    // are found, the return leaves the method before the throw.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogBaseBottomBinding((LinearLayout) rootView, flContent, ivClose, tvCancel,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

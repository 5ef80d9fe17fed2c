/*
 * Binds the popupwindow_reply layout, whose root must be a LinearLayout, to nine typed child
 * views: three FrameLayouts and six ImageViews, three of whose IDs end in close. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child by ID in field
 * order and builds the binding only when all nine are found. Because the public fields are final,
 * a binding always points at the views it was built from.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PopupwindowReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idFrame01;

  @NonNull
  public final FrameLayout idFrame02;

  @NonNull
  public final FrameLayout idFrame03;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final ImageView idImageview01Close;

  @NonNull
  public final ImageView idImageview02;

  @NonNull
  public final ImageView idImageview02Close;

  @NonNull
  public final ImageView idImageview03;

  @NonNull
  public final ImageView idImageview03Close;

  private PopupwindowReplyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idFrame01,
      @NonNull FrameLayout idFrame02, @NonNull FrameLayout idFrame03,
      @NonNull ImageView idImageview01, @NonNull ImageView idImageview01Close,
      @NonNull ImageView idImageview02, @NonNull ImageView idImageview02Close,
      @NonNull ImageView idImageview03, @NonNull ImageView idImageview03Close) {
    this.rootView = rootView;
    this.idFrame01 = idFrame01;
    this.idFrame02 = idFrame02;
    this.idFrame03 = idFrame03;
    this.idImageview01 = idImageview01;
    this.idImageview01Close = idImageview01Close;
    this.idImageview02 = idImageview02;
    this.idImageview02Close = idImageview02Close;
    this.idImageview03 = idImageview03;
    this.idImageview03Close = idImageview03Close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while setting attach to false lets the root take its layout parameters from
    // parent without being added; addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowReplyBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID of
    // the lookup that failed, and the code after the block turns that ID into a readable name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so only the first missing view is
      // reported. For example, if id_imageview_02 is absent, the three frames and both 01 images
      // are found, the break fires there, and the two 03 lookups never run.
      id = R.id.id_frame_01;
      FrameLayout idFrame01 = ViewBindings.findChildViewById(rootView, id);
      if (idFrame01 == null) {
        break missingId;
      }

      id = R.id.id_frame_02;
      FrameLayout idFrame02 = ViewBindings.findChildViewById(rootView, id);
      if (idFrame02 == null) {
        break missingId;
      }

      id = R.id.id_frame_03;
      FrameLayout idFrame03 = ViewBindings.findChildViewById(rootView, id);
      if (idFrame03 == null) {
        break missingId;
      }

      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_imageview_01_close;
      ImageView idImageview01Close = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01Close == null) {
        break missingId;
      }

      id = R.id.id_imageview_02;
      ImageView idImageview02 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview02 == null) {
        break missingId;
      }

      id = R.id.id_imageview_02_close;
      ImageView idImageview02Close = ViewBindings.findChildViewById(rootView, id);
      if (idImageview02Close == null) {
        break missingId;
      }

      id = R.id.id_imageview_03;
      ImageView idImageview03 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview03 == null) {
        break missingId;
      }

      id = R.id.id_imageview_03_close;
      ImageView idImageview03Close = ViewBindings.findChildViewById(rootView, id);
      if (idImageview03Close == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the inflated layout's root is not a LinearLayout.
      return new PopupwindowReplyBinding((LinearLayout) rootView, idFrame01, idFrame02, idFrame03,
          idImageview01, idImageview01Close, idImageview02, idImageview02Close, idImageview03,
          idImageview03Close);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the
    // NullPointerException message names the missing view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popupwindows_sharewebimg_layout layout, which has a RelativeLayout root, to four
 * children: an ImageView, a LinearLayout, a RelativeLayout and a GridView. Inflation through
 * either inflate overload ends in bind. bind resolves the children by ID in field order, then
 * either returns the filled binding or throws, naming the first ID it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PopupwindowsSharewebimgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idImgview;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final RelativeLayout shareCancel;

  @NonNull
  public final GridView shareGridView;

  private PopupwindowsSharewebimgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idImgview, @NonNull LinearLayout layoutShare,
      @NonNull RelativeLayout shareCancel, @NonNull GridView shareGridView) {
    this.rootView = rootView;
    this.idImgview = idImgview;
    this.layoutShare = layoutShare;
    this.shareCancel = shareCancel;
    this.shareGridView = shareGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowsSharewebimgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowsSharewebimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach false lets the root take layout parameters from parent; it
    // is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindows_sharewebimg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowsSharewebimgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. If, say, share_cancel is missing, idImgview and
      // layoutShare are found first, the break leaves id set to share_cancel, and share_gridView
      // is never looked up.
      id = R.id.id_imgview;
      ImageView idImgview = ViewBindings.findChildViewById(rootView, id);
      if (idImgview == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.share_cancel;
      RelativeLayout shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_gridView;
      GridView shareGridView = ViewBindings.findChildViewById(rootView, id);
      if (shareGridView == null) {
        break missingId;
      }

      return new PopupwindowsSharewebimgLayoutBinding((RelativeLayout) rootView, idImgview,
          layoutShare, shareCancel, shareGridView);
    }
    // The numeric id still holds the failed lookup; getResourceName renders it as
    // package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

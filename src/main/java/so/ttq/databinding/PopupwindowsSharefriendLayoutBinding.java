/*
 * Binds the popupwindows_sharefriend_layout layout, whose root must be a RelativeLayout, to eight
 * typed children: two LinearLayouts, a nested RelativeLayout, a GridView and four TextViews.
 * inflate creates the view tree and delegates to bind. bind looks up each child by ID and stops at
 * the first one it cannot find, then throws with that ID's name. Otherwise it returns a binding
 * whose final fields keep those exact views for the caller to use.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PopupwindowsSharefriendLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final RelativeLayout layoutTips;

  @NonNull
  public final GridView shareGridView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvShareCancel;

  @NonNull
  public final TextView tvShareDel;

  private PopupwindowsSharefriendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutCode, @NonNull LinearLayout layoutShare,
      @NonNull RelativeLayout layoutTips, @NonNull GridView shareGridView,
      @NonNull TextView tvCode, @NonNull TextView tvCopy, @NonNull TextView tvShareCancel,
      @NonNull TextView tvShareDel) {
    this.rootView = rootView;
    this.layoutCode = layoutCode;
    this.layoutShare = layoutShare;
    this.layoutTips = layoutTips;
    this.shareGridView = shareGridView;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvShareCancel = tvShareCancel;
    this.tvShareDel = tvShareDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowsSharefriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowsSharefriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-derived layout parameters;
    // attachment happens separately below and only when requested.
    View root = inflater.inflate(R.layout.popupwindows_sharefriend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowsSharefriendLayoutBinding bind(@NonNull View rootView) {
    // id lives outside the labelled block so it still holds the ID of the failed lookup after a
    // break, which is what the error message reports.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported. For example, if both tv_copy and
      // tv_share_del are absent, the block breaks at tv_copy, so the message names tv_copy and
      // tv_share_del is never looked up.
      id = R.id.layout_code;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      RelativeLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.share_gridView;
      GridView shareGridView = ViewBindings.findChildViewById(rootView, id);
      if (shareGridView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_share_cancel;
      TextView tvShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_del;
      TextView tvShareDel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDel == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the RelativeLayout cast throws
      // ClassCastException if the inflated root is of a different type.
      return new PopupwindowsSharefriendLayoutBinding((RelativeLayout) rootView, layoutCode,
          layoutShare, layoutTips, shareGridView, tvCode, tvCopy, tvShareCancel, tvShareDel);
    }
    // getResourceName converts the int ID to its package:type/entry name so the thrown message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

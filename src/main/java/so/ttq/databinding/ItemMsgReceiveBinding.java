/*
 * Wraps the item_msg_receive layout so callers get its head image and name text as typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind, which finds each required child and creates the holder. bind can also be called on a root
 * inflated elsewhere, as long as that root is a RelativeLayout.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemMsgReceiveBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivMsgReceiveHead;

  public final TextView tvMsgReceiveName;

  private ItemMsgReceiveBinding(RelativeLayout rootView, ImageView ivMsgReceiveHead,
      TextView tvMsgReceiveName) {
    this.rootView = rootView;
    this.ivMsgReceiveHead = ivMsgReceiveHead;
    this.tvMsgReceiveName = tvMsgReceiveName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemMsgReceiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMsgReceiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params and attaching is done by hand below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_msg_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMsgReceiveBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_msg_receive_head;
      ImageView ivMsgReceiveHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgReceiveHead == null) {
        break missingId;
      }

      id = R.id.tv_msg_receive_name;
      TextView tvMsgReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReceiveName == null) {
        break missingId;
      }

      return new ItemMsgReceiveBinding((RelativeLayout) rootView, ivMsgReceiveHead,
          tvMsgReceiveName);
    }
    // id still holds the lookup that failed. If only tv_msg_receive_name is missing, the message
    // names that id rather than the head image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

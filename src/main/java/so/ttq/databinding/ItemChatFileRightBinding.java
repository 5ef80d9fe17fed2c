/*
 * Binds the nine child views of a LinearLayout chat row for a file, covering the fields of the
 * file row plus a failure image and a sending ProgressBar. Inflation always finishes in bind,
 * which searches for each child by id in a fixed order and keeps the last id tried; on the first
 * null it leaves the labelled block and throws with that id's resource name, otherwise it builds
 * the binding. Callers use the public fields directly and getRoot for the row itself.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemChatFileRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field, this one included, is non-null after construction, since any missing child makes
   * bind throw first.
   */
  @NonNull
  public final ImageView ivChatFail;

  @NonNull
  public final ImageView ivChatFile;

  @NonNull
  public final ImageView ivChatHead;

  @NonNull
  public final LinearLayout llChatFile;

  /**
   * Typed as a ProgressBar, so the view with this id must be one.
   */
  @NonNull
  public final ProgressBar pbChatSending;

  @NonNull
  public final TextView tvChatFileContent;

  @NonNull
  public final TextView tvChatFileTitle;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTime;

  private ItemChatFileRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatFail,
      @NonNull ImageView ivChatFile, @NonNull ImageView ivChatHead,
      @NonNull LinearLayout llChatFile, @NonNull ProgressBar pbChatSending,
      @NonNull TextView tvChatFileContent, @NonNull TextView tvChatFileTitle,
      @NonNull TextView tvChatName, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatFail = ivChatFail;
    this.ivChatFile = ivChatFile;
    this.ivChatHead = ivChatHead;
    this.llChatFile = llChatFile;
    this.pbChatSending = pbChatSending;
    this.tvChatFileContent = tvChatFileContent;
    this.tvChatFileTitle = tvChatFileTitle;
    this.tvChatName = tvChatName;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFileRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFileRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only shapes the layout params; addView below
    // attaches it only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_file_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFileRightBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Nine lookups run in sequence; if only pb_chat_sending is missing, the first four succeed,
    // the fifth returns null, and id holds R.id.pb_chat_sending when the block is left.
    missingId: {
      id = R.id.iv_chat_fail;
      ImageView ivChatFail = ViewBindings.findChildViewById(rootView, id);
      if (ivChatFail == null) {
        break missingId;
      }

      id = R.id.iv_chat_file;
      ImageView ivChatFile = ViewBindings.findChildViewById(rootView, id);
      if (ivChatFile == null) {
        break missingId;
      }

      id = R.id.iv_chat_head;
      ImageView ivChatHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHead == null) {
        break missingId;
      }

      id = R.id.ll_chat_file;
      // The nested file block is looked up like any other child and must be a LinearLayout under
      // the root.
      LinearLayout llChatFile = ViewBindings.findChildViewById(rootView, id);
      if (llChatFile == null) {
        break missingId;
      }

      id = R.id.pb_chat_sending;
      ProgressBar pbChatSending = ViewBindings.findChildViewById(rootView, id);
      if (pbChatSending == null) {
        break missingId;
      }

      id = R.id.tv_chat_file_content;
      TextView tvChatFileContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFileContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_file_title;
      TextView tvChatFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      TextView tvChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new ItemChatFileRightBinding((LinearLayout) rootView, ivChatFail, ivChatFile,
          ivChatHead, llChatFile, pbChatSending, tvChatFileContent, tvChatFileTitle, tvChatName,
          tvChatTime);
    }
    // The resource name identifies the exact child that was missing, which a raw integer id would
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seven child views of a LinearLayout chat row showing a file: an image, a head image, a
 * nested LinearLayout for the file block, the file's title and content texts, and name and time
 * texts. Inflation passes the root to bind, which looks up each child in a fixed order and either
 * returns a binding with all of them or throws a NullPointerException naming the first one it
 * could not find. Callers then read or update the public fields directly; getRoot returns the row
 * for adapters or parents.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemChatFileLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null, because bind only constructs after all seven lookups succeed.
   */
  @NonNull
  public final ImageView ivChatFile;

  @NonNull
  public final ImageView ivChatHead;

  /**
   * Found by id under the root, so it is a descendant of the root rather than the root itself.
   */
  @NonNull
  public final LinearLayout llChatFile;

  @NonNull
  public final TextView tvChatFileContent;

  @NonNull
  public final TextView tvChatFileTitle;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTime;

  private ItemChatFileLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatFile,
      @NonNull ImageView ivChatHead, @NonNull LinearLayout llChatFile,
      @NonNull TextView tvChatFileContent, @NonNull TextView tvChatFileTitle,
      @NonNull TextView tvChatName, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatFile = ivChatFile;
    this.ivChatHead = ivChatHead;
    this.llChatFile = llChatFile;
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
  public static ItemChatFileLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFileLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false; the view is added
    // afterwards only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_file_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFileLeftBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order of the seven lookups decides which id is reported when several are missing: with
    // both tv_chat_name and tv_chat_time absent, the block breaks at tv_chat_name and that name
    // alone appears in the error.
    missingId: {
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
      // Typed as a LinearLayout, so the view under this id in the layout must be one.
      LinearLayout llChatFile = ViewBindings.findChildViewById(rootView, id);
      if (llChatFile == null) {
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

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemChatFileLeftBinding((LinearLayout) rootView, ivChatFile, ivChatHead,
          llChatFile, tvChatFileContent, tvChatFileTitle, tvChatName, tvChatTime);
    }
    // Reached only through a break, with id set to the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_article_list3 layout, a LinearLayout root holding the ImageView pic and the
 * TextViews tv_title, tvw_read_count, tvw_reply_count and tvw_tag. The inflate overloads create
 * the tree and pass it to bind. bind resolves the five ids in turn and returns a binding only when
 * every one exists with the declared type; otherwise it throws with the name of the first missing
 * id.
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

public final class ItemArticleList3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvwReadCount;

  @NonNull
  public final TextView tvwReplyCount;

  @NonNull
  public final TextView tvwTag;

  private ItemArticleList3Binding(@NonNull LinearLayout rootView, @NonNull ImageView pic,
      @NonNull TextView tvTitle, @NonNull TextView tvwReadCount, @NonNull TextView tvwReplyCount,
      @NonNull TextView tvwTag) {
    this.rootView = rootView;
    this.pic = pic;
    this.tvTitle = tvTitle;
    this.tvwReadCount = tvwReadCount;
    this.tvwReplyCount = tvwReplyCount;
    this.tvwTag = tvwTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_list3, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleList3Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // The labeled block gives failures a single exit: any break skips the return and falls to the
    // throw, with id still set to the view that was not found.
    missingId: {
      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: for a layout lacking tvw_read_count, pic and tv_title are found and id becomes
      // R.id.tvw_read_count. The lookup returns null, and bind throws without checking
      // tvw_reply_count or tvw_tag.
      id = R.id.tvw_read_count;
      TextView tvwReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwReadCount == null) {
        break missingId;
      }

      id = R.id.tvw_reply_count;
      TextView tvwReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwReplyCount == null) {
        break missingId;
      }

      id = R.id.tvw_tag;
      TextView tvwTag = ViewBindings.findChildViewById(rootView, id);
      if (tvwTag == null) {
        break missingId;
      }

      return new ItemArticleList3Binding((LinearLayout) rootView, pic, tvTitle, tvwReadCount,
          tvwReplyCount, tvwTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

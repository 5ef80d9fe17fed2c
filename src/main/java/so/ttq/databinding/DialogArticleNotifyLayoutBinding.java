/*
 * Binds dialog_article_notify_layout to typed references: a LinearLayout root with four TextViews,
 * tv_cancel, tv_content, tv_ok and tv_title. The inflate methods build the view tree and delegate
 * to bind. bind resolves the four children in that order. Each successful call returns a new
 * holder whose final fields are all non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogArticleNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs instances, after every reference has been checked.
   */
  private DialogArticleNotifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view's layout_ attributes have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so that it returns the layout root that bind will inspect.
    View root = inflater.inflate(R.layout.dialog_article_notify_layout, parent, false);
    // A true attachToParent needs a real parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleNotifyLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The first null lookup exits the block. For example, a layout lacking tv_ok but having the
    // other three ends with id equal to R.id.tv_ok.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded if this line is reached. The root must still be a LinearLayout, or
      // the cast throws.
      return new DialogArticleNotifyLayoutBinding((LinearLayout) rootView, tvCancel, tvContent,
          tvOk, tvTitle);
    }
    // id identifies the view that was missing. Its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widget_posted_op layout: four clickable LinearLayout rows, plus the three text views
 * paired with the comments, likeit and reward rows. The share row has no bound text view. inflate
 * adds the layout's views to a required parent and binds that parent as the root. bind resolves
 * the seven ids in a fixed order and builds the binding only if all seven exist; otherwise it
 * throws, naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class WidgetPostedOpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout widgetCommentsClick;

  @NonNull
  public final AppCompatTextView widgetCommentsTv;

  @NonNull
  public final LinearLayout widgetLikeitClick;

  @NonNull
  public final AppCompatTextView widgetLikeitTv;

  @NonNull
  public final LinearLayout widgetRewardClick;

  @NonNull
  public final AppCompatTextView widgetRewardTv;

  @NonNull
  public final LinearLayout widgetShareClick;

  /**
   * Private so that bind is the only way to get an instance, which guarantees every field refers
   * to a view present under the root.
   */
  private WidgetPostedOpBinding(@NonNull View rootView,
      @NonNull LinearLayout widgetCommentsClick,
      @NonNull AppCompatTextView widgetCommentsTv, @NonNull LinearLayout widgetLikeitClick,
      @NonNull AppCompatTextView widgetLikeitTv, @NonNull LinearLayout widgetRewardClick,
      @NonNull AppCompatTextView widgetRewardTv, @NonNull LinearLayout widgetShareClick) {
    this.rootView = rootView;
    this.widgetCommentsClick = widgetCommentsClick;
    this.widgetCommentsTv = widgetCommentsTv;
    this.widgetLikeitClick = widgetLikeitClick;
    this.widgetLikeitTv = widgetLikeitTv;
    this.widgetRewardClick = widgetRewardClick;
    this.widgetRewardTv = widgetRewardTv;
    this.widgetShareClick = widgetShareClick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPostedOpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with the message "parent" before any view is created.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the inflated views to parent; the returned view is ignored.
    inflater.inflate(R.layout.widget_posted_op, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPostedOpBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below knows which id failed.
    int id;
    missingId: {
      id = R.id.widget_comments_click;
      // Clickable rows and their text views are looked up alternately. With both
      // widget_likeit_click and widget_share_click absent, for example, the message names
      // widget_likeit_click because it comes first.
      LinearLayout widgetCommentsClick = ViewBindings.findChildViewById(rootView, id);
      if (widgetCommentsClick == null) {
        break missingId;
      }

      id = R.id.widget_comments_tv;
      AppCompatTextView widgetCommentsTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetCommentsTv == null) {
        break missingId;
      }

      id = R.id.widget_likeit_click;
      LinearLayout widgetLikeitClick = ViewBindings.findChildViewById(rootView, id);
      if (widgetLikeitClick == null) {
        break missingId;
      }

      id = R.id.widget_likeit_tv;
      AppCompatTextView widgetLikeitTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetLikeitTv == null) {
        break missingId;
      }

      id = R.id.widget_reward_click;
      LinearLayout widgetRewardClick = ViewBindings.findChildViewById(rootView, id);
      if (widgetRewardClick == null) {
        break missingId;
      }

      id = R.id.widget_reward_tv;
      AppCompatTextView widgetRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetRewardTv == null) {
        break missingId;
      }

      // Last lookup; the share row has no text view to check.
      id = R.id.widget_share_click;
      LinearLayout widgetShareClick = ViewBindings.findChildViewById(rootView, id);
      if (widgetShareClick == null) {
        break missingId;
      }

      return new WidgetPostedOpBinding(rootView, widgetCommentsClick, widgetCommentsTv,
          widgetLikeitClick, widgetLikeitTv, widgetRewardClick, widgetRewardTv, widgetShareClick);
    }
    // Turns the numeric id into its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widget_community_vote layout by inflating its views straight into a caller-supplied
 * parent and then looking up four required views under that parent. The parent becomes the
 * binding's root, so getRoot returns the caller's own container. If any of the four IDs has no
 * match under the root, bind throws a NullPointerException naming the first missing resource in
 * its lookup order.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.VotePanelView;

public final class WidgetCommunityVoteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a LinearLayout even though its name reads like a button, so callers reach it as a
   * container.
   */
  @NonNull
  public final LinearLayout widgetVoteBtn;

  @NonNull
  public final TextView widgetVoteBtnGive;

  @NonNull
  public final AppCompatButton widgetVoteLookBtn;

  @NonNull
  public final VotePanelView widgetsVoteview;

  private WidgetCommunityVoteBinding(@NonNull View rootView, @NonNull LinearLayout widgetVoteBtn,
      @NonNull TextView widgetVoteBtnGive, @NonNull AppCompatButton widgetVoteLookBtn,
      @NonNull VotePanelView widgetsVoteview) {
    this.rootView = rootView;
    this.widgetVoteBtn = widgetVoteBtn;
    this.widgetVoteBtnGive = widgetVoteBtnGive;
    this.widgetVoteLookBtn = widgetVoteLookBtn;
    this.widgetsVoteview = widgetsVoteview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommunityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Non-null parent is required because the layout has no root of its own here; a null fails
    // immediately with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent in one step; the returned view is not kept, since bind
    // is handed parent directly.
    inflater.inflate(R.layout.widget_community_vote, parent);
    // Searching parent means a view with the same ID that parent already held can be found and
    // returned instead.
    return bind(parent);
  }

  @NonNull
  public static WidgetCommunityVoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so with both widget_vote_btn and
      // widgets_voteview missing only the former is reported.
      id = R.id.widget_vote_btn;
      LinearLayout widgetVoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetVoteBtn == null) {
        break missingId;
      }

      id = R.id.widget_vote_btn_give;
      TextView widgetVoteBtnGive = ViewBindings.findChildViewById(rootView, id);
      if (widgetVoteBtnGive == null) {
        break missingId;
      }

      id = R.id.widget_vote_look_btn;
      AppCompatButton widgetVoteLookBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetVoteLookBtn == null) {
        break missingId;
      }

      id = R.id.widgets_voteview;
      VotePanelView widgetsVoteview = ViewBindings.findChildViewById(rootView, id);
      if (widgetsVoteview == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView is stored uncast, unlike bindings whose root must be a
      // ConstraintLayout.
      return new WidgetCommunityVoteBinding(rootView, widgetVoteBtn, widgetVoteBtnGive,
          widgetVoteLookBtn, widgetsVoteview);
    }
    // Converts the ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

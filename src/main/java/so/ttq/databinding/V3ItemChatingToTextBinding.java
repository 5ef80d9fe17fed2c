/*
 * Binds the text chat item layout, whose root is a ConstraintLayout, to ten typed child views:
 * text views for the quote, edit, content, hint and time, plus the linear and frame containers
 * around them. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks the children up one by one in a fixed order and fails on the first one it cannot find. The
 * constructor is private and called only from bind, so an instance always holds all ten views from
 * the same tree that getRoot returns.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ItemChatingToTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiQuoteText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvQuoteMsg;

  @NonNull
  public final TextView tvTextEdit;

  /**
   * The bubble is a FrameLayout here, while the image and video item bindings type it as a
   * CardView. Code shared across item types cannot assume one container class for this id.
   */
  @NonNull
  public final FrameLayout v3ItemChatingContentBubble;

  /**
   * This id maps to a LinearLayout in this layout but to a FrameLayout in the image, video, voice
   * and image-text-link bindings.
   */
  @NonNull
  public final LinearLayout v3ItemChatingContentModule;

  @NonNull
  public final TextView v3ItemChatingContentText;

  @NonNull
  public final LinearLayout v3ItemChatingmsgHintModule;

  @NonNull
  public final TextView v3ItemChatingmsgHintText;

  @NonNull
  public final TextView v3ItemChatingmsgTime;

  private V3ItemChatingToTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiQuoteText, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvQuoteMsg, @NonNull TextView tvTextEdit,
      @NonNull FrameLayout v3ItemChatingContentBubble,
      @NonNull LinearLayout v3ItemChatingContentModule,
      @NonNull TextView v3ItemChatingContentText,
      @NonNull LinearLayout v3ItemChatingmsgHintModule,
      @NonNull TextView v3ItemChatingmsgHintText, @NonNull TextView v3ItemChatingmsgTime) {
    this.rootView = rootView;
    this.aiQuoteText = aiQuoteText;
    this.contentLayout = contentLayout;
    this.tvQuoteMsg = tvQuoteMsg;
    this.tvTextEdit = tvTextEdit;
    this.v3ItemChatingContentBubble = v3ItemChatingContentBubble;
    this.v3ItemChatingContentModule = v3ItemChatingContentModule;
    this.v3ItemChatingContentText = v3ItemChatingContentText;
    this.v3ItemChatingmsgHintModule = v3ItemChatingmsgHintModule;
    this.v3ItemChatingmsgHintText = v3ItemChatingmsgHintText;
    this.v3ItemChatingmsgTime = v3ItemChatingmsgTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ItemChatingToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ConstraintLayout root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.v3_item_chating_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingToTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The lookups run in the order written. When several views are absent, the exception names
      // only the first of them in that sequence, starting from aiQuoteText.
      id = R.id.aiQuoteText;
      TextView aiQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (aiQuoteText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_quote_msg;
      TextView tvQuoteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteMsg == null) {
        break missingId;
      }

      id = R.id.tv_text_edit;
      TextView tvTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEdit == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_bubble;
      FrameLayout v3ItemChatingContentBubble = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentBubble == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_module;
      LinearLayout v3ItemChatingContentModule = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentModule == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_text;
      TextView v3ItemChatingContentText = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentText == null) {
        break missingId;
      }

      id = R.id.v3_item_chatingmsg_hint_module;
      LinearLayout v3ItemChatingmsgHintModule = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingmsgHintModule == null) {
        break missingId;
      }

      id = R.id.v3_item_chatingmsg_hint_text;
      TextView v3ItemChatingmsgHintText = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingmsgHintText == null) {
        break missingId;
      }

      id = R.id.v3_item_chatingmsg_time;
      TextView v3ItemChatingmsgTime = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingmsgTime == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast requires the root passed to bind to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new V3ItemChatingToTextBinding((ConstraintLayout) rootView, aiQuoteText, contentLayout,
          tvQuoteMsg, tvTextEdit, v3ItemChatingContentBubble, v3ItemChatingContentModule,
          v3ItemChatingContentText, v3ItemChatingmsgHintModule, v3ItemChatingmsgHintText,
          v3ItemChatingmsgTime);
    }
    // For example, if aiQuoteText, contentLayout and tv_quote_msg are found but tv_text_edit and
    // the time view are both absent, the loop of checks stops at tv_text_edit. id then holds that
    // id, and only it is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

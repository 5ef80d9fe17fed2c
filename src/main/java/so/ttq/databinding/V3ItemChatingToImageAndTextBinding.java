/*
 * Binds the v3_item_chating_to_image_and_text layout, rooted at a ConstraintLayout, to eleven
 * typed child views. These include quote texts, an edit text, an image RecyclerView, the content
 * bubble and text, a hint module with its text, and a time label. Both inflate overloads inflate
 * detached, attach by hand if asked, and then call bind. bind resolves each id in order and builds
 * the binding only if every view exists; otherwise it throws, naming the first missing id. Each
 * field is final and set once, so a new view needs a field, a constructor parameter and a lookup
 * step.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ItemChatingToImageAndTextBinding implements ViewBinding {
  /**
   * getRoot returns this same object typed as ConstraintLayout, so callers get the specific root
   * type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiQuoteText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView tvQuoteMsg;

  @NonNull
  public final TextView tvTextEdit;

  /**
   * In this layout the bubble is a FrameLayout and the module a LinearLayout, the reverse of the
   * voice layouts that reuse these ids. Each binding's field types must match its own layout, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout v3ItemChatingContentBubble;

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

  private V3ItemChatingToImageAndTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiQuoteText, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView imageList, @NonNull TextView tvQuoteMsg, @NonNull TextView tvTextEdit,
      @NonNull FrameLayout v3ItemChatingContentBubble,
      @NonNull LinearLayout v3ItemChatingContentModule,
      @NonNull TextView v3ItemChatingContentText,
      @NonNull LinearLayout v3ItemChatingmsgHintModule,
      @NonNull TextView v3ItemChatingmsgHintText, @NonNull TextView v3ItemChatingmsgTime) {
    this.rootView = rootView;
    this.aiQuoteText = aiQuoteText;
    this.contentLayout = contentLayout;
    this.imageList = imageList;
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
  public static V3ItemChatingToImageAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout params come from a container and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingToImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that the value handed to bind is the layout root,
    // not the parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.v3_item_chating_to_image_and_text, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingToImageAndTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in this fixed order. Example: if aiQuoteText and imageList are both absent, the
      // exception names aiQuoteText, because the block is left at the first failure and imageList
      // is never looked up.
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

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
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

      // The cast needs the root to be a ConstraintLayout. It runs only after all eleven lookups
      // succeed, so a wrong root type shows up as ClassCastException rather than a missing-view
      // error.
      return new V3ItemChatingToImageAndTextBinding((ConstraintLayout) rootView, aiQuoteText,
          contentLayout, imageList, tvQuoteMsg, tvTextEdit, v3ItemChatingContentBubble,
          v3ItemChatingContentModule, v3ItemChatingContentText, v3ItemChatingmsgHintModule,
          v3ItemChatingmsgHintText, v3ItemChatingmsgTime);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    // The message is built from its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

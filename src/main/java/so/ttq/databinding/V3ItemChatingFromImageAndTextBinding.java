/*
 * Binds the ConstraintLayout-rooted layout v3_item_chating_from_image_and_text, giving typed
 * access to eleven child views: six TextViews, four LinearLayouts and one RecyclerView. Both
 * inflate overloads inflate the layout and pass its root to bind, which can also be called on a
 * view inflated elsewhere. bind fetches each child by id in a fixed order and stops at the first
 * one that is absent. The private constructor runs only once all eleven have been found, so every
 * public field is non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ItemChatingFromImageAndTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiQuoteText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Only the RecyclerView reference is stored here; no adapter or layout manager is set in this
   * code, so the caller must supply them.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView tvQuoteMsg;

  @NonNull
  public final TextView tvTextEdit;

  @NonNull
  public final LinearLayout v3ItemChatingContentBubble;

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

  /**
   * The parameters follow the lookup order in bind. Several share a type, so swapping two TextView
   * or LinearLayout arguments would still compile but would bind fields to the wrong views.
   */
  private V3ItemChatingFromImageAndTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiQuoteText, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView imageList, @NonNull TextView tvQuoteMsg, @NonNull TextView tvTextEdit,
      @NonNull LinearLayout v3ItemChatingContentBubble,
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
  public static V3ItemChatingFromImageAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingFromImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView is applied afterwards, so bind always
    // receives the layout's own root. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.v3_item_chating_from_image_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingFromImageAndTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      // Worked case: if tv_text_edit is absent, the first four lookups succeed and id is left at
      // R.id.tv_text_edit. The remaining six lookups are skipped, and the exception reports
      // tv_text_edit.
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

      // ViewBindings searches the whole subtree under each child of rootView, so these views are
      // found whether or not they are nested inside one another.
      id = R.id.v3_item_chating_content_bubble;
      LinearLayout v3ItemChatingContentBubble = ViewBindings.findChildViewById(rootView, id);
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

      // The cast to ConstraintLayout comes only after every child is found. A root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new V3ItemChatingFromImageAndTextBinding((ConstraintLayout) rootView,
          aiQuoteText, contentLayout, imageList, tvQuoteMsg, tvTextEdit,
          v3ItemChatingContentBubble, v3ItemChatingContentModule, v3ItemChatingContentText,
          v3ItemChatingmsgHintModule, v3ItemChatingmsgHintText, v3ItemChatingmsgTime);
    }
    // The resource name replaces the numeric id in the message, so the failure names the first
    // view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

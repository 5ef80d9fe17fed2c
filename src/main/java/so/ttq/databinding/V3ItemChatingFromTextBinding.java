/*
 * Holds typed references to twenty-six child views of an inflated layout rooted at a
 * ConstraintLayout. These are text views, image views, linear, frame and relative layouts, a
 * RecyclerView and one plain View. The two inflate methods create the layout and pass its root to
 * bind; bind can also be called directly on an existing root. bind looks each child up by id in a
 * fixed order and calls the private constructor only when all twenty-six lookups succeed, so every
 * field of a returned instance is non-null. Fields are final, so an instance stays tied to the
 * tree it was bound from.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ItemChatingFromTextBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree; bind sets it only after casting the given root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiBad;

  @NonNull
  public final LinearLayout aiChatBubble;

  @NonNull
  public final TextView aiChatContent;

  @NonNull
  public final ImageView aiCopy;

  @NonNull
  public final LinearLayout aiEvaluationLayout;

  /**
   * RecyclerView found by id only; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView aiFollowQuestionList;

  @NonNull
  public final ImageView aiGood;

  @NonNull
  public final TextView aiThinkingContent;

  @NonNull
  public final FrameLayout aiThinkingContentLayout;

  /**
   * Bound as a LinearLayout under the same id as in V3ItemChatingFromImageAndVoiceBinding, so both
   * layouts must keep that id on a LinearLayout for their bind calls to succeed.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyTextThinkingLayout;

  @NonNull
  public final ImageView emptyThinkingImage;

  @NonNull
  public final TextView emptyThinkingText;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Bound as a RelativeLayout, the only field of that type in this class.
   */
  @NonNull
  public final RelativeLayout receiveTextThinkingLayout;

  @NonNull
  public final ImageView receiveThinkingImage;

  @NonNull
  public final ImageView thinkingContentSwitch;

  @NonNull
  public final TextView thinkingStatus;

  @NonNull
  public final TextView tvQuoteMsg;

  /**
   * Same tv_text_edit id and TextView type as in V3ItemChatingFromImageAndVoiceBinding.
   */
  @NonNull
  public final TextView tvTextEdit;

  /**
   * Bound as a LinearLayout, as in V3ItemChatingFromImageAndVoiceBinding, whereas
   * V3ItemChatingFromImageBinding has a CardView under this id.
   */
  @NonNull
  public final LinearLayout v3ItemChatingContentBubble;

  /**
   * LinearLayout here, while V3ItemChatingFromImageAndVoiceBinding, V3ItemChatingFromImageBinding
   * and V3ItemChatingFromImagetextlinkBinding bind the same id as a FrameLayout, so code handling
   * this view across row types cannot assume one class.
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

  /**
   * Private, so only bind builds instances, and only once all twenty-six views were found.
   */
  private V3ItemChatingFromTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiBad, @NonNull LinearLayout aiChatBubble,
      @NonNull TextView aiChatContent, @NonNull ImageView aiCopy,
      @NonNull LinearLayout aiEvaluationLayout, @NonNull RecyclerView aiFollowQuestionList,
      @NonNull ImageView aiGood, @NonNull TextView aiThinkingContent,
      @NonNull FrameLayout aiThinkingContentLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout emptyTextThinkingLayout, @NonNull ImageView emptyThinkingImage,
      @NonNull TextView emptyThinkingText, @NonNull View line,
      @NonNull RelativeLayout receiveTextThinkingLayout, @NonNull ImageView receiveThinkingImage,
      @NonNull ImageView thinkingContentSwitch, @NonNull TextView thinkingStatus,
      @NonNull TextView tvQuoteMsg, @NonNull TextView tvTextEdit,
      @NonNull LinearLayout v3ItemChatingContentBubble,
      @NonNull LinearLayout v3ItemChatingContentModule,
      @NonNull TextView v3ItemChatingContentText,
      @NonNull LinearLayout v3ItemChatingmsgHintModule,
      @NonNull TextView v3ItemChatingmsgHintText, @NonNull TextView v3ItemChatingmsgTime) {
    this.rootView = rootView;
    this.aiBad = aiBad;
    this.aiChatBubble = aiChatBubble;
    this.aiChatContent = aiChatContent;
    this.aiCopy = aiCopy;
    this.aiEvaluationLayout = aiEvaluationLayout;
    this.aiFollowQuestionList = aiFollowQuestionList;
    this.aiGood = aiGood;
    this.aiThinkingContent = aiThinkingContent;
    this.aiThinkingContentLayout = aiThinkingContentLayout;
    this.contentLayout = contentLayout;
    this.emptyTextThinkingLayout = emptyTextThinkingLayout;
    this.emptyThinkingImage = emptyThinkingImage;
    this.emptyThinkingText = emptyThinkingText;
    this.line = line;
    this.receiveTextThinkingLayout = receiveTextThinkingLayout;
    this.receiveThinkingImage = receiveThinkingImage;
    this.thinkingContentSwitch = thinkingContentSwitch;
    this.thinkingStatus = thinkingStatus;
    this.tvQuoteMsg = tvQuoteMsg;
    this.tvTextEdit = tvTextEdit;
    this.v3ItemChatingContentBubble = v3ItemChatingContentBubble;
    this.v3ItemChatingContentModule = v3ItemChatingContentModule;
    this.v3ItemChatingContentText = v3ItemChatingContentText;
    this.v3ItemChatingmsgHintModule = v3ItemChatingmsgHintModule;
    this.v3ItemChatingmsgHintText = v3ItemChatingmsgHintText;
    this.v3ItemChatingmsgTime = v3ItemChatingmsgTime;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout through the covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static V3ItemChatingFromTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingFromTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only shapes
    // the layout params; attaching is done by addView next.
    View root = inflater.inflate(R.layout.v3_item_chating_from_text, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent must be passed
    // whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order below, from aiBad through v3ItemChatingmsgTime, and only the
   * first missing one is reported.
   */
  @NonNull
  public static V3ItemChatingFromTextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Example: if ai_chat_content is absent, aiBad and aiChatBubble are found, id becomes
    // R.id.ai_chat_content and the null check breaks out of this block. The throw below names that
    // id, and later views such as aiCopy are never looked up.
    missingId: {
      id = R.id.ai_bad;
      // findChildViewById casts its match to the assigned type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      ImageView aiBad = ViewBindings.findChildViewById(rootView, id);
      if (aiBad == null) {
        break missingId;
      }

      id = R.id.ai_chat_bubble;
      LinearLayout aiChatBubble = ViewBindings.findChildViewById(rootView, id);
      if (aiChatBubble == null) {
        break missingId;
      }

      id = R.id.ai_chat_content;
      TextView aiChatContent = ViewBindings.findChildViewById(rootView, id);
      if (aiChatContent == null) {
        break missingId;
      }

      id = R.id.ai_copy;
      ImageView aiCopy = ViewBindings.findChildViewById(rootView, id);
      if (aiCopy == null) {
        break missingId;
      }

      id = R.id.ai_evaluation_layout;
      LinearLayout aiEvaluationLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiEvaluationLayout == null) {
        break missingId;
      }

      id = R.id.ai_follow_question_list;
      RecyclerView aiFollowQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (aiFollowQuestionList == null) {
        break missingId;
      }

      id = R.id.ai_good;
      ImageView aiGood = ViewBindings.findChildViewById(rootView, id);
      if (aiGood == null) {
        break missingId;
      }

      id = R.id.ai_thinking_content;
      TextView aiThinkingContent = ViewBindings.findChildViewById(rootView, id);
      if (aiThinkingContent == null) {
        break missingId;
      }

      id = R.id.ai_thinking_content_layout;
      FrameLayout aiThinkingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiThinkingContentLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_text_thinking_layout;
      LinearLayout emptyTextThinkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextThinkingLayout == null) {
        break missingId;
      }

      id = R.id.empty_thinking_image;
      ImageView emptyThinkingImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyThinkingImage == null) {
        break missingId;
      }

      id = R.id.empty_thinking_text;
      TextView emptyThinkingText = ViewBindings.findChildViewById(rootView, id);
      if (emptyThinkingText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.receive_text_thinking_layout;
      RelativeLayout receiveTextThinkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveTextThinkingLayout == null) {
        break missingId;
      }

      id = R.id.receive_thinking_image;
      ImageView receiveThinkingImage = ViewBindings.findChildViewById(rootView, id);
      if (receiveThinkingImage == null) {
        break missingId;
      }

      id = R.id.thinking_content_switch;
      ImageView thinkingContentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thinkingContentSwitch == null) {
        break missingId;
      }

      id = R.id.thinking_status;
      TextView thinkingStatus = ViewBindings.findChildViewById(rootView, id);
      if (thinkingStatus == null) {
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

      // The root cast comes after all lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new V3ItemChatingFromTextBinding((ConstraintLayout) rootView, aiBad, aiChatBubble,
          aiChatContent, aiCopy, aiEvaluationLayout, aiFollowQuestionList, aiGood, aiThinkingContent,
          aiThinkingContentLayout, contentLayout, emptyTextThinkingLayout, emptyThinkingImage,
          emptyThinkingText, line, receiveTextThinkingLayout, receiveThinkingImage,
          thinkingContentSwitch, thinkingStatus, tvQuoteMsg, tvTextEdit,
          v3ItemChatingContentBubble, v3ItemChatingContentModule, v3ItemChatingContentText,
          v3ItemChatingmsgHintModule, v3ItemChatingmsgHintText, v3ItemChatingmsgTime);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_livewall_answer_image_voice layout to twelve typed children and its LinearLayout
 * root. inflate creates the tree and calls bind. bind looks up each child by id in a fixed
 * sequence, throws on the first absence, and only then builds the object through the private
 * constructor. Most fields are typed as specific widgets, so the layout's elements must be of
 * those classes or subclasses for the casts inside bind to succeed.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemLivewallAnswerImageVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView livewallAnimation;

  @NonNull
  public final LinearLayout livewallBubbleLayout;

  @NonNull
  public final TextView livewallByReplyContent;

  @NonNull
  public final ImageView livewallIcon;

  @NonNull
  public final TextView livewallIdentity;

  @NonNull
  public final TextView livewallName;

  @NonNull
  public final GridLayout livewallReplyMultiple;

  @NonNull
  public final TextView livewallTime;

  /**
   * A FrameLayout, so the element with this id must be a FrameLayout or a subclass; bind's
   * assignment casts to that type.
   */
  @NonNull
  public final FrameLayout livewallVoiceClick;

  @NonNull
  public final TextView livewallVoiceTime;

  @NonNull
  public final ImageView playTourIcon;

  /**
   * Declared as plain View, so any view class with the id point satisfies bind; only its absence
   * fails.
   */
  @NonNull
  public final View point;

  /**
   * Private. Only bind calls it, after checking all twelve children for null.
   */
  private ItemLivewallAnswerImageVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView livewallAnimation, @NonNull LinearLayout livewallBubbleLayout,
      @NonNull TextView livewallByReplyContent, @NonNull ImageView livewallIcon,
      @NonNull TextView livewallIdentity, @NonNull TextView livewallName,
      @NonNull GridLayout livewallReplyMultiple, @NonNull TextView livewallTime,
      @NonNull FrameLayout livewallVoiceClick, @NonNull TextView livewallVoiceTime,
      @NonNull ImageView playTourIcon, @NonNull View point) {
    this.rootView = rootView;
    this.livewallAnimation = livewallAnimation;
    this.livewallBubbleLayout = livewallBubbleLayout;
    this.livewallByReplyContent = livewallByReplyContent;
    this.livewallIcon = livewallIcon;
    this.livewallIdentity = livewallIdentity;
    this.livewallName = livewallName;
    this.livewallReplyMultiple = livewallReplyMultiple;
    this.livewallTime = livewallTime;
    this.livewallVoiceClick = livewallVoiceClick;
    this.livewallVoiceTime = livewallVoiceTime;
    this.playTourIcon = playTourIcon;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivewallAnswerImageVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivewallAnswerImageVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; passing true would make the inflater return the parent, which bind
    // would then search and cast as the item root.
    View root = inflater.inflate(R.layout.item_livewall_answer_image_voice, parent, false);
    if (attachToParent) {
      // Adding the view manually keeps root referring to the inflated item rather than to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivewallAnswerImageVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A break from this labelled block skips the return and reaches the throw. Because id is set
    // before each search, it names the lookup that came back null.
    missingId: {
      id = R.id.livewall_animation;
      ImageView livewallAnimation = ViewBindings.findChildViewById(rootView, id);
      if (livewallAnimation == null) {
        break missingId;
      }

      id = R.id.livewall_bubble_layout;
      LinearLayout livewallBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (livewallBubbleLayout == null) {
        break missingId;
      }

      id = R.id.livewall_by_reply_content;
      TextView livewallByReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (livewallByReplyContent == null) {
        break missingId;
      }

      id = R.id.livewall_icon;
      ImageView livewallIcon = ViewBindings.findChildViewById(rootView, id);
      if (livewallIcon == null) {
        break missingId;
      }

      id = R.id.livewall_identity;
      TextView livewallIdentity = ViewBindings.findChildViewById(rootView, id);
      if (livewallIdentity == null) {
        break missingId;
      }

      id = R.id.livewall_name;
      TextView livewallName = ViewBindings.findChildViewById(rootView, id);
      if (livewallName == null) {
        break missingId;
      }

      id = R.id.livewall_reply_multiple;
      GridLayout livewallReplyMultiple = ViewBindings.findChildViewById(rootView, id);
      if (livewallReplyMultiple == null) {
        break missingId;
      }

      id = R.id.livewall_time;
      TextView livewallTime = ViewBindings.findChildViewById(rootView, id);
      if (livewallTime == null) {
        break missingId;
      }

      id = R.id.livewall_voice_click;
      // The generic lookup casts to FrameLayout on assignment. A view with this id of an unrelated
      // class throws ClassCastException before the null check is reached.
      FrameLayout livewallVoiceClick = ViewBindings.findChildViewById(rootView, id);
      if (livewallVoiceClick == null) {
        break missingId;
      }

      id = R.id.livewall_voice_time;
      TextView livewallVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (livewallVoiceTime == null) {
        break missingId;
      }

      id = R.id.play_tour_icon;
      ImageView playTourIcon = ViewBindings.findChildViewById(rootView, id);
      if (playTourIcon == null) {
        break missingId;
      }

      id = R.id.point;
      // Assigning to View needs no narrowing, so this lookup can fail only by finding nothing.
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so this succeeds only when the layout's top element is
      // one, even after all twelve children were found.
      return new ItemLivewallAnswerImageVoiceBinding((LinearLayout) rootView, livewallAnimation,
          livewallBubbleLayout, livewallByReplyContent, livewallIcon, livewallIdentity, livewallName,
          livewallReplyMultiple, livewallTime, livewallVoiceClick, livewallVoiceTime, playTourIcon,
          point);
    }
    // Example: if only point is absent, the first eleven lookups pass and id ends as R.id.point.
    // The message then carries that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of one inflated item_livewall_answer_voice layout as typed final fields. The two
 * inflate overloads build the view tree and hand its root to bind. bind looks up all eleven
 * required children by id and alone calls the private constructor. A missing child makes bind
 * throw NullPointerException naming the first absent id in lookup order, so no binding is ever
 * produced with a null field. The root is cast to LinearLayout, so the layout must keep that root
 * type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemLivewallAnswerVoiceBinding implements ViewBinding {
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
  public final TextView livewallTime;

  @NonNull
  public final FrameLayout livewallVoiceClick;

  @NonNull
  public final TextView livewallVoiceTime;

  @NonNull
  public final ImageView playTourIcon;

  /**
   * Typed as plain View, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View point;

  /**
   * Only bind reaches this constructor, and only after all eleven lookups returned views.
   */
  private ItemLivewallAnswerVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView livewallAnimation, @NonNull LinearLayout livewallBubbleLayout,
      @NonNull TextView livewallByReplyContent, @NonNull ImageView livewallIcon,
      @NonNull TextView livewallIdentity, @NonNull TextView livewallName,
      @NonNull TextView livewallTime, @NonNull FrameLayout livewallVoiceClick,
      @NonNull TextView livewallVoiceTime, @NonNull ImageView playTourIcon, @NonNull View point) {
    this.rootView = rootView;
    this.livewallAnimation = livewallAnimation;
    this.livewallBubbleLayout = livewallBubbleLayout;
    this.livewallByReplyContent = livewallByReplyContent;
    this.livewallIcon = livewallIcon;
    this.livewallIdentity = livewallIdentity;
    this.livewallName = livewallName;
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
  public static ItemLivewallAnswerVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds getRoot to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivewallAnswerVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent and bind would search the wrong view. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_livewall_answer_voice, parent, false);
    // Attaching needs a non-null parent; a null one fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivewallAnswerVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so breaking out leaves id on the first missing view. The
    // order here decides which id is reported when several are missing.
    missingId: {
      id = R.id.livewall_animation;
      // A view found under this id but of another class fails this assignment with
      // ClassCastException, which is separate from the missing-view path.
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

      id = R.id.livewall_time;
      TextView livewallTime = ViewBindings.findChildViewById(rootView, id);
      if (livewallTime == null) {
        break missingId;
      }

      id = R.id.livewall_voice_click;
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
      // Unlike the other lookups, this one has no class requirement beyond View.
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root itself must be a LinearLayout for
      // this cast.
      return new ItemLivewallAnswerVoiceBinding((LinearLayout) rootView, livewallAnimation,
          livewallBubbleLayout, livewallByReplyContent, livewallIcon, livewallIdentity,
          livewallName, livewallTime, livewallVoiceClick, livewallVoiceTime, playTourIcon, point);
    }
    // Converts the numeric id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

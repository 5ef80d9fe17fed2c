/*
 * Holds the views of one inflated item_livewall_answer_text layout as typed final fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up all eight
 * required children by id and is the only caller of the private constructor. If any child is
 * missing, bind throws NullPointerException naming the first absent id, so a binding either holds
 * every view or is not created at all.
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

public final class ItemLivewallAnswerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView livewallReplyContent;

  @NonNull
  public final TextView livewallTime;

  @NonNull
  public final ImageView playTourIcon;

  /**
   * Called only from bind after every lookup succeeded, so none of these fields is ever null.
   */
  private ItemLivewallAnswerTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout livewallBubbleLayout, @NonNull TextView livewallByReplyContent,
      @NonNull ImageView livewallIcon, @NonNull TextView livewallIdentity,
      @NonNull TextView livewallName, @NonNull TextView livewallReplyContent,
      @NonNull TextView livewallTime, @NonNull ImageView playTourIcon) {
    this.rootView = rootView;
    this.livewallBubbleLayout = livewallBubbleLayout;
    this.livewallByReplyContent = livewallByReplyContent;
    this.livewallIcon = livewallIcon;
    this.livewallIdentity = livewallIdentity;
    this.livewallName = livewallName;
    this.livewallReplyContent = livewallReplyContent;
    this.livewallTime = livewallTime;
    this.playTourIcon = playTourIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivewallAnswerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-supplied layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivewallAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. Attaching here would make inflate return
    // the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_livewall_answer_text, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivewallAnswerTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id before the lookup, so a break leaves id holding the first view not
    // found in this order.
    missingId: {
      id = R.id.livewall_bubble_layout;
      // This assignment checks the view's class: a view with this id that is not a LinearLayout
      // throws ClassCastException rather than being reported as missing.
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

      id = R.id.livewall_reply_content;
      TextView livewallReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (livewallReplyContent == null) {
        break missingId;
      }

      id = R.id.livewall_time;
      TextView livewallTime = ViewBindings.findChildViewById(rootView, id);
      if (livewallTime == null) {
        break missingId;
      }

      id = R.id.play_tour_icon;
      ImageView playTourIcon = ViewBindings.findChildViewById(rootView, id);
      if (playTourIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemLivewallAnswerTextBinding((LinearLayout) rootView, livewallBubbleLayout,
          livewallByReplyContent, livewallIcon, livewallIdentity, livewallName,
          livewallReplyContent, livewallTime, playTourIcon);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_livewall_answer_image layout in typed view references. inflate builds the tree
 * and passes its root to bind. bind resolves eight children by id and calls the private
 * constructor only when every one is present; otherwise it throws. Callers then use the public
 * final fields and getRoot, with no further lookups.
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
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemLivewallAnswerImageBinding implements ViewBinding {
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

  /**
   * This is the androidx GridLayout named in the imports, not android.widget.GridLayout. Code that
   * configures it must use that library's API.
   */
  @NonNull
  public final GridLayout livewallReplyMultiple;

  @NonNull
  public final TextView livewallTime;

  @NonNull
  public final ImageView playTourIcon;

  /**
   * Private. Arguments reach it only from bind after each has been checked for null.
   */
  private ItemLivewallAnswerImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout livewallBubbleLayout, @NonNull TextView livewallByReplyContent,
      @NonNull ImageView livewallIcon, @NonNull TextView livewallIdentity,
      @NonNull TextView livewallName, @NonNull GridLayout livewallReplyMultiple,
      @NonNull TextView livewallTime, @NonNull ImageView playTourIcon) {
    this.rootView = rootView;
    this.livewallBubbleLayout = livewallBubbleLayout;
    this.livewallByReplyContent = livewallByReplyContent;
    this.livewallIcon = livewallIcon;
    this.livewallIdentity = livewallIdentity;
    this.livewallName = livewallName;
    this.livewallReplyMultiple = livewallReplyMultiple;
    this.livewallTime = livewallTime;
    this.playTourIcon = playTourIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivewallAnswerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivewallAnswerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true the inflater would return the parent, and bind
    // would look for children under, and cast, the wrong view.
    View root = inflater.inflate(R.layout.item_livewall_answer_image, parent, false);
    if (attachToParent) {
      // Attached only after inflation, so root remains the inflated item when bind receives it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivewallAnswerImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each lookup sets id before searching, and any null result breaks out to the throw with id
    // still naming that lookup.
    missingId: {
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
      // The generic lookup casts to the androidx GridLayout on assignment. A view with this id of
      // another class fails with ClassCastException before the null check.
      GridLayout livewallReplyMultiple = ViewBindings.findChildViewById(rootView, id);
      if (livewallReplyMultiple == null) {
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

      // The cast needs the layout's top element to be a LinearLayout; any other root type gives
      // ClassCastException here.
      return new ItemLivewallAnswerImageBinding((LinearLayout) rootView, livewallBubbleLayout,
          livewallByReplyContent, livewallIcon, livewallIdentity, livewallName,
          livewallReplyMultiple, livewallTime, playTourIcon);
    }
    // Example: if only play_tour_icon is absent, the first seven lookups pass and id ends as
    // R.id.play_tour_icon. getResourceName turns that into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

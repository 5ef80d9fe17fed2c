/*
 * Gives typed access to the nine required child views of the item_livewall_voice layout. Either
 * inflate overload creates the layout and passes its root to bind; bind looks the children up by
 * id in a fixed order and constructs the binding only when every one is present, otherwise it
 * throws naming the first id not found. All fields are final and set once by the private
 * constructor, so a binding always refers to the views of one inflated root.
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

public final class ItemLivewallVoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to LinearLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView livewallAnimation;

  @NonNull
  public final FrameLayout livewallBubbleLayout;

  @NonNull
  public final TextView livewallContent;

  @NonNull
  public final ImageView livewallIcon;

  @NonNull
  public final TextView livewallIdentity;

  @NonNull
  public final TextView livewallName;

  @NonNull
  public final TextView livewallTime;

  @NonNull
  public final ImageView playTourIcon;

  @NonNull
  public final View point;

  private ItemLivewallVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView livewallAnimation, @NonNull FrameLayout livewallBubbleLayout,
      @NonNull TextView livewallContent, @NonNull ImageView livewallIcon,
      @NonNull TextView livewallIdentity, @NonNull TextView livewallName,
      @NonNull TextView livewallTime, @NonNull ImageView playTourIcon, @NonNull View point) {
    this.rootView = rootView;
    this.livewallAnimation = livewallAnimation;
    this.livewallBubbleLayout = livewallBubbleLayout;
    this.livewallContent = livewallContent;
    this.livewallIcon = livewallIcon;
    this.livewallIdentity = livewallIdentity;
    this.livewallName = livewallName;
    this.livewallTime = livewallTime;
    this.playTourIcon = playTourIcon;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivewallVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivewallVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching: passing parent only lets the inflater build
    // layout params for the root, and with true inflate would return the parent instead of the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.item_livewall_voice, parent, false);
    // Attaching needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivewallVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so a break leaves id on the id that
    // failed; if livewall_animation is found but livewall_bubble_layout is not, the message names
    // livewall_bubble_layout and the seven later ids are not searched.
    missingId: {
      id = R.id.livewall_animation;
      ImageView livewallAnimation = ViewBindings.findChildViewById(rootView, id);
      if (livewallAnimation == null) {
        break missingId;
      }

      id = R.id.livewall_bubble_layout;
      FrameLayout livewallBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (livewallBubbleLayout == null) {
        break missingId;
      }

      id = R.id.livewall_content;
      TextView livewallContent = ViewBindings.findChildViewById(rootView, id);
      if (livewallContent == null) {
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

      id = R.id.play_tour_icon;
      ImageView playTourIcon = ViewBindings.findChildViewById(rootView, id);
      if (playTourIcon == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      return new ItemLivewallVoiceBinding((LinearLayout) rootView, livewallAnimation,
          livewallBubbleLayout, livewallContent, livewallIcon, livewallIdentity, livewallName,
          livewallTime, playTourIcon, point);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

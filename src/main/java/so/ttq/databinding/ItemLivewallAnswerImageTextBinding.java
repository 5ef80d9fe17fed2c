/*
 * Binds the item_livewall_answer_image_text layout to nine typed child views plus its LinearLayout
 * root. Control runs inflate, then bind, then the private constructor. bind checks every child
 * before construction, so a returned binding never holds a null field. Compared with the
 * image-only binding in this package, the checked set adds livewallReplyContent; a layout missing
 * that id therefore fails here but could still bind there.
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

public final class ItemLivewallAnswerImageTextBinding implements ViewBinding {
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
   * Checked by bind like every other child. A layout variant without livewall_reply_content cannot
   * produce this binding at all.
   */
  @NonNull
  public final TextView livewallReplyContent;

  /**
   * androidx GridLayout, per the imports. Its API differs from the platform widget's, so calls
   * made on it must match that class.
   */
  @NonNull
  public final GridLayout livewallReplyMultiple;

  @NonNull
  public final TextView livewallTime;

  @NonNull
  public final ImageView playTourIcon;

  /**
   * Private. bind is the only caller, and it passes the root and nine children only after all of
   * them have been found.
   */
  private ItemLivewallAnswerImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout livewallBubbleLayout, @NonNull TextView livewallByReplyContent,
      @NonNull ImageView livewallIcon, @NonNull TextView livewallIdentity,
      @NonNull TextView livewallName, @NonNull TextView livewallReplyContent,
      @NonNull GridLayout livewallReplyMultiple, @NonNull TextView livewallTime,
      @NonNull ImageView playTourIcon) {
    this.rootView = rootView;
    this.livewallBubbleLayout = livewallBubbleLayout;
    this.livewallByReplyContent = livewallByReplyContent;
    this.livewallIcon = livewallIcon;
    this.livewallIdentity = livewallIdentity;
    this.livewallName = livewallName;
    this.livewallReplyContent = livewallReplyContent;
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
  public static ItemLivewallAnswerImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root starts without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivewallAnswerImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; otherwise it would return the parent and bind would then
    // cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.item_livewall_answer_image_text, parent, false);
    if (attachToParent) {
      // Attaching here instead keeps root pointing at the inflated item.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivewallAnswerImageTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A break from this block jumps to the throw below and bypasses the return. Since id is set
    // before each search, it names the failed lookup.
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

      // This is the only lookup in this bind with no counterpart in the image-only binding. It
      // sits between livewall_name and livewall_reply_multiple, so it is reported only if the five
      // checks before it passed.
      id = R.id.livewall_reply_content;
      TextView livewallReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (livewallReplyContent == null) {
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

      id = R.id.play_tour_icon;
      ImageView playTourIcon = ViewBindings.findChildViewById(rootView, id);
      if (playTourIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top-level type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new ItemLivewallAnswerImageTextBinding((LinearLayout) rootView, livewallBubbleLayout,
          livewallByReplyContent, livewallIcon, livewallIdentity, livewallName,
          livewallReplyContent, livewallReplyMultiple, livewallTime, playTourIcon);
    }
    // Example: with livewall_name and livewall_time both absent, the fifth check breaks first. id
    // equals R.id.livewall_name, and only that resource name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

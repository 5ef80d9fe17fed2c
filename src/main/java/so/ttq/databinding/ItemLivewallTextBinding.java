/*
 * Holds the views of one inflated item_livewall_text layout as typed final fields, with a
 * LinearLayout root and seven required children. The inflate overloads build the tree and pass its
 * root to bind. bind looks each child up by id and is the only caller of the private constructor.
 * It throws NullPointerException naming the first id it cannot find, so a binding never carries a
 * null field.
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

public final class ItemLivewallTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Called from bind only after every lookup succeeded.
   */
  private ItemLivewallTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout livewallBubbleLayout, @NonNull TextView livewallContent,
      @NonNull ImageView livewallIcon, @NonNull TextView livewallIdentity,
      @NonNull TextView livewallName, @NonNull TextView livewallTime,
      @NonNull ImageView playTourIcon) {
    this.rootView = rootView;
    this.livewallBubbleLayout = livewallBubbleLayout;
    this.livewallContent = livewallContent;
    this.livewallIcon = livewallIcon;
    this.livewallIdentity = livewallIdentity;
    this.livewallName = livewallName;
    this.livewallTime = livewallTime;
    this.playTourIcon = playTourIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivewallTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivewallTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root that bind searches; the parent, when
    // present, only shapes layout params.
    View root = inflater.inflate(R.layout.item_livewall_text, parent, false);
    // parent must be non-null here, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivewallTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the first missing view in
    // this order.
    missingId: {
      id = R.id.livewall_bubble_layout;
      // Here the bubble must be a FrameLayout; a view with this id of an unrelated class throws
      // ClassCastException on this assignment.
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

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns.
      return new ItemLivewallTextBinding((LinearLayout) rootView, livewallBubbleLayout,
          livewallContent, livewallIcon, livewallIdentity, livewallName, livewallTime,
          playTourIcon);
    }
    // Resolves the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

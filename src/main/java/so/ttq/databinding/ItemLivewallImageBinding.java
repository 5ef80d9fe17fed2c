/*
 * Holds the views of one inflated item_livewall_image layout as typed final fields, with the
 * bubble container typed as a PercentFrameLayout from the androidx percent library. The inflate
 * overloads build the tree and pass its root to bind. bind finds all seven required children by id
 * and is the sole caller of the private constructor. It throws NullPointerException naming the
 * first id it cannot find.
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
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemLivewallImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PercentFrameLayout livewallBubbleLayout;

  @NonNull
  public final ImageView livewallIcon;

  @NonNull
  public final TextView livewallIdentity;

  @NonNull
  public final TextView livewallName;

  @NonNull
  public final ImageView livewallSingleImage;

  @NonNull
  public final TextView livewallTime;

  @NonNull
  public final ImageView playTourIcon;

  /**
   * Invoked only from bind once every lookup returned a view, so all fields are non-null.
   */
  private ItemLivewallImageBinding(@NonNull LinearLayout rootView,
      @NonNull PercentFrameLayout livewallBubbleLayout, @NonNull ImageView livewallIcon,
      @NonNull TextView livewallIdentity, @NonNull TextView livewallName,
      @NonNull ImageView livewallSingleImage, @NonNull TextView livewallTime,
      @NonNull ImageView playTourIcon) {
    this.rootView = rootView;
    this.livewallBubbleLayout = livewallBubbleLayout;
    this.livewallIcon = livewallIcon;
    this.livewallIdentity = livewallIdentity;
    this.livewallName = livewallName;
    this.livewallSingleImage = livewallSingleImage;
    this.livewallTime = livewallTime;
    this.playTourIcon = playTourIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivewallImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivewallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, which bind
    // requires; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_livewall_image, parent, false);
    // When true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivewallImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so any break leaves it set to the first missing view in
    // this sequence.
    missingId: {
      id = R.id.livewall_bubble_layout;
      // The answer and text item bindings bind this same id as LinearLayout and FrameLayout. Here
      // it must be a PercentFrameLayout, or this assignment throws ClassCastException.
      PercentFrameLayout livewallBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (livewallBubbleLayout == null) {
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

      id = R.id.livewall_single_image;
      ImageView livewallSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (livewallSingleImage == null) {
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

      // The root is cast to LinearLayout, matching getRoot's return type.
      return new ItemLivewallImageBinding((LinearLayout) rootView, livewallBubbleLayout,
          livewallIcon, livewallIdentity, livewallName, livewallSingleImage, livewallTime,
          playTourIcon);
    }
    // Resolves the numeric id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

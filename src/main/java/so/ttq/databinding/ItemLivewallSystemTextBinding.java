/*
 * Holds one inflated item_livewall_system_text layout: its FrameLayout root and a single required
 * TextView. The inflate overloads build the tree and pass the root to bind, which looks up that
 * one child and throws NullPointerException naming its id if it is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemLivewallSystemTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView livewallText;

  private ItemLivewallSystemTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView livewallText) {
    this.rootView = rootView;
    this.livewallText = livewallText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivewallSystemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivewallSystemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_livewall_system_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivewallSystemTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.livewall_text;
      TextView livewallText = ViewBindings.findChildViewById(rootView, id);
      if (livewallText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemLivewallSystemTextBinding((FrameLayout) rootView, livewallText);
    }
    // With a single lookup, id here is always livewall_text's id, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

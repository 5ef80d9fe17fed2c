/*
 * Binds the two text views of the item_livewall_withdraw layout, with inflate creating the layout
 * and bind checking that both children exist before wrapping them. If either is missing, bind
 * throws with the name of the first absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemLivewallWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView livewallText;

  @NonNull
  public final TextView livewallTime;

  private ItemLivewallWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextView livewallText, @NonNull TextView livewallTime) {
    this.rootView = rootView;
    this.livewallText = livewallText;
    this.livewallTime = livewallTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivewallWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivewallWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params but keeps inflate
    // returning the layout root; attaching, if asked, happens through addView.
    View root = inflater.inflate(R.layout.item_livewall_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivewallWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order livewall_text then livewall_time; a break leaves id on whichever
    // was not found, and a missing livewall_text stops the search before livewall_time is tried.
    missingId: {
      id = R.id.livewall_text;
      TextView livewallText = ViewBindings.findChildViewById(rootView, id);
      if (livewallText == null) {
        break missingId;
      }

      id = R.id.livewall_time;
      TextView livewallTime = ViewBindings.findChildViewById(rootView, id);
      if (livewallTime == null) {
        break missingId;
      }

      return new ItemLivewallWithdrawBinding((LinearLayout) rootView, livewallText, livewallTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

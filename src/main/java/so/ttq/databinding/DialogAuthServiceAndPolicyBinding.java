/*
 * Binds the dialog_auth_service_and_policy layout: a LinearLayout root with three TextViews,
 * tv_agree, tv_ponder and tv_tips. The inflate variants create the tree and pass its root to bind.
 * bind resolves the children in that order and gives up at the first one missing. Callers then use
 * the final public fields directly.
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

public final class DialogAuthServiceAndPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvPonder;

  @NonNull
  public final TextView tvTips;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private DialogAuthServiceAndPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgree, @NonNull TextView tvPonder, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvPonder = tvPonder;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthServiceAndPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthServiceAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value instead of the parent.
    View root = inflater.inflate(R.layout.dialog_auth_service_and_policy, parent, false);
    // This branch calls addView on parent, so parent cannot be null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthServiceAndPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups stop at the first gap. If tv_ponder and tv_tips are both absent, the message names
    // tv_ponder.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_ponder;
      TextView tvPonder = ViewBindings.findChildViewById(rootView, id);
      if (tvPonder == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws here.
      return new DialogAuthServiceAndPolicyBinding((LinearLayout) rootView, tvAgree, tvPonder,
          tvTips);
    }
    // Only a break reaches this line; id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

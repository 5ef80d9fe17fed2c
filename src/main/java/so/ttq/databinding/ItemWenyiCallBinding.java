/*
 * Wraps the item_wenyi_call layout as a typed holder of its LinearLayout root, one TextView and
 * one VoicePlayView. Both inflate overloads build the view tree and pass its root to bind, which
 * looks up each child by id and throws if one is absent.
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
import so.ttq.v4.ui.widgets.VoicePlayView;

public final class ItemWenyiCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final VoicePlayView vplPlay;

  private ItemWenyiCallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCallTime,
      @NonNull VoicePlayView vplPlay) {
    this.rootView = rootView;
    this.tvCallTime = tvCallTime;
    this.vplPlay = vplPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWenyiCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root gets no layout params from a parent, so whoever adds it
    // later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWenyiCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root rather than parent;
    // attaching is then done by hand, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_wenyi_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWenyiCallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_call_time;
      // The unchecked generic return is assigned to TextView, so a view of another class under
      // this id fails with ClassCastException here, not with the missing-view error.
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.vpl_play;
      VoicePlayView vplPlay = ViewBindings.findChildViewById(rootView, id);
      if (vplPlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, such as a tree whose
      // root is some other container.
      return new ItemWenyiCallBinding((LinearLayout) rootView, tvCallTime, vplPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

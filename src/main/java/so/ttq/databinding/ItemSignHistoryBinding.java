/*
 * Binds an item_sign_history row whose LinearLayout root holds two TextViews, one with id
 * id_textview_status and one with id id_textview_time. The inflate overloads produce the root and
 * pass it to bind. bind finds both texts by id, throws with the resource name of the first missing
 * id, and otherwise builds the binding.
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

public final class ItemSignHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTextviewStatus;

  @NonNull
  public final TextView idTextviewTime;

  private ItemSignHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTextviewStatus, @NonNull TextView idTextviewTime) {
    this.rootView = rootView;
    this.idTextviewStatus = idTextviewStatus;
    this.idTextviewTime = idTextviewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root has no parent and no layout
    // params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_history, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so a parent must
    // be passed whenever the root is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block; id then names that view.
    int id;
    missingId: {
      // status is looked up before time, so if both views are absent the message names
      // id_textview_status.
      id = R.id.id_textview_status;
      TextView idTextviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewStatus == null) {
        break missingId;
      }

      id = R.id.id_textview_time;
      TextView idTextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTime == null) {
        break missingId;
      }

      return new ItemSignHistoryBinding((LinearLayout) rootView, idTextviewStatus, idTextviewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

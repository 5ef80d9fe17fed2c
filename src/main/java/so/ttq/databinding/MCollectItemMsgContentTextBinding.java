/*
 * Wraps a layout inflated from m_collect_item_msg_content_text so callers can reach its views
 * through typed fields. The root is a CardView, and the holder exposes a TextView and a
 * SwipeLayout. Both inflate overloads end in bind. bind looks up each child by id and either
 * builds the holder or throws, naming the first id it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import so.ttq.R;

/**
 * Every field is final and is set only by the private constructor, which only bind calls, so each
 * instance holds views that were all found.
 */
public final class MCollectItemMsgContentTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mCollectItemContentTv;

  @NonNull
  public final SwipeLayout mCollectItemSwipelayout;

  private MCollectItemMsgContentTextBinding(@NonNull CardView rootView,
      @NonNull TextView mCollectItemContentTv, @NonNull SwipeLayout mCollectItemSwipelayout) {
    this.rootView = rootView;
    this.mCollectItemContentTv = mCollectItemContentTv;
    this.mCollectItemSwipelayout = mCollectItemSwipelayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectItemMsgContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the root without parent layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectItemMsgContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any given parent only supplies layout params here; attaching happens separately below, so
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.m_collect_item_msg_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectItemMsgContentTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and break out at the first miss. If both views are absent,
    // the message names m_collect_item_content_tv, because it is checked first.
    missingId: {
      id = R.id.m_collect_item_content_tv;
      TextView mCollectItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemContentTv == null) {
        break missingId;
      }

      id = R.id.m_collect_item_swipelayout;
      SwipeLayout mCollectItemSwipelayout = ViewBindings.findChildViewById(rootView, id);
      if (mCollectItemSwipelayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new MCollectItemMsgContentTextBinding((CardView) rootView, mCollectItemContentTv,
          mCollectItemSwipelayout);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text points at
    // the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the m_collect_item_msg_content_audio layout, whose CardView root must contain a
 * SwipeLayout. That SwipeLayout is exposed as the single public field. Both inflate overloads end
 * in bind, which throws before construction if the SwipeLayout is absent, so the field is never
 * null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import so.ttq.R;

public final class MCollectItemMsgContentAudioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SwipeLayout mCollectItemSwipelayout;

  private MCollectItemMsgContentAudioBinding(@NonNull CardView rootView,
      @NonNull SwipeLayout mCollectItemSwipelayout) {
    this.rootView = rootView;
    this.mCollectItemSwipelayout = mCollectItemSwipelayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectItemMsgContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectItemMsgContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by the following addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.m_collect_item_msg_content_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectItemMsgContentAudioBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. A failed lookup goes straight to the
    // exception naming that resource.
    int id = R.id.m_collect_item_swipelayout;
    SwipeLayout mCollectItemSwipelayout = ViewBindings.findChildViewById(rootView, id);
    if (mCollectItemSwipelayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException when the root is not a CardView.
    return new MCollectItemMsgContentAudioBinding((CardView) rootView, mCollectItemSwipelayout);
  }
}

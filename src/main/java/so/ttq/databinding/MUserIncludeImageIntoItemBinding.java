/*
 * Binds layout m_user_include_image_into_item, a RelativeLayout with an ImageView, a title
 * TextView and a NotifyCountTextView, to typed public fields. inflate creates the tree from the
 * layout and hands it to bind. bind can also be used on a tree built elsewhere. Each child is
 * found by id before the private constructor runs, so an instance exists only when all three are
 * present.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class MUserIncludeImageIntoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mUserIncludeImv;

  @NonNull
  public final TextView mUserIncludeTitleTv;

  /**
   * The view carrying this id must really be a NotifyCountTextView. Otherwise the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final NotifyCountTextView userItemNotifycountTv;

  private MUserIncludeImageIntoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mUserIncludeImv, @NonNull TextView mUserIncludeTitleTv,
      @NonNull NotifyCountTextView userItemNotifycountTv) {
    this.rootView = rootView;
    this.mUserIncludeImv = mUserIncludeImv;
    this.mUserIncludeTitleTv = mUserIncludeTitleTv;
    this.userItemNotifycountTv = userItemNotifycountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserIncludeImageIntoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserIncludeImageIntoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false at inflation. A given parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.m_user_include_image_into_item, parent, false);
    // The root is added to parent afterwards, and a null parent with attachToParent true fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserIncludeImageIntoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; id holds the one last tried.
    int id;
    missingId: {
      id = R.id.m_user_include_imv;
      ImageView mUserIncludeImv = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeImv == null) {
        break missingId;
      }

      id = R.id.m_user_include_title_tv;
      TextView mUserIncludeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeTitleTv == null) {
        break missingId;
      }

      id = R.id.user_item_notifycount_tv;
      NotifyCountTextView userItemNotifycountTv = ViewBindings.findChildViewById(rootView, id);
      if (userItemNotifycountTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new MUserIncludeImageIntoItemBinding((RelativeLayout) rootView, mUserIncludeImv,
          mUserIncludeTitleTv, userItemNotifycountTv);
    }
    // Only reached when a lookup returned null. id still names the first missing child, so with
    // the image and title found but the count view absent, the message names
    // user_item_notifycount_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

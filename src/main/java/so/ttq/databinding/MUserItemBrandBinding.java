/*
 * Binds layout m_user_item_brand, a LinearLayout with an ImageView and a title TextView, to typed
 * fields. inflate builds the tree from the layout and delegates to bind. bind looks up the image,
 * then the title, and constructs only when both exist. Otherwise it throws, naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MUserItemBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mUserItemImv;

  @NonNull
  public final TextView mUserItemTitleTv;

  private MUserItemBrandBinding(@NonNull LinearLayout rootView, @NonNull ImageView mUserItemImv,
      @NonNull TextView mUserItemTitleTv) {
    this.rootView = rootView;
    this.mUserItemImv = mUserItemImv;
    this.mUserItemTitleTv = mUserItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload that inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the step below. parent only provides layout params.
    View root = inflater.inflate(R.layout.m_user_item_brand, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserItemBrandBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; id holds the one last tried.
    int id;
    missingId: {
      id = R.id.m_user_item_imv;
      ImageView mUserItemImv = ViewBindings.findChildViewById(rootView, id);
      if (mUserItemImv == null) {
        break missingId;
      }

      id = R.id.m_user_item_title_tv;
      TextView mUserItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserItemTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MUserItemBrandBinding((LinearLayout) rootView, mUserItemImv, mUserItemTitleTv);
    }
    // Reached after a failed lookup. A missing image is reported before the title is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

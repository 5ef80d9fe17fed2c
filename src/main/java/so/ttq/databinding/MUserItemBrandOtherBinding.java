/*
 * Holds typed references to the views of the m_user_item_brand_other layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes its root to bind. bind can
 * also take a root that was inflated elsewhere. It looks up the four child views in a fixed order
 * and builds the instance through the private constructor. All fields are final, so the holder
 * keeps the same views for its whole life.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MUserItemBrandOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final ImageView mUserItemImv;

  @NonNull
  public final TextView mUserItemTitleTv;

  @NonNull
  public final RelativeLayout rlOther;

  private MUserItemBrandOtherBinding(@NonNull LinearLayout rootView, @NonNull EditText etOther,
      @NonNull ImageView mUserItemImv, @NonNull TextView mUserItemTitleTv,
      @NonNull RelativeLayout rlOther) {
    this.rootView = rootView;
    this.etOther = etOther;
    this.mUserItemImv = mUserItemImv;
    this.mUserItemTitleTv = mUserItemTitleTv;
    this.rlOther = rlOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserItemBrandOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container, so layout params from its root
    // element are not applied until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserItemBrandOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs; with true
    // it would return the parent instead. The parent still supplies layout params, and attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m_user_item_brand_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserItemBrandOtherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_other;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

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

      id = R.id.rl_other;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MUserItemBrandOtherBinding((LinearLayout) rootView, etOther, mUserItemImv,
          mUserItemTitleTv, rlOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

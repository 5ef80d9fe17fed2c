/*
 * Holds typed references to the views of the fragment_my_guest_v2 layout, whose root is a
 * LinearLayout. The two inflate methods inflate that layout and then delegate to bind, which can
 * also be called on a root that was inflated elsewhere. bind finds the twelve child views by id
 * and passes them, together with the root, to the private constructor. Each view is looked up once
 * and then held in a final field for direct access.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.CircleImageView;

public final class FragmentMyGuestV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space idIconSpace;

  @NonNull
  public final LinearLayout idMyCollected;

  @NonNull
  public final TextView idMyCollectedCount;

  @NonNull
  public final LinearLayout idMyFansed;

  @NonNull
  public final TextView idMyFansedCount;

  @NonNull
  public final LinearLayout idMyFoucsed;

  @NonNull
  public final TextView idMyFoucsedCount;

  @NonNull
  public final CircleImageView idMyIcon;

  @NonNull
  public final ImageView idMyIdentityBackimage;

  @NonNull
  public final Button idMyNickname;

  @NonNull
  public final LinearLayout idMyShared;

  @NonNull
  public final TextView idMySharedCount;

  /**
   * Called only from bind, once every lookup has returned a non-null view.
   */
  private FragmentMyGuestV2Binding(@NonNull LinearLayout rootView, @NonNull Space idIconSpace,
      @NonNull LinearLayout idMyCollected, @NonNull TextView idMyCollectedCount,
      @NonNull LinearLayout idMyFansed, @NonNull TextView idMyFansedCount,
      @NonNull LinearLayout idMyFoucsed, @NonNull TextView idMyFoucsedCount,
      @NonNull CircleImageView idMyIcon, @NonNull ImageView idMyIdentityBackimage,
      @NonNull Button idMyNickname, @NonNull LinearLayout idMyShared,
      @NonNull TextView idMySharedCount) {
    this.rootView = rootView;
    this.idIconSpace = idIconSpace;
    this.idMyCollected = idMyCollected;
    this.idMyCollectedCount = idMyCollectedCount;
    this.idMyFansed = idMyFansed;
    this.idMyFansedCount = idMyFansedCount;
    this.idMyFoucsed = idMyFoucsed;
    this.idMyFoucsedCount = idMyFoucsedCount;
    this.idMyIcon = idMyIcon;
    this.idMyIdentityBackimage = idMyIdentityBackimage;
    this.idMyNickname = idMyNickname;
    this.idMyShared = idMyShared;
    this.idMySharedCount = idMySharedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout parameters and is not attached.
   */
  @NonNull
  public static FragmentMyGuestV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGuestV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would return the parent instead of the
    // layout root. It is done by addView below, which throws a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_my_guest_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and each id must resolve to a view of the declared class, or
   * a ClassCastException is thrown; for example, id_my_nickname must be a Button.
   */
  @NonNull
  public static FragmentMyGuestV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // id is set before each lookup, so breaking out leaves it pointing at the first absent view in
    // this order. If id_my_icon and id_my_shared are both absent, only id_my_icon is reported.
    missingId: {
      id = R.id.id_icon_space;
      Space idIconSpace = (Space) rootView.findViewById(id);
      if (idIconSpace == null) {
        break missingId;
      }

      id = R.id.id_my_collected;
      LinearLayout idMyCollected = (LinearLayout) rootView.findViewById(id);
      if (idMyCollected == null) {
        break missingId;
      }

      id = R.id.id_my_collected_count;
      TextView idMyCollectedCount = (TextView) rootView.findViewById(id);
      if (idMyCollectedCount == null) {
        break missingId;
      }

      id = R.id.id_my_fansed;
      LinearLayout idMyFansed = (LinearLayout) rootView.findViewById(id);
      if (idMyFansed == null) {
        break missingId;
      }

      id = R.id.id_my_fansed_count;
      TextView idMyFansedCount = (TextView) rootView.findViewById(id);
      if (idMyFansedCount == null) {
        break missingId;
      }

      id = R.id.id_my_foucsed;
      LinearLayout idMyFoucsed = (LinearLayout) rootView.findViewById(id);
      if (idMyFoucsed == null) {
        break missingId;
      }

      id = R.id.id_my_foucsed_count;
      TextView idMyFoucsedCount = (TextView) rootView.findViewById(id);
      if (idMyFoucsedCount == null) {
        break missingId;
      }

      id = R.id.id_my_icon;
      CircleImageView idMyIcon = (CircleImageView) rootView.findViewById(id);
      if (idMyIcon == null) {
        break missingId;
      }

      id = R.id.id_my_identity_backimage;
      ImageView idMyIdentityBackimage = (ImageView) rootView.findViewById(id);
      if (idMyIdentityBackimage == null) {
        break missingId;
      }

      id = R.id.id_my_nickname;
      Button idMyNickname = (Button) rootView.findViewById(id);
      if (idMyNickname == null) {
        break missingId;
      }

      id = R.id.id_my_shared;
      LinearLayout idMyShared = (LinearLayout) rootView.findViewById(id);
      if (idMyShared == null) {
        break missingId;
      }

      id = R.id.id_my_shared_count;
      TextView idMySharedCount = (TextView) rootView.findViewById(id);
      if (idMySharedCount == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; views found before a failed lookup are
      // simply discarded.
      return new FragmentMyGuestV2Binding((LinearLayout) rootView, idIconSpace, idMyCollected,
          idMyCollectedCount, idMyFansed, idMyFansedCount, idMyFoucsed, idMyFoucsedCount, idMyIcon,
          idMyIdentityBackimage, idMyNickname, idMyShared, idMySharedCount);
    }
    // getResourceName turns the integer id into a readable name, such as one ending in
    // id/id_my_fansed_count, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

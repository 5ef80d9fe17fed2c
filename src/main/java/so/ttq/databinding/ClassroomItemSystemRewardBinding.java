/*
 * Binds the classroom_item_system_reward layout: a LinearLayout root with a CircleImageView and
 * two TextViews. Both inflate overloads end in bind. bind finds the icon, the reward-point text
 * and the reward text in that order, and builds the object only when all three are present.
 * Otherwise the first missing id is named in a thrown NullPointerException.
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

import de.hdodenhof.circleimageview.CircleImageView;

import so.ttq.R;

public final class ClassroomItemSystemRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView classroomItemIconImv;

  @NonNull
  public final TextView classroomItemRewardPointTv;

  @NonNull
  public final TextView classroomItemRewardTv;

  private ClassroomItemSystemRewardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView classroomItemIconImv,
      @NonNull TextView classroomItemRewardPointTv, @NonNull TextView classroomItemRewardTv) {
    this.rootView = rootView;
    this.classroomItemIconImv = classroomItemIconImv;
    this.classroomItemRewardPointTv = classroomItemRewardPointTv;
    this.classroomItemRewardTv = classroomItemRewardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemSystemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemSystemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's root rather than parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.classroom_item_system_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemSystemRewardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.classroom_item_icon_imv;
      CircleImageView classroomItemIconImv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemIconImv == null) {
        break missingId;
      }

      // The two TextViews share a type and are distinguished only by id, so a swapped id in the
      // layout would bind without error.
      id = R.id.classroom_item_reward_point_tv;
      TextView classroomItemRewardPointTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemRewardPointTv == null) {
        break missingId;
      }

      id = R.id.classroom_item_reward_tv;
      TextView classroomItemRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemRewardTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ClassroomItemSystemRewardBinding((LinearLayout) rootView, classroomItemIconImv,
          classroomItemRewardPointTv, classroomItemRewardTv);
    }
    // id is the child whose lookup returned null. If both text views are absent, only the
    // reward-point id is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

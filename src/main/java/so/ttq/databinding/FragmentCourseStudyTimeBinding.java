/*
 * Binds the fragment_course_study_time layout, whose root is a ScrollView rather than a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind looks up fourteen
 * child views by id, including GenderView and CircleImageView from so.ttq.ui and a GifImageView
 * from pl.droidsonroids.gif, and hands them with the root to the private constructor. A binding is
 * returned only when every lookup succeeds; otherwise bind throws, naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;

public final class FragmentCourseStudyTimeBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot hands callers the scroll container itself, and bind casts its
   * argument to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout idIconCollect;

  @NonNull
  public final TextView idIconCollectCount;

  @NonNull
  public final TextView idIconFansCount;

  @NonNull
  public final LinearLayout idIconFansed;

  @NonNull
  public final LinearLayout idIconFoucsed;

  @NonNull
  public final TextView idIconFoucsedCount;

  @NonNull
  public final GenderView idIconGender;

  @NonNull
  public final CircleImageView idIconImageview;

  @NonNull
  public final TextView idIconInfo01;

  @NonNull
  public final LinearLayout idIconInfoGroup;

  @NonNull
  public final TextView idIconLevel;

  @NonNull
  public final TextView idIconNickname;

  @NonNull
  public final ImageView idIconShopLevel;

  @NonNull
  public final GifImageView idVipLevel;

  /**
   * Private, so every instance passes through bind's null checks. The argument order must match
   * the call in bind: several neighbouring parameters share a type, such as idIconCollectCount and
   * idIconFansCount, so a swap would still compile.
   */
  private FragmentCourseStudyTimeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout idIconCollect, @NonNull TextView idIconCollectCount,
      @NonNull TextView idIconFansCount, @NonNull LinearLayout idIconFansed,
      @NonNull LinearLayout idIconFoucsed, @NonNull TextView idIconFoucsedCount,
      @NonNull GenderView idIconGender, @NonNull CircleImageView idIconImageview,
      @NonNull TextView idIconInfo01, @NonNull LinearLayout idIconInfoGroup,
      @NonNull TextView idIconLevel, @NonNull TextView idIconNickname,
      @NonNull ImageView idIconShopLevel, @NonNull GifImageView idVipLevel) {
    this.rootView = rootView;
    this.idIconCollect = idIconCollect;
    this.idIconCollectCount = idIconCollectCount;
    this.idIconFansCount = idIconFansCount;
    this.idIconFansed = idIconFansed;
    this.idIconFoucsed = idIconFoucsed;
    this.idIconFoucsedCount = idIconFoucsedCount;
    this.idIconGender = idIconGender;
    this.idIconImageview = idIconImageview;
    this.idIconInfo01 = idIconInfo01;
    this.idIconInfoGroup = idIconInfoGroup;
    this.idIconLevel = idIconLevel;
    this.idIconNickname = idIconNickname;
    this.idIconShopLevel = idIconShopLevel;
    this.idVipLevel = idVipLevel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseStudyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseStudyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout params; attaching waits until after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_course_study_time, parent, false);
    // Needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseStudyTimeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and reports its id.
    int id;
    // Lookups run in field order and stop at the first absent view. A layout missing several ids
    // reports only the earliest, for example id_icon_collect rather than id_vip_level.
    missingId: {
      id = R.id.id_icon_collect;
      LinearLayout idIconCollect = ViewBindings.findChildViewById(rootView, id);
      if (idIconCollect == null) {
        break missingId;
      }

      id = R.id.id_icon_collect_count;
      TextView idIconCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (idIconCollectCount == null) {
        break missingId;
      }

      id = R.id.id_icon_fans_count;
      TextView idIconFansCount = ViewBindings.findChildViewById(rootView, id);
      if (idIconFansCount == null) {
        break missingId;
      }

      id = R.id.id_icon_fansed;
      LinearLayout idIconFansed = ViewBindings.findChildViewById(rootView, id);
      if (idIconFansed == null) {
        break missingId;
      }

      id = R.id.id_icon_foucsed;
      LinearLayout idIconFoucsed = ViewBindings.findChildViewById(rootView, id);
      if (idIconFoucsed == null) {
        break missingId;
      }

      id = R.id.id_icon_foucsed_count;
      TextView idIconFoucsedCount = ViewBindings.findChildViewById(rootView, id);
      if (idIconFoucsedCount == null) {
        break missingId;
      }

      id = R.id.id_icon_gender;
      // If the layout declares a different class under this id, the assignment throws
      // ClassCastException instead of breaking out; the same holds for CircleImageView below.
      GenderView idIconGender = ViewBindings.findChildViewById(rootView, id);
      if (idIconGender == null) {
        break missingId;
      }

      id = R.id.id_icon_imageview;
      CircleImageView idIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (idIconImageview == null) {
        break missingId;
      }

      id = R.id.id_icon_info_01;
      TextView idIconInfo01 = ViewBindings.findChildViewById(rootView, id);
      if (idIconInfo01 == null) {
        break missingId;
      }

      id = R.id.id_icon_info_group;
      LinearLayout idIconInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (idIconInfoGroup == null) {
        break missingId;
      }

      id = R.id.id_icon_level;
      TextView idIconLevel = ViewBindings.findChildViewById(rootView, id);
      if (idIconLevel == null) {
        break missingId;
      }

      id = R.id.id_icon_nickname;
      TextView idIconNickname = ViewBindings.findChildViewById(rootView, id);
      if (idIconNickname == null) {
        break missingId;
      }

      id = R.id.id_icon_shop_level;
      ImageView idIconShopLevel = ViewBindings.findChildViewById(rootView, id);
      if (idIconShopLevel == null) {
        break missingId;
      }

      id = R.id.id_vip_level;
      // The layout must declare this view as GifImageView or a subclass of it, or this assignment
      // throws.
      GifImageView idVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (idVipLevel == null) {
        break missingId;
      }

      // Runs only after all fourteen checks pass. The ScrollView cast throws ClassCastException if
      // the layout's root is another type.
      return new FragmentCourseStudyTimeBinding((ScrollView) rootView, idIconCollect,
          idIconCollectCount, idIconFansCount, idIconFansed, idIconFoucsed, idIconFoucsedCount,
          idIconGender, idIconImageview, idIconInfo01, idIconInfoGroup, idIconLevel, idIconNickname,
          idIconShopLevel, idVipLevel);
    }
    // id still holds the failed lookup's id, which getResourceName maps to a name such as
    // so.ttq:id/id_vip_level for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_icon_he_doctor_v2 layout, so callers need no
 * findViewById calls of their own. A caller either uses inflate, which builds the layout and
 * passes its root to bind, or calls bind on a root it already has. bind looks up twenty child
 * views by id in a fixed order and builds the object only when every one is found. The first
 * absent id ends the lookup with a NullPointerException that names it. The finished object is
 * immutable and holds the views from the live tree, so changes made through its fields show on
 * screen.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;

/**
 * The constructor is private, so instances come only from bind, and bind's checks are what make
 * every field below non-null.
 */
public final class FragmentIconHeDoctorV2Binding implements ViewBinding {
  /**
   * This is the top of the inflated tree. bind casts the view it is given to LinearLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idIconBgImg;

  @NonNull
  public final TextView idIconFansCount;

  @NonNull
  public final LinearLayout idIconFansed;

  @NonNull
  public final TextView idIconFoucsBtn;

  @NonNull
  public final LinearLayout idIconFoucsed;

  @NonNull
  public final TextView idIconFoucsedCount;

  @NonNull
  public final GenderView idIconGender;

  @NonNull
  public final TextView idIconImBtn;

  @NonNull
  public final CircleImageView idIconImageview;

  @NonNull
  public final TextView idIconInfo01;

  @NonNull
  public final LinearLayout idIconInfoGroup;

  @NonNull
  public final TextView idIconLevel;

  @NonNull
  public final TextView idIconLocaltion;

  @NonNull
  public final TextView idIconNickname;

  @NonNull
  public final TextView idIconShareCount;

  @NonNull
  public final LinearLayout idIconShared;

  @NonNull
  public final ImageView idIconShopLevel;

  @NonNull
  public final TextView idIconSignature;

  @NonNull
  public final Space idIconSpace;

  @NonNull
  public final TextView idTextviewIntro;

  /**
   * Stores views that bind has already resolved and checked. It does no null or type checks of its
   * own.
   */
  private FragmentIconHeDoctorV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView idIconBgImg, @NonNull TextView idIconFansCount,
      @NonNull LinearLayout idIconFansed, @NonNull TextView idIconFoucsBtn,
      @NonNull LinearLayout idIconFoucsed, @NonNull TextView idIconFoucsedCount,
      @NonNull GenderView idIconGender, @NonNull TextView idIconImBtn,
      @NonNull CircleImageView idIconImageview, @NonNull TextView idIconInfo01,
      @NonNull LinearLayout idIconInfoGroup, @NonNull TextView idIconLevel,
      @NonNull TextView idIconLocaltion, @NonNull TextView idIconNickname,
      @NonNull TextView idIconShareCount, @NonNull LinearLayout idIconShared,
      @NonNull ImageView idIconShopLevel, @NonNull TextView idIconSignature,
      @NonNull Space idIconSpace, @NonNull TextView idTextviewIntro) {
    this.rootView = rootView;
    this.idIconBgImg = idIconBgImg;
    this.idIconFansCount = idIconFansCount;
    this.idIconFansed = idIconFansed;
    this.idIconFoucsBtn = idIconFoucsBtn;
    this.idIconFoucsed = idIconFoucsed;
    this.idIconFoucsedCount = idIconFoucsedCount;
    this.idIconGender = idIconGender;
    this.idIconImBtn = idIconImBtn;
    this.idIconImageview = idIconImageview;
    this.idIconInfo01 = idIconInfo01;
    this.idIconInfoGroup = idIconInfoGroup;
    this.idIconLevel = idIconLevel;
    this.idIconLocaltion = idIconLocaltion;
    this.idIconNickname = idIconNickname;
    this.idIconShareCount = idIconShareCount;
    this.idIconShared = idIconShared;
    this.idIconShopLevel = idIconShopLevel;
    this.idIconSignature = idIconSignature;
    this.idIconSpace = idIconSpace;
    this.idTextviewIntro = idTextviewIntro;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the concrete
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parentless form: the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentIconHeDoctorV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentIconHeDoctorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root. Passing false
    // for attachToRoot makes inflate return the layout root itself and not the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_icon_he_doctor_v2, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflation and becomes the parent's last child. The
      // binding still wraps the layout root.
      parent.addView(root);
    }
    // Inflation and lookup share one path, so an inflated layout is checked exactly as a view
    // passed straight to bind would be.
    return bind(root);
  }

  /**
   * Resolves each required child under rootView with findViewById, which searches rootView and all
   * its descendants. It returns a binding only when all twenty views exist.
   */
  @NonNull
  public static FragmentIconHeDoctorV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves this labeled block, skipping the return, with id holding the
    // failing resource. Lookup order decides which id is reported: if both id_icon_gender and
    // id_icon_level are absent, the message names id_icon_gender, because it is checked first.
    missingId: {
      id = R.id.id_icon_bg_img;
      ImageView idIconBgImg = rootView.findViewById(id);
      if (idIconBgImg == null) {
        break missingId;
      }

      id = R.id.id_icon_fans_count;
      TextView idIconFansCount = rootView.findViewById(id);
      if (idIconFansCount == null) {
        break missingId;
      }

      id = R.id.id_icon_fansed;
      LinearLayout idIconFansed = rootView.findViewById(id);
      if (idIconFansed == null) {
        break missingId;
      }

      id = R.id.id_icon_foucs_btn;
      TextView idIconFoucsBtn = rootView.findViewById(id);
      if (idIconFoucsBtn == null) {
        break missingId;
      }

      id = R.id.id_icon_foucsed;
      LinearLayout idIconFoucsed = rootView.findViewById(id);
      if (idIconFoucsed == null) {
        break missingId;
      }

      id = R.id.id_icon_foucsed_count;
      TextView idIconFoucsedCount = rootView.findViewById(id);
      if (idIconFoucsedCount == null) {
        break missingId;
      }

      id = R.id.id_icon_gender;
      // The generic result of findViewById is cast to the declared type when it is assigned. A
      // view that has this id but is of another class throws ClassCastException here instead of
      // giving the missing-view error.
      GenderView idIconGender = rootView.findViewById(id);
      if (idIconGender == null) {
        break missingId;
      }

      id = R.id.id_icon_im_btn;
      TextView idIconImBtn = rootView.findViewById(id);
      if (idIconImBtn == null) {
        break missingId;
      }

      id = R.id.id_icon_imageview;
      CircleImageView idIconImageview = rootView.findViewById(id);
      if (idIconImageview == null) {
        break missingId;
      }

      id = R.id.id_icon_info_01;
      TextView idIconInfo01 = rootView.findViewById(id);
      if (idIconInfo01 == null) {
        break missingId;
      }

      id = R.id.id_icon_info_group;
      LinearLayout idIconInfoGroup = rootView.findViewById(id);
      if (idIconInfoGroup == null) {
        break missingId;
      }

      id = R.id.id_icon_level;
      TextView idIconLevel = rootView.findViewById(id);
      if (idIconLevel == null) {
        break missingId;
      }

      id = R.id.id_icon_localtion;
      TextView idIconLocaltion = rootView.findViewById(id);
      if (idIconLocaltion == null) {
        break missingId;
      }

      id = R.id.id_icon_nickname;
      TextView idIconNickname = rootView.findViewById(id);
      if (idIconNickname == null) {
        break missingId;
      }

      id = R.id.id_icon_share_count;
      TextView idIconShareCount = rootView.findViewById(id);
      if (idIconShareCount == null) {
        break missingId;
      }

      id = R.id.id_icon_shared;
      LinearLayout idIconShared = rootView.findViewById(id);
      if (idIconShared == null) {
        break missingId;
      }

      id = R.id.id_icon_shop_level;
      ImageView idIconShopLevel = rootView.findViewById(id);
      if (idIconShopLevel == null) {
        break missingId;
      }

      id = R.id.id_icon_signature;
      TextView idIconSignature = rootView.findViewById(id);
      if (idIconSignature == null) {
        break missingId;
      }

      id = R.id.id_icon_space;
      // A Space draws nothing, but it is still required. Removing it from the layout makes every
      // bind call fail.
      Space idIconSpace = rootView.findViewById(id);
      if (idIconSpace == null) {
        break missingId;
      }

      id = R.id.id_textview_intro;
      TextView idTextviewIntro = rootView.findViewById(id);
      if (idTextviewIntro == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast of rootView is the one check left unmade.
      return new FragmentIconHeDoctorV2Binding((LinearLayout) rootView, idIconBgImg,
          idIconFansCount, idIconFansed, idIconFoucsBtn, idIconFoucsed, idIconFoucsedCount,
          idIconGender, idIconImBtn, idIconImageview, idIconInfo01, idIconInfoGroup, idIconLevel,
          idIconLocaltion, idIconNickname, idIconShareCount, idIconShared, idIconShopLevel,
          idIconSignature, idIconSpace, idTextviewIntro);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding. Any view that was found is simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

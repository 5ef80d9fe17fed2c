/*
 * Holds typed references to the views of the fragment_icon_my_patient_v2 layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each of the
 * nineteen child views by id and hands them to the private constructor. The resulting object keeps
 * the root and every child view in final fields, so each view is found once and then read directly
 * instead of through repeated lookups.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;

public final class FragmentIconMyPatientV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns it
   * with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView idIconBgImg;

  @NonNull
  public final TextView idIconFansCount;

  @NonNull
  public final LinearLayout idIconFansed;

  @NonNull
  public final LinearLayout idIconFile;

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

  private FragmentIconMyPatientV2Binding(@NonNull NestedScrollView rootView,
      @NonNull ImageView idIconBgImg, @NonNull TextView idIconFansCount,
      @NonNull LinearLayout idIconFansed, @NonNull LinearLayout idIconFile,
      @NonNull LinearLayout idIconFoucsed, @NonNull TextView idIconFoucsedCount,
      @NonNull GenderView idIconGender, @NonNull CircleImageView idIconImageview,
      @NonNull TextView idIconInfo01, @NonNull LinearLayout idIconInfoGroup,
      @NonNull TextView idIconLevel, @NonNull TextView idIconLocaltion,
      @NonNull TextView idIconNickname, @NonNull TextView idIconShareCount,
      @NonNull LinearLayout idIconShared, @NonNull ImageView idIconShopLevel,
      @NonNull TextView idIconSignature, @NonNull Space idIconSpace,
      @NonNull TextView idTextviewIntro) {
    this.rootView = rootView;
    this.idIconBgImg = idIconBgImg;
    this.idIconFansCount = idIconFansCount;
    this.idIconFansed = idIconFansed;
    this.idIconFile = idIconFile;
    this.idIconFoucsed = idIconFoucsed;
    this.idIconFoucsedCount = idIconFoucsedCount;
    this.idIconGender = idIconGender;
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
   * Returns the same root view that was passed to bind, narrowed from View to NestedScrollView by
   * this override.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
   * from a container and is left unattached.
   */
  @NonNull
  public static FragmentIconMyPatientV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconMyPatientV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent rather than
    // the layout's own root; parent is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_icon_my_patient_v2, parent, false);
    // Attaching is done here instead; parent must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a NestedScrollView, and each id must resolve to a view of the declared
   * class, or a cast throws ClassCastException.
   */
  @NonNull
  public static FragmentIconMyPatientV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // absent. Only the first missing view in this order is reported: if both id_icon_level and
    // id_icon_signature are absent, the error names id_icon_level.
    missingId: {
      id = R.id.id_icon_bg_img;
      ImageView idIconBgImg = (ImageView) rootView.findViewById(id);
      if (idIconBgImg == null) {
        break missingId;
      }

      id = R.id.id_icon_fans_count;
      TextView idIconFansCount = (TextView) rootView.findViewById(id);
      if (idIconFansCount == null) {
        break missingId;
      }

      id = R.id.id_icon_fansed;
      LinearLayout idIconFansed = (LinearLayout) rootView.findViewById(id);
      if (idIconFansed == null) {
        break missingId;
      }

      id = R.id.id_icon_file;
      LinearLayout idIconFile = (LinearLayout) rootView.findViewById(id);
      if (idIconFile == null) {
        break missingId;
      }

      id = R.id.id_icon_foucsed;
      LinearLayout idIconFoucsed = (LinearLayout) rootView.findViewById(id);
      if (idIconFoucsed == null) {
        break missingId;
      }

      id = R.id.id_icon_foucsed_count;
      TextView idIconFoucsedCount = (TextView) rootView.findViewById(id);
      if (idIconFoucsedCount == null) {
        break missingId;
      }

      id = R.id.id_icon_gender;
      GenderView idIconGender = (GenderView) rootView.findViewById(id);
      if (idIconGender == null) {
        break missingId;
      }

      id = R.id.id_icon_imageview;
      CircleImageView idIconImageview = (CircleImageView) rootView.findViewById(id);
      if (idIconImageview == null) {
        break missingId;
      }

      id = R.id.id_icon_info_01;
      TextView idIconInfo01 = (TextView) rootView.findViewById(id);
      if (idIconInfo01 == null) {
        break missingId;
      }

      id = R.id.id_icon_info_group;
      LinearLayout idIconInfoGroup = (LinearLayout) rootView.findViewById(id);
      if (idIconInfoGroup == null) {
        break missingId;
      }

      id = R.id.id_icon_level;
      TextView idIconLevel = (TextView) rootView.findViewById(id);
      if (idIconLevel == null) {
        break missingId;
      }

      id = R.id.id_icon_localtion;
      TextView idIconLocaltion = (TextView) rootView.findViewById(id);
      if (idIconLocaltion == null) {
        break missingId;
      }

      id = R.id.id_icon_nickname;
      TextView idIconNickname = (TextView) rootView.findViewById(id);
      if (idIconNickname == null) {
        break missingId;
      }

      id = R.id.id_icon_share_count;
      TextView idIconShareCount = (TextView) rootView.findViewById(id);
      if (idIconShareCount == null) {
        break missingId;
      }

      id = R.id.id_icon_shared;
      LinearLayout idIconShared = (LinearLayout) rootView.findViewById(id);
      if (idIconShared == null) {
        break missingId;
      }

      id = R.id.id_icon_shop_level;
      ImageView idIconShopLevel = (ImageView) rootView.findViewById(id);
      if (idIconShopLevel == null) {
        break missingId;
      }

      id = R.id.id_icon_signature;
      TextView idIconSignature = (TextView) rootView.findViewById(id);
      if (idIconSignature == null) {
        break missingId;
      }

      id = R.id.id_icon_space;
      Space idIconSpace = (Space) rootView.findViewById(id);
      if (idIconSpace == null) {
        break missingId;
      }

      id = R.id.id_textview_intro;
      TextView idTextviewIntro = (TextView) rootView.findViewById(id);
      if (idTextviewIntro == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is cast to NestedScrollView
      // here, after its children have been found.
      return new FragmentIconMyPatientV2Binding((NestedScrollView) rootView, idIconBgImg,
          idIconFansCount, idIconFansed, idIconFile, idIconFoucsed, idIconFoucsedCount,
          idIconGender, idIconImageview, idIconInfo01, idIconInfoGroup, idIconLevel,
          idIconLocaltion, idIconNickname, idIconShareCount, idIconShared, idIconShopLevel,
          idIconSignature, idIconSpace, idTextviewIntro);
    }
    // Turns the integer id into its resource name, of the form package:id/entry, so the message
    // shows a readable name such as one ending in id/id_icon_fans_count.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any bound id fails here, when bind runs, instead of later when a field
    // is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_icon_he_patient_v2 layout to public typed fields, with a
 * LinearLayout as the root. inflate builds the layout and passes it to bind, or a caller binds a
 * root it inflated itself. bind resolves twenty ids one after another and constructs the object
 * only if all of them resolve; otherwise it throws a NullPointerException carrying the first
 * missing id's resource name. Its field set differs from the doctor binding above: it has
 * idIconFile and has no idIconInfoGroup, so the two classes cannot bind each other's layouts.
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
 * The private constructor leaves bind as the only factory, so a live instance always holds all
 * twenty views.
 */
public final class FragmentIconHePatientV2Binding implements ViewBinding {
  /**
   * The root held here is the same view bind received, cast to LinearLayout. Binding a layout
   * whose root is another type throws ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idIconBgImg;

  @NonNull
  public final TextView idIconFansCount;

  @NonNull
  public final LinearLayout idIconFansed;

  /**
   * This view is required like the others. If the layout lacks id_icon_file, bind throws before
   * any field is set.
   */
  @NonNull
  public final LinearLayout idIconFile;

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
   * Only assigns. Argument order must match the call in bind, because many parameters share the
   * type TextView and a swap would still compile.
   */
  private FragmentIconHePatientV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView idIconBgImg, @NonNull TextView idIconFansCount,
      @NonNull LinearLayout idIconFansed, @NonNull LinearLayout idIconFile,
      @NonNull TextView idIconFoucsBtn, @NonNull LinearLayout idIconFoucsed,
      @NonNull TextView idIconFoucsedCount, @NonNull GenderView idIconGender,
      @NonNull TextView idIconImBtn, @NonNull CircleImageView idIconImageview,
      @NonNull TextView idIconInfo01, @NonNull TextView idIconLevel,
      @NonNull TextView idIconLocaltion, @NonNull TextView idIconNickname,
      @NonNull TextView idIconShareCount, @NonNull LinearLayout idIconShared,
      @NonNull ImageView idIconShopLevel, @NonNull TextView idIconSignature,
      @NonNull Space idIconSpace, @NonNull TextView idTextviewIntro) {
    this.rootView = rootView;
    this.idIconBgImg = idIconBgImg;
    this.idIconFansCount = idIconFansCount;
    this.idIconFansed = idIconFansed;
    this.idIconFile = idIconFile;
    this.idIconFoucsBtn = idIconFoucsBtn;
    this.idIconFoucsed = idIconFoucsed;
    this.idIconFoucsedCount = idIconFoucsedCount;
    this.idIconGender = idIconGender;
    this.idIconImBtn = idIconImBtn;
    this.idIconImageview = idIconImageview;
    this.idIconInfo01 = idIconInfo01;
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
   * Returns the root with its concrete LinearLayout type, so callers can use LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is detached and its root has no layout params
   * from a container.
   */
  @NonNull
  public static FragmentIconHePatientV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is invoked on it directly.
   */
  @NonNull
  public static FragmentIconHePatientV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater size the root's layout
    // params from the parent, and it still returns the layout root, not the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.fragment_icon_he_patient_v2, parent, false);
    if (attachToParent) {
      // Manual attachment after inflation. The root is appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree with findViewById, rootView included. Each result is checked
   * before the next lookup runs.
   */
  @NonNull
  public static FragmentIconHePatientV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A break from this block carries the current id to the error path below and skips the return.
    // When several views are absent, the earliest lookup wins: with id_icon_file and
    // id_icon_signature both missing, id_icon_file is reported.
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

      id = R.id.id_icon_file;
      LinearLayout idIconFile = rootView.findViewById(id);
      if (idIconFile == null) {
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
      // Assignment casts findViewById's generic result to GenderView. A view with the right id but
      // the wrong class throws ClassCastException instead of the missing-view error.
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
      // An empty Space is still required, so bind fails without it.
      Space idIconSpace = rootView.findViewById(id);
      if (idIconSpace == null) {
        break missingId;
      }

      id = R.id.id_textview_intro;
      TextView idTextviewIntro = rootView.findViewById(id);
      if (idTextviewIntro == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. Every argument is non-null at this point.
      return new FragmentIconHePatientV2Binding((LinearLayout) rootView, idIconBgImg,
          idIconFansCount, idIconFansed, idIconFile, idIconFoucsBtn, idIconFoucsed,
          idIconFoucsedCount, idIconGender, idIconImBtn, idIconImageview, idIconInfo01,
          idIconLevel, idIconLocaltion, idIconNickname, idIconShareCount, idIconShared,
          idIconShopLevel, idIconSignature, idIconSpace, idTextviewIntro);
    }
    // getResourceName gives the package:type/entry form, so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws without returning a partial binding. Views already found are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_sharedetail_test layout, whose root is itself a ReplyXhsEmoticonsKeyBoard.
 * inflate builds the tree and hands its root to bind. bind finds thirteen children by id in a
 * fixed order: three LinearLayouts, two FrameLayouts, a ScrollView, three TextViews, three
 * ImageViews and a RecyclerView. It stops at the first one that is absent. The root appears twice
 * in the result, as getRoot and as the ekBar field, so both refer to the same object.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import keyboard.ReplyXhsEmoticonsKeyBoard;

import so.ttq.R;

public final class ActivitySharedetailTestBinding implements ViewBinding {
  @NonNull
  private final ReplyXhsEmoticonsKeyBoard rootView;

  @NonNull
  public final LinearLayout appbarlayout;

  /**
   * Same object as rootView. It is never looked up by id, so it has no missing-view check.
   */
  @NonNull
  public final ReplyXhsEmoticonsKeyBoard ekBar;

  @NonNull
  public final LinearLayout idGroup01;

  @NonNull
  public final FrameLayout idGroup02;

  @NonNull
  public final FrameLayout idGroup03;

  @NonNull
  public final LinearLayout idLinear01;

  @NonNull
  public final ScrollView idScrollview01;

  @NonNull
  public final TextView idToolbarTitleTextview01;

  @NonNull
  public final TextView idTvCommit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView nodataImg;

  @NonNull
  public final RecyclerView nodataRec;

  @NonNull
  public final TextView shareContentBg;

  /**
   * Many arguments share a type (three LinearLayouts, three TextViews, three ImageViews), so an
   * order slip in bind would compile and quietly assign the wrong views.
   */
  private ActivitySharedetailTestBinding(@NonNull ReplyXhsEmoticonsKeyBoard rootView,
      @NonNull LinearLayout appbarlayout, @NonNull ReplyXhsEmoticonsKeyBoard ekBar,
      @NonNull LinearLayout idGroup01, @NonNull FrameLayout idGroup02,
      @NonNull FrameLayout idGroup03, @NonNull LinearLayout idLinear01,
      @NonNull ScrollView idScrollview01, @NonNull TextView idToolbarTitleTextview01,
      @NonNull TextView idTvCommit, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView nodataImg, @NonNull RecyclerView nodataRec,
      @NonNull TextView shareContentBg) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.ekBar = ekBar;
    this.idGroup01 = idGroup01;
    this.idGroup02 = idGroup02;
    this.idGroup03 = idGroup03;
    this.idLinear01 = idLinear01;
    this.idScrollview01 = idScrollview01;
    this.idToolbarTitleTextview01 = idToolbarTitleTextview01;
    this.idTvCommit = idTvCommit;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.nodataImg = nodataImg;
    this.nodataRec = nodataRec;
    this.shareContentBg = shareContentBg;
  }

  @Override
  @NonNull
  public ReplyXhsEmoticonsKeyBoard getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedetailTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedetailTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the root that bind casts. Attaching, if requested,
    // follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sharedetail_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedetailTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups proceed in a fixed order, and the first null breaks out with id still naming that
    // view. For example, a missing id_group_02 is reported even when nodata_rec is absent too.
    missingId: {
      id = R.id.appbarlayout;
      LinearLayout appbarlayout = rootView.findViewById(id);
      if (appbarlayout == null) {
        break missingId;
      }

      // The root is reused as ekBar instead of being searched for. This cast runs after the
      // appbarlayout lookup and fails with ClassCastException if the layout's root is another
      // class.
      ReplyXhsEmoticonsKeyBoard ekBar = (ReplyXhsEmoticonsKeyBoard) rootView;

      id = R.id.id_group_01;
      LinearLayout idGroup01 = rootView.findViewById(id);
      if (idGroup01 == null) {
        break missingId;
      }

      id = R.id.id_group_02;
      FrameLayout idGroup02 = rootView.findViewById(id);
      if (idGroup02 == null) {
        break missingId;
      }

      id = R.id.id_group_03;
      FrameLayout idGroup03 = rootView.findViewById(id);
      if (idGroup03 == null) {
        break missingId;
      }

      id = R.id.id_linear_01;
      LinearLayout idLinear01 = rootView.findViewById(id);
      if (idLinear01 == null) {
        break missingId;
      }

      id = R.id.id_scrollview_01;
      ScrollView idScrollview01 = rootView.findViewById(id);
      if (idScrollview01 == null) {
        break missingId;
      }

      id = R.id.id_toolbar_title_textview_01;
      TextView idToolbarTitleTextview01 = rootView.findViewById(id);
      if (idToolbarTitleTextview01 == null) {
        break missingId;
      }

      id = R.id.id_tv_commit;
      TextView idTvCommit = rootView.findViewById(id);
      if (idTvCommit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.nodata_img;
      ImageView nodataImg = rootView.findViewById(id);
      if (nodataImg == null) {
        break missingId;
      }

      id = R.id.nodata_rec;
      RecyclerView nodataRec = rootView.findViewById(id);
      if (nodataRec == null) {
        break missingId;
      }

      id = R.id.share_content_bg;
      TextView shareContentBg = rootView.findViewById(id);
      if (shareContentBg == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and ekBar end up as the same
      // reference.
      return new ActivitySharedetailTestBinding((ReplyXhsEmoticonsKeyBoard) rootView, appbarlayout, ekBar,
          idGroup01, idGroup02, idGroup03, idLinear01, idScrollview01, idToolbarTitleTextview01,
          idTvCommit, ivBack, ivCollect, nodataImg, nodataRec, shareContentBg);
    }
    // getResourceName converts the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view tree inflated from the activity_ttq_fm layout, whose root must be a LinearLayout,
 * and exposes eleven descendant views as typed final fields. The inflate overloads turn the layout
 * resource into a tree and pass it to bind. bind looks up the views in field order and passes them
 * to the private constructor, so a binding exists only when all eleven views were found. A missing
 * view ends bind with a NullPointerException that names the first absent id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belbefen.common.widget.CustomTabLayout;
import com.youth.banner.Banner;

import so.ttq.R;
import so.ttq.adapter.imp.CycleViewPager2;
import so.ttq.v4.custom.CircularProgressView;
import so.ttq.v4.custom.title.TitleView;

public final class ActivityTtqFmBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is a different view from llFmPlaying, which is a
   * LinearLayout found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final CircularProgressView cpvView;

  @NonNull
  public final CycleViewPager2 cvpBanner;

  @NonNull
  public final ImageView ivFmHead;

  @NonNull
  public final LinearLayout llFmPlaying;

  @NonNull
  public final CustomTabLayout tabView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvFmTime;

  @NonNull
  public final TextView tvFmTimePlay;

  @NonNull
  public final TextView tvFmTitle;

  @NonNull
  public final ViewPager2 vpView;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivityTtqFmBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull CircularProgressView cpvView, @NonNull CycleViewPager2 cvpBanner,
      @NonNull ImageView ivFmHead, @NonNull LinearLayout llFmPlaying,
      @NonNull CustomTabLayout tabView, @NonNull TitleView titleView, @NonNull TextView tvFmTime,
      @NonNull TextView tvFmTimePlay, @NonNull TextView tvFmTitle, @NonNull ViewPager2 vpView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cpvView = cpvView;
    this.cvpBanner = cvpBanner;
    this.ivFmHead = ivFmHead;
    this.llFmPlaying = llFmPlaying;
    this.tabView = tabView;
    this.titleView = titleView;
    this.tvFmTime = tvFmTime;
    this.tvFmTimePlay = tvFmTimePlay;
    this.tvFmTitle = tvFmTitle;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtqFmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params come only from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtqFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, so bind receives the tree it expects;
    // parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_ttq_fm, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtqFmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that failed. With
    // cvp_banner and vp_view both missing, cvp_banner is reported because it is looked up first.
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cpv_view;
      CircularProgressView cpvView = ViewBindings.findChildViewById(rootView, id);
      if (cpvView == null) {
        break missingId;
      }

      id = R.id.cvp_banner;
      CycleViewPager2 cvpBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvpBanner == null) {
        break missingId;
      }

      id = R.id.iv_fm_head;
      ImageView ivFmHead = ViewBindings.findChildViewById(rootView, id);
      if (ivFmHead == null) {
        break missingId;
      }

      id = R.id.ll_fm_playing;
      // findChildViewById skips rootView itself, so this matches a LinearLayout inside the root,
      // never the root.
      LinearLayout llFmPlaying = ViewBindings.findChildViewById(rootView, id);
      if (llFmPlaying == null) {
        break missingId;
      }

      id = R.id.tab_view;
      CustomTabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_fm_time;
      TextView tvFmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFmTime == null) {
        break missingId;
      }

      id = R.id.tv_fm_time_play;
      TextView tvFmTimePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvFmTimePlay == null) {
        break missingId;
      }

      id = R.id.tv_fm_title;
      TextView tvFmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFmTitle == null) {
        break missingId;
      }

      id = R.id.vp_view;
      ViewPager2 vpView = ViewBindings.findChildViewById(rootView, id);
      if (vpView == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout, so bind needs this layout's
      // root.
      return new ActivityTtqFmBinding((LinearLayout) rootView, bannerView, cpvView, cvpBanner,
          ivFmHead, llFmPlaying, tabView, titleView, tvFmTime, tvFmTimePlay, tvFmTitle, vpView);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

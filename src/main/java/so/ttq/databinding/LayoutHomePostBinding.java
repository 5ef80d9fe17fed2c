/*
 * Holds typed references to the views of R.layout.layout_home_post, whose LinearLayout root
 * contains several custom chart layouts, a statistics layout, a tab view, an icon and a
 * RelativeLayout. inflate builds the layout and hands the root to bind. bind resolves each child
 * by id in field order and stops at the first missing one with a NullPointerException that names
 * it. One field, layoutViewagerContent, is not looked up at all: bind assigns the root itself to
 * it, so that field and getRoot return the same object. All fields are final and fixed at
 * construction.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.common.widget.CustomTabLayout;

import so.ttq.R;
import so.ttq.ui.hardwares.kllb.KaiLianLeBengLayout;
import so.ttq.ui.layout.HomeSugarStaticsLayout;
import so.ttq.v4.ui.home.SugarCloudLayout;
import so.ttq.v4.ui.home.linechart.aidex2.Aidex2Layout;
import so.ttq.v4.ui.home.linechart.bgwatch.BgWatchLayout;
import so.ttq.v4.ui.home.linechart.guiji.SisensingLayout;
import so.ttq.v4.ui.home.linechart.ns.NSLayout;
import so.ttq.v4.ui.home.linechart.ottai.OtTaiLayout;
import so.ttq.v4.ui.home.linechart.sino.SinoLayout;
import so.ttq.v4.ui.home.linechart.weitai.AidexLayout;
import so.ttq.v4.ui.home.linechart.yuwell.YuwellLayout;

public final class LayoutHomePostBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the same view that layoutViewagerContent exposes
   * publicly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Aidex2Layout aidex2;

  @NonNull
  public final BgWatchLayout bgWatch;

  /**
   * guiJi, guiJiDgjk and guiJiQx all share the SisensingLayout type and are told apart only by the
   * ids gui_ji, gui_ji_dgjk and gui_ji_qx in bind. Swapping those ids in the layout would silently
   * swap which field each view lands in, with no type error.
   */
  @NonNull
  public final SisensingLayout guiJi;

  @NonNull
  public final SisensingLayout guiJiDgjk;

  @NonNull
  public final SisensingLayout guiJiQx;

  @NonNull
  public final HomeSugarStaticsLayout homeSugarStatics;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * This is not a child of the root but the root view itself. Hiding it or changing its layout
   * parameters therefore affects the whole layout, exactly as acting on getRoot() would.
   */
  @NonNull
  public final LinearLayout layoutViewagerContent;

  @NonNull
  public final KaiLianLeBengLayout leBeng;

  @NonNull
  public final NSLayout ns;

  @NonNull
  public final OtTaiLayout ottai;

  @NonNull
  public final RelativeLayout rl01;

  @NonNull
  public final SinoLayout sino;

  @NonNull
  public final SugarCloudLayout sugarCloud;

  @NonNull
  public final CustomTabLayout tabView;

  @NonNull
  public final AidexLayout weiTai;

  @NonNull
  public final YuwellLayout yuwell;

  /**
   * Only bind calls this, after every lookup has succeeded. The same LinearLayout arrives twice,
   * as rootView and as layoutViewagerContent.
   */
  private LayoutHomePostBinding(@NonNull LinearLayout rootView, @NonNull Aidex2Layout aidex2,
      @NonNull BgWatchLayout bgWatch, @NonNull SisensingLayout guiJi,
      @NonNull SisensingLayout guiJiDgjk, @NonNull SisensingLayout guiJiQx,
      @NonNull HomeSugarStaticsLayout homeSugarStatics, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout layoutViewagerContent, @NonNull KaiLianLeBengLayout leBeng,
      @NonNull NSLayout ns, @NonNull OtTaiLayout ottai, @NonNull RelativeLayout rl01,
      @NonNull SinoLayout sino, @NonNull SugarCloudLayout sugarCloud,
      @NonNull CustomTabLayout tabView, @NonNull AidexLayout weiTai, @NonNull YuwellLayout yuwell) {
    this.rootView = rootView;
    this.aidex2 = aidex2;
    this.bgWatch = bgWatch;
    this.guiJi = guiJi;
    this.guiJiDgjk = guiJiDgjk;
    this.guiJiQx = guiJiQx;
    this.homeSugarStatics = homeSugarStatics;
    this.ivSwitch = ivSwitch;
    this.layoutViewagerContent = layoutViewagerContent;
    this.leBeng = leBeng;
    this.ns = ns;
    this.ottai = ottai;
    this.rl01 = rl01;
    this.sino = sino;
    this.sugarCloud = sugarCloud;
    this.tabView = tabView;
    this.weiTai = weiTai;
    this.yuwell = yuwell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container. The caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's root instead of the parent. bind
    // needs that root to cast it and search beneath it. Attaching, when requested, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.layout_home_post, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePostBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception below.
    int id;
    // A failed lookup breaks out of this labeled block with id left at the failing id, which the
    // code after the block reports. Falling through to the return means all lookups succeeded.
    missingId: {
      id = R.id.aidex2;
      // findChildViewById walks the root's descendants and skips the root itself. Each id
      // therefore has to sit on a view below the LinearLayout root.
      Aidex2Layout aidex2 = ViewBindings.findChildViewById(rootView, id);
      if (aidex2 == null) {
        break missingId;
      }

      id = R.id.bg_watch;
      BgWatchLayout bgWatch = ViewBindings.findChildViewById(rootView, id);
      if (bgWatch == null) {
        break missingId;
      }

      id = R.id.gui_ji;
      SisensingLayout guiJi = ViewBindings.findChildViewById(rootView, id);
      if (guiJi == null) {
        break missingId;
      }

      id = R.id.gui_ji_dgjk;
      SisensingLayout guiJiDgjk = ViewBindings.findChildViewById(rootView, id);
      if (guiJiDgjk == null) {
        break missingId;
      }

      id = R.id.gui_ji_qx;
      SisensingLayout guiJiQx = ViewBindings.findChildViewById(rootView, id);
      if (guiJiQx == null) {
        break missingId;
      }

      id = R.id.home_sugar_statics;
      HomeSugarStaticsLayout homeSugarStatics = ViewBindings.findChildViewById(rootView, id);
      if (homeSugarStatics == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // The root is cast rather than searched for, between the iv_switch and le_beng lookups so
      // the locals follow field order. A root that is not a LinearLayout fails here with
      // ClassCastException, even if later ids are also missing.
      LinearLayout layoutViewagerContent = (LinearLayout) rootView;
      id = R.id.le_beng;
      KaiLianLeBengLayout leBeng = ViewBindings.findChildViewById(rootView, id);
      if (leBeng == null) {
        break missingId;
      }

      id = R.id.ns;
      NSLayout ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.ottai;
      OtTaiLayout ottai = ViewBindings.findChildViewById(rootView, id);
      if (ottai == null) {
        break missingId;
      }

      id = R.id.rl_01;
      RelativeLayout rl01 = ViewBindings.findChildViewById(rootView, id);
      if (rl01 == null) {
        break missingId;
      }

      id = R.id.sino;
      SinoLayout sino = ViewBindings.findChildViewById(rootView, id);
      if (sino == null) {
        break missingId;
      }

      id = R.id.sugar_cloud;
      SugarCloudLayout sugarCloud = ViewBindings.findChildViewById(rootView, id);
      if (sugarCloud == null) {
        break missingId;
      }

      id = R.id.tab_view;
      CustomTabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.wei_tai;
      AidexLayout weiTai = ViewBindings.findChildViewById(rootView, id);
      if (weiTai == null) {
        break missingId;
      }

      id = R.id.yuwell;
      YuwellLayout yuwell = ViewBindings.findChildViewById(rootView, id);
      if (yuwell == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one made for layoutViewagerContent. It cannot fail
      // here, because a wrong root type would already have thrown above.
      return new LayoutHomePostBinding((LinearLayout) rootView, aidex2, bgWatch, guiJi, guiJiDgjk,
          guiJiQx, homeSugarStatics, ivSwitch, layoutViewagerContent, leBeng, ns, ottai, rl01, sino,
          sugarCloud, tabView, weiTai, yuwell);
    }
    // getResourceName turns the failing integer id into its readable resource name. For example, a
    // layout without yuwell yields a message ending in id/yuwell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the app_include_web_actionbar layout, a FrameLayout root holding a title, a search area,
 * several FrameLayout buttons, two NotifyCountTextView counters and image views, each kept as a
 * field. The inflate overloads build the tree detached, optionally add it to a parent and pass it
 * to bind. bind resolves fifteen children by id in a fixed order, then reuses the root as one more
 * field. Any missing child stops it with an exception naming that id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class AppIncludeWebActionbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appBackBtn;

  @NonNull
  public final FrameLayout appCollectBtn;

  @NonNull
  public final ImageView appCollectImv;

  /**
   * Found by id as a descendant of the root, not as the root itself, since findChildViewById
   * searches the root's children and never matches the root.
   */
  @NonNull
  public final RelativeLayout appIncludeRootWebActionbar;

  @NonNull
  public final FrameLayout appJfsmBtn;

  @NonNull
  public final FrameLayout appMenusBtn;

  /**
   * bind assigns this counter view exactly as found, without setting any count on it.
   */
  @NonNull
  public final NotifyCountTextView appMenusCountTv;

  @NonNull
  public final FrameLayout appPushBtn;

  @NonNull
  public final LinearLayout appSearchBtn;

  @NonNull
  public final FrameLayout appSetupBtn;

  @NonNull
  public final FrameLayout appSharedBtn;

  @NonNull
  public final FrameLayout appShopcartBtn;

  @NonNull
  public final NotifyCountTextView appShopcartCountTv;

  @NonNull
  public final TextView appTitleTv;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Not looked up: bind assigns the root view here, so this field and getRoot() refer to one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout v3DefToolbarParentlayout;

  private AppIncludeWebActionbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appBackBtn, @NonNull FrameLayout appCollectBtn,
      @NonNull ImageView appCollectImv, @NonNull RelativeLayout appIncludeRootWebActionbar,
      @NonNull FrameLayout appJfsmBtn, @NonNull FrameLayout appMenusBtn,
      @NonNull NotifyCountTextView appMenusCountTv, @NonNull FrameLayout appPushBtn,
      @NonNull LinearLayout appSearchBtn, @NonNull FrameLayout appSetupBtn,
      @NonNull FrameLayout appSharedBtn, @NonNull FrameLayout appShopcartBtn,
      @NonNull NotifyCountTextView appShopcartCountTv, @NonNull TextView appTitleTv,
      @NonNull ImageView ivSwitch, @NonNull FrameLayout v3DefToolbarParentlayout) {
    this.rootView = rootView;
    this.appBackBtn = appBackBtn;
    this.appCollectBtn = appCollectBtn;
    this.appCollectImv = appCollectImv;
    this.appIncludeRootWebActionbar = appIncludeRootWebActionbar;
    this.appJfsmBtn = appJfsmBtn;
    this.appMenusBtn = appMenusBtn;
    this.appMenusCountTv = appMenusCountTv;
    this.appPushBtn = appPushBtn;
    this.appSearchBtn = appSearchBtn;
    this.appSetupBtn = appSetupBtn;
    this.appSharedBtn = appSharedBtn;
    this.appShopcartBtn = appShopcartBtn;
    this.appShopcartCountTv = appShopcartCountTv;
    this.appTitleTv = appTitleTv;
    this.ivSwitch = ivSwitch;
    this.v3DefToolbarParentlayout = v3DefToolbarParentlayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIncludeWebActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIncludeWebActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own view; a non-null parent is used only for the
    // root's layout params at this step.
    View root = inflater.inflate(R.layout.app_include_web_actionbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIncludeWebActionbarBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Each step sets id before its lookup and breaks on null, so the reported id is always the
    // first missing one in the order listed. For example, a layout lacking both app_push_btn and
    // app_title_tv reports only app_push_btn.
    missingId: {
      id = R.id.app_back_btn;
      FrameLayout appBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBackBtn == null) {
        break missingId;
      }

      id = R.id.app_collect_btn;
      FrameLayout appCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (appCollectBtn == null) {
        break missingId;
      }

      id = R.id.app_collect_imv;
      ImageView appCollectImv = ViewBindings.findChildViewById(rootView, id);
      if (appCollectImv == null) {
        break missingId;
      }

      id = R.id.app_include_root_web_actionbar;
      // The found view is cast to the declared variable type, so a view of another class under
      // this id fails with ClassCastException here, not with a null.
      RelativeLayout appIncludeRootWebActionbar = ViewBindings.findChildViewById(rootView, id);
      if (appIncludeRootWebActionbar == null) {
        break missingId;
      }

      id = R.id.app_jfsm_btn;
      FrameLayout appJfsmBtn = ViewBindings.findChildViewById(rootView, id);
      if (appJfsmBtn == null) {
        break missingId;
      }

      id = R.id.app_menus_btn;
      FrameLayout appMenusBtn = ViewBindings.findChildViewById(rootView, id);
      if (appMenusBtn == null) {
        break missingId;
      }

      id = R.id.app_menus_count_tv;
      NotifyCountTextView appMenusCountTv = ViewBindings.findChildViewById(rootView, id);
      if (appMenusCountTv == null) {
        break missingId;
      }

      id = R.id.app_push_btn;
      FrameLayout appPushBtn = ViewBindings.findChildViewById(rootView, id);
      if (appPushBtn == null) {
        break missingId;
      }

      id = R.id.app_search_btn;
      LinearLayout appSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (appSearchBtn == null) {
        break missingId;
      }

      id = R.id.app_setup_btn;
      FrameLayout appSetupBtn = ViewBindings.findChildViewById(rootView, id);
      if (appSetupBtn == null) {
        break missingId;
      }

      id = R.id.app_shared_btn;
      FrameLayout appSharedBtn = ViewBindings.findChildViewById(rootView, id);
      if (appSharedBtn == null) {
        break missingId;
      }

      id = R.id.app_shopcart_btn;
      FrameLayout appShopcartBtn = ViewBindings.findChildViewById(rootView, id);
      if (appShopcartBtn == null) {
        break missingId;
      }

      id = R.id.app_shopcart_count_tv;
      NotifyCountTextView appShopcartCountTv = ViewBindings.findChildViewById(rootView, id);
      if (appShopcartCountTv == null) {
        break missingId;
      }

      id = R.id.app_title_tv;
      TextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // This cast is made only after all fifteen lookups succeed, so a non-FrameLayout root fails
      // only once every child has been found. The constructor call repeats the same cast for
      // rootView.
      FrameLayout v3DefToolbarParentlayout = (FrameLayout) rootView;

      return new AppIncludeWebActionbarBinding((FrameLayout) rootView, appBackBtn, appCollectBtn,
          appCollectImv, appIncludeRootWebActionbar, appJfsmBtn, appMenusBtn, appMenusCountTv,
          appPushBtn, appSearchBtn, appSetupBtn, appSharedBtn, appShopcartBtn, appShopcartCountTv,
          appTitleTv, ivSwitch, v3DefToolbarParentlayout);
    }
    // Reached only through a break. getResourceName yields the full name of the id (package, type
    // and entry), which the thrown NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

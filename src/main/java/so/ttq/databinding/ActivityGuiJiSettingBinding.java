/*
 * Binds the activity_gui_ji_setting layout to fifteen typed view fields under a LinearLayout root,
 * including two RecyclerViews, a SmartRefreshLayout and a TitleView. The inflate overloads create
 * the view tree and pass its root to bind. Bind looks up the fifteen ids one by one and builds the
 * binding only when every one is present. On the first miss it stops and throws a
 * NullPointerException carrying that id's resource name, so a returned binding never holds a null
 * view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;
import so.ttq.v4.custom.title.TitleView;

/**
 * A view binding for resource layout file {@code res/layout/activity_gui_ji_setting.xml}.
 */
public final class ActivityGuiJiSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * Declared as a TextView even though its name starts with btn, because bind reads it into a
   * TextView; the layout may use any TextView subclass there, including Button.
   */
  @NonNull
  public final TextView btnUnBind;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rl01;

  @NonNull
  public final RelativeLayout rl02;

  /**
   * rvHeight and rvLow are separate lists. This binding sets neither an adapter nor a layout
   * manager on them; that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvHeight;

  @NonNull
  public final RecyclerView rvLow;

  /**
   * Comes from the com.scwang.smart.refresh library. The binding only holds the reference and adds
   * no refresh listener.
   */
  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tvHeightAlert;

  @NonNull
  public final TextView tvLowAlert;

  /**
   * Private. Its sixteen parameters match bind's return call in order, so adding a view means
   * changing the field, this signature and that call together.
   */
  private ActivityGuiJiSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull TextView btnUnBind, @NonNull ImageView iv02, @NonNull ImageView ivAdd,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rl01, @NonNull RelativeLayout rl02,
      @NonNull RecyclerView rvHeight, @NonNull RecyclerView rvLow,
      @NonNull SmartRefreshLayout srRefresh, @NonNull TitleView titleView, @NonNull TextView tv01,
      @NonNull TextView tv03, @NonNull TextView tvHeightAlert, @NonNull TextView tvLowAlert) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnUnBind = btnUnBind;
    this.iv02 = iv02;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.rl01 = rl01;
    this.rl02 = rl02;
    this.rvHeight = rvHeight;
    this.rvLow = rvLow;
    this.srRefresh = srRefresh;
    this.titleView = titleView;
    this.tv01 = tv01;
    this.tv03 = tv03;
    this.tvHeightAlert = tvHeightAlert;
    this.tvLowAlert = tvLowAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuiJiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to build
    // params from and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuiJiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root rather than parent, which
    // bind needs for its cast. Passing attachToParent as true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_gui_ji_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuiJiSettingBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in field order. For example, if only tv_low_alert is missing, the
    // first fourteen succeed, id ends as R.id.tv_low_alert, and the error reports that name.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_un_bind;
      TextView btnUnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnBind == null) {
        break missingId;
      }

      id = R.id.iv_02;
      ImageView iv02 = ViewBindings.findChildViewById(rootView, id);
      if (iv02 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_01;
      RelativeLayout rl01 = ViewBindings.findChildViewById(rootView, id);
      if (rl01 == null) {
        break missingId;
      }

      id = R.id.rl_02;
      RelativeLayout rl02 = ViewBindings.findChildViewById(rootView, id);
      if (rl02 == null) {
        break missingId;
      }

      id = R.id.rv_height;
      RecyclerView rvHeight = ViewBindings.findChildViewById(rootView, id);
      if (rvHeight == null) {
        break missingId;
      }

      id = R.id.rv_low;
      RecyclerView rvLow = ViewBindings.findChildViewById(rootView, id);
      if (rvLow == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_height_alert;
      TextView tvHeightAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightAlert == null) {
        break missingId;
      }

      id = R.id.tv_low_alert;
      TextView tvLowAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvLowAlert == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new ActivityGuiJiSettingBinding((LinearLayout) rootView, btnAdd, btnUnBind, iv02,
          ivAdd, ivIcon, rl01, rl02, rvHeight, rvLow, srRefresh, titleView, tv01, tv03,
          tvHeightAlert, tvLowAlert);
    }
    // Builds the message from the resource name rather than the raw int, so the error points at
    // the id used in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

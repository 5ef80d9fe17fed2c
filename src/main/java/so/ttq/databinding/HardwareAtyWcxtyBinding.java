/*
 * Gives the hardware_aty_wcxty layout a typed view holder with twelve required children, including
 * a ScrollListenerHorizontalscrollView from so.ttq.ui.weiget. Calls run from inflate to bind to
 * the private constructor. bind checks the ids one by one and throws on the first that finds no
 * view, so a returned binding never holds a null field. The root is a LinearLayout reached through
 * getRoot, and nothing changes after construction.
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

import so.ttq.R;
import so.ttq.ui.weiget.ScrollListenerHorizontalscrollView;

public final class HardwareAtyWcxtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollListenerHorizontalscrollView idHscrollView;

  @NonNull
  public final LinearLayout idLyHscrollView;

  @NonNull
  public final LinearLayout idLyRoot1;

  @NonNull
  public final LinearLayout idLyRoot2;

  @NonNull
  public final TextView idTvBgdata;

  @NonNull
  public final TextView idTvBind;

  @NonNull
  public final TextView idTvGoMall;

  @NonNull
  public final TextView idTvMenu;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvSn;

  @NonNull
  public final TextView idTvUnbind;

  @NonNull
  public final TextView idTvUsr;

  private HardwareAtyWcxtyBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollListenerHorizontalscrollView idHscrollView,
      @NonNull LinearLayout idLyHscrollView, @NonNull LinearLayout idLyRoot1,
      @NonNull LinearLayout idLyRoot2, @NonNull TextView idTvBgdata, @NonNull TextView idTvBind,
      @NonNull TextView idTvGoMall, @NonNull TextView idTvMenu, @NonNull TextView idTvName,
      @NonNull TextView idTvSn, @NonNull TextView idTvUnbind, @NonNull TextView idTvUsr) {
    this.rootView = rootView;
    this.idHscrollView = idHscrollView;
    this.idLyHscrollView = idLyHscrollView;
    this.idLyRoot1 = idLyRoot1;
    this.idLyRoot2 = idLyRoot2;
    this.idTvBgdata = idTvBgdata;
    this.idTvBind = idTvBind;
    this.idTvGoMall = idTvGoMall;
    this.idTvMenu = idTvMenu;
    this.idTvName = idTvName;
    this.idTvSn = idTvSn;
    this.idTvUnbind = idTvUnbind;
    this.idTvUsr = idTvUsr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareAtyWcxtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareAtyWcxtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the call returns the layout's own root for bind, not the
    // parent. The addView below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hardware_aty_wcxty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An exception from bind leaves behind a root that addView has already attached to parent.
    return bind(root);
  }

  @NonNull
  public static HardwareAtyWcxtyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go from id_hscrollView to id_tv_usr. If id_tv_menu alone is missing, seven lookups
    // pass, id is R.id.id_tv_menu at the break, and the four later ids are skipped.
    missingId: {
      id = R.id.id_hscrollView;
      ScrollListenerHorizontalscrollView idHscrollView = ViewBindings.findChildViewById(rootView, id);
      if (idHscrollView == null) {
        break missingId;
      }

      id = R.id.id_ly_hscrollView;
      LinearLayout idLyHscrollView = ViewBindings.findChildViewById(rootView, id);
      if (idLyHscrollView == null) {
        break missingId;
      }

      id = R.id.id_ly_root1;
      LinearLayout idLyRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (idLyRoot1 == null) {
        break missingId;
      }

      id = R.id.id_ly_root2;
      LinearLayout idLyRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (idLyRoot2 == null) {
        break missingId;
      }

      id = R.id.id_tv_bgdata;
      TextView idTvBgdata = ViewBindings.findChildViewById(rootView, id);
      if (idTvBgdata == null) {
        break missingId;
      }

      id = R.id.id_tv_bind;
      TextView idTvBind = ViewBindings.findChildViewById(rootView, id);
      if (idTvBind == null) {
        break missingId;
      }

      id = R.id.id_tv_go_mall;
      TextView idTvGoMall = ViewBindings.findChildViewById(rootView, id);
      if (idTvGoMall == null) {
        break missingId;
      }

      id = R.id.id_tv_menu;
      TextView idTvMenu = ViewBindings.findChildViewById(rootView, id);
      if (idTvMenu == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_sn;
      TextView idTvSn = ViewBindings.findChildViewById(rootView, id);
      if (idTvSn == null) {
        break missingId;
      }

      id = R.id.id_tv_unbind;
      TextView idTvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (idTvUnbind == null) {
        break missingId;
      }

      id = R.id.id_tv_usr;
      TextView idTvUsr = ViewBindings.findChildViewById(rootView, id);
      if (idTvUsr == null) {
        break missingId;
      }

      // Every local is non-null at this point, and the LinearLayout cast on the root is the only
      // check left.
      return new HardwareAtyWcxtyBinding((LinearLayout) rootView, idHscrollView, idLyHscrollView,
          idLyRoot1, idLyRoot2, idTvBgdata, idTvBind, idTvGoMall, idTvMenu, idTvName, idTvSn,
          idTvUnbind, idTvUsr);
    }
    // Reached only by a break. getResourceName gives the failed id's name in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

/**
 * A view binding class for the layout `hardware_aty_bg_queue.xml`.
 */
public final class HardwareAtyBgQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view ID: `id_hscrollView`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_bg_queue.xml`.
   *
   * @see R.layout#hardware_aty_bg_queue
   * @see R.id#id_hscrollView
   */
  @NonNull
  public final ScrollListenerHorizontalscrollView idHscrollView;

  /**
   * The view ID: `id_ly_hscrollView`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_bg_queue.xml`.
   *
   * @see R.layout#hardware_aty_bg_queue
   * @see R.id#id_ly_hscrollView
   */
  @NonNull
  public final LinearLayout idLyHscrollView;

  /**
   * The view ID: `id_ly_root1`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_bg_queue.xml`.
   *
   * @see R.layout#hardware_aty_bg_queue
   * @see R.id#id_ly_root1
   */
  @NonNull
  public final LinearLayout idLyRoot1;

  /**
   * The view ID: `id_ly_root2`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_bg_queue.xml`.
   *
   * @see R.layout#hardware_aty_bg_queue
   * @see R.id#id_ly_root2
   */
  @NonNull
  public final LinearLayout idLyRoot2;

  /**
   * The view ID: `id_tv_bgdata`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_bg_queue.xml`.
   *
   * @see R.layout#hardware_aty_bg_queue
   * @see R.id#id_tv_bgdata
   */
  @NonNull
  public final TextView idTvBgdata;

  /**
   * The view ID: `id_tv_bind`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_bg_queue.xml`.
   *
   * @see R.layout#hardware_aty_bg_queue
   * @see R.id#id_tv_bind
   */
  @NonNull
  public final TextView idTvBind;

  /**
   * The view ID: `id_tv_go_mall`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_bg_queue.xml`.
   *
   * @see R.layout#hardware_aty_bg_queue
   * @see R.id#id_tv_go_mall
   */
  @NonNull
  public final TextView idTvGoMall;

  /**
   * The view ID: `id_tv_menu`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_bg_queue.xml`.
   *
   * @see R.layout#hardware_aty_bg_queue
   * @see R.id#id_tv_menu
   */
  @NonNull
  public final TextView idTvMenu;

  /**
   * The view ID: `id_tv_name`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_bg_queue.xml`.
   *
   * @see R.layout#hardware_aty_bg_queue
   * @see R.id#id_tv_name
   */
  @NonNull
  public final TextView idTvName;

  /**
   * The view ID: `id_tv_sn`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_bg_queue.xml`.
   *
   * @see R.layout#hardware_aty_bg_queue
   * @see R.id#id_tv_sn
   */
  @NonNull
  public final TextView idTvSn;

  /**
   * The view ID: `id_tv_unbind`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_bg_queue.xml`.
   *
   * @see R.layout#hardware_aty_bg_queue
   * @see R.id#id_tv_unbind
   */
  @NonNull
  public final TextView idTvUnbind;

  /**
   * The view ID: `id_tv_usr`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_bg_queue.xml`.
   *
   * @see R.layout#hardware_aty_bg_queue
   * @see R.id#id_tv_usr
   */
  @NonNull
  public final TextView idTvUsr;

  /**
   * Argument order must match the call in bind; nine parameters share TextView and three share
   * LinearLayout, so swapping two would still compile and bind the wrong views.
   */
  private HardwareAtyBgQueueBinding(@NonNull LinearLayout rootView,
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
  public static HardwareAtyBgQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not turned into LayoutParams, and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareAtyBgQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root, not parent, so bind receives the view it expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.hardware_aty_bg_queue, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareAtyBgQueueBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the first missing view.
    int id;
    // Every view below is required; the first null lookup leaves the block and the method throws
    // instead of returning a partial binding.
    missingId: {
      id = R.id.id_hscrollView;
      // A view with this id of any other class makes this assignment throw ClassCastException
      // rather than break out.
      ScrollListenerHorizontalscrollView idHscrollView = ViewBindings.findChildViewById(rootView, id);
      if (idHscrollView == null) {
        break missingId;
      }

      id = R.id.id_ly_hscrollView;
      LinearLayout idLyHscrollView = ViewBindings.findChildViewById(rootView, id);
      if (idLyHscrollView == null) {
        break missingId;
      }

      // Both id_ly_root1 and id_ly_root2 are required; removing either from the layout makes every
      // bind of it throw.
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

      // Throws ClassCastException if the root is not a LinearLayout; the arguments must stay in
      // the constructor's order.
      return new HardwareAtyBgQueueBinding((LinearLayout) rootView, idHscrollView, idLyHscrollView,
          idLyRoot1, idLyRoot2, idTvBgdata, idTvBind, idTvGoMall, idTvMenu, idTvName, idTvSn,
          idTvUnbind, idTvUsr);
    }
    // Reached only via a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

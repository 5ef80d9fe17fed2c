/*
 * Gives typed access to the views of the activity_bg_watch_scan_bind layout. Either inflate
 * overload builds the view tree from that layout and hands its root to bind. bind looks up five
 * child views in a fixed order and returns a binding that holds them with the RelativeLayout root,
 * or throws naming the first view it could not find. All references are final, so a binding always
 * points at the tree it was built from.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import so.ttq.R;

public final class ActivityBgWatchScanBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText edDevicesId;

  @NonNull
  public final LinearLayout idLyRoot;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final ZXingView zxingview;

  private ActivityBgWatchScanBindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull EditText edDevicesId, @NonNull LinearLayout idLyRoot, @NonNull TextView tvBind,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.back = back;
    this.edDevicesId = edDevicesId;
    this.idLyRoot = idLyRoot;
    this.tvBind = tvBind;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgWatchScanBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not resolved against any container, and
    // the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgWatchScanBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so the root gets layout params suited
    // to it. Attaching is done by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bg_watch_scan_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgWatchScanBindBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id always holds the id last looked up, so a break leaves it on the absent view. For example,
    // if back and ed_devices_id are found but id_ly_root is missing, the message names id_ly_root,
    // and tv_bind and zxingview are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ed_devices_id;
      EditText edDevicesId = ViewBindings.findChildViewById(rootView, id);
      if (edDevicesId == null) {
        break missingId;
      }

      id = R.id.id_ly_root;
      LinearLayout idLyRoot = ViewBindings.findChildViewById(rootView, id);
      if (idLyRoot == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      return new ActivityBgWatchScanBindBinding((RelativeLayout) rootView, back, edDevicesId,
          idLyRoot, tvBind, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

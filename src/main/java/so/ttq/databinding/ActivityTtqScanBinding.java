/*
 * Wraps a view tree inflated from the activity_ttq_scan layout, whose root must be a LinearLayout,
 * and exposes six descendant views as typed final fields. The inflate overloads create the tree
 * from the layout resource and call bind. bind resolves each view by id in field order and builds
 * the binding through the private constructor. If any view is missing, bind throws a
 * NullPointerException naming the first absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import so.ttq.R;

public final class ActivityTtqScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView appQrcodeNormallTv;

  @NonNull
  public final EditText edDevicesId;

  /**
   * Found below the root by id, so it is a separate view from the rootView returned by getRoot.
   */
  @NonNull
  public final LinearLayout idLyRoot;

  @NonNull
  public final TextView idTvBind;

  @NonNull
  public final TextView tvDevicesTitle;

  @NonNull
  public final ZXingView zxingview;

  private ActivityTtqScanBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appQrcodeNormallTv, @NonNull EditText edDevicesId,
      @NonNull LinearLayout idLyRoot, @NonNull TextView idTvBind, @NonNull TextView tvDevicesTitle,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.appQrcodeNormallTv = appQrcodeNormallTv;
    this.edDevicesId = edDevicesId;
    this.idLyRoot = idLyRoot;
    this.idTvBind = idTvBind;
    this.tvDevicesTitle = tvDevicesTitle;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtqScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtqScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not the parent, because false is passed; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_ttq_scan, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtqScanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // id is set before every lookup, so a break leaves the failing id in it. If ed_devices_id and
    // zxingview are both absent, ed_devices_id is named because it comes first.
    missingId: {
      id = R.id.app_qrcode_normall_tv;
      AppCompatTextView appQrcodeNormallTv = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeNormallTv == null) {
        break missingId;
      }

      id = R.id.ed_devices_id;
      EditText edDevicesId = ViewBindings.findChildViewById(rootView, id);
      if (edDevicesId == null) {
        break missingId;
      }

      id = R.id.id_ly_root;
      // findChildViewById searches only below rootView, so a match here can never be the root
      // itself.
      LinearLayout idLyRoot = ViewBindings.findChildViewById(rootView, id);
      if (idLyRoot == null) {
        break missingId;
      }

      id = R.id.id_tv_bind;
      TextView idTvBind = ViewBindings.findChildViewById(rootView, id);
      if (idTvBind == null) {
        break missingId;
      }

      id = R.id.tv_devices_title;
      TextView tvDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesTitle == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new ActivityTtqScanBinding((LinearLayout) rootView, appQrcodeNormallTv, edDevicesId,
          idLyRoot, idTvBind, tvDevicesTitle, zxingview);
    }
    // getResourceName maps the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

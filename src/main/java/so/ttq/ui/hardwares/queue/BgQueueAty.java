/*
 * Shows whether the user has a meter of type devicesType() bound, and acts on it. onCreate
 * inflates the layout through setContent, wires the returned views to onClick and shows the
 * unbound state. loadDevice then fetches the binding on a worker thread and posts the first result
 * to showDevice, which keeps it in device and swaps the two layouts. A successful scan returns
 * through onActivityResult and triggers a reload, and a successful unbind goes back to the unbound
 * state. Subclasses change the type, title and layout through the three protected hooks.
 */
package so.ttq.ui.hardwares.queue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.base.BaseActivity;
import so.ttq.databinding.HardwareAtyBgQueueBinding;
import so.ttq.protocols.GetBuyUrlProtocol;
import so.ttq.tv3.hardware.activity.TTQBgDataActivity;
import so.ttq.tv3.hardware.activity.TTQScanActivity;
import so.ttq.tv3.hardware.bean.CheckDeviceBean;
import so.ttq.tv3.hardware.protocol.PostUnBindDeviceProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v4.permissions.PermissionTools;
import so.ttqv2.constants.DeviceConstants;

/**
 * Device page of the 小糖医 meter (device type 1), opened from the device hub. It asks the server
 * ("checkDevice") for the bound meter: without one it offers binding (scan or type the id in
 * TTQScanActivity) and the shop link; with one it shows the name and id, opens the meter's readings
 * and unbinds it. WcxtyAty is the same page for device type 4.
 */
public class BgQueueAty extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the scan page; onActivityResult reloads only for this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_BIND = 1;

    /**
     * unboundLayout shows while device is null and boundLayout shows otherwise; setContent sets
     * all four view fields, so an override must assign each of them.
     */
    protected LinearLayout unboundLayout;
    protected LinearLayout boundLayout;
    protected TextView nameTv;
    protected TextView snTv;
    /**
     * Binding last passed to showDevice; null while unbound or before the load returns, and it is
     * only written on the main thread.
     */
    @Nullable
    private CheckDeviceBean device;

    /**
     * Type sent with the check and shop requests, to the scan page and to the readings page; when
     * it is 4, sn is used instead of smei.
     */
    protected int devicesType() {
        return DeviceConstants.INSTANCE.getDEVICE_TYPE_XTY();
    }

    protected int titleRes() {
        return R.string.hardware_1xzxdlzyxty_title;
    }

    /**
     * Sets the content view and fills the view fields; the click views are returned for wiring.
     */
    protected View[] setContent() {
        HardwareAtyBgQueueBinding binding = HardwareAtyBgQueueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        unboundLayout = binding.idLyRoot1;
        boundLayout = binding.idLyRoot2;
        nameTv = binding.idTvName;
        snTv = binding.idTvSn;
        // onClick dispatches by view id, so the order here does not matter; each view returned
        // gets this activity as its click listener.
        return new View[]{binding.idTvBind, binding.idTvGoMall, binding.idTvBgdata, binding.idTvUnbind};
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (View v : setContent()) {
            v.setOnClickListener(this);
        }
        ActionBarUtils.initToolbarAndSetTitleText(this, titleRes());
        // Starts in the unbound state so the page is not blank while the request runs; it needs
        // the fields that setContent just assigned.
        showDevice(null);
        loadDevice();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_tv_bind) {
            // Scanning needs the camera; the scan page opens only when every requested permission
            // is granted, otherwise the tap does nothing.
            PermissionTools.init(this, ResourcesUtil.getString(R.string.permission_tips_camera_qrcode), isAllPermissionOk -> {
                if (isAllPermissionOk) {
                    Intent intent = TTQScanActivity.createDeviceIntent(this);
                    // The scan page reads devicesType to know which kind of meter it binds.
                    intent.putExtra("devicesType", devicesType());
                    startActivityForResult(intent, REQUEST_BIND);
                }
            }, "android.permission.CAMERA");
        } else if (id == R.id.id_tv_go_mall) {
            openShop();
        } else if (id == R.id.id_tv_bgdata) {
            // The bound layout's buttons do nothing until a device has been loaded.
            if (device != null) {
                // Type 4 passes sn and other types pass smei, the same choice showDevice makes for
                // the id label.
                TTQBgDataActivity.into(this, device.id, devicesType() == 4 ? device.sn : device.smei, devicesType());
            }
        } else if (id == R.id.id_tv_unbind) {
            if (device != null) {
                unbind(device.id);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan keeps the current state without a request.
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
            loadDevice();
        }
    }

    private void loadDevice() {
        ThreadKit.execute(() -> {
            try {
                // An id of 0 leaves out the id argument, so the server lists every binding of this
                // type.
                AppDataParcel dp = new GetCheckDeviceProtocol(0, devicesType()).submit();
                if (dp.isSucceed()) {
                    List<CheckDeviceBean> results = GsonSupport.IMPL.parseJson(dp.getDataString(), new TypeToken<List<CheckDeviceBean>>() {}.getType());
                    // Only the first binding is shown; a null or empty list gives null and
                    // therefore the unbound layout.
                    CheckDeviceBean first = results != null && results.size() > 0 ? results.get(0) : null;
                    runOnUiThread(() -> showDevice(first));
                } else {
                    THintUtil.t(dp.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                THintUtil.t(e.errorMessage());
            }
        });
    }

    private void showDevice(@Nullable CheckDeviceBean bean) {
        // The result is posted from a worker thread and may arrive after the activity began
        // finishing; the views are then left untouched.
        if (isFinishing()) {
            return;
        }
        device = bean;
        unboundLayout.setVisibility(bean == null ? View.VISIBLE : View.GONE);
        boundLayout.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        if (bean != null) {
            nameTv.setText(bean.name);
            snTv.setText(devicesType() == 4 ? "SN:" + bean.sn : "IMEI:" + bean.smei);
        }
    }

    private void unbind(long bgmID) {
        ThreadKit.execute(() -> {
            try {
                AppDataParcel dp = new PostUnBindDeviceProtocol(bgmID).submit();
                if (dp.isSucceed()) {
                    // On success device is cleared locally without a reload, so the bind options
                    // show again.
                    runOnUiThread(() -> showDevice(null));
                } else {
                    THintUtil.t(dp.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                THintUtil.t(e.errorMessage());
            }
        });
    }

    private void openShop() {
        ThreadKit.execute(() -> {
            try {
                AppDataParcel dp = new GetBuyUrlProtocol(devicesType()).submit();
                // A failed request leaves url null and shows the server message; an empty URL from
                // a successful request shows neither page nor message.
                String url = dp.isSucceed() ? dp.getDataString() : null;
                if (!TextUtils.isEmpty(url)) {
                    runOnUiThread(() -> WebActivityTest.into(this, url));
                } else if (!dp.isSucceed()) {
                    THintUtil.t(dp.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                THintUtil.t(e.errorMessage());
            }
        });
    }
}

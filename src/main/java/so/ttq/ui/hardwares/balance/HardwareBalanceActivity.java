/*
 * Lets the user bind a Bluetooth kitchen scale, watch its weight, unbind it, or open a shop link.
 * onCreate builds the view binding, registers LiveData observers, configures the QN BLE API and
 * then asks the view model to load the stored binding. That load drives the screen: with no bound
 * device it shows the unbound panel and either scans or, when connect conditions fail, asks for
 * Bluetooth and location access. Each discovered kitchen scale is connected and its MAC recorded
 * in connectedMacs, and weight callbacks keep the device so the complete button can persist it
 * through the view model. onDestroy stops discovery, clears the listeners and disconnects the
 * recorded devices.
 */
package so.ttq.ui.hardwares.balance;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.bumptech.glide.Glide;
import com.qingniu.qnble.utils.BleUtils;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNBLEState;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNBleKitchenDataListener;
import com.qn.device.listener.QNBleStateListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.out.QNBleApi;
import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;
import com.qn.device.out.QNConfig;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.functions.Consumer;
import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.databinding.ActivityHardwareBalanceBinding;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.BalanceConnectTools;
import so.ttq.v4.ui.dlgs.Dlgs;
import so.ttq.v4.ui.dlgs.common.CommonDlg;
import so.ttq.v4.ui.dlgs.common.CommonDlgFgmt;
import so.ttq.v4.ui.dlgs.common.CommonViewModel;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class HardwareBalanceActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "HardwareBalanceActivity";

    /**
     * Request code matched in onActivityResult to resume the permission flow after the location
     * settings screen returns.
     */
    private static final int REQUEST_LOCATION_CODE = 100;

    /**
     * The value is stored in the intent under the extra key "devicesType".
     */
    public static void into(Context context, int devicesType) {
        Intent i = new Intent(context, HardwareBalanceActivity.class);
        i.putExtra("devicesType", devicesType);
        context.startActivity(i);
    }

    /**
     * The view model stores the bound scale's JSON in these preferences, so both classes must go
     * through this accessor to see the same data.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return SharedPreferencesUtil.getSharedPreferences(context, HardwareBalanceActivity.class);
    }

    private ActivityHardwareBalanceBinding binding;

    private HardwareBalanceViewModel viewModel;
    /**
     * Set when the shop button is pressed before a link has loaded, so the link observer opens a
     * URL only in answer to that press.
     */
    private boolean buyRequested;
    /**
     * The last scale that reported a weight; complete binds this device and does nothing while it
     * is still null.
     */
    private QNBleKitchenDevice qnBleKitchenDevice;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHardwareBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.balance_food_01);

        // Order matters: observers must exist before checkBindDevice publishes, and mQNBleApi must
        // be set because the bind observer may call startScan, which returns early while it is
        // null.
        initViewModel();
        initEvent();
        initQNBleApi();

        viewModel.setDevicesType(8);
        Glide.with(this).asGif().load(R.drawable.hardware_ic_swc_connect_01).into(binding.ivHardwareBalanceHead);
        viewModel.checkBindDevice();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(HardwareBalanceViewModel.class);
        viewModel.getBindDevice().observe(this, new Observer<HardwareBalanceData>() {
            @Override
            public void onChanged(HardwareBalanceData balanceData) {
                // A stored entry with an empty name is treated the same as no entry, so the screen
                // shows the unbound panel.
                if (balanceData == null || TextUtils.isEmpty(balanceData.getName())) {
                    binding.llHardwareUnbind.setVisibility(View.VISIBLE);
                    binding.llHardwareBind.setVisibility(View.GONE);

                    // When connect conditions already hold, scanning starts at once; otherwise the
                    // dialog is posted to the view's queue so it runs later on the main thread.
                    if (BalanceConnectTools.checkConnectBleCondition(HardwareBalanceActivity.this)){
                        startScan();
                    } else {
                        binding.tvHardwareComplete.post(new Runnable() {
                            @Override
                            public void run() {
                                openBluetoothDialog();
                            }
                        });
                    }
                } else {
                    binding.llHardwareUnbind.setVisibility(View.GONE);
                    binding.llHardwareBind.setVisibility(View.VISIBLE);
                    binding.tvHardwareBalanceMac.setText(balanceData.getMac().toUpperCase());
                }
            }
        });
        viewModel.getDeviceShopLink().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String link) {
                // A link not requested by a press in this activity is skipped.
                if (!buyRequested) return;
                // Resetting the flag keeps a value re-delivered to the observer, such as after a
                // lifecycle restart, from opening the link again.
                buyRequested = false;
                AnalysisUrlUtil.disPatchUrl(HardwareBalanceActivity.this, link);
            }
        });
        // awaitState is raised and lowered by checkDeviceShopLink and shows or hides the wait
        // dialog.
        viewModel.getAwaitState().observe(this, awaiting -> {
            Dlgs.showAwait(getSupportFragmentManager(), awaiting);
        });
    }

    private void initEvent() {
        binding.tvHardwareShop.setOnClickListener(this);
        binding.tvHardwareComplete.setOnClickListener(this);
        binding.tvHardwareUnbind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_hardware_shop) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L,
                    PageCode.SMART_FOOD_SCALE_PAGE, ActionCode.SMART_FOOD_SCALE_PAGE_CLICK_BUY_IN_SHOP);
            // A link already fetched is opened directly; otherwise the flag is set first so the
            // observer opens the link once the fetch posts it.
            if (viewModel.getDeviceShopLink().getValue() != null) {
                AnalysisUrlUtil.disPatchUrl(this, viewModel.getDeviceShopLink().getValue());
            } else {
                buyRequested = true;
                viewModel.checkDeviceShopLink();
            }
        } else if (id == R.id.tv_hardware_complete) {
            if (qnBleKitchenDevice != null) {
                // Scanning stops before binding so no further scale is connected once one is
                // chosen.
                stopScan();
                HardwareBalanceData data = new HardwareBalanceData(qnBleKitchenDevice.getName(), qnBleKitchenDevice.getMac());
                viewModel.bindDevice(data);
                // bindDevice only writes preferences, so the value is read back here to push it to
                // the observer, which then shows the bound panel; apply updates the in-memory
                // preferences at once, so the read sees the new JSON.
                viewModel.checkBindDevice();
            }
        } else if (id == R.id.tv_hardware_unbind) {
            showUnbindDialog();
        }
    }

    /**
     * Confirm clears the binding; the null value re-runs the bind observer, which shows the
     * unbound panel and scans or prompts again.
     */
    private void showUnbindDialog() {
        CommonDlg commonDlg = new CommonDlg();
        commonDlg.setContent("确定解绑？");
        commonDlg.setCancel("算了");
        commonDlg.setConfirm("解绑");
        commonDlg.setClose(false);
        // The dialog text is handed to the fragment through the activity-scoped CommonViewModel
        // rather than fragment arguments.
        new ViewModelProvider(this).get(CommonViewModel.class).setCommonDlg(commonDlg);

        CommonDlgFgmt commonDlgFgmt = new CommonDlgFgmt();
        commonDlgFgmt.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDlgFgmt.dismiss();
                viewModel.unbindDevice();
            }
        });
        commonDlgFgmt.show(getSupportFragmentManager(), null);
    }

    public void openBluetoothDialog() {
        CommonDlg commonDlg = new CommonDlg();
        commonDlg.setContent("连接食物秤，需打开蓝牙、定位权限，是否去打开？");
        commonDlg.setCancel("取消");
        commonDlg.setConfirm("打开");
        commonDlg.setClose(false);
        new ViewModelProvider(this).get(CommonViewModel.class).setCommonDlg(commonDlg);

        CommonDlgFgmt commonDlgFgmt = new CommonDlgFgmt();
        commonDlgFgmt.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDlgFgmt.dismiss();
                // From Android 12 (API 31, S) Bluetooth scanning needs the runtime Bluetooth
                // permissions; older versions need location permissions instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    checkBlePermission();
                } else {
                    checkLocationPermission();
                }
            }
        });
        commonDlgFgmt.show(getSupportFragmentManager(), null);
    }

    /**
     * The three runtime Bluetooth permissions introduced in API 31, requested together by
     * checkBlePermission.
     */
    private String[] permissions12 = new String[]{
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    private void checkBlePermission() {
        RxPermissions rxPermissions = new RxPermissions(HardwareBalanceActivity.this);
        // requestEachCombined emits a single Permission that is granted only when all three are
        // granted; a denial does nothing further.
        rxPermissions.requestEachCombined(permissions12).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    if (!BleUtils.isEnable(HardwareBalanceActivity.this)) {
                        BleUtils.isEnable(HardwareBalanceActivity.this);
                    }
                    // Enabling Bluetooth opens a system prompt and does not wait, so this scan may
                    // start with the adapter off; the state listener scans again once it reports
                    // PoweredOn.
                    openBluetooth();
                    initQNBleApi();
                    startScan();
                }
            }
        });
    }

    private void checkLocationPermission() {
        // With location services off the settings screen is opened first, and onActivityResult
        // calls back into this method once the user returns.
        if (!BalanceConnectTools.checkLocationService(HardwareBalanceActivity.this)) {
            openLocationService();
        } else {
            PermissionTools.init(HardwareBalanceActivity.this,
                    ResourcesUtil.getString(R.string.permission_tips_bluetooth_scan),
                    new PermissionTools.OnRequestListener() {
                        @Override
                        public void onSuccess(boolean success) {
                            // A refused location permission ends the flow silently; no scan
                            // starts.
                            if (!success) {
                                return;
                            }
                            openBluetooth();
                            initQNBleApi();
                            startScan();
                        }
                    },
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * 打开蓝牙
     */
    private void openBluetooth() {
        // The system enable-Bluetooth prompt is shown only when the adapter is off.
        if (!BleUtils.isEnable(this)) {
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }

    /**
     * 打开定位服务
     */
    private void openLocationService() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, REQUEST_LOCATION_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from location settings with the service now on retries the permission flow;
        // every other result shows the toast.
        if (requestCode == REQUEST_LOCATION_CODE &&
                BalanceConnectTools.checkLocationService(HardwareBalanceActivity.this)) {
            checkLocationPermission();
        } else {
            Toasts.show(HardwareBalanceActivity.this, "使用蓝牙需要开启定位服务");
        }
    }

    private QNBleApi mQNBleApi;

    /**
     * Called from onCreate and again after each permission grant; each call fetches the singleton,
     * saves the config and registers the listeners again.
     */
    private void initQNBleApi() {
        mQNBleApi = QNBleApi.getInstance(this);
        QNConfig config = mQNBleApi.getConfig();
        config.setOnlyScreenOn(true);
        config.save(new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                Log.d(TAG, "mQnConfig save " + msg);
            }
        });

        // 设置蓝牙状态监听，用来检测手机本身的蓝牙是否连接
        mQNBleApi.setBleStateListener(new QNBleStateListener() {
            @Override
            public void onBleSystemState(QNBLEState qnbleState) {
                // Rescans when Bluetooth turns on and nothing is bound, which covers scans that
                // were started while the adapter was still off.
                HardwareBalanceData bound = viewModel.getBindDevice().getValue();
                if (qnbleState == QNBLEState.PoweredOn
                        && (bound == null || TextUtils.isEmpty(bound.getName()))) {
                    startScan();
                }
            }
        });

        mQNBleApi.setBleDeviceDiscoveryListener(new QNBleDeviceDiscoveryListener() {
            @Override
            public void onScanFail(int i) {
                Log.e("onScanFail", "反馈码" + i);
            }

            @Override
            public void onStartScan() {

            }

            @Override
            public void onStopScan() {

            }

            @Override
            public void onDeviceDiscover(QNBleDevice qnBleDevice) {

            }

            @Override
            public void onBroadcastDeviceDiscover(QNBleBroadcastDevice qnBroadcastDevice) {

            }

            @Override
            public void onKitchenDeviceDiscover(QNBleKitchenDevice qnBleKitchenDevice) {
                if (qnBleKitchenDevice == null) {
                    return;
                }
                // Each discovered scale is connected, and its MAC is kept so onDestroy can
                // disconnect it; the set holds each MAC once even when it is found repeatedly.
                connectedMacs.add(qnBleKitchenDevice.getMac());
                mQNBleApi.connectBleKitchenDevice(qnBleKitchenDevice, new QNResultCallback() {
                    @Override
                    public void onResult(int i, String s) {
                        Log.i("蓝牙厨房秤专属", "i->" + i + "s->" + s);
                    }
                });
            }
        });

        mQNBleApi.setKitchenDataListener(new QNBleKitchenDataListener() {
            @Override
            public void onBleKitchenConnected(QNBleKitchenDevice qnBleKitchenDevice) {

            }

            @Override
            public void onBleKitchenDisconnected(QNBleKitchenDevice qnBleKitchenDevice) {

            }

            @Override
            public void onBleKitchenConnecting(QNBleKitchenDevice qnBleKitchenDevice) {

            }

            @Override
            public void onBleKitchenError(QNBleKitchenDevice qnBleKitchenDevice, int i) {

            }

            @Override
            public void onGetBleKitchenWeight(final QNBleKitchenDevice device, double weight) {
                if (device != null) {
                    // The device is stored before the post, so complete binds the latest reporting
                    // scale even if the UI update has not run yet.
                    mDevice = device;
                    qnBleKitchenDevice = device;
                    binding.tvHardwareBalanceWeight.post(new Runnable() {
                        @Override
                        public void run() {
                            // Negative or overloaded readings leave the display as it is; the
                            // first valid reading swaps the shop button for the complete button.
                            if (!device.isNegative() && !device.isOverload()) {
                                if (binding.tvHardwareComplete.getVisibility() != View.VISIBLE) {
                                    binding.tvHardwareComplete.setVisibility(View.VISIBLE);
                                    binding.tvHardwareShop.setVisibility(View.GONE);
                                }
                                // The cast truncates toward zero, e.g. a weight of 152.8 is shown
                                // as 152; the value comes from device.getWeight(), not the weight
                                // parameter.
                                int wholeWeight = (int) device.getWeight();
                                binding.tvHardwareBalanceWeight.setText(String.valueOf(wholeWeight));
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discovery stops and the listeners are cleared so no new scale is found or connected after
        // the screen closes.
        stopScan();
        if (mQNBleApi != null) {
            mQNBleApi.setBleDeviceDiscoveryListener(null);
            mQNBleApi.setBleStateListener(null);
            mQNBleApi.setKitchenDataListener(null);
            // Every recorded MAC is disconnected except the one matching mDevice, which is
            // disconnected just below, so no device gets two disconnect calls here.
            for (String mac : connectedMacs) {
                if (mDevice != null && mac != null && mac.equals(mDevice.getMac())) {
                    continue;
                }
                mQNBleApi.disconnectDevice(mac, new QNResultCallback() {
                    @Override
                    public void onResult(int code, String msg) {

                    }
                });
            }
            connectedMacs.clear();
        }
        // mDevice is only set by the kitchen data listener, which exists only after mQNBleApi was
        // assigned.
        if (mDevice != null) {
            mQNBleApi.disconnectDevice(mDevice.getMac(), new QNResultCallback() {
                @Override
                public void onResult(int code, String msg) {

                }
            });
            mDevice = null;
        }
    }

    /**
     * The last scale that reported a weight, kept so onDestroy can disconnect it.
     */
    private QNBleKitchenDevice mDevice;

    /**
     * MACs of every kitchen scale this screen asked to connect.
     */
    private final Set<String> connectedMacs = new HashSet<>();

    /**
     * 扫描设备
     */
    private void startScan() {
        // Does nothing until initQNBleApi has run, which is why onCreate initialises the API
        // before loading the binding.
        if (mQNBleApi == null) {
            return;
        }
        mQNBleApi.startBleDeviceDiscovery(new QNResultCallback() {

            @Override
            public void onResult(int code, String msg) {
                Log.d(TAG, "打开扫描，code:" + code + ";msg:" + msg);
                // A non-OK result is only logged; a later PoweredOn state event is what starts
                // scanning again.
                if (code != CheckStatus.OK.getCode()) {
                    Log.e(TAG, "onResult: 请打开蓝牙");
                }
            }
        });
    }

    private void stopScan() {
        // Safe to call from onDestroy even when the API was never initialised.
        if (mQNBleApi == null) {
            return;
        }
        mQNBleApi.stopBleDeviceDiscovery(new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                Log.d(TAG, "关闭扫描，code:" + code + ";msg:" + msg);

            }
        });
    }
}

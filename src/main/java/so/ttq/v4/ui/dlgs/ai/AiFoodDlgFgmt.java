/*
 * Shows a recognised food's picture, name and nutrients, and lets the user set a weight on a ruler
 * widget or take it from a Bluetooth kitchen scale. The nutrient values on the food object are
 * treated as the amounts for a reading of 100, so every shown or saved figure is that value times
 * reading/100. setData and setImagePath must be called before the view is created, because
 * onViewCreated reads both. Confirm passes the scaled values to AiFoodViewModel, whose result
 * either dismisses the dialog or shows a retry toast. The scale is set up only when
 * BalanceConnectTools allows it, and is released on both dismiss and onDestroyView.
 */
package so.ttq.v4.ui.dlgs.ai;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNBleKitchenDataListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.out.QNBleApi;
import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;
import com.qn.device.out.QNConfig;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import so.ttq.R;
import so.ttq.databinding.AppDlgAiBinding;
import so.ttq.net.outdated.NetAiFood;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.THintUtil;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppDlgFgmt;
import so.ttq.v4.tools.BalanceConnectTools;
import so.ttq.v4.tools.GlideTools;
import so.ttq.v4.ui.dlgs.Dlgs;
import so.ttq.v4.ui.widgets.rule.BaseRuleView;

public class AiFoodDlgFgmt extends AppDlgFgmt {

    /**
     * Source of the values for a reading of 100. When it is null, the initial fill and the
     * recalculation on ruler scroll are both skipped.
     */
    private NetAiFood netAiFood;
    private AppDlgAiBinding binding;

    private DecimalFormat decimalFormat;
    /**
     * Sent as "pictures" only when it starts with "http", so a local file path is never put in the
     * request.
     */
    private String imgPath;
    private AiFoodViewModel viewModel;


    // 蓝牙天秤
    private QNBleKitchenDevice mDevice;
    private QNBleApi mQNBleApi;


    /**
     * Not cancelable, so back or an outside touch does not close it; only Cancel or a successful
     * save does.
     */
    public AiFoodDlgFgmt() {
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDlgThemeNew);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppDlgAiBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initEvent();
        initViewModel();

        // Always two decimals with at least one integer digit, e.g. 12.5 becomes "12.50".
        decimalFormat = new DecimalFormat("######0.00");

        if (netAiFood != null) {

            GlideTools.loadRoundImage(requireContext(), imgPath, binding.ivDiscernHead, DeminUtils.sp2px(requireContext(), 5));

            binding.tvDiscernName.setText(netAiFood.food_name);
            // Posted so that the ruler is set to 100 on the UI thread after the current pass, once
            // the widget is attached.
            binding.hsWidget.post(new Runnable() {
                @Override
                public void run() {
                    binding.hsWidget.setCurScale(100);
                }
            });
            // The first texts show the food's raw values unformatted, since they match a reading
            // of 100.
            binding.tvDiscernWeight.setText(requireContext().getString(R.string.ai_discern_05, 100));
            binding.tvDiscernKll.setText(netAiFood.energy + netAiFood.energy_unit);
            binding.tvDiscernTshhw.setText(netAiFood.carbohydrate + netAiFood.carbohydrate_unit);
            binding.tvDiscernZf.setText(netAiFood.fat + netAiFood.fat_unit);
            binding.tvDiscernDbz.setText(netAiFood.protein + netAiFood.protein_unit);
        }

        // When this check fails, no Bluetooth objects are created and the ruler is the only way to
        // set the weight.
        if (BalanceConnectTools.checkConnectBleCondition(requireContext())) {
            initQNBleApi();
        }


    }

    private void initViewModel() {
        // Scoped to this fragment, so the view model lives only as long as this dialog.
        viewModel = new ViewModelProvider(this).get(AiFoodViewModel.class);
        viewModel.getAddRecord().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A successful save dismisses the dialog, which also releases the scale; a failure
                // keeps it open so the user can confirm again.
                if (aBoolean) {
                    Toasts.show(requireContext(), "记录添加成功");
                    dismiss();
                } else {
                    Toasts.show(requireContext(), "记录添加失败，请重试");
                }
            }
        });
        // awaitState drives a waiting dialog in the child fragment manager while the save runs.
        viewModel.getAwaitState().observe(this, b -> Dlgs.showAwait(getChildFragmentManager(), b));
    }

    private void initEvent() {

        binding.hsWidget.setOnScrollListener(new BaseRuleView.OnScrollListener() {
            @Override
            public void onScaleScroll(int scale) {

                Log.e("TAG", "onScaleScroll: " + scale);

                // The raw ruler value is shown, and the nutrient lines are recomputed from it.
                binding.tvDiscernScale.setText(String.valueOf(scale));

                if (netAiFood != null) {
                    calculationScaleData(scale);
                }

            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvConfirm.setOnClickListener(view -> {
            // Converts the ruler reading into a multiplier, e.g. a reading of 250 gives 2.5, so a
            // carbohydrate value of 10 is saved as "25.00".
            float index = binding.hsWidget.getCurScale() / 100f;

            // A zero weight stops the save before any parameters are built.
            if (index == 0) {
                THintUtil.t("食物重量不能为0");
                return;
            }
            Map<String, Object> params = new HashMap<>();

            // The values are sent as formatted strings; the view model parses the carbohydrate
            // string back into a double.
            params.put("carbohydrate", decimalFormat.format(netAiFood.carbohydrate * index));
            params.put("calories", decimalFormat.format(netAiFood.energy * index));
            params.put("fat", decimalFormat.format(netAiFood.fat * index));
            params.put("protein", decimalFormat.format(netAiFood.protein * index));
            params.put("name", netAiFood.food_name);
            if (imgPath.startsWith("http")) {
                params.put("pictures", imgPath);
            }

            viewModel.addFoodRecord(params);
        });
    }

    /**
     * The dialog closes first, then the scale is torn down.
     */
    @Override
    public void dismiss() {
        // The dialog is closed first, then the scale is released; the later call from
        // onDestroyView does nothing more once the device has been cleared.
        super.dismiss();
        releaseScale();
    }

    @Override
    public void onDestroyView() {
        // The data and connection listeners are detached before release, so late scale callbacks
        // no longer reach this fragment's binding.
        if (mQNBleApi != null) {
            mQNBleApi.setKitchenDataListener(null);
            mQNBleApi.setBleConnectionChangeListener(null);
        }
        releaseScale();
        // After this, startScan and stopScan return early and releaseScale becomes a no-op.
        mQNBleApi = null;
        super.onDestroyView();
    }

    /**
     * Scanning stops and the discovery listener is cleared so no new device connects. The last
     * device that reported weight is disconnected, and the disconnect result is ignored.
     */
    private void releaseScale() {
        if (mQNBleApi != null) {
            stopScan();
            mQNBleApi.setBleDeviceDiscoveryListener(null);
            if (mDevice != null) {
                mQNBleApi.disconnectDevice(mDevice.getMac(), new QNResultCallback() {
                    @Override
                    public void onResult(int i, String s) {

                    }
                });
                // Clearing the device keeps a second release from disconnecting it again.
                mDevice = null;
            }
        }
    }

    /**
     * Builder-style setter for chaining before the dialog is shown.
     */
    public AiFoodDlgFgmt setData(NetAiFood netAiFood) {
        this.netAiFood = netAiFood;
        return this;
    }

    public AiFoodDlgFgmt setImagePath(String imgPath) {
        this.imgPath = imgPath;
        return this;
    }

    /**
     * Recomputes every nutrient line for a reading, e.g. 150 gives 1.5, and an energy of 200 shows
     * as "300.00" plus its unit.
     */
    private void calculationScaleData(int scale) {

        float index = scale / 100f;

        binding.tvDiscernWeight.setText(requireContext().getString(R.string.ai_discern_05, scale));
        binding.tvDiscernKll.setText(decimalFormat.format(netAiFood.energy * index) + netAiFood.energy_unit);
        binding.tvDiscernTshhw.setText(decimalFormat.format(netAiFood.carbohydrate * index) + netAiFood.carbohydrate_unit);
        binding.tvDiscernZf.setText(decimalFormat.format(netAiFood.fat * index) + netAiFood.fat_unit);
        binding.tvDiscernDbz.setText(decimalFormat.format(netAiFood.protein * index) + netAiFood.protein_unit);
    }

    /**************************************************** 蓝牙天秤 ********************************************************************/

    private void initQNBleApi() {
        // The same API instance is returned on each call, so the listeners set here replace any
        // that were set before.
        mQNBleApi = QNBleApi.getInstance(requireContext());

        QNConfig qnConfig = mQNBleApi.getConfig();
        // The config change is saved asynchronously; its result is only logged.
        qnConfig.setOnlyScreenOn(true);
        qnConfig.save(new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                Log.d("TAG", "mQnConfig save " + msg);
            }
        });

        mQNBleApi.setBleDeviceDiscoveryListener(new QNBleDeviceDiscoveryListener() {
            @Override
            public void onStartScan() {
            }

            @Override
            public void onDeviceDiscover(QNBleDevice device) {

            }

            @Override
            public void onBroadcastDeviceDiscover(QNBleBroadcastDevice device) {

            }

            // Any kitchen scale that is found gets a connect request, with no filtering by device;
            // the connect result is only logged.
            @Override
            public void onKitchenDeviceDiscover(QNBleKitchenDevice device) {
                if (device == null) return;
                mQNBleApi.connectBleKitchenDevice(device, new QNResultCallback() {
                    @Override
                    public void onResult(int i, String s) {
                        Log.i("蓝牙厨房秤专属", "i->" + i + "s->" + s);
                    }
                });
            }

            @Override
            public void onScanFail(int errorCode) {
            }

            @Override
            public void onStopScan() {
            }
        });

        mQNBleApi.setKitchenDataListener(new QNBleKitchenDataListener() {
            @Override
            public void onGetBleKitchenWeight(QNBleKitchenDevice device, double weight) {
                if (device != null) {
                    // Remembered so that releaseScale can disconnect it later.
                    mDevice = device;

                    // UI updates are posted to the ruler view so they run on the main thread.
                    binding.hsWidget.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvDiscernDevice.setVisibility(View.VISIBLE);
                            // Negative or overloaded readings are ignored, and the weight is cut
                            // to an int, e.g. 152.8 becomes 152.
                            if (!device.isNegative() && !device.isOverload()) {

                                int scale = (int) device.getWeight();

                                // A zero reading changes nothing, so the ruler keeps its last
                                // value.
                                if (scale > 0) {
                                    binding.tvDiscernDevice.setText(requireContext().getString(R.string.ai_discern_01, scale + ""));

                                    calculationScaleData(scale);

                                    // Moving the ruler keeps the value used by Confirm in step
                                    // with the scale reading.
                                    binding.hsWidget.setCurScale(scale);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onBleKitchenConnecting(QNBleKitchenDevice device) {
                setBleStatus(2);
            }

            @Override
            public void onBleKitchenConnected(QNBleKitchenDevice device) {
                setBleStatus(1);
            }

            @Override
            public void onBleKitchenDisconnected(QNBleKitchenDevice device) {
                setBleStatus(0);
            }

            @Override
            public void onBleKitchenError(QNBleKitchenDevice device, int exceptionCode) {
                Log.d("ConnectActivity", "onConnectError:" + exceptionCode);
                setBleStatus(0);
            }
        });

        mQNBleApi.setBleConnectionChangeListener(new QNBleConnectionChangeListener() {
            @Override
            public void onConnecting(@NonNull QNBleDevice device) {
                setBleStatus(2);
            }

            @Override
            public void onConnected(@NonNull QNBleDevice device) {
                setBleStatus(1);
            }

            @Override
            public void onServiceSearchComplete(@NonNull QNBleDevice device) {
            }

            @Override
            public void onDisconnecting(@NonNull QNBleDevice device) {
                setBleStatus(3);
            }

            @Override
            public void onDisconnected(@NonNull QNBleDevice device) {
                setBleStatus(0);
            }

            @Override
            public void onConnectError(@NonNull QNBleDevice device, int errorCode) {
                setBleStatus(0);
            }

            @Override
            public void onStartInteracting(@NonNull QNBleDevice qnBleDevice) {

            }
        });

        // Discovery starts only after all listeners are registered, so no found device or weight
        // is missed.
        startScan();
    }

    private void startScan() {
        if (mQNBleApi == null) {
            return;
        }
        mQNBleApi.startBleDeviceDiscovery(new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                Log.d("TAG", "打开扫描，code:" + code + ";msg:" + msg);
                // Any code other than OK is shown to the user as "code:msg".
                if (code != CheckStatus.OK.getCode()) {
                    THintUtil.t(code + ":" + msg);
                }
            }
        });
    }

    private void stopScan() {
        if (mQNBleApi == null) {
            return;
        }
        mQNBleApi.stopBleDeviceDiscovery(new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                Log.d("TAG", "关闭扫描，code:" + code + ";msg:" + msg);
            }
        });
    }

    // 0 disconnected, 1 connected, 2 connecting, 3 disconnecting
    private void setBleStatus(int QNstate) {
    }
}

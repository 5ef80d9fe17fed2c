/*
 * Shows a pump screen as one list: a header row with the binding state and the bind, unbind and
 * buy buttons, and, once a pump is bound, a chart row for one chosen day plus two record lists.
 * The activity-scoped WTPumpViewModel supplies the repository and the bound pump. The
 * fragment-scoped WTPumpFgmtViewModel holds bind, sync, chart and waiting state, and drives the
 * WTPumpSdk through LiveData; the SDK callbacks feed results back into that view model.
 * onViewCreated must create the view models, the SDK and the adapter before onActivityCreated
 * attaches observers to them. Bluetooth-enabled, permission and location checks gate both binding
 * and data sync.
 */
package so.ttq.ui.hardwares.wt;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.talnelor.android.permissionsbox.PermissionRequestor;
import cn.talnelor.android.permissionsbox.impl.PermissionsBox;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.qingniu.qnble.utils.BleUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import so.ttq.R;
import so.ttq.data.hardwares.wtpump.db.WTBindPump;
import so.ttq.data.hardwares.wtpump.db.WTPump;
import so.ttq.data.hardwares.wtpump.db.WTRecord;
import so.ttq.data.hardwares.wtpump.model.WTChartModel;
import so.ttq.data.hardwares.wtpump.model.WTInjectRecord;
import so.ttq.data.hardwares.wtpump.sdk.WTPumpSdk;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.route.SampleEnter;
import so.ttq.ui.dlgs.AwaitDynamicHintDlg;
import so.ttq.ui.dlgs.InputDlg;
import so.ttq.utils.IntentKits;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * WT 泵
 */
public class WTPumpFgmt extends AppFragment {
    /**
     * Its visibility comes from getMatchVisibiliy. A click is recorded as a user action and then
     * forwarded to whatever listener setListener supplied.
     */
    private Button matchBtn;

    /**
     * Shared with the host activity, so other screens see the same bound pump and repository.
     */
    private WTPumpViewModel wtPumpViewModel;
    /**
     * Scoped to this fragment. It only works after setWtPumpRepository has given it the shared
     * repository.
     */
    private WTPumpFgmtViewModel wtPumpFgmtViewModel;
    /**
     * Activity-scoped. The await-hint observer pushes hint text into it while the non-cancelable
     * hint dialog is up.
     */
    private AwaitDynamicHintDlg.ViewModel hintViewModel;

    /**
     * Created anew in each onViewCreated and released in onDestroy. Its callbacks route every SDK
     * result into wtPumpFgmtViewModel.
     */
    private WTPumpSdk sdk;
    /**
     * Set only by the buy button and cleared by the buy-URL observer. LiveData hands its latest
     * value to each new observer, so without this flag a URL loaded earlier would reopen the page
     * whenever the view is recreated.
     */
    private boolean buyRequested;

    /**
     * Receives clicks on matchBtn; it may stay null, in which case the click only records the
     * action.
     */
    private View.OnClickListener listener;


    private RecyclerView recyclerView;
    private InnerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hardware_fgmt_wt_pump, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProviders.of(getActivity()) returns the instance kept by the activity, so every
        // fragment of that activity shares this state.
        wtPumpViewModel = ViewModelProviders.of(getActivity()).get(WTPumpViewModel.class);
        wtPumpFgmtViewModel = ViewModelProviders.of(WTPumpFgmt.this).get(WTPumpFgmtViewModel.class);
        hintViewModel = ViewModelProviders.of(getActivity()).get(AwaitDynamicHintDlg.ViewModel.class);
        // Must run before any observer or SDK callback calls into wtPumpFgmtViewModel, because its
        // bind and load operations work through this repository.
        wtPumpFgmtViewModel.setWtPumpRepository(wtPumpViewModel.getWtPumpRepository());


        // The fragment instance can outlive its view, so this field may still hold the SDK from an
        // earlier view. It is deactivated first so that only one instance stays active.
        if (sdk != null) {
            sdk.unactivated(getContext());
        }
        sdk = new WTPumpSdk();
        sdk.activated(getActivity());
        // onInfo answers getInfo and leads to bind, onData answers getDataByIndex and goes to
        // onScanNewData, and onError reports failures to the view model.
        sdk.setCallback(new WTPumpSdk.Callback() {
            @Override
            public void onInfo(WTPump pump) {
                wtPumpFgmtViewModel.bind(pump);
            }

            @Override
            public void onData(WTRecord record) {
                wtPumpFgmtViewModel.onScanNewData(record);
            }

            @Override
            public void onError(String message) {
                wtPumpFgmtViewModel.onScanError(message);
            }
        });


        recyclerView = view.findViewById(R.id.hardware_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new InnerAdapter();
        recyclerView.setAdapter(adapter);


        this.matchBtn = view.findViewById(R.id.hardware_add_match_btn);
        // The action is logged before delegating, so it is recorded even when no listener is set.
        matchBtn.setOnClickListener(v -> {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L,
                    PageCode.WEITAI_PATCH_PUMP_PAGE,
                    ActionCode
                        .WEITAI_PATCH_PUMP_PAGE_CLICK_DAILY_COMPARISON);
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        );
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new or cleared binding goes to three places: the fragment view model, the adapter
        // (which resets the day to today when the pump is non-null) and the SDK.
        wtPumpViewModel.getBindPump().observe(getViewLifecycleOwner(), pump -> {
            wtPumpFgmtViewModel.bindPump(pump);
            adapter.setBindPump(pump);
            sdk.bind(pump);
        });
        // Each change of the selected day reloads the chart model for that day. Because
        // setBindPump sets this value, binding a pump also triggers the first load.
        adapter.currentCalendar.observe(getViewLifecycleOwner(), calendar -> {
            wtPumpFgmtViewModel.loadCharModel(calendar);
        });
        // Only true asks the shared view model to reload the binding; false is ignored.
        wtPumpFgmtViewModel.getLoadBindPump().observe(getViewLifecycleOwner(), load -> {
            if (load) {
                wtPumpViewModel.loadBindPump();
            }
        });
        wtPumpFgmtViewModel.getBuyUrl().observe(getViewLifecycleOwner(), url -> {
            // A link not requested by a press in this view is skipped.
            if (!buyRequested) return;
            buyRequested = false;
            SampleEnter.enterFormApp(getContext(), url);
        });
        // The view model posts a View visibility constant, which the method reference passes
        // straight to setVisibility.
        wtPumpFgmtViewModel.getMatchVisibiliy().observe(getViewLifecycleOwner(), matchBtn::setVisibility);
        // Together with onData this forms a read loop: the view model posts an index, the SDK
        // reads that record, and the record returns through onScanNewData.
        wtPumpFgmtViewModel.getScanIndex().observe(getViewLifecycleOwner(), index -> {
            sdk.getDataByIndex(index);
        });
        // The view model posts a setting number, getInfo queries the device with it, and the
        // answer comes back through onInfo into bind.
        wtPumpFgmtViewModel.getScanNewDevice().observe(getViewLifecycleOwner(), settingNo -> {
            sdk.getInfo(settingNo);
        });

        wtPumpFgmtViewModel.getChartModel().observe(getViewLifecycleOwner(), model -> {
            adapter.setChartModel(model);
        });
        wtPumpFgmtViewModel.getAwaitHint().observe(getViewLifecycleOwner(), hint -> {
            hintViewModel.alterHint(hint);
        });
        // The tag lookup keeps a repeated true from stacking a second dialog. A false dismisses
        // the dialog only when one is showing.
        wtPumpFgmtViewModel.getAwaitState().observe(getViewLifecycleOwner(), await -> {
            if (await) {
                DialogFragment dialog = (DialogFragment) getChildFragmentManager().findFragmentByTag("await");
                if (dialog == null) {
                    final AwaitDlgFgmt awaitDlgFgmt = new AwaitDlgFgmt();
                    awaitDlgFgmt.show(getChildFragmentManager(), "await");
                }
            } else {
                DialogFragment dialog = (DialogFragment) getChildFragmentManager().findFragmentByTag("await");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Same tag-guarded show/dismiss pattern as above, with its own tag. The dialog is
        // non-cancelable, so only a false state from the view model closes it.
        wtPumpFgmtViewModel.getAwaitHintState().observe(getViewLifecycleOwner(), await -> {
            if (await) {
                DialogFragment dialog = (DialogFragment) getChildFragmentManager().findFragmentByTag("awaitHint");
                if (dialog == null) {
                    final AwaitDynamicHintDlg dlg = new AwaitDynamicHintDlg();
                    dlg.setCancelable(false);
                    dlg.show(getChildFragmentManager(), "awaitHint");
                }
            } else {
                DialogFragment dialog = (DialogFragment) getChildFragmentManager().findFragmentByTag("awaitHint");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The full set requested through PermissionTools on API level S and later. The older path
     * requests its own list of four permissions.
     */
    private String[] permissions12 = new String[]{
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Kept as a field so onRequestPermissionsResult can route results to it and the rationale
     * dialog can re-issue its request.
     */
    private PermissionRequestor permissionRequester;
    /**
     * The request code given to PermissionsBox; onRequestPermissionsResult passes it back so the
     * library can match the result.
     */
    private final int request_code_location = 11;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to the library. Without this call, the resultListener set in the
        // check methods would never fire.
        PermissionRequestor.Kit.disposeRequestPermissionsResult(permissionRequester, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the SDK activated in onViewCreated.
        sdk.unactivated(getContext());
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false without a prompt when the device has no Bluetooth adapter. When the adapter is
     * off, it launches the system enable request and still returns false, so the caller stops and
     * the user must tap again after enabling it.
     */
    private boolean internalCheckBle() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (null == adapter) {
            return false;
        }
        if (adapter.isEnabled()) {
            return true;
        } else {
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return false;
        }
    }

    /**
     * A missing LocationManager counts as enabled. When location is off, the user gets a toast and
     * the location settings screen, and false is returned.
     */
    private boolean internalCheckLocation() {
        final LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (null == manager) {
            return true;
        }
        if (LocationManagerCompat.isLocationEnabled(manager)) {
            return true;
        } else {
            Toasts.show(getContext(), "需要开启定位，才可正常使用蓝牙。");
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return false;
        }
    }


    /**
     * Flow below API level S. First the Bluetooth check, then an explanation dialog. OK requests
     * four permissions: a rationale callback shows internalShowRationale, a grant passes the
     * location check and opens the bind input, and a denial shows the failure dialog. Cancel does
     * nothing.
     */
    private void internalCheckShowBind() {
        if (!internalCheckBle()) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(getContext(), ResourcesUtil.getString(R.string.permission_tips_bluetooth_scan_and_connect), false, "确定");
        dialog.setClicklistener(new ConfirmDialog.Operation() {
            @Override
            public void ok() {
                permissionRequester = PermissionsBox
                    .in(getActivity())
                    .need(request_code_location, new String[]{
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    })
                    .rationaleListener((requester, permissions) -> {
                        internalShowRationale();
                    })
                    .resultListener(response -> {
                        if (response.isGranted()) {
                            boolean on = internalCheckLocation();
                            if (on) {
                                internalShowBind();
                            }
                        } else {
                            internalShowPermissionsFail();
                        }
                    }).checkRequestPermission();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    /**
     * Same gating as internalCheckShowBind, but a grant with location on starts
     * wtPumpFgmtViewModel.sync() instead of the bind input.
     */
    private void internalCheckLoadData() {
        if (!internalCheckBle()) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(getContext(), ResourcesUtil.getString(R.string.permission_tips_bluetooth_scan_and_connect), false, "确定");
        dialog.setClicklistener(new ConfirmDialog.Operation() {
            @Override
            public void ok() {
                permissionRequester = PermissionsBox
                    .in(getActivity())
                    .need(request_code_location, new String[]{
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    })
                    .rationaleListener((requester, permissions) -> {
                        internalShowRationale();
                    })
                    .resultListener(response -> {
                        if (response.isGranted()) {
                            boolean on = internalCheckLocation();
                            if (on) {
                                wtPumpFgmtViewModel.sync();
                            }
                        } else {
                            internalShowPermissionsFail();
                        }
                    }).checkRequestPermission();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }


    /**
     * Flow on API level S and later. Permissions are requested first and the Bluetooth-enabled
     * check follows. A grant leads straight to the bind input, without the location-services check
     * the older flow performs.
     */
    private void checkBlePermission() {
        PermissionTools.init(WTPumpFgmt.this, ResourcesUtil.getString(R.string.permission_tips_bluetooth_scan_and_connect),
            new PermissionTools.OnRequestListener() {
                @Override
                public void onSuccess(boolean isGranted) {
                    if (!isGranted) {
                        return;
                    }
                    if (!internalCheckBle()) {
                        return;
                    }
                    internalShowBind();
                }
            }, permissions12);
    }

    /**
     * Shown when the library reports that a rationale is needed. OK re-issues the pending request
     * through the stored permissionRequester; there is no other way out of this non-cancelable
     * dialog.
     */
    private void internalShowRationale() {
        ConfirmDialog dlg = new ConfirmDialog(getContext(), "该功能需要使用蓝牙权限和定位权限才能正常使用。", true);
        dlg.setCancelable(false);
        dlg.setClicklistener(new ConfirmDialog.Operation() {
            @Override
            public void ok() {
                dlg.dismiss();
                permissionRequester.requestPermission();
            }

            @Override
            public void cancel() {

            }
        });
        dlg.show();
    }

    /**
     * OK sends the user to this app's system settings page so permissions can be granted by hand.
     */
    private void internalShowPermissionsFail() {
        ConfirmDialog dlg = new ConfirmDialog(getContext(), "授权失败，无法正常启动，请在应用设置内授权所需权限", false);
        dlg.setCancelable(false);
        dlg.setClicklistener(new ConfirmDialog.Operation() {
            @Override
            public void ok() {
                dlg.dismiss();
                Intent intent = IntentKits.createIntentAppSettings(getContext());
                startActivity(intent);
            }

            @Override
            public void cancel() {

            }
        });
        dlg.show();
    }

    /**
     * The entered text goes to checkBind, which decides the binding. The dialog is shown without a
     * tag.
     */
    private void internalShowBind() {
        InputDlg dlg = new InputDlg();
        dlg.setListener(wtPumpFgmtViewModel::checkBind);
        dlg.show(getChildFragmentManager(), null);
    }


    /**
     * Each row's view type is its layout resource id. Without a bound pump only the header row
     * exists; with one, rows are header, chart, big-record list and rate-record list.
     */
    private class InnerAdapter extends RecyclerView.Adapter {
        private WTBindPump bindPump;
        private WTChartModel model;

        /**
         * Formats the selected day for the chart row's date label.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        /**
         * Captured once, when the adapter is created. It marks today and limits how far the
         * next-day button goes.
         */
        private final Calendar nowCalendar = Calendar.getInstance();
        /**
         * The selected day. The fragment observes it to reload the chart model, and the day
         * buttons move it.
         */
        private final MutableLiveData<Calendar> currentCalendar = new MutableLiveData<>();

        public void setBindPump(WTBindPump pump) {
            this.bindPump = pump;
            if (pump != null) {
                // A clone, so stepping the selected day never moves nowCalendar itself.
                currentCalendar.setValue((Calendar) nowCalendar.clone());
            }
            notifyDataSetChanged();
        }

        /**
         * Example: position 0 gives the head layout, 1 the chart, 2 the big-record list, and 3
         * (the last row when bound) the rate-record list.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return R.layout.hardware_item_wt_head;
            }

            if (1 == position) {
                return R.layout.hardware_item_wt_chart;
            }
            if (2 == position) {
                return R.layout.hardware_item_wt_big_record;
            }

            return R.layout.hardware_item_wt_rate_record;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type is a layout id, so it can be inflated directly.
            View view = getLayoutInflater().inflate(viewType, parent, false);
            if (R.layout.hardware_item_wt_head == viewType) {
                InnerHeadHolder holder = new InnerHeadHolder(view);
                // Marks the request before loading so the buy-URL observer knows this URL was
                // asked for.
                holder.buyBtn.setOnClickListener(v -> {
                    buyRequested = true;
                    wtPumpFgmtViewModel.loadBuyUrl();
                });
                holder.bindBtn.setOnClickListener(v -> {
                    ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L,
                        PageCode.WEITAI_PATCH_PUMP_PAGE,
                        ActionCode
                            .WEITAI_PATCH_PUMP_PAGE_CLICK_BIND_DEVICE);

                    // With no binding, the button starts the bind flow chosen by platform level;
                    // with a binding, it unbinds.
                    if (bindPump == null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            checkBlePermission();
                        } else {
                            internalCheckShowBind();
                        }
                    } else {
                        wtPumpFgmtViewModel.unBind();
                    }
                });
                return holder;
            }
            if (R.layout.hardware_item_wt_chart == viewType) {
                InnerChartHolder holder = new InnerChartHolder(view);
                holder.loadDataBtn.setOnClickListener(v -> {
                    ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L,
                        PageCode.WEITAI_PATCH_PUMP_PAGE,
                        ActionCode
                            .WEITAI_PATCH_PUMP_PAGE_CLICK_READ_DATA_FROM_DEVICE);
                    internalCheckLoadData();
                });
                holder.dateTv.setOnClickListener(v -> {

                });
                // Moves the same Calendar object back one day. Calendar.add rolls month and year,
                // so the first of a month goes to the last day of the previous month. setValue
                // notifies the chart reload, and notifyDataSetChanged refreshes the date label.
                holder.dateLastBtn.setOnClickListener(v -> {
                    Calendar cal = currentCalendar.getValue();
                    cal.add(Calendar.DAY_OF_MONTH, -1);
                    currentCalendar.setValue(cal);
                    notifyDataSetChanged();
                });
                // Moves one day forward in the same way. The button is hidden on the current day,
                // so normally it cannot pass today.
                holder.dateNextBtn.setOnClickListener(v -> {
                    Calendar cal = currentCalendar.getValue();
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                    currentCalendar.setValue(cal);
                    notifyDataSetChanged();
                });
                return holder;
            }
            if (R.layout.hardware_item_wt_big_record == viewType) {
                return new InnerBigsHolder(view);
            }

            return new InnerRatesHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof InnerHeadHolder) {
                InnerHeadHolder holder0 = (InnerHeadHolder) holder;
                if (bindPump == null) {
                    holder0.buyBtn.setVisibility(View.VISIBLE);
                    holder0.stateTv.setText(R.string.not_bound);
                    holder0.bindBtn.setText(R.string.hardware_bind_device);
                    holder0.bindBtn.setBackgroundResource(R.drawable.app_btn_blue_dark_bl_r4);
                } else {
                    holder0.buyBtn.setVisibility(View.GONE);
                    holder0.stateTv.setText(getString(R.string.hardware_format_state_bind, bindPump.getPump().getSn()));
                    holder0.bindBtn.setText(R.string.hardware_unbind_device);
                    holder0.bindBtn.setBackgroundResource(R.drawable.app_btn_red_dark_bl_r4);
                }
                return;
            }
            if (holder instanceof InnerChartHolder) {
                InnerChartHolder holder0 = (InnerChartHolder) holder;
                holder0.dateTv.setText(dateFormat.format(currentCalendar.getValue().getTimeInMillis()));
                // compareTo compares instants. Right after binding, the clone equals nowCalendar,
                // giving 0, so the button is hidden. After one step back the result is positive,
                // so the button appears.
                if (nowCalendar.compareTo(currentCalendar.getValue()) > 0) {
                    holder0.dateNextBtn.setVisibility(View.VISIBLE);
                } else {
                    holder0.dateNextBtn.setVisibility(View.GONE);
                }

                // One blue line for the rate entries, plotted against the left axis. Then one red
                // filled line for each big-entries group, plotted against the right axis, so the
                // two scales stay independent.
                if (model != null) {
                    LineData lineData = new LineData();
                    lineData.setDrawValues(false);

                    final LineDataSet rateSet = new LineDataSet(new ArrayList<>(), "rates");
                    rateSet.setColor(holder0.itemView.getResources().getColor(R.color.base_blue));
                    rateSet.setDrawCircleHole(false);
                    rateSet.setDrawValues(false);
                    rateSet.setDrawCircles(false);
                    rateSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                    rateSet.setValues(model.getRateEntres());
                    lineData.addDataSet(rateSet);
                    for (int i = 0; i < model.getBigsEntres().size(); i++) {
                        LineDataSet bigSet = new LineDataSet(model.getBigsEntres().get(i), "bigs-" + i);
                        bigSet.setColor(holder0.itemView.getResources().getColor(R.color.red));
                        bigSet.setDrawCircleHole(false);
                        bigSet.setDrawValues(false);
                        bigSet.setDrawCircles(false);
                        bigSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                        bigSet.setDrawFilled(true);
                        bigSet.setFillColor(bigSet.getColor());
                        // Alpha is on a 0–255 scale, so 65 is roughly a quarter of full opacity.
                        bigSet.setFillAlpha(65);
                        bigSet.setLineWidth(0.2f);
                        lineData.addDataSet(bigSet);
                    }
                    holder0.chart.setData(lineData);
                    holder0.chart.invalidate();
                    // Totals are rounded half-up to three decimals and then turned into a float;
                    // for example, 1.23456 is shown as 1.235.
                    holder0.totalBigTv.setText(getResources().getString(R.string.hardware_format_bigvalue_total, "" + model.getTotalBigValue().setScale(3, BigDecimal.ROUND_HALF_UP).floatValue()));
                    holder0.totalRateTv.setText(getResources().getString(R.string.hardware_format_baserate_total, "" + model.getTotalRateValue().setScale(3, BigDecimal.ROUND_HALF_UP).floatValue()));
                } else {
                    // Before a model arrives, or when it is cleared, the chart is emptied and both
                    // totals read 0.0.
                    holder0.chart.setData(new LineData());
                    holder0.chart.invalidate();
                    holder0.totalBigTv.setText(getResources().getString(R.string.hardware_format_bigvalue_total, "0.0"));
                    holder0.totalRateTv.setText(getResources().getString(R.string.hardware_format_baserate_total, "0.0"));
                }
                return;
            }
            if (holder instanceof InnerBigsHolder) {
                InnerBigsHolder holder0 = (InnerBigsHolder) holder;
                // Empty lists are used instead of null, so the inner adapters never receive a null
                // list.
                if (model == null) {
                    holder0.adapter.setItems(Collections.emptyList());
                } else {
                    holder0.adapter.setItems(model.getBigInjectRecords());
                }
                return;
            }
            InnerRatesHolder holder0 = (InnerRatesHolder) holder;
            if (model == null) {
                holder0.adapter.setItems(Collections.emptyList());
            } else {
                holder0.adapter.setItems(model.getRateInjectRecords());
            }
        }

        @Override
        public int getItemCount() {
            // Row count matches the view types described on the adapter: 1 when unbound, 4 when
            // bound.
            return bindPump != null ? 4 : 1;
        }

        /**
         * Each new model redraws every row, including the chart and both record lists.
         */
        public void setChartModel(WTChartModel model) {
            this.model = model;
            notifyDataSetChanged();
        }
    }

    /**
     * Header row views. The adapter sets their listeners once when the holder is created and their
     * text and visibility on each bind.
     */
    private class InnerHeadHolder extends RecyclerView.ViewHolder {

        public final AppCompatTextView stateTv;
        public final AppCompatButton bindBtn;
        public final AppCompatButton buyBtn;

        public InnerHeadHolder(@NonNull View itemView) {
            super(itemView);
            stateTv = itemView.findViewById(R.id.hardware_state_tv);
            bindBtn = itemView.findViewById(R.id.hardware_btn);
            buyBtn = itemView.findViewById(R.id.hardware_buy_btn);
        }
    }

    /**
     * One record line: its 1-based number, a value with three decimals, and a time text.
     */
    private class InnerDataHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView numTv;
        public final AppCompatTextView valueTv;
        public final AppCompatTextView dateTv;

        public InnerDataHolder(@NonNull View itemView) {
            super(itemView);
            numTv = itemView.findViewById(R.id.hardware_num_tv);
            valueTv = itemView.findViewById(R.id.hardware_value_tv);
            dateTv = itemView.findViewById(R.id.hardware_date_tv);
        }
    }

    /**
     * Lists big records. Each shows its value with three decimals and its start time, plus its
     * duration when that is long.
     */
    private class InnerBigsAdapter extends RecyclerView.Adapter<InnerDataHolder> {
        private final List<WTInjectRecord> items = new ArrayList<>();

        @NonNull
        @Override
        public InnerDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = getLayoutInflater().inflate(R.layout.hardware_item_wt_sub_record, parent, false);
            return new InnerDataHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull InnerDataHolder holder, int position) {
            WTInjectRecord record = items.get(position);
            holder.numTv.setText("" + (position + 1));
            String s = String.format("%.3f", record.getValue());
            holder.valueTv.setText(s);
            String start = formatTime(record.getStart());
            // The limit is 9 * 60 = 540 seconds. A duration of 600 shows the start and 00:10:00
            // through the delayed-format string; exactly 540 shows only the start.
            if (record.getDuration() > 9 * 60) {
                String duration = formatTime(record.getDuration());
                String datestr = getString(R.string.hardware_format_big_delayed, start, duration);
                holder.dateTv.setText(datestr);
            } else {
                holder.dateTv.setText(start);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Copies the entries into its own list, so later changes to the caller's list do not reach
         * this adapter.
         */
        public void setItems(List<WTInjectRecord> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Lists rate records. Each shows its speed with three decimals and its start and end times as
     * "start-end".
     */
    private class InnerRatesAdapter extends RecyclerView.Adapter<InnerDataHolder> {
        private final List<WTInjectRecord> items = new ArrayList<>();

        @NonNull
        @Override
        public InnerDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = getLayoutInflater().inflate(R.layout.hardware_item_wt_sub_record, parent, false);
            return new InnerDataHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull InnerDataHolder holder, int position) {
            WTInjectRecord record = items.get(position);
            holder.numTv.setText("" + (position + 1));
            String s = String.format("%.3f", record.getSpeed());
            holder.valueTv.setText(s);
            String start = formatTime(record.getStart());
            String end = formatTime(record.getEnd());
            holder.dateTv.setText(start + "-" + end);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<WTInjectRecord> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Nested scrolling is off so the inner list scrolls with the outer list instead of on its own.
     */
    private class InnerBigsHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final InnerBigsAdapter adapter;

        public InnerBigsHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.hardware_item_recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new InnerBigsAdapter();
            recyclerView.setAdapter(adapter);
        }
    }

    private class InnerRatesHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final InnerRatesAdapter adapter;
        public InnerRatesHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.hardware_item_recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new InnerRatesAdapter();
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Sets up the chart once per holder. The x axis covers minutes of one day, the left axis
     * carries the rate line, and the right axis carries the big lines.
     */
    private class InnerChartHolder extends RecyclerView.ViewHolder {
        public final AppCompatButton loadDataBtn;
        public final AppCompatTextView dateTv;
        public final AppCompatImageView dateLastBtn;
        public final AppCompatImageView dateNextBtn;
        public final AppCompatTextView totalRateTv;
        public final AppCompatTextView totalBigTv;
        public final LineChart chart;

        public InnerChartHolder(@NonNull View itemView) {
            super(itemView);
            loadDataBtn = itemView.findViewById(R.id.hardware_load_data_btn);
            dateTv = itemView.findViewById(R.id.hardware_date_tv);
            dateLastBtn = itemView.findViewById(R.id.hardware_date_last_btn);
            dateNextBtn = itemView.findViewById(R.id.hardware_date_next_btn);
            totalRateTv = itemView.findViewById(R.id.hardware_baserate_total_tv);
            totalBigTv = itemView.findViewById(R.id.hardware_bigvalue_total_tv);
            chart = itemView.findViewById(R.id.hardware_chart);

            chart.getDescription().setEnabled(false);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(true);
            chart.setScaleXEnabled(true);
            // Only horizontal zoom is allowed, so the y scale stays fixed.
            chart.setScaleYEnabled(false);
            chart.getLegend().setEnabled(false);

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            // 0 to 1440 are minutes of a day. With 5 forced labels the ticks fall at 0, 360, 720,
            // 1080 and 1440.
            xAxis.setAxisMinimum(0);
            xAxis.setAxisMaximum(1440);
            xAxis.setLabelCount(5, true);
            xAxis.setTextColor(chart.getResources().getColor(R.color.fout_color_gray));
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // Turns minutes into hours and minutes; 1080 gives 18:00, and the last tick,
                    // 1440, gives 24:00.
                    int i = (int) value;
                    int h = i / 60;
                    int f = i % 60;
                    String hs = String.format("%02d", h);
                    String fs = String.format("%02d", f);
                    return hs + ":" + fs;
                }
            });

            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.setEnabled(true);
            axisLeft.setAxisMinimum(0);
            axisLeft.setLabelCount(9, true);
            axisLeft.setDrawGridLines(true);
            axisLeft.setDrawZeroLine(false);
            // Dash length 10, gap 10, phase 0 for the left axis grid lines.
            axisLeft.enableGridDashedLine(10, 10, 0);
            axisLeft.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Rounds half-up to three decimals before the default formatting, so long
                    // float tails such as 0.30000001 show as 0.3.
                    return super.getFormattedValue(BigDecimal.valueOf(value).setScale(3, RoundingMode.HALF_UP).floatValue());
                }
            });

            YAxis axisRight = chart.getAxisRight();
            axisRight.setEnabled(true);
            axisRight.setAxisMinimum(0);
            axisRight.setLabelCount(9, true);
            axisRight.setDrawGridLines(false);
            axisRight.setDrawZeroLine(false);
            axisRight.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return super.getFormattedValue(BigDecimal.valueOf(value).setScale(3, RoundingMode.HALF_UP).floatValue());
                }
            });

            // Starts with empty data so the chart draws its empty state until a model is bound.
            chart.setData(new LineData());
            chart.invalidate();
        }
    }


    /**
     * Turns seconds into HH:mm:ss without wrapping hours. For 3725: s=5, m=62%60=2, h=1, giving
     * 01:02:05; 90000 gives 25:00:00.
     */
    static String formatTime(long second) {
        long s = second % 60;
        long m = (second / 60) % 60;
        long h = (second / 60 / 60);
        String sh = String.format("%02d", h);
        String sm = String.format("%02d", m);
        String ss = String.format("%02d", s);
        return sh + ":" + sm + ":" + ss;
    }
}

/*
 * Shows a vertical list of hardware entries and, on tap, records a user action and opens the
 * entry's activity. Rows come from HardwaresViewModel's list LiveData. Bind state comes from
 * several feature view models and from server checks. These results pass back into
 * HardwaresViewModel, which rewrites one row's state label in place and publishes that row's
 * index, so only that row is rebound. onCreate registers the observers once, and onResume reloads
 * every state source so the labels change after a device is bound or unbound elsewhere.
 */
package so.ttq.ui.hardwares;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.ui.hardwares.balance.HardwareBalanceActivity;
import so.ttq.ui.hardwares.balance.HardwareBalanceViewModel;
import so.ttq.ui.hardwares.klinnopen.KlInnopenAty;
import so.ttq.ui.hardwares.kllb.KlLbDetailAty;
import so.ttq.ui.hardwares.ndf.NdfszjcAty;
import so.ttq.ui.hardwares.ns.NsAty;
import so.ttq.ui.hardwares.ns.NsViewModel;
import so.ttq.ui.hardwares.queue.BgQueueAty;
import so.ttq.ui.hardwares.wcxty.WcxtyAty;
import so.ttq.ui.hardwares.weizhen.WeizhenInsulinPenActivity;
import so.ttq.ui.hardwares.wt.WTPumpAty;
import so.ttq.ui.hardwares.wt.WTPumpViewModel;
import so.ttq.ui.hardwares.zt.ZTWatchViewModel;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.constants.DeviceConstants;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class HardwaresAty extends BaseActivity {

    private HardwaresViewModel hardwaresViewModel;
    private ZTWatchViewModel ztWatchBindViewModel;
    private NsViewModel nsViewModel;
    private WTPumpViewModel wtPumpViewModel;
    private HardwareBalanceViewModel hardwareBalanceViewModel;

    private InnerDevicesAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Plain explicit intent with no extras; the caller starts it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HardwaresAty.class);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves like the back key, and returning true marks the navigation
        // as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view model is obtained before any observer below is registered, because those
        // observers and onResume dereference these fields.
        hardwaresViewModel = new ViewModelProvider(this).get(HardwaresViewModel.class);
        ztWatchBindViewModel = new ViewModelProvider(this).get(ZTWatchViewModel.class);
        nsViewModel = new ViewModelProvider(this).get(NsViewModel.class);
        wtPumpViewModel = new ViewModelProvider(this).get(WTPumpViewModel.class);
        hardwareBalanceViewModel = new ViewModelProvider(this).get(HardwareBalanceViewModel.class);

        setContentView(R.layout.hardware_aty_hardwares);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with a one-pixel line resource.
        itemDecoration.setDrawable(getDrawable(R.drawable.applib_bg_line_1px));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new InnerDevicesAdapter();
        recyclerView.setAdapter(adapter);

        // getHardwares() must run before any set*State call, because it creates and fills the list
        // that alterHardwareState reads; here it runs before setNdfszjcState at the end of
        // onCreate. The adapter copies the list but keeps the same HardwareInView objects that the
        // view model later mutates, so a state change only needs notifyItemChanged.
        hardwaresViewModel.getHardwares().observe(this, items -> {
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        });
        //小糖医
        hardwaresViewModel.getQueueState().observe(this, state ->{
            hardwaresViewModel.setQueueState(state);
        } );
        //维测血糖仪
        hardwaresViewModel.getWeiceState().observe(this, state ->{
            hardwaresViewModel.setWeiCeState(state);
        } );

        // The two pen results follow the same posted-value round trip as the queue and meter
        // states above.
        hardwaresViewModel.klInnopenState.observe(this,state->{
            hardwaresViewModel.setKlinnopenState(state);
        });
        hardwaresViewModel.wzInnopenState.observe(this,state->{
            hardwaresViewModel.setWzinnopenState(state);
        });

        // Receives the index of a row whose label changed; the null check skips the null that
        // refreshPosition starts with. Observers already run on the main thread, where
        // runOnUiThread runs the action at once.
        hardwaresViewModel.getRefreshPosition().observe(this, integer -> {
            if (integer != null) {
                runOnUiThread(() -> adapter.notifyItemChanged(integer));
            }
        });

        // Each setter maps a null result to not bound and any non-null URL, watch, pump or scale
        // data to bound.
        nsViewModel.getNsUrl().observe(this, hardwaresViewModel::setNsState);
        ztWatchBindViewModel.getDevice().observe(this, hardwaresViewModel::setZTWatchState);
        wtPumpViewModel.getBindPump().observe(this, hardwaresViewModel::setWTPumpState);
        hardwareBalanceViewModel.getDevice().observe(this, hardwaresViewModel::setHardwareBalanceState);

        // The urine test row has no bind check; its label is set once per creation to the detect
        // text.
        hardwaresViewModel.setNdfszjcState();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every state is refreshed on each resume, so labels reflect changes made in the device
        // screens. setHardwareLBState and loadUtaiState update the rows synchronously.
        hardwaresViewModel.setHardwareLBState();
        nsViewModel.loadNsUrl();
        ztWatchBindViewModel.loadDevice();
        wtPumpViewModel.loadBindPump();
        loadUtaiState();
        // Four separate server checks, one per device type; each runs on a background thread and
        // posts its result into its own LiveData in HardwaresViewModel.
        hardwaresViewModel.loadDevicesState(DeviceConstants.INSTANCE.getDEVICE_TYPE_XTY());
        hardwaresViewModel.loadDevicesState(DeviceConstants.INSTANCE.getDEVICE_TYPE_WC());
        hardwaresViewModel.loadDevicesState(DeviceConstants.INSTANCE.getDEVICE_TYPE_KL_INNOPEN());
        hardwaresViewModel.loadDevicesState(DeviceConstants.INSTANCE.getDEVICE_TYPE_WZ_INNOPEN());
    }

    /**
     * Reads a preferences file whose name includes the current member id, so each member has its
     * own flag; a missing flag reads as false, meaning not bound.
     */
    final void loadUtaiState() {
        SharedPreferences preferences = SharedPreferencesUtil
                .getSharedPreferences(this, "community_user_" + Config.User.memberID());
        boolean openState = preferences.getBoolean("BLE_UTAI_OPEN", false);
        hardwaresViewModel.setUtaiState(openState);
    }

    /**
     * Picks an analytics action code from the row's target activity, records it, then starts that
     * activity. A class that matches no branch, and the Weizhen pen branch, which assigns nothing,
     * keep the initial blood glucose meter code.
     */
    final void internalShowHardwareDetails(HardwareInView hardwareInView) {
        Intent intent = new Intent(this, hardwareInView.targetClass);
        ActionCode actionCode = ActionCode.SMART_DEVICES_PAGE_CLICK_MICRO_STRATEGY_BLOOD_GLUCOSE_METER;
        // Class objects are compared by identity, so only the exact activity class matches, not a
        // subclass.
        if (hardwareInView.targetClass == WcxtyAty.class) {

            actionCode = ActionCode.SMART_DEVICES_PAGE_CLICK_MICRO_STRATEGY_BLOOD_GLUCOSE_METER;

        } else if (hardwareInView.targetClass == BgQueueAty.class) {
            // 点击 小糖医跳转 of device 页
            actionCode = ActionCode.SMART_DEVICE_PAGE_CLICK_XIAOTANGYI;
        } else if (hardwareInView.targetClass == WTPumpAty.class) {
            // 点击 微泰贴片胰岛素泵跳转 of device 页
            actionCode = ActionCode.SMART_DEVICE_PAGE_CLICK_WEITAI_PATCH_PUMP;
        } else if (hardwareInView.targetClass == NsAty.class) {
            // 点击 动态血糖仪跳转 of device 页
            actionCode = ActionCode.SMART_DEVICE_PAGE_CLICK_DYNAMIC_BLOOD_GLUCOSE_METER;
        } else if (hardwareInView.targetClass == HardwareBalanceActivity.class) {
            // 点击 智能食物秤跳转 of device 页
            actionCode = ActionCode.SMART_DEVICE_PAGE_CLICK_SMART_FOOD_SCALE;
        } else if (hardwareInView.targetClass == NdfszjcAty.class) {
            // 点击 尿 to device 页
            actionCode = ActionCode.SMART_DEVICE_PAGE_CLICK_URINE_DOCTOR_TEST_PAPER;
        } else if (hardwareInView.targetClass == KlLbDetailAty.class) {
            // 点击 凯联乐泵跳转 of device 页
            actionCode = ActionCode.SMART_DEVICE_PAGE_CLICK_KAILIAN_LE_PUMP;
        } else if (hardwareInView.targetClass == KlInnopenAty.class) {
            // 点击 凯联英诺笔跳转 of device 页
            actionCode = ActionCode.SMART_DEVICE_PAGE_CLICK_KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR;
        } else if (hardwareInView.targetClass == WeizhenInsulinPenActivity.class) {
            // 点击 威哲胰岛素笔跳转 of device 页

        }

        // The action is recorded with source type OTHER, id 0 and the smart devices page code
        // before the activity is started.
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.SMART_DEVICES_PAGE, actionCode);

        startActivity(intent);
    }

    /**
     * Looks up the four row views once per inflated row, so binding does not call findViewById
     * again.
     */
    private class InnerDeviceHolder extends RecyclerView.ViewHolder {
        public final ImageView imv;
        public final TextView titleTv;
        public final TextView subTitleTv;
        public final TextView stateTv;

        public InnerDeviceHolder(@NonNull View itemView) {
            super(itemView);
            imv = itemView.findViewById(R.id.hardware_item_icon_imv);
            titleTv = itemView.findViewById(R.id.hardware_item_title_tv);
            subTitleTv = itemView.findViewById(R.id.hardware_item_subtitle_tv);
            stateTv = itemView.findViewById(R.id.hardware_item_state_tv);
        }
    }

    /**
     * items is cleared and refilled by the hardwares observer; both binding and click handling
     * read it by adapter position.
     */
    private class InnerDevicesAdapter extends RecyclerView.Adapter<InnerDeviceHolder> {
        private final List<HardwareInView> items = new ArrayList<>();

        @NonNull
        @Override
        public InnerDeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.hardware_item_device, parent, false);
            final InnerDeviceHolder holder = new InnerDeviceHolder(view);
            // The listener is set once per holder, not on every bind. The position is resolved at
            // click time, and NO_POSITION is ignored so items.get never sees -1.
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                HardwareInView item = items.get(position);
                internalShowHardwareDetails(item);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull InnerDeviceHolder holder, int position) {
            HardwareInView item = items.get(position);
            holder.imv.setImageResource(item.image);
            holder.titleTv.setText(item.title);
            holder.subTitleTv.setText(item.subTitle);
            // HardwareInView starts with an empty state, so a row shows no label until a state
            // check sets one.
            if (item.state == null || item.state.isEmpty()) {
                holder.stateTv.setVisibility(View.GONE);
            } else {
                holder.stateTv.setVisibility(View.VISIBLE);
            }
            holder.stateTv.setText(item.state);
            // Selection is set in both branches because holders are recycled and would otherwise
            // keep the previous row's selection. Only the bound text selects; the detect and not
            // bound texts deselect.
            if (item.state.equals(getApplication().getString(R.string.hardware_state_bind))) {
                holder.stateTv.setSelected(true);
            } else {
                holder.stateTv.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

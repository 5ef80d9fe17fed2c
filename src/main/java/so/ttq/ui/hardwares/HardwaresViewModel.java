/*
 * Keeps the device rows for the hardware screen and turns bind results into each row's state
 * label. The list is built lazily on the first getHardwares call. Every set*State method ends in
 * alterHardwareState, which finds the row by target activity class, rewrites its label in place
 * and publishes the row index through refreshPosition. loadDevicesState queries the server on a
 * background thread and posts one Boolean per device type, which the screen feeds back into the
 * matching setter on the main thread. Because alterHardwareState uses setValue and reads the list,
 * its callers must run on the main thread after getHardwares.
 */
package so.ttq.ui.hardwares;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.common.SPConstants;
import so.ttq.data.hardwares.wtpump.db.WTBindPump;
import so.ttq.tv3.hardware.bean.CheckDeviceBean;
import so.ttq.ui.hardwares.balance.HardwareBalanceActivity;
import so.ttq.ui.hardwares.balance.HardwareBalanceData;
import so.ttq.ui.hardwares.klinnopen.KlInnopenAty;
import so.ttq.ui.hardwares.kllb.KlLbDetailAty;
import so.ttq.ui.hardwares.ndf.NdfszjcAty;
import so.ttq.ui.hardwares.ns.NsAty;
import so.ttq.ui.hardwares.queue.BgQueueAty;
import so.ttq.ui.hardwares.queue.GetCheckDeviceProtocol;
import so.ttq.ui.hardwares.utai.UTaiAty;
import so.ttq.ui.hardwares.wcxty.WcxtyAty;
import so.ttq.ui.hardwares.weizhen.WeizhenInsulinPenActivity;
import so.ttq.ui.hardwares.wt.WTPumpAty;
import so.ttq.ui.hardwares.zt.ZTWatchAty;
import so.ttq.ui.hardwares.zt.ZTWatchDevice;
import so.ttq.utils.SPTTQUtils;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.base.AppViewModel;
import so.ttqv2.constants.DeviceConstants;

public class HardwaresViewModel extends AppViewModel {
    /**
     * Null until the first getHardwares call. After loadHardwares the list value is not replaced;
     * only the state fields of its elements change.
     */
    private MediatorLiveData<List<HardwareInView>> hardwares;
    /**
     * Starts at null so observers can skip the first delivery; holds only the most recent changed
     * index.
     */
    private final MutableLiveData<Integer> refreshPosition = new MutableLiveData<>(null);
    private MutableLiveData<Boolean> queueState = new MutableLiveData<>();//小糖医
    private  MutableLiveData<Boolean> weiceState = new MutableLiveData<>();//维测血糖仪
    public final MutableLiveData<Boolean> klInnopenState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> wzInnopenState = new MutableLiveData<>();

    public HardwaresViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The first call builds and fills the list synchronously with setValue, so it must be made on
     * the main thread; later calls return the same instance.
     */
    public LiveData<List<HardwareInView>> getHardwares() {
        if (hardwares == null) {
            hardwares = new MediatorLiveData<>();

            loadHardwares();
        }
        return hardwares;
    }

    public LiveData<Boolean> getQueueState() {
        return queueState;
    }
    public LiveData<Boolean> getWeiceState() {
        return weiceState;
    }

    /**
     * Nine rows in a fixed order. This order defines the indexes sent through refreshPosition and
     * the adapter positions. Every row starts with the empty state label.
     */
    private void loadHardwares() {
        List<HardwareInView> list = new ArrayList<>();

        list.add(
                new HardwareInView(
                        R.string.hardware_wcxty_title,
                        R.string.hardware_wcxty_desc,
                        R.drawable.hardware_ic_wcxty,
                        WcxtyAty.class
                )
        );

        list.add(
                new HardwareInView(
                        R.string.hardware_1xzxdlzyxty_title,
                        R.string.hardware_1xzxdlzyxty_desc,
                        R.drawable.hardware_ic_1xzxdlzyxty,
                        BgQueueAty.class
                )
        );

        list.add(
                new HardwareInView(
                        R.string.hardware_wttb_title,
                        R.string.hardware_wttb_desc,
                        R.drawable.hardware_ic_wttb,
                        WTPumpAty.class
                )
        );

        list.add(
                new HardwareInView(
                        R.string.hardware_dtxty_title,
                        R.string.hardware_dtxty_desc,
                        R.drawable.hardware_ic_dtxty,
                        NsAty.class
                )
        );

        list.add(
                new HardwareInView(
                        R.string.hardware_znswc_title,
                        R.string.hardware_znswc_desc,
                        R.drawable.hardware_ic_swc,
                        HardwareBalanceActivity.class
                )
        );

        list.add(
                new HardwareInView(
                        R.string.hardware_ndfszjc_title,
                        R.string.hardware_ndfszjc_desc,
                        R.drawable.hardware_ic_ndfsz,
                        NdfszjcAty.class
                )
        );

        list.add(
                new HardwareInView(
                        R.string.hardware_kllb_title,
                        R.string.hardware_kllb_desc,
                        R.drawable.hardware_ic_kllb,
                        KlLbDetailAty.class
                )
        );

        list.add(
                new HardwareInView(
                        R.string.hardware_kl_innopen_title,
                        R.string.hardware_kl_pan_desc,
                        R.drawable.hardware_ic_klinnopen,
                        KlInnopenAty.class
                )
        );

        list.add(
                new HardwareInView(
                        R.string.hardware_weizhen_pan_title,
                        R.string.hardware_weizhen_pan_desc,
                        R.drawable.hardware_ic_weizhenpen,
                        WeizhenInsulinPenActivity.class
                )
        );

        hardwares.setValue(list);
    }

    /**
     * The check runs on ThreadKit's executor, so results are delivered with postValue. A
     * successful reply is a JSON list, and only its first element counts: non-null means bound.
     * devicesType 4 goes to weiceState, the two pen types are matched through DeviceConstants, and
     * any other type goes to queueState.
     */
    public void loadDevicesState(int devicesType){
//      查看设备绑定状态（小糖医、维测血糖仪）
        ThreadKit.execute(() ->{
            GetCheckDeviceProtocol protocol = new GetCheckDeviceProtocol(0,devicesType);
            AppDataParcel dp;
            try {
                dp = protocol.submit();
                // An unsuccessful reply posts nothing, so the label keeps its previous value. An
                // HttpProtocolException is only printed.
                if (dp.isSucceed()) {
//                    返回成功的话是个列表
                    List<CheckDeviceBean> results = GsonSupport.IMPL.parseJson(dp.getDataString(), new TypeToken<List<CheckDeviceBean>>(){}.getType());
                    // Example: a KL pen reply whose list has one non-null element stores that
                    // element's sn and posts true; an empty list or a null parse result posts
                    // false for the same type.
                    if (results!= null && results.size()>0){
                        if (devicesType==4){
                            weiceState.postValue(results.get(0)==null?false:true);
                        }else if (DeviceConstants.INSTANCE.getDEVICE_TYPE_KL_INNOPEN()==devicesType){
                            if (results.get(0) != null) {
                                // The serial number is saved under a key for each pen before the
                                // state is posted.
                                String sn = results.get(0).sn;
                                SPTTQUtils.INSTANCE.getSPUtils().put("bluetooth_device_name_kl_innopen",sn);
                            }
                            klInnopenState.postValue(results.get(0)==null?false:true);
                        }else if (DeviceConstants.INSTANCE.getDEVICE_TYPE_WZ_INNOPEN()==devicesType){
                            if (results.get(0) != null) {
                                String sn = results.get(0).sn;
                                SPTTQUtils.INSTANCE.getSPUtils().put("bluetooth_device_name_wz_innopen",sn);
                            }
                            wzInnopenState.postValue(results.get(0)==null?false:true);
                        }else {

                            queueState.postValue(results.get(0)==null?false:true);
                        }
                    }else{
                        if (devicesType==4){
                            weiceState.postValue(false);
                        }else if (DeviceConstants.INSTANCE.getDEVICE_TYPE_KL_INNOPEN()==devicesType){
                            klInnopenState.postValue(false);
                        }else if (DeviceConstants.INSTANCE.getDEVICE_TYPE_WZ_INNOPEN()==devicesType) {
                            wzInnopenState.postValue(false);
                        }else {
                            queueState.postValue(false);
                        }
                    }
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Any non-null URL, even an empty one, counts as bound.
     */
    public void setNsState(String result) {
        alterHardwareState(result != null, NsAty.class);
    }

    public void setZTWatchState(ZTWatchDevice result) {
        alterHardwareState(result != null, ZTWatchAty.class);
    }

    /**
     * Always passes code 2, so this row shows the detect text and never the bound or not bound
     * text.
     */
    public void setNdfszjcState() {
        // 状态 1-已绑定 2-检测结果
        alterHardwareState(2, NdfszjcAty.class);
    }

    /**
     * Maps true and false to codes 1 and 0 for the int overload.
     */
    private void alterHardwareState(boolean that,
                                    Class<? extends Activity> targetClass) {
        alterHardwareState(that ? 1 : 0, targetClass);
    }

    public void setHardwareBalanceState(HardwareBalanceData hardwareBalanceData) {
        alterHardwareState(hardwareBalanceData != null, HardwareBalanceActivity.class);
    }

    /**
     * The Bluetooth pump row counts as bound when a saved address exists and either the system
     * reports a name for that device or a previously stored name is non-empty. Example: a saved
     * address whose device name is null and a stored name of "" gives not bound. No saved address
     * also gives not bound.
     */
    public void setHardwareLBState() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        String address = SPTTQUtils.INSTANCE.getSPUtils().getString(SPConstants.INSTANCE.getUSER_BLUETOOTH_DEVICE());
        if (address != null && !address.isEmpty()) {
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
            if (device == null) {
                alterHardwareState(false, KlLbDetailAty.class);
            } else {
                String name = device.getName();
                if (name == null) {
                    name = SPTTQUtils.INSTANCE.getString("bluetooth_device_name", "");
                    if (name != null && !name.isEmpty()) {
                        alterHardwareState(true, KlLbDetailAty.class);
                    } else {
                        alterHardwareState(false, KlLbDetailAty.class);
                    }
                } else {
                    alterHardwareState(true, KlLbDetailAty.class);
                }
            }
        } else {
            alterHardwareState(false, KlLbDetailAty.class);
        }
    }

    /**
     * Codes: 1 gives the bound text, 2 the detect text, and anything else the not bound text. The
     * new ArrayList copies only references, so assigning target.state changes the same objects
     * held by the LiveData value and by the adapter. The loop stops at the first row whose class
     * matches. A class with no row changes nothing.
     */
    private void alterHardwareState(int state,
                                    Class<? extends Activity> targetClass) {
        String newState;
        if (state == 1) {
            newState = getApplication().getString(R.string.hardware_state_bind);
        } else if (state == 2) {
            newState = getApplication().getString(R.string.hardware_state_detect);
        } else {
            newState = getApplication().getString(R.string.not_bound);
        }

        List<HardwareInView> list = hardwares.getValue();
        list = new ArrayList<>(list);
        for (int i = 0; i < list.size(); i++) {
            HardwareInView target = list.get(i);
            if (target.targetClass != targetClass) {
                continue;
            }

            // An unchanged label publishes no index, which avoids a needless rebind.
            if (!newState.equals(target.state)) {
                target.state = newState;
                // setValue must run on the main thread. This holds because server results arrive
                // here through posted LiveData and the activity's observers.
                refreshPosition.setValue(i);
            }
            break;
        }
    }

    public LiveData<Integer> getRefreshPosition() {
        return refreshPosition;
    }

    public void setWTPumpState(WTBindPump wtBindPump) {
        alterHardwareState(wtBindPump != null, WTPumpAty.class);
    }

    public void setUtaiState(boolean isBind) {
        alterHardwareState(isBind, UTaiAty.class);
    }
    //设置小糖医，维测血糖仪的绑定状态
    public void setQueueState(boolean isBind){
        alterHardwareState(isBind,BgQueueAty.class);
    }
    public void setWeiCeState(boolean isBind){
        alterHardwareState(isBind,WcxtyAty.class);
    }
    public void setKlinnopenState(boolean isBind){
        alterHardwareState(isBind,KlInnopenAty.class);
    }
    public void setWzinnopenState(boolean isBind){
        alterHardwareState(isBind, WeizhenInsulinPenActivity.class);
    }
}

/*
 * Lets the user find a nearby glucose meter over Bluetooth LE, connect to it, and copy its newer
 * blood glucose readings into the local record store. The search button starts a scan that fills a
 * list with devices whose name matches BLUNAME. Tapping a device stops the scan, creates one
 * AndroidBluetoothConnection whose messages go to a handler on a background HandlerThread, and
 * starts listening from a worker thread. Connection messages and characteristic notifications both
 * lead, on that handler thread, to meter detection and getMeterData. getMeterData walks the
 * meter's stored records, keeps glucose readings newer than the latest saved record, and saves
 * each one through saveBg. A per-member switch persists whether the Bluetooth section is shown,
 * and onDestroy disconnects the meter before stopping the handler thread.
 */
package so.ttq.ui.hardwares.utai;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import com.taidoc.pclinklibrary.android.bluetooth.util.BluetoothUtil;
import com.taidoc.pclinklibrary.connection.AndroidBluetoothConnection;
import com.taidoc.pclinklibrary.connection.util.ConnectionManager;
import com.taidoc.pclinklibrary.constant.PCLinkLibraryEnum;
import com.taidoc.pclinklibrary.exceptions.CommunicationTimeoutException;
import com.taidoc.pclinklibrary.exceptions.ExceedRetryTimesException;
import com.taidoc.pclinklibrary.exceptions.NotConnectSerialPortException;
import com.taidoc.pclinklibrary.exceptions.NotSupportMeterException;
import com.taidoc.pclinklibrary.interfaces.BleUtilsListener;
import com.taidoc.pclinklibrary.meter.AbstractMeter;
import com.taidoc.pclinklibrary.meter.record.AbstractRecord;
import com.taidoc.pclinklibrary.meter.record.BloodGlucoseRecord;
import com.taidoc.pclinklibrary.meter.util.MeterManager;
import com.taidoc.pclinklibrary.util.BleUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.record.RecordInsulinBean;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.utils.MathUtils;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.Record.FastInsulinSelectView;
import so.ttq.v3.utils.ActionBarUtils;

public class UTaiAty extends BaseActivity {


    /**
     * Preference key in the member-specific preferences file that stores the switch state;
     * onCreate reads it and each switch change writes it.
     */
    public static final String SF_KYE_UTAI_BLE="BLE_UTAI_OPEN";
    /**
     * Prefix of the single key that updatePairedList passes to the connection, with index 0
     * appended.
     */
    public static final String BLE_PAIRED_METER_ADDR_ = "BLE_PAIRED_METER_ADDR_";

    /**
     * saveBg stamps this value as fromType, together with DEVICE_ID as fromDeviceId, on each
     * record it saves.
     */
    public static final int BG_TYPE=2;
    public static final long DEVICE_ID=145;
    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void into(Context mContext){
        Intent intent=new Intent(mContext,UTaiAty.class);
        mContext.startActivity(intent);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * A scanned device is listed only if its advertised name equals this string exactly;
     * String.equals is case-sensitive.
     */
    private static final String BLUNAME = "UniTai TD4272";
    private ListView mDeviceList;
    private DeviceListAdapter mDeviceListAdapter;
    private ProgressBarDialog mDialog;
    /**
     * Adapter from the system BluetoothManager, used for the support check in onCreate and the
     * enabled check in onResume.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Adapter obtained through the meter library and handed to BleUtils for scanning.
     */
    private BluetoothAdapter mAdapter;
    private View bt_search;
    /**
     * Shared database engine: supplies the newest saved record date and receives each imported
     * reading.
     */
    private CoreEngine engine= TTQDBCoreEngine.getInstance();
    private SwitchCompat mSwithButton;
    private LinearLayout mLyRoot;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null) {
            THintUtil.t(getString(R.string.error_bluetooth_not_supported));
            finish();
            // Returning here stops setup, so no views or scanner are created on a device without
            // Bluetooth.
            return;
        }
        mAdapter = BluetoothUtil.getBluetoothAdapter();
        // The scanner must exist before the search button can start a scan; its results arrive in
        // mBleUtilsListener.
        mBleUtils = new BleUtils(mAdapter, mBleUtilsListener);
        mBleUtils.initScanner();
        // The preferences file name embeds the current member ID, so each user keeps their own
        // switch state.
        final SharedPreferences sf= SharedPreferencesUtil.getSharedPreferences(this, "community_user_" + Config.User.memberID());
        final boolean bleOpened=sf.getBoolean(SF_KYE_UTAI_BLE,false);
        setContentView(R.layout.aty_utaidoc);
        ActionBarUtils.initToolbarAndSetTitleText(this,R.string.utai_ble_title);
        mDeviceList = (ListView) findViewById(R.id.id_listview_device);
        // The adapter holds the same bluetoothDevices list instance, so the scan callbacks only
        // change that list and then call notifyDataSetChanged.
        mDeviceListAdapter = new DeviceListAdapter(this, bluetoothDevices);
        mDeviceList.setAdapter(mDeviceListAdapter);
        mDialog=new ProgressBarDialog(this);
        mDialog.setContent("同步数据中...");
        mDeviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // bt_search is assigned later in onCreate, but clicks can only arrive after
                // onCreate has finished, so it is set by then.
                bt_search.clearAnimation();
                mBleUtils.scanLeDevice(false);
                // The dialog stays up until getMeterData finishes or an error path dismisses it.
                mDialog.show();
                BluetoothDevice device=bluetoothDevices.get(position);
                // The connection is created only on first use; if creation failed, mConnection
                // stays null and no connect is attempted.
                setupAndroidBluetoothConnection();
                if (mConnection != null) {
                    connectMeter(device.getAddress());
                }
            }
        });
        mLyRoot=(LinearLayout)findViewById(R.id.id_ly_root2);
        mSwithButton=(SwitchCompat)findViewById(R.id.id_switchbutton_01);
        mSwithButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit writes synchronously, so the choice is stored before the listener
                // returns.
                sf.edit().putBoolean(SF_KYE_UTAI_BLE,isChecked).commit();
                if (isChecked){
                    mLyRoot.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE hides the section but keeps its layout space.
                    mLyRoot.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Called after the listener is attached, so the listener runs and applies the matching
        // visibility when the stored value differs from the switch's current state.
        mSwithButton.setChecked(bleOpened);
        bt_search=findViewById(R.id.id_button_01);
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mBleUtils != null) {
                    // This Handler is bound to the main looper, so the timeout runs on the UI
                    // thread, where the view's animation can be cleared.
                    final Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Ten seconds after the click, scanning stops and the search animation
                            // is cleared.
                            processScanDeviceTimeout();
                            v.clearAnimation();
                        }
                    },10*1000L);
                    // Found devices arrive in onScanned while the animation plays.
                    mBleUtils.scanLeDevice(true);
                    Animation animation=AnimationUtils.loadAnimation(UTaiAty.this,R.anim.utai_ble_serach);
                    v.startAnimation(animation);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ensures Bluetooth is enabled on the device. If Bluetooth is not
        // currently enabled,
        // fire an intent to display a dialog asking the user to grant
        // permission to enable it.
        if (!mBluetoothAdapter.isEnabled()) {
            // Asks the system to enable Bluetooth; the answer returns to onActivityResult under
            // REQUEST_ENABLE_BT.
            final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // User chose not to enable Bluetooth.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_CANCELED) {
            // Declining to enable Bluetooth closes the screen; any other result falls through to
            // the base class.
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 扫描完成
     */
    private void processScanDeviceTimeout() {
        if (mBleUtils != null) {
            mBleUtils.scanLeDevice(false);
        }
    }
    /**
     * Caches the name view of each row so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_blu_name;
    }

    /**
     * Shows each listed device by its name, reading the same list that the scan callbacks edit.
     */
    class DeviceListAdapter extends BaseAdapter {
        private Context context;
        private List<BluetoothDevice> bluetoothDevices;

        public DeviceListAdapter(Context context, List<BluetoothDevice> bluetoothDevices) {
            this.bluetoothDevices = bluetoothDevices;
            this.context = context;
        }
        @Override
        public int getCount() {
            return bluetoothDevices.size();
        }
        @Override
        public Object getItem(int position) {
            return bluetoothDevices.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The position doubles as the item ID.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BluetoothDevice device=bluetoothDevices.get(position);
            ViewHolder holder=null;
            // Inflates a row only when none is offered for reuse; otherwise it takes the holder
            // stored in the row's tag.
            if(convertView==null){
                holder=new ViewHolder();
                convertView= LayoutInflater.from(context).inflate(R.layout.item_utai_blu,null);
                holder.tv_blu_name=(TextView)convertView.findViewById(R.id.id_textview_blu_name);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }
            holder.tv_blu_name.setText(device.getName());
            return convertView;
        }
    }

    private BleUtils mBleUtils;

    /**
     * Keys and values are both the device address; the map is used only to tell whether an address
     * is already listed.
     */
    private Map<String, String> bluetoothDevicesMap = new HashMap<String, String>();
    /**
     * Devices shown in the list, in the order they were first accepted; backs DeviceListAdapter.
     */
    private List<BluetoothDevice> bluetoothDevices = new ArrayList<BluetoothDevice>();

    private BleUtilsListener mBleUtilsListener = new BleUtilsListener() {

        @Override
        public void onScanned(BluetoothDevice device, int rssi) {
            // Unnamed devices are ignored, so a device must report a name to be added here or
            // removed in onLost.
            if (device != null && !TextUtils.isEmpty(device.getName())) {
                LogManager.e("Scanned", device.getName() + ":" + device.getAddress());
                // The map is keyed by address, so this check compares against every listed
                // device.
                if (device.getName().equals(BLUNAME) && !bluetoothDevicesMap.containsValue(device.getAddress())) {
                    bluetoothDevicesMap.put(device.getAddress(), device.getAddress());
                    bluetoothDevices.add(device);
                    // The adapter is notified on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDeviceListAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }

        @Override
        public void onLost(BluetoothDevice device) {
            if (device != null && !TextUtils.isEmpty(device.getName())) {
                LogManager.e("Lost", device.getName() + ":" + device.getAddress());
                // Removes the entry from the map by address and from the list by BluetoothDevice
                // equality, which compares addresses.
                if (bluetoothDevicesMap.containsValue(device.getAddress())) {
                    bluetoothDevicesMap.remove(device.getAddress());
                    bluetoothDevices.remove(device);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDeviceListAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }

    };

    /**
     * Meter detected on the current connection; it is null until detection succeeds, and
     * getMeterData returns at once while it is null.
     */
    private AbstractMeter mTaiDocMeter = null;

    private static final int REQUEST_ENABLE_BT = 1;

    private void getMeterData() {
        if (mTaiDocMeter == null) {
            // 未支援的儀器
            return;
        }
        // Only records strictly newer than this stored timestamp are imported, so a repeated sync
        // skips readings that were already saved.
        final long loadFullRecordLastDate = engine.loadFullRecordLastDate();
        // 獲取記錄
        int count = 0;
        // Asks the meter how many records the current user has; valid indexes run from 0 to
        // storeNumber - 1.
        int storeNumber = mTaiDocMeter.getStorageNumberAndNewestIndex(PCLinkLibraryEnum.User.CurrentUser).getStorageNumber();
        // Walks from the highest index down to 0 without stopping early, so every glucose record
        // newer than the cutoff is saved, whatever the order of the records.
        for (int i = storeNumber - 1; i >= 0; i--) {
            AbstractRecord record = mTaiDocMeter.getStorageDataRecord(i, PCLinkLibraryEnum.User.CurrentUser);
            // Null records and records that are not glucose readings are skipped.
            if (record == null || !(record instanceof BloodGlucoseRecord)) {
                continue;
            } else {
                BloodGlucoseRecord bgRecord = (BloodGlucoseRecord) record;
                final Date date = bgRecord.getMeasureTime();
                // Divides by 18, the usual mg/dL to mmol/L factor (126 / 18 = 7.0), then passes
                // the result to MathUtils.formart with 100.
                final float value=MathUtils.formart(bgRecord.getGlucoseValue()/18.0f,100);
                LogManager.e(date.getTime()+":"+value);
                // The comparison is strict: a record whose time equals the cutoff counts as
                // already saved and is not imported.
                if (date.getTime()>loadFullRecordLastDate){
                    count++;
                    saveBg(date.getTime(),value);
                }

            }
        }
        // After reading, the meter's clock is set to the phone's current time.
        mTaiDocMeter.setSystemClock(new Date());
        mDialog.dismiss();
        // A count of 0 shows a separate message saying there was nothing to sync.
        if (count>0)
        THintUtil.t("同步完成"+count+""+"条血糖！");
        else
            THintUtil.t("没有要同步的血糖！");
    }
    /**
     * Holds the most recently built record; each saveBg call replaces it.
     */
    private RecordBean newRecordBean=null;
    private void saveBg(long date, float value){
         newRecordBean=new RecordBean();
        // The insulin plan comes from member settings and defaults to 1; it selects which insulin
        // type lists apply, and the first entry of each list becomes the record's default type.
        SSTDeployHelper deployHelper= Config.User.createMemberHelper();
        newRecordBean.mDateLine=date;
        ((RecordInsulinBean) newRecordBean.insulinEntry).plan=deployHelper.get("plan",1);
        List<Integer> fastingInsulinArray = FastInsulinSelectView.getFastInsulinTypes(this, ((RecordInsulinBean) newRecordBean.insulinEntry).plan);
        List<Integer> insulinArray = FastInsulinSelectView.getInsulinTypes(this, ((RecordInsulinBean) newRecordBean.insulinEntry).plan);
        // An empty list leaves the matching type field unset.
        if (fastingInsulinArray.size() > 0) {
            ((RecordInsulinBean) newRecordBean.insulinEntry).fastingInsulinType = fastingInsulinArray.get(0);
        }
        if (insulinArray.size() > 0) {
            ((RecordInsulinBean) newRecordBean.insulinEntry).insulinType = insulinArray.get(0);
        }
        ((RecordBloodSugarBean) newRecordBean.bloodSugarEntry).measurePoint= BloodSugarMeasurePointPool.defualtPoint(newRecordBean.mDateLine);
        ((RecordBloodSugarBean) newRecordBean.bloodSugarEntry).value=value;
        // The measure point is taken from the reading's own timestamp, not the sync time; the
        // source stamps mark the record as imported from this meter before it is stored as an
        // offline record.
        newRecordBean.fromDeviceId= DEVICE_ID;
        newRecordBean.fromType= BG_TYPE;
        newRecordBean.clean();
        engine.saveOffLineRecord(newRecordBean);
    }
    // ---------------------------------------------------------------------------------
    // AndroidBluetoothConnection
    private AndroidBluetoothConnection mConnection;

    private void setupAndroidBluetoothConnection() {
        // Created once per activity and reused on later taps; its messages go to
        // mBTConnectionHandler.
        if (mConnection == null) {
            try {
                mConnection = ConnectionManager
                        .createAndroidBluetoothConnection(mBTConnectionHandler);
                mConnection.canScanV3KNV(false);
            } catch (Exception e) {
                // A failed creation only closes the dialog; mConnection stays null, so the click
                // handler skips connecting.
                mDialog.dismiss();
            }
        }
    }

    // Connection messages and meter reads run on this thread, off the UI thread.
    private final HandlerThread mBTHandlerThread = new HandlerThread("UTaiBTConnection");
    {
        // Started in an instance initializer placed before the handler field, because field
        // initializers run in source order and getLooper needs a started thread.
        mBTHandlerThread.start();
    }

    /**
     * Bluetooth Connection Handler
     */
    private final Handler mBTConnectionHandler = new Handler(mBTHandlerThread.getLooper()) {

        @Override
        public void handleMessage(Message msg) {
            try {
                // 1: connection state changed, the new state is in arg1
                if (msg.what == 1) {
                    // arg1 selects the action: 3 reads the meter data, 4 detects the meter, and 6
                    // opens an LE connection to the paired device.
                    switch (msg.arg1) {
                        case 3:
                            getMeterData();
                            break;
                        case 4:
                            try {
                                // Any detection error becomes NotSupportMeterException, so the
                                // single catch below closes the dialog.
                                mTaiDocMeter = MeterManager.detectConnectedMeter(mConnection);
                            } catch (Exception e) {
                                throw new NotSupportMeterException();
                            }
                            if (mTaiDocMeter == null) {
                                throw new NotSupportMeterException();
                            }
                            break;
                        case 6:
                            // Looks up the paired device by the connection's current address and
                            // connects to it using the application context.
                            BluetoothDevice device = BluetoothUtil.getPairedDevice(mConnection
                                    .getConnectedDeviceAddress());
                            mConnection.LeConnect(getApplicationContext(), device);
                            break;
                        default:
                            break;
                    }

                }
            } catch (NotSupportMeterException e) {
                // An unsupported meter ends the sync with no message; only the dialog closes.
                mDialog.dismiss();
            }
        }
    };

    /**
     * Runs the connect steps on a new thread that gets its own Looper, so the Handler created
     * inside it can run the delayed timeout check.
     */
    private void connectMeter(final String mMacAddress) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                Looper.prepare();
                try {
                    // The chosen address is registered as paired before listening starts.
                    updatePairedList(mMacAddress);
                    mConnection.setLeConnectedListener(mLeConnectedListener);
                    // Listening starts only when the connection state is 0; in any other state the
                    // existing attempt is left alone.
                    if (mConnection.getState() == 0) {
                        mConnection.LeListen();
                    }
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Ten seconds later, a connection still in state 1 is reported to the
                            // listener's onConnectionTimeout.
                            if (mConnection.getState() == 1) {
                                if (mLeConnectedListener != null) {
                                    mLeConnectedListener.onConnectionTimeout();
                                }
                            }
                        }
                    }, 10 * 1000);

                } catch (CommunicationTimeoutException e) {
                    // Each of these library exceptions is shown to the user as a toast with its
                    // message.
                    THintUtil.t(e.getMessage());
                } catch (NotSupportMeterException e) {
                    THintUtil.t(e.getMessage());
                } catch (NotConnectSerialPortException e) {
                    THintUtil.t(e.getMessage());
                } catch (ExceedRetryTimesException e) {
                    THintUtil.t(e.getMessage());
                }
                // loop keeps this thread running so the delayed check posted above can fire.
                Looper.loop();
            }
        }).start();
    }

    /**
     * Update Paired device Mac address to PCLinkLibrary
     */
    private void updatePairedList(String mMacAddress) {
        // The map holds one entry, keyed BLE_PAIRED_METER_ADDR_0, and the count passed is 1.
        Map<String, String> pairedList = new HashMap<String, String>();
        String key = BLE_PAIRED_METER_ADDR_ + String.valueOf(0);
        pairedList.put(key, mMacAddress);
        mConnection.updatePairedList(pairedList, 1);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The disconnect runs on its own thread, while the handler thread is told to stop once the
        // messages already due have run.
        disconnectMeter();
        mBTHandlerThread.quitSafely();
    }

    /**
     * Disconnect the meter and reset the BT connection
     */
    private void disconnectMeter() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                Looper.prepare();
                try {
                    // The meter is told to turn off only if detection had succeeded.
                    if (mTaiDocMeter != null) {
                        mTaiDocMeter.turnOffMeterOrBluetooth(0);
                    }
                    mConnection.setLeConnectedListener(null);
                    mConnection.LeDisconnect();
                } catch (Exception e) {
                    // Any error here is only logged, including the one raised when no connection
                    // was ever created and mConnection is null.
                    LogManager.e(e.getMessage());
                }
                // Keeps the worker's Looper running after the disconnect calls.
                Looper.loop();
            }
        }).start();
    }

    /**
     * LE link callbacks: a finished descriptor write marks the device as connected, and each
     * notification starts a read.
     */
    private AndroidBluetoothConnection.LeConnectedListener mLeConnectedListener = new AndroidBluetoothConnection.LeConnectedListener() {
        @Override
        public void onDescriptorWrite_Complete(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Hands the GATT device back to the connection once the descriptor write has finished.
            mConnection.LeConnected(gatt.getDevice());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        }

        @Override
        public void onCharacteristicChanged_Notify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

            // Each notification queues a detection and full read on the connection handler
            // thread, so reads run one at a time. Any exception closes the dialog.
            mBTConnectionHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 自動偵測與藍芽連接的儀器型號
                    try {
                        mTaiDocMeter = MeterManager.detectConnectedMeter(mConnection);
                        getMeterData();
                    } catch (Exception e) {
                        mDialog.dismiss();
                    }
                }
            });
        }

        @Override
        public void onConnectionStateChange_Disconnect(BluetoothGatt gatt, int status, int newState) {
        }

        @Override
        public void onConnectionTimeout() {
        }
    };
}

/*
 * Runs as a foreground Android service that keeps a Bluetooth link to a current-measuring sensor
 * device, turns each current reading into a glucose record with Algorithm20, and keeps those
 * records in step between the local DAO and several server protocols. Control starts in onCreate,
 * where initData pulls sensor, record and reference data on a worker thread and then starts a
 * scan. The scan callback or a broadcast command leads to bindBluetooth, and after that the device
 * callbacks run a chain: connect, authorize, version, monitor status, then either start monitoring
 * or count and fetch stored readings. Live readings arrive through bt4ThElec, and a timer pulls
 * missed ones. Fields such as sensor, refbg, al, lastbg, the counters and totalCount are read and
 * written from Bluetooth callbacks, worker threads, the timer thread and the broadcast receiver,
 * with no locking. Status and alerts go out as broadcasts, and commands come in through
 * BleReceiver.
 */
package so.ttq.dybg;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.MelviRix.DGMS.algorithm.Algorithm20;
import so.ttq.dybg.algorithm.IValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.RemindDialogActivity;
import so.ttq.db.dao.imp.DyBGFromDeviceDaoImpl;
import so.ttq.domain.bean.device.BleDeviceBean;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.domain.bean.device.SensorBean;
import so.ttq.dybg.ble.Bt4ThCallback;
import so.ttq.dybg.ble.Bt4ThFacade;
import so.ttq.dybg.ble.Bt4ThFacadeSingleton;
import so.ttq.dybg.ble.LogHelper;
import so.ttq.dybg.ble.impl.IBtConnectionImpl;
import so.ttq.protocol.iprivate.get.GetDyBgProtocol;
import so.ttq.protocol.iprivate.get.GetDyRefBgListProtocol;
import so.ttq.protocol.iprivate.get.GetDynamicInfo;
import so.ttq.protocol.iprivate.get.GetHistoryDevicesProtocol;
import so.ttq.protocol.iprivate.post.RegDynamicMeterProtocol;
import so.ttq.protocol.iprivate.post.SaveDyBgProtocol;
import so.ttq.receiver.BleMonitorReceiver;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TSPUtil;

public class THserviceV3 extends Service implements Bt4ThCallback {
    public BleDeviceBean mDevice;
    public String deviceVer = "";
    public BluetoothManager mBluetoothManager;
    public THConnect<THserviceV3> mThConnect;
    public ElecEntity elcEntity;
    /**
     * A scan started by scanLeDevice(true) is stopped after this many milliseconds, which is 30
     * seconds.
     */
    private static final long SCAN_PERIOD = 30 * 1000;
    /**
     * -1 means no voltage has been reported yet. checkStatusAndEvents only checks for low voltage
     * when volt > 0.
     */
    public double volt = -1;
    public DyBGFromDeviceDaoImpl daoDevice;
    public SensorBean sensor;
    /**
     * Newest reference glucose record (type 2). checkSensor drops it once a new device session
     * starts after its time.
     */
    public DybgBean refbg = null;
    /**
     * Most recently computed record. checkStatusAndEvents uses it to choose the high, low and
     * current-range events.
     */
    public DybgBean lastbg;
    public long lastUpdateTime;
    /**
     * Null until calcbg builds one. While it is null, getBgFromCur stores the current but leaves
     * bgValue and trend unset.
     */
    Algorithm20 al = null;
    /**
     * Run lengths of consecutive zero, error and normal currents, kept up to date by checkCurrent.
     */
    public int zer_count = 0;
    public int err_count = 0;
    public int nor_count = 0;
    /**
     * Counts consecutive checkSensor calls that found a new session. The first one re-queries the
     * count; the second resets the sensor.
     */
    int limit2new = 0;
    public boolean isConnected = false;
    public boolean hasInit = false;
    /**
     * Last status broadcast: 0 disconnected or stopped, 1 initializing, 2 low voltage, 3
     * initialized, 4 current too low, 5 current too high, and DISCON (-2) sent straight from
     * disConnectTh.
     */
    public int statusCode = 0;
    /**
     * Alert code chosen by checkStatusAndEvents, from 0 (none) to 8. It is sent to
     * showRemindDialog on every check.
     */
    public int eventCode = 0;
    /**
     * 1 while initData is loading, 0 when every step succeeded, 2 when any step failed.
     */
    public int loadDataCode = 0;
    /**
     * Number of readings the device holds. It is set from getAllDataCount results or from the
     * reading number in bt4ThElec.
     */
    int totalCount = 0;
    /**
     * mBegin is the start index of the current batch fetch. count is how many values of that batch
     * have arrived, so the values are numbered mBegin+1, mBegin+2 and so on.
     */
    public int mBegin;
    int count = 0;
    IBtConnectionImpl connImpl;
    /**
     * Estimated time of the device's first reading in the current session, or -1 when not yet
     * known. It is reset to -1 by startMonitor.
     */
    public long baseTime = -1;
    public BleMonitorReceiver mMonitorReceiver = new BleMonitorReceiver();

    /**
     * Buffer for the batch being fetched. It is cleared by getAllDataFromIndex and copied before
     * being handed to syncData.
     */
    public List<DybgBean> mDybgBeanList = new ArrayList<DybgBean>();
    /**
     * Median values kept by AlgorithmHelper. calcbg seeds the algorithm from the last entry.
     */
    public List<IValue> mIValues = new ArrayList<IValue>();
    /**
     * Set by each live reading and cleared by each MonitorTimerTask run, so the timer can tell
     * whether readings arrived since its last run.
     */
    private boolean running = false;

    private int index = 0;
    public static int MEDIAN_INTERVAL = 60;

    Bt4ThFacade connFacade;

    /**
     * Returned from onBind so that clients in the same process get this instance through
     * LocalBinder.
     */
    private final IBinder mBinder = new LocalBinder();

    public static final String ACTION_DATA_CHANGE = "Thservice.ACTION_DATA_CHANGE";
    public static final String ACTION_LOAD_DATA = "Thservice.ACTION_LOAD_DATA";
    public static final String ACTION_DEVICE_STATUS = "Thservice.ACTION_DEVICE_STATUS";
    public static final String ACTION_BLE_OP = "Thservice.ACTION_BLE_OP";
    public static final String ACTION_VOLT_CUR = "Thservice.ACTION_VOLT_CUR";

    public static final String KEY_DEVICE_STATUS = "device_status";
    public static final String KEY_DEVICE_REG = "device_reg";
    public static final String KEY_LOAD_DATA = "load_data";
    public static final String KEY_BLE_ADDRESS = "ble_address";
    public static final String KEY_BLE_NAME = "ble_name";
    public static final String KEY_BLE_OP = "ble_operation";
    public static final String KEY_SENSOR_CODE = "sensor_code";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_SENSOR_ID = "sensor_id";
    public static final String KEY_REF_TIME = "ref_time";
    public static final String KEY_REF_VALUE = "ref_value";
    public static final String KEY_LAST_UPDATE = "last_update";
    public static final String KEY_REMIND_CODE = "remind_code";
    /**
     * Return code from the registration protocol that makes regDevice disconnect.
     */
    public static final int DEV_HAS_REG_BY_OTHER = -5101;
    public static final String KEY_VOLT_TIME = "ble_volt_time";
    public static final String KEY_BLE_VOLT = "ble_volt";
    public static final String KEY_BLE_CUR = "ble_current";

    /**
     * Glucose limits used when choosing high or low events.
     */
    public static final double bgMax = 13.9;
    public static final double bgMin = 3.9;
    /**
     * Voltage below this (and above 0) gives status 2 with event 1.
     */
    public static final double voltMin = 2.75;
    /**
     * A current above currentMax, or above 0 and below currentMin, counts as an error. A current
     * strictly between currentLow and currentHigh counts as normal. Values in 30..50 or 500..600
     * match neither test.
     */
    public static final double currentMax = 600;
    public static final double currentMin = 30;
    public static final double currentHigh = 500;
    public static final double currentLow = 50;

    public IValue initValue;
    /**
     * 31 minutes. If no readings were counted and this much time has passed since init_begin,
     * initialization tracking starts over.
     */
    public static final long INIT_TOTAL_TIME = 31L * 60 * 1000;
    /**
     * Readings are 3 minutes apart, and every index-to-time conversion uses this spacing.
     */
    public static final long INTERVAL = 3L * 60 * 1000;
    public static final int err_count_max = 7;
    /**
     * Two zeros in a row drop the sensor. Two normals in a row, with at least eight readings on
     * the device, complete initialization.
     */
    public static final int zer_count_max = 2;
    public static final int nor_count_min = 2;
    public static final int init_need_min = 8;

    /**
     * Created in onCreate. scanLeDevice posts the scan-stop runnable to it.
     */
    private Handler mHandler;

    public MyConn conn = new MyConn();  //conn为自定义的ServiceConnection服务链接对象 
    /**
     * Status value broadcast when the link drops.
     */
    public static int DISCON = -2;

    /**
     * Operation codes read by BleReceiver from the KEY_BLE_OP extra.
     */
    public static final int op_showRemind = 1;
    public static final int op_connect = 2;
    public static final int op_getstatus = 3;
    public static final int op_stopmonittor = 4;
    public static final int op_initdata = 5;
    public static final int op_resetEventCode = 6;
    public static final int op_regdevice = 7;
    public static final int op_setref = 8;
    public static final int op_getCurVolt = 9;

    // 设备指令的请求码
    public static final int startMonitor = 1;
    /**
     * Request codes passed to the facade. The same code comes back as requestCode in bt4ThSuccess,
     * which selects the branch.
     */
    public static final int stopMonitor = 2;
    public static final int getNumberDataFromIndex = 3;
    public static final int getAllDataFromIndex = 4;
    public static final int getAllDataCount = 5;
    public static final int getAllData = 6;
    public static final int getName = 7;
    public static final int getMaxNumber = 8;
    public static final int disConnection = 9;
    public static final int getSn = 10;
    public static final int getVersion = 11;
    public static final int doAuthorization = 12;
    public static final int getVoltage = 13;
    public static final int getAuth = 14;
    public static final int getMonitorStatus = 15;
    public static final int setName = 16;

    KeepLiveReceiver mKeepLiveReceiver;
    BleReceiver mBleReceiver;

    /**
     * Gets the Bluetooth adapter. Only when it exists does it create the connection helpers, the
     * DAO and the handler, start initData and register the receivers; without an adapter the
     * service does nothing more.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.e(this, "ServiceCreate");
        mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mThConnect = new THConnect<THserviceV3>(this);
        mThConnect.mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mThConnect.mBluetoothAdapter == null) {
            LogHelper.e(this, "设备不支持蓝牙或蓝牙权限关闭");
        } else {
            connImpl = IBtConnectionImpl.getInstance();
            connFacade = Bt4ThFacadeSingleton.getInstance();
            daoDevice = DyBGFromDeviceDaoImpl.getInstance(this);
            mHandler = new Handler();
            initData();
            registerReciever();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogManager.e("Thservice onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogManager.e("Thservice onTrimMemory:level=" + level);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogManager.e("Thservice onTaskRemoved");
    }

    /**
     * Clears the device name, load status and last voltage/current values in preferences. Then, on
     * a worker thread, it fetches the sensor, uploads unsent local records, pulls server records
     * and pulls references, in that order, before rebuilding the algorithm state and scanning.
     */
    public void initData() {
        LogHelper.e(this, "initData");
        TSPUtil.getDpref("Owner").setPrefString(KEY_BLE_NAME, "");
        TSPUtil.getDpref("Owner").setPrefInt(KEY_LOAD_DATA, 0);
        TSPUtil.getDpref("Owner").setPrefInt(KEY_BLE_VOLT, 0);
        TSPUtil.getDpref("Owner").setPrefInt(KEY_BLE_CUR, 0);
        TSPUtil.getDpref("Owner").setPrefLong(KEY_VOLT_TIME, 0);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                loadDataCode = 1;
                notifyLoadDataStatus(loadDataCode);
                // The && chain stops at the first step that returns false. The remaining steps,
                // the recalculation and the scan are then skipped, and loadDataCode becomes 2.
                if (getLastDynamicInfo() && saveHistroyBg() && getDataFromNet() && getRefList()) {
                    List<IValue> datas = null;
                    datas = AlgorithmHelper.getMedian(sensor);
                    mIValues.clear();
                    if (datas != null)
                        mIValues.addAll(datas);
                    // With the current time as the reference time, almost no record falls after
                    // it, so the returned list is ignored. The call is made to rebuild al,
                    // initValue, lastbg and the medians from stored records.
                    calcbg(TDateUtil.getCurrentMills());
                    getHistoryDevices();
                    scanLeDevice(true);
                    loadDataCode = 0;
                } else {
                    loadDataCode = 2;
                }
                notifyLoadDataStatus(loadDataCode);
            }
        });
    }

    /**
     * On Android O and later it creates a low-importance channel named after the package, because
     * a notification needs one there. It then goes foreground and starts KeepLiveService
     * alongside.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(getPackageName(),
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_LOW));
            notification = new Notification.Builder(this, getPackageName())
                    .setSmallIcon(getApplicationInfo().icon).build();
        } else {
            notification = new Notification();
        }
        startForeground(R.id.id_textview_01, notification);
        Intent intent11 = new Intent(this, KeepLiveService.class);
        startService(intent11);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stops the watchdog timer, closes the DAO, disconnects if connected and unregisters the
     * receivers before the service is torn down.
     */
    @Override
    public void onDestroy() {
        LogHelper.e(this, "onDestroy");
        if (monitorTimer != null)
            monitorTimer.cancel();
        if (monitorTimerTask != null)
            monitorTimerTask.cancel();
        if (daoDevice != null)
            daoDevice.close();
        System.gc();
        if (isConnected)
            disConnection();
        isConnected = false;
        unRegisterReceiver();
        super.onDestroy();
    }

    @Override
    public void bt4ThSuccess(int requestCode, Object result) {
        bt4ThSuccessLocal(requestCode, result);
    }

    /**
     * Handles each successful device command by its request code. Several branches send the next
     * command, so the connect sequence runs as a chain through this switch.
     */
    public void bt4ThSuccessLocal(int requestCode, Object result) {
        switch (requestCode) {
            case getMonitorStatus:
                boolean status = (boolean) result;
                LogHelper.e(this, "getMonitorStatus执行成功:" + status);
                // A device that is not monitoring is started fresh. One that is already monitoring
                // has stored readings, so they are counted and fetched.
                if (status == false) {
                    startMonitor();
                } else {
                    getAllDataCount();
                }
                break;
            case startMonitor:
                // The watchdog first runs after 11 minutes, then every 4 minutes.
                monitorTimeVoid(11 * 60 * 1000L, 4 * 60 * 1000L);
                LogHelper.e(this, "startMonitor执行成功: true");
                totalCount = 0;
                baseTime = -1;
                // A new monitoring session invalidates the previous sensor, reference and
                // algorithm.
                resetSensor();
                checkStatusAndEvents();
                // These preferences track initialization for checkStatusAndEvents: device name,
                // start time and count so far.
                TSPUtil.getDpref("Owner").setPrefString("init_device", mDevice.getName());
                TSPUtil.getDpref("Owner").setPrefLong("init_begin", TDateUtil.getCurrentMills());
                TSPUtil.getDpref("Owner").setPrefInt("init_current_count", 0);
                LogManager.e("startMonitor begin=" + TDateUtil.getCurrentMills());
                break;
            case stopMonitor:
                stopMonitorTimer();
                LogHelper.e(this, "stopMonitor执行成功:" + true);
                getMonitorStatus();
                break;
            case getNumberDataFromIndex:
                LogHelper.e(this, "getNumberDataFromIndex执行成功:");
                Double[] values = (Double[]) result;
                break;
            case getAllDataFromIndex:
                LogHelper.e(this, "getAllDataFromIndex执行成功:");
                Double[] values2 = (Double[]) result;
                // count is not reset between callbacks, so a batch may arrive in several calls.
                // For example, with mBegin 10 the third value gets index 13. Records are built
                // only while a sensor exists; otherwise each current only goes through
                // checkCurrent.
                for (Double re1 : values2) {
                    count++;
                    LogHelper.e(this, "getAllDataFromIndex:序号：" + (mBegin + count) + " 电流值：" + re1);
                    checkCurrent(re1);
                    DybgBean bgbean;
                    if (sensor != null) {
                        bgbean = getBgFromCur(re1, mBegin + count);
                        mDybgBeanList.add(bgbean);
                    }
                    if (mBegin + count == totalCount) {
                        LogHelper.e(this, "Thservice:::获取全部数据，开始syncData:size=" + mDybgBeanList.size());
                        // A copy is passed because the worker thread inserts it later, and
                        // mDybgBeanList is cleared by the next getAllDataFromIndex.
                        syncData(new ArrayList<DybgBean>(mDybgBeanList));
                        checkStatusAndEvents();
                        break;
                    }
                }
                break;
            case getAllDataCount:
                LogHelper.e(this, "getAllDataCount执行成功:" + result);
                try {
                    totalCount = Integer.parseInt("" + result);
                    // Dates the first reading by counting back from now. For example, with
                    // totalCount 5 the result is now − 4×3 min − 1.5 min, which is now − 13.5 min.
                    baseTime = TDateUtil.getCurrentMills() - ((totalCount - 1) * INTERVAL) - INTERVAL / 2;
                    LogHelper.e(this, "baseTime=" + TDateUtil.longformatType1_03(baseTime));
                    // A result of 1 means checkSensor has already sent a new count request, so
                    // this result is dropped.
                    if (checkSensor() == 1) {
                        LogHelper.e(this, "checkSensor==1 break");
                        break;
                    }
                    if (totalCount == 0) {
                        checkStatusAndEvents();
                        break;
                    }
                    if (sensor != null) {
                        int maxIndex = daoDevice.getLastIndex(sensor.device.device_id, sensor.sensor_id);
                        LogHelper.e(this, "Thservice:::getAlldatacount...已注册，lastindex=" + maxIndex + ",maxNum=" + totalCount);
                        // The device holds readings past the last stored index, so the fetch
                        // resumes from that index. Otherwise nothing is missing.
                        if (maxIndex < totalCount) {
                            getAllDataFromIndex(maxIndex);
                        } else {
                            checkStatusAndEvents();
                        }
                    } else {
                        LogHelper.e(this, "Thservice:::getAllDataCount--mNewSensor==null获取所有值");
                        // Without a sensor, every reading is fetched so its current can still
                        // update the counters through checkCurrent.
                        getAllDataFromIndex(0);
                    }
                } catch (NumberFormatException e) {
                    // A result that is not a number ends the chain here. No further command is
                    // sent.
                    LogHelper.e(this, "getAllDataCount，数字转换异常");
                }
                break;
            case getAllData:
                LogHelper.e(this, "getAllData执行成功:");
                Double[] values3 = (Double[]) result;
                for (Double re2 : values3) {
                }
                break;

            case getName:
                LogHelper.e(this, "getName执行成功:" + result);
                break;
            case getMaxNumber:
                LogHelper.e(this, "getMaxNumber执行成功:" + result);
                break;
            case disConnection:
                // Compares by identity, so mDevice is cleared only if it is still the device that
                // disconnection was requested for.
                if (mDevice == mDisconnectingDevice)
                    mDevice = null;
                isConnected = false;
                LogHelper.e(this, "disConnection执行成功:" + result);
                break;
            case getSn:
                LogHelper.e(this, "getSn执行成功:" + result);
                break;
            case getVersion:
                String str = result.toString();
                // Keeps the text from the first "V" to the end. For example, "ABC-V1.2" becomes
                // "V1.2". That value is later sent when registering.
                int indexV = str.indexOf("V");
                deviceVer = str.substring(indexV, str.length());
                getMonitorStatus();
                LogHelper.e(this, "getVersion 执行成功:ver=" + deviceVer);
                break;
            case getAuth:
                LogHelper.e(this, "getAuth执行成功");
                // Authorization marks the link as usable. It stops the bind retry timer, restarts
                // the watchdog, saves the device, and then continues the chain with getVersion.
                isConnected = true;
                mThConnect.setBinded(true);
                mThConnect.stopBindTimer();
                stopMonitorTimer();
                monitorTimeVoid(11 * 60 * 1000L, 4 * 60 * 1000L);
                List<BleDeviceBean> list = new ArrayList<BleDeviceBean>();
                list.add(mDevice);
                daoDevice.insertOrUpdateDevice(list);
                getVersion();
                break;
            default:
                break;
        }
    }

    @Override
    public void bt4ThFailure(int requestCode) {
    }

    /**
     * Handles a reading pushed by the device while it is monitoring. It marks the watchdog as fed,
     * takes the reading number as the device's count, and stores or back-fills records.
     */
    @Override
    public void bt4ThElec(Integer elecNumber, Double elec, Double volt) {
        LogHelper.e(this, "返回电流序号：" + elecNumber + " 电流值：" + elec + " volt:" + volt);
        running = true;
        totalCount = elecNumber;
        this.volt = volt;
        elcEntity = new ElecEntity(TDateUtil.getCurrentMills(), elec, volt);
        if (baseTime == -1) {
            // Unlike getAllDataCount, this estimate has no half-interval offset. For example,
            // reading 5 gives now − 12 min.
            baseTime = TDateUtil.getCurrentMills() - (totalCount - 1) * INTERVAL;
            LogHelper.e(this, "baseTime=" + TDateUtil.longformatType1_03(baseTime));
            if (checkSensor() == 1)
                return;
        }
        if (sensor == null) {
            checkCurrent(elec);
        } else {
            DybgBean bgbean;
            if (sensor != null) {
                int maxIndex = daoDevice.getLastIndex(sensor.device.device_id, sensor.sensor_id);
                // When the store is more than one reading behind, the backlog is fetched instead
                // of storing this reading alone. The batch reaches up to totalCount, so it
                // includes this reading.
                if (maxIndex + 1 < totalCount) {
                    getAllDataFromIndex(maxIndex);
                } else {
                    checkCurrent(elec);
                    if (sensor != null) {
                        bgbean = getBgFromCur(elec, elecNumber);
                        syncData(bgbean);
                    }
                }
            }
        }
        checkStatusAndEvents();
    }

    /**
     * Builds a type-1 record for a reading. Its time is sensor_ref_time + (index − 1) × 3 min, so
     * index 4 lands 9 minutes after the reference time. Needs sensor and mDevice to be non-null.
     * It also updates lastbg and adds the reading's median.
     */
    public DybgBean getBgFromCur(double curValue, int index) {
        DybgBean bgbean = new DybgBean();
        bgbean.currentIndex = index;
        bgbean.currentTime = sensor.sensor_ref_time + (index - 1) * INTERVAL;
        bgbean.currentValue = curValue;
        bgbean.deviceName = mDevice.getName();
        bgbean.deviceAddress = mDevice.getAddress();
        bgbean.deviceId = sensor.device.device_id;
        bgbean.sensorId = sensor.sensor_id;
        bgbean.sensorIndex = sensor.sensor_index;
        bgbean.refTime = sensor.sensor_ref_time;
        bgbean.type = 1;
        if (al != null) {
            bgbean.bgValue = DataFormatUtils.saveGiveFraction(al.calcBloodGlucose(bgbean.currentValue, new Date(bgbean.currentTime)), 1);
            bgbean.currentTrend = al.calRoc();
        }
        lastbg = bgbean;
        AlgorithmHelper.addMedian(bgbean.currentIndex, al, sensor, mIValues);
        return bgbean;
    }

    /**
     * Keeps the connected device's name in preferences, where disConnectTh and initData clear it,
     * and starts authorization, which continues in the getAuth branch.
     */
    @Override
    public void bt4ThConnectSucess() {
        isConnected = true;
        if (mDevice != null) {
            LogHelper.e(this, mDevice.getName() + ">-->已连接成功");
            TSPUtil.getDpref("Owner").setPrefString(KEY_BLE_NAME, mDevice.getName());
        } else {
            LogHelper.e(this, ">-->已连接成功");
        }
        doAuthorization();
    }

    /**
     * After an unrequested drop, reconnect attempts are scheduled every 3 minutes. The status is
     * checked first, giving 0 because isConnected is false, and then DISCON is broadcast.
     */
    @Override
    public void disConnectTh(UUID[] servicesUUID) {
        TSPUtil.getDpref("Owner").setPrefString(KEY_BLE_NAME, "");
        isConnected = false;
        LogHelper.e(this, "断开了连接  thservice disconnectTh");
        mThConnect.setBinded(false);
        mThConnect.stopBindTimer();
        mThConnect.connectTh(INTERVAL, INTERVAL, false);
        checkStatusAndEvents();
        notifyStatusChange(DISCON);
    }

    /**
     * Stops any scan and records the device and its address. A connection is started only if one
     * is not already bound: the first attempt is immediate, then retries follow every 1.5 minutes.
     */
    public void bindBluetooth(BleDeviceBean device) {
        scanLeDevice(false);
        if (device != null) {
            mDevice = device;
            LogHelper.e(this, "bind name=" + device.getName() + ",addr=" + device.getAddress());
            mThConnect.setmAddress(device.getAddress());
            if (mThConnect.isBinded()) {
                LogHelper.e(this, "已绑定");
            } else {
                LogHelper.e(this, "未绑定，准备绑定");
                LogHelper.e(this, "TestBt4Th:-->" + mThConnect.getmAddress() + " initBt failure");
                connImpl.initialize(this);
                mThConnect.connectTh(0, INTERVAL / 2, false);
            }
        }
    }

    /**
     * Device for which a disconnection was requested. The disConnection result compares against
     * it.
     */
    private BleDeviceBean mDisconnectingDevice;

    /**
     * Asks the facade to disconnect. The disConnection branch of bt4ThSuccessLocal finishes the
     * job by clearing mDevice and isConnected.
     */
    public void disConnection() {
        LogHelper.e(this, "手动断开连接");
        mDisconnectingDevice = mDevice;
        connFacade.disConnection(this, disConnection);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e("thserviceV3", "in onBind...");
        return mBinder;
    }

    /**
     * Lets a client in the same process call this service's public methods directly.
     */
    public class LocalBinder extends Binder {
        public THserviceV3 getService() {
            return THserviceV3.this;
        }
    }

    Timer monitorTimer = null;
    MonitorTimerTask monitorTimerTask = null;

    public MonitorTimerTask getMonitorTimerTask() {
        if (monitorTimerTask == null)
            monitorTimerTask = new MonitorTimerTask();
        return monitorTimerTask;
    }

    /**
     * Cancels any previous task and timer before creating new ones, so only one watchdog runs. The
     * task runs on the Timer's own thread.
     */
    public void monitorTimeVoid(long waitTimem, long intervalTime) {
        LogManager.e("@FEY-->> 启动监测数据发送定时器,waitTimem: " + waitTimem);
        if (monitorTimerTask != null) {
            monitorTimerTask.cancel();
            monitorTimerTask = null;
        }
        if (monitorTimer != null) {
            monitorTimer.cancel();
            monitorTimer = null;
        }
        monitorTimer = new Timer();
        monitorTimer.schedule(getMonitorTimerTask(), waitTimem, intervalTime);
    }

    public void stopMonitorTimer() {
        if (monitorTimerTask != null) {
            monitorTimerTask.cancel();
            monitorTimerTask = null;
        }
        if (monitorTimer != null) {
            monitorTimer.cancel();
            monitorTimer = null;
        }
    }

    /**
     * Inserts the batch on a worker thread. notifyDataChange then runs on that same thread,
     * including its network upload and pull.
     */
    public void syncData(final List<DybgBean> list) {
        if (list == null || list.size() == 0)
            return;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                daoDevice.insertRecords(list);
                notifyDataChange();
            }
        });
    }

    /**
     * Same as the list version, for one live record.
     */
    public void syncData(final DybgBean bean) {
        if (bean != null) {
            final DybgBean tempBean = bean;
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    daoDevice.insertRecord(tempBean);
                    notifyDataChange();
                }
            });
        }
    }

    /**
     * Returns true whenever the request itself succeeds, even without sensor data. Runs network
     * I/O on the calling thread.
     */
    public boolean getLastDynamicInfo() {
        boolean success;
        LogHelper.e(this, "appKey=获取最后传感器信息" + "+memberId=" + Config.User.memberID());
        GetDynamicInfo pro_dyinfo = new GetDynamicInfo(this, Config.User.memberID());
        if (pro_dyinfo.submit()) {
            LogManager.e("传感器获取成功");
            SensorBean sen = (SensorBean) pro_dyinfo.getData();
            if (sen != null) {
                LogHelper.e(this, "最后传感器: dId=" + sen.device.device_id + ",dName=" + sen.device.getName() +
                        ",sId=" + sen.sensor_id + ",sIndex=" + sen.last_current_index + ",time=" + TDateUtil.longformatType1_03(sen.sensor_ref_time));
                // A sensor is replaced only when both ids are non-zero. Zero ids leave any
                // existing sensor in place.
                if (!(sen.device.device_id == 0 || sen.sensor_id == 0))
                    sensor = sen;
                if (sen.sever_time > 0) {
                    long timeT = sen.sever_time - System.currentTimeMillis();
                    LogHelper.e(this, "与服务端时间差:::" + timeT);
                    // The server time offset is stored only when it exceeds one interval. For
                    // example, a server 5 min ahead gives timeT 300000 ms, which is more than
                    // 180000 ms, so it is saved.
                    if (Math.abs(timeT) > INTERVAL) {
                        LogHelper.e(this, "时间差较大，保存时间差值");
                        TDateUtil.setTimeT(timeT);
                    }
                }
            }
            success = true;
        } else {
            LogHelper.e(this, "获取传感器信息失败");
            success = false;
        }
        return success;
    }

    /**
     * Uploads local records for the current sensor as returned by getLocalHistoryData. Returns
     * true when there is no sensor or nothing to send, and otherwise returns the upload result.
     */
    public boolean saveHistroyBg() {
        boolean success;
        if (sensor != null) {
            List<DybgBean> lists = daoDevice.getLocalHistoryData(sensor);
            if (lists != null && lists.size() > 0) {
                success = uploadBgs(lists);
            } else {
                success = true;
            }
        } else {
            success = true;
        }
        return success;
    }

    /**
     * Fetches the last seven days of reference values. It keeps the newest as refbg, stores the
     * ones not already held locally, and trims the medians back to the oldest new one.
     */
    public boolean getRefList() {
        boolean success;
        if (sensor == null) {
            success = true;
        } else {
            long start = TDateUtil.getCurrentMills() - 7L * 24 * 60 * 60 * 1000;
            GetDyRefBgListProtocol pro_refList = new GetDyRefBgListProtocol(this, Config.User.memberID(), start, TDateUtil.getCurrentMills());
            if (pro_refList.submit()) {
                List<DybgBean> datas = (List<DybgBean>) pro_refList.getData();
                if (datas != null && datas.size() > 0) {
                    // Sorts newest first, so datas.get(0) is the latest reference and the last
                    // element is the oldest.
                    Collections.sort(datas, new Comparator<DybgBean>() {
                        @Override
                        public int compare(DybgBean dybgBean, DybgBean dybgBean1) {
                            return dybgBean.currentTime > dybgBean1.currentTime ? -1 :
                                    dybgBean.currentTime < dybgBean1.currentTime ? 1 : 0;
                        }
                    });
                    for (DybgBean bg : datas) {
                        bg.type = 2;
                    }
                    refbg = datas.get(0);
                    LogHelper.e(this, "Thservice:::获取最近参比值成功 id=" + refbg.currentId + "time=" + TDateUtil.longformatType1_03(refbg.currentTime) + ",value=" + refbg.bgValue);
                    List<DybgBean> localRefbgs = daoDevice.findRefBgs(sensor);
                    // removeAll depends on DybgBean equality to find references that are already
                    // stored.
                    datas.removeAll(localRefbgs);
                    if (datas.size() > 0) {
                        daoDevice.insertOrUpdate(datas);
                        // After the newest-first sort this is the oldest new reference. Medians
                        // after it are clipped so they can be recomputed against it.
                        DybgBean lastBg = datas.get(datas.size() - 1);
                        AlgorithmHelper.clipMedians(mIValues, lastBg.currentTime, sensor.sensor_ref_time);
                    }
                }
                success = true;
                LogHelper.e(this, "getRefList return true");
            } else {
                LogHelper.e(this, "getRefList return false");
                success = false;
            }
        }
        return success;
    }

    /**
     * Sends records as one JSON array. The device id, sensor id and ref time of the first record
     * are used for the whole batch, so the list is expected to belong to one sensor.
     */
    public boolean uploadBgs(List<DybgBean> list) {
        boolean success;
        if (list == null || list.size() == 0) {
            LogHelper.e(this, "uploadBgs:::没有需要提交数据");
            success = true;
        } else {
            JSONArray arry = new JSONArray();
            JSONObject object;
            for (DybgBean bg : list) {
                object = new JSONObject();
                try {
                    object.put("id", bg.currentId);
                    object.put("index", bg.currentIndex);
                    object.put("curValue", bg.currentValue);
                    object.put("bloogSugar", bg.bgValue);
                    object.put("trend", bg.currentTrend);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                arry.put(object);
            }
            DybgBean bg = list.get(0);
            SaveDyBgProtocol pro_save = new SaveDyBgProtocol(this, bg.deviceId, bg.sensorId, bg.refTime, arry.toString());
            if (pro_save.submit()) {
                //保存后，服务端返回最后的index，更新本地
                try {
                    if (sensor != null)
                        sensor.last_current_index = (Integer) ((JSONObject) pro_save.getData()).get("index");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                success = true;
            } else {
                LogHelper.e(this, "uploadBgs:::血糖数据提交失败!");
                success = false;
            }
        }
        return success;
    }

    /**
     * Rebuilds the algorithm by replaying stored records in time order and returns the type-1
     * records later than refBgTime. setRef saves and uploads them; initData ignores them.
     */
    public List<DybgBean> calcbg(long refBgTime) {
        LogHelper.e(this, "calcbg() refBgTime= " + TDateUtil.longformatType1_03(refBgTime));
        List<DybgBean> listResult = null;
        // The replay calls checkCurrent on each stored current, so the counters start from zero to
        // reflect only the replayed sequence.
        resetCurCount();
        if (sensor != null) {
            AlgorithmHelper.clipMedians(mIValues, refBgTime, sensor.sensor_ref_time);
            AlgorithmHelper.logMedians(mIValues);
            al = new Algorithm20();
            long calcBegin;
            if (mIValues.size() > 0) {
                // Starts 1 ms after the last median, so the record at that median's time is not
                // replayed. Without medians, the replay starts from the sensor's reference time.
                calcBegin = mIValues.get(mIValues.size() - 1).getCurrentTime().getTime() + 1;
                al.setInitParam(mIValues.get(mIValues.size() - 1));
            } else {
                calcBegin = sensor.sensor_ref_time;
            }
            List<DybgBean> records = daoDevice.findRecords(calcBegin, TDateUtil.getCurrentMills() + INTERVAL, 0);
            if (records != null && records.size() > 0) {
                listResult = new ArrayList<DybgBean>();
                LogHelper.e(this, "获取血糖记录开始计算 size=" + records.size() + ",calcBegin=" + records.get(0).currentIndex);
                for (DybgBean bg : records) {
                    // Reference records (type 2) calibrate the algorithm. Current records are
                    // recomputed and given a new index from their time.
                    if (bg.type == 2) {
                        al.addRef(bg.bgValue, new Date(bg.currentTime));
                    } else {
                        checkCurrent(bg.currentValue);
                        bg.bgValue = DataFormatUtils.saveGiveFraction(al.calcBloodGlucose(bg.currentValue, new Date(bg.currentTime)), 1);
                        bg.currentTrend = al.calRoc();
                        bg.currentIndex = getCurrentIndex(bg.currentTime);
                        //当要保存参比血糖前面的数据时，不同步服务器存储
                        if (bg.currentTime > refBgTime) {
                            // A reading from 0 up to INTERVAL/3 (1 minute) after the latest
                            // reference takes that reference's value. For example, a reference at
                            // 10:00:00 and a reading at 10:00:40 share the same value.
                            if (refbg != null && ((bg.currentTime - refbg.currentTime) >= 0 && (bg.currentTime - refbg.currentTime) <= INTERVAL / 3)) {
                                bg.bgValue = refbg.bgValue;
                            }
                            listResult.add(bg);
                        }
                    }
                    AlgorithmHelper.addMedian(getCurrentIndex(bg.currentTime), al, sensor, mIValues);
                    lastbg = bg;
                }
                initValue = al.getInitParam();
                if (initValue != null)
                    LogHelper.e(this, "calcg initvalue k=" + initValue.getK() + ",init.bg=" + initValue.getBgCurrent() + ",time=" + initValue.getCurrentTime());
                if (listResult != null && listResult.size() > 0)
                    LogHelper.e(this, "calbg 参比值影响了size=" + listResult.size() + ",begin=" + TDateUtil.longformatType1_03(listResult.get(0).currentTime) + ",end=" + TDateUtil.longformatType1_03(listResult.get(listResult.size() - 1).currentTime));
            }
        }
        return listResult;
    }

    /**
     * Gives a 1-based index from elapsed time. For example, 7 minutes after sensor_ref_time gives
     * 7/3 = 2, plus 1, which is index 3. Returns 0 without a sensor.
     */
    public int getCurrentIndex(long currentTime) {
        if (sensor == null) {
            return 0;
        } else {
            return (int) ((currentTime - sensor.sensor_ref_time) / (INTERVAL) + 1);
        }
    }

    /**
     * Stores the member's previously used devices locally when the request succeeds. Runs network
     * I/O on the calling thread.
     */
    public void getHistoryDevices() {
        GetHistoryDevicesProtocol pro_gethis = new GetHistoryDevicesProtocol(this, Config.User.memberID());
        LogManager.e("getHistoryDevices");
        if (pro_gethis.submit()) {
            List<BleDeviceBean> datas = (List<BleDeviceBean>) pro_gethis.getData();
            daoDevice.insertOrUpdateDevice(datas);
        }
    }

    /**
     * Makes the device current and saves it to the device table.
     */
    public void setDevice(BleDeviceBean device) {
        mDevice = device;
        LogHelper.e(this, "setDevice name=" + device.getName() + ",addr=" + device.getAddress());
        List<BleDeviceBean> list = new ArrayList<BleDeviceBean>();
        list.add(device);
        daoDevice.insertOrUpdateDevice(list);
    }

    /**
     * Registration runs on a worker thread, so the returned true does not report whether it
     * succeeded.
     */
    public boolean regDevice(final String sensorCode) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                boolean needReg = false;
                if (sensor == null) {
                    needReg = true;
                } else {
                    boolean hasBind = false;
                    boolean inNewOne = false;
                    // A new registration is needed when there is no sensor, the device name
                    // differs, either id is zero, or the session started after the last known
                    // reading. In that last check, ref time + last_current_index × 3 min is the
                    // end of known data.
                    if (!mDevice.getName().equals(sensor.device.getName())) {
                        hasBind = true;
                    }
                    if (baseTime > sensor.sensor_ref_time
                            + sensor.last_current_index * 3 * 60 * 1000) {
                        inNewOne = true;
                    }
                    if (sensor.sensor_id == 0 || sensor.device.device_id == 0)
                        hasBind = true;
                    if (hasBind || inNewOne) {
                        needReg = true;
                    }
                }
                if (needReg) {
                    SensorBean regSensor = new SensorBean();
                    regSensor.device.setDeviceName(mDevice.getName());
                    regSensor.device.device_version = deviceVer;
                    // The server receives baseTime as the new sensor's reference time, so record
                    // times line up with the device's reading numbers.
                    regSensor.sensor_ref_time = baseTime;
                    regSensor.sensor_code = sensorCode;
                    RegDynamicMeterProtocol pro_reg = new RegDynamicMeterProtocol(getApplicationContext(), regSensor);
                    if (pro_reg.submit()) {
                        SensorBean sen = (SensorBean) pro_reg.getData();
                        sensor = sen;
                        LogHelper.e(THserviceV3.this, "注册设备成功Did=" + sen.device.device_id + ",Sid=" + sen.sensor_id + ",Snum=" + sen.sensor_index);
                        int maxIndex = daoDevice.getLastIndex(sensor.device.device_id, sensor.sensor_id);
                        // Once registered, readings the device already holds but the store lacks
                        // are fetched so they get records.
                        if (maxIndex + 1 < totalCount)
                            getAllDataFromIndex(maxIndex);
                    } else {
                        // When the return code equals DEV_HAS_REG_BY_OTHER the device is
                        // disconnected. Any failure shows the failure toast.
                        if (pro_reg.getDataPackage().retCode == DEV_HAS_REG_BY_OTHER) {
                            LogHelper.e(THserviceV3.this, "设备已经被注册");
                            disConnection();
                        }
                        THintUtil.t(getResources().getString(R.string.reg_sensor_fail));
                    }
                }
            }
        });
        return true;
    }

    /**
     * Pulls server records into the local store and saves the pull time in preferences. The window
     * starts at midnight six days ago, which covers seven calendar days including today.
     */
    public boolean getDataFromNet() {
        lastUpdateTime = TSPUtil.getDpref("Owner").getPrefLong(KEY_LAST_UPDATE, 0);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -6);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        long sevenDayBegin = cal.getTimeInMillis();
        GetDyBgProtocol pro_bg;
        // If the sensor is more than six days old and the last pull is outside the window, the
        // records are fetched by sensor. Otherwise they are fetched by time, from the last pull
        // (moved up to the window start if earlier) to one interval ahead of now.
        if (sensor != null && TDateUtil.getCurrentMills() - sensor.sensor_ref_time > 6 * 24 * 3600 * 1000L && (lastUpdateTime < sevenDayBegin)) {
            LogHelper.e(this, "传感器注册时间大于七天，按设备取数据");
            pro_bg = new GetDyBgProtocol(this, Long.valueOf(Config.User.memberID()), sensor, 8);
        } else {
            if (lastUpdateTime < sevenDayBegin)
                lastUpdateTime = sevenDayBegin;
            long startTime = lastUpdateTime;
            long endTime = TDateUtil.getCurrentMills() + INTERVAL;
            LogManager.e("Thservice:::getDataFromNet begin=" + TDateUtil.longformatType1_03(startTime) + ",end=" + TDateUtil.longformatType1_03(endTime));
            pro_bg = new GetDyBgProtocol(this, Long.valueOf(Config.User.memberID()), startTime, endTime, 16);
        }
        boolean success;
        if (pro_bg.submit()) {
            List<DybgBean> datas = (List<DybgBean>) pro_bg.getData();
            LogManager.e("获取数据个数-----" + datas.size());
            // Sorts oldest first, so datas.get(0) can be compared with the newest stored record.
            Collections.sort(datas, new Comparator<DybgBean>() {
                @Override
                public int compare(DybgBean dybgBean, DybgBean dybgBean1) {
                    return (long) dybgBean.currentTime > (long) dybgBean1.currentTime ? 1 :
                            (long) dybgBean.currentTime < (long) dybgBean1.currentTime ? -1 : 0;
                }
            });
            DybgBean lastBean = daoDevice.getLastDybgBean();
            for (DybgBean bean : datas) {
                bean.type = 1;
                // Records of the current sensor get its reference time and an index worked out
                // from their time, so they match records made on the device.
                if (sensor != null && bean.deviceId == sensor.device.device_id && bean.sensorId == sensor.sensor_id) {
                    bean.refTime = sensor.sensor_ref_time;
                    bean.currentIndex = (int) ((bean.currentTime - bean.refTime) / INTERVAL) + 1;
                }
            }
            //有历史值更新,避免脏数据和新数据同时保存会造成数据错误
            if (datas != null && datas.size() > 0 && lastBean != null && datas.get(0).currentTime <= lastBean.currentTime) {
                // Fetched data that overlaps what is stored is written with insertOrUpdate. Data
                // that is entirely newer is inserted directly.
                daoDevice.insertOrUpdate(datas);
            } else {
                daoDevice.insertRecords(datas);
            }
            lastUpdateTime = TDateUtil.getCurrentMills();
            TSPUtil.getDpref("Owner").setPrefLong(KEY_LAST_UPDATE, lastUpdateTime);
            Intent intent = new Intent();
            intent.setAction(ACTION_DATA_CHANGE);
            sendBroadcast(intent);
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    /**
     * Saves a reference value. refbg moves only forward in time. Records after the reference are
     * recalculated, then saved and uploaded, then a data change broadcast and a status check
     * follow. Runs on a worker thread when sent from BleReceiver.
     */
    public void setRef(DybgBean bean) {
        LogHelper.e(this, "setRef()");
        bean.type = 2;
        if (refbg == null)
            refbg = bean;
        else {
            if (bean.currentTime >= refbg.currentTime)
                refbg = bean;
        }
        LogHelper.e(this, "setref 成功:statusCode=" + statusCode);
        List<DybgBean> beanList = new ArrayList<DybgBean>();
        beanList.add(bean);
        daoDevice.insertOrUpdate(beanList);
        List<DybgBean> list = calcbg(bean.currentTime);
        if (list != null && list.size() > 0) {
            daoDevice.insertOrUpdate(list);
            uploadBgs(list);
        }
        Intent intent = new Intent();
        intent.setAction(ACTION_DATA_CHANGE);
        sendBroadcast(intent);
        checkStatusAndEvents();
    }

    /**
     * For example, 20 and 700 are errors, while 0 is not. Zero is counted separately by
     * checkCurrent.
     */
    public boolean isCurErr(double current) {
        return (current > 0 && current < currentMin) || current > currentMax;
    }

    public boolean isCurNor(double current) {
        return current > currentLow && current < currentHigh;
    }

    /**
     * Updates the zero, error and normal run counters. It can complete initialization, or drop the
     * sensor after repeated zero readings.
     */
    public void checkCurrent(double current) {
        if (isCurErr(current)) {
            err_count++;
            // Below the limit, a non-zero current restarts the zero count. Once it reaches
            // zer_count_max, the count stays until resetCurCount or stopMonitor clears it.
            if (zer_count < zer_count_max) {
                zer_count = 0;
            }
            nor_count = 0;
        } else if (isCurNor(current)) {
            err_count = 0;
            if (zer_count < zer_count_max) {
                zer_count = 0;
            }
            nor_count++;
        } else if (current == 0) {
            err_count = 0;
            zer_count++;
            nor_count = 0;
        }

        // Initialization completes after two normal readings in a row, once the device holds at
        // least eight readings. The init_* preferences are then removed so checkStatusAndEvents
        // stops tracking.
        if (nor_count >= nor_count_min && totalCount >= init_need_min && !hasInit) {
            LogHelper.e(this, "checkCurrent:连续多个正常值=" + nor_count);
            hasInit = true;
            TSPUtil.getDpref("Owner").removePreference("init_begin");
            TSPUtil.getDpref("Owner").removePreference("init_current_count");
            TSPUtil.getDpref("Owner").removePreference("init_device");
        }

        // Two zero currents in a row drop the sensor and initialization, so a new registration is
        // needed.
        if (zer_count >= zer_count_max) {
            LogHelper.e(this, "checkCurrent:连续多个零值=" + zer_count);
            sensor = null;
            hasInit = false;
        }
    }

    /**
     * Compares baseTime with the stored sensor and reference to spot a new device session. Returns
     * 1 only after sending a new count request; callers drop their current work in that case.
     */
    public int checkSensor() {
        int result = 0;
        if (baseTime == -1) {
            LogHelper.e(this, "checkSensor baseTime=-1");
        } else {
            if (sensor != null) {
                int count = daoDevice.getLastIndex(sensor.device.device_id, sensor.sensor_id);
                LogHelper.e(this, "传感器注册时间=" + TDateUtil.longformatType1_03(sensor.sensor_ref_time));
                // A new session is assumed when baseTime comes more than 10 minutes after the last
                // stored reading. For example, with ref T and last index 10 the limit is T + 27 +
                // 10 = T + 37 min.
                if (baseTime > sensor.sensor_ref_time
                        + (count - 1) * INTERVAL + 10 * 60 * 1000L) {
                    LogHelper.e(this, "checkSensor mNewsor=null");
                    limit2new++;
                    // The first detection only re-counts. A second detection in a row, with
                    // limit2new at 2, discards the sensor.
                    if (limit2new < 2) {
                        getAllDataCount();
                        return 1;
                    } else {
                        resetSensor();
                    }
                } else {
                    limit2new = 0;
                }
            }
            //新传感器活化时，重置参比血糖
            if (refbg != null && (refbg.currentTime != 0)) {
                LogHelper.e(this, "参比血糖时间=" + TDateUtil.longformatType1_03(refbg.currentTime));
                if (baseTime > refbg.currentTime) {
                    LogHelper.e(this, "checkSensor 参比血糖=null");
                    refbg = null;
                    initValue = null;
                    al = null;
                }
            }
            //极化完成
            if (sensor != null && refbg != null) {
                LogHelper.e(this, "checkSensor极化已完成");
                hasInit = true;
                TSPUtil.getDpref("Owner").removePreference("init_begin");
                TSPUtil.getDpref("Owner").removePreference("init_current_count");
                TSPUtil.getDpref("Owner").removePreference("init_device");
            } else if (sensor == null) {
                LogHelper.e(this, "checkSensor:::sensor=null");
                hasInit = false;
            }
        }
        return result;
    }

    /**
     * Works out status and eventCode by priority: disconnected first, then repeated zeros, low
     * voltage, initializing, and finally initialized checks against the last record. It broadcasts
     * the status only when it changes, and sends the event on every call.
     */
    public void checkStatusAndEvents() {
        int status = 0;
        eventCode = 0;
        if (!isConnected) {
            LogHelper.e(this, "checkStatusAndEvents:::isConnected==" + isConnected);
            status = 0;
        } else if (zer_count >= zer_count_max) {
            LogHelper.e(this, "checkStatusAndEvents:::zer_cur_count==" + zer_count + ",停止监测");
            // Status stays 0 here, so stopping on repeated zeros is reported as not monitoring.
            stopMonitor();
        } else if (volt > 0 && volt < voltMin) {
            LogHelper.e(this, "checkStatusAndEvents:::volt==" + volt + ",电压低");
            status = 2;
            eventCode = 1;
        } else if (!hasInit) {
            LogHelper.e(this, "checkStatusAndEvents:::hasInit==" + hasInit);
            status = 1;
            String dName = TSPUtil.getDpref("Owner").getPrefString("init_device", "");
            int initCount = TSPUtil.getDpref("Owner").getPrefInt("init_current_count", 0);
            long begin = TSPUtil.getDpref("Owner").getPrefLong("init_begin", -1);
            long pass = TDateUtil.getCurrentMills() - begin;
            LogManager.e("leftTime checkEventAndStatus= dName=" + dName + ",begin=" + TDateUtil.longformatType1_03(begin) + "count=" + count);
            boolean isNewOne = false;
            // Tracking restarts when the device differs, the device count fell below the stored
            // count, or no count was stored and more than 31 minutes have passed.
            if (dName == null || !dName.equals(mDevice.getName()) || (initCount > totalCount || (initCount == 0 && pass > INIT_TOTAL_TIME)))
                isNewOne = true;
            if (isNewOne) {
                LogManager.e("checkEventAndStatus leftTime:inNewOne");
                TSPUtil.getDpref("Owner").setPrefString("init_device", mDevice.getName());
                TSPUtil.getDpref("Owner").setPrefLong("init_begin", TDateUtil.getCurrentMills());
                TSPUtil.getDpref("Owner").setPrefInt("init_current_count", totalCount);
            } else {
                LogManager.e("checkEventAndStatus leftTime:totalCount=" + totalCount);
                TSPUtil.getDpref("Owner").setPrefInt("init_current_count", totalCount);
            }
            // During initialization, two error currents in a row raise event 2 and stop
            // monitoring.
            if (err_count >= 2) {
                LogHelper.e(this, "checkStatusAndEvents:::err_count==" + err_count + ",连续异常电流");
                eventCode = 2;
                stopMonitor();
            }
        } else {
            LogHelper.e(this, "checkStatusAndEvents:::hasInit==" + hasInit);
            status = 3;
            if (sensor == null) {
                LogHelper.e(this, "checkStatusAndEvents:::要注册设备了");
                eventCode = 7;
            } else if (refbg == null) {
                LogHelper.e(this, "checkStatusAndEvents:::要输参比了");
                eventCode = 8;
            } else if (lastbg != null && ((TDateUtil.getCurrentMills() - lastbg.currentTime) < 2 * INTERVAL)) {
                if (lastbg.type == 1 && lastbg.currentValue < 30) {
                    LogHelper.e(this, "checkStatusAndEvents:::lastbg.currentValue小于电流下限，异常");
                    eventCode = 3;
                    status = 4;
                } else if (lastbg.type == 1 && lastbg.currentValue > 600) {
                    LogHelper.e(this, "checkStatusAndEvents:::lastbg.currentValue大于电流上限，异常");
                    eventCode = 4;
                    status = 5;
                } else {
                    // Targets come from the member's settings, and -1.0 is used when a value is
                    // missing.
                    boolean isAboveTarget = lastbg.bgValue > Config.User.createMemberBGTarget().get("max", -1.0);
                    boolean isBelowTarget = lastbg.bgValue < Config.User.createMemberBGTarget().get("min", -1.0);
                    // High means above target with trend 1 or 2, or above 13.9 with trend below 4.
                    // Low means below target with trend 4 or more, or below 3.9 with trend neither
                    // 1 nor 2. High is checked first.
                    boolean isHigh = (isAboveTarget && (lastbg.currentTrend == 2 || lastbg.currentTrend == 1))
                            || (lastbg.bgValue > bgMax && lastbg.currentTrend < 4);
                    boolean isLow = (isBelowTarget && lastbg.currentTrend >= 4)
                            || (lastbg.bgValue < bgMin && lastbg.currentTrend != 2 && lastbg.currentTrend != 1);
                    if (isHigh) {
                        LogHelper.e(this, "checkStatusAndEvents:::高血糖，异常,trend=" + lastbg.currentTrend);
                        eventCode = 5;
                    } else if (isLow) {
                        LogHelper.e(this, "checkStatusAndEvents:::低血糖，异常,trend=" + lastbg.currentTrend);
                        eventCode = 6;
                    }
                }
            }
        }
        if (statusCode != status) {
            // A short notice is shown only on the move from status 0 to any connected status.
            if (statusCode == 0 && status > 0)
                THintUtil.showBleStaus(this, "设备已连接");
            statusCode = status;
            notifyStatusChange(statusCode);
        }
        showRemindDialog(eventCode);
    }

    public void resetCurCount() {
        zer_count = 0;
        err_count = 0;
        nor_count = 0;
    }

    /**
     * Clears the registration, the reference and the algorithm state, so the next readings start
     * initialization from scratch.
     */
    public void resetSensor() {
        sensor = null;
        refbg = null;
        al = null;
        initValue = null;
        hasInit = false;
        resetCurCount();
    }

    /**
     * The broadcast also reports whether a sensor is registered, so receivers can offer
     * registration.
     */
    public void notifyStatusChange(int status) {
        LogHelper.e(this, "status:" + status);
        Intent intent = new Intent();
        intent.putExtra(KEY_DEVICE_STATUS, status);
        intent.putExtra(KEY_DEVICE_REG, sensor != null);
        intent.setAction(ACTION_DEVICE_STATUS);
        sendBroadcast(intent);
    }

    /**
     * The status is also saved in preferences, so a screen opened later can read it without the
     * broadcast.
     */
    public void notifyLoadDataStatus(int status) {
        LogHelper.e(this, "load status:" + status);
        TSPUtil.getDpref("Owner").setPrefInt(KEY_LOAD_DATA, status);
        Intent intent = new Intent();
        intent.putExtra(KEY_LOAD_DATA, status);
        intent.setAction(ACTION_LOAD_DATA);
        sendBroadcast(intent);
    }

    /**
     * Runs network requests on the calling thread: it uploads pending records, broadcasts, then
     * pulls server records. It is called from syncData's worker threads.
     */
    public void notifyDataChange() {
        saveHistroyBg();
        Intent intent = new Intent();
        intent.setAction(ACTION_DATA_CHANGE);
        sendBroadcast(intent);
        getDataFromNet();
    }


    /**
     * Sends the alert inside the app on every status check. For event 8 (reference needed), the
     * device and sensor ids are added for the reference entry.
     */
    public void showRemindDialog(final int warnCode) {
        LogHelper.e(this, "warnCode:" + warnCode);
        Intent intent = new Intent();
        intent.putExtra("warn_code", warnCode);
        intent.setAction("ACTION_MONITOR_WARN");
        if (warnCode == 8 && sensor != null) {
            intent.putExtra(KEY_DEVICE_ID, sensor.device.device_id);
            intent.putExtra(KEY_SENSOR_ID, sensor.sensor_id);
        }
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Code 0 closes an open RemindDialogActivity. Any other code is sent with the sound flag.
     */
    public void showRemindDialog(final int warnCode, boolean needSound) {
        LogHelper.e(this, "warnCode:" + warnCode + ",needSound=" + needSound);
        if (warnCode == 0) {
            if (RemindDialogActivity.instance != null) {
                RemindDialogActivity.instance.finish();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("warn_code", warnCode);
            intent.putExtra("need_sound", needSound);
            intent.setAction("ACTION_MONITOR_WARN");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
    }

    /**
     * KeepLiveReceiver registers itself through its own helper. BleReceiver listens only for
     * ACTION_BLE_OP.
     */
    public void registerReciever() {
        mKeepLiveReceiver = new KeepLiveReceiver();
        KeepLiveReceiver.registerReceiver(this, mKeepLiveReceiver);
        mBleReceiver = new BleReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_BLE_OP);
        // notifyBleOp sends inside the app, so only this app's broadcasts reach the receiver, on
        // every Android version.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBleReceiver, intentFilter);
    }

    public void unRegisterReceiver() {
        if (mKeepLiveReceiver != null)
            KeepLiveReceiver.unRegisterReceiver(this, mKeepLiveReceiver);
        if (mBleReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBleReceiver);
    }

    /**
     * Runs commands sent by notifyBleOp. LocalBroadcastManager delivers them on the main thread,
     * so the database and network work for setRef and regDevice is moved to worker threads.
     */
    public class BleReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogManager.e("blereceiver onReceive");
            int op = intent.getIntExtra(KEY_BLE_OP, 0);
            switch (op) {
                case op_showRemind: {
                    int remindCode = intent.getIntExtra(KEY_REMIND_CODE, -1);
                    LogManager.e("blereceiver showremind code=" + remindCode);
                    // Without a code (-1), the current eventCode is replayed without sound. An
                    // explicit code is shown with sound.
                    showRemindDialog(remindCode == -1 ? eventCode : remindCode, remindCode == -1 ? false : true);
                }
                break;
                case op_connect: {
                    String address = intent.getStringExtra(KEY_BLE_ADDRESS);
                    String name = intent.getStringExtra(KEY_BLE_NAME);
                    LogManager.e("blereceiver connect address=" + address);
                    // An empty address is ignored. A different device is disconnected before
                    // binding. A request for the device already connected only re-broadcasts the
                    // status.
                    if (!TextUtils.isEmpty(address)) {
                        if (!isConnected) {
                            BleDeviceBean device = new BleDeviceBean(name, address);
                            bindBluetooth(device);
                        } else {
                            if (mDevice != null && !address.equals(mDevice.getAddress())) {
                                disConnection();
                                BleDeviceBean device = new BleDeviceBean(name, address);
                                bindBluetooth(device);
                            } else {
                                if (mDevice != null && address.equals(mDevice.getAddress()))
                                    notifyStatusChange(statusCode);
                            }
                        }
                    }
                }
                break;
                case op_getstatus: {
                    LogManager.e("blereceiver getstatus");
                    notifyStatusChange(statusCode);
                }
                break;
                case op_stopmonittor: {
                    LogManager.e("blereceiver stopmonitor");
                    stopMonitor();
                }
                break;
                case op_initdata: {
                    LogManager.e("blereceiver initdata");
                    initData();
                }
                break;
                case op_resetEventCode: {
                    eventCode = 0;
                }
                break;
                case op_regdevice: {
                    String sensorCode = intent.getStringExtra(KEY_SENSOR_CODE);
                    if (!TextUtils.isEmpty(sensorCode))
                        regDevice(sensorCode);
                }
                break;
                case op_setref: {
                    double ref_value = intent.getDoubleExtra(KEY_REF_VALUE, -1);
                    long ref_time = intent.getLongExtra(KEY_REF_TIME, -1);
                    // -1 marks a missing extra. A reference is stored only when both time and
                    // value are given and a sensor is registered.
                    if (ref_time != -1 && ref_value != -1 && sensor != null) {
                        final DybgBean ref = new DybgBean();
                        ref.bgValue = ref_value;
                        ref.currentTime = ref_time;
                        ref.deviceId = sensor.device.device_id;
                        ref.sensorId = sensor.sensor_id;
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                setRef(ref);
                            }
                        });
                    }
                }
                break;
                case op_getCurVolt: {
                    Intent intentR = new Intent();
                    intentR.putExtra(KEY_DEVICE_STATUS, statusCode);
                    if (mDevice != null)
                        intentR.putExtra(KEY_BLE_NAME, mDevice.getName());
                    if (elcEntity != null) {
                        // Values are scaled to ints: current ×10 and volt ×100. For example,
                        // 123.45 becomes 1234 and 3.012 becomes 301.
                        intentR.putExtra(KEY_BLE_CUR, (int) (elcEntity.current * 10));
                        intentR.putExtra(KEY_BLE_VOLT, (int) (elcEntity.volt * 100));
                        intentR.putExtra(KEY_VOLT_TIME, elcEntity.time);
                    }
                    intentR.setAction(ACTION_VOLT_CUR);
                    sendBroadcast(intentR);
                }
                default:
                    break;
            }
        }
    }

    class MyConn implements ServiceConnection { //自定义的ServiceConnection类，重写onServiceConnected和onServiceDisconnected方法 
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogHelper.e(THserviceV3.this, "ServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogHelper.e(THserviceV3.this, "ServiceDisconnected");
            startService(new Intent(THserviceV3.this, KeepLiveService.class));
            bindService(new Intent(THserviceV3.this, KeepLiveService.class), THserviceV3.this.conn,
                    Context.BIND_IMPORTANT); //bindService中的第三个参数为   Context.BIND_IMPORTANT，尽可能保持它的宿主进程不被系统关闭  
        }
    }

    /**
     * Reconnects only to the device of the registered sensor, matched by advertised name.
     * bindBluetooth then stops the scan.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, int rssi,
                                     byte[] scanRecord) {
                    if (sensor != null) {
                        LogManager.e("thservice 扫描设被 name=" + device.getName());
                        if (!TextUtils.isEmpty(device.getName())) {
                            if (device.getName().equals(sensor.device.getName())) {
                                LogHelper.e(THserviceV3.this, "扫描到上次连接设备 Name:" + device.getName());
                                bindBluetooth(new BleDeviceBean(device.getName(), device.getAddress()));
                            }
                        }
                    }
                }
            };

    /**
     * A started scan is stopped after SCAN_PERIOD by a runnable posted to mHandler. Calling with
     * false stops it at once.
     */
    private void scanLeDevice(final boolean enable) {
        LogHelper.e(this, "scanLeDevice enable=" + enable);
        if (mThConnect.mBluetoothAdapter == null)
            mThConnect.mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (enable) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mThConnect.mBluetoothAdapter.stopLeScan(mLeScanCallback);
                }
            }, SCAN_PERIOD);
            mThConnect.mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else {
            mThConnect.mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    /**
     * Watchdog started by monitorTimeVoid. If no live reading arrived since the last run, readings
     * past the last stored index are fetched. For example, last index 10 and totalCount 13 fetch
     * from index 10.
     */
    private class MonitorTimerTask extends TimerTask {

        public MonitorTimerTask() {

        }

        @Override
        public void run() {
            LogManager.e("@FEY-->> 时间到！");
            if (running) {
                LogManager.e("@FEY-->> 接收数据正常");
            } else {
                LogManager.e("@FEY-->> 接收数据不正常，主动获取");
                int maxIndex = 0;
                if (sensor != null)
                    maxIndex = daoDevice.getLastIndex(sensor.device.device_id, sensor.sensor_id);
                // Without a sensor maxIndex stays 0, so a fetch from index 0 is made whenever the
                // device holds more than one reading.
                if (maxIndex + 1 < totalCount) {
                    getAllDataFromIndex(maxIndex);
                }
            }
            running = false;
        }
    }

    /**
     * Static helpers that start or stop this service from any context.
     */
    public static void stopService(Context mContext) {
        Intent intent = new Intent(mContext, THserviceV3.class);
        mContext.stopService(intent);
    }

    public static void startService(Context mContext) {
        Intent intent = new Intent(mContext, THserviceV3.class);
        mContext.startService(intent);
    }

    /**
     * Each command method below passes its request code to the facade. The result comes back
     * through bt4ThSuccess with that code.
     */
    public void doAuthorization() {
        Bt4ThFacadeSingleton.getInstance().doAuthorization(THserviceV3.this, getAuth);
    }

    public void startMonitor() {
        LogHelper.e(this, "开始监测指令");
        Bt4ThFacadeSingleton.getInstance().startMonitor(THserviceV3.this, startMonitor);
    }

    /**
     * Clears the algorithm and the zero count at once, without waiting for the device's answer.
     * The stopMonitor result then stops the watchdog and asks for the monitor status again.
     */
    public void stopMonitor() {
        LogHelper.e(this, "停止监测指令");
        Bt4ThFacadeSingleton.getInstance().stopMonitor(THserviceV3.this, stopMonitor);
        al = null;
        initValue = null;
        zer_count = 0;
    }

    public void getMonitorStatus() {
        LogHelper.e(this, "获取监测状态指令");
        Bt4ThFacadeSingleton.getInstance().getMonitorStatus(THserviceV3.this, getMonitorStatus);
    }

    /**
     * Clears the batch buffer and counters before sending the request. Starting a second fetch
     * before the first ends would therefore reset the numbering of the first.
     */
    public void getAllDataFromIndex(int index) {
        LogHelper.e(this, "getAllDataFromIndex指令:index=" + index + "开始执行");
        mDybgBeanList.clear();
        mBegin = index;
        count = 0;
        Bt4ThFacadeSingleton.getInstance().getAllDataFromIndex(THserviceV3.this, getAllDataFromIndex, index);
    }

    public void getAllDataCount() {
        LogHelper.e(this, "getAllDataCount指令开始执行");
        Bt4ThFacadeSingleton.getInstance().getAllDataCount(THserviceV3.this, getAllDataCount);
    }

    public void getNumberDataFromIndex(int fromIndex, int number) {
        Bt4ThFacadeSingleton.getInstance().getNumberDataFromIndex(THserviceV3.this, getNumberDataFromIndex, fromIndex, number);
    }

    public void getAllData() {
        Bt4ThFacadeSingleton.getInstance().getAllData(THserviceV3.this, getAllData);
    }

    public void getName() {
        Bt4ThFacadeSingleton.getInstance().getName(THserviceV3.this, getName);
    }

    public void getMaxNumber() {
        Bt4ThFacadeSingleton.getInstance().getMaxNumber(THserviceV3.this, getMaxNumber);
    }

    public void getSN() {
        Bt4ThFacadeSingleton.getInstance().getSn(THserviceV3.this, getSn);
    }

    public void getVersion() {
        LogHelper.e(this, "getverison指令");
        Bt4ThFacadeSingleton.getInstance().getVersion(THserviceV3.this, getVersion);
    }

    public static final String ACTION_DISCONNECT = "THservice.ACTION_DISCONNECT";

    //外部通知Bluetooth状态改变
    public static void notifyBleOp(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(ACTION_BLE_OP);
        // Sent inside the app only, where BleReceiver listens.
        intent.setPackage(context.getPackageName());
        // The bundle carries KEY_BLE_OP and the extras for that operation. With a null bundle the
        // op is read as 0, which BleReceiver ignores.
        if (bundle != null)
            intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}

package so.ttq.dybg.bleServicePkg;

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
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.MelviRix.DGMS.algorithm.Algorithm20;
import so.ttq.dybg.algorithm.IValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.IBluetoothService;
import so.ttq.R;
import so.ttq.activites.RemindDialogActivity;
import so.ttq.db.dao.imp.DyBGFromDeviceDaoImpl;
import so.ttq.domain.bean.device.BleDeviceBean;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.domain.bean.device.SensorBean;
import so.ttq.dybg.AlgorithmHelper;
import so.ttq.dybg.ElecEntity;
import so.ttq.dybg.JobHandleService;
import so.ttq.dybg.KeepLiveActivity;
import so.ttq.dybg.KeepLiveReceiver;
import so.ttq.dybg.KeepLiveService;
import so.ttq.dybg.ScreenListener;
import so.ttq.dybg.ble.LogHelper;
import so.ttq.protocol.iprivate.get.GetDyBgProtocol;
import so.ttq.protocol.iprivate.get.GetDyRefBgListProtocol;
import so.ttq.protocol.iprivate.get.GetDynamicInfo;
import so.ttq.protocol.iprivate.get.GetHistoryDevicesProtocol;
import so.ttq.protocol.iprivate.post.RegDynamicMeterProtocol;
import so.ttq.protocol.iprivate.post.SaveDyBgProtocol;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TSPUtil;

/**
 * Android keeps at most one instance of a started service. The static mDataWorker is set in
 * onCreate and cleared in onDestroy, which lets the static stop() reach the worker of the running
 * instance.
 */
public class CalService extends Service {
	private static final String TAG = "CalService";

	public static final String ACTION_DEVICE = "Thservice.ACTION_GET_DEVICE";

	/**
	 * Extra keys for this service's broadcasts and for the Owner preference store. KEY_BLE_OP
	 * selects the operation in BleReceiver, and KEY_LOAD_DATA also names the preference that holds
	 * the last load state.
	 */
	public static final String KEY_BLE_NAME = "ble_name";
	public static final String KEY_BLE_OP = "ble_operation";
	public static final String KEY_BLE_ADDRESS = "ble_address";
	public static final String KEY_BLE_VOLT = "ble_volt";
	public static final String KEY_BLE_CUR = "ble_current";
	public static final String KEY_VOLT_TIME = "ble_volt_time";
	public static final String KEY_DEVICE_STATUS = "device_status";
	public static final String KEY_LOAD_DATA = "load_data";
	public static final String KEY_DEVICE_REG = "device_reg";
	public static final String KEY_LAST_UPDATE = "last_update";

	public static final String KEY_SENSOR_CODE = "sensor_code";
	public static final String KEY_REF_TIME = "ref_time";
	public static final String KEY_REF_VALUE = "ref_value";
	public static final String KEY_REMIND_CODE = "remind_code";
	
	public static final String KEY_SENSOR_ID = "sensor_id";
	public static final String KEY_DEVICE_ID = "device_id";

	/**
	 * 设备已被他人注册的返回码
	 */
	public static final int DEV_HAS_REG_BY_OTHER = -5101;

	// 中位数间隔60
	public static final int MEDIAN_INTERVAL = 60;
	/**
	 * device远程服务Action
	 */
	public static final String ACTION_BLE_OP = "Thservice.ACTION_BLE_OP";

	// @OP 处理消息
	public static final int op_showRemind = 1;
	/**
	 * Operation codes read from KEY_BLE_OP in BleReceiver.onReceive. An intent without that extra
	 * reads as 0 and falls to the default branch, so 0 is never an operation.
	 */
	public static final int op_connect = 2;
	public static final int op_getstatus = 3;
	public static final int op_stopmonittor = 4;
	public static final int op_initdata = 5;
	public static final int op_resetEventCode = 6;
	public static final int op_regdevice = 7;
	public static final int op_setref = 8;
	public static final int op_getCurVolt = 9;
	public static final int op_timer = 10;
	public static final int op_getDevice = 11;
	public static final int op_destroy = 12;
	public static final int op_exit = 13;
	/**
	 * 连接和数据变化的Action
	 */
	public static final String ACTION_DEVICE_STATUS = "Thservice.ACTION_DEVICE_STATUS";
	public static final String ACTION_LOAD_DATA = "Thservice.ACTION_LOAD_DATA";
	public static final String ACTION_DATA_CHANGE = "Thservice.ACTION_DATA_CHANGE";
	public static final String ACTION_VOLT_CUR = "Thservice.ACTION_VOLT_CUR";
	public static final String ACTION_DISCONNECT = "THservice.ACTION_DISCONNECT";
	/**
	 * 장치 상태
	 */
	public static int DISCON = -2;

	/**
	 * Spacing between two readings: 1000 * 60 * 3 = 180000 ms, three minutes. It is also the slack
	 * added to now when querying records, and the clock-skew limit in getLastDevice.
	 */
	public static final long INTERVAL = 1000 * 60 * 3;

	private static int requestCode;
	private static int requestInt;

	protected static LinkedList<Byte> elList = new LinkedList<Byte>();

	/**
	 * Last record produced by calcbg or getBgFromCur. checkStatusAndEvents and getStatusCode judge
	 * it only while it is younger than six minutes.
	 */
	public DybgBean lastbg;
	/**
	 * 연속 0값 횟수
	 */
	public int zer_count = 0;
	/**
	 * 연속 에러 횟수
	 */
	public int err_count = 0;
	/**
	 * 연속정상반경 횟수
	 */
	public int nor_count = 0;

	/**
	 * 현재 장치의 전체 횟수
	 */
	public int totalCount = 0;
	/**
	 * 센서 리셋 전 재시도 횟수
	 */
	int limit2new = 0;
	/**
	 * 장치 첫 번째 전류값의 추정 시간
	 */
	public long baseTime = -1;
	/**
	 * 이번 읽기 시작 인덱스
	 */
	public int mBegin;

	/**
	 * Device to connect to, and the name scan results are matched against. It is set from the last
	 * sensor, by bindBluetooth or by setDevice; getBgFromCur copies its name and address into each
	 * record.
	 */
	public BleDeviceBean mDevice;
	/**
	 * Latest current, its time and the voltage, read back by op_getCurVolt. current is set when
	 * the last reading of a batch arrives, and volt when the voltage reply comes in.
	 */
	public ElecEntity elcEntity;
	public boolean isConnected = false;
	/**
	 * Becomes true after two normal currents in a row once at least init_need_min readings exist,
	 * or when checkSensor finds both a sensor and a reference value. resetSensor clears it, and so
	 * do two zero currents.
	 */
	public boolean hasInit = false;
	/**
	 * Last status broadcast by checkStatusAndEvents, from 0 to 5. It is compared before each
	 * broadcast, so an unchanged status is not sent again.
	 */
	public int statusCode = 0;
	/**
	 * Event chosen by checkStatusAndEvents: 0 none, 1 low voltage, 2 error currents during init, 3
	 * and 4 current under or over range, 5 high and 6 low glucose, 7 no sensor, 8 no reference
	 * value.
	 */
	public int eventCode = 0;
	/**
	 * Load state published by notifyLoadDataStatus: 1 while initData runs, 0 when every step
	 * succeeded, 2 when one failed.
	 */
	public int loadDataCode = 0;

	public IValue initValue;

	public DyBGFromDeviceDaoImpl daoDevice;

	public long lastUpdateTime;
	/**
	 * 中位数
	 */
	public List<IValue> mIValues = new ArrayList<IValue>();

	/**
	 * Thresholds for isCurErr, isCurNor and the status checks. Below currentMin or above
	 * currentMax is an error, and strictly between currentLow and currentHigh is normal. bgMin and
	 * bgMax are fixed glucose alarm limits, and voltMin is the low-battery limit.
	 */
	public static final double currentMax = 690;
	public static final double currentMin = 10;
	public static final double currentHigh = 500;
	public static final double currentLow = 50;
	public static final double bgMin = 3.9;
	public static final double bgMax = 13.9;
	public static final double voltMin = 2.75;
	/**
	 * 最近的参比值
	 */
	public DybgBean refbg;

	/**
	 * 初始化所需的最少电流数
	 */
	public static final int init_need_min = 58;
	/**
	 * 电流异常出现最大次数
	 */
	public static final int err_count_max = 7;
	/**
	 * 连续正常次数
	 */
	public static final int nor_count_min = 2;
	/**
	 * 连续为0.
	 */
	public static final int zer_count_max = 2;
	BleReceiver mBleReceiver;
	public List<DybgBean> mDybgBeanList = new ArrayList<DybgBean>();
	/**
	 * Static so that stop(Context) can reach the running worker. Several callers check it for null
	 * because onDestroy sets it to null.
	 */
	static DataWorker mDataWorker;
	/**
	 * 当前电压
	 */
	public double volt = -1;
	/**
	 * 当前设备版本
	 */
	public String deviceVer = "";
	/**
	 * 当前算法对象
	 */
	Algorithm20 al = null;
	/**
	 *写入文件 
	 */
	LogHelper mLogHelper;
	
	/**
	 * 传感器信息
	 */
	public SensorBean sensor;
	
	
	/**
	 * Binding returns the LocalBinder, so only callers in the same process can use getService to
	 * reach this instance directly.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	private final IBinder mBinder = new LocalBinder();

	public class LocalBinder extends Binder {
		public CalService getService() {
			return CalService.this;
		}
	}

	/**
	 * Order matters here. mLogHelper, daoDevice, mHandler, mDataWorker with its callback, and
	 * elcEntity must exist before initData starts its worker thread and before bindBleService
	 * registers the worker as the remote callback.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// Keep-alive is switched off when the last disconnect was more than 24 hours ago (1000 *
		// 60 * 60 * 24 ms). When no disconnect was ever recorded, the stored 0 makes the gap huge,
		// which also switches it off.
		long last_time = TSPUtil.getDpref("Owner").getPrefLong("last_disconnect_time", 0);
		long dif = System.currentTimeMillis() - last_time;
		if (dif > 1000 * 60 * 60 * 24) {
			KeepLiveService.setNeedKeepLive(false);
		}
		mLogHelper= new LogHelper(this);
		if (KeepLiveService.needKeepLive()) {
			mLogHelper.e("calservice oncreate");
		}
		daoDevice = DyBGFromDeviceDaoImpl.getInstance(this);
		mHandler = new Handler();
		mDataWorker = new DataWorker();
		mDataWorker.setDataWorkCallback(new DataWorkCallback());
		elcEntity = new ElecEntity(0, 0.0, 0.0);
		initData();
		bindBleService();
		registerReciever();
		// JobHandleService is started only on API 21 (Lollipop) and newer; stop() stops it under
		// the same check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Intent intent1 = new Intent(this, JobHandleService.class);
			startService(intent1);
		}

	}



	@Override
	public void onLowMemory() {
		mLogHelper.e("calservice onLowMemory");
		super.onLowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		mLogHelper.e("calservice onTrimMemory:level=" + level);
		if (KeepLiveService.needKeepLive()) {
			// Under keep-alive, TRIM_MEMORY_RUNNING_MODERATE triggers start(this), which sends a
			// start request to this same service.
			if (level == TRIM_MEMORY_RUNNING_MODERATE) {
				start(this);
			}
		}
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		mLogHelper.e("calservice onTaskRemoved");
		super.onTaskRemoved(rootIntent);
	}

	public static volatile boolean isExiting = false;

	/**
	 * Every start request also starts KeepLiveService. START_STICKY asks the system to recreate
	 * this service after it is killed; the intent is never read here, so a null redelivery does no
	 * harm.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Intent intent1 = new Intent(this, KeepLiveService.class);
		startService(intent1);
		return START_STICKY;
	}

	/**
	 * Teardown order: save the log, close the database, drop the link, unregister the receivers,
	 * and unhook the remote callback before mDataWorker is cleared. If keep-alive is still on, the
	 * service starts itself again right after super.onDestroy.
	 */
	@Override
	public void onDestroy() {
		if (KeepLiveService.needKeepLive()) {
			mLogHelper.e("onDestroy");
		}
		mLogHelper.save();
		daoDevice.close();
		if (isConnected) {
			mDataWorker.disconnect();
			isConnected = false;
		}
		unRegisterReceiver();
		removeRemoteCallback();
		mDataWorker = null;
		super.onDestroy();
		if (KeepLiveService.needKeepLive()) {
			Intent intent = new Intent(this, CalService.class);
			startService(intent);
		}
	}

	private Handler mHandler;

	/**
	 * 读取最后一个设备 获取Sensor 有sensor &&!hasInit的情况下，获取所有的产生中位数的数据。
	 */
	public void initData() {

		// Clears the cached device name, load state, voltage, current and reading time in the
		// Owner preferences, so readers see empty values while the reload runs.
		TSPUtil.getDpref("Owner").setPrefString(KEY_BLE_NAME, "");
		TSPUtil.getDpref("Owner").setPrefInt(KEY_LOAD_DATA, 0);
		TSPUtil.getDpref("Owner").setPrefInt(KEY_BLE_VOLT, 0);
		TSPUtil.getDpref("Owner").setPrefInt(KEY_BLE_CUR, 0);
		TSPUtil.getDpref("Owner").setPrefLong(KEY_VOLT_TIME, 0);
		// All network and database work runs on a ThreadUtil worker. A NullPointerException
		// anywhere in the chain stops the service.
		ThreadUtil.execute(new Runnable() {
			public void run() {
				try {
					loadDataCode = 1;
					notifyLoadDataStatus(loadDataCode);

					// 任一步骤失败则不再继续后面的步骤
					if (getLastDevice() && uploadLocalBg() && getDataFromNet() && getRefList()) {
						// The && chain above stops at the first step that returns false. Only when
						// all four succeed are the median values reloaded for the sensor, glucose
						// recomputed, the device list refreshed and, under keep-alive, a 30 second
						// scan started.
						List<IValue> values = AlgorithmHelper.getMedian(sensor);
						mIValues.clear();
						if (values != null) {
							mIValues.addAll(values);
						}
						// With the current time as t1, calcbg rebuilds the algorithm state from
						// stored records but collects only readings later than now, so its result
						// is not used here.
						calcbg(TDateUtil.getCurrentMills());
						getHistoryDevices();
						if (KeepLiveService.needKeepLive()) {
							scanLeDevice(true);
						}
						loadDataCode = 0;
					} else {
						loadDataCode = 2;
					}
					notifyLoadDataStatus(loadDataCode);
				} catch (NullPointerException e) {
					stopSelf();
				}
		

			}
		});
	}

	/**
	 * Returns true whenever the request itself succeeded, even if it carried no sensor. Only a
	 * failed request stops the initData chain.
	 */
	public boolean getLastDevice() {
		// 获取最后设备的传感器
		GetDynamicInfo info = new GetDynamicInfo(CalService.this, Config.User.memberID());
		if (info.submit()) {
			if (KeepLiveService.needKeepLive()) {
				mLogHelper.e("传感器获取成功");
			}
			SensorBean data = (SensorBean) info.getData();
			if (data != null) {
				if (KeepLiveService.needKeepLive()) {
					mLogHelper.e("最后传感器: dId=" + data.device.device_id + ",dName=" + data.device.getName()
							+ ",sId=" + data.sensor_id + ",sIndex=" + data.last_current_index + ",time="
							+ TDateUtil.longformatType1_03(data.sensor_ref_time));
				}
				// A sensor is taken only when both device_id and sensor_id are non-zero. Otherwise
				// sensor and mDevice keep their previous values and keep-alive is switched off.
				if (data.device.device_id != 0 && data.sensor_id != 0) {
					sensor = data;
					mDevice = data.device;
					// Keep-alive is switched off when the sensor's reference time is more than ten
					// days old: 10 * 24 * 60 * 60 * 1000 = 864000000 ms, which still fits in an
					// int.
					if (System.currentTimeMillis() - sensor.sensor_ref_time > 10 * 24 * 60 * 60 * 1000) {
						KeepLiveService.setNeedKeepLive(false);
					}
				} else {
					KeepLiveService.setNeedKeepLive(false);
				}
				// If the server clock differs from the phone by more than INTERVAL, the difference
				// goes to TDateUtil.setTimeT. A server five minutes ahead gives diff = 300000 >
				// 180000 and is saved; two minutes gives 120000 and is not.
				if (data.sever_time > 0) {
					long diff = data.sever_time - System.currentTimeMillis();
					if (Math.abs(diff) > INTERVAL) {
						mLogHelper.e("时间差较大，保存时间差值");
						TDateUtil.setTimeT(diff);
					}
				}
			} else {
				KeepLiveService.setNeedKeepLive(false);
			}
			return true;

		} else {
			mLogHelper.e("获取传感器信息失败");
			return false;
		}
	}

	/**
	 * Uploads the records from getLocalHistoryData for the current sensor. With no sensor, or
	 * nothing to send, it returns true so the initData chain goes on.
	 */
	public boolean uploadLocalBg() {
		if (sensor != null) {
			List<DybgBean> localbgs = daoDevice.getLocalHistoryData(sensor);
			if (localbgs != null && localbgs.size() > 0) {
				return uploadBgs(localbgs);
			}
		}
		return true;

	}

	/**
	 * The stored lastUpdateTime is compared against a lower bound of midnight six days ago.
	 */
	public boolean getDataFromNet() {
		lastUpdateTime = TSPUtil.getDpref("Owner").getPrefLong(KEY_LAST_UPDATE, 0);
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, -6);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		long oldest = cal.getTimeInMillis();

		// Two request forms. If the sensor was registered over six days ago and the last update is
		// older than the bound, records are asked for by sensor. Otherwise lastUpdateTime is
		// raised to the bound when needed, and records are asked for by time, from it up to now
		// plus INTERVAL.
		GetDyBgProtocol bgProtocol = null;
		if (sensor != null && TDateUtil.getCurrentMills() - sensor.sensor_ref_time > 6 * 24 * 60 * 60 * 1000
				&& lastUpdateTime < oldest) {
			mLogHelper.e("传感器注册时间大于七天，按设备取数据");
			bgProtocol = new GetDyBgProtocol(this, Long.valueOf(Config.User.memberID()), sensor, 8);
		} else {
			if (lastUpdateTime < oldest)
				lastUpdateTime = oldest;
			bgProtocol = new GetDyBgProtocol(this, Long.valueOf(Config.User.memberID()), lastUpdateTime,
					TDateUtil.getCurrentMills() + INTERVAL, 16);
		}
		// Sorted by currentTime ascending, so dybgs.get(0) is the oldest downloaded record when it
		// is compared with the newest local one below.
		if (bgProtocol.submit()) {
			List<DybgBean> dybgs = (List<DybgBean>) bgProtocol.getData();
			Collections.sort(dybgs, new Comparator<DybgBean>() {

				@Override
				public int compare(DybgBean lhs, DybgBean rhs) {
					if (lhs.currentTime > rhs.currentTime) {
						return 1;
					} else if (lhs.currentTime < rhs.currentTime) {
						return -1;
					}
					return 0;
				}
			});
			DybgBean lastBean = daoDevice.getLastDybgBean();
			for (DybgBean b : dybgs) {
				b.type = 1;
				// Every downloaded record is marked type 1. Records of the current device and
				// sensor also get the local reference time and an index in three-minute steps: a
				// record 7 minutes after refTime gives 420000 / 180000 = 2, plus 1, so index 3.
				if (sensor != null && b.deviceId == sensor.device.device_id && b.sensorId == sensor.sensor_id) {
					b.refTime = sensor.sensor_ref_time;
					b.currentIndex = (int) ((b.currentTime - b.refTime) / (60 * 3 * 1000)) + 1;
				}
			}
			// If the oldest downloaded record is not newer than the newest local one, the ranges
			// overlap and insertOrUpdate is used; otherwise the rows are plain inserts.
			if (dybgs != null && dybgs.size() > 0 && lastBean != null && dybgs.get(0).currentTime <= lastBean.currentTime) {
				daoDevice.insertOrUpdate(dybgs);
			} else {
				daoDevice.insertRecords(dybgs);
			}
			// The window start moves to now only after a successful download, and
			// ACTION_DATA_CHANGE then tells listeners to reload.
			lastUpdateTime = TDateUtil.getCurrentMills();
			TSPUtil.getDpref("Owner").setPrefLong(KEY_LAST_UPDATE, lastUpdateTime);

			Intent intent = new Intent();
			intent.setAction(ACTION_DATA_CHANGE);
			sendBroadcast(intent);
			return true;
		}
		return false;
	}

	/**
	 * Fetches the reference values of the last seven days (604800000 ms). With no sensor there is
	 * nothing to attach them to, so it returns true and initData goes on.
	 */
	public boolean getRefList() {
		if (sensor == null) {
			return true;
		}
		List<DybgBean> bgs = null;
		long t = TDateUtil.getCurrentMills() - 7 * 24 * 60 * 60 * 1000;
		GetDyRefBgListProtocol bgProtocol = new GetDyRefBgListProtocol(this, Config.User.memberID(), t,
				TDateUtil.getCurrentMills());
		if (bgProtocol.submit()) {
			bgs = (List<DybgBean>) bgProtocol.getData();
			if (bgs != null && bgs.size() > 0) {
				// Sorted newest first, so bgs.get(0) becomes refbg and the last element is the
				// oldest. All are marked type 2, the type calcbg passes to addRef.
				Collections.sort(bgs, new Comparator<DybgBean>() {

					@Override
					public int compare(DybgBean lhs, DybgBean rhs) {
						if (lhs.currentTime > rhs.currentTime) {
							return -1;
						} else if (lhs.currentTime < rhs.currentTime) {
							return 1;
						}
						return 0;
					}
				});
				for (DybgBean b : bgs) {
					b.type = 2;
				}

				refbg = bgs.get(0);
				mLogHelper.e("Thservice:::获取最近参比值成功 id=" + refbg.currentId + "time="
						+ TDateUtil.longformatType1_03(refbg.currentTime) + ",value=" + refbg.bgValue);
				// Values already stored for the sensor are removed with removeAll, which matches
				// through DybgBean.equals; only the rest are written.
				List<DybgBean> records = daoDevice.findRefBgs(sensor);
				bgs.removeAll(records);
				if (bgs.size() > 0) {
					daoDevice.insertOrUpdate(bgs);
					// The time of the oldest newly stored reference is handed to clipMedians, the
					// same call calcbg makes with its t1.
					DybgBean last = bgs.get(bgs.size() - 1);
					AlgorithmHelper.clipMedians(mIValues, last.currentTime, sensor.sensor_ref_time);
				}
			}
			mLogHelper.e("getRefList return true");
			return true;
		}
		mLogHelper.e("getRefList return false");
		return false;
	}

	/**
	 * 算法计算，更新包括中位数在内的值，新的参比值后调用
	 * 
	 * @param t1
	 *            参比值时间
	 */
	public List<DybgBean> calcbg(long t1) {
		if (KeepLiveService.needKeepLive()) {
			mLogHelper.e("calcbg() refBgTime= " + TDateUtil.longformatType1_03(t1));
		}
		// Replays stored records through a new Algorithm20 and returns the readings after t1 with
		// fresh values. The counters are reset first because checkCurrent runs again on every
		// replayed current.
		resetCurCount();
		List<DybgBean> dybgs = null;
		if (sensor != null) {
			AlgorithmHelper.clipMedians(mIValues, t1, sensor.sensor_ref_time);
			AlgorithmHelper.logMedians(mIValues);
			al = new Algorithm20();
			long begin;
			// After clipMedians has cut mIValues at t1, the last remaining entry seeds the new
			// Algorithm20 through setInitParam, and the replay starts 1 ms after that entry's
			// time. With no entry left, the replay starts at the sensor's reference time without a
			// seed.
			if (mIValues.size() > 0) {
				begin = mIValues.get(mIValues.size() - 1).getCurrentTime().getTime() + 1;
				al.setInitParam(mIValues.get(mIValues.size() - 1));// 初始化
			} else {
				begin = sensor.sensor_ref_time;
			}

			List<DybgBean> records = daoDevice.findRecords(begin, TDateUtil.getCurrentMills() + INTERVAL, 0);
			if (records != null && records.size() > 0) {
				mLogHelper.e("获取血糖记录开始计算 size=" + records.size() + ",calcBegin=" + records.get(0).currentIndex + ",last="
						+ TDateUtil.longformatType1_03(records.get(records.size() - 1).currentTime));
				dybgs = new ArrayList<DybgBean>();
				for (DybgBean dybg : records) {
					// Type 2 records are reference values and go to addRef. Every other record is
					// classified by checkCurrent and gets its glucose (rounded to one decimal by
					// saveGiveFraction), trend and index recomputed.
					if (dybg.type == 2) {
						al.addRef(dybg.bgValue, new Date(dybg.currentTime));
					} else {
						checkCurrent(dybg.currentValue);// 判断零值 异常值等等
						dybg.bgValue = DataFormatUtils.saveGiveFraction(
								al.calcBloodGlucose(dybg.currentValue, new Date(dybg.currentTime)), 1);
						dybg.currentTrend = al.calRoc();
						dybg.currentIndex = getCurrentIndex(dybg.currentTime);
						// Only readings later than t1 are returned. A reading 0 to 60 seconds
						// after refbg takes the reference value itself with trend 0; for instance,
						// a reading 40 s after a reference of 6.2 is stored as 6.2.
						if (dybg.currentTime > t1) {
							if (refbg != null && dybg.currentTime - refbg.currentTime >= 0 && dybg.currentTime
									- refbg.currentTime <= 1 * 60 * 1000) {
								dybg.bgValue = refbg.bgValue;
								dybg.currentTrend = 0;
							}
							dybgs.add(dybg);
						}
					}
					// Every record, reading or reference, passes its index to addMedian and
					// becomes lastbg, so after the loop lastbg is the newest stored record in
					// range.
					AlgorithmHelper.addMedian(getCurrentIndex(dybg.currentTime), al, sensor, mIValues);// 计算
					lastbg = dybg;
				}
                 
				initValue = al.getInitParam();
				if (initValue != null) {
					mLogHelper.e("calcg initvalue k=" + initValue.getK() + ",init.bg=" + initValue.getBgCurrent()
							+ ",time=" + initValue.getCurrentTime());
				}
				if (dybgs.size() > 0)
					mLogHelper.e("calbg 参比值影响了size=" + dybgs.size() + ",begin="
							+ TDateUtil.longformatType1_03(dybgs.get(0).currentTime) + ",end="
							+ TDateUtil.longformatType1_03(dybgs.get(dybgs.size() - 1).currentTime));
			}
		}

		// Returns null when there is no sensor or no stored record in range; otherwise a list that
		// may be empty.
		return dybgs;

	}

	public void getHistoryDevices() {

		GetHistoryDevicesProtocol bleProtocol = new GetHistoryDevicesProtocol(CalService.this, Config.User.memberID());
		if (bleProtocol.submit()) {
			List<BleDeviceBean> devices = (List<BleDeviceBean>) bleProtocol.getData();
			daoDevice.insertOrUpdateDevice(devices);
		}
	}

	/**
	 * 根据时间计算传感器上的数据序号（每3分钟一个）
	 * 
	 * @param t2
	 * @return
	 */
	public int getCurrentIndex(long t2) {
		if (sensor == null)
			return 0;
		// With sensor_ref_time T, a time of T + 7 min gives 420000 / 180000 = 2, plus 1, so index
		// 3; T itself is index 1. Without a sensor the result is 0.
		int index = (int) ((t2 - sensor.sensor_ref_time) / (INTERVAL)) + 1;
		return index;
	}

	/**
	 * Sends all records in one JSON array, with id, index, curValue, bloogSugar and trend per
	 * item. A field that fails to encode is logged and the item is still sent.
	 */
	public boolean uploadBgs(List<DybgBean> dybgs) {
		if (dybgs != null && dybgs.size() != 0) {
			JSONArray value = new JSONArray();
			for (DybgBean value2 : dybgs) {
				JSONObject obj = new JSONObject();
				try {
					obj.put("id", value2.currentId);
					obj.put("index", value2.currentIndex);
					obj.put("curValue", value2.currentValue);
					obj.put("bloogSugar", value2.bgValue);
					obj.put("trend", value2.currentTrend);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				value.put(obj);
			}
			// Device, sensor and reference time for the whole batch come from the first record.
			DybgBean lastBean = dybgs.get(0);
			SaveDyBgProtocol saveprotocol = new SaveDyBgProtocol(this, lastBean.deviceId, lastBean.sensorId,
					lastBean.refTime, value.toString());
			// On success, the index returned by the server is copied into
			// sensor.last_current_index, which regDevice compares against baseTime. An empty or
			// null list counts as success.
			if (saveprotocol.submit()) {
				try {
					if (sensor != null)
						sensor.last_current_index = (Integer) ((JSONObject) saveprotocol.getData()).get("index");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return true;
			} else {
				mLogHelper.e("uploadBgs:::血糖数据提交失败!");
				return false;
			}

		} else {
			mLogHelper.e("uploadBgs:::没有需要提交数据");
			return true;
		}

	}

	/**
	 * 计算血糖，本地化，参比值 原生并没有判断参比值，此处再判断。
	 * 
	 * @param value
	 * @param index
	 * @return
	 */
	public DybgBean getBgFromCur(double value, int index) {
		// Builds a type 1 record for the reading at index and needs both sensor and mDevice to be
		// set. The record time is the reference time plus (index - 1) * INTERVAL, so index 5 lies
		// 4 * 3 = 12 minutes after it.
		DybgBean db = new DybgBean();
		db.currentIndex = index;
		db.currentTime = (long) (sensor.sensor_ref_time + (index - 1) * INTERVAL);
		db.currentValue = value;
		db.deviceName = mDevice.getName();
		db.deviceAddress = mDevice.getAddress();
		db.deviceId = sensor.device.device_id;
		db.sensorId = sensor.sensor_id;
		db.sensorIndex = sensor.sensor_index;
		db.refTime = sensor.sensor_ref_time;
		db.type = 1;
		// Glucose and trend are computed only once the algorithm object exists, that is after
		// calcbg has run; otherwise they keep the bean's defaults.
		if (al != null) {
			db.bgValue = DataFormatUtils.saveGiveFraction(al.calcBloodGlucose(db.currentValue, new Date(db.currentTime)),
					1);
			db.currentTrend = al.calRoc();
		}
		// Same rule as in calcbg: a reading 0 to 60 seconds after the latest reference takes its
		// value with trend 0.
		if (refbg != null && db.currentTime - refbg.currentTime >= 0 && db.currentTime - refbg.currentTime <= 1 * 60 * 1000) {
			LogManager.e("同一分钟数据置为参比血糖值");
			db.bgValue = refbg.bgValue;
			db.currentTrend = 0;
		}

		// The record becomes lastbg and its index goes to addMedian, the same steps calcbg takes
		// for each replayed record.
		lastbg = db;
		AlgorithmHelper.addMedian(db.currentIndex, al, sensor, mIValues);
		return db;

	}

   /**
    * 绑定蓝牙
    * @param device
    */
	public void bindBluetooth(BleDeviceBean device) {
		// Any running scan is stopped first, and a null device does only that. The given device
		// replaces mDevice, and a connect starts only when no link is up.
		scanLeDevice(false);
		if (device == null) {
			return;
		}
		mDevice = device;
		mLogHelper.e("bind name=" + device.getName() + ",addr=" + device.getAddress());

		if (isConnected) {
			LogManager.e(TAG, "已绑定");
		} else {
			LogManager.e(TAG, "未绑定，准备绑定");
			connect(mDevice.getAddress());
		}
	}

	/**
	 * 放到线程，
	 */
	public void syncData(final List<DybgBean> bgs) {
		// Stores a batch on a worker thread; notifyDataChange then uploads, broadcasts and
		// downloads on that same thread.
		if (bgs != null && bgs.size() != 0) {
			ThreadUtil.execute(new Runnable() {

				public void run() {
					daoDevice.insertRecords(bgs);
					notifyDataChange();
				}
			});
		}
	}

	/**
	 * 设置设备
	 * 
	 * @param device
	 *            新设置的设备
	 */
	public void setDevice(BleDeviceBean device) {
		this.mDevice = device;
		LogManager.e(TAG, "setDevice name=" + device.getName() + ",addr=" + device.getAddress());
		List<BleDeviceBean> devices = new ArrayList<BleDeviceBean>();
		devices.add(device);
		daoDevice.insertOrUpdateDevice(devices);
	}

   /**
    * 
    * @param code 注册转化码
    * @return
    */
	public boolean regDevice(final String code) {
		// Runs on a worker thread and returns true at once. The outcome shows up through sensor, a
		// hint or a disconnect, not through the return value.
		ThreadUtil.execute(new Runnable() {
			public void run() {
				boolean doReg = false;
				// A new registration is due when there is no sensor, when its ids are zero, when
				// baseTime is later than the time of the last uploaded index, or when the
				// connected device name differs from the sensor's.
				if (sensor != null) {
					boolean isDiffDevice = !mDevice.getName().equals(sensor.device.getName());
					boolean reachtime = baseTime > sensor.sensor_ref_time + sensor.last_current_index * 3 * 60
							* 1000;// 测量装置已超过了最后一个的时间
					boolean hasNewOne = (sensor.sensor_id == 0 || sensor.device.device_id == 0);
					if (hasNewOne || reachtime || isDiffDevice) {
						doReg = true;
					}
				} else {
					doReg = true;
				}
				if (doReg) {
					SensorBean bean = new SensorBean();
					bean.device.setDeviceName(mDevice.getName());
					bean.device.device_version = deviceVer;
					// The new sensor is registered with baseTime, the estimated time of the
					// device's first reading, as its reference time, together with the device
					// name, deviceVer and the given code.
					bean.sensor_ref_time = baseTime;
					bean.sensor_code = code;

					RegDynamicMeterProtocol protocol = new RegDynamicMeterProtocol(getApplicationContext(), bean);
					if (protocol.submit()) {
						SensorBean newSensor = (SensorBean) protocol.getData();
						sensor = newSensor;
						LogManager.e(TAG, "注册设备成功Did=" + newSensor.device.device_id + ",Sid=" + newSensor.sensor_id + ",Snum="
								+ newSensor.sensor_index);
						int lastindex = daoDevice.getLastIndex(sensor.device.device_id, sensor.sensor_id);
						// If the database holds fewer readings for the new sensor than the device
						// has, the rest is fetched from the last stored index. For example,
						// lastindex 40 and totalCount 45 start a fetch from 40, while 44 and 45 do
						// not.
						if (lastindex + 1 < totalCount)
							getAllDataFromIndex(lastindex);
					} else {
						// Return code DEV_HAS_REG_BY_OTHER drops the link before the failure hint
						// is shown.
						if (protocol.getDataPackage().retCode == DEV_HAS_REG_BY_OTHER) {
							LogManager.e(TAG, "设备已经被注册");
							mDataWorker.disconnect();
						}
						THintUtil.t(getResources().getString(R.string.reg_sensor_fail));
					}

				}

			}
		});
		return true;
	}

	/**
	 * 设置参比值
	 * 
	 * @param ref
	 */
	public void setRef(DybgBean ref) {
		mLogHelper.e("设置参比值");

		// The value is marked type 2 and becomes refbg unless a known reference is newer. It is
		// stored first, then calcbg replays from its time, and only the readings after it are
		// saved and uploaded.
		ref.type = 2;
		if (refbg == null) {
			refbg = ref;
		} else if (ref.currentTime >= refbg.currentTime) {
			refbg = ref;
		}
		mLogHelper.e("设置参比成功:statusCode=" + statusCode);
		List<DybgBean> records = new ArrayList<DybgBean>();
		records.add(ref);
		daoDevice.insertOrUpdate(records);
		List<DybgBean> dybgs = calcbg(ref.currentTime);
		if (dybgs != null && dybgs.size() > 0) {
			daoDevice.insertOrUpdate(dybgs);
			uploadBgs(dybgs);
		}
		Intent intent = new Intent();
		intent.setAction(ACTION_DATA_CHANGE);
		sendBroadcast(intent);
		// Status is checked last, so refbg is already set when the reference-needed event is
		// judged.
		checkStatusAndEvents();
	}

	/**
	 * 根据基准时间判断是否换了新传感器、参比值是否已过期
	 */
	public int checkSensor() {
		LogManager.e("checkSensor");
		// A baseTime of -1 means no reading count has arrived since the last start, so nothing can
		// be judged and 0 is returned.
		if (baseTime == -1) {
			mLogHelper.e("checkSensor baseTime=-1");
			return 0;
		}

		if (sensor != null) {
			int lastIndex = daoDevice.getLastIndex(sensor.device.device_id, sensor.sensor_id);
			// curT is the time of the last stored index plus ten minutes of tolerance; for
			// lastIndex 100 it is the reference time + 99 * 3 + 10 = 307 minutes. A baseTime
			// beyond that means the device started counting after the stored data ends.
			long curT = sensor.sensor_ref_time + (lastIndex - 1) * INTERVAL + 10 * 60 * 1000;
			if (baseTime > curT) {// 大于并且次数了
				limit2new++;
				// The first time this happens, the count is asked for again and 1 tells the 259
				// branch to stop. A second time in a row drops the sensor through resetSensor, and
				// a baseTime within range resets the retry count.
				if (limit2new < 2) {
					mDataWorker.getDataCount();
					return 1;
				} else {
					mLogHelper.e("baseTime:" + TDateUtil.longformatType1_03(baseTime) + ",refTime="
							+ TDateUtil.longformatType1_03(sensor.sensor_ref_time) + ",resetSensor");
					resetSensor();
				}
			} else {
				limit2new = 0;
			}
		}
		// A reference value older than the device's estimated first reading is dropped, together
		// with initValue and the algorithm object.
		if (refbg != null && refbg.currentTime != 0) {
			if (baseTime > refbg.currentTime) {
				refbg = null;
				initValue = null;
				al = null;
			}
		}
		// With both a sensor and a reference value, init counts as done and its tracking
		// preferences are removed. With no sensor, hasInit is cleared; a sensor without a
		// reference leaves hasInit as it is.
		if (sensor != null && refbg != null) {
			hasInit = true;
			TSPUtil.getDpref("Owner").removePreference("init_begin");
			TSPUtil.getDpref("Owner").removePreference("init_current_count");
			TSPUtil.getDpref("Owner").removePreference("init_device");
		} else if (sensor == null) {
			hasInit = false;
	
		}
		return 0;
	}

	/**
	 * 判断所有状态，电池电量、脉冲、决定是否显示给用户
	 */
	public void checkStatusAndEvents() {
		LogManager.e("checkStatusAndEvent");
		// Checks run in priority order and the first match decides: not connected, two zero
		// currents, low battery, init not done, no sensor, no reference, then the latest record.
		// eventCode is reset to 0 first, so an event lasts only while its condition holds.
		int status = 0;
		this.eventCode = 0;
		if (!isConnected) {
			mLogHelper.e("checkStatusAndEvents:::isConnected==" + isConnected);
			status = 0;
		} else if (zer_count >= 2) {// 连续两次电流为0
			mLogHelper.e("checkStatusAndEvents:::zer_cur_count==" + zer_count + ",停止监测");
			// Two zero currents in a row stop monitoring; status stays 0 and no event is set.
			mDataWorker.stopMonitor();
		} else if (volt > 0 && volt < voltMin) {// 电池电量过低
			mLogHelper.e("checkStatusAndEvents:::volt==" + volt + ",电压低");
			eventCode = 1;
			status = 2;
		} else if (!hasInit) {
			// While init is not done, the init_device, init_begin and init_current_count
			// preferences record on which device and when the init period started.
			mLogHelper.e("checkStatusAndEvents:::hasInit==" + hasInit);

			String dName = TSPUtil.getDpref("Owner").getPrefString("init_device", "");
			int localCount = TSPUtil.getDpref("Owner").getPrefInt("init_current_count", 0);
			long begin = TSPUtil.getDpref("Owner").getPrefLong("init_begin", -1);

			boolean inNewOne = false;
			// init_begin defaults to -1, so leftTime is close to the current time when it was
			// never set.
			long leftTime = TDateUtil.getCurrentMills() - begin;
			LogManager.d("leftTime checkEventAndStatus= dName=" + dName + ",begin="
					+ TDateUtil.longformatType1_03(begin) + "count=" + count);

			// Tracking restarts when the stored device name differs from mDevice, when the stored
			// count exceeds totalCount, or when no reading was counted and more than the device
			// type's init time has passed. Otherwise only the count is refreshed.
			long initTime = BleDeviceBean.findTimeByTag(BleDeviceBean.findTagByName(dName));
			if (dName == null) {
				inNewOne = true;
			} else if (!dName.equals(mDevice.getName())) { // 防止切换设备。
				inNewOne = true;
			} else if (localCount > totalCount) {
				inNewOne = true;
			} else {
				if (localCount == 0) {
					if (leftTime > initTime) {
						inNewOne = true;
					}
				}
			}
			if (inNewOne) {
				LogManager.d("checkEventAndStatus leftTime:inNewOne");
				TSPUtil.getDpref("Owner").setPrefString("init_device", mDevice.getName());
				TSPUtil.getDpref("Owner").setPrefLong("init_begin", TDateUtil.getCurrentMills());
				TSPUtil.getDpref("Owner").setPrefInt("init_current_count", totalCount);
			} else {
				LogManager.d("checkEventAndStatus leftTime:totalCount=" + totalCount);
				TSPUtil.getDpref("Owner").setPrefInt("init_current_count", totalCount);
			}

			// Two or more error currents in a row during init set event 2 and stop monitoring;
			// status is 1 either way.
			if (err_count >= 2) {// 连续异常电流
				mLogHelper.e("连续异常电流数：" + err_count);
				eventCode = 2;
				mDataWorker.stopMonitor();
			}
			status = 1;
		} else if (sensor == null) { // 需要注册设备
			mLogHelper.e("该注册设备了");
			eventCode = 7;
			status = 3;
		} else if (refbg == null) {
			mLogHelper.e("要输参比了");
			eventCode = 8;
			status = 3;
		} else {
			// The latest record is judged only if it is under six minutes old; an older one leaves
			// status 3 with no event. For readings, a current below currentMin gives status 4 and
			// one above currentMax gives status 5.
			if (lastbg != null && TDateUtil.getCurrentMills() - lastbg.currentTime < 6 * 60 * 1000) {
				if (lastbg.type == 1 && lastbg.currentValue < currentMin) {// 小于下限
					mLogHelper.e("异常：小于电流下限");
					eventCode = 3;
					status = 4;
				} else if (lastbg.type == 1 && lastbg.currentValue > currentMax) { // 大于上限
					mLogHelper.e("异常：大于电流上限");
					eventCode = 4;
					status = 5;
				} else {
					// Glucose limits come from the member's target, with -1.0 when a limit is
					// missing. Trend 1 and 2 count as rising and 4 or above as falling, as the
					// inline notes mark them.
					double max = Config.User.createMemberBGTarget().get("max", -1.0);
					double min = Config.User.createMemberBGTarget().get("min", -1.0);
					boolean tooHigh = lastbg.bgValue > max;// 警戒上限
					boolean tooLow = lastbg.bgValue < min;// 警戒下限
					boolean isHigh = false;
					boolean isLow = false;

					// High wins over low. A value of 15.0 with trend 3 is not rising, but it is
					// above bgMax (13.9) with a trend under 4, so event 5 is set. A value of 3.5
					// with trend 3 is below bgMin and not rising, so event 6 is set.
					if (tooHigh && (lastbg.currentTrend == 2 || lastbg.currentTrend == 1)) {
						isHigh = true;// 高出上限，且在上升。
					} else if (lastbg.bgValue > bgMax && lastbg.currentTrend < 4) {// 高出最大值且未在下降
						isHigh = true;
					}

					if ((tooLow && lastbg.currentTrend >= 4)) { // 低于下限，且在下降
						isLow = true;
					} else if (lastbg.bgValue < bgMin && (lastbg.currentTrend != 2 && lastbg.currentTrend != 1)) { // 低于最小值，且未在上升
						isLow = true;
					}

					if (isHigh) { // 高血糖
						mLogHelper.e("异常：高血糖,trend=" + lastbg.currentTrend);
						eventCode = 5;
					} else if (isLow) {// 低血糖
						mLogHelper.e("异常：低血糖,trend=" + lastbg.currentTrend);
						eventCode = 6;
					}
					status = 3;
				}
			} else {
				status = 3;
			}

		}
		// Status is broadcast only when it changes. Going from 0 or less to above 0 also shows a
		// connected hint. The event is sent every time, including 0.
		if (statusCode != status) {
			if (statusCode <= 0 && status > 0) {
				THintUtil.showBleStaus(this, "设备已连接");
			}
			statusCode = status;
			notifyStatusChange(status);
		}

		showRemindDialog(eventCode);
	}

	/**
	 * Same ladder as checkStatusAndEvents but without side effects: 0 disconnected, 2 low battery,
	 * 1 in init, 4 or 5 for an out-of-range current in a record under six minutes old, otherwise
	 * 3. Zero currents, sensor and reference are not checked here.
	 */
	public int getStatusCode() {
		int code = 0;
		if (!isConnected) {
			code = 0;
		} else if (volt > 0 && volt < voltMin) {// 电池电量过低
			code = 2;
		} else if (!hasInit) {
			code = 1;
		} else {
			if (lastbg != null && TDateUtil.getCurrentMills() - lastbg.currentTime < 6 * 60 * 1000) {
				if (lastbg.type == 1 && lastbg.currentValue < currentMin) {// 小于下限
					return 4;
				} else if (lastbg.type == 1 && lastbg.currentValue > currentMax) { // 大于上限
					return 5;
				}
			}
			code = 3;
		}
		return code;
	}

	/**
	 * Besides the broadcast, which also says whether a sensor exists, the status is saved in the
	 * dynamic_state preferences under the key Intent.EXTRA_DOCK_STATE, so it can be read without a
	 * receiver.
	 */
	public void notifyStatusChange(int status) {
		LogManager.e(TAG, "status:" + status);
		Intent intent = new Intent();
		intent.putExtra(KEY_DEVICE_STATUS, status);
		intent.putExtra(KEY_DEVICE_REG, sensor != null);
		intent.setAction(ACTION_DEVICE_STATUS);
		sendBroadcast(intent);
		getDynamicStateSp(this).edit().putInt(Intent.EXTRA_DOCK_STATE, status).apply();
	}

	public static SharedPreferences getDynamicStateSp(Context context) {
		return SharedPreferencesUtil.getSharedPreferences(context, "dynamic_state");
	}

	/**
	 * 更新初始数据状态 初始化TOP
	 */

	public void notifyLoadDataStatus(int status) {
		// The state is stored under KEY_LOAD_DATA as well as broadcast, so a screen opened later
		// can still read it.
		LogManager.e("appendTop status:" + status);
		TSPUtil.getDpref("Owner").setPrefInt(KEY_LOAD_DATA, status);
		Intent intent = new Intent();
		intent.putExtra(KEY_LOAD_DATA, status);
		intent.setAction(ACTION_LOAD_DATA);
		sendBroadcast(intent);

	}

	/**
	 * 通知acticity 刷新数据
	 */
	public void notifyDataChange() {

		// Runs on the caller's thread and does network work: it uploads pending local records,
		// notifies listeners, then downloads new records, which broadcasts again on success.
		uploadLocalBg();
		Intent intent = new Intent();
		intent.setAction(ACTION_DATA_CHANGE);
		sendBroadcast(intent);
		getDataFromNet();
	}

	/**
	 * 显示Dialog
	 */

	public void showRemindDialog(int warnCode) {
		LogManager.e("warnCode:" + warnCode);
		Intent intent = new Intent();
		intent.putExtra("warn_code", warnCode);
		intent.setAction("ACTION_MONITOR_WARN");
		if (warnCode == 8 && sensor != null) {
			intent.putExtra("device_id", sensor.device.device_id);
			intent.putExtra("sensor_id", sensor.sensor_id);
		}
		// setPackage limits ACTION_MONITOR_WARN to this app. For event 8, the sensor's device and
		// sensor ids are added when a sensor exists.
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	/**
	 * Variant used by op_showRemind: code 0 closes an open RemindDialogActivity instead of
	 * broadcasting, and other codes are sent with need_sound.
	 */
	public void showRemindDialog(int warnCode, boolean needSound) {
		if (warnCode == 0) {
			if (RemindDialogActivity.instance != null) {
				RemindDialogActivity.instance.finish();
			}
		} else {
			Intent intent = new Intent();
			intent.putExtra("warn_code", warnCode);
			intent.putExtra("need_sound", needSound);
			intent.setAction("ACTION_MONITOR_WARN");
			if (warnCode == 8 && sensor != null) {
				intent.putExtra("device_id", sensor.device.device_id);
				intent.putExtra("sensor_id", sensor.sensor_id);
			}
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
		}
	}

	/** 每次扫描持续30秒 */
	public static final long SCAN_PERIOD = 30000;

	/**
	 * A missing Bluetooth manager or adapter makes the call do nothing.
	 */
	private void scanLeDevice(final boolean enable) {
		mLogHelper.e("scanLeDevice enable=" + enable);
		final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		if (bluetoothManager == null) {
			Log.e(TAG, "Unable to initialize BluetoothManager.");
			return;
		}

		final BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
		if (mBluetoothAdapter == null) {
			Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
			return;
		}
		// Each enabling call posts its own stop on mHandler after SCAN_PERIOD (30 s) before the
		// scan starts.
		if (enable) {
			// Stops scanning after a pre-defined scan period.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mBluetoothAdapter.stopLeScan(mLeScanCallback);
				}
			}, SCAN_PERIOD);

			mBluetoothAdapter.startLeScan(mLeScanCallback);
		} else {
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
		}
	}

	/**
	 * Scan results are matched to mDevice by name, not by address; unnamed devices are skipped. A
	 * match is bound with the found address, and binding stops the scan.
	 */
	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

		public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {

			if (mDevice == null) {
				return;
			}
			if (TextUtils.isEmpty(device.getName())) {
				return;
			}

			if (device.getName().equals(mDevice.getName())) {
				mLogHelper.e("扫描到上次连接设备 Name:"+device.getName());
				bindBluetooth(new BleDeviceBean(device.getName(), device.getAddress()));
			}
		}
	};

	/**
	 * 统计连续异常、正常、零值电流次数；连续正常则初始化完成，连续零值则清除传感器。
	 */
	public void checkCurrent(double cur) {
		// Classifies one current: error when 0 < cur < currentMin or cur > currentMax, normal when
		// currentLow < cur < currentHigh, zero when exactly 0. Values that fit none of these, such
		// as 30, 600 or a negative value, leave every counter unchanged.
		if (isCurErr(cur)) {
			err_count++;
			// Once zer_count reaches 2, later error or normal currents do not clear it; only
			// resetCurCount does.
			if (zer_count < 2) {
				zer_count = 0;
			}
			nor_count = 0;
		} else if (isCurNor(cur)) {
			err_count = 0;
			if (zer_count < 2) {
				zer_count = 0;
			}
			nor_count++;
		} else if (cur == 0) {
			err_count = 0;
			zer_count++;
			nor_count = 0;
		}
		// Init completes on two normal currents in a row once the device holds at least
		// init_need_min (58) readings; the init tracking preferences are then removed.
		if (nor_count >= 2 && totalCount >= init_need_min && !hasInit) {
			mLogHelper.e("checkCurrent:连续多个正常值=" + nor_count);
			hasInit = true;
			TSPUtil.getDpref("Owner").removePreference("init_begin");
			TSPUtil.getDpref("Owner").removePreference("init_current_count");
			TSPUtil.getDpref("Owner").removePreference("init_device");
		}
		// Two zero currents in a row, 0 then 0 raising zer_count to 1 then 2, drop the sensor and
		// the init state.
		if (zer_count >= 2) {
			mLogHelper.e("连续多个零值=" + zer_count);
			sensor = null;
			hasInit = false;
		}
	}

	public boolean isCurErr(double cur) {

		return (cur > 0 && cur < currentMin) || cur > currentMax;
	}

	public boolean isCurNor(double cur) {
		return cur > currentLow && cur < currentHigh;
	}

	public void resetCurCount() {
		zer_count = 0;
		err_count = 0;
		nor_count = 0;
	}

	/**
	 * Forgets the sensor, the reference value, the algorithm state and the counters. The next
	 * count reply then finds no sensor and reads every reading from index 0.
	 */
	public void resetSensor() {
		mLogHelper.e("resetSensor");
		sensor = null;
		refbg = null;
		al = null;
		initValue = null;
		hasInit = false;
		resetCurCount();
	}

	public void connect(String address) {
		mDataWorker.connect(address);
	}

	public void disconnect() {
		mDataWorker.disconnect();
	}

	/**
	 * Number of readings received in the current batch; each reading's index is mBegin + count.
	 */
	int count = 0;

	/**
	 * Starts a batch read from index num; num 0 is a full read and also resets the counters.
	 * Readings arrive in the 263 branch numbered from num + 1, so with num 40 three readings get
	 * 41, 42 and 43.
	 */
	public void getAllDataFromIndex(int num) {
		if (num == 0) {
			resetCurCount();
		}
		mDybgBeanList.clear();
		mBegin = num;
		count = 0;
		mDataWorker.getAllDataFromIndex(num);
	}

	/**
	 * BleService is started as well as bound, so it keeps running without the binding; the binding
	 * uses BIND_IMPORTANT.
	 */
	public void bindBleService() {
		Intent intent = new Intent(this, BleService.class);
		startService(intent);

		bindService(intent, new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {
				removeRemoteCallback();
				// When the link to BleService drops, the worker is unhooked and, under keep-alive,
				// the service is bound again.
				if (KeepLiveService.needKeepLive()) {
					bindBleService();
				}

			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// The binder is wrapped through the AIDL stub's asInterface, and the worker is
				// then registered for its callbacks.
				mBluetoothService = IBluetoothService.Stub.asInterface(service);
				addRemoteCallback();
			}
		}, Service.BIND_IMPORTANT);
	}

	public void addRemoteCallback() {
		// The worker gets the remote interface for its requests before it is registered for
		// callbacks; a RemoteException is only logged.
		mDataWorker.setRequestWorker(mBluetoothService);
		try {
			if (mBluetoothService != null) {
				mBluetoothService.addCallback(mDataWorker);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unhooks the worker from BleService when an interface is held, then clears both the interface
	 * and the worker's request target. mDataWorker can already be null when this runs after
	 * onDestroy.
	 */
	public void removeRemoteCallback() {
		try {
			if (mBluetoothService != null) {
				mBluetoothService.removeCallback(mDataWorker);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		mBluetoothService = null;
		if (mDataWorker != null) {
			mDataWorker.setRequestWorker(null);
		}
	}

	/**
	 * Registers the operation receiver, a screen listener, and KeepLiveReceiver. The screen
	 * listener starts KeepLiveActivity when the screen turns off and stops it when the screen
	 * turns on. The last two are created only once.
	 */
	public void registerReciever() {
		mBleReceiver = new BleReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_BLE_OP);
		// The app's own components send these through notifyBleOp, inside the app, so no other app
		// reaches the receiver on any Android version.
		LocalBroadcastManager.getInstance(this).registerReceiver(mBleReceiver, intentFilter);
		/*
		 * 锁屏广播接收器
		 */
		if (mScreenListener == null) {
			mScreenListener = new ScreenListener(this);
			mScreenListener.begin(new ScreenListener.ScreenStateListener() { // return screen state
				@Override
				public void onScreenOn() {
					KeepLiveActivity.stop();
				}

				@Override
				public void onScreenOff() {
					KeepLiveActivity.start(CalService.this);
				}

				@Override
				public void onUserPresent() {
				}
			});
		}

		if (mLiveReceiver == null) {
			mLiveReceiver = new KeepLiveReceiver();
			KeepLiveReceiver.registerReceiver(this, mLiveReceiver);
		}
	}

	public void unRegisterReceiver() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mBleReceiver);
		if (mScreenListener != null) {
			mScreenListener.unregisterListener();
			mScreenListener = null;
		}
		if (mLiveReceiver != null) {
			KeepLiveReceiver.unRegisterReceiver(this, mLiveReceiver);
		}
	}

	ScreenListener mScreenListener;

	KeepLiveReceiver mLiveReceiver;

	IBluetoothService mBluetoothService;

	public class BleReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Missing extras fall back to their defaults. Local broadcasts arrive on the main
			// thread, so setref and regdevice hand their database and network work to ThreadUtil,
			// and initData does so internally.
			int op = intent.getIntExtra(KEY_BLE_OP, 0);

			switch (op) {
			case op_showRemind:
				int errCode = intent.getIntExtra(KEY_REMIND_CODE, -1);
				boolean needSound = false;
				// Without an explicit KEY_REMIND_CODE, the current eventCode is shown silently; an
				// explicit code is shown with sound.
				if (errCode == -1) {
					errCode = eventCode;
				} else {
					needSound = true;
				}
				showRemindDialog(errCode, needSound);
				break;
			case op_connect:
				String address = intent.getStringExtra(KEY_BLE_ADDRESS);
				String name = intent.getStringExtra(KEY_BLE_NAME);
				mLogHelper.e("OP:connect address=" + address);
				if (TextUtils.isEmpty(address)) {
					return;
				}

				// Not connected: bind the given device. Connected to another address: disconnect,
				// then bind the new one. Same address: only rebroadcast the current status.
				if (!isConnected) {
					BleDeviceBean bleBean = new BleDeviceBean(name, address);
					bindBluetooth(bleBean);
					return;
				} else {
					if (mDevice != null && !address.equals(mDevice.getAddress())) {
						mDataWorker.disconnect();
						BleDeviceBean bleBean = new BleDeviceBean(name, address);
						bindBluetooth(bleBean);
					} else if (mDevice != null && address.equals(mDevice.getAddress())) {
						notifyStatusChange(statusCode);
					}
				}
				break;
			case op_getstatus:
				// This local statusCode shadows the field, so the broadcast carries the freshly
				// computed code rather than the last one sent.
				int statusCode = getStatusCode();
				mLogHelper.e("OP:getstatus:" + statusCode + ",statusCode=" + CalService.this.statusCode);
				notifyStatusChange(statusCode);
				break;
			case op_stopmonittor:
				mLogHelper.e("OP: stopmonitor");
				mDataWorker.stopMonitor();
				break;
			case op_initdata:
				mLogHelper.e("OP:initdata");
				initData();
				break;
			case op_resetEventCode:
				mLogHelper.e("OP:resetEventCode");
				eventCode = 0;
				break;
			case op_regdevice:
				mLogHelper.e("OP:注册设备");
				String sCode = intent.getStringExtra(KEY_SENSOR_CODE);

				if (!TextUtils.isEmpty(sCode)) {
					regDevice(sCode);
				}
				break;
			case op_setref:
				mLogHelper.e("OP:设置参比");
				double value = intent.getDoubleExtra(KEY_REF_VALUE, -1);
				long time = intent.getLongExtra(KEY_REF_TIME, -1);

				// -1 marks a missing value or time, and a reference is ignored when no sensor is
				// registered. setRef runs on a worker because it writes the database and uploads.
				if (time != -1 && value != -1 && sensor != null) {
					final DybgBean ref = new DybgBean();
					ref.bgValue = value;
					ref.currentTime = time;
					ref.deviceId = sensor.device.device_id;
					ref.sensorId = sensor.sensor_id;
					ThreadUtil.execute(new Runnable() {

						@Override
						public void run() {
							setRef(ref);
						}
					});
				}
				break;
			case op_getCurVolt:
				Intent intent2 = new Intent();
				intent2.putExtra(KEY_DEVICE_STATUS, getStatusCode());
				if (mDevice != null) {
					intent2.putExtra(KEY_BLE_NAME, mDevice.getName());
				}
				if (elcEntity != null) {
					// Values are sent as truncated scaled integers, current times 10 and voltage
					// times 100: 12.5 becomes 125 and 3.5 V becomes 350.
					intent2.putExtra(KEY_BLE_CUR, (int) (elcEntity.current * 10));
					intent2.putExtra(KEY_BLE_VOLT, (int) (elcEntity.volt * 100));
					intent2.putExtra(KEY_VOLT_TIME, elcEntity.time);
				}

				intent2.setAction(ACTION_VOLT_CUR);
				sendBroadcast(intent2);
				break;
			case op_timer:
				mLogHelper.e("isconnected="+isConnected);
				// Timer tick. When connected, the count is asked for again only if the last count
				// arrived more than two minutes ago. When not connected, at most one scan per two
				// minutes is started, and only if a device is known.
				if (isConnected) {
					long last_get_count_time =TSPUtil.getDpref("Owner").getPrefLong("last_get_count_time", 0) ;
					if(System.currentTimeMillis()-last_get_count_time>2*60*1000)
					mDataWorker.getDataCount();
				} else {
					long last_time = TSPUtil.getDpref("Owner").getPrefLong("last_scan_time", 0);
					long timespan = System.currentTimeMillis() - last_time;
					if (timespan > 2 * 60 * 1000) {
						// The worker is closed before scanning; last_scan_time is written only
						// when a scan actually starts.
						if (mDataWorker != null)
							mDataWorker.close();
						if (mDevice != null) {
							TSPUtil.getDpref("Owner").setPrefLong("last_scan_time",
									System.currentTimeMillis());
							scanLeDevice(true);
						}
					}
				}
				break;
			case op_getDevice:
				mLogHelper.e("OP:getDevice");
				String mDeviceName = "";
				if (isConnected && mDevice != null) {
					mDeviceName = mDevice.getName();
				}
				Intent intent3 = new Intent();
				intent3.putExtra(KEY_BLE_NAME, mDeviceName);
				intent3.setAction(ACTION_DEVICE);
				sendBroadcast(intent3);
				break;
			case op_destroy:
				stopSelf();
				break;

			// op_destroy only stops the service, which onDestroy restarts under keep-alive;
			// op_exit also tells the worker to exit.
			case op_exit:
				stopSelf();
				if (mDataWorker != null)
					mDataWorker.exit();
				break;
			default:
				break;
			}
		}

	}

	public class DataWorkCallback {

		public void onSucess(int event, Object value) {
		
			// Every reply marks the link as connected before it is handled by event code; most
			// branches then ask the worker for the next step.
			isConnected = true;
			switch (event) {
			case 259:// 当前血糖总数

				
				try {
					// 259: the value is the number of readings on the device. baseTime estimates
					// the first reading from it; with totalCount 10 it lies 9 * 3 = 27 minutes
					// before now. The request time is saved so op_timer waits two minutes before
					// asking again.
					int count = Integer.parseInt(value + "");
					totalCount = count;
					Long last_get_count_time = System.currentTimeMillis();
					mLogHelper.e("onSucesss:count=" + count);
					TSPUtil.getDpref("Owner").setPrefLong("last_get_count_time",
							last_get_count_time);
					baseTime = TDateUtil.getCurrentMills() - (totalCount - 1) * INTERVAL;
					LogManager.e(TAG, "baseTime=" + TDateUtil.longformatType1_03(baseTime) + "sensor=" + sensor);
					// checkSensor returns 1 when it has asked for the count again, so this reply
					// is dropped. A count of 0 only refreshes the status.
					int result = checkSensor();
					if (result == 1) {
						LogManager.e(TAG, "checkSensor==1 break");
						break;
					}
					if (totalCount == 0) {
						LogManager.e("totalcount>>>>0");
						checkStatusAndEvents();
						return;
					}
					// Without a sensor, every reading is fetched from index 0. With one, only
					// readings after the last stored index are fetched, or the status is refreshed
					// when nothing is missing.
					if (sensor == null) {
						LogManager.e(TAG, "getAllDataCount--mNewSensor==null获取所有值");
						getAllDataFromIndex(0);
					} else {
						LogManager.e("sensor!=null");
						int lastIndex = daoDevice.getLastIndex(sensor.device.device_id, sensor.sensor_id);
						if (lastIndex < totalCount) {
							mLogHelper.e("getAllData:from=" + lastIndex + ",maxNum=" + totalCount);
							getAllDataFromIndex(lastIndex);
						} else {
							checkStatusAndEvents();
						}
					}
				} catch (NumberFormatException e) {
					LogManager.e(TAG, "getAllDataCount，数字转换异常");
				} catch (Exception e) {
					e.printStackTrace();
					LogManager.e(TAG, "getAllDataCount，异常");
				}

				break;
			case 260:// 监测状态
				// 260: the value is a Boolean; false makes the worker start monitoring, and true
				// makes it ask for the reading count.
				boolean isStop = (Boolean) value;
				mLogHelper.e("onSucesss:监测状态:" + isStop);
				if (!isStop) {
					mDataWorker.startMonitor();

				} else {
					mDataWorker.getDataCount();
				}
				break;
			case 257:// 授权成功
				mLogHelper.e("onScucesss:获取授权成功");
				isConnected = true;
				// 257: after authorization the device is saved locally, then the version is
				// requested.
				List<BleDeviceBean> devices = new ArrayList<BleDeviceBean>();
				devices.add(mDevice);
				daoDevice.insertOrUpdateDevice(devices);
				mDataWorker.getVersion();
				break;
			case 263:// 电流数据
				// 263: a batch of Double currents. Each is counted, classified and, when a sensor
				// exists, turned into a record. When the running index reaches totalCount, the
				// batch is stored, status refreshed, the last current saved and the voltage
				// requested, and the rest of the array is skipped.
				Double[] currents = (Double[]) value;

				for (Double cur : currents) {
					count++;
					mLogHelper.e("    电流:序号：" + (mBegin + count) + " 电流值：" + cur);
					checkCurrent(cur);
					if (sensor != null) {
						DybgBean del = getBgFromCur(cur, mBegin + count);
						mDybgBeanList.add(del);
					}
					if (mBegin + count == totalCount) {
						syncData(mDybgBeanList);
						checkStatusAndEvents();
						elcEntity.current = cur;
						elcEntity.time = TDateUtil.getCurrentMills();
						mDataWorker.getVolt();
						break;
					}
				}
				break;
			case 264:// 电压
				try {
					// 264: the voltage goes into elcEntity; a value that cannot be unboxed as a
					// Double is logged and ignored.
					double vo = (Double) value;
					elcEntity.volt = vo;
					mLogHelper.e("电压：" + vo);
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
				break;
			case 258:// 版本
				// 258: a null version is requested again. Otherwise deviceVer keeps the text from
				// the first V onward, so "XY V1.2" gives "V1.2", and the monitor status is
				// requested next.
				if (value == null) {
					mDataWorker.getVersion();
					break;
				}
				mLogHelper.e("onScucesss:获取version成功:" + value.toString());
				String ver = value.toString();
				int lastV = ver.indexOf("V");
				deviceVer = ver.substring(lastV);
				mDataWorker.getMonitorStatus();
				break;

			case 261:// 开始监测
				mLogHelper.e("onSucesss:开始监测成功");
				// 261: monitoring restarted, so the count, baseTime and the sensor are cleared and
				// init tracking starts over with count 0 on the current device. mDevice must be
				// set at this point.
				totalCount = 0;
				baseTime = -1;
				resetSensor();
				checkStatusAndEvents();
				TSPUtil.getDpref("Owner").setPrefString("init_device", mDevice.getName());
				TSPUtil.getDpref("Owner").setPrefLong("init_begin", TDateUtil.getCurrentMills());
				TSPUtil.getDpref("Owner").setPrefInt("init_current_count", 0);
				LogManager.e("startMonitor begin=" + TDateUtil.getCurrentMills());

				break;

			case 262:// 停止监测
				mLogHelper.e("onSucesss:停止监测成功");
				// 262: after monitoring stops, the monitor status is requested again.
				mDataWorker.getMonitorStatus();

				break;
			default:

				break;
			}
		}

		/**
		 * Log sink for the worker; messages are dropped while no LogHelper exists.
		 */
		public void e(String info) {
			if(mLogHelper!=null){
                mLogHelper.e(info);
			}
		}

		public void onFail(int errorCode) {

		}

		public void onStatusChange(int status) {
			// Status 0 is a disconnect: the cached name is cleared, the status rechecked, DISCON
			// (-2) broadcast and the time saved. onCreate uses that time to switch keep-alive off
			// after 24 hours.
			if (status == 0) {
				mLogHelper.e("断开了连接");
				isConnected = false;
				TSPUtil.getDpref("Owner").setPrefString(KEY_BLE_NAME, "");
				isConnected = false;
				checkStatusAndEvents();

				notifyStatusChange(DISCON);
				long last_disconnect_time = System.currentTimeMillis();
				TSPUtil.getDpref("Owner").setPrefLong("last_disconnect_time",
						last_disconnect_time);
			} else {
				// Status 2 is a completed connection: the name is cached, doAuth starts the
				// request chain, the need_keep_live preference is set and the keep-alive timer
				// starts. Other status values are ignored.
				if (status == 2) {
					// 连接成功，并且保存连接状态
					isConnected = true;
					if(mDevice!=null){
						mLogHelper.e(mDevice.getName()+">>>>>>>已连接成功>>>>>>>");
						TSPUtil.getDpref("Owner").setPrefString(KEY_BLE_NAME, mDevice.getName());
					}
					
					mDataWorker.doAuth();
					TSPUtil.getDpref("Owner").setPrefBoolean("need_keep_live", true);
					KeepLiveReceiver.startTimer(CalService.this);
				}
			}
		}

	}

	/**
	 * Entry point for other components: the bundle's extras reach BleReceiver through the local
	 * broadcast manager. Without KEY_BLE_OP in them, nothing happens.
	 */
	public static void notifyBleOp(Context context, Bundle bundle) {
		Intent intent = new Intent();
		intent.setAction(CalService.ACTION_BLE_OP);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		return;
	}

	/**
	 * Starts the service only when the app status is STATUS_HAS_USER and Bluetooth LE is
	 * available; otherwise it does nothing.
	 */
	public static void start(Context context) {
		LogManager.e("Calservice start");
		if (Config.App.status() != Config.App.STATUS_HAS_USER) {
			return;
		}
		if (BleUtils.isBleAvailable(context)) {
			Intent intent = new Intent(context, CalService.class);
			context.startService(intent);
		}
	}

	/**
	 * Binds with BIND_AUTO_CREATE under the same two checks as start; when they fail, bindService
	 * is never called, so the connection gets no callback.
	 */
	public static void bind(Context context, ServiceConnection con) {
		if (Config.App.status() != Config.App.STATUS_HAS_USER) {
			return;
		}
		if (BleUtils.isBleAvailable(context)) {
			Intent intent = new Intent(context, CalService.class);
			context.bindService(intent, con, BIND_AUTO_CREATE);
		}
	}

	/** 退出 */
	public static void stop(Context context) {

		// Full shutdown: the need_keep_live preference is cleared first, then the worker exits,
		// and JobHandleService, BleService and this service are stopped.
		LogManager.e("calservice stop");
		TSPUtil.getDpref("Owner").setPrefBoolean("need_keep_live", false);
		if (mDataWorker != null) {
			mDataWorker.exit();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Intent intent1 = new Intent(context, JobHandleService.class);
			context.stopService(intent1);
		}
		Intent intent = new Intent(context, BleService.class);
		context.stopService(intent);
		Intent calservice = new Intent(context, CalService.class);
		context.stopService(calservice);
	}

}

/*
 * Reconnects to one BLE device whose address is set through setmAddress. connectTh either
 * schedules BindTimerTask, which calls Bt4ThFacadeSingleton.connectTh on each tick while isBinded
 * is false, or, in direct mode, starts a scan timer that restarts LE scanning every minute and
 * keeps the watcher thread alive. When the scan callback sees the target address, it sets
 * mScanning and stops the scan timer. The watcher thread, looping while mStartScan is true, then
 * stops the scan and switches to the bind timer with no delay and a three-minute interval.
 * mBluetoothAdapter is public and is not assigned in this class, so callers must set it before
 * using direct mode.
 */
package so.ttq.dybg;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.Timer;
import java.util.TimerTask;

import so.ttq.dybg.ble.Bt4ThCallback;
import so.ttq.dybg.ble.Bt4ThFacadeSingleton;

/**
 * T must be both a Context and a Bt4ThCallback because it is passed to
 * Bt4ThFacadeSingleton.connectTh.
 */
public class THConnect<T extends Context&Bt4ThCallback> {
	/**
	 * 1 * 60 * 1000 = 60000 ms, the period between scan restarts.
	 */
	private static final long SCAN_PERIOD = 1 * 60 * 1000;// 每1分钟扫描一次
	public BluetoothAdapter mBluetoothAdapter;
	private T context;
	private String mAddress;
	// Device scan callback.
	private BluetoothAdapter.LeScanCallback mLeScanCallback;
	private Timer mBindTimer = null;
	private BindTimerTask mBindTimerTask = null;
	private Timer mScanTimer = null;
	private ScanTimerTask mScanTimerTask = null;
	private boolean isStartTimer = false;
	private boolean isBinded = false;
	/**
	 * Written by the scan callback and timer threads, and polled by MThread's loop.
	 */
	private volatile boolean mScanning = false;
	private volatile boolean mStartScan = false;
	// BT4 scan has two state: scan or not scan
	public final static boolean NO_SCAN_BLE = false;
	public final static boolean SCAN_BLE = true;
	public Thread mThread;

	public THConnect(T context) {
		// mAddress must be set before scanning starts, since equals is called on it. A match sets
		// mScanning for MThread to act on and stops the periodic scan restarts.
		this.mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
			@Override
			public void onLeScan(final BluetoothDevice device, int rssi,
					byte[] scanRecord) {
				Log.e("THConnect", "deviceName=" + device.getName() + ",adress="
						+ device.getAddress());
				if (THConnect.this.getmAddress().equals(device.getAddress())) {
					mScanning = true;
					System.out.println("搜索到。。。");
					stopScanTimer();
				} 
			}
		};
		this.context = context;
		// The thread is started only from ScanListener, on a scan tick, and ends once the device is
		// found and binding has started.
		mThread = new Thread(new MThread());
	}

	/**
	 * @return the mBindTimerTask
	 */
	public BindTimerTask getBindTimerTask() {
		// Created lazily, and stopBindTimer nulls it, because a cancelled TimerTask cannot be
		// scheduled again.
		if (mBindTimerTask == null) {
			mBindTimerTask = new BindTimerTask();
		}
		return mBindTimerTask;
	}

	/**
	 * @return the mScanTimerTask
	 */
	public ScanTimerTask getScanTimerTask() {
		if (mScanTimerTask == null) {
			mScanTimerTask = new ScanTimerTask();
		}
		return mScanTimerTask;
	}

	/**
	 * @return the mAddress
	 */
	public String getmAddress() {
		return mAddress;
	}

	/**
	 * @param mAddress
	 *            the mAddress to set
	 */
	public void setmAddress(String mAddress) {
		this.mAddress = mAddress;
	}

	/**
	 * @return the isStartTimer
	 */
	public boolean isStartTimer() {
		return isStartTimer;
	}

	/**
	 * @param isStartTimer
	 *            the isStartTimer to set
	 */
	public void setStartTimer(boolean isStartTimer) {
		this.isStartTimer = isStartTimer;
	}

	/**
	 * @return the isBinded
	 */
	public boolean isBinded() {
		return isBinded;
	}

	/**
	 * @param isBinded
	 *            the isBinded to set
	 */
	public void setBinded(boolean isBinded) {
		this.isBinded = isBinded;
	}

	private void scanLeDevice() {
		System.out.println("开始扫描蓝牙设备。。");
		// mStartScan keeps MThread looping; mScanning is reset so that an earlier find does not
		// trigger binding at once.
		mStartScan = true;
		// 开始扫描前先停止所有的任务和接口
		mScanning = false;
		stopScanTimer();
		mScanTimer = new Timer();
		// The first run is immediate (delay 0), then one run every SCAN_PERIOD.
		mScanTimer.schedule(getScanTimerTask(), 0, SCAN_PERIOD);
	}

	private void ScanListener() {
		// A finished Thread cannot be restarted, so it is replaced by a new instance.
		if (!mThread.isAlive()) {
			System.out.println("线程未启动，启动");
			mThread = new Thread(new MThread());
			mThread.start();
		}
		
	}

	/**
	 * isDirectConnect为true时先扫描设备，扫描到后再连接；否则延迟waitTimem后每intervalTime执行一次连接
	 * 
	 * @param waitTimem
	 * @param intervalTime
	 * @param isDirectConnect
	 */
	public void connectTh(long waitTimem, long intervalTime,
			boolean isDirectConnect) {
		LogManager.e("THConnect isDirectConnect=" + isDirectConnect
				+ ",waittime=" + waitTimem + "isStartTimer=" + isStartTimer);
		if (isDirectConnect) {
			// Direct mode only scans; binding is started later by MThread once the device is seen.
			scanLeDevice();
		} else {
			// 确保只有一个Timer在进行
			if (isStartTimer) {
				stopBindTimer();
			}
			mBindTimer = new Timer();
			// Example: MThread calls connectTh(0, 180000, false), which tries at once and then
			// every 3 minutes. Ticks are skipped while isBinded is true, but the timer runs until
			// stopBindTimer is called.
			mBindTimer.schedule(getBindTimerTask(), waitTimem, intervalTime);
			isStartTimer = true;
		}
	}
	
	private class MThread implements Runnable{

		@Override
		public void run() {
			// Polls until the callback sets mScanning; clearing mStartScan both ends the loop and
			// prevents a second handover.
			while(mStartScan){
				if (mScanning && mStartScan) {
					mStartScan=false;
					mScanning=false;
					mBluetoothAdapter.stopLeScan(mLeScanCallback);
					connectTh(0, 3 * 60 * 1000, false);
				}
			}
		}
		
	}

	public void stopBindTimer() {
		// The task and timer are nulled so the next connectTh builds new ones; isStartTimer is
		// cleared even when nothing was running.
		if (mBindTimerTask != null) {
			mBindTimerTask.cancel();
			mBindTimerTask = null;
		}
		if (mBindTimer != null) {
			mBindTimer.cancel();
			mBindTimer = null;
			System.out.println("绑定TH定时任务已停止。。。");
		}
		isStartTimer = false;
		Log.e("THConnect", "停止原来的bindTimer,isStartTimer=" + isStartTimer);
	}

	public void stopScanTimer() {
		// Stops only the periodic restarts; the LE scan itself is stopped in MThread.
		if (mScanTimerTask != null) {
			mScanTimerTask.cancel();
			mScanTimerTask = null;
			System.out.println("清空mScanTimerTask...");
		}
		if (mScanTimer != null) {
			mScanTimer.cancel();
			mScanTimer = null;
			System.out.println("关闭清空mScanTimer...");
		}
	}

	/**
	 * 执行连接的任务
	 */
	private class BindTimerTask extends TimerTask {
		public BindTimerTask() {
			super();
		}

		@Override
		public void run() {
			// setBinded(true) stops further attempts without cancelling the timer.
			if (!isBinded) {
				Log.e("THConnect", "执行连接...");
				Bt4ThFacadeSingleton.getInstance().connectTh(context, mAddress);
			} else {
				Log.e("THConnect", "已经绑定成功,不执行重连");
			}

		}
	}

	/**
	 * 执行扫描的任务
	 */
	private class ScanTimerTask extends TimerTask {
		public ScanTimerTask() {
			super();
		}

		@Override
		public void run() {
			// Once the target is found this does nothing; otherwise it stops and restarts the LE
			// scan, and ScanListener keeps MThread running so it can notice a find.
			if (!mScanning) {
				System.out.println("继续扫描。。。");
				mBluetoothAdapter.stopLeScan(mLeScanCallback);
				ScanListener();
				mBluetoothAdapter.startLeScan(mLeScanCallback);
			} 
		}
	}

}

/*
 * Base activity for Bluetooth LE screens. It checks for BLE hardware and an adapter on creation,
 * then binds CalService through mServiceConnection. It asks the user to turn Bluetooth on when
 * resuming, and finishes if the user cancels that request. hasBind follows the connection
 * callbacks. mDevice holds the device to hand to the service; once the service connects, its name
 * and address go to CalService.notifyBleOp as operation 2. Subclasses call bindTHservice(device)
 * either to bind first or, if already bound, to send the device details at once. onDestroy
 * unbinds.
 */
package so.ttq.dybg;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.R;
import so.ttq.domain.bean.device.BleDeviceBean;
import so.ttq.dybg.bleServicePkg.BleUtils;
import so.ttq.dybg.bleServicePkg.CalService;
import so.ttq.v3.base.activity.BasisSwipeActivity;

public class BaseBleActivity extends BasisSwipeActivity {
	 /**
	  * Stays null if onCreate finishes early because BLE or the adapter is missing.
	  */
	 public BluetoothAdapter mBluetoothAdapter ;
	 /**
	  * Set only by the connection callbacks. It decides whether bindTHservice(device) binds or
	  * sends the device details directly.
	  */
	 public boolean hasBind = false;
	private static final int REQUEST_ENABLE_BT = 1; // 启用蓝牙时的返回码，回调用。
	/**
	 * Read in onServiceConnected, so it must be set before the connection arrives for the device
	 * to be forwarded.
	 */
	public BleDeviceBean mDevice;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Finishes and returns before anything else is set up, so the adapter and the service
		// binding are skipped on devices without BLE.
		if (!getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
			Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT)
					.show();
			finish();
			return;
		}

		final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = bluetoothManager.getAdapter();

		// Checks if Bluetooth is supported on the device.
		if (mBluetoothAdapter == null) {
			Toast.makeText(this, R.string.error_bluetooth_not_supported,
					Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// The service is bound here whether or not a device has been chosen. onServiceConnected
		// only forwards a device when mDevice is already set.
		if(BleUtils.isBleAvailable(this)){
			Intent gattServiceIntent = new Intent(this, CalService.class);
			bindService(gattServiceIntent, mServiceConnection,
					BIND_AUTO_CREATE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The enable request is repeated on every resume while Bluetooth stays off.
		if (!mBluetoothAdapter.isEnabled()) {
			if (!mBluetoothAdapter.isEnabled()) {
				Intent enableBtIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindTHservice();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// User chose not to enable Bluetooth.
		if (requestCode == REQUEST_ENABLE_BT
				&& resultCode == Activity.RESULT_CANCELED) {
			finish();
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	private final ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			hasBind = false;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.e("SearchDeviceActivity","in onServiceConnected...");
			hasBind = true;
			// A device with an empty or null address is ignored, so connecting alone sends nothing
			// to the service.
			if(mDevice!=null && !TextUtils.isEmpty(mDevice.getAddress())){
				Bundle b = new Bundle();
				b.putInt("ble_operation",2);
				b.putString("ble_name",mDevice.getName());
				b.putString("ble_address",mDevice.getAddress());
				CalService.notifyBleOp(BaseBleActivity.this,b);
			}
		}
	};

	/**
	 * Stores the device and then either binds, leaving onServiceConnected to forward it, or
	 * forwards it immediately when already bound. A null device or empty address does nothing.
	 */
	protected void bindTHservice(BleDeviceBean device){
		if(device!=null && !TextUtils.isEmpty(device.getAddress())){
			mDevice = device;
			if(!hasBind){
				LogManager.e("绑定TH mTHservice: ");
				if(BleUtils.isBleAvailable(this)){
					Intent gattServiceIntent = new Intent(this, CalService.class);
					bindService(gattServiceIntent, mServiceConnection,
							BIND_AUTO_CREATE);
				}
			}else{
				LogManager.e("mTHservice != null，绑定设备");
				Bundle b = new Bundle();
				b.putInt("ble_operation",2);
				b.putString("ble_name",device.getName());
				b.putString("ble_address",device.getAddress());
				CalService.notifyBleOp(this,b);
			}
		}
	}
	/**
	 * Binds without a device. mDevice keeps whatever value it had, so a connection can still
	 * forward an earlier device.
	 */
	public void bindTHservice(){
		if(BleUtils.isBleAvailable(this)){
			Intent gattServiceIntent = new Intent(this, CalService.class);
			bindService(gattServiceIntent, mServiceConnection,
					BIND_AUTO_CREATE);
		}
	}
	/**
	 * Any exception from unbindService, for example when no binding exists, is caught and ignored.
	 */
	protected void unbindTHservice(){
		try {
			if(mServiceConnection!=null){
				unbindService(mServiceConnection);
			}
		}catch (Exception e){

		}
	}



}

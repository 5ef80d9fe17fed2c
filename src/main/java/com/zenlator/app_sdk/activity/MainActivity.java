/*
 * Drives a test screen for the WTPOCT singleton. The activity initializes it with itself and
 * registers one RespBack: success text goes to tv_data and failure text to tv_data2. Five buttons
 * call getInfo or getHistory with fixed identifier strings, and two of them first read an index
 * from an EditText. onDestroy hands the activity back through exit, so init and exit bracket the
 * activity's life. A separate private chain checks location permission, then the Bluetooth
 * adapter, then the location service, and finishes the activity when a step cannot go on.
 */
package com.zenlator.app_sdk.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import so.ttq.R;
import com.zenlator.app_sdk.WTPOCT;
import com.zenlator.app_sdk.callback.RespBack;
import com.zenlator.pda.library.entity.EntityMessage;
import com.vise.baseble.utils.BleUtil;
import com.vise.xsnow.permission.OnPermissionCallback;
import com.vise.xsnow.permission.PermissionManager;

public class MainActivity extends Activity {

    private final static String TAG = MainActivity.class.getSimpleName();

    /**
     * Targets for the callback: tv_data shows the string from success and tv_data2 the string from
     * failed. Neither is cleared, so each keeps the latest text of its kind.
     */
    private TextView tv_data, tv_data2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // init runs before registerCallBack and before any button can fire, since every handler
        // below goes through this same instance.
        WTPOCT.getInstance().init(this);
        tv_data = findViewById(R.id.tv_data);
        tv_data2 = findViewById(R.id.tv_data2);
        EditText blood_index = findViewById(R.id.blood_index);
        EditText pump_index = findViewById(R.id.pump_index);
        WTPOCT.getInstance().registerCallBack(new RespBack() {

            @Override
            public void success(EntityMessage entityMessage, String str) {
                tv_data.setText(str);
            }

            @Override
            public void failed(String str) {
                tv_data2.setText(str);
            }
        });


        findViewById(R.id.cgms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WTPOCT.getInstance().getHistory("TA004Y", 1, 2);

            }
        });

        findViewById(R.id.blood_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WTPOCT.getInstance().getInfo("L004UU", 1);
            }
        });
        findViewById(R.id.blood_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index defaults to 1 when the field is empty. Typed "5" gives
                // getHistory("L004UY", 5, 1). Typed "abc", or "99999999999" (past int range),
                // throws NumberFormatException, and the click sends nothing. Negative numbers
                // parse and are passed on unchanged.
                int i =1;
                if(!TextUtils.isEmpty(blood_index.getText())){
                    try {
                        i=Integer.parseInt(blood_index.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                WTPOCT.getInstance().getHistory("L004UY", i, 1);
            }
        });
        findViewById(R.id.pump_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WTPOCT.getInstance().getInfo("100000", 0);
            }
        });
        findViewById(R.id.pump_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same parsing rule as the blood history button, but the result goes to getHistory
                // with "100000" and a final argument of 0.
                int i =1;
                if(!TextUtils.isEmpty(pump_index.getText())){
                    try {
                        i=Integer.parseInt(pump_index.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                WTPOCT.getInstance().getHistory("100000", i, 0);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // exit runs after super.onDestroy and pairs with the init call in onCreate on the same
        // instance.
        WTPOCT.getInstance().exit(this);
    }

    /**
     * 打开蓝牙与位置权限
     */
    private void checkBluetoothPermission() {
        // Only coarse location is checked. If it is already granted, the chain goes straight to
        // enableBluetooth; if it is refused or set to not be asked again, the activity finishes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionManager.instance().with(this).request(new OnPermissionCallback() {
                @Override
                public void onRequestAllow(String permissionName) {
                    enableBluetooth();
                }

                @Override
                public void onRequestRefuse(String permissionName) {
                    finish();
                }

                @Override
                public void onRequestNoAsk(String permissionName) {
                    finish();
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            enableBluetooth();
        }
    }

    /**
     * 判断系统是否开启位置服务
     */
    public boolean isLocationEnable(Context context) {
        // Either provider being on is enough; only both off gives false.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return networkProvider || gpsProvider;
    }

    private void enableBluetooth() {
        // When the adapter is off, this only issues the enable request with code 1 and returns.
        // The BLE support check and the location prompt run only on a later call made while
        // Bluetooth is already on.
        if (!BleUtil.isBleEnable(this)) {
            BleUtil.enableBluetooth(this, 1);
        } else {
            if (!BleUtil.isSupportBle(this)) {
                Toast.makeText(this, "该设备不支持蓝牙", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            //判断手机位置服务是否开启
            if (!isLocationEnable(this)) {
                // The dialog has just a confirm button, which opens the system location settings
                // with request code 2. Location being off does not otherwise stop the flow.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("定位服务");
                builder.setMessage("您的手机可能需要开启定位服务才能搜索到设备。如果您确定身边有设备，却无法搜索到，请开启定位服务。");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 2);
                        dialog.dismiss();
                    }
                }).show();
            }
        }
    }

}

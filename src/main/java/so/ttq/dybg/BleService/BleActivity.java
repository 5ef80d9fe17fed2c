/*
 * Screen that connects to or disconnects from one BLE device whose MAC address comes in the
 * launching intent. onCreate starts BleService and then binds to it. When the binding completes,
 * the service's static instance is stored in bleService, and the two text views forward clicks to
 * connect or disconnect. Until binding completes, or after the service disconnects, bleService is
 * null and clicks do nothing.
 */
package so.ttq.dybg.BleService;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import so.ttq.R;

/**
 * The annotation only tells lint that API 18, where BLE support begins, is assumed; it adds no
 * runtime version check.
 */
@TargetApi(18)
public class BleActivity extends AppCompatActivity implements View.OnClickListener {

    String address;
    TextView tvw_conn ,tvw_disconn;
    BleService bleService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble);

        // Null when the activity was launched without the extra that into() puts under ADDR.
        address = getIntent().getStringExtra(ADDR);

        tvw_conn = (TextView)findViewById(R.id.tvw_conn);
        tvw_disconn = (TextView)findViewById(R.id.tvw_disconn);
        tvw_conn.setOnClickListener(this);
        tvw_disconn.setOnClickListener(this);

        BleService.startService(this);
        bindService();
    }

    public static final String ADDR = "MAC_ADDRESS";
    /**
     * Puts the address under ADDR, where onCreate reads it back.
     */
    public static void into(Context context, String address) {
        Intent intent = new Intent(context, BleActivity.class);
        intent.putExtra(ADDR, address);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvw_conn:
                if (bleService != null) {
                    bleService.connect(address);
                }
                break;
            case R.id.tvw_disconn:
                if (bleService != null) {
                    bleService.disconnect();
                }
                break;
        }
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        public void onServiceDisconnected(ComponentName componentName) {
            bleService = null;
        }

        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.e("SearchDeviceActivity", "in onServiceConnected...");
            // Takes the service's static instance instead of using the passed binder, so it
            // depends on BleService having set instance by the time binding completes.
            bleService = BleService.instance;
        }
    };

    public void bindService() {
        Intent intent = new Intent(this, BleService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }
}

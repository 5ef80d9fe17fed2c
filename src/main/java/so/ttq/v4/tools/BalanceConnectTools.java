/*
 * Checks whether the device is ready for a Bluetooth LE connection. Bluetooth must be on in every
 * case, while the required permissions and the location service check depend on the Android
 * version.
 */
package so.ttq.v4.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.qingniu.qnble.utils.BleUtils;

public class BalanceConnectTools {

    public static boolean checkConnectBleCondition(Context context){
        // Below API 31, both location permissions and an enabled location service are required;
        // from API 31, the Bluetooth scan, advertise and connect permissions take their place.
        if (Build.VERSION.SDK_INT<31) { //android 12
            // Each failed check returns false at once, so the order only decides which check runs
            // first.
            if (BleUtils.isEnable(context)) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
                if (!checkLocationService(context)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            // All three permissions must be granted, and location is not checked on this path.
            return BleUtils.isEnable(context) && PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        }

        return true;
    }

    public static boolean checkLocationService(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a LocationManager the service is reported as on, so this check does not block
        // the connection.
        if (locationManager == null) {
            return true;
        } else {
            return LocationManagerCompat.isLocationEnabled(locationManager);
        }
    }

}

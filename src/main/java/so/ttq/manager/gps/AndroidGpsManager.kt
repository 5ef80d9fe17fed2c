/*
 * Gets the device location once per request and turns it into a place name for one registered
 * Callback. start checks the app user state and location permissions, then asks for GPS updates;
 * each fix goes to getAddressFromLocation, which reverse-geocodes it on an IO coroutine and
 * reports back on the main thread. The scope, count, fromCommunity and isFrsit fields are shared
 * between the listener, the coroutine and start. A successful address, or ten empty geocoder
 * results, cancels the scope and removes the updates. Call setCallback before start, since results
 * are dropped while callback is null.
 */
package so.ttq.manager.gps

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import so.ttq.Config
import so.ttq.R
import so.ttq.dialog.imp.ConfirmDialog
import so.ttq.tv3.mall.utils.MallSpUtils
import so.ttq.v3.activites.vocality.VocalitySettingsActivity
import so.ttq.v4.permissions.PermissionTools
import java.io.IOException
import java.util.Locale

/**
 *
 * 安卓手机GPS位置管理
 * GPS坐标是WGS84，回调前转换为GCJ02
 */
class AndroidGpsManager(private val context: Context) {
    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Stays null until setCallback runs; every report goes through a safe call, so earlier results
     * are lost.
     */
    private var callback: Callback?=null
    /**
     * Cancelled after a result; recreated when a later location request is granted, so
     * geocoding launches from this instance run again.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Passes the raw WGS84 coordinates on; conversion to GCJ02 happens only after the geocoder
     * returns an address.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            val lat = location.latitude
            val lot = location.longitude
            getAddressFromLocation(lat, lot)
        }

        override fun onProviderDisabled(provider: String) {}

        override fun onProviderEnabled(provider: String) {}

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
        }
    }

    /**
     * Counts fixes with no geocoder address. A success sets it straight to 10, so either nine
     * empty results plus one more, or a single success, reaches the stop threshold.
     */
    private var count=0
    /**
     * Set by each start; when true, the first empty geocoder result shows confirmDialog and then
     * clears it, so the dialog appears at most once per start.
     */
    private var fromCommunity=false

    private val sp: SharedPreferences = MallSpUtils.getSp(context)
    /**
     * Seeded from the "is_location" key that the dialog's cancel writes; later it is only cleared
     * in memory and not saved back.
     */
    private var isFrsit = sp.getBoolean("is_location", true)
    /**
     * ok opens the system location settings; cancel stores "is_location" as false with a
     * synchronous commit.
     */
    private var confirmDialog =
        ConfirmDialog(
            context,
            ResourcesUtil.getString(R.string.permission_tips_location),
            true,
            ResourcesUtil.getString(R.string.common_open)
        ).apply {
            setClicklistener(object : ConfirmDialog.Operation {
                override fun ok() {
                    val locationIntent =
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    context.startActivity(locationIntent)
                }

                override fun cancel() {
                    //记录当前已经提示过
                    sp.edit().putBoolean("is_location", false).commit()
                }
            })
        }

    /**
     * 开始定位
     *
     * @param fromCommunity 是否从话题进
     */
    fun start(fromCommunity: Boolean) {
        var permissionTips=ResourcesUtil.getString(R.string.permission_tips_location2)
        start(fromCommunity,permissionTips)
    }


    /**
     * Returns without any callback when the app is not in the has-user state.
     */
    fun start(fromCommunity: Boolean, permissionTips: String) {
        if (Config.App.status() != Config.App.STATUS_HAS_USER) {
            return
        }
        this.fromCommunity = fromCommunity
        // True when coming from a topic or when both location permissions are already granted;
        // otherwise the empty result is reported at once.
        val isCommunity = fromCommunity || hasLocationPermission()
        // 既不是从话题进，又没有定位权限时直接回调空结果
        if (isCommunity) {
            // With permission granted but not from a topic, only the first call since install
            // continues; the flag is stored under "permission_location_once" and later calls
            // return silently.
            if (!fromCommunity) {
                val sp = VocalitySettingsActivity.getSharedPreferences(context)
                val isFrist = sp.getBoolean("permission_location_once", true)
                if (isFrist) {
                    val editor = sp.edit()
                    editor.putBoolean("permission_location_once", false)
                    editor.apply()
                } else { //安装以来第二次进
                    return
                }
            }
            // The context must be a FragmentActivity here; any other Context fails the cast.
            PermissionTools.init((context as FragmentActivity)!!,
                permissionTips,
                object : PermissionTools.OnRequestListener {
                    override fun onSuccess(isAllGranted: Boolean) {
                        if (isAllGranted) {
                            // The scope is cancelled after a previous result, and a cancelled
                            // scope runs no new launches, so it is rebuilt and count reset before
                            // updates restart.
                            if (!scope.isActive) {
                                scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
                                count = 0
                            }
                            // Updates at most every 5000 ms and only after 10 m of movement.
                            locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                5000,
                                10f,
                                locationListener
                            )
                        }else{
                            // Denial is reported as zero coordinates and empty strings, the same
                            // shape as the other empty results.
                            callback?.onCallback(0.0, 0.0, "", "","","")
                        }
                    }
                }, android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }else {
            callback?.onCallback(0.0, 0.0, "", "","","")
        }
    }


    /**
     * Both fine and coarse permission must be granted for this to be true.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * 停止定位，根据实际需求调用
     */
    fun removeLocationUpdates() {
        locationManager.removeUpdates(locationListener)
    }

    /**
     * @param lat 纬度
     * @param lot 经度
     */
    private fun getAddressFromLocation(lat: Double, lot: Double) {
        val geocoder = Geocoder(context, Locale.getDefault())
        // getFromLocation can block, so it runs on the IO dispatcher while callbacks switch back
        // to Main.
        scope.launch(Dispatchers.IO) {
            try {
                val addresses = geocoder.getFromLocation(lat, lot, 1)
                if (addresses != null && addresses.isNotEmpty()) {
                    val address = addresses[0]
                    // Only real addresses get converted; the empty results keep 0.0, 0.0.
                    val pair= CoordinateConverter.wgs84ToGcj02(lat, lot)
                    val lat=pair.first
                    val lot=pair.second
                    val knowName=address.featureName
                    var subLocality=address.subLocality //区
                    var cityName=address.locality
                    val province=address.adminArea
                    withContext(Dispatchers.Main) {
                        callback?.onCallback(lat, lot, province,cityName, subLocality,knowName)
                    }
                    count=10
                } else {
                    count++
                    withContext(Dispatchers.Main) {
                        callback?.onCallback(0.0, 0.0, "", "", "", "")
                    }
                    if (fromCommunity) {
                        withContext(Dispatchers.Main) {
                            confirmDialog.show()
                        }
                        fromCommunity=false
                    }else if(isFrsit){
                        isFrsit=false
                    }
                }

                // Cancelling the scope stops further geocoding from this instance until start is
                // granted again, and removing updates stops new fixes.
                if(count>=10){
                    //让协程活动结束
                    scope.cancel()
                    removeLocationUpdates()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    callback?.onCallback(0.0, 0.0, "", "","","")
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained with start.
     */
    fun setCallback(callback: Callback):AndroidGpsManager {
        this.callback = callback
        return this
    }

    /**
     * On success lat and lot are GCJ02 values and the strings come from the Address fields, which
     * may be null; every failure path sends 0.0, 0.0 and empty strings.
     */
    interface Callback{
        fun onCallback(
            lat: Double,
            lot: Double,
            province: String?,
            cityName: String?,
            district: String?,
            address: String?
        )

    }
}

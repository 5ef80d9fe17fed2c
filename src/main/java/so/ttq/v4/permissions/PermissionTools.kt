/*
 * Asks for Android runtime permissions through XXPermissions and reports the result to the caller
 * as one boolean. The init overloads turn their input into a list and all lead into
 * requestPermissions. That method removes duplicates and answers true at once when nothing is left
 * or everything is already granted. Otherwise a ConfirmDialog showing the caller's tips must be
 * confirmed before the system request starts. On a denial with doNotAskAgain, a second dialog
 * names the denied permission groups and opens the app settings; the shared dlg field stops that
 * dialog from stacking. requestLegacyGalleryWrite is a separate path for storage write access on
 * Android P and lower.
 */
package so.ttq.v4.permissions

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import kotlin.jvm.JvmStatic

import so.ttq.dialog.imp.ConfirmDialog
import so.ttq.utils.IntentKits
import so.ttq.utils.THintUtil

object PermissionTools {
    /**
     * A fun interface, so callers can pass a lambda. onSuccess(true) means every requested
     * permission is granted.
     */
    fun interface OnRequestListener {
        fun onSuccess(success: Boolean)
    }

    @JvmStatic
    fun init(activity: Context, tips: String, listener: OnRequestListener, vararg permissions: String) {
        requestPermissions(activity, listener, tips, permissions.toList())
    }

    @JvmStatic
    fun init(activity: Context, tips: String, listener: OnRequestListener, permissions: List<String>) {
        requestPermissions(activity, listener, tips, permissions)
    }

    @JvmStatic
    fun init(fragment: Fragment, tips: String, listener: OnRequestListener, vararg permissions: String) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val context = fragment.requireContext()
        requestPermissions(context, listener, tips, permissions.toList())
    }

    private fun requestPermissions(context: Context, listener: OnRequestListener, tips: String,
                                   permissions: List<String>) {
        // Duplicates are removed before the empty check, so an empty or all-duplicate request
        // succeeds without any UI.
        val list = permissions.distinct()
        if (list.isEmpty()) {
            listener.onSuccess(true)
            return
        }
        // The request is skipped only when every permission in the list is already granted.
        if (XXPermissions.isGranted(context, list)) {
            listener.onSuccess(true)
        } else {
            val xxPermissions = XXPermissions.with(context).permission(list)
            exeRequest(context, xxPermissions, tips, listener)
        }
    }

    private fun exeRequest(context: Context, xxPermissions: XXPermissions, tips: String, listener: OnRequestListener) {
        // The system prompt is shown only after the user confirms this dialog. Cancelling it
        // leaves the listener uncalled.
        val dialog = ConfirmDialog(context, tips, false, "确定")
        dialog.setClicklistener(object : ConfirmDialog.Operation {
            override fun ok() {
                xxPermissions.request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        // If only some permissions are granted, the caller receives false and a
                        // failure toast is shown.
                        if (allGranted) {
                            listener.onSuccess(true)
                        } else {
                            listener.onSuccess(false)
                            THintUtil.t("授权失败，功能无法使用！")
                        }
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        listener.onSuccess(false)
                        // Builds a phrase with one entry per recognised group, joined by "和". For
                        // example, denied RECORD_AUDIO and CAMERA give "\"录音\"的权限和\"相机\"的权限".
                        // Denied permissions outside these groups add nothing.
                        val permissionStr = StringBuilder()
                        try {
                            if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                                if (permissionStr.toString().isNotEmpty()) {
                                    permissionStr.append("和")
                                }
                                permissionStr.append("\"录音\"的权限")
                            }
                            if (permissions.contains(Manifest.permission.CAMERA)) {
                                if (permissionStr.toString().isNotEmpty()) {
                                    permissionStr.append("和")
                                }
                                permissionStr.append("\"相机\"的权限")
                            }
                            if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                if (permissionStr.toString().isNotEmpty()) {
                                    permissionStr.append("和")
                                }
                                permissionStr.append("\"定位\"的权限")
                            }
                            // Any one of the three Bluetooth permission names adds the Bluetooth
                            // entry once.
                            if (permissions.contains("android.permission.BLUETOOTH_SCAN")
                                    || permissions.contains("android.permission.BLUETOOTH")
                                    || permissions.contains("android.permission.BLUETOOTH_CONNECT")) {
                                if (permissionStr.toString().isNotEmpty()) {
                                    permissionStr.append("和")
                                }
                                permissionStr.append("\"蓝牙\"的权限")
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The settings dialog appears only for a permanent denial; a plain denial
                        // only returns false to the listener.
                        if (doNotAskAgain) {
                            internalShowReqPermissionFail(context,
                                    permissionStr.toString())
                        }
                    }
                })
            }

            override fun cancel() {}
        })
        dialog.show()
    }

    private fun internalShowReqPermissionFail(context: Context, permissionStr: String) {
        // If a settings dialog is already on screen, this call returns without showing another.
        if (dlg != null && dlg!!.isShowing) {
            // 对话框已经被显示
            return
        }
        // When no recognised group was found, the message ends with the generic "权限".
        val msg = "授权失败，功能无法正常使用，请在应用设置内授权所需" + (if (permissionStr.isEmpty()) "权限" else permissionStr)
        dlg = ConfirmDialog(context, msg, false)
        dlg!!.setCancelable(false)
        // Clearing dlg on dismiss lets a later permanent denial show a fresh dialog.
        dlg!!.setOnDismissListener { dialog: DialogInterface? -> dlg = null }
        dlg!!.setClicklistener(object : ConfirmDialog.Operation {
            override fun ok() {
                dlg!!.dismiss()
                val intent = IntentKits.createIntentAppSettings(context)
                context.startActivity(intent)
            }

            override fun cancel() {}
        })
        dlg!!.show()
    }

    /**
     * Android P及以下版本需要动态申请权限才能保存图片到相册
     */
    @JvmStatic
    fun requestLegacyGalleryWrite(context: Context, callback: (success: Boolean) -> Unit) {
        // Above Android P, or when storage write is already granted, the callback gets true
        // without any request.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
            && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            XXPermissions.with(context).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                    callback(allGranted)
                }

                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                    callback(false)
                }
            })
        } else {
            callback(true)
        }
    }


    /**
     * Since PermissionTools is a singleton, every caller shares this field; it keeps the
     * context-bound dialog referenced until it is dismissed.
     */
    private var dlg: ConfirmDialog? = null
}

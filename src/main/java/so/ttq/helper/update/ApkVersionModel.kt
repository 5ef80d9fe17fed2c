package so.ttq.helper.update

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import so.ttq.Config
import so.ttqv2.repository.entity.AppVersion

class ApkVersionModel(
    val appVersion: AppVersion
) {
    /**
     * 是否有新版本
     * @return Boolean
     */
    private fun hasNew(context: Context): Boolean {
        // versionCode must be non-null here, or this throws NullPointerException. A missing local
        // package counts as version 0.
        return appVersion.versionCode!! > internalGetVersionCode(context)
    }


    /**
     * 是否需要更新控制
     * @return Boolean
     */
    fun needUpdate(context: Context): Boolean {
        if (!hasNew(context)) {
            return false
        }

        // A null or empty scope means no user is offered the update, even when a newer version
        // exists.
        if (TextUtils.isEmpty(appVersion.scope)) {
            return false
        }

        val scope = appVersion.scope!!
        // A "*" anywhere in the scope opens the update to every user.
        if (scope.contains("*")) {
            return true
        }

        // Looks for "user" plus the member id, not followed by another digit. For member 12 it
        // looks for "user12" anywhere in the scope text.
        return Regex("user" + Regex.escape(Config.User.memberID().toString()) + "(?!\\d)")
            .containsMatchIn(scope)
    }

    /**
     * 获取本地APP的 versionCode
     * @param context Context
     * @return Long
     */
    private fun internalGetVersionCode(context: Context): Long {
        return try {
            val packageInfo: PackageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            // Only the int versionCode is read. It is widened to Long for the comparison in
            // hasNew.
            val versionCode: Int = packageInfo.versionCode
            versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * 获取新版本文案
     * @return String?
     */
    fun newVersionCopywriting(): String? {
        return appVersion.content
    }

    /**
     * 获取最新版本下载地址
     * @return String?
     */
    fun getDownloadUrl(): String? {
        return appVersion.downloadUrl
    }

    fun getMd5(): String? {
        return appVersion.md5
    }

    /**
     * 获取最新版本号
     * @return Long
     */
    fun getVersionCode(): Long {
        return appVersion.versionCode!!.toLong()
    }

    /**
     * Throws if the server left yingyongbaoVersionCode null.
     */
    fun getYingyongbaoVersionCode(): Long {
        return appVersion.yingyongbaoVersionCode!!.toLong()
    }


    /**
     * 获取描述
     * @return String?
     */
    fun getContent(): String? {
        return appVersion.content
    }

    /**
     * 是否强制更新
     * @return Boolean
     */
    fun isForce(): Boolean {
        return false
    }

}

/*
 * Holds app version details; every field is nullable and defaults to null, so any subset may be
 * given.
 */
package so.ttqv2.repository.entity

data class AppVersion(
    val appName: String? = null,
    val content: String? = null,
    val downloadUrl: String? = null,
    val forceCode: Int? = null,
    val md5: String? = null,
    val scope: String? = null,
    val versionCode: Int? = null,
    val versionName: String? = null,
    val yingyongbaoVersionCode:Int? = null
)

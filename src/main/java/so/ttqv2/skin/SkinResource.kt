/*
 * Builds a Resources object over an external skin archive and looks up resources in it by name.
 * init stores the application and path, then createSkinResource calls AssetManager.addAssetPath
 * through reflection and pairs the result with the app's current display metrics and
 * configuration. Every getter turns a name into an id under the package so.ttq.skin. It returns
 * null when init has not run, loading failed or the name is absent, which lets SkinManager fall
 * back to the app.
 */
package so.ttqv2.skin

import android.app.Application
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.core.content.res.ResourcesCompat

class SkinResource private  constructor(){
    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SkinResource() }
    }

    private var application: Application? = null

    private var path: String? = null


    /**
     * Stays null until init loads an archive, and while it is null every getter returns null.
     */
    private var resources: Resources? = null






    /**
     * Calling this again with another path replaces the previous Resources object.
     */
    fun init(application: Application, path: String){
        this@SkinResource.application = application
        this@SkinResource.path = path

        resources = createSkinResource(path)
    }



    fun getDrawable(value: String): Drawable?{
        if (resources != null){
            val id = getIdentifier(value, "drawable")
            // Id 0 means no match, so the name is treated as missing instead of being passed to
            // ResourcesCompat.
            if (id != null && id != 0) return ResourcesCompat.getDrawable(resources!!, id, null)
        }
        return null
    }

    fun getMipmap(value: String): Drawable?{
        if (resources != null){
            val id = getIdentifier(value, "mipmap")
            if (id != null && id != 0) return ResourcesCompat.getDrawable(resources!!, id, null)
        }
        return null
    }

    fun getColor(value: String, type: String = "color"): Int?{
        if (resources != null){
            val id = getIdentifier(value, type)
            if (id != null && id != 0) return ResourcesCompat.getColor(resources!!, id, null)
        }
        return null
    }

    /**
     * The size is converted to whole pixels by truncation, so 10.7px gives 10.
     */
    fun getDimen(value: String): Int?{
        if (resources != null){
            val id = getIdentifier(value, "dimen")
            if (id != null && id != 0) return resources!!.getDimensionPixelOffset(id)
        }
        return null
    }


    fun getIdentifier(name: String, defType: String): Int?{
        // The package name is fixed, so the archive must declare so.ttq.skin for any name to
        // resolve.
        return resources?.getIdentifier(name, defType, "so.ttq.skin")
    }





    private fun createSkinResource(path: String): Resources? {

        var resources: Resources? = null

        try {
            // 初始化 AseetManger
            val assetManager = AssetManager::class.java.newInstance()
            // addAssetPath is reached by reflection and made accessible. Any failure is caught and
            // leaves resources null.
            val addAssetPath = AssetManager::class.java.getDeclaredMethod("addAssetPath", String::class.java)
            addAssetPath.isAccessible = true
            // 设置 皮肤 资源路径
            addAssetPath.invoke(assetManager, path)
            // 初始化资源
            resources = Resources(assetManager, createDisplayMetrics(), createConfiguration())
        } catch (e: Exception) {
            e.printStackTrace()
            resources = null
        }

        return resources
    }




    /**
     * Using the app's metrics and configuration makes density and locale qualifiers resolve the
     * same way as for the app. Both are null if application was never set.
     */
    private fun createDisplayMetrics(): DisplayMetrics? {
        return application?.resources?.displayMetrics
    }

    private fun createConfiguration(): Configuration? {
        return application?.resources?.configuration
    }


    /**
     * 获取 apk 包名
     */
    private fun getPackName(path: String?): String? {
        // Reads the package name declared inside the archive at path. A null or empty path falls
        // back to the app's own package name.
        if (!path.isNullOrEmpty()) {
            return application?.packageManager?.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)?.applicationInfo?.packageName
        } else {
            return application?.packageName
        }
    }

}

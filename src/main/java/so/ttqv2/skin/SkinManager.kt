/*
 * Decides where named drawables, mipmaps and colours come from: the app's own resources, or an
 * external skin package loaded through SkinResource. init first restores the skin flag, version,
 * path and time window from preferences. It then asks the server on an IO coroutine whether
 * skinning is on. If it is and the saved file exists, init turns isSkin on and loads that file
 * into SkinResource. When the server version differs from the saved one, or the file is gone, it
 * downloads a new skin.zip and records its path and version for a later init. Each getter tries
 * the skin first and falls back to the app's resource with the same name and type.
 */
package so.ttqv2.skin

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import so.ttq.WebContract
import so.ttq.utils.SPTTQUtils
import so.ttq.v3.protocol.downloader.FileDownloader
import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.GetChangeSkinEntity

class SkinManager private constructor() {
    companion object {
        /**
         * The private constructor sends all callers through this one instance, so the flags below
         * are shared across the whole app.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SkinManager() }
    }


    /**
     * Set by init. getSystemIdentifier needs it set, while the other getters catch the exception
     * thrown before init and return null or 0.
     */
    private lateinit var application: Application

    /**
     * When true, lookups try SkinResource first. It starts from the saved value, and the network
     * callback in init may turn it on later.
     */
    var isSkin = false

    private val SP_IS_SKIN = "is_skin"
    internal val SP_SKIN_VERSION = "skin_version"
    internal val SP_SKIN_PATH = "skin_path"
    private val SP_SKIN_START_TIME = "skin_start_time"
    private val SP_SKIN_END_TIME = "skin_end_time"

    var skinStartTime = 0L
    var skinEndTime = 0L

    var skinVersion : String = "1.0"
    var skinPath : String = ""

    fun init(application: Application){
        this@SkinManager.application = application
        application.registerActivityLifecycleCallbacks(SkinActivityLifecycleCallbacks())

        WebContract.setDebug(SPUtils.getInstance().getBoolean("isDebug", false))
        WebContract.setDev(SPUtils.getInstance().getBoolean("isDev", false))

        // Saved state is restored before the network call, so the getters use the last known skin
        // right away. skinPath is only read here, so a skin downloaded in this session is used
        // from the next init on.
        isSkin = SPTTQUtils.getBoolean(SP_IS_SKIN, false)
        skinVersion = SPTTQUtils.getString(SP_SKIN_VERSION, "1.0") ?: "1.0"
        skinPath = SPTTQUtils.getString(SP_SKIN_PATH, "") ?: ""
        skinStartTime = SPTTQUtils.getLong(SP_SKIN_START_TIME)
        skinEndTime = SPTTQUtils.getLong(SP_SKIN_END_TIME)

        // The request, file checks and archive loading all run off the main thread, and init
        // returns before any of them finish.
        MainScope().launch(Dispatchers.IO) {
            val result = RequestManager.getChangeSkin()
            if (result is BaseHttpResult.OnSuccess) {
                val entity = result.data as GetChangeSkinEntity
                if (entity.retCode == 1){

                    // Skinning needs both the server switch (status 1) and a skin file already on
                    // disk. Otherwise only the saved flag is cleared, and the in-memory isSkin
                    // keeps its restored value for this session.
                    if(entity.data.status == 1 && File(skinPath).exists()){
                        isSkin = true
                        SkinResource.INSTANCE.init(application, skinPath)
                        SPTTQUtils.putBoolean(SP_IS_SKIN, true)
                    }else{
                        SPTTQUtils.putBoolean(SP_IS_SKIN, false)
                    }


                    // Example: saved version "1.0" with server v "1.1" starts a download; the same
                    // version with a deleted file also downloads again.
                    if (skinVersion != entity.data.v || !File(skinPath).exists()) {

                        val url =entity.data.android
                        val folderName = "ttq_skin"
                        val filename = "skin.zip"
                        val savePath = application.cacheDir.absolutePath + "/" + folderName

                        // Any earlier archive is removed so the download writes a fresh skin.zip
                        // at the same path.
                        val file = File("$savePath/$filename")
                        if (file.exists()){
                            file.delete()
                        }

                        FileDownloader.downloadFileScope(url, filename, savePath, object : FileDownloader.OnDownloadCallbackImpl() {
                            override fun success(file: File) {
                                super.success(file)
                                // Only preferences change here, so the new skin is loaded when
                                // init runs again and finds this path.
                                SPTTQUtils.putString(SP_SKIN_PATH, file.absolutePath)
                                SPTTQUtils.putString(SP_SKIN_VERSION, entity.data.v)
                            }
                        })

                    }
                }

            }
        }


    }


    /**
     * A name missing from both sources gives id 0. ContextCompat throws on that id, and the catch
     * turns it into null.
     */
    fun getDrawable(drawableName: String): Drawable? {
        var drawable: Drawable? = null

        try {

            if (!isSkin) {
                drawable = ContextCompat.getDrawable(application, getSystemIdentifier(drawableName, "drawable"))
            } else {
                drawable = SkinResource.INSTANCE.getDrawable(drawableName)
                if (drawable == null) {
                    drawable = ContextCompat.getDrawable(application, getSystemIdentifier(drawableName, "drawable"))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return drawable
    }


    /**
     * Same lookup as getDrawable, against the mipmap type.
     */
    fun getMipmap(mipmapName: String): Drawable? {
        var drawable: Drawable? = null

        try {

            if (!isSkin) {
                drawable = ContextCompat.getDrawable(application, getSystemIdentifier(mipmapName, "mipmap"))
            } else {
                drawable = SkinResource.INSTANCE.getMipmap(mipmapName)
                if (drawable == null) {
                    drawable = ContextCompat.getDrawable(application, getSystemIdentifier(mipmapName, "mipmap"))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return drawable
    }


    /**
     * JvmOverloads lets Java callers pass only a name. Any failure returns 0, which matches a
     * fully transparent colour value.
     */
    @JvmOverloads
    fun getColor(colorName: String, type: String = "color"): Int {
        var color = 0

        try {

            if (!isSkin) {
                color = ContextCompat.getColor(application, getSystemIdentifier(colorName, type))
            } else {
                val c = SkinResource.INSTANCE.getColor(colorName, type)
                color = if (c != null) {
                    c
                } else {
                    ContextCompat.getColor(application, getSystemIdentifier(colorName, type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return color
    }


    /**
     * Searches only the skin package. It returns null when no skin resources are loaded and 0 when
     * the name is absent.
     */
    fun getIdentifier(name: String, defType: String): Int? {
        return SkinResource.INSTANCE.getIdentifier(name, defType)
    }

    /**
     * Searches the app's own package and returns 0 when no resource has this name and type.
     */
    fun getSystemIdentifier(name: String, defType: String): Int {
        return application.resources.getIdentifier(name, defType, application.packageName)
    }



}

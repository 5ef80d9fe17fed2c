/*
 * Tracks privacy consent from AppPreferences and runs the one-time entry step: startEnter loads
 * the insulin type database from assets and then posts the enter signal, which the screen observes
 * through enterApp.
 */
package so.ttq.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbefen.core.kits.ThreadKit
import java.util.concurrent.atomic.AtomicBoolean
import so.ttq.AppPreferences
import so.ttq.R
import so.ttq.base.BaseViewModel
import so.ttq.db.build.InsulinTypeBuilder
import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine
import so.ttq.helper.AssetLoadHelper

class WelcomeViewModel : BaseViewModel() {
    private var mIsConsentApp: MutableLiveData<Boolean>? = null

    /**
     * 是否已经同意隐私协议
     */
    fun isConsentData(): LiveData<Boolean> {
        // Created on the first call and seeded from the stored preference; later calls return the
        // same object.
        if (mIsConsentApp == null) {
            mIsConsentApp = MutableLiveData()
            mIsConsentApp!!.value = mAppPreferences.isConsentApp
        }
        return mIsConsentApp!!
    }

    private val entering = AtomicBoolean(false)
    private val mEnterApp = MutableLiveData<Boolean>()
    val enterApp: LiveData<Boolean> get() = mEnterApp
    private val mAppPreferences = AppPreferences()

    /**
     * 同意隐私协议
     */
    fun doConsentApp(){
        // Only the preference is written; a LiveData already returned by isConsentData keeps its
        // seeded value.
        mAppPreferences.isConsentApp = true
    }
    fun startEnter(isWait:Boolean) {
        // The flag is never reset, so only the first call in this ViewModel's life loads data and
        // posts enterApp; later calls return at once.
        if (!entering.compareAndSet(false, true)) {
            return
        }
        ThreadKit.execute {
            try {
                TTQDBInsulinTypeEgine.getInstance()
                // 装载后需要加载的数据
                val assetLoader =
                    AssetLoadHelper.AssetLoadHelperImp.newInstance(null)
                // Queues copying res/insulinType.db to the insulin type database path, with a
                // loading message taken from resources.
                assetLoader.addAssetData(AssetLoadHelper.ReadyLoadAssetData("res/insulinType.db", InsulinTypeBuilder.InsulinTypeEntity.DATABASE_PATH, context.getString(R.string.loadmessage1)))
                assetLoader.start()
            } finally {
                // Placed in finally, so enterApp is posted even when loading throws; the posted
                // value is the isWait argument, not a success flag.
                mEnterApp.postValue(isWait)
            }
        }
    }

}

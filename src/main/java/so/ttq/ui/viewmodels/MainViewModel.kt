/*
 * Holds a freshman flag as LiveData for the screen and manages the shared MQTT connection:
 * createMqttHelper connects when the stored user qualifies, and onCleared disconnects.
 */
package so.ttq.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import so.ttq.App
import so.ttq.Config
import so.ttq.base.BaseViewModel
import so.ttq.v3.helper.identity.IdentityHelper
import so.ttq.v4.mqtt.AppMqttTools

/**
 *  数据管理类主要用来保存和管理界面相关的数据并和界面解耦
 */
class MainViewModel : BaseViewModel() {
    /**
     * Starts at 0, so observers get a value before setFreshman is ever called.
     */
    private val freshmanReuslt = MutableLiveData<Int>().apply {
        value = 0
    }

    fun getFreshmanResult(): LiveData<Int> = freshmanReuslt
    fun setFreshman(isFreshman: Int) {
        // postValue delivers on the main thread later, so reading the value right after this call
        // may still give the old number.
        freshmanReuslt.postValue((isFreshman))
    }

    /**
     * 满足条件时连接MQTT
     */
    fun createMqttHelper() {
        val identityHelper = Config.User.createMemberHelper()
        val isServiceRole = IdentityHelper.isService(identityHelper.get("identity", 0))
        // Connects only when a user is present and the stored identity, read with default 0, is a
        // service role per IdentityHelper; otherwise nothing happens.
        if (Config.App.status() == Config.App.STATUS_HAS_USER && isServiceRole) {
            if (!AppMqttTools.getInstance().isConnect) {
                val applicationContext = App.getInstance().applicationContext
                AppMqttTools.getInstance().connect(applicationContext)
            }
        }
    }

    /**
     * ViewModel被销毁时主动关闭MQTT
     */
    override fun onCleared() {
        super.onCleared()
        AppMqttTools.getInstance().disconnect("MainViewModel onCleared")
    }
}

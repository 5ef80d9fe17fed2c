/*
 * Runs as a started Service (onBind returns null) that keeps the AppServiceSocket connection in
 * step with the app's state by listening for MessageEvents on EventBus. It registers when created
 * and connects right away if a member is logged in. Login and foreground events reconnect,
 * background events disconnect, and activity-start events may close the video float window.
 */
package so.ttqv2.services.appservices

import android.app.Service
import android.content.Intent
import android.os.IBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import so.ttq.Config
import so.ttq.utils.LogUtils
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.ui.community.detail.PostedDetailAty
import so.ttq.v4.ui.community.inputs.EditCommentsAty
import so.ttqv2.ui.activity.community.video.ShortVideoPlayActivity
import so.ttqv2.ui.widget.VideoSignFloatWindow

class AppService: Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * 接收event事件
     * 这里注册到EventBus，需要在[onCreate]调用注册方法，在[onDestroy]调用解除注册方法
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun registerEvent(event: MessageEvent<Any>) {
        // In ThreadMode.BACKGROUND, events posted from the main thread (as the lifecycle callbacks
        // post them) are handled on an EventBus background thread; any other event type is
        // ignored.
        when (event.type) {
            MessageType.MESSAGE_TYPE_ACTIVITY_START -> {
                cancelVideoSignFloatWindow(event.message as String?)
            }
            MessageType.MESSAGE_TYPE_USER_LOGIN,
            MessageType.MESSAGE_TYPE_APP_FOREGROUND -> {
                connectSocket()
            }
            MessageType.MESSAGE_TYPE_APP_BACKGROUND -> {
                disconnectSocket("app 进入后台")
            }
        }
    }

    private fun cancelVideoSignFloatWindow(classname: String?) {
        // A null class name, or any name outside these five, sets status to 2 and cancels the
        // window; the bottom-navigation main activity, for example, leaves it open.
        if (classname != BottomNavigationMainActivity::class.java.name &&
            classname != ShortVideoPlayActivity::class.java.name &&
            classname != EditCommentsAty::class.java.name &&
            classname != PhotoPreviewActivity::class.java.name &&
            classname != PostedDetailAty::class.java.name
        ) {
            VideoSignFloatWindow.status = 2
            VideoSignFloatWindow.cancelFloatWindow()
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        LogUtils.d("onCreate: start app service")
        connectSocket()
    }

    private fun connectSocket() {
        // -1L means there is no member, so nothing connects. Disconnecting first resets the
        // socket's stored member id, so connect does not skip a repeated login by the same member.
        if (Config.User.memberID() != -1L) {
            AppServiceSocket.instance.disconnect(1000, "发起新的连接")
            AppServiceSocket.instance.connect()
        }
    }

    private fun disconnectSocket(reason: String) {
        AppServiceSocket.instance.disconnect(1000, reason)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}

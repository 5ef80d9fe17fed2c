/*
 * Tracks each Activity created after register() is called, keeping them on a stack, and counts how
 * many are currently started; it serves as the app's lifecycle callback. Creation pushes an
 * Activity and destruction removes it, so the stack holds the activities that are not yet
 * destroyed. The started count decides when foreground and background MessageEvents go out on
 * EventBus. The finish methods end activities taken from the stack, and appExitProcess also
 * unregisters the callbacks and ends the process.
 */
package so.ttqv2.services

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import java.util.Stack
import kotlin.system.exitProcess
import org.greenrobot.eventbus.EventBus
import so.ttq.utils.LogUtils
import so.ttq.v4.event.MessageEvent
import so.ttqv2.analysis.UploadActionManager

/**
 * Reached only through INSTANCE; the private constructor prevents a second tracker with its own
 * stack and count.
 */
class ActivityStackManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val stack: Stack<Activity> by lazy { Stack<Activity>() }
    /**
     * Set by register so appExitProcess can unregister the callbacks; if register was never called
     * it stays null and nothing is unregistered.
     */
    private var application: Application? = null
    private var activityCount: Int = 0

    /**
     * 退出应用
     *
     * @param status
     */
    fun appExitProcess(status: Int = 0) {
        INSTANCE.finishAllActivity()
        application?.let {
            INSTANCE.unRegister(it)
        }
        System.runFinalization()
        exitProcess(status)
    }

    fun appInBackground() {
        INSTANCE.finishAllActivity()
    }


     fun register(application: Application) {
        this.application = application
        // Activities that already exist before this call are never pushed, so the stack misses
        // them.
        application.registerActivityLifecycleCallbacks(this)
    }

    fun unRegister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }


    fun isInBackground(): Boolean {
        // The count is also 0 before any activity has started, so this reports true at that point
        // too.
        return activityCount == 0
    }

    fun pushActivity(activity: Activity) {
        stack.push(activity)
    }

    fun popActivity(): Activity {
        // java.util.Stack.pop throws EmptyStackException on an empty stack, and so does peek
        // below.
        return stack.pop()
    }

    fun removeActivity(activity: Activity): Boolean {
        return stack.remove(activity)
    }

    fun peekActivity(): Activity {
        return stack.peek()
    }

    fun searchActivity(activity: Activity): Int {
        // Gives the 1-based distance from the top (the top is 1), or -1 when the Activity is not
        // on the stack.
        return stack.search(activity)
    }

    fun getAllActivityNameList(): List<String> {
        return stack.map { it.javaClass.name }.toList()
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity) {
        removeActivity(activity)
        activity.finish()
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivityClass(activity: Class<Activity>) {
        // Removal goes through the iterator itself, so the loop does not hit
        // ConcurrentModificationException.
        stack.iterator().let { activities ->
            while (activities.hasNext()) {
                activities.next().also {
                    // This is an exact class match, so subclasses are not finished; every matching
                    // instance is ended, not just the topmost one.
                    if (it.javaClass == activity) {
                        activities.remove()
                        it.finish()
                    }
                }
            }
        }
    }

    fun finishAllActivity() {
        // The newest Activity is finished first; each one is off the stack before its finish is
        // called.
        while (stack.isNotEmpty()) {
            popActivity().finish()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.d("onActivityCreated: " + activity::class.java.name)
        pushActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the step from 0 to 1 posts 1004; type 1001 with the class name is posted on every
        // start.
        activityCount++
        if (activityCount == 1) {
            //切到前台
            EventBus.getDefault().post(MessageEvent<Any>(1004))
            Log.d("打印", "onActivityStarted: 进入前台: " + activity::class.java.name)
        }
        EventBus.getDefault().post(MessageEvent(1001, activity::class.java.name))
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtils.d("onActivityResumed: " + activity::class.java.name)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        // Example: A starts (1), B starts (2), A stops (1), so no background event yet; when B
        // stops the count reaches 0, UploadActionManager.inBackground runs, then 1005 is posted.
        // Type 1002 is posted on every stop.
        activityCount--
        if (activityCount == 0) {
            //切到后台
            UploadActionManager.inBackground()
            EventBus.getDefault().post(MessageEvent<Any>(1005))
            Log.d("打印", "onActivityStopped: 进入后台: " + activity::class.java.name)
        }
        EventBus.getDefault().post(MessageEvent(1002, activity::class.java.name))
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtils.d("onActivityDestroyed: " + activity::class.java.name)
        // Also covers activities the system destroys on its own, so the stack does not keep them.
        removeActivity(activity)
    }

    companion object {
        val INSTANCE: ActivityStackManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityStackManager()
        }
    }
}

package so.ttqv2.skin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.view.LayoutInflaterCompat

/**
 * Puts a [SkinLayoutInflaterFactory] on every activity's inflater before its onCreate, so views
 * marked app:is_skin="true" get the skin's resources as they are inflated.
 */
class SkinActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        val inflater = activity.layoutInflater
        if (inflater.factory2 == null && inflater.factory == null) {
            LayoutInflaterCompat.setFactory2(inflater, SkinLayoutInflaterFactory(activity))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

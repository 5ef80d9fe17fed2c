/*
 * Shows short centered toasts through the blankj ToastUtils and builds custom icon toasts from a
 * layout binding. Only show suppresses repeats: it records the last display time of each message
 * in an LruHashMap created with capacity 10 and drops the same text shown again within three
 * seconds.
 */
package so.ttq.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.vise.baseble.core.LruHashMap
import so.ttq.R
import so.ttq.databinding.ToastTipsBinding

@Suppress("unused")
object ToastUtils {
    private val TAG = ToastUtils::class.java.simpleName

    private val  msgShowTime = LruHashMap<String?, Long>(10)


    @JvmStatic
    fun show(content: String?) {
        val now = System.currentTimeMillis()
        val lastMsgShowTime = msgShowTime.get(content) ?: 0L
        // Example: "Saved" shown at 0 ms is dropped at 2000 ms and shown again at 3500 ms; a
        // dropped call does not refresh the stored time.
        if ((now - lastMsgShowTime) < 3000L) {
            return
        }
        msgShowTime.put(content, System.currentTimeMillis())

        com.blankj.utilcode.util.ToastUtils.make().setBgResource(R.drawable.shape_toast).setTextColor(Color.WHITE)
            .setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(content)
    }

    @JvmStatic
    fun show(content: CharSequence?) {
        // A null CharSequence becomes the text "null" here, and that text is shown.
        show(content.toString())
    }

    /**
     * Same styling as show but with no repeat check.
     */
    fun showCenter(content: String?) {
        com.blankj.utilcode.util.ToastUtils.make().setBgResource(R.drawable.shape_toast).setTextColor(Color.WHITE)
            .setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(content)
    }

    fun showImageCenter(@DrawableRes resId: Int, content: String?) {
        com.blankj.utilcode.util.ToastUtils.make().setTopIcon(resId)
            .setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(content)
    }

    /**
     * Returns the toast without showing it; the caller must call show().
     */
    fun makeTipsToast(context: Context, @DrawableRes resId: Int, content: String?): Toast {
        val binding = ToastTipsBinding.inflate(LayoutInflater.from(context))
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, resId))
        binding.content.text = content
        return internalBuildToast(context, binding.root, Toast.LENGTH_SHORT)
    }


    private fun internalBuildToast(
        context: Context, rootView: View,
        duration: Int, gravity: Int = Gravity.CENTER
    ): Toast {
        val t = Toast(context)
        t.view = rootView
        t.duration = duration
        t.setGravity(gravity, 0, 0)
        return t
    }
}

/*
 * Glide helpers that load a GIF resource into an ImageView. playGif loads it with Glide's
 * defaults. playOnceGif adds a request listener that limits the GIF to one loop and calls onEnd
 * when the animation ends. If loading fails, onEnd runs at once instead, so the caller gets onEnd
 * on either outcome.
 */
package so.ttqv2.exts

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Plays the GIF resource over and over.
 */
fun ImageView.playGif(resId: Int) {
    Glide.with(this).asGif().load(resId).into(this)
}

/**
 * Plays the GIF resource once; [onEnd] runs when its last frame has shown.
 */
fun ImageView.playOnceGif(resId: Int, onEnd: () -> Unit) {
    Glide.with(this).asGif().load(resId).listener(object : RequestListener<GifDrawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
            onEnd()
            // Returning false leaves Glide's normal failure handling in place for the view.
            return false
        }

        override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // The loop count is set before Glide hands the drawable to the view, so it already
            // applies to the first play.
            resource.setLoopCount(1)
            resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    onEnd()
                }
            })
            // Returning false lets Glide go on and set the drawable into the ImageView, which
            // starts the single play.
            return false
        }
    }).into(this)
}

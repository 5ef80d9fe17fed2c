/*
 * Draws 40 rounded bars, spread across the view's width and vertically centred, whose heights
 * change randomly with the volume set through setVolume. Each setVolume picks a band of bars to
 * raise and gives those a random height, while the rest get the minimum height. Every bar whose
 * height changes is then animated over 50 ms, and the view redraws from rectHeights on each frame.
 */
package so.ttqv2.ui.im.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import so.ttq.R

import kotlin.random.Random

class VolumeLevelView : View {

    private val paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.color_00B9CD)
        }
    }

    private var volume = 60
    private val rectHeights = FloatArray(40) { 50f }
    private val rectHeight = 10f // 矩形高度
    private val maxRectHeight = 100f // 最大矩形高度

    private val random = Random.Default

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setVolume(volume: Int) {
        this.volume = volume
        updateRectHeights()
    }

    private fun updateRectHeights() {
        val max: Int
        val min: Int
        // Louder volume widens the centred band of raised bars. 0..25 raises bars 15..24 (10
        // bars), 26..50 raises 20 bars, and 51..75 raises 30 bars. Anything else, including
        // negative values, raises all 40.
        when (volume) {
            in 0..25 -> {
                max = 24
                min = 15
            }

            in 26..50 -> {
                max = 29
                min = 10
            }

            in 51..75 -> {
                max = 34
                min = 5
            }

            else -> {
                max = 39
                min = 0
            }
        }
        for (i in 0 until 40) {
            var targetHeight = rectHeight
            if (i in min..max) {
                // Raised bars get 10 plus a random share of 90, so their heights run from 10 up to
                // just under 100.
                val randomValue = (maxRectHeight - rectHeight) * random.nextFloat()
                targetHeight += randomValue
            }
            if (rectHeights[i] == targetHeight) continue
            val animator = ValueAnimator.ofFloat(rectHeights[i], targetHeight)
            animator.duration = 50
            animator.addUpdateListener {
                rectHeights[i] = it.animatedValue as Float
                invalidate()
            }
            animator.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rectSpace = 12f
        // The spacing takes 39 gaps of 12. A width of 948 leaves (948 - 468) / 40 = 12 per bar.
        val rectWidth = (width - 39 * rectSpace) / 40
        for (i in 0 until 40) {
            val rectHeight = rectHeights[i]
            val left = i * (rectWidth + rectSpace)
            val top = (height - rectHeight) / 2
            val right = left + rectWidth
            val bottom = top + rectHeight
            canvas.drawRoundRect(RectF(left, top, right, bottom), 20f, 20f, paint)
        }
    }
}

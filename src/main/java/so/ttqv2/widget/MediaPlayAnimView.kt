/*
 * Draws three rounded bars along the view's bottom edge that rise and fall independently, like a
 * level meter. Each bar has its own endlessly reversing ValueAnimator between minHeight and
 * maxHeight, which writes into barHeights and invalidates. onSizeChanged lays out the bar columns
 * and onDraw cuts each column to its current height. Bars move only after startAnimation, and
 * detaching cancels them.
 */
package so.ttqv2.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class MediaPlayAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val barRects = mutableListOf<RectF>()
    /**
     * barWidth and barGap start as dp defaults, but updateBarPositions overwrites them on every
     * size change.
     */
    private var barWidth = getDp(3)
    private var barGap = getDp(3)
    private val cornerRadius = getDp(2)
    private val barCount = 3
    private var minHeight = getDp(6)
    private var maxHeight = getDp(13)

    /**
     * One height per bar, indexed like barRects; each stays 0, so its bar is invisible, until its
     * animator first updates.
     */
    private var barHeights = floatArrayOf(0f, 0f, 0f)
    private val animators = mutableListOf<ValueAnimator>()

    private var barColor = android.graphics.Color.parseColor("#00B9CD")

    init {
        barPaint.color = barColor
        barPaint.style = Paint.Style.FILL
        setupAnimations()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBarPositions()
    }

    private fun updateBarPositions() {
        barRects.clear()
        val totalWidth = width.toFloat()
        // The gap is fixed at 2dp here and the leftover width is split evenly: at density 2, a
        // 60px view has two 4px gaps (8px), giving bars of (60-8)/3 ≈ 17.3px.
        val gap = getDp(2)
        val totalGaps = gap * (barCount - 1)

        if (totalWidth <= totalGaps) {
            // 如果总宽度不够，柱宽为0
            barWidth = 0f
            barGap = gap
        } else {
            barWidth = (totalWidth - totalGaps) / barCount
            barGap = gap
        }

        for (i in 0 until barCount) {
            val left = i * (barWidth + barGap)
            val top = 0f
            val right = left + barWidth
            val bottom = height.toFloat()
            barRects.add(RectF(left, top, right, bottom))
        }
    }

    private fun setupAnimations() {
        for (i in 0 until barCount) {
            val animator =
                ValueAnimator.ofFloat(minHeight, maxHeight).apply {
                    // Durations of 400, 550 and 700 ms keep the bars out of phase.
                    duration = 400 + i * 150L
                    interpolator = LinearInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    addUpdateListener { animation ->
                        barHeights[i] = animation.animatedValue as Float
                        invalidate()
                    }
                }
            animators.add(animator)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 从下往上绘制圆角矩形
        barRects.forEachIndexed { index, rect ->
            val barHeight = barHeights[index]
            // Heights grow up from the bottom edge; only the layout rect's left and right are
            // used.
            val bottom = height.toFloat()
            val top = bottom - barHeight

            val drawRect = RectF(rect.left, top, rect.right, bottom)
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, barPaint)
        }
    }

    /**
     * 开始动画
     */
    fun startAnimation() {
        animators.forEach { it.start() }
    }

    /**
     * 停止动画
     */
    fun stopAnimation() {
        animators.forEach { it.cancel() }
    }

    /**
     * 设置颜色
     */
    fun setBarColor(color: Int) {
        barColor = color
        barPaint.color = color
        invalidate()
    }

    /**
     * 设置高度范围
     */
    fun setMinHeight(heightDp: Float) {
        minHeight = getDp(heightDp)
        // Both height setters take dp and push the new range to every animator.
        animators.forEach { it.setFloatValues(minHeight, maxHeight) }
    }

    fun setMaxHeight(heightDp: Float) {
        maxHeight = getDp(heightDp)
        animators.forEach { it.setFloatValues(minHeight, maxHeight) }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    /**
     * Converts dp to pixels with the screen density; the Float overload serves the height setters.
     */
    private fun getDp(dp: Int): Float {
        return dp * resources.displayMetrics.density
    }


    private fun getDp(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }
}

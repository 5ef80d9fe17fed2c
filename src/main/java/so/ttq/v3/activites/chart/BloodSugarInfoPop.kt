/*
 * Shows a small popup with a reading's time and value beside a point on a chart, placed above the
 * point and to one side of it. show() places it on the first touch. update() moves it while the
 * finger drags, comparing x with lastX and reusing lastOffsetX; both methods record these values,
 * so show must come before update. The popup takes no touches, so the touches reach the chart
 * underneath.
 */
package so.ttq.v3.activites.chart

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import com.blankj.utilcode.util.ScreenUtils

import java.text.DecimalFormat

import so.ttq.R
import so.ttq.databinding.PopBloodSugarInfoBinding
import so.ttq.utils.DateUtils

class BloodSugarInfoPop(val context: Context) : PopupWindow(context) {
    private var screenWidth = 0
    private lateinit var binding: PopBloodSugarInfoBinding
    private var isOver = false
    private var dp116 = 0
    private var dp68 = 0
    private var lastOffsetX = 0
    private var lastX = 0f

    init {
        binding = PopBloodSugarInfoBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        setBasicStyle(context)
        screenWidth = ScreenUtils.getAppScreenWidth()
        setBackgroundDrawable(null)
    }

    fun setBasicStyle(context: Context) {
        dp68 = context.resources.getDimensionPixelOffset(R.dimen.dp_68)
        dp116 = context.resources.getDimensionPixelOffset(R.dimen.dp_116)
        width = dp116
        height = dp68
        setBackgroundDrawable(ColorDrawable(0))
        isFocusable = false
        isOutsideTouchable = true
        isTouchable = false
    }

    /**
     * A null data does nothing, and lastX keeps its old value.
     */
    fun show(data:Pair<Long,Float>? ,pointDrawable: Int,type:Int, x                    : Float, y: Float) {
        if(data==null)return
        lastX = x
        setData(data,pointDrawable,type)
        val showOffset = getXShowOffset(x)
        val offsetX = x + showOffset
        lastOffsetX = showOffset
        // Subtracting dp68, the popup's height, puts its bottom edge at y.
        showAtLocation(contentView, Gravity.NO_GRAVITY, offsetX.toInt(), (y - dp68).toInt())
        isOver = false
    }

    fun update(data:Pair<Long,Float>? ,pointDrawable: Int,type:Int, x: Float, y: Float) {
        if(data==null)return
        setData(data,pointDrawable,type)
        var moveOffset = getXMoveOffset(x)
        val offsetX = x + moveOffset
        // In PopupWindow, -1 for width and height keeps the current size and changes only the
        // position.
        update(offsetX.toInt(), (y - dp68).toInt(), -1, -1)
        // Both show and update record lastOffsetX.
        lastOffsetX = moveOffset
        lastX = x
    }

    private fun setData(data:Pair<Long,Float> ,pointDrawable: Int,type:Int) {
        binding.tvTime.text = DateUtils.formatTime(data.first)
        // Gives one decimal place, e.g. 5.67 becomes "5.7"; the # makes the integer digit
        // optional, so 0.5 becomes ".5".
        val format = DecimalFormat("#.0")
        binding.tvValue.text = format.format(data.second)
        binding.ivIcon.visibility = if(type==1)View.VISIBLE else View.GONE
        binding.viewPoint.setBackgroundResource(pointDrawable)
    }

    private fun getXMoveOffset(x: Float): Int {
        return when {
            // x moved left, so the popup goes to the right of the point. If x moved right, it goes
            // to the left. If x did not move, it keeps the last side, so it does not jump.
            lastX - x > 0 -> 10
            lastX - x < 0 -> -(dp116 + 40)
            else -> lastOffsetX
        }
    }

    private fun getXShowOffset(x: Float): Int {
        // Reads the width again if it was 0 when the popup was built.
        if (screenWidth == 0) {
            screenWidth = ScreenUtils.getAppScreenWidth()
        }
        // With screenWidth 1080 and x=300, the offset is 10 and the left edge is at 310. With
        // x=800 and dp116=348, the offset is -388 and the left edge is at 412, so the popup ends
        // 40px left of the point.
        return if (x < screenWidth / 2) 10 else -(dp116 + 40)
    }
}

/*
 * Shows a small popup window for one blood-sugar reading next to a touched chart point, with its
 * time, value and a high, low or normal status. setBasicStyle must be called first, because it
 * loads the dp_106 by dp_68 size that the offsets use; until then they are zero. show places the
 * popup at a touch, update moves it while the finger slides and flips its side by slide direction,
 * and run, meant for a background thread, dismisses it after DISMISS_TIME unless a newer show or
 * over came first. showCount and isOver are the state shared between the UI thread and that
 * thread.
 */
package so.ttq.v4.ui.home.linechart

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import so.ttq.Config
import so.ttq.R
import so.ttq.domain.bean.other.BloodSugarTargetBean
import so.ttq.ui.weiget.BasePopupWindow
import so.ttq.utils.TDateUtil

class BgDetailsPopup(val context: Context) : BasePopupWindow(context), Runnable {
    private val rootView: View
    private var dp68: Int = 0
    private var dp106: Int = 0

    /**
     * Set by over and cleared by show; volatile because run reads it off the UI thread.
     */
    @Volatile
    private var isOver = false
    /**
     * Incremented by each show; run compares the value it captured before sleeping to detect a
     * newer show.
     */
    @Volatile
    private var showCount = 0
    private var lastX = 0f
    /**
     * The last side offset from update, reused when x has not changed.
     */
    var lastOffsetX = 0

    private val tvw_time:TextView
    private val tv_value:TextView
    private val tv_status:TextView

    private var screenWidth:Int = 0

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_sino_data,null)
        setContentView(rootView)
        setBackgroundDrawable(ColorDrawable(0))

        tvw_time = rootView.findViewById(R.id.tv_time)!!
        tv_value = rootView.findViewById(R.id.tv_value)!!
        tv_status = rootView.findViewById(R.id.tv_status)!!

        // Cached here; getXShowOffset reloads it if it is still zero.
        screenWidth = ScreenUtils.getAppScreenWidth()

    }

    /**
     * @description:设置样式
     */
    fun setBasicStyle(context: Context){
        dp68 = context.resources.getDimensionPixelOffset(R.dimen.dp_68)
        dp106 = context.resources.getDimensionPixelOffset(R.dimen.dp_106)

        width = dp106
        height = dp68
        setBackgroundDrawable(ColorDrawable(0))
        animationStyle = R.style.Animation_PopupWindow_Chart
         // Not focusable and not touchable, so touches pass through to the chart beneath.
         isFocusable = false
         isOutsideTouchable = true
         isTouchable = false
    }

    /**
     * Description: 显示popup
     * @param todaySinoData
     * @param yesterdaySinoData 昨天对应的血糖
     * @param x 点击的x
     * @param y 点击的y
     */
    fun show(todaySinoData:Pair<Long,Float>?,yesterdaySinoData:Pair<Long,Float>?,x:Float,y:Float){
        lastX = x
        setData(todaySinoData)
        val xOffset = getXShowOffset(x)
        // For example, with dp106 at 300 px, x at 200 and a 1080 px screen, the offset is 160 and
        // left is 200 - 300 + 160 = 60.
        val left = (x-dp106+xOffset).toInt()
        showAtLocation(contentView,Gravity.NO_GRAVITY,left , (y-dp68).toInt())
        isOver = false
        showCount++
    }

    private fun setData(todaySinoData: Pair<Long, Float>?) {
        if(todaySinoData == null){
            return
        }
        // first holds seconds, so it is multiplied to milliseconds for formatting.
        tvw_time.text = TDateUtil.formatTYPE2_04(todaySinoData.first*1000)
        tv_value.text = String.format("%.1f",todaySinoData.second)
        val mTarget: BloodSugarTargetBean = Config.User.loadSugarTarget()
        // The bounds are inclusive: a value equal to max counts as high, and one equal to min
        // counts as low.
        tv_status.setTextColor(ContextCompat.getColor(context,
            if (todaySinoData.second >= mTarget.max) R.color.diray_blood_sugar_mark_height else
                if (todaySinoData.second <= mTarget.min) R.color.diray_blood_sugar_mark_low else R.color.diray_blood_sugar_mark_normal))

        tv_status.text = if (todaySinoData.second >= mTarget.max) "偏高" else if (todaySinoData.second <= mTarget.min) "偏低" else "正常"
    }

    private fun getXShowOffset(x: Float): Int {
        if(screenWidth == 0){
            screenWidth = ScreenUtils.getAppScreenWidth()
        }
        // A touch on the left half shifts the popup right by half its width plus 10, and a touch
        // on the right half shifts it left by the same amount.
        return if(x < screenWidth/2)  (dp106/2+10) else  (dp106/2+10)*-1
    }

    /**
     * Description: 更新数据
     * @param todaySinoData
     * @param yesterdaySinoData 昨天对应的血糖
     * @param x
     * @param y
     */
    fun update(todaySinoData:Pair<Long,Float>?,yesterdaySinoData:Pair<Long,Float>?,x:Float,y:Float){
        setData(todaySinoData)
        val xOffset = getXMoveOffset(x)
        // Unlike show, this anchors on half the width. With dp106 at 300, a slide left to x 500
        // gives an offset of 160 and left = 500 - 150 + 160 = 510.
        update((x-dp106/2+xOffset).toInt(),(y-dp68).toInt(),-1,-1)
        lastOffsetX = xOffset
        lastX = x
    }

    /**
     * @description:获取x偏移量
     */
    private fun getXMoveOffset(x: Float): Int {
        // The direction comes from the sign of lastX - x; an unchanged x keeps the previous
        // offset.
        return if(lastX - x >0){//向左滑动
            (dp106/2+10)
        }else if(lastX - x <0){//向右滑动
            (dp106/2+10)*-1
        }else{// 不滑动
            lastOffsetX
        }
    }

    override fun run() {
        // The count is captured before sleeping so that a show during the wait cancels this
        // dismissal.
        val count = showCount
        // Blocks the calling thread for 3 seconds, so run must not execute on the UI thread.
        SystemClock.sleep(DISMISS_TIME)
        if(!isOver && count == showCount){
            // Checked again on the UI thread because show or over may run between the post and its
            // execution.
            contentView.post { if(!isOver && count == showCount) dismiss() }
        }
    }
    fun over(){
        isOver = true
        // Setting isOver first makes any pending run skip its dismissal.
        dismiss()
    }
    companion object{
        private const val DISMISS_TIME = 3000L
    }

}

/*
 * Draws a blood-glucose line chart with a 24-hour x axis and a 0–22 y scale. The current day's
 * readings form a dark line over the previous day's lighter line, above a shaded target band, with
 * a touch cursor and a value box. Callers pass (time-in-seconds, value) text pairs to setData or
 * to the per-source adapters at the end, which sort and split them into the two lists that onDraw
 * reads. onDraw must run drawBaseLine first, because it sets maxHeight, maxWidth and yStart, which
 * every later x and y mapping uses. Touches go from onTouchEvent to showPop, which snaps the
 * cursor to the nearest point.
 */
package so.ttq.v4.ui.home.linechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import java.util.Collections

import kotlin.math.abs

import so.ttq.Config
import so.ttq.R
import so.ttq.utils.DateUtils
import so.ttq.utils.TDateUtil
import so.ttq.v4.ui.home.AutoSizeUtils
import so.ttqv2.repository.entity.bgsource.Aidex2DataEntity
import so.ttqv2.repository.entity.bgsource.GuijiEntity
import so.ttqv2.repository.entity.bgsource.SinoDataEntityItem
import so.ttqv2.repository.entity.bgsource.WeiTaiEntity

/**
 * One shared Paint is changed by each drawing step, so the colour, width, style and path effect a
 * step gets depend on the steps before it in onDraw.
 */
class LineChartLayout : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The view's screen bounds are refreshed on each touch event, and onTouchEvent uses thisTop
     * and thisBottom to ignore touches above or below the view.
     */
    private var thisLeft = 0
    private var thisTop = 0
    private var thisRight = 0
    private var thisBottom = 0

    /**
     * Pixel offset added to every y position: the gridline for value 22 sits at y = blank, and
     * value 0 sits at yStart + blank, which equals maxHeight.
     */
    private val blank = 40 // 起始位置基准线延伸距理

    //手指滑动是,判断是对正在绘制的view还是父布局
    var isMove = false

    /** maxHeight X轴的坐标值  maxWidth X轴的长度  */
    private var maxHeight = 0f
    /**
     * Both are recomputed from the view size in drawBaseLine on every draw and stay 0 until the
     * first draw, so any x position computed before then lands on xStart.
     */
    private var maxWidth = 0f

    private var baseLineColor = Color.parseColor("#000000")
    private var baseTextSize = 36f
    private var baseTextColor = Color.parseColor("#000000")
    private var baseLineWidth = 2f
    private var topWarnColor = 0
    private var bottomWarnColor = 0
    var todayColor = 0
    private var yesterdayColor = 0
    var moveLineColor = 0
    var moveCircleColor = 0
    /**
     * yStart is the pixel height of the 0–22 scale, set to maxHeight - blank in
     * drawBaseYTextAndLine and split into quarters by getDotY. xStart is the left margin, the
     * width of the text "22 ", set in onMeasure.
     */
    private var yStart = 0f
    private var xStart = 0f
    var safeRectColor = 0

    /** 血糖目标范围 */
    private var min = 4.5f
    /**
     * These are defaults only: onDraw overwrites both from Config.User.loadSugarTarget() before it
     * draws the target band.
     */
    private var max = 16f

    var dataLineWeight = 4f

    var moveLineWeight = 4f

    private var isDrawMoveLine = false //是否绘画移动线

    /** 画笔  */
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        textSize = baseTextSize
    }
    /**
     * Used only by drawBgDetails, which changes its size, colour and shadow for each item it
     * draws.
     */
    private val textPaint: Paint = Paint().apply {
        isAntiAlias = true
        textSize = baseTextSize
    }

    /** Y轴刻度虚线  */
    private val yLinePaint: Paint = Paint().apply {
        isAntiAlias = true
        pathEffect = DashPathEffect(floatArrayOf(15f, 5f), 0f)
        color = ContextCompat.getColor(context, R.color.color_999999)
    }

    /**
     * Replaces the hard-coded defaults with resource colours and sizes. The paint's text size is
     * set again because the paint was built with the earlier default of 36.
     */
    init {
        baseLineColor = ContextCompat.getColor(context, R.color.color_999999)
        baseTextSize = AutoSizeUtils.sp2px(context, 11f)
        baseTextColor = ContextCompat.getColor(context, R.color.color_999999)
        baseLineWidth = AutoSizeUtils.sp2px(context, 1f)
        topWarnColor = ContextCompat.getColor(context, R.color.color_F8B551)
        bottomWarnColor = ContextCompat.getColor(context, R.color.color_F07C6F)
        todayColor = ContextCompat.getColor(context, R.color.color_56595E)
        yesterdayColor = ContextCompat.getColor(context, R.color.color_D6D7D9)
        moveLineColor = ContextCompat.getColor(context, R.color.color_DEDEDE)
        moveCircleColor = ContextCompat.getColor(context, R.color.color_F7FCFC)
        safeRectColor = ContextCompat.getColor(context, R.color.color_88ddfbaf)

        dataLineWeight = context.resources.getDimension(R.dimen.dp_2)
        moveLineWeight = context.resources.getDimension(R.dimen.dp_1)

        paint.textSize = baseTextSize
        paint.strokeWidth = baseLineWidth
        isDrawMoveLine = true
    }

    /** 今日和昨日的血糖数据 */
    private var todayDataList: ArrayList<Pair<String, String>>? = null
    /**
     * Filled by setData. todayDataList holds the points drawn as the dark line and used by the
     * cursor box; yesterdayDataList holds the points drawn in yesterdayColor. Each pair is (time
     * in seconds as text, glucose value as text).
     */
    private var yesterdayDataList: ArrayList<Pair<String, String>>? = null
    private var isTodayData = false //是否是传今日数据
    private var isLastDayData = false //是否是传最后一天数据
    private var lastDayTime = 0L //最后一天0点时间戳
    private var list: List<Pair<String, String>>? = null //传过来的数据

    /** 设置数据：list  key:时间戳 value:图表的值
     * @param list 数据集合
     * */
    fun setData(list: List<Pair<String, String>>?, isTodayData: Boolean = false, isLastDayData: Boolean = false, lastDayTime: Long = 0) {
        // A null or empty list returns before anything is stored, so the chart keeps showing its
        // previous data.
        if (list.isNullOrEmpty()) return
        this.isTodayData = isTodayData
        this.isLastDayData = isLastDayData
        this.lastDayTime = lastDayTime
        this.list = list
        todayDataList = ArrayList()
        yesterdayDataList = ArrayList()
        // Boundary time in seconds. Points at or after it count as today's; earlier points are
        // yesterday's unless a flag says otherwise.
        val nowTime = DateUtils.getBeforeDayNextHourTime()
        //对血糖的数据x轴正序
        // An empty time sorts as 0; the loop below skips it.
        Collections.sort(list) { (first), (second) -> ((first.toLongOrNull() ?: 0L) - (second.toLongOrNull() ?: 0L)).toInt() }
        for (x in list) {
            if (x.first.isNullOrEmpty() || x.second.isNullOrEmpty()) continue
            val diffTime = x.first.toLong() - nowTime
            // With isLastDayData every point is today's. With isTodayData only points from nowTime
            // onward are kept and earlier ones are dropped. Otherwise the list splits at nowTime.
            // Example with nowTime = 1000 and times 900 and 1100: the default case gives yesterday
            // [900] and today [1100]; isTodayData gives today [1100] alone.
            if (isLastDayData) {
                todayDataList?.add(x)
            } else {
                if (isTodayData) {
                    if (diffTime >= 0) {
                        todayDataList?.add(x)
                    }
                } else {
                    if (diffTime >= 0) {
                        todayDataList?.add(x)
                    } else {
                        yesterdayDataList?.add(x)
                    }
                }
            }
        }
        invalidate()
    }

    /** 计算X轴起点 */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs on every measure pass and uses the paint's text size at that moment, which init has
        // already set to baseTextSize.
        xStart = paint.measureText("22 ")
    }

    /**获取Y的位置 */
    private fun getDotY(y: Float): Float {
        // Maps a glucose value to a pixel y with two linear pieces that match the gridlines: 0–12
        // fills the lower three quarters of yStart, and 12–22 fills the top quarter. Example with
        // yStart = 400 and blank = 40: 0 → 440, 8 → 400 - 8*25 + 40 = 240, 12 → 140, 22 → 40.
        // Values above 22 land above blank.
        val thisHeight = yStart / 4
        var resultY: Float = if (y <= 12.0) {
            yStart - y * ((yStart - thisHeight * 1) / 12) + blank
        } else {
            thisHeight * 1 - (y - 12) * ((yStart - thisHeight * 3) / 10) + blank
        }
        return resultY
    }

    /**获取X的位置 */
    private fun getDotX(x: Long): Float {
        // x为秒数，按一天的秒数换算
        return x * (maxWidth / (24 * 60 * 60))
    }

    /** 滑动血糖详情板相关参数 */
    private val bgDetailsRound = context.resources.getDimension(R.dimen.dp_6)
    /**
     * Horizontal anchor of the in-view value box, set from the cursor position. onDraw draws the
     * box at this x and at height / 4.
     */
    var bgDetailsX = 0f
    var bgDetailsY = 0f
    /**
     * The point shown in the value box, as (time in seconds, value); null hides the box.
     */
    private var bgDetailsData:Pair<Long, Float>? = null
    /**
     * Pixel y values of the snapped points; moveX is the cursor's x in view coordinates.
     */
    private var todayY = 0f
    private var yesterdayX = 0f
    private var yesterdayY = 0f
    private var moveX = 0f
    /**
     * Index of the point the cursor snapped to in each list, or -1 for none. drawMoveLine draws a
     * ring only when an index is not -1.
     */
    private var todayIndex = -1
    private var yesterdayIndex = -1
    private val bgDetailsWidth = context.resources.getDimension(R.dimen.dp_72)
    private val bgDetailsHeight = context.resources.getDimension(R.dimen.dp_42)

    /**
     * Both paths are reused and reset at the start of every drawDataLine call.
     */
    protected var todayDataPath: Path = Path()
    protected var yesterdayDataPath: Path = Path()
    var isDrawSafeRect = true //是否绘画图表底层的安全线
    /**
     * When false, showPop sends touches to touchCallback instead of filling the in-view box.
     */
    var isShowPop = true //是否显示popupWindow

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The corner effect set by drawDataLine stays on the shared paint, so it is cleared here
        // before the axes and again before the cursor line.
        paint.pathEffect = null
        drawBaseLine(canvas)
        // The target is reloaded on every draw, so a changed target appears at the next redraw.
        val bean = Config.User.loadSugarTarget()
        min = bean.min.toFloat()
        max = bean.max.toFloat()
        if (isDrawSafeRect) drawSafeRect(canvas, min,  max) //绘画图表底层的安全线
        // 血糖数据
        drawDataLine(canvas)
        paint.pathEffect = null
        drawMoveLine(canvas)
        drawBgDetails(canvas, bgDetailsX, height / 4f)
    }

    fun getBgDetailsData(): Pair<Long, Float>? {
        return bgDetailsData
    }

    fun setBgDetailsData(value:Pair<Long, Float>?) {
        bgDetailsData = value
    }

    /** 绘制血糖情况  */
    private fun drawBgDetails(canvas: Canvas, x: Float, y: Float) {
        // Draws a white rounded box beside x. Inside it, the value and its status word are centred
        // together as one line, and the time is centred beneath them.
        if(bgDetailsData == null) return
        var bgDetailsX = x
        // Flips the box to the left when it would reach maxWidth. Example: with maxWidth = 900,
        // box width 200 and x = 700, 700 + 20 + 200 = 920 >= 900, so the box starts at 700 - 200 -
        // 20 = 480.
        bgDetailsX = if (bgDetailsX + 20f + bgDetailsWidth >= maxWidth) bgDetailsX - bgDetailsWidth - 20f else bgDetailsX + 20f //未超屏右移
        textPaint.setShadowLayer(6f, 0f, 6f, -2004318072)
        textPaint.color = Color.WHITE
        canvas.drawRoundRect(bgDetailsX, y, bgDetailsX + bgDetailsWidth, y + bgDetailsHeight, bgDetailsRound, bgDetailsRound, textPaint)
        textPaint.clearShadowLayer()
        // 矩形内事件
        val centerY = y + bgDetailsHeight / 2
        val timeY = baseTextSize + centerY + 10f
        // String.format uses the default locale, so the decimal separator follows the device
        // setting.
        val bloodSugarValue = String.format("%.1f", bgDetailsData?.second!!)
        // 画血糖值
        var bloodSugarValueTextSize = 48f
        textPaint.textSize = bloodSugarValueTextSize
        var contentWidth = textPaint.measureText(bloodSugarValue)

        // 判断血糖高低值
        val bean = Config.User.loadSugarTarget()
        // Same rule as the status colour below: at or above max is high, at or below min is low,
        // anything between is normal. With min 4.5 and max 16, a reading of 16.0 counts as high.
        val bloodSugarTips = if(bgDetailsData?.second!! >= bean.max) "偏高" else if (bgDetailsData?.second!! <= bean.min) "偏低" else "正常"
        var bloodSugarTipsSize = 36f
        textPaint.textSize = bloodSugarTipsSize
        // The total width is the value text at 48 px, a 14 px gap and the status text at 36 px.
        // The sizes are set again before drawing because measuring changed them.
        contentWidth += 14 + textPaint.measureText(bloodSugarTips)
        var startX = bgDetailsX + (bgDetailsWidth - contentWidth) / 2
        bloodSugarValueTextSize = 48f
        textPaint.textSize = bloodSugarValueTextSize
        textPaint.color = Color.parseColor("#1A1A1A")
        canvas.drawText(bloodSugarValue, startX, centerY, textPaint)
        startX += textPaint.measureText(bloodSugarValue)
        textPaint.color = ContextCompat.getColor(
            context,
            if(bgDetailsData?.second!! >= bean.max) R.color.diray_blood_sugar_mark_height
                    else if (bgDetailsData?.second!! <= bean.min) R.color.diray_blood_sugar_mark_low
            else R.color.diray_blood_sugar_mark_normal
        )
        bloodSugarTipsSize = 36f
        textPaint.textSize = bloodSugarTipsSize
        startX += 14
        canvas.drawText(bloodSugarTips, startX, centerY, textPaint)
        // 画时间
        val bloodSugarTime = TDateUtil.formatTYPE2_04(bgDetailsData?.first!! * 1000)
        textPaint.color = Color.parseColor("#999999")
        bloodSugarTipsSize = 24f
        textPaint.textSize = bloodSugarTipsSize
        startX = bgDetailsX + (bgDetailsWidth - textPaint.measureText(bloodSugarTime)) / 2
        canvas.drawText(bloodSugarTime, startX, timeY, textPaint)
    }

    /** 显示最后一个数据的popupWindow  */
    fun showLastBgDetailsPop() {
        // Puts the cursor and value box on the newest today point. The work runs 100 ms later on
        // the view's queue and reads xStart, maxWidth and yStart, which onMeasure and onDraw set.
        // It checks the list again because setData may have replaced it with an empty one by then.
        if (todayDataList == null || todayDataList?.isEmpty()!!) return
        postDelayed({
            if (todayDataList == null) return@postDelayed
            todayIndex = todayDataList!!.size - 1
            if (todayIndex < 0) return@postDelayed
            val (first, second) = todayDataList!![todayIndex]
            // Uses the same start-time rule as drawDataLine, so the cursor lands exactly on the
            // drawn point.
            val todayBeginDate = if (isTodayData) DateUtils.getsTheHourTime(todayDataList!![0].first.toLong() * 1000) / 1000
            else if(isLastDayData) lastDayTime else DateUtils.getBeforeDayNextHourTime()
            val todayDataX = getDotX(first.toLong() - todayBeginDate) + xStart

            todayY = getDotY(second.toFloat())
            moveX = todayDataX
            bgDetailsData = Pair(first.toLong(), second.toFloat())
            bgDetailsX = moveX
            bgDetailsY = convertYToRawY(maxHeight / 2)
            invalidate()
        }, 100)
    }

    /** 隐藏血糖详情  */
    fun dismissBgDetailsPop() {
        pop?.dismiss()
        // With the data cleared, drawBgDetails returns early on the redraw.
        bgDetailsData = null
        invalidate()
    }

    /** 绘制正常数据范围  */
    private fun drawSafeRect(canvas: Canvas, min: Float, max: Float) {
        paint.color = safeRectColor
        // A band between the target min and max. It is filled using the style drawBaseLine left on
        // the paint, and is drawn before the data lines so they appear on top.
        canvas.drawRect(RectF(xStart + paint.strokeWidth, getDotY(min), xStart + maxWidth, getDotY(max)), paint)
    }

    private fun drawMoveLine(canvas: Canvas) {
        // Draws a vertical cursor from the x axis to the top at moveX. For each day with a snapped
        // point it adds a filled dot and a ring in that day's line colour, leaving the paint in
        // stroke style at width 4.
        if (isDrawMoveLine) {
            //点击线
            paint.color = moveLineColor
            paint.strokeWidth = moveLineWeight
            canvas.drawLine(moveX, maxHeight, moveX, 0f, paint)
            if(yesterdayIndex != -1) {
                // 昨日点击圆点
                paint.color = moveCircleColor
                paint.style = Paint.Style.FILL
                canvas.drawCircle(moveX, yesterdayY, 6f, paint)
                // 昨日点击圆环
                paint.color = yesterdayColor
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 4f
                canvas.drawCircle(moveX, yesterdayY, 8f, paint)
            }
            if(todayIndex != -1) {
                // 今日点击圆点
                paint.color = moveCircleColor
                paint.style = Paint.Style.FILL
                canvas.drawCircle(moveX, todayY, 6f, paint)
                // 今日点击圆环
                paint.color = todayColor
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 4f
                canvas.drawCircle(moveX, todayY, 8f, paint)
            }
        }
    }

    /** 绘制当天和前一天的point  */
    private fun drawDataLine(canvas: Canvas) {
        // Builds one path per day and strokes yesterday's first, so today's line is drawn over it.
        // The corner effect rounds the joins between points.
        paint.style = Paint.Style.STROKE
        paint.pathEffect = CornerPathEffect(40f)
        todayDataPath.reset()
        yesterdayDataPath.reset()
        var isFirst = true
        yesterdayDataList?.forEach {
            if (it.first.isNullOrEmpty() || it.second.isNullOrEmpty()) return
            // Yesterday's points are measured from DateUtils.getBeforeDayNextHourTime(2) instead
            // of the today start, which places them under the same 24-hour axis.
            val yesterdayDataX = getDotX(it.first.toLong() - DateUtils.getBeforeDayNextHourTime(2)) + xStart //获取昨日头向后移动到开始时的点
            val yesterdayDataY = getDotY(it.second.toFloat())
            if (yesterdayDataX >= xStart && yesterdayDataX <= xStart + maxWidth) {
                if (isFirst) {
                    yesterdayDataPath.moveTo(yesterdayDataX, yesterdayDataY)
                    isFirst = false
                } else yesterdayDataPath.lineTo(yesterdayDataX, yesterdayDataY)
            }
        }
        // Yesterday's line keeps the stroke width drawBaseLine set, not dataLineWeight.
        paint.color = yesterdayColor
        canvas.drawPath(yesterdayDataPath, paint)
        if (todayDataList == null || todayDataList?.isEmpty()!!) return
        // X轴数据起点时间戳
        val todayBeginDate = if (isTodayData) DateUtils.getsTheHourTime(todayDataList!![0].first.toLong() * 1000) / 1000
        else if(isLastDayData) lastDayTime else DateUtils.getBeforeDayNextHourTime()
        isFirst = true
        for ((first, second) in todayDataList!!) {
            if (first.isNullOrEmpty() || second.isNullOrEmpty()) return
            val todayDataX = getDotX(first.toLong() - todayBeginDate) + xStart //获取今日头向后移动到开始时的点
            val todayDataY = getDotY(second.toFloat())
            // Points before the start time or more than 24 hours after it fall off the axis and
            // are left out; the first point kept starts the path.
            if (todayDataX >= xStart && todayDataX <= xStart + maxWidth) {
                if (isFirst) {
                    todayDataPath.moveTo(todayDataX, todayDataY)
                    isFirst = false
                } else todayDataPath.lineTo(todayDataX, todayDataY)
            }
        }
        paint.color = todayColor
        paint.strokeWidth = dataLineWeight
        canvas.drawPath(todayDataPath, paint)
    }

    // 指定y轴的坐标和位置画线
    private fun drawLine(canvas: Canvas, num: Float, lineColor: Int) {
        paint.color = lineColor
        val y = getDotY(num)
        val endMinX = width - paint.measureText("00:00")
        canvas.drawLine(xStart, y, endMinX, y, paint)
        val fm = paint.fontMetrics
        canvas.drawText(
            num.toString(), endMinX + 10, (y + (fm.bottom - fm.top) / 2)
                    - fm.bottom, paint
        )
    }

    /**
     * Sets this frame's chart geometry before drawing the axes and labels, and every later draw
     * step depends on those values.
     */
    private fun drawBaseLine(canvas: Canvas) {
        //基准线
        paint.color = baseLineColor
        paint.strokeWidth = baseLineWidth
        // This fill style is also what drawSafeRect later relies on.
        paint.style = Paint.Style.FILL

        //文本高度的获取
        val rect = Rect()
        // maxHeight leaves room under the x axis for the line width, one text height and half a
        // digit height. maxWidth leaves the left margin xStart and the width of "0:00" on the
        // right.
        paint.getTextBounds("0", 0, 1, rect)

        // 获取数据集需要用的最大高度 G
        maxHeight = height - baseLineWidth - baseTextSize - (rect.height() / 2)

        // 获取x轴坐标长度
        maxWidth = width - xStart - paint.measureText("0:00")

        // The x axis runs at y = maxHeight from xStart to xStart + maxWidth; the y axis runs from
        // there to the top edge.
        canvas.drawLine(xStart, maxHeight, width - paint.measureText("0:00"), maxHeight, paint)
        // 绘制Y轴
        canvas.drawLine(xStart, maxHeight, xStart, 0f, paint)

        paint.color = baseTextColor
        drawBaseXTimeText(canvas)
        drawBaseYTextAndLine(canvas)
    }

    /** text和线  */
    private fun drawBaseYTextAndLine(canvas: Canvas) {
        // Writes the labels 0, 4, 8, 12 and 22 a quarter of yStart apart from the bottom up, so
        // the top step covers 10 units against 4 for each step below it, the same split getDotY
        // uses. Example with yStart = 400 and blank = 40: dashed lines at 340, 240, 140 and 40,
        // and the 0 label at 440.
        val rect = Rect()
        paint.getTextBounds("0", 0, 1, rect)
        var currentLocationY = maxHeight - blank
        yStart = currentLocationY
        val thisHeight = yStart / 4 // 原有基线的四等分
        val list = arrayOf("0", "4", "8", "12", "22")
        for (i in list.indices) {
            canvas.drawText(
                list[i],
                xStart - paint.measureText(list[i]) - paint.measureText(" "),
                if (i == 0) blank + currentLocationY // y轴零点
                else rect.height() / 2 + currentLocationY + blank,
                paint
            )
            if (i != 0) { // y轴零点不需要画线
                canvas.drawLine(
                    xStart, currentLocationY + blank,
                    width - paint.measureText("0:00"),
                    blank + currentLocationY, yLinePaint
                )
            }
            currentLocationY -= thisHeight
        }
    }

    // X轴文字
    private fun drawBaseXTimeText(canvas: Canvas) {
        // Labels are skipped only when today's list exists and is empty; a null list still gets
        // labels.
        if (todayDataList?.isEmpty() == true) return
        val h = 40f
        // h cancels out, so the text baseline is maxHeight minus the font's top metric, just under
        // the x axis.
        var textY = maxHeight - h - paint.fontMetrics.top + h //获取当前文字的高度
        val xSpace = maxWidth / 6
        var startX = 0f
        // Seven labels 4 hours apart over six gaps of maxWidth / 6 cover 24 hours. The first is
        // left-aligned at x = 0, and the others are centred on xStart + i * xSpace.
        var number = DateUtils.getNextHour()
        if (isTodayData && (todayDataList?.size ?: 0) > 0) {
            number = DateUtils.getsTheHour(todayDataList!![0].first.toLong() * 1000)
        }
        for (i in 0..6) { // X轴的坐标刻度实例化
            val number1 = if (number < 10) "0$number" else "$number"
            if (i == 0) {
                canvas.drawText("$number1:00", startX, textY, paint)
            } else {
                canvas.drawText("$number1:00", startX - paint.measureText("$number1:00") / 2, textY, paint)
            }
            startX += if (i == 0) xStart + xSpace
            else xSpace
            // Wraps past 24 by subtracting 20. Example starting from 9: 09, 13, 17, 21, then 21 +
            // 4 = 25 > 24 gives 01, 05, 09. Starting from 20, the step gives 24 because 24 is not
            // above 24.
            if (number + 4 > 24) number -= 20 else number += 4
        }
    }

    /**
     * Touches whose raw y is outside the view are refused unless a drag is already running, so a
     * drag that leaves the view keeps moving the cursor. Down, move, up and cancel all update the
     * cursor through showPop, and every event that passes the bounds check is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val viewLocation = IntArray(2)
        getLocationOnScreen(viewLocation)
        thisLeft = viewLocation[0]
        thisTop = viewLocation[1]
        thisRight = thisLeft + width
        thisBottom = thisTop + height
        if ((event.rawY < thisTop || event.rawY > thisBottom) && !isMove) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                isMove = true
                showPop(event)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isMove = false
                showPop(event)
                return true
            }
        }
        return true
    }

    /** pop相关  */
    private var pop: BgDetailsPopup? = null

    /** 详情框  */
    private fun showPop(event: MotionEvent) {
        //X轴规范值
        moveX = event.x
        // Clamps the cursor to the x axis. It then finds, in each list, the point whose x is
        // nearest within 10 px; on equal distance the later index wins because of <=.
        if (moveX <= xStart) {
            moveX = xStart
        } else if (moveX >= xStart + maxWidth) {
            moveX = xStart + maxWidth
        }
        todayIndex = -1
        yesterdayIndex = -1
        //X轴数据起点时间戳
        val todayBeginDate =
            if (isTodayData) {
                // Here, unlike drawDataLine, an empty today list with isTodayData falls back to
                // lastDayTime or DateUtils.getBeforeDayNextHourTime().
                if ((todayDataList?.size ?: 0) > 0) DateUtils.getsTheHourTime(todayDataList!![0].first.toLong() * 1000) / 1000
                else if (isLastDayData) lastDayTime
                else DateUtils.getBeforeDayNextHourTime()
            } else {
                if (isLastDayData) lastDayTime
                else DateUtils.getBeforeDayNextHourTime()
            }

        var distance = Float.MAX_VALUE
        todayDataList?.forEachIndexed { index, it ->
            if (it.first.isNullOrEmpty() || it.second.isNullOrEmpty()) return@forEachIndexed
            val todayDataX = getDotX(it.first.toLong() - todayBeginDate) + xStart
            if ((abs(moveX - todayDataX) <= 10f) && (abs(moveX - todayDataX) <= distance)) {
                todayIndex = index
                distance = abs(moveX - todayDataX)
            }
        }
        distance = Float.MAX_VALUE
        yesterdayDataList?.forEachIndexed { index, it ->
            if (it.first.isNullOrEmpty() || it.second.isNullOrEmpty()) return@forEachIndexed
            val yesterdayDataX = getDotX(it.first.toLong() - DateUtils.getBeforeDayNextHourTime(2)) + xStart
            if ((abs(moveX - yesterdayDataX) <= 10f) && (abs(moveX - yesterdayDataX) <= distance)) {
                yesterdayIndex = index
                distance = abs(moveX - yesterdayDataX)
            }
        }
        // With no point in range the method returns without redrawing, so the moved cursor and the
        // cleared indices appear only at the next redraw.
        if (todayIndex == -1 && yesterdayIndex == -1) {
            return
        }
        var yesterdayData: Pair<String, String>? = null
        if (yesterdayDataList != null) {
            if (yesterdayIndex >= 0) {
                yesterdayX = getDotX(yesterdayDataList!![yesterdayIndex].first.toLong() - DateUtils.getBeforeDayNextHourTime(2)) + xStart
                yesterdayY = getDotY(yesterdayDataList!![yesterdayIndex].second.toFloat())
                yesterdayData = yesterdayDataList!![yesterdayIndex]
            }
        }
        var todayData: Pair<String, String>? = null
        if (todayDataList != null) {
            if (todayIndex >= 0) {
                todayY = getDotY(todayDataList!![todayIndex].second.toFloat())
                todayData = todayDataList!![todayIndex]
            }
        }
        // With isShowPop, the today point goes to the in-view box on down and move only, so the
        // last box stays after release. Otherwise down, move and up go to touchCallback in screen
        // coordinates, and cancel is not forwarded.
        if (isShowPop) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> showBgDetailsPop(todayData?.let {
                    Pair(it.first.toLong(), it.second.toFloat())
                }, yesterdayData?.let {
                    Pair(it.first.toLong(), it.second.toFloat())
                }, moveX, convertYToRawY(maxHeight / 2))

                MotionEvent.ACTION_MOVE -> updateBgDetailsPop(todayData?.let {
                    Pair(it.first.toLong(), it.second.toFloat())
                }, yesterdayData?.let {
                    Pair(it.first.toLong(), it.second.toFloat())
                }, moveX, convertYToRawY(maxHeight / 2))
            }
        } else {
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP) touchCallback?.invoke(event.action,
                todayData?.let {
                    Pair(it.first.toLong(), it.second.toFloat())
                }, yesterdayData?.let {
                    Pair(it.first.toLong(), it.second.toFloat())
                }, convertXToRawX(moveX), convertYToRawY(maxHeight / 2)
            )
        }
        invalidate()
    }

    /**
     * Stores only the today point and the positions for the next draw; updateBgDetailsPop below
     * does the same for move events.
     */
    private fun showBgDetailsPop(todayData: Pair<Long, Float>?,  yesterdayData: Pair<Long, Float>?, x: Float, y: Float) {
        bgDetailsData = todayData
        bgDetailsX = x
        bgDetailsY = y
        invalidate()
    }

    private fun updateBgDetailsPop(todayData: Pair<Long, Float>?, yesterdayData: Pair<Long, Float>?, x: Float, y: Float) {
        bgDetailsData = todayData
        bgDetailsX = x
        bgDetailsY = y
        invalidate()
    }

    /**
     * Redraws only when the cursor is turned off; turning it on shows at the next redraw.
     */
    fun setIsDrawMoveLine(isDrawMoveLine: Boolean) {
        this.isDrawMoveLine = isDrawMoveLine
        if (!isDrawMoveLine) invalidate()
    }

    /**
     * Receives the motion action, the snapped today and yesterday points as (seconds, value), the
     * cursor's screen x and the screen y of the chart's mid height.
     */
    private var touchCallback: ((
        action: Int,
        todayData: Pair<Long, Float>?,
        yesterdayData: Pair<Long, Float>?,
        x: Float,
        y: Float) -> Unit
        )? = null
    fun setTouchCallback(touchcallback: (
        action: Int,
        todayData: Pair<Long, Float>?,
        yesterdayData: Pair<Long, Float>?,
        x: Float,
        y: Float) -> Unit
                         ) {
        touchCallback = touchcallback
    }

    /** x值转换  */
    private fun convertXToRawX(x: Float): Float {
        // Adds the view's on-screen offset, turning a view coordinate into the screen coordinate
        // that MotionEvent raw values use.
        val locationOne = IntArray(2)
        getLocationOnScreen(locationOne)
        return x + locationOne[0]
    }

    /** y值转换  */
    private fun convertYToRawY(y: Float): Float {
        val locationOne = IntArray(2)
        getLocationOnScreen(locationOne)
        return y + locationOne[1]
    }

    /**
     * Each source adapter maps its entities to (time, value) text pairs and calls setData with the
     * default flags, so the data splits at DateUtils.getBeforeDayNextHourTime(). A null or empty
     * list leaves the chart unchanged.
     */
    fun setSinoData(list: List<SinoDataEntityItem>?) {
        val data1 = arrayListOf<Pair<String, String>>()
        list?.let {
            for (v in it) {
                data1.add(Pair(v.data_time, v.data_value))
            }
        }
        setData(data1)
    }

    fun setGuiJiData(list: List<GuijiEntity>?) {
        val data1 = arrayListOf<Pair<String, String>>()
        list?.let {
            for (v in it) {
                if (v.glucosevalue.toDouble() >= 0.0) {
                    // The time passes through toLong(), so the stored key is whole-number text
                    // that setData can parse.
                    data1.add(Pair(v.glucosetime.toLong().toString(), v.glucosevalue))
                }
            }
        }
        setData(data1)
    }

    fun setWeiTaiData(list: List<WeiTaiEntity>?) {
        val data1 = arrayListOf<Pair<String, String>>()
        list?.let {
            for (v in it) {
                data1.add(Pair(v.device_time, v.sensor_glucose))
            }
        }
        setData(data1)
    }

    fun setAidex2Data(list: List<Aidex2DataEntity.Aidex2Data>?) {
        val data1 = arrayListOf<Pair<String, String>>()
        list?.let {
            for (v in it) {
                data1.add(Pair(v.device_time.toString(), v.glucose))
            }
        }
        setData(data1)
    }
}

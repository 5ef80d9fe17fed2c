/*
 * Draws one or more days of blood-glucose readings on a 24-hour chart, with time of day across and
 * values from 0 to 22.2 upward, over a shaded target band, and lets a finger pick a reading to
 * show in a popup. Each day lives in a ChartData keyed by its zero time. Callers fill it, choose
 * the visible days through showLine, then call refresh. refresh posts a pass that turns each
 * source's readings into screen points and smoothed cubic Bezier paths, and marks the source whose
 * last reading is newest. onDraw then lays out the axes (which also refreshes maxHeight and
 * maxWidth), the band, the optional step-shaped trend line, each shown day and the touch marker. A
 * finger-down search fills touchX, pointX, pointY, touchDataType, touchDataIndex and dayZeroTime,
 * and later move events reuse them.
 */
package so.ttq.v3.activites.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.ArraySet
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import kotlin.math.abs
import kotlin.math.roundToInt

import so.ttq.Config
import so.ttq.R
import so.ttq.domain.bean.record.RateBean
import so.ttq.domain.bean.record.RecordBloodSugarBean
import so.ttq.v4.ui.home.AutoSizeUtils

/**
 * Also answers ScaleGestureDetector callbacks, each of which just reports isScale. All readings
 * become pixels through getDotX and getDotY. Because point lists and paths are stored, they keep
 * the pixel positions of the layout they were built with until they are rebuilt.
 */
class BloodSugarLineChart : View, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * 是否拖动折线图
     */
    private var isTouch = false

    private var baseLineColor: Int = Color.parseColor("#000000")
    private var baseLineWidth: Float = 2F
    private var baseTextSize: Float = 36F
    private var baseTextColor: Int = Color.parseColor("#000000")

    /**
     * y轴最高点距顶部的距离
     */
    private var minHeight: Float = 30F

    /**
     * Also the largest y any point can get, since getDotY maps the value 0 here.
     */
    private var maxHeight = 0F //x y轴交界位置
    private var maxWidth = 0F  //x轴宽度

    /**
     * 虚线的效果，用在非最新数据源的曲线上
     */
    private var pathEffect: DashPathEffect = DashPathEffect(floatArrayOf(10F, 5F), 0F)

    /**
     * 图表x轴起点，左侧留给y轴文字
     */
    private var xStart = 0f

    /**
     * Set to maxHeight each time the y labels are drawn.
     */
    private var yStart = 0f

    /**
     * Read once from the stored sugar target when the view is built. Assigning a new value changes
     * the band and the y labels on the next draw.
     */
    var targetMax: Float = Config.User.loadSugarTarget().max.toFloat()

    var targetMin: Float = Config.User.loadSugarTarget().min.toFloat()

    /**
     * The trend line is drawn only while this is 1.
     */
    var plan = 1

    /**
     * 手指试图作用的数据
     */
    private var touchChartData: ChartData? = null

    private var list: List<Pair<String, String>>? = null

    /**
     * 趋势线点数组
     */
    private var ratePointList = ArrayList<PointF>()

    /**
     * 趋势线Path
     */
    private var ratePath: Path? = null
    /**
     * Shared by almost every draw step. Each step sets only the color, style, pathEffect and
     * strokeWidth it needs, and the rest carries over from the step before, so the call order in
     * onDraw decides how later steps look.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
        textSize = baseTextSize
        strokeCap = Paint.Cap.ROUND //圆角画笔
    }

    /**
     * Dashed paint used only for the horizontal grid lines in drawBaseYTextAndLine.
     */
    private val yLinePaint = Paint().apply {
        isAntiAlias = true
        pathEffect = DashPathEffect(floatArrayOf(10F, 5F), 0F)
        setColor(ContextCompat.getColor(context, R.color.color_999999))
    }


    private var topWarnColor: Int = 0

    private var bottomWarnColor: Int = 0

    private var todayColor: Int = 0

    private var yesterdayColor: Int = 0

    /**
     * 手指作用的指标数据
     */
    private var touchData: Pair<Long, Float>

    /**
     * Key in data of the day whose point was picked on the last finger-down, or -1 when nothing
     * was hit. With -1, move events find no ChartData and do nothing.
     */
    private var dayZeroTime: Long

    /**
     * Set by formatDownInfo to the series of the picked point: 1 records, 2 FreeStyle Libre, 3
     * guiji, 4 weitai, 5 sino, 6 bgWatch, 7 ottai. These codes differ from those of newDataType.
     */
    private var touchDataType: Int //1手动 2FSL 3硅基 4维泰 5sino 6bgWatch 7ottai

    /**
     * When false, onTouchEvent hands every event to the default View handling, so no point is
     * picked and no popup appears.
     */
    var isShowTouchPop = true

    /**
     * 贝塞尔控制点的比例
     */
    private var rate = 0.4F

    /**
     * One ChartData per day, keyed by that day's zero time in milliseconds. Readings are placed
     * relative to this time.
     */
    val data = HashMap<Long, ChartData>()

    /**
     * A missing day yields a fresh ChartData that is not stored, so changes to it are lost unless
     * passed to setChartData.
     */
    fun getChartData(time: Long) = data[time] ?: ChartData()

    fun setChartData(time: Long, chartData: ChartData) {
        this.data[time] = chartData
    }

    /**
     * Keeps any existing readings for the day and only overwrites color, point drawable and
     * zeroTime. A color of 0 reaches ContextCompat.getColor in drawData as a resource id.
     */
    fun initChartData(zeroTime: Long, @ColorRes color: Int = 0, @DrawableRes pointDrawable: Int = 0) {
        data[zeroTime] = (data[zeroTime] ?: ChartData()).apply {
            this.color = color
            this.pointDrawable = pointDrawable
            this.pointDrawable = pointDrawable
            this.zeroTime = zeroTime
        }
    }

    /**
     * Index into the picked series' source list, matching the position in its point list. -1 means
     * no point is picked.
     */
    private var touchDataIndex: Int

    /**
     * Created on first touch. Its dismiss listener clears isTouch and redraws, which removes the
     * touch line and marker.
     */
    private val pop: BloodSugarInfoPop by lazy {
        BloodSugarInfoPop(context).apply {
            setOnDismissListener {
                isTouch = false
                invalidate()
            }
        }
    }

    /**
     * Horizontal distance of the best match so far. It is reset to Float.MAX_VALUE on every touch
     * event so each search starts fresh.
     */
    private var touchMinX = Float.MAX_VALUE

    private var colorDEDEDE = 0

    private var colorF7FCFC = 0

    private var color88ddfbaf = 0

    /**
     * Zero times of the days to draw and to search on touch. Adding or removing one does not
     * redraw by itself.
     */
    val showLine = ArraySet<Long>()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Turns sp sizes and color resources into pixels and ints before any draw. The touch state
     * starts as "nothing picked".
     */
    init {

        baseLineColor = ContextCompat.getColor(context, R.color.color_999999)
        baseTextSize = AutoSizeUtils.sp2px(context, 11F)
        baseTextColor = ContextCompat.getColor(context, R.color.color_999999)
        baseLineWidth = AutoSizeUtils.sp2px(context, 1F)
        topWarnColor = ContextCompat.getColor(context, R.color.color_F8B551)
        bottomWarnColor = ContextCompat.getColor(context, R.color.color_F07C6F)
        todayColor = ContextCompat.getColor(context, R.color.color_56595E)
        yesterdayColor = ContextCompat.getColor(context, R.color.color_D6D7D9)
        colorDEDEDE = ContextCompat.getColor(context, R.color.color_DEDEDE)
        colorF7FCFC = ContextCompat.getColor(context, R.color.color_F7FCFC)
        color88ddfbaf = ContextCompat.getColor(context, R.color.color_88ddfbaf)
        paint.textSize = baseTextSize
        paint.strokeWidth = baseLineWidth

        dayZeroTime = -1
        touchDataType = -1
        touchDataIndex = -1
        touchMinX = Float.MAX_VALUE
        touchData = Pair(0L, 0F)
    }

    /**
     * 设置趋势线数据
     */
    var rateList: List<RateBean>? = null
        set(value) {
            // Sorted by beginTime so the step path runs left to right. Clearing ratePath lets
            // createRatePath build a new one; a null list leaves no trend line.
            field = value?.sortedBy {
                it.beginTime
            }
            ratePath = null
            createRatePath()
        }

    /**
     * Reserves the width of "22.22" on the left for y labels and of "0:00" on the right.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        xStart = paint.measureText("22.22")
        // The axes as drawBaseLine sets them, so points placed before the first draw land right.
        maxHeight = measuredHeight - baseLineWidth - baseTextSize
        maxWidth = measuredWidth - xStart - paint.measureText("0:00")
    }

    fun removeLine(time: Long) {
        showLine.remove(time)
    }

    fun addLine(time: Long) {
        showLine.add(time)
    }

    /**
     * Path building is posted, while postInvalidate may draw first. A frame drawn before the
     * posted pass runs shows the old paths.
     */
    fun refresh() {
        refreshPath()
        postInvalidate()
    }

    /**
     * Each create call skips a source whose path already exists, so only missing paths are built.
     * Record points have no cached path and are rebuilt each time.
     */
    private fun refreshPath() {
        post {
            data.values.forEach {
                createRecordList(it)
                createFreeStyleLibreBGPath(it)
                createGuijiPath(it)
                createWeitaiPath(it)
                createSinoPath(it)
                createOttaiPath(it)
                createYuwellPath(it)
                createBgWatchPath(it)
                createAidex2Path(it)

                // Last timestamps per source; an empty or null list gives -1. bgWatch times are
                // divided by 1000, and the other sources are compared without scaling.
                val g = it.guijiList?.ifEmpty { null }
                val gTime = g?.last()?.glucosetime?.toLong() ?: -1L
                val w = it.weitaiList?.ifEmpty { null }
                val wTime = w?.last()?.device_time?.toLong() ?: -1L
                val s = it.sinoList?.ifEmpty { null }
                val sTime = s?.last()?.data_time?.toLong() ?: -1L
                val o = it.ottaiList?.ifEmpty { null }
                val oTime = o?.last()?.data_time?.toLong() ?: -1L
                val y = it.yuwellList?.ifEmpty { null }
                val yTime = y?.last()?.measure_date ?: -1L
                val p = it.bgWatchList?.ifEmpty { null }
                val bgTime = p?.last()?.time?.div(1000) ?: -1L
                val aidex2 = it.aidex2List?.ifEmpty { null }
                val aidex2Time = aidex2?.last()?.device_time ?: -1L
                it.newDataType = determineNewDataType(gTime, wTime, sTime, bgTime, oTime, aidex2Time, yTime)
            }
        }
    }

    /**
     * Returns the code of the source with the newest last reading: 1 guiji, 2 weitai, 3 sino, 4
     * bgWatch, 5 ottai, 6 Aidex2, 7 yuwell. A tie goes to the earlier branch. If every source is
     * -1, the max is -1 and the first branch returns 0. For example, gTime 100 and oTime 200 give
     * max 200, so the result is 5.
     */
    private fun determineNewDataType(
        gTime: Long,
        wTime: Long,
        sTime: Long,
        bgTime: Long,
        oTime: Long,
        aidexTime: Long,
        yTime: Long
    ): Int {
        val maxTime = maxOf(bgTime, wTime, sTime, gTime, oTime, aidexTime, yTime)
        return when {
            gTime == maxTime ->
                if (gTime != -1L) {
                    1 //硅基数据

                } else {
                    0
                }

            wTime == maxTime ->
                if (wTime != -1L) {
                    2 //维泰数据

                } else {
                    0
                }

            sTime == maxTime ->
                if (sTime != -1L) {
                    3 //sino数据

                } else {
                    0
                }

            bgTime == maxTime ->
                if (bgTime != -1L) {
                    4 //bgWatch数据

                } else {
                    0
                }

            oTime == maxTime ->
                if (oTime != -1L) {
                    5 //ottai数据

                } else {
                    0
                }

            aidexTime == maxTime ->
                if (aidexTime != -1L) {
                    6 //Aidex2

                } else {
                    0
                }

            yTime == maxTime ->
                if (yTime != -1L) {
                    7 //yuwell数据

                } else {
                    0
                }


            else -> 0
        }
    }

    /**
     * 创建手动血糖的
     */
    private fun createRecordList(chartData: ChartData) {
        // A null recordList keeps the previous points. Otherwise the points are rebuilt from the
        // records' mDateLine, relative to the day's zero time.
        if (chartData.recordList == null) {
            return
        }
        chartData.recordPointList.clear()
        chartData.recordList?.forEach { record ->
            val x = xStart + (getDotX(record.mDateLine - chartData.zeroTime))
            val y = getDotY((record.bloodSugarEntry as RecordBloodSugarBean).value.toFloat())
            chartData.recordPointList.add(PointF(x, y))
        }
    }

    //趋势线
    private fun createRatePath() {
        // Builds the trend line from rateList as a step path. An empty list, or a path that is
        // already built, leaves things as they are.
        if (rateList != null) {

            if (rateList?.isEmpty() == true) {
                return
            }

            // The rateList setter clears ratePath, so each new list builds the step path again.
            if (ratePath != null) {
                return
            }

            ratePointList.clear()

            // Points are computed in a posted block, so they use the axis sizes current when it
            // runs. beginTime is in minutes and is not offset by a zero time; 90 becomes 5,400,000
            // ms, which is 01:30.
            post {
                //先根据数值创建数据所在的点
                rateList?.forEachIndexed { index, rateEntry ->
                    val x = xStart + (getDotX(rateEntry.beginTime.times(60).times(1000L)))
                    val y = getDotY(rateEntry.value.toFloat())
                    ratePointList.add(PointF(x, y))
                    // An extra point at the right edge holds the last value through the end of the
                    // day.
                    if (index == rateList!!.size - 1) {
                        ratePointList.add(PointF(xStart + maxWidth, y))
                    }
                }
                // Each step goes across at the previous value, then up or down. Points (10,100)
                // then (50,80) add lineTo(50,100) and lineTo(50,80).
                val chartData = Path()
                chartData.moveTo(ratePointList[0].x, ratePointList[0].y)
                for (i in 1 until ratePointList.size) {
                    chartData.lineTo(
                        ratePointList[i].x,
                        ratePointList[i - 1].y
                    )
                    chartData.lineTo(ratePointList[i].x, ratePointList[i].y)
                }
                this.ratePath = chartData
            }

        }
    }

    private fun createFreeStyleLibreBGPath(chartData: ChartData) {
        // The reading time is in seconds and is scaled to milliseconds before it is made relative
        // to the day.
        if (chartData.freeStyleLibreBGPath != null) return
        chartData.freeStyleLibreBGPointList.clear()
        chartData.freeStyleLibreBGList?.forEach { reading ->
            val pointF = PointF(
                xStart + getDotX(reading.record_time * 1000 - chartData.zeroTime),
                getDotY(reading.value.toFloat())
            )
            chartData.freeStyleLibreBGPointList.add(pointF)
        }
        chartData.freeStyleLibreBGPath = createBesselLine(chartData.freeStyleLibreBGPointList)
    }

    /**
     * 创建硅基的
     */
    private fun createGuijiPath(chartData: ChartData) {
        // A path built earlier is kept. To redraw with new readings, guijiPath must be null before
        // refresh.
        if (chartData.guijiPath != null) {
            return
        }

        chartData.guijiPointList.clear()

        chartData.guijiList?.forEach { reading ->
            val x = xStart + (getDotX(reading.glucosetime.toLong() * 1000 - chartData.zeroTime))
            val y = getDotY(reading.glucosevalue.toFloat())
            chartData.guijiPointList.add(PointF(x, y))
        }

        chartData.guijiPath?.reset()
        chartData.guijiPath = createBesselLine(chartData.guijiPointList)
    }

    /**
     * 创建维泰的
     */
    private fun createWeitaiPath(chartData: ChartData) {


        if (chartData.weitaiPath != null) {
            return
        }
        chartData.weitaiPointList.clear()
        chartData.weitaiList?.forEach { reading ->
            val x = xStart + (getDotX(reading.device_time.toLong() * 1000 - chartData.zeroTime))
            val y = getDotY(reading.sensor_glucose.toFloat())
            chartData.weitaiPointList.add(PointF(x, y))
        }
        chartData.weitaiPath?.reset()
        chartData.weitaiPath = createBesselLine(chartData.weitaiPointList)
    }

    /**
     * 创建sino的
     */
    private fun createSinoPath(chartData: ChartData) {


        if (chartData.sinoPath != null) {
            return
        }
        chartData.sinoPointList.clear()
        chartData.sinoList?.forEach { reading ->
            val x = xStart + (getDotX(reading.data_time.toLong() * 1000 - chartData.zeroTime))
            val y = getDotY(reading.data_value.toFloat())
            chartData.sinoPointList.add(PointF(x, y))
        }
        chartData.sinoPath?.reset()
        chartData.sinoPath = createBesselLine(chartData.sinoPointList)
    }

    /**
     * 创建ottai的
     */
    private fun createOttaiPath(chartData: ChartData) {


        if (chartData.ottaiPath != null) {
            return
        }
        chartData.ottaiPointList.clear()
        chartData.ottaiList?.forEach { reading ->
            val x = xStart + (getDotX(reading.data_time.toLong() * 1000 - chartData.zeroTime))
            val y = getDotY(reading.data_value.toFloat())
            chartData.ottaiPointList.add(PointF(x, y))
        }
        chartData.ottaiPath?.reset()
        chartData.ottaiPath = createBesselLine(chartData.ottaiPointList)
    }

    /**
     * 创建yuwell的
     */
    private fun createYuwellPath(chartData: ChartData) {


        if (chartData.yuwellPath != null) {
            return
        }
        chartData.yuwellPointList.clear()
        chartData.yuwellList?.forEach { reading ->
            val x = xStart + (getDotX(reading.measure_date * 1000 - chartData.zeroTime))
            val y = getDotY(reading.glucose.toFloat())
            chartData.yuwellPointList.add(PointF(x, y))
        }
        chartData.yuwellPath?.reset()
        chartData.yuwellPath = createBesselLine(chartData.yuwellPointList)
    }

    /**
     * 创建bgWatch的
     */
    private fun createBgWatchPath(chartData: ChartData) {


        if (chartData.bgWatchPath != null) {
            return
        }
        chartData.bgWatchPointList.clear()
        chartData.bgWatchList?.forEach { reading ->
            val x = xStart + (getDotX(reading.time - chartData.zeroTime))
            val y = getDotY(reading.blood_sugar.toFloat() / 10)
            chartData.bgWatchPointList.add(PointF(x, y))
        }
        chartData.bgWatchPath?.reset()
        chartData.bgWatchPath = createBesselLine(chartData.bgWatchPointList)
    }

    /**
     * 创建Aidex2的
     */
    private fun createAidex2Path(chartData: ChartData) {
        if (chartData.aidex2Path != null) {
            return
        }
        chartData.aidex2PointList.clear()
        chartData.aidex2List?.forEach { reading ->
            val x = xStart + (getDotX(reading.device_time * 1000L - chartData.zeroTime))
            val y = getDotY(reading.glucose.toFloat())
            chartData.aidex2PointList.add(PointF(x, y))
        }
        chartData.aidex2Path?.reset()
        chartData.aidex2Path = createBesselLine(chartData.aidex2PointList)
    }

    /**
     * 实现贝塞尔曲线
     * 按数据点生成路径
     */
    private fun createBesselLine(pointList: ArrayList<PointF>): Path? {
        // The control list alternates point, control, control, point and so on. Each group of
        // three after the first entry becomes one cubicTo, so n points give n-1 curve segments. An
        // empty list returns null, and one or two points give a path with only a moveTo.
        val controlPointList = calculateCubicToPoint(pointList)
        var path: Path? = null
        for (index in pointList.indices) {
            val firstPointF = controlPointList[0]
            path = Path()
            path.reset()
            path.moveTo(firstPointF.x, firstPointF.y)

            //按三次贝塞尔曲线轨迹生成数据点
            var i = 1
            // With n points the control list holds 3n-2 entries, so i takes the values 1, 4, … up
            // to 3n-5.
            while (i < controlPointList.size - 2) {
                val conPointF: PointF = controlPointList[i]
                val conPointF2: PointF = controlPointList[i + 1]
                val endPointF: PointF = controlPointList[i + 2]
                path.cubicTo(
                    conPointF.x, conPointF.y,
                    conPointF2.x, conPointF2.y,
                    endPointF.x, endPointF.y
                )
                i = i + 3
            }
        }
        return path
    }

    /**
     * 计算各个点对应的控制点
     */
    private fun calculateCubicToPoint(pointList: List<PointF>): List<PointF> {
        //不超过两个坐标点时，不计算控制点
        if (pointList.size <= 2) {
            return pointList
        }
        // For n > 2 points the output is P0, its right control, then for each middle point a left
        // control, the point and a right control, and finally the last point's left control and
        // the point. That gives 3n-2 entries. The first and last controls stay level with their
        // point and move toward the neighbour by rate.
        val pointFList = ArrayList<PointF>()
        for (i in pointList.indices) {
            val point: PointF = pointList[i]
            if (i == 0) {
                //首个点直接添加
                pointFList.add(point)
                val aiPoint: PointF = pointList[i + 1]
                val afterPoint = PointF(
                    point.x + (aiPoint.x - point.x) * rate,
                    point.y
                )
                pointFList.add(afterPoint)
            } else if (i == pointList.size - 1) {
                //最后一个点只计算prevPoint
                val beforePoint: PointF = pointList[i - 1]
                val prevPoint = PointF(
                    point.x - (point.x - beforePoint.x) * rate,
                    point.y
                )
                pointFList.add(prevPoint)
                pointFList.add(point)
            } else {
                //其他点，按曲线公式：y=ax+b，求出斜率a与常量b，以及控制点x的坐标
                //再根据x的坐标，求出y的坐标
                val bePoint: PointF = pointList[i - 1]
                val aiPoint: PointF = pointList[i + 1]
                // The controls lie on the line through the current point whose slope is the slope
                // between the two neighbours. With rate 0.4 and neighbours (0,100) and (200,60)
                // around (100,50): a = -0.2, b = 70, giving controls (60,58) and (140,42).
                val a = (aiPoint.y - bePoint.y) / (aiPoint.x - bePoint.x)
                val b = point.y - point.x * a
                var controlX1 = point.x - (point.x - bePoint.x) * rate
                var controlY1 = a * controlX1 + b
                // A flat segment to one side gets its control placed on the point itself, so the
                // curve does not bulge above or below level readings.
                if (bePoint.y == point.y) {
                    //beforePoint与当前点的y坐标相等时，直接取当前点坐标
                    controlX1 = point.x
                    controlY1 = point.y
                }
                pointFList.add(PointF(controlX1, controlY1))
                pointFList.add(point)
                var controlX2 = point.x + (aiPoint.x - point.x) * rate
                var controlY2 = a * controlX2 + b
                if (aiPoint.y == point.y) {
                    //afterPoint与当前点的y坐标相等时，直接取当前点坐标
                    controlX2 = point.x
                    controlY2 = point.y
                }
                pointFList.add(PointF(controlX2, controlY2))
            }
        }
        return pointFList
    }

    /**
     * Maps a value to pixels: 0 goes to maxHeight and 22.2 goes to minHeight, in 222 steps of 0.1.
     * With maxHeight 500 and minHeight 30, the value 11.1 gives 500 - 111*470/222 = 265.
     */
    fun getDotY(y: Float): Float {
        return (maxHeight) - y * 10 * (maxHeight - minHeight) / 222
    }

    /**
     * Maps milliseconds since the day's start across maxWidth, one day being 86,400 seconds. The
     * integer division drops sub-second parts. With maxWidth 864, 12:00 (43,200,000 ms) gives 432;
     * the caller adds xStart.
     */
    fun getDotX(time: Long): Float {
        return (maxWidth / 86400) * (time / 1000)
    }

    /**
     * The axes go first because drawBaseLine recomputes maxHeight and maxWidth, which the band and
     * the touch line use in this frame. The touch marker goes last so it sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.pathEffect = null
        drawBaseLine(canvas)
        drawSafeRect(canvas, targetMin, targetMax)
        drawData(canvas)
        drawTouchLine(canvas)
    }

    /**
     * A vertical line at the finger's x down to the axis, plus a ring in the day's color with a
     * white center on the picked point.
     */
    private fun drawTouchLine(canvas: Canvas) {
        if (!isTouch) return
        paint.pathEffect = null
        paint.color = colorDEDEDE
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 2f
        canvas.drawLine(touchX, 0F, touchX, maxHeight, paint)
        paint.color = ContextCompat.getColor(
            context,
            touchChartData?.color ?: R.color.color_DEDEDE
        )
        canvas.drawCircle(pointX, pointY, 10F, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(pointX, pointY, 4F, paint)
    }

    /**
     * 画数据
     */
    private fun drawData(canvas: Canvas) {

        //画趋势线
        if (ratePath != null && plan == 1) {
            paint.style = Paint.Style.STROKE
            paint.color = ContextCompat.getColor(context, R.color.color_7BB7EE)
            canvas.drawPath(ratePath!!, paint)
        }

        // Each shown day is drawn in its own color. Sensor curves come first, then the Libre
        // curve, then the filled record dots and the Libre markers.
        data.keys.forEach {

            val chartData = data[it] ?: return@forEach

            //只显示启动的
            if (!showLine.contains(chartData.zeroTime)) return@forEach

            paint.style = Paint.Style.STROKE

            paint.color = ContextCompat.getColor(context, chartData.color)

            //先画硅基血糖，非最新数据源用虚线
            if (chartData.guijiPath != null) {
                // Only the source with the newest data, as chosen by determineNewDataType, is
                // drawn solid; every other sensor curve is dashed.
                if (chartData.newDataType == 1) {
                    paint.pathEffect = null
                } else {
                    paint.pathEffect = pathEffect
                }
                canvas.drawPath(chartData.guijiPath!!, paint)
            }

            //若无线画时间点
            if (chartData.guijiPointList.size == 1) {
                // A single guiji reading gives no visible curve, so it is marked with a filled
                // dot.
                paint.pathEffect = null
                paint.style = Paint.Style.FILL
                canvas.drawCircle(chartData.guijiPointList[0].x, chartData.guijiPointList[0].y, 6f, paint)
                paint.style = Paint.Style.STROKE
            }

            //再画维泰数据
            if (chartData.weitaiPath != null) {
                if (chartData.newDataType == 2) {
                    paint.pathEffect = null
                } else {
                    paint.pathEffect = pathEffect
                }
                canvas.drawPath(chartData.weitaiPath!!, paint)
            }

            //再画sino数据
            if (chartData.sinoPath != null) {
                if (chartData.newDataType == 3) {
                    paint.pathEffect = null
                } else {
                    paint.pathEffect = pathEffect
                }
                canvas.drawPath(chartData.sinoPath!!, paint)
            }

            //再画bgWatch数据
            if (chartData.bgWatchPath != null) {
                if (chartData.newDataType == 4) {
                    paint.pathEffect = null
                } else {
                    paint.pathEffect = pathEffect
                }
                canvas.drawPath(chartData.bgWatchPath!!, paint)
            }

            //再画ottai数据
            if (chartData.ottaiPath != null) {
                if (chartData.newDataType == 5) {
                    paint.pathEffect = null
                } else {
                    paint.pathEffect = pathEffect
                }
                canvas.drawPath(chartData.ottaiPath!!, paint)
            }

            //再画Aidex2
            if (chartData.aidex2Path != null) {
                if (chartData.newDataType == 6) {
                    paint.pathEffect = null
                } else {
                    paint.pathEffect = pathEffect
                }
                canvas.drawPath(chartData.aidex2Path!!, paint)
            }

            //最后画yuwell数据
            if (chartData.yuwellPath != null) {
                if (chartData.newDataType == 7) {
                    paint.pathEffect = null
                } else {
                    paint.pathEffect = pathEffect
                }
                canvas.drawPath(chartData.yuwellPath!!, paint)
            }


            // The Libre curve and every marker after this point are drawn solid, whatever
            // newDataType is.
            paint.pathEffect = null


            if (chartData.freeStyleLibreBGPath != null) {
                canvas.drawPath(chartData.freeStyleLibreBGPath!!, paint)
            }

            ///画手动扎手指
            paint.style = Paint.Style.FILL

            // Finger-stick records are filled dots of radius 10, using the points built in
            // createRecordList.
            for (pointF in chartData.recordPointList) {
                canvas.drawCircle(pointF.x, pointF.y, 10f, paint)
            }
            // Each Libre reading gets a ring plus a dot, computed afresh here rather than taken
            // from the stored points. strokeWidth 2 stays set until drawBaseLine restores
            // baseLineWidth on the next frame.
            chartData.freeStyleLibreBGList?.forEach { gl ->
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 2f
                val chartPoint = PointF(
                    xStart + getDotX(
                        gl.record_time * 1000 - chartData.zeroTime
                    ), getDotY(gl.value.toFloat())
                )
                canvas.drawCircle(chartPoint.x, chartPoint.y, 10f, paint)
                paint.style = Paint.Style.FILL
                canvas.drawCircle(chartPoint.x, chartPoint.y, 6f, paint)


            }


        }

    }

    /**
     * Shades the target band, using the style left by the earlier steps, which is FILL. A lower
     * limit maps to a larger y, so the top edge holds the min value.
     */
    private fun drawSafeRect(canvas: Canvas, minsafe: Float, maxsafe: Float) {
        paint.color = color88ddfbaf
        canvas.drawRect(
            RectF(
                xStart,
                getDotY(minsafe),
                xStart + maxWidth,
                getDotY(maxsafe)
            ), paint
        )
    }

    /**
     * Draws a horizontal line at the given value and writes the value to the right of it,
     * vertically centered on the line.
     */
    private fun drawLine(canvas: Canvas, y: Float, color: Int) {
        paint.color = color
        val dotY = getDotY(y)
        val lineX = width.toFloat() - paint.measureText("00:00")
        canvas.drawLine(
            xStart, dotY, lineX, dotY, paint
        )
        val fontMetrics: Paint.FontMetrics = paint.fontMetrics
        val textY = dotY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        canvas.drawText(
            y.toString(), lineX + 10, textY,
            paint
        )
    }

    /**
     * 画底部的横轴
     */
    private fun drawBaseLine(canvas: Canvas) {
        // Sets the axis sizes from the current view size, then draws the x axis, the time labels
        // and the y labels with grid lines. minHeight is forced back to 30 here.
        paint.color = baseLineColor
        paint.strokeWidth = baseLineWidth
        paint.style = Paint.Style.FILL


        // Recomputed on every draw, as onMeasure first sets them.
        maxHeight = height.toFloat() - baseLineWidth - baseTextSize
        minHeight = 30F
        maxWidth = width.toFloat() - xStart - paint.measureText("0:00")


        // The axis runs from xStart to the right edge minus the width of "0:00".
        canvas.drawLine(xStart, maxHeight, width.toFloat() - paint.measureText("0:00"), maxHeight, paint)

        paint.color = baseTextColor
        drawBaseXTimeText(canvas)

        drawBaseYTextAndLine(canvas)
    }

    /**
     * 画底部左侧 y轴文字,从0到22.2,step 0.1
     */
    private fun drawBaseYTextAndLine(canvas: Canvas) {

        // Height of a digit, used to center labels vertically on their tick.
        val pop = Rect()
        paint.getTextBounds("0", 0, 1, pop)

        //y轴纵坐标
        var y: Float = maxHeight
        yStart = y
        val step = 1

        // Spacing of one 0.1 step. It also subtracts the top margin when the layout params have
        // one, so it can differ from the scale getDotY uses.
        val measure =
            (maxHeight - ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - minHeight) / 222
        // Dashed grid at indexes 31, 63, 94, 126, 157, 188 and 220 (i × 31.4 rounded), which are
        // seven lines about 3.14 apart in value.
        val lineList = ArrayList<Int>()
        for (i1 in 1 until 8) {
            lineList.add((i1 * 31.4).roundToInt())
        }

        //画y轴文字和横向虚线
        for (index in 0..222 step step) {
            // Only the target limits and the top value 22.2 get labels. A limit of 3.9 matches
            // index 39. If both limits truncate to the same index, only targetMax is shown.
            val text = when (index) {
                (targetMax * 10).toInt() -> {
                    targetMax.toString()
                }
                (targetMin * 10).toInt() -> {
                    targetMin.toString()
                }
                222 -> {
                    "22.2"
                }
                else -> {
                    ""
                }
            }
            val pos = xStart - paint.measureText(text) - paint.measureText(" ")
            // Labels are right-aligned one space left of xStart and centered on their tick, except
            // index 0, which sits on the axis baseline.
            canvas.drawText(text, pos, if (index == 0) y else y + pop.height() / 2, paint)
            if (lineList.contains(index)) {
                canvas.drawLine(xStart, y, width.toFloat() - paint.measureText("0:00"), y, yLinePaint)
            }
            y -= measure


        }
    }

    /**
     * 画底部x轴时间
     */
    private fun drawBaseXTimeText(canvas: Canvas) {
        // fontMetrics.top is negative, so the labels hang just below the x axis.
        val y = height.toFloat() - baseLineWidth - baseTextSize - paint.fontMetrics.top

        // Six equal intervals across the day, four hours each.
        val optimalStep = maxWidth / 6
        //x轴横坐标
        var x: Float = 0F
        var start = 0

        //画x轴时间
        for (index in 0 until 7) {
            //时间文字
            val text = if (start < 10) "0$start:00" else "$start:00"
            // The first label starts at half its width from the left edge, and the others are
            // centered on their x.
            if (index == 0) {
                canvas.drawText(text, paint.measureText(text) / 2 + x, y, paint)
            } else {
                canvas.drawText(text, x - paint.measureText(text) / 2, y, paint)
            }
            // The first step also adds xStart, so label k ≥ 1 sits at xStart + k × step.
            x += if (index == 0) (xStart + optimalStep) else optimalStep
            // The hour goes 0, 4, 8, 12, 16, 20, 24 over the seven labels.
            if (start + 4 > 24) {
                start -= 20
            } else {
                start += 4
            }
        }
    }

    /**
     * touchX is where the touch line is drawn; pointX and pointY are the picked point.
     */
    private var touchX = 0F
    private var pointX = 0F
    private var pointY = 0F

    /**
     * 接收手指触摸事件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only down and move are consumed, so up and cancel fall through to View and the popup
        // stays until it is dismissed.
        if (!isShowTouchPop) {
            return super.onTouchEvent(event)
        }
        touchMinX = Float.MAX_VALUE
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleDownAction(event)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                handleMoveAction(event)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Keeps the day and series picked on finger-down and only tracks the finger horizontally along
     * that series.
     */
    private fun handleMoveAction(event: MotionEvent) {
        val eventX = event.x
        val chartData = data[dayZeroTime] ?: return
        when (touchDataType) {
            1 -> formatMoveInfo(chartData.recordPointList, chartData, eventX)

            2 -> formatMoveInfo(chartData.freeStyleLibreBGPointList, chartData, eventX)

            3 -> formatMoveInfo(chartData.guijiPointList, chartData, eventX)

            4 -> formatMoveInfo(chartData.weitaiPointList, chartData, eventX)

            5 -> formatMoveInfo(chartData.sinoPointList, chartData, eventX)

            6 -> formatMoveInfo(chartData.bgWatchPointList, chartData, eventX)

            7 -> formatMoveInfo(chartData.ottaiPointList, chartData, eventX)
        }
        invalidate()
    }

    /**
     * Matches points within 20 px horizontally, and a closer point replaces the current one. Once
     * touchDataIndex is valid, each iteration refreshes touchData and shows or moves the popup, so
     * after the loop it reflects the nearest point. With no valid index the whole call returns at
     * once.
     */
    private fun formatMoveInfo(pointFs: ArrayList<PointF>, value: ChartData, x: Float) {


        pointFs.forEachIndexed { index, pointF ->

            if (abs(pointF.x - x) < touchMinX && abs(pointF.x - x) <= 20) {
                touchMinX = abs(pointF.x - x)
                touchChartData = value
                touchX = x
                pointX = pointF.x
                pointY = pointF.y
                touchDataIndex = index
            }

            if (touchDataIndex == -1) return

            getTouchData()

            if (!pop.isShowing) {
                pop.show(touchData, touchChartData!!.pointDrawable, touchDataType, touchX, maxHeight)
            } else {
                pop.update(touchData, touchChartData!!.pointDrawable, touchDataType, touchX, maxHeight)
            }
            isTouch = true
        }
    }

    /**
     * Clears the pick before the search, so a tap away from every point leaves nothing selected
     * and no popup opens.
     */
    private fun handleDownAction(event: MotionEvent) {

        val x = event.x
        val y = event.y

        //涉及具体的手指触摸后的数据位置，马上就会计算出来
        dayZeroTime = -1
        touchDataIndex = -1
        // Searches every series of the shown days, as drawData draws them. A point must lie within
        // 20 px of the finger both horizontally and vertically, and a later series can replace an
        // earlier pick.
        data.keys.forEach {
            val chartData = data[it] ?: return@forEach
            if (!showLine.contains(chartData.zeroTime)) return@forEach
            val c = chartData.recordPointList
            formatDownInfo(c, x, y, Float.MAX_VALUE, it, chartData, 1)
            formatDownInfo(chartData.freeStyleLibreBGPointList, x, y, Float.MAX_VALUE, it, chartData, 2)
            formatDownInfo(chartData.guijiPointList, x, y, Float.MAX_VALUE, it, chartData, 3)
            formatDownInfo(chartData.weitaiPointList, x, y, Float.MAX_VALUE, it, chartData, 4)
            formatDownInfo(chartData.sinoPointList, x, y, Float.MAX_VALUE, it, chartData, 5)
            formatDownInfo(chartData.bgWatchPointList, x, y, Float.MAX_VALUE, it, chartData, 6)
            formatDownInfo(chartData.ottaiPointList, x, y, Float.MAX_VALUE, it, chartData, 7)
        }

        // Nothing within 20 px was hit, so neither the popup nor the marker changes.
        if (touchDataIndex == -1) {
            return
        }

        getTouchData()

        // An open popup is left as is on a new finger-down; only the fields behind the marker
        // change.
        if (!pop.isShowing) {
            isTouch = true
            pop.show(touchData, touchChartData!!.pointDrawable, touchDataType, x, maxHeight)
        }

        invalidate()
    }

    /**
     * Reads the picked reading's time in milliseconds and its value from the source list that
     * matches touchDataType. An index past the list's end leaves the previous touchData.
     */
    private fun getTouchData() {
        //计算触摸数据值
        when (touchDataType) {
            1 -> {
                if (touchDataIndex >= (touchChartData?.recordList?.size ?: 0)) return
                touchData = (touchChartData?.recordList?.get(touchDataIndex) ?: return).run {
                    Pair(mDateLine, (bloodSugarEntry as RecordBloodSugarBean).value.toFloat())
                }
            }

            2 -> {
                if (touchDataIndex >= (touchChartData?.freeStyleLibreBGList?.size ?: 0)) return
                touchData = (touchChartData?.freeStyleLibreBGList?.get(touchDataIndex) ?: return).run {
                    Pair(record_time * 1000, value.toFloat())
                }
            }

            3 -> {
                if (touchDataIndex >= (touchChartData?.guijiList?.size ?: 0)) return
                touchData = (touchChartData?.guijiList?.get(touchDataIndex) ?: return).run {
                    Pair(glucosetime.toLong() * 1000, glucosevalue.toFloat())
                }
            }

            4 -> {
                if (touchDataIndex >= (touchChartData?.weitaiList?.size ?: 0)) return
                touchData = (touchChartData?.weitaiList?.get(touchDataIndex) ?: return).run {
                    Pair(device_time.toLong() * 1000, sensor_glucose.toFloat())
                }
            }

            5 -> {
                if (touchDataIndex >= (touchChartData?.sinoList?.size ?: 0)) return
                touchData = (touchChartData?.sinoList?.get(touchDataIndex) ?: return).run {
                    Pair(data_time.toLong() * 1000, data_value.toFloat())
                }
            }

            6 -> {
                if (touchDataIndex >= (touchChartData?.bgWatchList?.size ?: 0)) return
                touchData = (touchChartData?.bgWatchList?.get(touchDataIndex) ?: return).run {
                    // bgWatch time is already in milliseconds and its value is stored ten times
                    // larger, as in createBgWatchPath.
                    Pair(time, blood_sugar.toFloat() / 10)
                }
            }

            7 -> {
                if (touchDataIndex >= (touchChartData?.ottaiList?.size ?: 0)) return
                touchData = (touchChartData?.ottaiList?.get(touchDataIndex) ?: return).run {
                    Pair(data_time.toLong() * 1000, data_value.toFloat())
                }
            }
        }


    }

    /**
     * A point is taken if it lies within 20 px on both axes and is closer horizontally than every
     * earlier match in this event. It must also be closer vertically than earlier matches in the
     * same series. minY restarts for each call, so vertical distance is only compared within one
     * series.
     */
    private fun formatDownInfo(
        pointFs: ArrayList<PointF>,
        x: Float,
        y: Float,
        minY: Float,
        time: Long,
        value: ChartData,
        type: Int,
    ) {

        var minYs = minY

        pointFs.forEachIndexed { index, pointF ->

            if (abs(pointF.x - x) < touchMinX && abs(pointF.x - x) <= 20
                && abs(pointF.y - y) < minYs && abs(pointF.y - y) <= 20
            ) {
                minYs = abs(pointF.y - y)
                touchMinX = abs(pointF.x - x)
                dayZeroTime = time

                touchChartData = value

                //计算BG对应X坐标
                touchX = pointF.x
                pointX = pointF.x
                pointY = pointF.y
                touchDataType = type
                touchDataIndex = index
            }
        }
    }

    /**
     * Returned from every scale callback shown here.
     */
    var isScale = true

    /**
     * Returning isScale tells the detector whether this scale step was handled.
     */
    override fun onScale(detector: ScaleGestureDetector) = isScale
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return isScale
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }
}

/*
 * Shows a pump device's day on a home card: a stepped line of base rates by hour on the left axis
 * and large-dose records as circles on the right axis, over a 0–24 hour x axis. On attach it
 * registers Bluetooth callbacks and view-model observers and loads stored records for the selected
 * day, and on detach it removes them again. Tapping refresh starts a chain of Bluetooth reads.
 * COMMAND_2 yields the rate mode, which picks COMMAND_3 or COMMAND_4 for the day's base rates, and
 * that reply in turn sends COMMAND_9 for large doses. The companion loadingState gates incoming
 * results and the spinner until refreshFinish resets it.
 */
package so.ttq.ui.hardwares.kllb

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import so.ttq.Config
import so.ttq.R
import so.ttq.activites.Login
import so.ttq.common.SPConstants
import so.ttq.data.hardwares.kllb.LBRecordEntity
import so.ttq.databinding.LayoutHomeLeBengBinding
import so.ttq.utils.DateUtils
import so.ttq.utils.SPTTQUtils
import so.ttq.utils.ToastUtils
import so.ttq.v3.activites.editbaseinfo.ChooserDate
import so.ttq.v4.ui.home.linechart.HomeDeviceInterface
import so.ttqv2.exts.getSPCacheBluetoothDevice

/**
 * Card view implementing HomeDeviceInterface; isBind/setBind only expose the flag computed in
 * updateBindState.
 */
class KaiLianLeBengLayout @JvmOverloads constructor(context: Context,attrs:AttributeSet?=null,defStyleAttr:Int=0) : FrameLayout(context,attrs,defStyleAttr), HomeDeviceInterface {

    companion object {
        /**
         * Shared by every instance because it lives in the companion: 1 while a Bluetooth read
         * chain runs (set in refresh), 0 otherwise (set in refreshFinish); results arriving while
         * it is not 1 are dropped.
         */
        var loadingState = 0
    }

    private val binding = LayoutHomeLeBengBinding.inflate(LayoutInflater.from(context),this)
    /**
     * 1 when a cached device exists and a member is logged in, else 0.
     */
    private var isBind: Int = 0
    /**
     * Selected day in milliseconds; it is divided by 1000 before going to the view model and
     * compared against record times in createLargeDoseLine.
     */
    private var lastTime = DateUtils.getCurYMDTime()
    private val viewModel by lazy { KLLBViewModel() }
    /**
     * Set only in refresh from the cached device, so until the first refresh the characteristic
     * callback ignores all data.
     */
    internal var bluetoothDevice: BluetoothDevice? = null
    private var loadingAnim:ObjectAnimator?=null

    init {
        binding.tvBindBeng.setOnClickListener {
            // A member ID of -1 means nobody is logged in, so binding is routed to the login
            // screen first.
            if(Config.User.memberID()==-1L){
                Login.into(context)
            }else{
                KlLbDetailAty.into(context)
            }
        }
        binding.ivRefresh.setOnClickListener {
            // With Bluetooth off, an enable request with code 1001 is made when the context is an
            // Activity, and the refresh is skipped either way.
            if(!KLLBBleUtils.checkBluetooth()){
                if(context is Activity){
                    KLLBBleUtils.openBluetooth(context,1001)
                }
                return@setOnClickListener
            }
            refresh()
            // Runs after refresh so the chart starts empty and is filled only by the replies to
            // the new read.
            clearLine()
        }

        val dlg = ChooserDate()
        // Picking a date moves lastTime and reloads the stored records for that day instead of
        // reading the device.
        dlg.setOnDateCallback{
            lastTime = it
            binding.tvDate.text = DateUtils.formatYMDTime(it)
            initData()
        }
        binding.tvDate.text = DateUtils.formatYMDTime( System.currentTimeMillis())
        binding.tvDate.setOnClickListener {
            dlg.def(lastTime)
            // The cast requires the hosting context to be a FragmentActivity.
            dlg.show((context as FragmentActivity).supportFragmentManager,null)
        }
        initLine()
        createEmptyLine()
        setLifecycleListener()
    }

    override fun isBind(): Int {
        return isBind
    }

    override fun setBind(isBind: Int) {
        this.isBind = isBind
    }

    /**
     * Ties the card to the host activity: onResume recomputes the bind state and resumes a paused
     * spinner, onPause pauses it, and onStop detaches the observer once the activity is finishing.
     */
    private fun setLifecycleListener() {
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.addObserver(object :
                DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    updateBindState()
                    if (loadingState == 1) {
                        loadingAnim?.resume()
                    }
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                    if (loadingState == 1) {
                       loadingAnim?.pause()
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    if ((context as FragmentActivity).isFinishing) {
                        (context as FragmentActivity).lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    /**
     * Bound needs all three of a non-empty stored device entry, a device that decodes from it, and
     * a logged-in member; any other case falls through to the empty panel.
     */
    private fun updateBindState(){
        if (!SPTTQUtils.valueIsEmpty(SPConstants.USER_BLUETOOTH_DEVICE)) {
            if (context.getSPCacheBluetoothDevice(SPConstants.USER_BLUETOOTH_DEVICE) != null && Config.User.memberID() != -1L) {
                setBind(1)
                binding.rlEmpty.visibility = View.GONE
                binding.clDevice.visibility = View.VISIBLE
                return
            }
        }
        setBind(0)
        binding.rlEmpty.visibility = View.VISIBLE
        binding.clDevice.visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered here and removed in onDetachedFromWindow, so a detached card receives no
        // Bluetooth or LiveData updates.
        KLLBBleUtils.addCharacteristicChangeCallback(characteristicChangeCallback)
        KLLBBleUtils.addErrorCallback(errorCallback)
        viewModel.homeBaseRateEntity.observeForever(lbBaseRateObserver)
        viewModel.homeLargeDoseEntity.observeForever(lbLargeDoseObserver)
        initData()
    }

    /**
     * Parses each notification for the current device name; on the final packet the GATT link is
     * closed before the entity is dispatched to the handler for its command.
     */
    private val characteristicChangeCallback: (ByteArray, String) -> Unit = { bytes, commandName ->
        bluetoothDevice?.let {
            KLLBBleCommand.handleData(it.name?:"", commandName, bytes) { entity, isEnd ->
                if(loadingState!=1){
                    return@handleData
                }
                if(isEnd){
                    bluetoothDevice?.let { device ->
                        KLLBBleUtils.disconnectGatt(device,true)
                    }
                }
                // COMMAND_2 leads to handleBaseRate, COMMAND_3 and COMMAND_4 to handleDayBaseRate,
                // and COMMAND_9 to handleLargeDose, which mirrors the order of the read chain.
                when(commandName){
                    KLLBBleCommand.COMMAND_2 -> {
                        handleBaseRate(entity)
                    }
                    KLLBBleCommand.COMMAND_3,KLLBBleCommand.COMMAND_4 -> {
                        handleDayBaseRate(entity,isEnd)
                    }
                    KLLBBleCommand.COMMAND_9 -> {
                        handleLargeDose(entity,isEnd)
                    }
                }
            }
        }
    }


    /**
     * On any Bluetooth error the stored records are reloaded. Code 0 shows a failure toast and
     * code 1 drops the GATT link, and in every case refreshFinish then stops the loading state.
     */
    private val errorCallback: (Int, String) -> Unit = {code, commandName ->
        initData()
        when(code){
            0 -> {
                ToastUtils.show(ResourcesUtil.getString(R.string.line_failed_please_try))
            }
            1 -> {
                bluetoothDevice?.let {
                    KLLBBleUtils.disconnectGatt(it,true)
                }
            }
        }
        refreshFinish()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        KLLBBleUtils.removeCharacteristicChangeCallback(characteristicChangeCallback)
        KLLBBleUtils.removeErrorCallback(errorCallback)
        viewModel.homeBaseRateEntity.removeObserver(lbBaseRateObserver)
        viewModel.homeLargeDoseEntity.removeObserver(lbLargeDoseObserver)
    }


    /**
     * The launch returns at once, so clearLine runs before either query finishes, and the
     * observers redraw the lines when the LiveData values arrive. The large-dose query starts 500
     * ms after the base-rate query.
     */
    internal fun initData(){
        MainScope().launch(Dispatchers.IO) {
            viewModel.getLePumpHomeBaseRecords(lastTime/1000)
            delay(500)
            viewModel.getLePumpHomeLargeDoseRecords(lastTime/1000)
        }
        clearLine()
    }

    /**
     * Clears entries, detaches both tracked data sets from the chart and nulls them, so the next
     * create call starts from a fresh set; the untracked empty line stays in place.
     */
    private fun clearLine(){
        baseRateLine?.clear()
        largeDoseLine?.clear()
        baseRateLine?.let { binding.lineChart.data?.removeDataSet(it) }
        largeDoseLine?.let { binding.lineChart.data?.removeDataSet(it) }
        baseRateLine = null
        largeDoseLine = null
        binding.lineChart.invalidate()
    }

    /**
     * A null record resets the label and empties the base line; otherwise the mode is appended to
     * the label and the line is rebuilt.
     */
    private val lbBaseRateObserver = Observer<LBRecordEntity?> {
        if(it == null){
            binding.tvBaseRate.text = "基础率"
            baseRateLine?.clear()
        }else{
            binding.tvBaseRate.text = "基础率${it.baseRateMode ?: ""}"
            createBaseRateLine(it)
        }
    }

    /**
     * Null or empty lists empty the existing dose line rather than removing it.
     */
    private val lbLargeDoseObserver = Observer<List<LBRecordEntity>?> {
        if(it == null || it.isEmpty()){
            largeDoseLine?.clear()
        }else{
            createLargeDoseLine(it)
        }
    }

    /**
     * Collects every COMMAND_9 entity until the end flag. The whole list is then drawn, saved as
     * large-dose records and the read finishes. refresh clears it so a new read does not append to
     * the old one.
     */
    private val largeDoseList = ArrayList<LBRecordEntity>()
    internal fun handleLargeDose(lbRecordEntity: LBRecordEntity?,isDisconnect:Boolean) {
        lbRecordEntity?.let {
            largeDoseList.add(it)
        }
        if(isDisconnect){
            createLargeDoseLine(largeDoseList)
            viewModel.saveRecordData(largeDoseList,LBRecordAty.RECORD_TYPE_LARGE_DOSE_RECORD)
            refreshFinish()
        }
    }

    /**
     * Ends a read on both success and error paths: closes the link if a device is known, resets
     * loadingState and stops the spinner.
     */
    internal fun refreshFinish() {
        bluetoothDevice?.let {
            KLLBBleUtils.disconnectGatt(it,true)
        }
        loadingState = 0
        loadingAnim?.cancel()
    }

    /**
     * Mode from the last COMMAND_2 reply, defaulting to "1"; it chooses the next command and is
     * saved with the day's rates.
     */
    private var baseRateMode = "1"
    /**
     * Replaces the base line, then saves the rates under today's date rather than lastTime, which
     * refresh has already set to today. On the end flag it continues the chain with COMMAND_9.
     */
    internal fun handleDayBaseRate(lbRecordEntity: LBRecordEntity?,isDisconnect:Boolean) {
        baseRateLine?.let { binding.lineChart.data?.removeDataSet(it) }
        createBaseRateLine(lbRecordEntity)
        viewModel.saveLePumpHomeBaseRecords(DateUtils.getCurYMDTime()/1000,baseRateMode,lbRecordEntity?.dayBaseRateList?: arrayListOf())
        if(isDisconnect){
            KLLBBleUtils.sendCommand(context,KLLBBleCommand.COMMAND_9,bluetoothDevice!!)
        }
    }

    /**
     * Shows the current hour with the two rates from the reply, then asks for the day's rates:
     * mode "1" sends COMMAND_3 and any other mode sends COMMAND_4.
     */
    internal fun handleBaseRate(lbRecordEntity: LBRecordEntity?) {
        baseRateMode = lbRecordEntity?.baseRateMode?:"1"
        binding.tvBaseRate.text =  "基础率${baseRateMode}"
        binding.tvCurInject.text = DateUtils.curHour()+"\n"+lbRecordEntity?.curInjectionRate+"u/"+lbRecordEntity?.curRate+"u"
        if(baseRateMode == "1"){
            KLLBBleUtils.sendCommand(context,KLLBBleCommand.COMMAND_3,bluetoothDevice)
        }else{
            KLLBBleUtils.sendCommand(context,KLLBBleCommand.COMMAND_4,bluetoothDevice)
        }
    }

    /**
     * Starts a read: it needs a cached device, otherwise it shows a toast and stops. It resets the
     * date to today, sets loadingState to 1 and empties the dose list. Any existing link is
     * dropped before COMMAND_2 opens the chain.
     */
    private fun refresh() {
        bluetoothDevice = context.getSPCacheBluetoothDevice(SPConstants.USER_BLUETOOTH_DEVICE)
        if(bluetoothDevice==null){
            ToastUtils.show(ResourcesUtil.getString(R.string.the_device_is_not_bound_please_bind_the_device))
            return
        }
        startLoadingAnim()
        binding.tvDate.text = DateUtils.formatYMDTime( System.currentTimeMillis())
        lastTime = DateUtils.getCurYMDTime()
        loadingState = 1
        largeDoseList.clear()
        ToastUtils.show(ResourcesUtil.getString(R.string.reading_data))
        KLLBBleUtils.disconnectGatt(bluetoothDevice!!,true)
        KLLBBleUtils.sendCommand(context,KLLBBleCommand.COMMAND_2,bluetoothDevice!!)
    }

    /**
     * Cancels any previous spinner, then rotates the refresh icon by -360 degrees every 1000 ms at
     * constant speed and repeats until refreshFinish cancels it.
     */
    private fun startLoadingAnim(){
        loadingAnim?.cancel()
        loadingAnim = ObjectAnimator.ofFloat(binding.ivRefresh, "rotation",  0f, -360f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount =  ValueAnimator.INFINITE
            start()
        }
    }

    /**
     * Fixed chart frame: x runs 0–24 hours, the right axis 0–20 for doses and the left axis starts
     * at 0–4 for rates. Touch, drag and scaling are off, so the view always shows the whole day.
     */
    private fun initLine() {
        binding.lineChart.run {
            initRightYLine(20f)
            initLeftYLine(4f)
            isAutoScaleMinMaxEnabled = false
            setScaleEnabled(false)
            setTouchEnabled(false)
            isDragEnabled = false
            setDrawBorders(true)
            setBorderColor(ContextCompat.getColor(context, R.color.color_E3E3E3))
            setBorderWidth(resources.getDimension(R.dimen.dp_0_5))
            setNoDataText(ResourcesUtil.getString(R.string.no_data_available))
            legend.isEnabled = false
            description.isEnabled = false
            xAxis.also {
                    it.position = XAxis.XAxisPosition.BOTTOM
                    it.granularity = 1f
                    it.setLabelCount(8, false)
                    it.axisMinimum = 0f
                    it.axisMaximum = 24f
                    it.textColor = ContextCompat.getColor(context, R.color.color_999999);
                    it.valueFormatter =
                        object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                // The end labels 0 and 24 are blank, single-digit hours get a
                                // leading zero and the rest are printed as is: 8 gives "08:00" and
                                // 14 gives "14:00".
                                if(value == 0f || value == 24f){
                                    return ""
                                }
                                return if(value < 10f){
                                    "0"+value.toInt()+":00"
                                }else{
                                    value.toInt().toString()+":00"
                                }
                            }
                        }
                    it.setDrawGridLines(true)
                }
        }
    }


    /**
     * Called again from createBaseRateLine with the largest rate, so the axis grows with the data.
     * Only 0, half and the maximum get labels, with a grey limit line at half: maxY 6 labels 0,
     * 3.0 and 6.0 and draws the line at 3.
     */
    private fun initLeftYLine(maxY:Float) {
        binding.lineChart.axisLeft.apply {
            axisMinimum = 0f
            axisMaximum = maxY
            granularity = 1f
            setDrawGridLines(false)
            setLabelCount(maxY.toInt(),false)
            // Old limit lines are removed first so repeated calls leave only the line for the new
            // half value.
            binding.lineChart.axisLeft.removeAllLimitLines()
            val limitLine = LimitLine(maxY/2f, "")
            limitLine.lineWidth = 1f
            limitLine.lineColor = ContextCompat.getColor(context,R.color.color_E3E3E3)
            binding.lineChart.axisLeft.addLimitLine(limitLine)
            valueFormatter = object: ValueFormatter(){
                override fun getFormattedValue(value: Float): String {
                    return value.toString()
                }
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return if(value == 0f){
                        "0"
                    }else if(value == axis!!.axisMaximum){
                        value.toString()
                    }else if(value == axis.axisMaximum /2f){
                     value.toString()
                    }else{
                        ""
                    }
                }
            }
        }
    }

    /**
     * Same labelling as the left axis (0, half and maximum) but with no limit line; the dose line
     * is plotted against this axis.
     */
    private fun initRightYLine(maxY:Float) {
        binding.lineChart.axisRight.apply {
            isEnabled = true
            axisMinimum = 0f
            axisMaximum = maxY
            granularity = 1f
            setLabelCount(maxY.toInt(),false)
            setDrawGridLines(false)
            textColor = ContextCompat.getColor(context, R.color.color_999999)
            valueFormatter = object: ValueFormatter(){
                override fun getFormattedValue(value: Float): String {
                    return value.toString()
                }
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return if(value == 0f){
                        "0"
                    }else if(value == axis!!.axisMaximum){
                        value.toString()
                    }else if(value == axis.axisMaximum /2f){
                        value.toString()
                    }else{
                        ""
                    }
                }
            }
        }
    }

    private var baseRateLine: LineDataSet?=null
    /**
     * Puts each hourly value at x = index and repeats the last value one step further, so the
     * stepped line covers the final hour: 24 values end at x = 24. The left axis maximum is the
     * larger of 4 and the highest value. It adds a data set without removing the previous one.
     */
    private fun createBaseRateLine(lbRecordEntity: LBRecordEntity?=null) {
        val values = ArrayList<Entry>()
        var max = 4f
        lbRecordEntity?.dayBaseRateList?.forEachIndexed{ i,d ->
            if(max < d.toFloat()){
                max = d.toFloat()
            }
            values.add(Entry(i.toFloat(), d.toFloat()))
            if(i == (lbRecordEntity?.dayBaseRateList?.size ?: 0) -1){
                values.add(Entry(i.toFloat()+1f, d.toFloat()))
            }
        }
        initLeftYLine(max)
        baseRateLine = LineDataSet(values, "").apply {
            color = ContextCompat.getColor(context, R.color.color_7BB7EE)
            lineWidth = resources.getDimension(R.dimen.dp_0_5)
            setDrawCircles(false)
            setDrawValues(false)
            mode = LineDataSet.Mode.STEPPED
        }
        if (binding.lineChart.data == null) {
            binding.lineChart.data = LineData()
        }
        binding.lineChart.data.addDataSet(baseRateLine)
        binding.lineChart.invalidate()
    }


    private var largeDoseLine: LineDataSet?=null
    /**
     * Keeps only records whose time in seconds, times 1000, falls on the same day as lastTime; a
     * missing time counts as 0. The rest are sorted by parsing hour and minute as "HH:mm".
     */
    private fun createLargeDoseLine(lbRecordEntityList: List<LBRecordEntity>? = null) {
        val recordList = ArrayList<LBRecordEntity>()
        lbRecordEntityList?.forEach {
               if(DateUtils.isSameDay(lastTime, (it.time?.toLong() ?: 0L)*1000)){
                recordList.add(it)
            }
        }

        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        recordList.sortWith { a, b ->
            val d1: Date = sdf.parse("${a.hour}:${a.min}")
            val d2: Date = sdf.parse("${b.hour}:${b.min}")
            // Sort order is the difference of the two parsed times in milliseconds, converted to
            // Int.
            d1.time.minus(d2.time).toInt()
        }

        val values = ArrayList<Entry>()
        var largestY = 8f
        recordList.forEach{
            val value = it.amount?.toFloat()?:8f
            if(largestY<value){
                largestY = if(value % 2f == 0f){
                    value
                }else{
                    value+1f
                }+2f
            }
            // DateUtils.timeToX maps the record's hour and minute onto the hour axis; a missing
            // amount is plotted at 0.
            values.add(Entry(DateUtils.timeToX("${it.hour}:${it.min}"), it.amount?.toFloat()?:0f))
        }
        largeDoseLine = LineDataSet(values, "").apply {
            // Doses are plotted against the 0–20 right axis, not the rate axis.
            axisDependency = YAxis.AxisDependency.RIGHT
            lineWidth = -1f
            setDrawCircles(true)
            setDrawValues(true)
            valueTextColor = ContextCompat.getColor(context, R.color.color_666666)
            valueTextSize = 12f
            // A white line with orange circles and values labelled like "2.0u" shows the doses as
            // separate markers.
            color = Color.WHITE
            setDrawCircleHole(false)
            setCircleColor(ContextCompat.getColor(context, R.color.color_FAA16E))
            valueFormatter = object: ValueFormatter(){
                override fun getFormattedValue(value: Float): String {
                    return value.toString() + "u"
                }
            }
        }
        if (binding.lineChart.data == null) {
            binding.lineChart.data = LineData()
        }

        binding.lineChart.data.addDataSet(largeDoseLine)
        binding.lineChart.invalidate()
    }

    /**
     * 创建空的数据线
     */
    private fun createEmptyLine(){
        // Gives the chart one invisible point at (0,0) so axes and grid are drawn instead of the
        // no-data text. It is not stored in a field, so clearLine never removes it.
        val values = ArrayList<Entry>()
        values.add(Entry(0f, 0f))
        LineDataSet(values, "").apply {
            lineWidth = -1f
            setDrawCircles(false)
            setDrawValues(false)
        }.also {
            if (binding.lineChart.data == null) {
                binding.lineChart.data = LineData()
            }
            binding.lineChart.data.addDataSet(it)
        }
        binding.lineChart.invalidate()
    }
}

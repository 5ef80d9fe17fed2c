/*
 * Full-screen landscape activity that draws a member's glucose readings for up to seven days as
 * overlaid lines on one chart, one line per day label. Each label carries the midnight timestamp
 * of its day. Readings from the loader, the local database and several view models are sorted into
 * per-day maps. setLineChartData is the single point where those maps are pushed into the chart
 * for every checked label. The loader runs for any member, while local and network sources are
 * only queried when the shown member is the logged-in user. The loader is recreated on every start
 * and whenever the engine's XTY observer fires.
 */
package so.ttq.v3.activites.chart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import java.text.ParseException
import java.util.Calendar
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import so.ttq.Config
import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityBloodSugarLineChartBinding
import so.ttq.db.engine.CoreEngine
import so.ttq.db.engine.imp.TTQDBCoreEngine
import so.ttq.domain.bean.record.RateBean
import so.ttq.domain.bean.record.RecordBean
import so.ttq.framework.fragment.FreeStyleLibreBG
import so.ttq.utils.DateUtils
import so.ttq.v4.ui.home.linechart.aidex2.Aidex2ViewModel
import so.ttq.v4.ui.home.linechart.bgwatch.BgWatchViewModel
import so.ttq.v4.ui.home.linechart.guiji.SisensingViewModel
import so.ttq.v4.ui.home.linechart.ottai.OtTaiViewModel
import so.ttq.v4.ui.home.linechart.sino.SinoViewModel
import so.ttq.v4.ui.home.linechart.yuwell.YuwellViewModel
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.LsBgWatchDataEntity
import so.ttqv2.repository.entity.bgsource.Aidex2DataEntity
import so.ttqv2.repository.entity.bgsource.GuijiEntity
import so.ttqv2.repository.entity.bgsource.OttaiDataEntityItem
import so.ttqv2.repository.entity.bgsource.SinoDataEntityItem
import so.ttqv2.repository.entity.bgsource.WeiTaiEntity
import so.ttqv2.repository.entity.bgsource.YuwellGlucoseEntity

class LandChartActivity : BaseActivity(), LoaderManager.LoaderCallbacks<Any?> {

    companion object {

        /**
         * Puts the member id under the "memberId" extra, which onCreate reads back with -1 as the
         * default when it is absent.
         */
        fun enter(context: Activity, memberId: Long) {
            val intent = Intent(context, LandChartActivity::class.java)
            intent.putExtra("memberId", memberId)
            context.startActivity(intent)
        }

    }

    /**
     * Besides reporting landscape, this hides the system bars and switches to full screen each
     * time it is asked.
     */
    override fun isPortrait(): Boolean {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init()
        return false
    }

    private var isInit = false
    private var rateInfo: List<RateBean>? = null
    /**
     * Keyed by the label's position in the adapter (0 is today), unlike the source maps below,
     * which are keyed by a day's midnight timestamp.
     */
    private var recordMaps: Map<Int, List<RecordBean>?>? = null
    private var freeStyleLibreMaps: Map<Int, List<FreeStyleLibreBG>?>? = null
    /**
     * Local Guiji readings. loadLocalData replaces the whole map at once; it is merged with both
     * Sisensing maps in getGuijiData.
     */
    private var guijiMaps = HashMap<Long, ArrayList<GuijiEntity>>()
    /**
     * Sisensing history of type 2; every other type goes to sisensingDgjkMaps.
     */
    private var sisensingQxMaps = HashMap<Long, ArrayList<GuijiEntity>>()
    private var sisensingDgjkMaps = HashMap<Long, ArrayList<GuijiEntity>>()
    private var weiTaiMaps = HashMap<Long, ArrayList<WeiTaiEntity>>()
    private var sinoMaps = HashMap<Long, ArrayList<SinoDataEntityItem>>()
    private var ottaiMaps = HashMap<Long, ArrayList<OttaiDataEntityItem>>()
    private var yuwellMaps = HashMap<Long, ArrayList<YuwellGlucoseEntity.GlucoseEntity>>()
    private val lsBgWatchDataMaps = HashMap<Long, ArrayList<LsBgWatchDataEntity.Blood>>()
    private val aidex2DataMaps = HashMap<Long, ArrayList<Aidex2DataEntity.Aidex2Data>>()
    private var lastRecord: RecordBean? = null
    private var publicChartLableAdapter: ChartLableAdapter? = null
    private var memberId: Long = 0
    /**
     * Assigned first in onCreate; initView and every later chart call depend on it.
     */
    private lateinit var binding: ActivityBloodSugarLineChartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBloodSugarLineChartBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // This may be replaced inside initView by the id saved in savedInstanceState, so it is
        // only final after that call.
        memberId = intent.getLongExtra("memberId", -1)
        // Runs before initLoader because the loader is built with memberId, which initView may
        // restore. It also registers every label with the chart before any data can arrive.
        initView(savedInstanceState)
        supportLoaderManager.initLoader(1, null, this)
        viewModelObserver()

        // Local and network sources only load for the logged-in member's own chart; other members
        // get loader data only.
        if (memberId == Config.User.memberID()) {
            // The plan value comes from the member helper, with 0 as the default when none is
            // stored.
            val plan = Config.User.createMemberHelper().get("plan", 0)
            binding.lineChart.plan = plan

            loadLocalData()
            loadNetworkData()
        }
    }

    private val sinoViewModel: SinoViewModel by lazy {
        ViewModelProvider(this)[SinoViewModel::class.java]
    }

    private val ottaiViewModel: OtTaiViewModel by lazy {
        ViewModelProvider(this)[OtTaiViewModel::class.java]
    }

    private val bgWatchViewModel: BgWatchViewModel by lazy {
        ViewModelProvider(this)[BgWatchViewModel::class.java]
    }

    private val aidex2ViewModel: Aidex2ViewModel by lazy {
        ViewModelProvider(this)[Aidex2ViewModel::class.java]
    }

    private val yuwellViewModel: YuwellViewModel by lazy {
        ViewModelProvider(this)[YuwellViewModel::class.java]
    }

    private val sisensingViewModel: SisensingViewModel by lazy {
        ViewModelProvider(this)[SisensingViewModel::class.java]
    }


    // Each reading is put into the bucket of the day (one of the last seven) whose midnight it follows.
    private fun viewModelObserver() {
        // Each emission replaces the previous Sino data, because the map is cleared first.
        // data_time is in seconds and is scaled to milliseconds. For example, a reading at 10:00
        // today lies 36,000,000 ms after today's midnight, which is inside the 86,400,000 ms day,
        // so it lands in the i = 0 bucket. A reading exactly at midnight, or older than the sixth
        // previous midnight, falls in no bucket.
        sinoViewModel.sinoData.observe(this) { data ->
            sinoMaps.clear()
            data?.forEach { sinoItem ->
                for (i in 6 downTo 0) {
                    val zeroTime: Long = DateUtils.getTimestampOfMidnightBeforeDays(i)
                    if (sinoItem.data_time.toLong() * 1000 - zeroTime > 0 && sinoItem.data_time.toLong() * 1000 - zeroTime < 24 * 60 * 60 * 1000) {
                        val list: ArrayList<SinoDataEntityItem> = sinoMaps[zeroTime] ?: ArrayList()
                        list.add(sinoItem)
                        sinoMaps[zeroTime] = list
                    }
                }
                // This call sits inside the forEach, so it runs once per reading and not at all
                // when the list is null or empty.
                setLineChartData()
            }
        }

        ottaiViewModel.ottaiData.observe(this) { data ->
            ottaiMaps.clear()
            data?.forEach { ottaiItem ->
                for (i in 6 downTo 0) {
                    val zeroTime: Long = DateUtils.getTimestampOfMidnightBeforeDays(i)
                    if (ottaiItem.data_time.toLong() * 1000 - zeroTime > 0 && ottaiItem.data_time.toLong() * 1000 - zeroTime < 24 * 60 * 60 * 1000) {
                        val list: ArrayList<OttaiDataEntityItem> = ottaiMaps[zeroTime] ?: ArrayList()
                        list.add(ottaiItem)
                        ottaiMaps[zeroTime] = list
                    }
                }
                setLineChartData()
            }
        }

        yuwellViewModel.yuwellData.observe(this) { data ->
            yuwellMaps.clear()
            data?.forEach { item ->
                for (i in 6 downTo 0) {
                    val zeroTime: Long = DateUtils.getTimestampOfMidnightBeforeDays(i)
                    // measure_date is used as a number directly and scaled from seconds to
                    // milliseconds like the other sources.
                    if (item.measure_date * 1000 - zeroTime > 0 && item.measure_date * 1000 - zeroTime < 24 * 60 * 60 * 1000) {
                        val list: ArrayList<YuwellGlucoseEntity.GlucoseEntity> = yuwellMaps[zeroTime] ?: ArrayList()
                        list.add(item)
                        yuwellMaps[zeroTime] = list
                    }
                }
                setLineChartData()
            }
        }

        bgWatchViewModel.bgWatchData.observe(this) { data ->
            lsBgWatchDataMaps.clear()
            data?.forEach { item ->
                for (i in 6 downTo 0) {
                    val zeroTime: Long = DateUtils.getTimestampOfMidnightBeforeDays(i)
                    try {
                        // Unlike the other sources, time is compared without scaling, so it is
                        // treated as milliseconds already.
                        if (item.time - zeroTime > 0 && item.time - zeroTime < 24 * 60 * 60 * 1000) {
                            val list: ArrayList<LsBgWatchDataEntity.Blood> =
                                lsBgWatchDataMaps[zeroTime] ?: ArrayList()
                            list.add(item)
                            lsBgWatchDataMaps[zeroTime] = list
                        }
                    } catch (e: ParseException) {
                        // A ParseException raised while bucketing is rethrown wrapped in a
                        // RuntimeException.
                        throw RuntimeException(e)
                    }
                }
            }
            setLineChartData()
        }

        aidex2ViewModel.aidex2Data.observe(this) { data ->
            aidex2DataMaps.clear()
            data?.forEach { item ->
                for (i in 6 downTo 0) {
                    val zeroTime: Long = DateUtils.getTimestampOfMidnightBeforeDays(i)
                    try {
                        // device_time is in seconds, which matches the seconds value passed to
                        // aidex2Data in loadNetworkData.
                        if (item.device_time * 1000 - zeroTime > 0 && item.device_time * 1000 - zeroTime < 24 * 60 * 60 * 1000) {
                            val list: ArrayList<Aidex2DataEntity.Aidex2Data> = aidex2DataMaps[zeroTime] ?: ArrayList()
                            list.add(item)
                            aidex2DataMaps[zeroTime] = list
                        }
                    } catch (e: ParseException) {
                        throw RuntimeException(e)
                    }
                }
            }
            setLineChartData()
        }

        // The emission is a pair of type and readings. Only the map for that type is rebuilt, so
        // the other Sisensing map keeps its previous buckets.
        sisensingViewModel.sisensingHistoryData.observe(this) { (type, data) ->
            val maps = if (type == 2) sisensingQxMaps else sisensingDgjkMaps
            maps.clear()
            data.forEach { item ->
                for (i in 6 downTo 0) {
                    val zeroTime: Long = DateUtils.getTimestampOfMidnightBeforeDays(i)
                    if (item.glucosetime.toLong() * 1000 - zeroTime > 0 && item.glucosetime.toLong() * 1000 - zeroTime < 24 * 60 * 60 * 1000) {
                        val list: ArrayList<GuijiEntity> = maps[zeroTime] ?: ArrayList()
                        list.add(item)
                        maps[zeroTime] = list
                    }
                }
            }
            setLineChartData()
        }
    }

    override fun onStart() {
        super.onStart()
        // registerXTY reloads immediately, so the chart is refreshed each time the activity
        // becomes visible.
        registerXTY()
    }

    private fun loadNetworkData() {
        sinoViewModel.sinoisBind()
        ottaiViewModel.ottaiGetData()
        yuwellViewModel.yuwellData()
        // The bgWatch query takes a millisecond timestamp from seven days ago, while the Aidex2
        // call below divides the same value to seconds.
        bgWatchViewModel.queryDeviceData(DateUtils.getTimestampOfBeforeDays(7))
        aidex2ViewModel.aidex2Data(DateUtils.getTimestampOfBeforeDays(7) / 1000)
        sisensingViewModel.querySisensingHistoryData()
    }

    /**
     * Bucketing runs on the IO dispatcher into local maps. The fields are only replaced on the
     * main thread, where setLineChartData reads them.
     */
    private fun loadLocalData() {
        scope.launch(Dispatchers.IO) {

            val localGuijis = DBConstant.getGuijiDao().queryGuijiListByMemberId(memberId)
            // Sorts ascending by glucosetime, so each day bucket is filled in time order. The
            // comparator returns the Long difference truncated to Int.
            Collections.sort(localGuijis) { o1: GuijiEntity, o2: GuijiEntity ->
                (o1.glucosetime.toLong() - o2.glucosetime.toLong()).toInt()
            }
            val guijiMaps = HashMap<Long, ArrayList<GuijiEntity>>()
            localGuijis.forEach { item ->
                for (i in 6 downTo 0) {
                    val zeroTime: Long = DateUtils.getTimestampOfMidnightBeforeDays(i)
                    if (item.glucosetime.toLong() * 1000 - zeroTime > 0
                        && item.glucosetime.toLong() * 1000 - zeroTime < 24 * 60 * 60 * 1000
                    ) {
                        val list: ArrayList<GuijiEntity> = guijiMaps[zeroTime] ?: ArrayList()
                        list.add(item)
                        guijiMaps[zeroTime] = list
                    }
                }
            }


            // WeiTai rows are bucketed unsorted, using device_time in seconds.
            val weiTais = DBConstant.getWeiTaiDao().queryWeiTaiListByMemberId(memberId)
            val weiTaiMaps = HashMap<Long, ArrayList<WeiTaiEntity>>()
            weiTais.forEach { item ->
                for (i in 6 downTo 0) {
                    val zeroTime: Long = DateUtils.getTimestampOfMidnightBeforeDays(i)
                    if (item.device_time.toLong() * 1000 - zeroTime > 0 && item.device_time.toLong() * 1000 - zeroTime < 24 * 60 * 60 * 1000) {
                        val list: ArrayList<WeiTaiEntity> = weiTaiMaps[zeroTime] ?: ArrayList()
                        list.add(item)
                        weiTaiMaps[zeroTime] = list
                    }
                }
            }

            // Both fields are swapped together before one redraw, so the chart never mixes new
            // Guiji buckets with old WeiTai buckets.
            withContext(Dispatchers.Main) {
                this@LandChartActivity.guijiMaps = guijiMaps
                this@LandChartActivity.weiTaiMaps = weiTaiMaps
                setLineChartData()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterXTY()
    }

    private fun registerXTY() {
        // Calling onChange first forces a loader restart now, before changes from the engine are
        // listened for.
        xtyObserver.onChange()
        TTQDBCoreEngine.getInstance().registerXTYObserver(xtyObserver)
    }

    private fun unregisterXTY() {
        TTQDBCoreEngine.getInstance().unregisterXTYObserver(xtyObserver)
    }

    /**
     * initLoader alone would hand back an existing loader with id 1 and its old result. Destroying
     * the loader first makes initLoader build a fresh ChartInitLoader that queries again.
     */
    private val xtyObserver = CoreEngine.XTYObserver {
        isInit = false
        val loaderManager = supportLoaderManager
        if (loaderManager.getLoader<Any?>(1) != null) {
            loaderManager.destroyLoader(1)
        }
        loaderManager.initLoader(1, null, this@LandChartActivity)
    }

    private fun initView(savedInstanceState: Bundle?) {
        var chartLableItems: List<ChartLableItem>? = null
        // After recreation, the saved labels keep their check states and their original midnight
        // timestamps instead of being rebuilt for the current day.
        if (savedInstanceState != null) {
            memberId = savedInstanceState.getLong("memberId", memberId)
            chartLableItems = savedInstanceState.getParcelableArrayList("lables")
        }
        binding.includeExplain.llDynamicLayout.visibility =
            if (memberId == Config.User.memberID()) View.VISIBLE else View.GONE
        val lables = chartLableItems ?: createItems()
        for (item in lables) {
            // Each label's chart data must exist before setLineChartData calls getChartData with
            // that label's zeroTime.
            binding.lineChart.initChartData(
                item.zeroTime, item.color, item.pointDrawable
            )
        }
        binding.ivClose.setOnClickListener {
            finish()
        }

        publicChartLableAdapter = ChartLableAdapter(lables)
        binding.recyclerview.adapter = publicChartLableAdapter
        // Checking or unchecking a label redraws the chart, which adds or removes that day's line.
        publicChartLableAdapter?.setOnChangeListener { setLineChartData() }
    }

    fun setLineChartData() {
        binding.lineChart.rateList = rateInfo
        // Returns early while the adapter is still null, which is the case before initView has
        // run; only rateList has been set by then.
        val adapter = publicChartLableAdapter ?: return
        val count = adapter.itemCount
        // Position i indexes recordMaps and freeStyleLibreMaps, while zeroTime indexes the source
        // maps, so label order must match the order the loader built its maps in.
        for (i in 0 until count) {
            val lable = adapter.getItem(i)
            if (lable.isCheck) {
                val chartData = binding.lineChart.getChartData(lable.zeroTime)
                chartData.recordList = recordMaps?.get(i)
                chartData.freeStyleLibreBGList = freeStyleLibreMaps?.get(i)
                // The path is cleared so the chart has to rebuild it from the new guijiList.
                chartData.guijiPath = null
                chartData.guijiList = getGuijiData(lable.zeroTime)
                chartData.weitaiList = weiTaiMaps[lable.zeroTime]
                chartData.sinoList = sinoMaps[lable.zeroTime]
                chartData.ottaiList = ottaiMaps[lable.zeroTime]
                chartData.yuwellList = yuwellMaps[lable.zeroTime]
                chartData.bgWatchList = lsBgWatchDataMaps[lable.zeroTime]
                chartData.aidex2List = aidex2DataMaps[lable.zeroTime]
                binding.lineChart.addLine(lable.zeroTime)
            } else {
                binding.lineChart.removeLine(lable.zeroTime)
            }
        }
        // A single refresh runs after all lines have been added or removed.
        binding.lineChart.refresh()
    }

    /**
     * Merges local Guiji readings with both Sisensing maps for one day and returns a new list,
     * which is empty when no map has that day. It sorts by glucosetime, and values that cannot be
     * parsed count as 0 and come first.
     */
    private fun getGuijiData(time: Long): List<GuijiEntity> {
        val guijiList = mutableListOf<GuijiEntity>()

        guijiMaps[time]?.let {
            guijiList.addAll(it)
        }

        sisensingQxMaps[time]?.let {
            guijiList.addAll(it)
        }

        sisensingDgjkMaps[time]?.let {
            guijiList.addAll(it)
        }

        return guijiList.sortedBy { it.glucosetime.toLongOrNull() ?: 0L }
    }

    /**
     * Builds seven labels, from today (index 0, the only one checked) back to six days ago. Each
     * label has its own color, point drawable and midnight timestamp.
     */
    private fun createItems(): List<ChartLableItem> {
        val items: MutableList<ChartLableItem> =
            ArrayList()
        items.add(
            ChartLableItem(
                R.color.chart_line_01,
                R.drawable.shape_chart_line_01,
                true, DateUtils.getTimestampOfMidnightBeforeDays(0)
            )
        )
        items.add(
            ChartLableItem(
                R.color.chart_line_02,
                R.drawable.shape_chart_line_02,
                false, DateUtils.getTimestampOfMidnightBeforeDays(1)
            )
        )
        items.add(
            ChartLableItem(
                R.color.chart_line_03,
                R.drawable.shape_chart_line_03,
                false, DateUtils.getTimestampOfMidnightBeforeDays(2)
            )
        )
        items.add(
            ChartLableItem(
                R.color.chart_line_04,
                R.drawable.shape_chart_line_04,
                false, DateUtils.getTimestampOfMidnightBeforeDays(3)
            )
        )
        items.add(
            ChartLableItem(
                R.color.chart_line_05,
                R.drawable.shape_chart_line_05, false, DateUtils.getTimestampOfMidnightBeforeDays(4)
            )
        )
        items.add(
            ChartLableItem(
                R.color.chart_line_06,
                R.drawable.shape_chart_line_06, false, DateUtils.getTimestampOfMidnightBeforeDays(5)
            )
        )
        items.add(
            ChartLableItem(
                R.color.chart_line_07,
                R.drawable.shape_chart_line_07, false, DateUtils.getTimestampOfMidnightBeforeDays(6)
            )
        )
        // The calendar starts at now and steps back one day per item, so item i is labelled with
        // the date i days ago. For example, if today is March 3, item 1 reads "3.2". MONTH is
        // zero-based, hence the +1. Item 0 gets fixed text instead of a date.
        val instance = Calendar.getInstance()
        for (i in items.indices) {
            val item: ChartLableItem = items[i]
            if (i == 0) {
                item.lable = "今天"
            } else {
                item.lable = (instance[Calendar.MONTH] + 1).toString() + "." + instance[Calendar.DAY_OF_MONTH]
            }
            instance.add(Calendar.DAY_OF_YEAR, -1)
        }
        return items
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong("memberId", memberId)
        // The adapter is set in initView during onCreate, so it exists by the time state is saved.
        // Saving the items keeps the check states across recreation.
        outState.putParcelableArrayList("lables", publicChartLableAdapter!!.items)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Any?> {
        // Id 1 gets a ChartInitLoader for the current memberId; any other id gets a plain Loader
        // with no work.
        return if (id == 1) ChartInitLoader(this, memberId) else Loader(this)
    }


    override fun onLoadFinished(loader: Loader<Any?>, data: Any?) {
        if (loader.id == 1) {
            val loader1 = loader as ChartInitLoader
            // Results are applied only when the loader reports it is finished; otherwise the
            // previous rate and record data stay on the chart.
            if (loader1.isFinish) {
                isInit = true
                rateInfo = loader1.rateInfo
                recordMaps = loader1.recordMaps
                freeStyleLibreMaps = loader1.freeStyleLibreMaps
                lastRecord = loader1.lastRecord
                setLineChartData()
            }
        }
    }

    /**
     * Nothing is cleared on reset, so the last applied loader data remains in the fields.
     */
    override fun onLoaderReset(loader: Loader<Any?>) {}

}

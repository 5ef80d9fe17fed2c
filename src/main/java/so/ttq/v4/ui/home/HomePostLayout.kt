/*
 * A home-screen panel that shows a tab strip with one content view per blood-glucose source and
 * makes only the selected tab's view visible. changeTitle2 builds the tab order from per-device
 * preference flags and each panel's bound status, and stores it in sortItems, whose indices are
 * the tab indices. refreshData, through setCgmInfo, pushes bind statuses into the panels and then
 * rebuilds the tabs; closing the device dialog also rebuilds them. Tab taps log analytics and call
 * showLayout, which records curShowPosition; handleTouchEvent uses that index to forward touches
 * to the visible panel's chart.
 */
package so.ttq.v4.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ConvertUtils

import so.ttq.Config
import so.ttq.R
import so.ttq.databinding.LayoutHomePostBinding
import so.ttq.manager.statisticsapp.TTQStatisticsManager
import so.ttq.ui.layout.HomeSugarStaticsLayout
import so.ttq.utils.SPTTQUtils
import so.ttq.v4.tools.CommonTools
import so.ttq.v4.ui.home.linechart.HomeShowDevicesDialog
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.toVisibleOrGone
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.repository.entity.bgsource.MultipleCgmEntity
import so.ttqv2.repository.entity.bgsource.cgmType
import so.ttqv2.skin.SkinManager
import so.ttqv2.widget.SingleExecutionFunction

/**
 * Every constructor delegates to the three-argument one, so each way of creating the view inflates
 * the layout through initView.
 */
class HomePostLayout : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Property initializers such as titleIds and listStr have already run at this point,
        // because Kotlin runs them before a secondary constructor's body.
        initView()
    }

    /**
     * Assigned once in initView; every other method reads it, so none of them may run before
     * construction finishes.
     */
    lateinit var binding: LayoutHomePostBinding

    private var isOpen = false
    private var isPress = false

    /**
     * nameId is the string resource that identifies a tab and picks its panel; position is a fixed
     * per-device code, not a tab index, used only to detect reordering; isBind equal to 1 marks a
     * bound device, and any other value counts as unbound.
     */
    private data class Items(val nameId: Int, val position: Int, val isShow: Boolean, val isBind: Int)

    /**
     * Null until changeTitle2 first runs; afterwards the index of each entry equals its tab index
     * in tabView.
     */
    private var sortItems: ArrayList<Items>? = null

    /**
     * Default title order, used only until the first sort; changeTitle2 uses its own fixed order.
     */
    private val titleIds = intArrayOf(
        R.string.finger_sugar,
        R.string.guiji,
        R.string.guiji_qx,
        R.string.guiji_dgjk,
        R.string.cloud_active,
        R.string.aidex,
        R.string.hardware_kllb_title,
        R.string.sino,
        R.string.bg_watch,
        R.string.ottai,
        R.string.ns_short,
        R.string.aidex2,
        R.string.yuwell
    )

    private val listStr = ArrayList<String>(titleIds.size)

    private val titles = ArrayList<String>()

    private var index = 0

    private fun initView() {
        binding = LayoutHomePostBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        initEvent()
        initTab()

        // Without a logged-in user the tabs are sorted at once from the panels' current bind
        // state; otherwise refreshData fetches the device list, and its callback ends in
        // changeTitle2 through setCgmInfo.
        if (Config.App.status() != Config.App.STATUS_HAS_USER) {
            changeTitle2()
        } else {
            refreshData()
        }
        // This runs after the branch above, so if changeTitle2 already ran synchronously,
        // sortItems is set and the default titles below are not applied.
        titleIds.forEach {
            listStr.add(context.getString(it))
            titles.add(context.getString(it))
        }
        // Until the tabs are sorted, they show the fixed title list.
        if (sortItems == null) binding.tabView.setTitle(listStr)
        // The three panels of this family are each told which variant they display.
        binding.guiJi.cgmType = MultipleCgmEntity.CgmType.SISENSING
        binding.guiJiQx.cgmType = MultipleCgmEntity.CgmType.SISENSINGQX
        binding.guiJiDgjk.cgmType = MultipleCgmEntity.CgmType.SISENSINGDGJK
        // Each of these panels gets a callback that wraps changeTitle; weiTai, sugarCloud and
        // leBeng get none.
        binding.sino.changeTitleFun = SingleExecutionFunction({ changeTitle() }, -1)
        binding.bgWatch.changeTitleFun = SingleExecutionFunction({ changeTitle() }, -1)
        binding.guiJi.changeTitleFun = SingleExecutionFunction({ changeTitle() }, -1)
        binding.guiJiQx.changeTitleFun = SingleExecutionFunction({ changeTitle() }, -1)
        binding.guiJiDgjk.changeTitleFun = SingleExecutionFunction({ changeTitle() }, -1)
        binding.ottai.changeTitleFun = SingleExecutionFunction({ changeTitle() }, -1)
        binding.ns.changeTitleFun = SingleExecutionFunction({ changeTitle() }, -1)
        binding.aidex2.changeTitleFun = SingleExecutionFunction({ changeTitle() }, -1)
        binding.yuwell.changeTitleFun = SingleExecutionFunction({ changeTitle() }, -1)
    }


    /**
     * Only the three guiJi panels are reset to 0 first, so any other panel whose type is missing
     * from cgms keeps its previous status. If a type appears more than once, the last entry wins,
     * and types not listed in the when are ignored. The tabs are re-sorted afterwards so the new
     * statuses take effect.
     */
    fun setCgmInfo(cgms: List<MultipleCgmEntity.Cgm>) {
        binding.guiJi.setBind(0)
        binding.guiJiQx.setBind(0)
        binding.guiJiDgjk.setBind(0)
        cgms.forEach {
            when (it.cgmType) {
                MultipleCgmEntity.CgmType.OTTAI -> binding.ottai.setBind(it.status)
                MultipleCgmEntity.CgmType.SINO -> binding.sino.setBind(it.status)
                MultipleCgmEntity.CgmType.SISENSING -> binding.guiJi.setBind(it.status)
                MultipleCgmEntity.CgmType.SISENSINGQX -> binding.guiJiQx.setBind(it.status)
                MultipleCgmEntity.CgmType.SISENSINGDGJK -> binding.guiJiDgjk.setBind(it.status)
                MultipleCgmEntity.CgmType.Aidex -> binding.weiTai.setBind(it.status)
                MultipleCgmEntity.CgmType.Aidex2 -> binding.aidex2.setBind(it.status)
                MultipleCgmEntity.CgmType.NS -> binding.ns.setBind(it.status)
                MultipleCgmEntity.CgmType.YUWELL -> binding.yuwell.setBind(it.status)
                else -> {}
            }
        }
        changeTitle2()
    }

    /**
     * Tab index of the panel currently shown, or -1 before showLayout has accepted any position.
     * handleTouchEvent requires it to be set and sortItems to be non-null.
     */
    private var curShowPosition: Int = -1

    /**
     * open and close only toggle rl01; the tab panels keep their own visibility.
     */
    fun open() {
        isOpen = true
        binding.rl01.visibility = View.VISIBLE
    }

    fun close() {
        isOpen = false
        binding.rl01.visibility = View.GONE
    }

    /**
     * Position codes from the previous sort, compared with the new ones to decide whether the
     * selected tab must be reset.
     */
    private val cacheSortPositionList = ArrayList<Int>()
    fun changeTitle() {

    }

    /**
     * Bound devices form the first group, then the finger tab, then the unbound devices, and
     * devices whose preference flag is false are left out. The finger tab is never gated, so the
     * list always has at least one entry. Example: only ns and ottai are enabled, and ottai is
     * bound. bindList is [ottai], unbindList becomes [finger, ns], and the positions are [6, 0,
     * 1]. If the cache held [0, 1, 6], the order changed, so tab 0 (ottai) is selected.
     */
    fun changeTitle2() {
        var isSortChane: Boolean
        val finger =
            Items(R.string.finger_sugar, 0, true, 1)

        // A null bind result counts as unbound (0).
        val ns = Items(
            R.string.ns_short,
            1,
            showStatus("home_show_ns"),
            binding.ns?.isBind() ?: 0
        )
        val siSensing =
            Items(
                R.string.guiji,
                2,
                showStatus("home_show_guiji_device"),
                binding.guiJi?.isBind() ?: 0
            )
        val siSensingDgjk =
            Items(
                R.string.guiji_dgjk,
                3,
                showStatus("home_show_guiji_dgjk_device"),
                binding.guiJiDgjk?.isBind() ?: 0
            )
        val siSensingQx =
            Items(
                R.string.guiji_qx,
                4,
                showStatus("home_show_guiji_qx_device"),
                binding.guiJiQx?.isBind() ?: 0
            )

        val aidex2 =
            Items(
                R.string.aidex2,
                5,
                showStatus("home_show_aidex2"),
                binding.aidex2?.isBind() ?: 0
            )
        val ottai =
            Items(
                R.string.ottai,
                6,
                showStatus("home_show_ottai_device"),
                binding.ottai?.isBind() ?: 0
            )

        val sino =
            Items(
                R.string.sino,
                7,
                showStatus("home_show_sino_device"),
                binding.sino?.isBind() ?: 0
            )
        val yuwell =
            Items(
                R.string.yuwell,
                8,
                showStatus("home_show_yuwell"),
                binding.yuwell?.isBind() ?: 0
            )

        val sugarCloud =
            Items(
                R.string.cloud_active,
                9,
                showStatus("home_show_cloud_active_device"),
                binding.sugarCloud?.isBind() ?: 0
            )
        val lb =
            Items(
                R.string.hardware_kllb_title,
                10,
                showStatus("home_show_kllb_device"),
                binding.leBeng?.isBind() ?: 0
            )
        val bgWatch =
            Items(
                R.string.bg_watch,
                11,
                showStatus("home_show_bg_watch_device"),
                binding.bgWatch?.isBind() ?: 0
            )
        val weiTai =
            Items(
                R.string.aidex,
                12,
                showStatus("home_show_active_small_device"),
                binding.weiTai?.isBind() ?: 0
            )
        // Within each group, devices keep the order of the checks below, not the order of
        // titleIds.
        val bindList = arrayListOf<Items>()
        val unbindList = arrayListOf<Items>()
        if (ns.isShow) {
            if (ns.isBind == 1) bindList.add(ns) else unbindList.add(ns)
        }

        if (siSensing.isShow) {
            if (siSensing.isBind == 1) bindList.add(siSensing) else unbindList.add(
                siSensing
            )
        }
        if (siSensingDgjk.isShow) {
            if (siSensingDgjk.isBind == 1) bindList.add(siSensingDgjk) else unbindList.add(
                siSensingDgjk
            )
        }
        if (siSensingQx.isShow) {
            if (siSensingQx.isBind == 1) bindList.add(siSensingQx) else unbindList.add(
                siSensingQx
            )
        }

        if (aidex2.isShow) {
            if (aidex2.isBind == 1) bindList.add(aidex2) else unbindList.add(aidex2)
        }
        if (ottai.isShow) {
            if (ottai.isBind == 1) bindList.add(ottai) else unbindList.add(ottai)
        }
        if (sino.isShow) {
            if (sino.isBind == 1) bindList.add(sino) else unbindList.add(sino)
        }
        if (yuwell.isShow) {
            if (yuwell.isBind == 1) bindList.add(yuwell) else unbindList.add(yuwell)
        }

        if (sugarCloud.isShow) {
            if (sugarCloud.isBind == 1) bindList.add(sugarCloud) else unbindList.add(
                sugarCloud
            )
        }
        if (lb.isShow) {
            if (lb.isBind == 1) bindList.add(lb) else unbindList.add(lb)
        }
        if (bgWatch.isShow) {
            if (bgWatch.isBind == 1) bindList.add(bgWatch) else unbindList.add(bgWatch)
        }
        if (weiTai.isShow) {
            if (weiTai.isBind == 1) bindList.add(weiTai) else unbindList.add(weiTai)
        }
        // Bound devices come first, then the finger sugar tab followed by the unbound ones
        unbindList.add(0, finger)
        val titlePairs = arrayListOf<Items>()
        // The tabs follow the order of bindList first, then unbindList.
        titlePairs.addAll(bindList + unbindList)
        sortItems = titlePairs
        //update position
        val curSortList = arrayListOf<Int>()
        sortItems?.forEach {
            curSortList.add(it.position)
        }
        // On the first call the cache is empty and the new list is not, so the order always counts
        // as changed and tab 0 is chosen.
        isSortChane = curSortList != cacheSortPositionList
        cacheSortPositionList.clear()
        cacheSortPositionList.addAll(curSortList)
        binding.tabView.setTitle(sortItems?.map { getStr(it.nameId) })
        // If the order is unchanged and a panel was already shown, the same tab index stays
        // selected; the panel and the tab strip are both moved to the chosen index.
        showLayout(if (curShowPosition == -1 || isSortChane) 0 else curShowPosition)
        binding.tabView.getTabAt(if (curShowPosition == -1 || isSortChane) 0 else curShowPosition)
            ?.select()
    }

    /**
     * A missing key reads as true, so a device stays visible until its flag is stored as false.
     */
    private fun showStatus(type: String): Boolean {
        return SPTTQUtils.getBoolean(type, true)
    }

    /**
     * The switch button logs an action and opens the device dialog; when the dialog is dismissed,
     * the tabs are rebuilt so that changed visibility flags apply.
     */
    private fun initEvent() {

        binding.ivSwitch.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.HOME_PAGE,
                ActionCode.HOME_PAGE_CLICK_DYNAMIC_MORE_BUTTON
            )
            val dialog = HomeShowDevicesDialog()

            dialog.dismissCallback = SingleExecutionFunction({
                changeTitle2()
            }, -1)
            // The cast requires the view's context to be a FragmentActivity; any other context
            // throws a ClassCastException here.
            dialog.show(
                (context as FragmentActivity).supportFragmentManager,
                ""
            )
        }
    }

    private fun initTab() {

        // Two text sizes and two colors are set on the tab strip before create() builds it.
        binding.tabView.setTextSize(13f, 14f)
            .setTextColor(
                ContextCompat.getColor(context, R.color.color_4D4D4D),
                ContextCompat.getColor(context, R.color.color_292929)
            ).create()

        // Each tab's indicator gets the skin's tab_indicator drawable, sized to 22 × 4 dp.
        binding.tabView.addOnTabIndicatorListener { tab, indicator ->
            indicator.setImageDrawable(SkinManager.INSTANCE.getDrawable("tab_indicator"))
            CommonTools.setImageViewSize(indicator, ConvertUtils.dp2px(22f), ConvertUtils.dp2px(4f))

        }
        // A newly selected tab logs its analytics before its panel is shown; reselecting the same
        // tab only shows the panel again, without logging.
        binding.tabView.addOnMyTabListener {
            tapAction(it.position)
            showLayout(it.position)
        }
        binding.tabView.addOnMyTabReselectedListener {

            showLayout(it.position)
        }
    }


    /**
     * The tab index is turned into a device through sortItems, and indices outside the list are
     * ignored. The three guiJi variants share one action code and one event. bg_watch logs only
     * the user action, and ns, aidex2 and yuwell log nothing.
     */
    private fun tapAction(position: Int) {
        if (sortItems != null && position >= 0 && position < sortItems?.size ?: 0) {
            val value = sortItems!![position].nameId
            when (value) {
                R.string.finger_sugar -> {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.HOME_PAGE,
                        ActionCode.HOME_PAGE_CLICK_FINGERTIP_BLOOD_GLUCOSE_BINDING
                    )
                    TTQStatisticsManager.onEvent(
                        context,
                        TTQStatisticsManager.NUM_HOME_SCROLL_FINGER
                    )
                }

                R.string.guiji -> {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.HOME_PAGE,
                        ActionCode.HOME_PAGE_CLICK_SILICON_DYNAMIC_BINDING
                    )
                    TTQStatisticsManager.onEvent(
                        context,
                        TTQStatisticsManager.NUM_HOME_SCROLL_SI
                    )
                }

                R.string.guiji_qx -> {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.HOME_PAGE,
                        ActionCode.HOME_PAGE_CLICK_SILICON_DYNAMIC_BINDING
                    )
                    TTQStatisticsManager.onEvent(
                        context,
                        TTQStatisticsManager.NUM_HOME_SCROLL_SI
                    )
                }

                R.string.guiji_dgjk -> {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.HOME_PAGE,
                        ActionCode.HOME_PAGE_CLICK_SILICON_DYNAMIC_BINDING
                    )
                    TTQStatisticsManager.onEvent(
                        context,
                        TTQStatisticsManager.NUM_HOME_SCROLL_SI
                    )
                }

                R.string.cloud_active -> {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.HOME_PAGE,
                        ActionCode.HOME_PAGE_CLICK_DYNAMIC_BLOOD_GLUCOSE_CLOUD_BINDING
                    )
                    TTQStatisticsManager.onEvent(
                        context,
                        TTQStatisticsManager.NUM_HOME_SCROLL_DANAMICCLOUD
                    )
                }

                R.string.aidex -> {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.HOME_PAGE,
                        ActionCode.HOME_PAGE_CLICK_WEITAI_DYNAMIC_BINDING
                    )
                    TTQStatisticsManager.onEvent(
                        context,
                        TTQStatisticsManager.NUM_HOME_SCROLL_WEITAI
                    )
                }

                R.string.sino -> {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.HOME_PAGE,
                        ActionCode.HOME_PAGE_CLICK_SAN_NUO_AI_KAN_BINDING
                    )
                    TTQStatisticsManager.onEvent(
                        context,
                        TTQStatisticsManager.NUM_HOME_SCROLL_SANNUO
                    )
                }

                R.string.hardware_kllb_title -> {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.HOME_PAGE,
                        ActionCode.HOME_PAGE_CLICK_KAILIAN_LE_PUMP_BINDING
                    )
                    TTQStatisticsManager.onEvent(
                        context,
                        TTQStatisticsManager.NUM_HOME_SCROLL_LEBENG
                    )
                }

                R.string.bg_watch -> {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.HOME_PAGE,
                        ActionCode.HOME_PAGE_CLICK_BLOOD_GLUCOSE_WATCH
                    )
                }

                R.string.ottai -> {
                    ActionEntryHelper.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.HOME_PAGE,
                        ActionCode.HOME_PAGE_CLICK_OU_TAI_DYNAMIC_BINDING
                    )
                    TTQStatisticsManager.onEvent(
                        context,
                        TTQStatisticsManager.NUM_HOME_SCROLL_OUTAI
                    )
                }


                else -> {}
            }
        }
    }

    private fun getStr(strId: Int): String {
        return context.resources.getString(strId)
    }

    /**
     * Changes only the visible panel and curShowPosition; the tab strip's selection is not
     * touched.
     */
    fun select(pos: Int) {
        showLayout(pos)
    }

    /**
     * Exactly one panel becomes visible: the one whose nameId matches the entry at position. Some
     * panels are named differently from their string: aidex maps to weiTai, cloud_active to
     * sugarCloud and hardware_kllb_title to leBeng. An out-of-range position changes nothing, so
     * the previous panel and curShowPosition stay.
     */
    private fun showLayout(position: Int) {

        if (sortItems != null && position >= 0 && position < sortItems?.size ?: 0) {
            isOpen = true
            binding.homeSugarStatics.visibility =
                (sortItems!![position].nameId == R.string.finger_sugar).toVisibleOrGone()
            binding.ns.visibility =
                (sortItems!![position].nameId == R.string.ns_short).toVisibleOrGone()
            binding.guiJi.visibility =
                (sortItems!![position].nameId == R.string.guiji).toVisibleOrGone()
            binding.guiJiDgjk.visibility =
                (
                    sortItems!![position].nameId == R.string.guiji_dgjk
                ).toVisibleOrGone()
            binding.guiJiQx.visibility =
                (sortItems!![position].nameId == R.string.guiji_qx).toVisibleOrGone()
            binding.aidex2.visibility =
                (sortItems!![position].nameId == R.string.aidex2).toVisibleOrGone()
            binding.ottai.visibility =
                (sortItems!![position].nameId == R.string.ottai).toVisibleOrGone()
            binding.sino.visibility =
                (sortItems!![position].nameId == R.string.sino).toVisibleOrGone()
            binding.yuwell.visibility =
                (sortItems!![position].nameId == R.string.yuwell).toVisibleOrGone()
            binding.sugarCloud.visibility =
                (sortItems!![position].nameId == R.string.cloud_active).toVisibleOrGone()
            binding.leBeng.visibility =
                (sortItems!![position].nameId == R.string.hardware_kllb_title).toVisibleOrGone()
            binding.bgWatch.visibility =
                (sortItems!![position].nameId == R.string.bg_watch).toVisibleOrGone()
            binding.weiTai.visibility =
                (sortItems!![position].nameId == R.string.aidex).toVisibleOrGone()
            curShowPosition = position
        }

    }

    /**
     * Returns the result of the visible panel's chart touch handler. The bg watch panel uses its
     * bgLine view. The finger, cloud and pump tabs have no chart here and return false.
     */
    fun handleTouchEvent(event: MotionEvent): Boolean {
        return when (sortItems!![curShowPosition].nameId) {
            R.string.guiji -> binding.guiJi.binding.line.onTouchEvent(event)
            R.string.guiji_qx -> binding.guiJiQx.binding.line.onTouchEvent(event)
            R.string.guiji_dgjk -> binding.guiJiDgjk.binding.line.onTouchEvent(event)
            R.string.aidex2 -> binding.aidex2.binding.line.onTouchEvent(event)
            R.string.ottai -> binding.ottai.binding.line.onTouchEvent(event)

            R.string.aidex -> binding.weiTai.binding.line.onTouchEvent(event)
            R.string.sino -> binding.sino.binding.line.onTouchEvent(event)
            R.string.ns_short -> binding.ns.binding.line.onTouchEvent(event)
            R.string.bg_watch -> binding.bgWatch.binding.bgLine.onTouchEvent(event)

            R.string.yuwell -> binding.yuwell.binding.line.onTouchEvent(event)
            else -> {
                false
            }
        }
    }

    /**
     * A null device list is treated as empty, which still resets the guiJi panels and re-sorts the
     * tabs.
     */
    fun refreshData() {
        CommonViewModel.multipleCgm {
            setCgmInfo(it ?: listOf())
        }
    }

    /**
     * Exposes the finger-sugar statistics panel; it is shown only while the finger tab is
     * selected.
     */
    fun getHomeSugarStatics(): HomeSugarStaticsLayout {
        return binding.homeSugarStatics
    }
}

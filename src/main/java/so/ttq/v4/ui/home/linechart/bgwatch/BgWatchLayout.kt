/*
 * Shows a blood-glucose watch card whose visible panel follows the view model's layout status,
 * with a touch popup on the chart and a refresh every five minutes while bound. When the context
 * is a FragmentActivity, the card observes that activity's lifecycle: onCreate attaches the
 * LiveData observers, onResume checks binding and starts the refresh loop, and onPause stops it.
 */
package so.ttq.v4.ui.home.linechart.bgwatch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.pelnovia.talnelor.android.tools.utils.App
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import so.ttq.R
import so.ttq.databinding.LayoutBgWatchBinding
import so.ttq.ui.hardwares.klinnopen.KLPenBleCommand
import so.ttq.utils.DateUtils
import so.ttq.v4.permissions.PermissionTools
import so.ttq.v4.ui.home.linechart.BgDetailsPopup
import so.ttq.v4.ui.home.linechart.HomeDeviceInterface
import so.ttq.v4.ui.home.linechart.setBgWatchData
import so.ttqv2.widget.SingleExecutionFunction

@Suppress("LeakingThis")
class BgWatchLayout : FrameLayout, DefaultLifecycleObserver, HomeDeviceInterface {

    lateinit var binding: LayoutBgWatchBinding
    /**
     * Holds the current link of the refresh chain; each pass replaces it, so cancelling it stops
     * the whole chain.
     */
    private var timingJob: Job? = null
    private var isBind: Int = 0
    private val viewModel = BgWatchViewModel()
    private var owner: LifecycleOwner? = null
    /**
     * Starts at -1 so the first layout status, which maps to 0 or 1, always differs from it and
     * triggers changeTitleFun once.
     */
    private var lastStatus = 0
    var changeTitleFun: SingleExecutionFunction? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutBgWatchBinding.inflate(LayoutInflater.from(context), this, true)
        // Only a FragmentActivity registers this view as an observer, and only then do the
        // lifecycle callbacks below run.
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(this)
        }
        var pop: BgDetailsPopup? = null
        // Every touch event turns the move line on; only the popup's dismiss listener turns it off
        // again.
        binding.bgLine.setTouchCallback { type, basePx, baseWatchSpo, touchY, viewHeight ->
            binding.bgLine.setIsDrawMoveLine(true)
            when (type) {
                MotionEvent.ACTION_DOWN -> {
                    // The popup is built on the first press and reused for all later gestures.
                    if (pop == null) {
                        pop = BgDetailsPopup(context).apply {
                            setOnDismissListener { invalidate() }
                        }
                        pop?.setOnDismissListener {
                            binding.bgLine.setIsDrawMoveLine(false)
                        }
                    }
                    if (pop?.isShowing == false) {
                        pop?.show(basePx, baseWatchSpo, touchY, viewHeight)
                    }
                }

                // Both release and cancel close the popup, so it never stays open after a gesture
                // ends.
                MotionEvent.ACTION_UP -> {
                    if (pop?.isShowing == true) {
                        pop?.dismiss()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (pop?.isShowing == true) {
                        pop?.update(basePx, baseWatchSpo, touchY, viewHeight)
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    if (pop?.isShowing == true) {
                        pop?.dismiss()
                    }
                }
            }
        }
        // 连接
        binding.tvBind.setOnClickListener {
            viewModel.toBind(it.context)
        }

        // 绑定账号
        binding.tvBindAccount.setOnClickListener {
            viewModel.toBind(it.context)
        }

        // 同步时间
        KLPenBleCommand.createSyncTimeCommand(System.currentTimeMillis())
        lastStatus = -1
    }

    /**
     * Returns 1 once the layout status is non-zero, else 0; it is written only from the
     * layoutStatus observer.
     */
    override fun isBind(): Int {
        return isBind
    }

    override fun setBind(isBind: Int) {
        this.isBind = isBind
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        this.owner = owner
        initViewModel()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Rechecks the bond first, so the refresh loop that follows reads an up-to-date bindState.
        viewModel.checkBind()
        refreshDataPeriodically()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // When the card is shown again and bound, the last reading's popup comes back; hiding the
        // card closes it.
        if (visibility == VISIBLE) {
            if (isBind() == 1) {
                binding.bgLine.showLastBgDetailsPop()
            }
        } else {
            binding.bgLine.dismissBgDetailsPop()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        timingJob?.cancel()
    }

    //定时刷新数据
    private fun refreshDataPeriodically() {
        // Cancelling before launching stops two loops from running when onResume fires again.
        timingJob?.cancel()
        timingJob = MainScope().launch(Dispatchers.IO) {
            // This waits 5 × 60 × 1000 = 300000 ms, and each pass queries the five minutes before
            // it.
            delay(5 * 60 * 1000)
            if (viewModel.bindState.value != 1) return@launch//判断设备是否已经连接
            viewModel.queryDeviceData(DateUtils.getTimestampOfBeforeMinute(5), false)
            // The call replaces timingJob with a new job, so the loop goes on every five minutes
            // until pause or until bindState is no longer 1.
            refreshDataPeriodically()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    private fun initViewModel() {
        viewModel.permissionState.observe(owner!!) {
            // The callback runs only when permission is granted; a null permission returns before
            // PermissionTools is called.
            PermissionTools.init(context, it.tips ?: ResourcesUtil.getString(R.string.permission_tips), { isGranted ->
                if (isGranted) it.callback?.invoke()
            }, it.permission ?: return@observe)
        }

        viewModel.layoutStatus.observe(owner!!) {
            // Status 0 means unbound. For example, status 2 shows only emptyLayout and tvBind,
            // sets isBind to 1 and sets BIND_BG_WATCH to 1.
            setBind(if (it != 0) 1 else 0)
            binding.bindLayout.visibility = if (it != 0) View.GONE else View.VISIBLE
            binding.dataLayout.visibility = if (it != 1) View.GONE else View.VISIBLE
            binding.emptyLayout.visibility = if (it != 2) View.GONE else View.VISIBLE
            binding.infoLayout.visibility = if (it != 3) View.GONE else View.VISIBLE
            binding.tvBind.visibility = if (it != 0) View.VISIBLE else View.GONE

            if (it != 0) {
                App.BIND_BG_WATCH = 1
            } else {
                App.BIND_BG_WATCH = 0
            }
            // The title callback fires only when the bound flag flips, so repeated statuses such
            // as 1 then 2 do not call it again.
            if (lastStatus != App.BIND_BG_WATCH) {
                lastStatus = App.BIND_BG_WATCH
                changeTitleFun?.invoke()
            }
        }
        viewModel.step.observe(owner!!) {
            binding.tvStep.text = it
        }
        viewModel.bo.observe(owner!!) {
            binding.tvBo.text = it
        }
        viewModel.hr.observe(owner!!) {
            binding.tvHr.text = it
        }
        // New data redraws the chart before the popup is re-shown, so the popup reflects the
        // latest point.
        viewModel.bgWatchData.observe(owner!!) {
            binding.bgLine.setBgWatchData(it)
            if (visibility == VISIBLE) {
                binding.bgLine.showLastBgDetailsPop()
            }
        }
    }

}

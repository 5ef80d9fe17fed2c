/*
 * Shows a home-screen glucose line chart card for the Yuwell account and switches between its
 * bind, loading, data and empty panels. The constructor inflates the views, wires the click
 * handlers and the chart touch popup, and registers the view as a lifecycle observer of a hosting
 * FragmentActivity. In onCreate it observes YuwellViewModel and subscribes to EventBus. An update
 * event reloads the chart data, and the observers then redraw the chart and set which panel is
 * visible.
 */
package so.ttq.v4.ui.home.linechart.yuwell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import so.ttq.Config
import so.ttq.R
import so.ttq.activites.Login
import so.ttq.databinding.LayoutHomeYuwellBinding
import so.ttq.utils.DateUtils
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.ui.home.linechart.BgDetailsPopup
import so.ttq.v4.ui.home.linechart.HomeDeviceInterface
import so.ttq.v4.ui.home.linechart.isDrawSafeRect
import so.ttq.v4.ui.home.linechart.setYuwellData
import so.ttq.activites.WebActivityTest
import so.ttq.v4.event.MessageType
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.viewmodel.CgmViewModel
import so.ttqv2.widget.SingleExecutionFunction

class YuwellLayout : FrameLayout, DefaultLifecycleObserver, HomeDeviceInterface {

    private var owner: LifecycleOwner? = null

    /**
     * The initial value is not pushed, so viewModel need not exist yet. Every setBind pushes the
     * bind state to it.
     */
    private var isBind: Int = 0

    override fun isBind() = isBind

    override fun setBind(bind: Int) {
        isBind = bind
        viewModel.updateBindState(bind)
    }

    /**
     * Created directly rather than through ViewModelProvider, so it belongs to this view alone and
     * is a separate instance from the one YuwellSettingActivity obtains.
     */
    private val viewModel = YuwellViewModel()

    private var lastStatus: Int = 0

    var changeTitleFun: SingleExecutionFunction? = null

    /**
     * Inflated in the property initializer with attachToRoot set to true, so the child views
     * already exist under this FrameLayout when the constructor body runs.
     */
    val binding: LayoutHomeYuwellBinding =
        LayoutHomeYuwellBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding.apply {
            tvBindYuwell.setOnClickListener {
                // A member ID of -1 means no user is logged in, so the login screen opens and no
                // auth URL is requested.
                if (Config.User.memberID() == -1L) {
                    Login.into(context)
                    return@setOnClickListener
                }
                // The URL arrives in a callback. The shared refresh flag is set before the web
                // page opens.
                CgmViewModel().yuwellAuthUrl { url ->
                    CommonViewModel.needRefreshCgmStatus = true
                    WebActivityTest.into(context, url)
                }
            }

            // Only an activity context connects this view to a lifecycle. With any other context,
            // onCreate never runs, so no LiveData observers or EventBus subscription are set up.
            if (context is FragmentActivity) {
                context.lifecycle.addObserver(this@YuwellLayout)
            }

            tvBindYuwellAccount.onSingleClick {
                ActionEntryHelper.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.HOME_PAGE,
                    ActionCode.HOME_PAGE_CLICK_OU_TAI_DYNAMIC_BINDING
                )

                CommonViewModel.needRefreshCgmStatus = true
                YuwellSettingActivity.into(context)
            }

            line.moveLineColor = ContextCompat.getColor(context, R.color.color_00B9CD)
            line.safeRectColor = ContextCompat.getColor(context, R.color.color_EDFBFC)
            line.todayColor = ContextCompat.getColor(context, R.color.color_00B9CD)
            line.isDrawSafeRect(true)

            // The popup is created lazily on the first part-0 touch and then reused for every
            // later touch.
            var pop: BgDetailsPopup? = null
            line.setTouchCallback { part, highLightTimeStart, highLightTimeEnd, x, y ->
                line.setIsDrawMoveLine(true)
                // Part 0 opens the popup if it is hidden, part 2 moves an already-showing popup to
                // the new time range and position, and parts 1 and 3 close it. Any other value is
                // ignored.
                when (part) {
                    0 -> {
                        if (pop == null) {
                            pop = BgDetailsPopup(context).apply {
                                setOnDismissListener {
                                    invalidate()
                                }
                            }
                            pop?.setOnDismissListener {
                                line.setIsDrawMoveLine(false)
                            }
                        }
                        pop?.takeIf { !it.isShowing }?.show(
                            highLightTimeStart,
                            highLightTimeEnd,
                            x,
                            y
                        )
                    }

                    2 -> {
                        pop?.takeIf { it.isShowing }?.apply {
                            update(
                                highLightTimeStart,
                                highLightTimeEnd,
                                x,
                                y
                            )
                        }
                    }

                    1, 3 -> {
                        pop?.takeIf { it.isShowing }?.apply {
                            dismiss()
                        }
                    }
                    else -> {}
                }
            }

        }

        lastStatus = -1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<Any>) {
        when (event.type) {
            MessageType.MESSAGE_TYPE_YUWELL_UPDATE -> {
                // Reloads the chart starting from the time that DateUtils.getBeforeDayNextHourTime
                // returns. The result reaches the chart through the yuwellData observer.
                viewModel.yuwellData(DateUtils.getBeforeDayNextHourTime())
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        this.owner = owner
        initViewModel()
        // Registered here and unregistered in onStop when finishing or in onDestroy, so each
        // subscription is paired.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        binding.line.invalidate()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Becoming visible reopens the last popup only when bind state is 1. Any non-visible state
        // closes the popup so it does not stay over a hidden card.
        if (visibility == View.VISIBLE) {
            if (isBind == 1) {
                binding.line.showLastBgDetailsPop()
            }
        } else {
            binding.line.dismissBgDetailsPop()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // When the activity is finishing, the view unsubscribes here and also removes itself as an
        // observer, so onDestroy is not delivered and unregister is not called a second time.
        if ((context as FragmentActivity).isFinishing) {
            EventBus.getDefault().unregister(this)
            (context as FragmentActivity).lifecycle.removeObserver(this)
            this.owner = null
        }
    }

    private fun initViewModel() {
        // Returns without observing if onCreate has not yet stored an owner.
        val owner = owner ?: return
        viewModel.yuwellData.observe(owner) { data ->
            binding.line.setYuwellData(data)
            // After new data arrives, the last popup is reopened only while the card is visible.
            if (visibility == View.VISIBLE) {
                binding.line.showLastBgDetailsPop()
            }
        }

        // 0: unbound, 1: loading, 2: data, 3: empty
        viewModel.deviceState.observe(owner) { state ->
            binding.bindLayout.visibility = if (state == 0) VISIBLE else GONE
            binding.loadingLayout.visibility = if (state == 1) VISIBLE else GONE
            binding.dataLayout.visibility = if (state == 2) VISIBLE else GONE
            binding.emptyLayout.visibility = if (state == 3) VISIBLE else GONE

            // The account-settings button is hidden when unbound (state 0 or below) and shown for
            // loading, data and empty. A null state would throw here.
            binding.tvBindYuwellAccount.visibility = if (state!! <= 0) GONE else VISIBLE
        }
    }
}

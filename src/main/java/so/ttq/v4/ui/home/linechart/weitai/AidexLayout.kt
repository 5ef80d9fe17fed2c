/*
 * Shows a home-screen card for a CGM device. The card switches between a bind prompt, a loading
 * view, a data chart and an empty view, driven by AidexViewModel.deviceState, and it feeds the
 * fetched readings to a line chart. At construction it registers as a lifecycle observer of a
 * FragmentActivity host. onCreate then stores the owner, attaches the LiveData observers and
 * subscribes to EventBus. setBind records the bind flag and forwards it to the view model, and an
 * EventBus update message triggers a new fetch. Chart touches drive one lazily created details
 * popup.
 */
package so.ttq.v4.ui.home.linechart.weitai

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import so.ttq.Config
import so.ttq.R
import so.ttq.activites.Login
import so.ttq.activites.WebActivityTest
import so.ttq.databinding.LayoutHomeAidexBinding
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.ui.home.linechart.BgDetailsPopup
import so.ttq.v4.ui.home.linechart.HomeDeviceInterface
import so.ttq.v4.ui.home.linechart.isDrawSafeRect
import so.ttq.v4.ui.settings.GuiJiSettingActivity
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.viewmodel.CgmViewModel

class AidexLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver, HomeDeviceInterface {

    /**
     * Inflated with attachToRoot set to true, so the layout's children become direct children of
     * this FrameLayout.
     */
    val binding = LayoutHomeAidexBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set in onCreate and cleared in onStop when the activity is finishing. initViewModel does
     * nothing while this is null.
     */
    private var owner: LifecycleOwner? = null
    /**
     * Both view models are constructed directly rather than obtained from a ViewModelProvider.
     */
    private val viewModel = AidexViewModel()
    private val cgmViewModel = CgmViewModel()

    /**
     * setBind forwards to the view model, which updates the card state and, when the value is 1, starts a
     * data fetch.
     */
    private var isBind: Int = 0

    /**
     * Returns the last value passed to setBind, or 0 before any call.
     */
    override fun isBind() = isBind

    override fun setBind(bind: Int) {
        isBind = bind
        viewModel.updateBindState(bind)
    }

    init {
        binding.tvBindAidex.setOnClickListener {
            // A member ID of -1 opens the login screen. Otherwise the auth URL is fetched and
            // opened in a web page, with needRefreshCgmStatus set first.
            if (Config.User.memberID() == -1L) {
                Login.into(context)
            } else {
                cgmViewModel.aidexAuthUrl {
                    CommonViewModel.needRefreshCgmStatus = true
                    WebActivityTest.into(context, it)
                }
            }
        }

        // With any other context type, onCreate is never delivered, so no observers or EventBus
        // subscription are set up.
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(this)
        }

        binding.tvBindAidexAccount.onSingleClick {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.HOME_PAGE,
                ActionCode.HOME_PAGE_CLICK_OU_TAI_DYNAMIC_BINDING
            )
            CommonViewModel.needRefreshCgmStatus = true
            GuiJiSettingActivity.intoWeiTai(context)
        }

        binding.line.moveLineColor = ContextCompat.getColor(context, R.color.color_00B9CD)
        binding.line.safeRectColor = ContextCompat.getColor(context, R.color.color_EDFBFC)
        binding.line.todayColor = ContextCompat.getColor(context, R.color.color_00B9CD)
        binding.line.isDrawSafeRect(true)

        // The callback lambda captures this variable, so one popup is shared across all touches
        // and created on the first state 0.
        var pop: BgDetailsPopup? = null
        binding.line.setTouchCallback { state, yHighRange, yLowRange, x, y ->
            binding.line.setIsDrawMoveLine(true)
            // State 0 shows the popup if it is hidden, 2 moves it while it is showing, and 1 or 3
            // dismiss it. Any other state only turns on the move line.
            when (state) {
                0 -> {
                    if (pop == null) {
                        pop = BgDetailsPopup(context).apply {
                            setOnDismissListener {
                                this@AidexLayout.invalidate()
                            }
                        }
                        // Replaces the listener set above
                        pop?.setOnDismissListener {
                            binding.line.setIsDrawMoveLine(false)
                        }
                    }
                    pop?.let { p ->
                        if (!p.isShowing()) {
                            p.show(yHighRange, yLowRange, x, y)
                        }
                    }
                }
                1, 3 -> {
                    pop?.let { p ->
                        if (p.isShowing()) {
                            p.dismiss()
                        }
                    }
                }
                2 -> {
                    pop?.let { p ->
                        if (p.isShowing()) {
                            p.update(yHighRange, yLowRange, x, y)
                        }
                    }
                }
            }
        }
    }


    /**
     * The owner must be stored before initViewModel, because that method skips observation when
     * owner is null.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        this.owner = owner
        initViewModel()
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread. Only MESSAGE_TYPE_WEI_TAI_UPDATE is handled, and every other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<Any>) {
        when (event.type) {
            MessageType.MESSAGE_TYPE_WEI_TAI_UPDATE -> {
                viewModel.getWtGlucoseData()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        binding.line.invalidate()
    }

    /**
     * Hiding the card dismisses the chart popup. Showing it restores the last popup only when
     * isBind is 1.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            if (isBind == 1) {
                binding.line.showLastBgDetailsPop()
            }
        } else {
            binding.line.dismissBgDetailsPop()
        }
    }

    /**
     * Cleanup runs only when the activity is finishing: the observer is removed, EventBus is
     * unregistered and the owner reference is dropped.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if ((context as FragmentActivity).isFinishing) {
            (context as FragmentActivity).lifecycle.removeObserver(this)
            EventBus.getDefault().unregister(this)
            this.owner = null
        }
    }

    private fun initViewModel() {
        owner?.let {
            viewModel.aidexDataLive.observe(it) {
                binding.line.setWeiTaiData(it)
            }
        }
        owner?.let {
            // Besides updating the chart, this observer re-shows the last popup whenever new data
            // arrives while the card is visible.
            viewModel.aidexDataLive.observe(it) {
                binding.line.setWeiTaiData(it)
                if (visibility == VISIBLE) {
                    binding.line.showLastBgDetailsPop()
                }
            }
        }
        owner?.let {
            // For states 0 to 3, exactly one of the four layouts is visible. For example, state 2
            // shows dataLayout and also the account-binding link, which appears for any state
            // above 0.
            viewModel.deviceState.observe(it) {
                binding.bindLayout.isVisible = it == 0
                binding.loadingLayout.isVisible = it == 1
                binding.dataLayout.isVisible = it == 2
                binding.emptyLayout.isVisible = it == 3
                binding.tvBindAidexAccount.isVisible = it!! > 0
            }
        }
    }
}

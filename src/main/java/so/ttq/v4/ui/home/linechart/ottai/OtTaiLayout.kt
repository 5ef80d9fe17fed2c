/*
 * A home-screen card that switches between bind, loading, data and empty panels according to an
 * integer device state from its own OtTaiViewModel, and draws that model's data on a line chart
 * with a touch-driven detail popup. In init it adds itself as a lifecycle observer of the hosting
 * FragmentActivity. Its onCreate then stores the owner, wires the LiveData observers and registers
 * for EventBus, where the update message triggers a data reload. The host sets the bind state
 * through setBind, which also reaches the view model, and visibility changes show or hide the last
 * detail popup.
 */
package so.ttq.v4.ui.home.linechart.ottai

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import cn.pelnovia.talnelor.android.tools.utils.App

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import so.ttq.Config
import so.ttq.R
import so.ttq.activites.Login
import so.ttq.activites.WebActivityTest
import so.ttq.databinding.LayoutHomeOttaiBinding
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.ui.home.linechart.BgDetailsPopup
import so.ttq.v4.ui.home.linechart.HomeDeviceInterface
import so.ttq.v4.ui.home.linechart.isDrawSafeRect
import so.ttq.v4.ui.home.linechart.setOttaiData
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.widget.SingleExecutionFunction

class OtTaiLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver, HomeDeviceInterface {

    /**
     * Created directly rather than through ViewModelProvider, so it lives as long as this view and
     * is a separate instance from the one in OtTaiSettingActivity.
     */
    private val viewModel = OtTaiViewModel()
    val binding: LayoutHomeOttaiBinding
    /**
     * Set in onCreate and cleared in onStop when the activity finishes; initViewModel does nothing
     * while it is null.
     */
    private var owner: LifecycleOwner? = null
    /**
     * Set by the host and invoked from the device-state observer only when lastStatus changes.
     */
    var changeTitleFun: SingleExecutionFunction? = null

    /**
     * Only the value 1 is tested here, in setVisibility, to decide whether to re-show the detail
     * popup.
     */
    private var isBind = 0
    override fun isBind() = isBind

    override fun setBind(is_bind: Int) {
        isBind = is_bind
        viewModel.updateBindState(is_bind)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(ms: MessageEvent<Any>) {
        // Every other message type is ignored; the reloaded data arrives later through the
        // ottaiData observer.
        if (ms.type == MessageType.MESSAGE_TYPE_OTTAI_UPDATE) {
            viewModel.ottaiGetData()
        }
    }

    init {
        // With attachToRoot set to true, the inflated layout becomes a child of this FrameLayout.
        binding = LayoutHomeOttaiBinding.inflate(LayoutInflater.from(getContext()), this, true)
        binding.tvBindOttai.setOnClickListener {
            // A member ID of -1 sends the user to login instead of requesting the auth URL; the
            // URL comes back asynchronously through ottaiAuthUrlData.
            if (Config.User.memberID() == -1L) {
                Login.into(context)
                return@setOnClickListener
            }
            viewModel.getOtTaiAuthUrl()
        }

        // Lifecycle callbacks arrive only for a FragmentActivity context; in any other context,
        // onCreate never runs, so no observers or EventBus registration are set up.
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(this)
        }

        binding.tvBindOttaiAccount.onSingleClick {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.HOME_PAGE,
                ActionCode.HOME_PAGE_CLICK_OU_TAI_DYNAMIC_BINDING
            )
            // Sets the shared CommonViewModel flag before leaving, as the auth-URL observer also
            // does.
            CommonViewModel.needRefreshCgmStatus = true
            OtTaiSettingActivity.into(context)
        }

        binding.line.moveLineColor = ContextCompat.getColor(context, R.color.color_00B9CD)
        binding.line.safeRectColor = ContextCompat.getColor(context, R.color.color_EDFBFC)
        binding.line.todayColor = ContextCompat.getColor(context, R.color.color_00B9CD)
        binding.line.isDrawSafeRect(true)

        // The popup is created on the first touch and reused for later touches through this
        // captured variable.
        var pop: BgDetailsPopup? = null
        binding.line.setTouchCallback { status, point, xAxisArray, dataMinTagXValue, dataMaxTagXValue ->
            binding.line.setIsDrawMoveLine(true)
            // Status 0 shows the popup at the touched point, 2 moves a popup that is already
            // showing, and 1 or 3 dismisses it. Any other value only turns on the move line. For
            // example, the sequence 0, 2, 2, 1 shows the popup, moves it twice and then closes it.
            when (status) {
                0 -> {
                    if (pop == null) {
                        pop = BgDetailsPopup(context)
                        pop?.setOnDismissListener {
                            invalidate()
                        }
                        pop?.setOnDismissListener {
                            binding.line.setIsDrawMoveLine(false)
                        }
                    }
                    // Prevents a second show call when status 0 arrives while the popup is already
                    // open.
                    if (pop?.isShowing != true) {
                        pop?.show(point, xAxisArray, dataMinTagXValue, dataMaxTagXValue)
                    }
                }

                1, 3 -> {
                    if (pop?.isShowing == true) pop?.dismiss()
                }

                2 -> {
                    if (pop?.isShowing == true) {
                        pop?.update(point, xAxisArray, dataMinTagXValue, dataMaxTagXValue)
                    }
                }
            }
        }
    }

    /**
     * Compared with App.BIND_OTTAI rather than the emitted state, so changeTitleFun runs only when
     * that value differs from the one last recorded.
     */
    private var lastStatus = -1

    /**
     * EventBus registration here is paired with unregistration in onDestroy, or in onStop when the
     * activity is finishing.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The owner must be stored before initViewModel, which returns early while it is null.
        this.owner = owner
        initViewModel()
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
        // Becoming visible re-opens the last detail popup only when bound (isBind is 1); any other
        // visibility dismisses it, so no popup stays over a hidden card.
        if (visibility == View.VISIBLE) {
            if (isBind() == 1)
                binding.line.showLastBgDetailsPop()
        } else {
            binding.line.dismissBgDetailsPop()
        }
    }
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if ((context as FragmentActivity).isFinishing) {
            (context as FragmentActivity).lifecycle.removeObserver(this)
            EventBus.getDefault().unregister(this)
            // Clearing the owner makes any later initViewModel call return without observing.
            this.owner = null
        }
    }

    private fun initViewModel() {
        if (owner == null) return
        // Each emitted URL raises the refresh flag and opens the URL in the web screen.
        viewModel.ottaiAuthUrlData.observe(owner!!) {
            CommonViewModel.needRefreshCgmStatus = true
            WebActivityTest.into(context, it)
        }
        viewModel.ottaiData.observe(owner!!) {
            binding.line.setOttaiData(it)
            // New data re-shows the last popup only while the card is visible, so the popup
            // reflects the refreshed chart.
            if (visibility == VISIBLE)
                binding.line.showLastBgDetailsPop()
        }
        viewModel.deviceState.observe(owner!!) {
            // State 0 shows only bindLayout and hides the account button; state 2 shows only
            // dataLayout plus the button; a value above 3 hides all four panels but still shows
            // the button.
            binding.bindLayout.visibility = if (it == 0) View.VISIBLE else View.GONE
            binding.loadingLayout.visibility = if (it == 1) View.VISIBLE else View.GONE
            binding.dataLayout.visibility = if (it == 2) View.VISIBLE else View.GONE
            binding.emptyLayout.visibility = if (it == 3) View.VISIBLE else View.GONE
            binding.tvBindOttaiAccount.visibility = if (it > 0) View.VISIBLE else View.GONE
            if (lastStatus != App.BIND_OTTAI) {
                lastStatus = App.BIND_OTTAI
                changeTitleFun?.invoke()
            }
        }
    }

}

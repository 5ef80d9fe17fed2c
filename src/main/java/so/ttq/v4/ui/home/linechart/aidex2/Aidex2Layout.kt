/*
 * A FrameLayout card that inflates its own layout, draws a line chart and switches among bind,
 * loading, data and empty sub-layouts by a device state from its own view model. When the hosting
 * activity is a FragmentActivity, the card observes that activity's lifecycle: onCreate wires the
 * view model's LiveData to the views and registers on EventBus, and a matching update event
 * reloads chart data. Touches on the chart drive one detail popup that is shown, moved and
 * dismissed as the gesture goes on. The bind state is set from outside, kept here and passed on to
 * the view model.
 */
package so.ttq.v4.ui.home.linechart.aidex2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import so.ttq.databinding.LayoutHomeAidex2Binding
import so.ttq.utils.DateUtils
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.ui.home.linechart.BgDetailsPopup
import so.ttq.v4.ui.home.linechart.HomeDeviceInterface
import so.ttq.v4.ui.home.linechart.isDrawSafeRect
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.viewmodel.CgmViewModel
import so.ttqv2.widget.SingleExecutionFunction

class Aidex2Layout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver, HomeDeviceInterface {
    val binding = LayoutHomeAidex2Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Created directly instead of through ViewModelProvider, so it belongs to this view alone and
     * is a separate instance from the one the settings activity gets.
     */
    private val viewModel = Aidex2ViewModel()
    private var owner: LifecycleOwner? = null
    /**
     * Compared with 1 in setVisibility to decide whether the last detail popup is shown again.
     */
    private var bindState = 0
    override fun isBind() = bindState

    /**
     * The stored copy answers isBind(); the view model receives the same value.
     */
    override fun setBind(status: Int) {
        bindState = status
        viewModel.updateBindState(status)
    }

    /**
     * Starts at -1, so the first device-state emission calls changeTitleFun unless App.BIND_AIDEX2
     * is itself -1.
     */
    private var lastStatus = -1

    /**
     * Optional callback, run only when App.BIND_AIDEX2 differs from the value seen at the last
     * device-state emission.
     */
    var changeTitleFun: SingleExecutionFunction? = null

    init {
        binding.tvBindAidex2.setOnClickListener {
            // A member ID of -1 sends the user to login; otherwise an auth URL is fetched and
            // opened in a web page.
            if (Config.User.memberID() == -1L) {
                Login.into(context)
            } else {
                CgmViewModel().aidex2AuthUrl { url ->
                    CommonViewModel.needRefreshCgmStatus = true
                    WebActivityTest.into(context, url)
                }
            }
        }
        // With any other kind of context no lifecycle callbacks arrive, so the LiveData observers
        // and the EventBus registration are never set up.
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(this)
        }
        // Records the click as a user action, sets the shared refresh flag, then opens the
        // settings screen.
        binding.tvBindAidex2Account.onSingleClick {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER, 0L,
                PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_OU_TAI_DYNAMIC_BINDING,
            )
            CommonViewModel.needRefreshCgmStatus = true
            Aidex2SettingActivity.into(context) }
        binding.line.moveLineColor = ContextCompat.getColor(context, R.color.color_00B9CD)
        binding.line.safeRectColor = ContextCompat.getColor(context, R.color.color_EDFBFC)
        binding.line.todayColor = ContextCompat.getColor(context, R.color.color_00B9CD)
        binding.line.isDrawSafeRect(true)
        // Created on the first ACTION_DOWN and captured by the touch callback, so later gestures
        // reuse the same popup.
        var pop: BgDetailsPopup? = null
        binding.line.setTouchCallback { status, x, y, xAxis, date ->
            binding.line.setIsDrawMoveLine(true)
            when (status) {
                MotionEvent.ACTION_DOWN -> {
                    if (pop == null) {
                        pop = BgDetailsPopup(context).apply {
                            setOnDismissListener { this@Aidex2Layout.invalidate() }
                        }
                        pop?.setOnDismissListener {
                            binding.line.setIsDrawMoveLine(false)
                        }
                    }
                    // Showing only when not already visible keeps a repeated down event from
                    // re-showing it.
                    if (pop?.isShowing == false) {
                        pop?.show(x, y, xAxis, date)
                    }
                }

                // A move before any down does nothing, because pop is still null.
                MotionEvent.ACTION_MOVE -> {
                    if (pop?.isShowing == true) {
                        pop?.update(x, y, xAxis, date)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (pop?.isShowing == true) {
                        pop?.dismiss()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(messageEvent: MessageEvent<Any>) {
        // Events of any other type are ignored.
        if (messageEvent.type == MessageType.MESSAGE_TYPE_AIDEX2_UPDATE) {
            viewModel.aidex2Data(DateUtils.getBeforeDayNextHourTime())
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Stored before initViewModel, which does nothing while owner is null.
        this.owner = owner
        initViewModel()
        // Paired with unregister in onDestroy, or in onStop when finishing, so events are received
        // only between those callbacks.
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

    /**
     * Visible and bound reshows the last popup; invisible or gone dismisses it.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            if (isBind() == 1)
                binding.line.showLastBgDetailsPop()
        } else {
            binding.line.dismissBgDetailsPop()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // A stop without finishing keeps the observer and the EventBus registration, so events
        // still arrive while the activity is in the background.
        if ((context as FragmentActivity).isFinishing) {
            (context as FragmentActivity).lifecycle.removeObserver(this)
            EventBus.getDefault().unregister(this)
            this.owner = null
        }
    }

    private fun initViewModel() {
        // Both observers follow the owner's lifecycle and receive updates only while it is at
        // least started.
        owner?.let { owner ->
            viewModel.aidex2Data.observe(owner) { data ->
                binding.line.setAidex2Data(data)
                if (visibility == View.VISIBLE) {
                    binding.line.showLastBgDetailsPop()
                }
            }
            viewModel.deviceState.observe(owner) { state ->
                binding.bindLayout.isVisible = state == 0
                binding.loadingLayout.isVisible = state == 1
                binding.dataLayout.isVisible = state == 2
                binding.emptyLayout.isVisible = state == 3
                binding.tvBindAidex2Account.isVisible = state > 0
                // Compares the global bind flag, not the emitted state, so a state change alone
                // does not rename the title.
                if (App.BIND_AIDEX2 != lastStatus) {
                    lastStatus = App.BIND_AIDEX2
                    changeTitleFun?.invoke()
                }
            }
        }
    }
}

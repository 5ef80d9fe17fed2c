/*
 * Shows a Sino data card on the home screen, switching between a bind prompt, loading, chart and
 * empty views according to the view model's device state. When the context is a FragmentActivity,
 * the view follows that activity's lifecycle. onCreate attaches the LiveData observers and
 * registers with EventBus, and a Sino update event triggers a data reload. Touches on the chart
 * drive a details popup that follows the finger and closes on release, and changes in visibility
 * restore or hide the last popup.
 */
package so.ttq.v4.ui.home.linechart.sino

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import so.ttq.Config
import so.ttq.activites.Login
import so.ttq.activites.WebActivityTest
import so.ttq.databinding.LayoutHomeSinoBinding
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.ui.home.linechart.BgDetailsPopup
import so.ttq.v4.ui.home.linechart.HomeDeviceInterface
import so.ttq.v4.ui.home.linechart.isDrawSafeRect
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.exts.onSingleClick
import so.ttqv2.widget.SingleExecutionFunction

class SinoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver, HomeDeviceInterface {
    var changeTitleFun: SingleExecutionFunction? = null

    val binding: LayoutHomeSinoBinding =
        LayoutHomeSinoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created directly rather than through ViewModelProvider, so it is a separate instance from
     * the one SinoSettingActivity obtains.
     */
    private val viewModel: SinoViewModel = SinoViewModel()

    /**
     * Each setBind is forwarded to the view model so it can recompute the card state.
     */
    private var isBind: Int = 0

    override fun isBind() = isBind

    override fun setBind(bind: Int) {
        isBind = bind
        viewModel.updateBindState(bind)
    }


    init {
        // A memberID of -1 sends the user to login. Otherwise the auth URL is requested, and it
        // arrives later through sinoAuthUrlData.
        binding.tvBindSino.setOnClickListener {
            if (Config.User.memberID() == -1L) {
                Login.into(context)
                return@setOnClickListener
            }
            viewModel.getSinoAuthUrl()
        }
        // With any other context, no lifecycle callbacks arrive, so the observers and the EventBus
        // registration in onCreate never happen.
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(this)
        }
        binding.tvBindSinoAccount.onSingleClick {
            CommonViewModel.needRefreshCgmStatus = true
            SinoSettingActivity.into(context)
        }
        // The popup is created on the first ACTION_DOWN and reused for every later gesture.
        var pop: BgDetailsPopup? = null
        binding.line.setTouchCallback { type, startPair, endPair, startY, startX ->
                binding.line.setIsDrawMoveLine(true)
                when (type) {
                    MotionEvent.ACTION_DOWN -> {
                        if (pop == null) {
                            pop = BgDetailsPopup(context).apply {
                                setOnDismissListener {
                                    this@SinoLayout.invalidate()
                                }
                            }
                            pop?.setOnDismissListener {
                                binding.line.setIsDrawMoveLine(false)
                            }
                        }
                        // A down event while the popup is already showing does not show it again.
                        if (pop != null && pop?.isShowing == false) {
                            pop!!.show(startPair, endPair, startY, startX)
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Moves only reposition a popup that is already visible, so a move without
                        // a prior down does nothing.
                        if (pop != null && pop?.isShowing == true) {
                            pop!!.update(startPair, endPair, startY, startX)
                        }
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        if (pop != null && pop!!.isShowing) {
                            pop!!.dismiss()
                        }
                    }
                }
            }
        binding.line.isDrawSafeRect(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<Any>) {
        // Every other message type is ignored.
        if (event.type == MessageType.MESSAGE_TYPE_SINO_UPDATE) {
            viewModel.sinoGetData()
        }
    }

    /**
     * Set in onCreate and cleared in a finishing onStop. While it is null, initViewModel returns
     * without observing anything.
     */
    private var owner: LifecycleOwner? = null
    /**
     * Observers need the owner, so they are attached here. EventBus registration here must stay
     * paired with unregister in onDestroy, or in onStop when the observer is detached there.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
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

    /**
     * Becoming visible restores the last details popup only when isBind is 1. Both INVISIBLE and
     * GONE dismiss it.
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

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // This cast holds because the view only observes lifecycles when its context is a
        // FragmentActivity.
        val ctx = (context as FragmentActivity)
        // A plain stop keeps the observer and the EventBus subscription. Only a finishing activity
        // drops them here.
        if (ctx.isFinishing) {
            ctx.lifecycle.removeObserver(this)
            EventBus.getDefault().unregister(this)
            this.owner = null
        }
    }

    private fun initViewModel() {
        val owner = this.owner ?: return
        // Each emitted auth URL is opened in WebActivityTest.
        viewModel.sinoAuthUrlData.observe(owner, Observer {
            CommonViewModel.needRefreshCgmStatus = true
            WebActivityTest.into(context, it)
        })
        viewModel.sinoData.observe(owner, Observer {
            binding.line.setSinoData(it)
            if (visibility == VISIBLE) {
                binding.line.showLastBgDetailsPop()
            }
        })
        // States map one-to-one to layouts: 0 bind, 1 loading, 2 data, 3 empty. Any other value
        // hides all four.
        viewModel.deviceState.observe(owner, Observer {
            binding.bindLayout.isVisible = it == 0
            binding.loadingLayout.isVisible = it == 1
            binding.dataLayout.isVisible = it == 2
            binding.emptyLayout.isVisible = it == 3

            // The account-settings entry shows for every state above 0. For example, state 2 shows
            // the data layout plus this entry, and state 0 shows only the bind layout.
            binding.tvBindSinoAccount.isVisible = it!! > 0
        })
    }
}

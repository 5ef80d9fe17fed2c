/*
 * Home-screen card for one device family. Its content is picked by cgmType, and a line chart fills
 * from view-model data. The init block inflates the layout, wires the bind and account buttons and
 * the chart touch popup, and registers the card as a lifecycle observer of a FragmentActivity
 * host. onCreate then keeps the owner, subscribes to SisensingViewModel's LiveData and joins
 * EventBus. Update events re-query data, and the result reaches the chart through guijiLiveData,
 * while deviceState picks which of four sub-layouts is shown.
 */
package so.ttq.v4.ui.home.linechart.guiji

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
import so.ttq.databinding.LayoutHomeSisensingBinding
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
import so.ttqv2.repository.entity.bgsource.MultipleCgmEntity.CgmType
import so.ttqv2.viewmodel.CgmViewModel
import so.ttqv2.widget.SingleExecutionFunction

class SisensingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver,
    HomeDeviceInterface {
    /**
     * Assigned in the init block, which runs after the property initializers above it.
     */
    val binding: LayoutHomeSisensingBinding

    private val cgmViewModel = CgmViewModel()

    private val viewModel = SisensingViewModel()
    private var owner: LifecycleOwner? = null
    var changeTitleFun: SingleExecutionFunction? = null
    /**
     * Holds the last App.BIND_OTTAI value seen by the deviceState observer, so changeTitleFun runs
     * only when that value changes.
     */
    private var lastStatus = -1;

    private var bindState = 0

    /**
     * Only explicit assignments reach this setter; the initial value does not, so titles and icon
     * keep their layout defaults until cgmType is assigned.
     */
    var cgmType = CgmType.SISENSING
        set(value) {
            field = value
            updateAccountText()
        }

    override fun isBind(): Int {
        return bindState
    }

    /**
     * The view model receives the new state together with the current cgmType.
     */
    override fun setBind(value: Int) {
        bindState = value
        viewModel.updateBindState(value, cgmType)
    }

    /**
     * Delivered on the main thread; any of the three update message types triggers a fresh query,
     * and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<Any>) {
        if (event.type == MessageType.MESSAGE_TYPE_GUI_JI_UPDATE || event.type == MessageType.MESSAGE_TYPE_GUIJI_GS3_UPDATE || event.type == MessageType.MESSAGE_TYPE_GUIJI_QINXIANG_UPDATE) {
            viewModel.queryGuijiData()
        }
    }

    /**
     * The details popup is shown again only while bound with value 1; any non-visible state
     * dismisses it.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            if (isBind() == 1) {
                binding.line.showLastBgDetailsPop()//动态显示数据
            }
        } else {
            binding.line.dismissBgDetailsPop()
        }
    }

    /**
     * owner must be stored before initViewModel, because each observe call there returns early
     * when owner is null.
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
     * onStop is reached only for a FragmentActivity host, since init adds the observer only in
     * that case, so these casts hold.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if ((context as FragmentActivity).isFinishing) {
            (context as FragmentActivity).lifecycle.removeObserver(this)
            EventBus.getDefault().unregister(this)
            this.owner = null
        }
    }

    /**
     * Maps cgmType to one title: SISENSINGQX to guiji_qx, SISENSINGDGJK to guiji_dgjk, anything
     * else to guiji. That title is formatted into the tip, both account labels and the bind
     * button, and the icon follows the same three-way split.
     */
    private fun updateAccountText() {
        val title = when (cgmType) {
            CgmType.SISENSINGQX -> context.getString(R.string.guiji_qx)
            CgmType.SISENSINGDGJK -> context.getString(R.string.guiji_dgjk)
            else -> context.getString(R.string.guiji)
        }

        val ivAccount = context.getString(R.string.bind_sisensing_account_by_device, title)
        val bindTitle = context.getString(R.string.gui_ji_bind, title)

        binding.tvBindOttaiTips.text = context.getString(R.string.bind_gui_ji_account_by_device, title)
        binding.tvBindOttaiLoadingAccount.text = ivAccount
        binding.tvBindOttaiAccount.text = ivAccount
        binding.tvBindOttai.text = bindTitle
        binding.ivIcon.setImageResource(when (cgmType) {
            CgmType.SISENSINGQX -> R.drawable.bind_gui_ji_qinxiang
            CgmType.SISENSINGDGJK -> R.drawable.bind_gui_ji_gs3
            else -> R.drawable.bind_gui_ji_gs1
        })
    }

    private fun initViewModel() {
        // `owner ?: return` leaves initViewModel entirely, so a null owner skips both observers.
        viewModel.guijiLiveData.observe(owner ?: return) {
            if (it != null) {
                // Only the second element of the emitted pair goes to the chart.
                binding.line.setGuiJiData(it.second)//set 值
                if (visibility == View.VISIBLE) {
                    binding.line.showLastBgDetailsPop()//动态显示数据
                }
            }
        }

        viewModel.deviceState.observe(owner ?: return) {
            // States 0 to 3 show bind, loading, data and empty respectively, and any other value
            // hides all four. The account entry shows for every state above 0, so state 2 shows
            // data plus the account link.
            binding.bindLayout.visibility = if (it != null && it == 0) View.VISIBLE else View.GONE
            binding.loadingLayout.visibility = if (it != null && it == 1) View.VISIBLE else View.GONE
            binding.dataLayout.visibility = if (it != null && it == 2) View.VISIBLE else View.GONE
            binding.emptyLayout.visibility = if (it != null && it == 3) View.VISIBLE else View.GONE
            binding.tvBindOttaiAccount.visibility = if (it!! > 0) View.VISIBLE else View.GONE

            if (lastStatus != App.BIND_OTTAI) {
                lastStatus = App.BIND_OTTAI
                changeTitleFun?.invoke()
            }
        }
    }

    init {
        // Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
        binding = LayoutHomeSisensingBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvBindOttai.setOnClickListener {
            // Logged-in users get an auth URL, and the callback flags the CGM status for refresh
            // before opening the web page.
            if (Config.User.memberID() == -1L) {//未登录
                Login.into(context)
            } else {
                val func: (url: String) -> Unit = {
                    CommonViewModel.needRefreshCgmStatus = true
                    WebActivityTest.into(context, it)
                }
                // SISENSINGQX and SISENSINGDGJK both request guijiQxAuthUrl; every other type uses
                // guijiAuthUrl.
                when (cgmType) {
                    CgmType.SISENSINGQX -> cgmViewModel.guijiQxAuthUrl(func)
                    CgmType.SISENSINGDGJK -> cgmViewModel.guijiQxAuthUrl(func)
                    else -> cgmViewModel.guijiAuthUrl(func)
                }
            }
        }

        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.addObserver(this)
        }

        // Logs the home-page action, flags a status refresh, then opens the settings screen for
        // the current cgmType.
        binding.tvBindOttaiAccount.onSingleClick {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.HOME_PAGE,
                ActionCode.HOME_PAGE_CLICK_OU_TAI_DYNAMIC_BINDING
            )
            CommonViewModel.needRefreshCgmStatus = true
            GuiJiSettingActivity.into(context, cgmType)
        }
        binding.line.moveLineColor = ContextCompat.getColor(context, R.color.color_00B9CD)
        binding.line.safeRectColor = ContextCompat.getColor(context, R.color.color_EDFBFC)
        binding.line.todayColor = ContextCompat.getColor(context, R.color.color_00B9CD)

        binding.line.isDrawSafeRect(true)
        var pop: BgDetailsPopup? = null
        // Every touch turns the move line on. Type 0 shows the popup, 2 moves an open popup, and 1
        // or 3 dismiss it.
        binding.line.setTouchCallback { type, date, value, x, y ->
            binding.line.setIsDrawMoveLine(true)
            when (type) {
                //up
                3, 1 -> pop?.apply {
                    if (isShowing) dismiss()
                }
                //down
                0 -> {
                    // The popup is created on the first down event and reused afterwards.
                    if (pop == null) {
                        pop = BgDetailsPopup(context)
                        pop?.setOnDismissListener {
                            invalidate()
                        }
                        // On dismiss the chart stops drawing the move line.
                        pop?.setOnDismissListener {
                            binding.line.setIsDrawMoveLine(false)
                        }
                    }
                    pop?.apply {
                        if (!isShowing) {
                            show(date, value, x, y)
                        }
                    }
                }
                2 -> pop?.apply {
                    if (isShowing) update(date, value, x, y)
                }
            }
        }
        // Resets the sentinel, so the first deviceState emission compares against -1.
        lastStatus = -1
    }
}

/*
 * Shows glucose data from an NS source on the home screen, either as a line chart or as a web
 * page, plus a bind prompt or loading view depending on a state value. The layout observes the
 * lifecycle of its hosting FragmentActivity: onCreate stores the owner, attaches LiveData
 * observers on NSViewModel and registers on EventBus, while onResume refreshes bind state and
 * redraws. Both the nsGlucose observer and updateUI toggle the same group of layouts, with the
 * "NS_LAYOUT_TYPE" preference choosing chart mode (0) or web mode (anything else). Touch events on
 * the chart drive a single BgDetailsPopup, and bus event 3002 reloads the data.
 */
package so.ttq.v4.ui.home.linechart.ns

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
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
import so.ttq.databinding.LayoutHomeNsBinding
import so.ttq.utils.SPTTQUtils
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.ui.home.linechart.BgDetailsPopup
import so.ttq.v4.ui.home.linechart.HomeDeviceInterface
import so.ttq.v4.ui.home.linechart.isDrawSafeRect
import so.ttq.v4.ui.home.linechart.setNSData
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.bgsource.NSGlucoseEntity
import so.ttqv2.widget.SingleExecutionFunction

class NSLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver,
    HomeDeviceInterface {

    /**
     * Invoked from updateUI only when App.BIND_NS differs from the value recorded on the previous
     * call.
     */
    var changeTitleFun: SingleExecutionFunction? = null
    private var innerWebViewClient: InnerWebViewClient? = null
    /**
     * Set through setBind; setVisibility re-shows the last popup only when it equals 1.
     */
    private var bindState: Int = 0
    /**
     * Set in onCreate and cleared in onStop when the activity finishes; initViewModel does nothing
     * while it is null.
     */
    private var owner: LifecycleOwner? = null
    internal val viewModel = NSViewModel()
    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    val binding: LayoutHomeNsBinding =
        LayoutHomeNsBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        binding.tvBindNs.setOnClickListener {
            // A member ID of -1 is treated as logged out, so the user goes to Login instead of the
            // bind screen.
            if (Config.User.memberID() == -1L) {
                Login.into(context)
            } else {
                CommonViewModel.needRefreshCgmStatus = true
                context.startActivity(
                    Intent(
                        context,
                        NSAccountBindActivity::class.java
                    )
                )
            }
        }
        // Lifecycle callbacks arrive only when hosted directly in a FragmentActivity; in any other
        // context onCreate never runs, so no LiveData observers or bus registration happen.
        if (getContext() is FragmentActivity) {
            (getContext() as FragmentActivity).lifecycle.addObserver(this)
        }
        binding.tvBindNsAccount.onSingleClick {
            CommonViewModel.needRefreshCgmStatus = true
            context.startActivity(Intent(context, NsSettingActivity::class.java))
        }
        binding.checkNsData.onSingleClick {
            WebActivityTest.into(context, viewModel.nsUrl)
        }
        binding.line.moveLineColor = ContextCompat.getColor(getContext(), R.color.color_00B9CD)
        binding.line.safeRectColor = ContextCompat.getColor(getContext(), R.color.color_EDFBFC)
        binding.line.todayColor = ContextCompat.getColor(getContext(), R.color.color_00B9CD)
        binding.line.isDrawSafeRect(true)
        // Created lazily on the first touch-down and captured by the callback, so one popup
        // instance is reused for the life of this layout.
        var pop: BgDetailsPopup? = null

        // 0 shows the popup, 2 updates it, 1 and 3 dismiss it
        binding.line.setTouchCallback { actionType, downPair, movePair, dx, dy ->
            binding.line.setIsDrawMoveLine(true)
            when (actionType) {
                0 -> {
                    if (pop == null) {
                        pop = BgDetailsPopup(context).apply {
                            setOnDismissListener { invalidate() }
                        }
                        pop?.setOnDismissListener {
                            binding.line.setIsDrawMoveLine(false)
                        }
                    }

                    // Shows only if it is not already showing, so repeated down events do not
                    // re-show it.
                    pop?.let { bgPop ->
                        if (!bgPop.isShowing)
                            bgPop.show(downPair, movePair, dx, dy)
                    }
                }

                2 -> {
                    // A move before any down finds pop null and does nothing; updates apply only
                    // to a visible popup.
                    pop?.let { bgPop ->
                        if (bgPop.isShowing)
                            bgPop.update(downPair, movePair, dx, dy)
                    }
                }

                1, 3 -> {
                    pop?.let { bgPop ->
                        if (bgPop.isShowing)
                            bgPop.dismiss()
                    }
                }
            }
        }
    }

    override fun isBind(): Int {
        return bindState
    }

    override fun setBind(isBind: Int) {
        this.bindState = isBind
    }

    /**
     * Delivered on the main thread; only type 3002 matters, and it asks the view model to reload
     * NS glucose data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<Any>) {
        val type = event.type
        if (type == 3002) {
            viewModel.nsBgData()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Must be stored before initViewModel, which returns early when owner is null.
        this.owner = owner
        initViewModel()
        // Paired with unregister in onDestroy, or in onStop when finishing, so the bus holds no
        // reference after the host is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewModel.nsIsBind()
        binding.line.invalidate()
        // Falls back to state 0, the bind prompt, while the state LiveData has no value yet.
        updateUI(viewModel.nsStateLive.value ?: 0)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any visibility other than VISIBLE dismisses the chart popup so it does not float over a
        // hidden view.
        if (visibility == VISIBLE) {
            if (isBind() == 1)
                binding.line.showLastBgDetailsPop()
        } else
            binding.line.dismissBgDetailsPop()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // The cast holds because this callback only arrives through the observer added in init,
        // which requires a FragmentActivity.
        if ((context as FragmentActivity).isFinishing) {
            (context as FragmentActivity).lifecycle.removeObserver(this)
            EventBus.getDefault().unregister(this)
            this.owner = null
        }
    }

    private fun initViewModel() {
        this.owner ?: return
        // With data, chart mode shows dataLayout and web mode shows nsWebDataLayout; without data,
        // chart mode shows emptyLayout while web mode still shows the web layout. Non-empty lists
        // are also pushed into the chart and the last popup is shown if this view is visible.
        viewModel.nsGlucose.observe(owner!!) { nsGlucose: List<NSGlucoseEntity.NSGlucose>? ->
            val showTypeCheck =
                SPTTQUtils.getInt("NS_LAYOUT_TYPE", 0)
            if (!nsGlucose.isNullOrEmpty()) {
                if (showTypeCheck == 0) {
                    binding.dataLayout.visibility = VISIBLE
                    binding.emptyLayout.visibility = GONE
                } else {
                    binding.emptyLayout.visibility = GONE
                    binding.nsWebDataLayout.visibility = VISIBLE
                }
                binding.line.setNSData(nsGlucose)
                if (visibility == View.VISIBLE)
                    binding.line.showLastBgDetailsPop()
            } else {
                if (showTypeCheck == 0) {
                    binding.dataLayout.visibility = GONE
                    binding.emptyLayout.visibility = VISIBLE
                } else {
                    binding.emptyLayout.visibility = GONE
                    binding.nsWebDataLayout.visibility = VISIBLE
                }
            }
        }
        // Every state change re-runs updateUI with the new value.
        viewModel.nsStateLive.observe(owner!!) { integer -> updateUI(integer) }
    }

    /**
     * Starting at -1 makes the first updateUI call invoke changeTitleFun, unless App.BIND_NS is
     * itself -1.
     */
    private var lastStatus = -1

    // state 0 shows the bind prompt, 1 the loading view
    private fun updateUI(state: Int) {
        // Example: state 1, chart mode, glucose never loaded (null) gives bindLayout GONE,
        // loadingLayout VISIBLE, then the else branch shows dataLayout; the lines after the branch
        // make tvBindNsAccount and checkNsData VISIBLE.
        val showTypeCheck =
            SPTTQUtils.getInt("NS_LAYOUT_TYPE", 0)
        binding.bindLayout.visibility = if (state == 0) VISIBLE else GONE
        binding.loadingLayout.visibility = if (state == 1) VISIBLE else GONE
        if (state == 0) {
            binding.dataLayout.visibility = GONE
            binding.emptyLayout.visibility = GONE
            binding.nsWebDataLayout.visibility = GONE
        }
        binding.emptyLayout.visibility = GONE
        // A null value (nothing loaded yet) takes the else branch, the same path as a non-empty
        // list; only an empty list counts as no data.
        viewModel.nsGlucose.value.let {
            if (it != null && it.isEmpty()) {
                if (showTypeCheck == 0) {
                    binding.dataLayout.visibility = GONE
                    binding.emptyLayout.visibility = if (state == 0)
                        GONE
                    else
                        VISIBLE
                    binding.nsWebDataLayout.visibility = GONE
                } else {
                    binding.dataLayout.visibility = GONE
                    binding.emptyLayout.visibility = GONE
                    binding.nsWebDataLayout.visibility = VISIBLE
                }
            } else {
                binding.emptyLayout.visibility = GONE
                if (state == 2 || state == 1) {
                    if (showTypeCheck == 0) {
                        binding.dataLayout.visibility = VISIBLE
                        binding.checkNsData.visibility = View.VISIBLE
                        binding.nsWebDataLayout.visibility = GONE
                    } else {
                        binding.dataLayout.visibility = GONE
                        binding.checkNsData.visibility = View.GONE
                        binding.nsWebDataLayout.visibility = VISIBLE
                        // Tapping the empty web placeholder behaves like tapping checkNsData,
                        // which opens nsUrl in WebActivityTest.
                        binding.emptyWebView.setOnClickListener {
                            binding.checkNsData.performClick()
                        }
                        // Runs on every updateUI call that reaches web mode with state 1 or 2, so
                        // the page is reloaded each time.
                        loadUrl()
                    }

                } else {
                    binding.dataLayout.visibility = GONE
                    binding.nsWebDataLayout.visibility = GONE
                    binding.emptyLayout.visibility = GONE
                }
            }
        }
        binding.tvBindNsAccount.visibility = if (state > 0) VISIBLE else GONE
        // Overrides the earlier checkNsData settings. Example: web mode, state 2, null list gives
        // isEmpty() != true as true, so GONE; the same case with an empty list gives false, so
        // VISIBLE.
        binding.checkNsData.visibility = if (state <= 0 || (showTypeCheck != 0 && (state == 1 || state == 2) && viewModel.nsGlucose.value?.isEmpty() != true)) GONE else VISIBLE
        // Compares the global App.BIND_NS, not the state argument, so the title callback fires
        // only when that global changes.
        if (lastStatus != App.BIND_NS) {
            lastStatus = App.BIND_NS
            changeTitleFun?.let {
                it.invoke()
            }
        }
    }

    /**
     * JavaScript and DOM storage are turned on for the page's scripts, file access is off, and
     * LOAD_NO_CACHE makes each load fetch fresh content; each call also installs a new client.
     */
    private fun loadUrl() {
        binding.webview.settings.apply {
            mediaPlaybackRequiresUserGesture = false
            javaScriptEnabled = true
            useWideViewPort = true
            binding.webview.isHorizontalScrollBarEnabled = false
            binding.webview.isVerticalScrollBarEnabled = false
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            domStorageEnabled = true
            setSupportZoom(true)
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        innerWebViewClient = InnerWebViewClient()

        binding.webview.webViewClient = innerWebViewClient!!
        binding.webview.loadUrl(viewModel.nsUrl)
    }


    /**
     * Injects script at two points: at page start it adds a style hiding #testAlarms, and at page
     * finish it mutes audio and video elements and hides that element again.
     */
    private class InnerWebViewClient : WebViewClient() {
        override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            ttqAudio(webView)
        }

        override fun onPageFinished(webView: WebView, url: String?) {
            super.onPageFinished(webView, url)
            ttqCloseAudio(webView)
        }

        // mutes audio/video on the page and hides the alarm test element
        fun ttqCloseAudio(webView: WebView) {
            // Relies on a $ function defined by the loaded page; if the page has none, the script
            // fails and nothing is muted.
            webView.evaluateJavascript("function ttqCloseAudio() { $('audio,video').each(function(){ this.muted = true }); $('#testAlarms').hide()} ttqCloseAudio()") { }
        }

        // injects a style that hides the alarm test element
        fun ttqAudio(webView: WebView) {
            // Uses only DOM calls and writes into document.head, so it does not depend on any page
            // library.
            webView.evaluateJavascript("function ttqAddStyle(){var ttqStyle = document.createElement('style'); ttqStyle.setAttribute('type','text/css');ttqStyle.innerHTML = '#testAlarms {visibility: hidden!important;}';document.head.appendChild(ttqStyle);}ttqAddStyle()") { }
        }


    }

}

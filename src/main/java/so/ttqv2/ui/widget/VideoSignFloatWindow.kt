/*
 * Shows a floating countdown that ticks once per second on the main thread from the shared
 * remaining time down to zero, then sends a sign request through CommonViewModel and lets a tap
 * open signInfo's backUrl. Status, time and signInfo live in the companion, so they outlast any
 * single view; start expects signInfo and time to be set first.
 */
package so.ttqv2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.hjq.window.EasyWindow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

import so.ttq.activites.WebActivityTest
import so.ttq.databinding.WinReplenishSignBinding
import so.ttq.utils.ToastUtils
import so.ttq.viewmodel.CommonViewModel

class VideoSignFloatWindow : FrameLayout {
    lateinit var binding: WinReplenishSignBinding

    private var job: Job? = null

    constructor(context: Context) : super(context) {
        binding = WinReplenishSignBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = WinReplenishSignBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = WinReplenishSignBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun start() {
        // Cancelling the earlier countdown first keeps two loops from writing time at once.
        job?.cancel()
        status = 1
        job = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            // Counts down once per second from the remaining time
            flow {
                // Because each tick is written back to time, a later start resumes the remaining
                // count; from 60 it emits 61 values, 60 down to 0.
                for (i in time downTo 0) {
                    // Status 2 from stop or completion, or -1 from cancelFloatWindow, cancels the
                    // job and removes the window; the cancellation takes effect at the next emit
                    // or delay.
                    if (status == -1 || status == 2) {
                        cancel()
                        cancelFloatWindow()
                    }
                    emit(i)
                    delay(1000)
                }
            }
                .onCompletion {
                    // Only a normal finish has a null cause, so a cancelled countdown never sends
                    // the sign request.
                    if (it == null) {
                        completion()
                    }
                }
                .collect {
                    time = it
                    binding.tvTime.text = it.toString()
                }
        }
    }

    internal fun completion() {
        status = 2
        job?.cancel()
        CommonViewModel.continuousWeekSign(
            signInfo?.activity_id ?: "",
            signInfo?.sign_date ?: ""
        ) {
            // A result of 1 swaps the countdown for the back view.
            if (it == 1) {
                ToastUtils.show("补签成功")
                binding.back.visibility = View.VISIBLE
                binding.timeLayout.visibility = View.GONE
            }
        }
        binding.root.setOnClickListener {
            WebActivityTest.into(context, signInfo?.backUrl)
            cancelFloatWindow()
        }
    }

    fun stop(){
        status = 2
        job?.cancel()
        signInfo = null
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks from touching the binding once the view is off screen.
        job?.cancel()
    }

    internal fun cancel() {
        job?.cancel()
        signInfo = null
    }

    data class SignInfo(var activity_id: String, var sign_date: String, var backUrl: String)
    companion object {
        var isFirstShow = true
        var tag = "VideoSignFloatWindow"
        var status = -1
        fun cancelFloatWindow() {
            EasyWindow.cancelWindowByTag(tag)
            signInfo = null
            status = -1
        }

        var signInfo: SignInfo? = null
        var time = 60
    }

}

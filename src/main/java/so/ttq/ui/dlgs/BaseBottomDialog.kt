/*
 * Base for bottom-anchored dialog fragments. createView inflates a shared frame with close icon,
 * cancel text and divider, lets the subclass fill the content container through setContentView,
 * and hides pieces as showClose, showCancel and showSpace decide. onResume pins the window to the
 * bottom at full screen width, and onViewCreated hands off to initView.
 */
package so.ttq.ui.dlgs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import so.ttq.databinding.DialogBaseBottomBinding

abstract class BaseBottomDialog : BaseDialog() {
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DialogBaseBottomBinding.inflate(inflater, container, false)
        // The subclass fills flContent here; the View it returns is not used by this method.
        setContentView(binding.flContent)
        if (!showClose()) {
            binding.ivClose.visibility = View.GONE
        }
        if (!showCancel()) {
            binding.tvCancel.visibility = View.GONE
        }
        if (!showSpace()) {
            binding.viewLine.visibility = View.GONE
        }
        // Listeners are set even on hidden views; both only dismiss.
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    open fun showCancel(): Boolean {
        return true
    }

    open fun showClose(): Boolean {
        return true
    }

    open fun showSpace(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Window attributes are reapplied on every resume, and skipped while there is no dialog or
        // window.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.apply {
                val params = attributes
                params.gravity = Gravity.BOTTOM
                params.width = ScreenUtils.getScreenWidth()
                setBackgroundDrawable(null)
                attributes = params
            }
        }
    }

    abstract fun setContentView(parent: ViewGroup): View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {}
}

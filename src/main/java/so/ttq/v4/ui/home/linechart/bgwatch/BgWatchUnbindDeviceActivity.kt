/*
 * Unbinds the watch: a click on the unbind view, handled through onSingleClick, asks the view
 * model to unbind. The screen shows a success toast and closes when unbindState turns 1. Any other
 * value leaves it open.
 */
package so.ttq.v4.ui.home.linechart.bgwatch

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityBgWatchUnbindDeviceBinding
import so.ttq.utils.ToastUtils
import so.ttqv2.exts.onSingleClick

class BgWatchUnbindDeviceActivity : BaseActivity() {


    private lateinit var binding: ActivityBgWatchUnbindDeviceBinding
    private val viewModel: BgWatchViewModel by lazy {
        ViewModelProvider(this).get(BgWatchViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBgWatchUnbindDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.unbind.onSingleClick {
            // No device id is passed here, unlike the bind screen.
            viewModel.unbindDevice()
        }
        viewModel.unbindState.observe(this){
            if(it == 1){
                ToastUtils.show("解绑成功")
                finish()
            }
        }
    }
}

/*
 * Lets the user bind a watch by scanning a QR code or typing its serial number. A scan result only
 * fills the text field. The bind button sends that text to the view model, and the activity closes
 * once bindState reports 1. The scanner view follows the activity lifecycle: spotting restarts on
 * every resume, the camera stops on stop, and the view is released on destroy.
 */
package so.ttq.v4.ui.home.linechart.bgwatch

import android.os.Bundle
import android.os.Vibrator
import androidx.lifecycle.ViewModelProvider
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.gyf.immersionbar.ImmersionBar
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityBgWatchScanBindBinding
import so.ttq.utils.LogUtils
import so.ttq.utils.ToastUtils

class BgWatchScanBindActivity : BaseActivity(), QRCodeView.Delegate {


    private lateinit var binding: ActivityBgWatchScanBindBinding

    private val viewModel: BgWatchViewModel by lazy {
        ViewModelProvider(this).get(BgWatchViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this) //设置全面屏，可用于适配全面屏下虚拟按键的手机
            .fullScreen(true)
            .init()
        binding = ActivityBgWatchScanBindBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener{
            finish()
        }
        // An empty field only shows a prompt. Otherwise the serial goes to the view model and
        // spotting stops, so a later scan cannot replace the submitted text while the request
        // runs.
        binding.tvBind.setOnClickListener{
            if(binding.edDevicesId.text==null
                || binding.edDevicesId.text.toString().isEmpty()){
                ToastUtils.show("请扫描二维码或手动输入设备序列号")
            }else{
                val devicesId = binding.edDevicesId.text.toString()
                viewModel.bindDevice(devicesId)
                binding.zxingview.stopSpot()
            }

        }
        // The delegate is registered here, before onResume starts spotting, so decoded results
        // reach onScanQRCodeSuccess.
        binding.zxingview.setDelegate(this)
        // Only the value 1 counts as success. Null or any other value is ignored and the screen
        // stays open.
        viewModel.bindState.observe(this){
            if(it != null && it==1){
                ToastUtils.show("绑定成功")
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.zxingview.startSpotAndShowRect()
    }

    /**
     * The camera is stopped before super.onStop, while the view is still usable.
     */
    override fun onStop() {
        binding.zxingview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        binding.zxingview.onDestroy()
        super.onDestroy()
    }


    /**
     * Vibrates for 200 ms as feedback and writes the raw decoded text into the field. Binding
     * still waits for the button, so the user can check or edit the value first.
     */
    override fun onScanQRCodeSuccess(result: String) {
        LogUtils.d("扫描结果: $result")
        val vibrator: Vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
        binding.edDevicesId.setText(result)
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onScanQRCodeOpenCameraError() {
        ToastUtils.show("打开相机出现错误")
    }

}

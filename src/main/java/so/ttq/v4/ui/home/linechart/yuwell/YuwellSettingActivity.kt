/*
 * Shows the settings screen for the bound Yuwell account, with an unbind button. A tap calls
 * untieAccount: on success it shows a toast and closes the screen, and on failure it shows the
 * returned error message.
 */
package so.ttq.v4.ui.home.linechart.yuwell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityAidex2SittingBinding
import so.ttq.utils.ToastUtils

class YuwellSettingActivity : BaseActivity() {

    companion object{
        fun into(context: Context){
            // Starts the screen with a plain intent that carries no extras.
            context.startActivity(Intent(context, YuwellSettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAidex2SittingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.title.setTitleText(getString(R.string.yuwell_setting))
        binding.bindTypeIcon.setImageResource(R.mipmap.ic_bg_yuwell_bind)
        binding.bindAccountTitle.text = "已绑定鱼跃账号"

        // Scoped to this activity, so it is separate from the YuwellViewModel instance held by
        // YuwellLayout.
        val model = ViewModelProvider(this)[YuwellViewModel::class.java]

        binding.unbindBt.setOnClickListener {
            model.untieAccount { isSuccess, errMsg ->
                if(isSuccess){
                    ToastUtils.show("解绑成功!")
                    finish()
                }else {
                    ToastUtils.show(errMsg)
                }
            }
        }

    }
}

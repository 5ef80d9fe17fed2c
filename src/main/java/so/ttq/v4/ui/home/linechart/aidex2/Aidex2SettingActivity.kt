/*
 * A settings screen with one action, unbinding the account: the button calls untieAccount, and its
 * result either shows a success toast and closes the screen or shows the returned message.
 */
package so.ttq.v4.ui.home.linechart.aidex2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityAidex2SittingBinding
import so.ttq.utils.ToastUtils

class Aidex2SettingActivity : BaseActivity() {
    companion object {
        fun into(context: Context) {
            context.startActivity(Intent(context, Aidex2SettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAidex2SittingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Scoped to this activity through ViewModelProvider, so it outlives configuration changes
        // and is separate from the card's own instance.
        val viewModel = ViewModelProvider(this)[Aidex2ViewModel::class.java]
        binding.unbindBt.setOnClickListener {
            viewModel.untieAccount { suc, msg ->
                if (suc) {
                    ToastUtils.show("解绑成功!")
                    finish()
                } else {
                    ToastUtils.show(msg)
                }
            }
        }
    }
}

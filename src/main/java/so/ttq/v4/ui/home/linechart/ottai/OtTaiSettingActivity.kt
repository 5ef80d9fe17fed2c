/*
 * Shows a settings screen with a single unbind button. The button calls untieAccount on an
 * activity-scoped OtTaiViewModel, which is a different instance from the one the home card creates
 * directly. On success the screen shows a fixed toast and closes; on failure it stays open and
 * shows the returned message.
 */
package so.ttq.v4.ui.home.linechart.ottai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityOttaiSittingBinding
import so.ttq.utils.ToastUtils

class OtTaiSettingActivity : BaseActivity() {
    companion object {
        /**
         * Starts the screen with a plain explicit intent and no extras.
         */
        fun into(context: Context) {
            context.startActivity(Intent(context, OtTaiSettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityOttaiSittingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        val viewModel = ViewModelProvider(this)[OtTaiViewModel::class.java]

        binding.unbindBt.setOnClickListener {
            // finish runs only on success, so a failed attempt can be retried from the same
            // screen.
            viewModel.untieAccount { isSuccess, errorMsg ->
                if (isSuccess) {
                    ToastUtils.show("解绑成功!")
                    finish()
                } else {
                    ToastUtils.show(errorMsg)
                }
            }
        }
    }
}

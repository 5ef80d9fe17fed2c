/*
 * Shows a settings screen where the user picks one of two layout options and can unbind the
 * account. The choice is stored as 0 or 1 under the preference key NS_LAYOUT_TYPE, and the two
 * buttons act as a radio pair that is restored from that value when the screen opens. Unbinding
 * goes through an activity-scoped NSViewModel, and its callback either closes the screen or shows
 * the returned error.
 */
package so.ttq.v4.ui.home.linechart.ns

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityNsSittingBinding
import so.ttq.utils.SPTTQUtils
import so.ttq.utils.ToastUtils

class NsSettingActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen with a plain explicit intent and no extras, so all its state is read
         * in onCreate.
         */
        fun into(context: Context) {
            context.startActivity(Intent(context, NsSettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNsSittingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.title.setTitleText(getString(R.string.ns_setting))
        binding.bindTypeIcon.setImageResource(R.mipmap.ic_ns_bind)
        binding.bindAccountTitle.text = getString(R.string.bind_ns_account)
        // When nothing is stored, the default 0 selects btn1; any stored value other than 0 or 1
        // leaves both buttons unselected until one is tapped.
        val l = SPTTQUtils.getInt("NS_LAYOUT_TYPE", 0)
        binding.btn1.isSelected = l == 0
        binding.btn2.isSelected = l == 1
        // Each click sets both buttons and writes the preference at once, so no separate save step
        // is needed.
        binding.btn1.setOnClickListener {
            binding.btn1.isSelected = true
            binding.btn2.isSelected = false
            SPTTQUtils.putInt("NS_LAYOUT_TYPE", 0)
        }
        binding.btn2.setOnClickListener {
            binding.btn1.isSelected = false
            binding.btn2.isSelected = true
            SPTTQUtils.putInt("NS_LAYOUT_TYPE", 1)
        }

        val viewModel = ViewModelProvider(this)[NSViewModel::class.java]

        binding.unbindBt.setOnClickListener {
            // The screen closes only on success; on failure it stays open and shows errorMsg.
            viewModel.unbindNSAccount { isSuccess, errorMsg ->
                if (isSuccess) {
                    ToastUtils.show(getString(R.string.common_unbind_success))
                    finish()
                } else {
                    ToastUtils.show(errorMsg)
                }
            }
        }
    }
}

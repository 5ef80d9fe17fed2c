/*
 * Provides a settings screen whose single action unbinds the Sino account. into starts the
 * activity from any context, and onCreate inflates the layout. It also obtains a SinoViewModel
 * scoped to this activity.
 */
package so.ttq.v4.ui.home.linechart.sino

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivitySinoSittingBinding

class SinoSettingActivity : BaseActivity() {
    companion object {
        fun into(context: Context) {
            context.startActivity(Intent(context, SinoSettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySinoSittingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val viewModel = ViewModelProvider(this).get(SinoViewModel::class.java)
        binding.unbindBt.setOnClickListener {
            // The screen closes only when untieAccount invokes this callback. If it never does,
            // the user stays on the screen.
            viewModel.untieAccount {
                finish()
            }
        }
    }
}

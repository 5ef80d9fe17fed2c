/*
 * Debug screen with two buttons, each flipping a boolean flag kept through SPUtils ("isDebug" for
 * the environment, "isDev" for logging and WebView debugging) and then restarting the app so
 * startup code sees the new value. Each label shows the value read once when the screen was
 * created.
 */
package so.ttqv2.ui.activity.other

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityTestBinding
import so.ttqv2.exts.onSingleClick

class TestActivity : BaseActivity() {

    private lateinit var binding: ActivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val isDebug = SPUtils.getInstance().getBoolean("isDebug", false)
        binding.changeEnv.text = "切换环境,当前:${if (isDebug) "测试" else "生产"}"
        binding.changeEnv.onSingleClick {
            // The new value inverts the flag captured in onCreate, not a fresh read. The true
            // argument makes the write synchronous, so it is stored before the restart.
            SPUtils.getInstance().put("isDebug", !isDebug, true)
            // The restart runs 500 ms after the click.
            it.postDelayed({ AppUtils.relaunchApp(true) }, 500)
        }

        val isDev = SPUtils.getInstance().getBoolean("isDev", false)
        binding.changeDev.text = "切换开发模式(打印日志,WebView调试),当前:${isDev}"
        binding.changeDev.onSingleClick {
            SPUtils.getInstance().put("isDev", !isDev, true)
            it.postDelayed({ AppUtils.relaunchApp(true) }, 500)
        }
    }
}

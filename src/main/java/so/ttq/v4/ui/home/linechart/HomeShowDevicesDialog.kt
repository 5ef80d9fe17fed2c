/*
 * Lets the user choose, with one switch per glucose source, which sources the home chart shows,
 * and stores each choice as a boolean through SPTTQUtils. initView first loads every stored flag,
 * pushes the values into the switches, and only then attaches listeners that write each change
 * back. There is no confirm step: a toggle is saved the moment it happens. The optional
 * dismissCallback runs from onDestroy so the caller can react after the dialog closes.
 */
package so.ttq.v4.ui.home.linechart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import so.ttq.databinding.DialogHomeShowDevicesBinding
import so.ttq.ui.dlgs.BaseBottomDialog
import so.ttq.utils.SPTTQUtils
import so.ttqv2.widget.SingleExecutionFunction

/**
 * 主页显示图表中的数据时, 显示的设备
 */
class HomeShowDevicesDialog : BaseBottomDialog() {

    private lateinit var binding: DialogHomeShowDevicesBinding
    /**
     * Set by the caller before the dialog is shown and invoked from onDestroy; if it is left null,
     * closing the dialog does nothing extra.
     */
    var dismissCallback: SingleExecutionFunction? = null

    override fun showCancel(): Boolean = false

    /**
     * Inflates the layout attached to parent and hands its root to the base dialog, so the
     * layout's root must be a LinearLayout for this return type to hold.
     */
    override fun setContentView(parent: ViewGroup): LinearLayout {
        binding = DialogHomeShowDevicesBinding.inflate(LayoutInflater.from(context), parent, true)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Every flag defaults to true, so a source with no saved choice starts out shown. Each key
        // here must match, key for key, the one written by its listener below, or a toggle would
        // not show up the next time the dialog opens.
        val guiji = SPTTQUtils.getBoolean("home_show_guiji_device", true)
        val guijiQx = SPTTQUtils.getBoolean("home_show_guiji_qx_device", true)
        val guijiDgjk = SPTTQUtils.getBoolean("home_show_guiji_dgjk_device", true)
        val ottai = SPTTQUtils.getBoolean("home_show_ottai_device", true)
        val cloudActive = SPTTQUtils.getBoolean("home_show_cloud_active_device", true)
        val activeSmall = SPTTQUtils.getBoolean("home_show_active_small_device", true)
        val sino = SPTTQUtils.getBoolean("home_show_sino_device", true)
        val bgWatch = SPTTQUtils.getBoolean("home_show_bg_watch_device", true)
        val kllb = SPTTQUtils.getBoolean("home_show_kllb_device", true)
        val ns = SPTTQUtils.getBoolean("home_show_ns", true)
        val aidex2 = SPTTQUtils.getBoolean("home_show_aidex2", true)
        val yuwell = SPTTQUtils.getBoolean("home_show_yuwell", true)

        // Switch states are set before any listener is attached, so loading them does not trigger
        // writes of the same values back to storage.
        binding.swGuiji.isChecked = guiji
        binding.swGuijiQx.isChecked = guijiQx
        binding.swGuijiDgjk.isChecked = guijiDgjk
        binding.swOttai.isChecked = ottai
        binding.swCloudActive.isChecked = cloudActive
        binding.swActiveSmall.isChecked = activeSmall
        binding.swSino.isChecked = sino
        binding.swBgWatch.isChecked = bgWatch
        binding.swKllb.isChecked = kllb
        binding.bgNs.isChecked = ns
        binding.swAidex2.isChecked = aidex2
        binding.swYuwell.isChecked = yuwell

        // Each listener stores the new state under its source's key right away; buttonView is
        // unused.
        binding.swGuiji.setOnCheckedChangeListener { buttonView, isChecked ->
            SPTTQUtils.putBoolean("home_show_guiji_device", isChecked)
        }
        binding.swGuijiQx.setOnCheckedChangeListener { buttonView, isChecked ->
            SPTTQUtils.putBoolean("home_show_guiji_qx_device", isChecked)
        }
        binding.swGuijiDgjk.setOnCheckedChangeListener { buttonView, isChecked ->
            SPTTQUtils.putBoolean("home_show_guiji_dgjk_device", isChecked)
        }
        binding.swOttai.setOnCheckedChangeListener { buttonView, isChecked ->
            SPTTQUtils.putBoolean("home_show_ottai_device", isChecked)
        }
        binding.swCloudActive.setOnCheckedChangeListener { buttonView, isChecked ->
            SPTTQUtils.putBoolean("home_show_cloud_active_device", isChecked)
        }
        binding.swActiveSmall.setOnCheckedChangeListener { buttonView, isChecked ->
            SPTTQUtils.putBoolean("home_show_active_small_device", isChecked)
        }
        binding.swSino.setOnCheckedChangeListener { buttonView, isChecked ->
            SPTTQUtils.putBoolean("home_show_sino_device", isChecked)
        }
        binding.swBgWatch.setOnCheckedChangeListener { buttonView, isChecked ->
            SPTTQUtils.putBoolean("home_show_bg_watch_device", isChecked)
        }
        binding.swKllb.setOnCheckedChangeListener { buttonView, isChecked ->
            SPTTQUtils.putBoolean("home_show_kllb_device", isChecked)
        }
        binding.bgNs.setOnCheckedChangeListener { buttonView, isChecked ->
            SPTTQUtils.putBoolean("home_show_ns", isChecked)
        }
        binding.swAidex2.setOnCheckedChangeListener { buttonView, isChecked ->
            SPTTQUtils.putBoolean("home_show_aidex2", isChecked)
        }
        binding.swYuwell.setOnCheckedChangeListener { buttonView, isChecked ->
            SPTTQUtils.putBoolean("home_show_yuwell", isChecked)
        }
    }

    /**
     * The callback runs after the base cleanup, by which time every toggle made while the dialog
     * was open has already been stored.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissCallback?.invoke()
    }
}

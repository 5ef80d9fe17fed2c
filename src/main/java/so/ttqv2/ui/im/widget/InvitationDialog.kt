/*
 * Bottom dialog that collects a phone number and hands it to the invitation callback once the
 * number passes checkPhone. onViewCreated wires the close icon and the cancel button to dismiss,
 * and the confirm button to confirm().
 */
package so.ttqv2.ui.im.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil

import com.blankj.utilcode.util.KeyboardUtils

import so.ttq.R
import so.ttq.databinding.DialogInvitationBinding
import so.ttq.ui.dlgs.BaseBottomDialog
import so.ttq.utils.ToastUtils
import so.ttqv2.exts.checkPhone

class InvitationDialog(val invitation: ((phone: String) -> Unit)? = null) : BaseBottomDialog() {

    private lateinit var binding: DialogInvitationBinding

    override fun setContentView(parent: ViewGroup): View {
        // binding must be set here before onViewCreated runs, since both onViewCreated and
        // confirm() read it.
        binding = DialogInvitationBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeDialogIv.setOnClickListener { dismiss() }
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener { confirm() }
    }

    private fun confirm() {
        // A null text becomes an empty string, so unset input gets the same enter-a-number toast
        // as an empty field.
        val s = binding.inputPhone.text?.toString().orEmpty()
        if (s.isEmpty()) {
            ToastUtils.show("请输入手机号")
            return
        }
        // A number that fails checkPhone shows the invalid-number message; only a valid one hides
        // the keyboard and passes the number on.
        if (!s.checkPhone())
            ToastUtils.show(ResourcesUtil.getString(R.string.please_enter_the_correct_mobile_phone_number))
        else {
            KeyboardUtils.hideSoftInput(binding.inputPhone)
            // confirm() never dismisses the dialog, so it stays open after a valid number is
            // passed on.
            invitation?.invoke(s)
        }
    }

    override fun showCancel(): Boolean = false
    override fun showClose(): Boolean = false
}

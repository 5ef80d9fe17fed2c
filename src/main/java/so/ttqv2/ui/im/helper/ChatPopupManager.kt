/*
 * Manages the chat screen's overlays: the "more" dropdown anchored on binding.moreIc, an
 * invitation dialog opened from it, and a draggable floating icon tagged "peflow". A menu click
 * logs a user action where tracked and hands off to patientActionLayout, the privacy button, a
 * report dialog or the invitation dialog. It then closes the dropdown. The popup and dialog
 * references are kept so later calls can replace or close them. cleanup closes both and recycles
 * the floating window.
 */
package so.ttqv2.ui.im.helper

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringBackDraggable
import so.ttq.Config
import so.ttq.R
import so.ttq.databinding.ActivityChatBinding
import so.ttq.databinding.PopupChatMoreBinding
import so.ttq.v3.activites.webh5.WebH5Activity
import so.ttq.v4.ui.dlgs.report.ReportDlgFgmt
import so.ttq.v4.ui.dlgs.report.ReportType
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.im.ChatViewModel
import so.ttqv2.ui.im.widget.InvitationDialog

class ChatPopupManager(
    private val activity: FragmentActivity,
    private val binding: ActivityChatBinding,
    private val chatId: Long,
    private val viewModel: ChatViewModel
) {
    /**
     * Kept so a new showMorePopup call can close the previous menu and item clicks can close the
     * current one.
     */
    private var morePopupWindow: PopupWindow? = null
    private var invitationDialog: InvitationDialog? = null

    /**
     * 显示更多操作菜单
     */
    fun showMorePopup() {
        // 先关闭已有的弹窗，再打开
        morePopupWindow?.dismiss()
        val popupBinding =
            PopupChatMoreBinding.inflate(LayoutInflater.from(activity), null, false)
        // The last argument makes the window focusable, so it takes input focus while shown.
        val window = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // 设置点击事件
        setupPopupActions(popupBinding)
        morePopupWindow = window
        // Offsets count from the window's top-end corner. With a 48 px icon, the menu sits 16 px
        // in from the right edge and 72 px down.
        window.showAtLocation(
            binding.moreIc,
            Gravity.TOP or Gravity.END,
            binding.moreIc.width / 3,
            binding.moreIc.height + binding.moreIc.height / 2
        )
    }

    /**
     * 设置弹窗内的点击事件
     */
    private fun setupPopupActions(popupBinding: PopupChatMoreBinding) {
        popupBinding.bindCgm.setOnClickListener {
            // Tracked items choose the care or regular action code from viewModel.isCare. The
            // report and invitation items log nothing.
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER, 0L,
                PageCode.AI_CHAT_PAGE, if (viewModel.isCare) ActionCode.AI_CHAT_PAGE_CARE_MORE_BIND_CGM else ActionCode.AI_CHAT_PAGE_MORE_BIND_CGM
            )
            binding.patientActionLayout.toCgm()
            morePopupWindow?.dismiss()
        }
        popupBinding.electronMedical.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER, 0L,
                PageCode.AI_CHAT_PAGE, if (viewModel.isCare) ActionCode.AI_CHAT_PAGE_CARE_MORE_EMR else ActionCode.AI_CHAT_PAGE_MORE_EMR
            )
            binding.patientActionLayout.toElectronMedical()
            morePopupWindow?.dismiss()
        }
        popupBinding.userPrivacy.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER, 0L,
                PageCode.AI_CHAT_PAGE, if (viewModel.isCare) ActionCode.AI_CHAT_PAGE_CARE_MORE_PRIVACY_SETTINGS else ActionCode.AI_CHAT_PAGE_MORE_PRIVACY_SETTINGS
            )
            binding.toOpenPrivacy.performClick()
            morePopupWindow?.dismiss()
        }
        popupBinding.report.setOnClickListener {
            ReportDlgFgmt.newInstance(
                ReportType.POSTED,
                chatId,
                Config.User.memberID(),
                activity.resources.getString(R.string.chat_content_violations)
            ).show(activity.supportFragmentManager, null)
            morePopupWindow?.dismiss()
        }
        // Visibility is read once when the menu is built, so a change in showInviteBtn shows up
        // only on the next opening.
        popupBinding.invitationLayout.visibility = if (viewModel.showInviteBtn()) View.VISIBLE else View.GONE
        popupBinding.invitation.setOnClickListener {
            showInvitationDialog()
            morePopupWindow?.dismiss()
        }
    }

    /**
     * 显示邀请对话框
     */
    private fun showInvitationDialog() {
        // Each call creates a new dialog and overwrites the reference. The entered phone goes to
        // viewModel.checkInvitationPhone, and this class closes the dialog only through
        // dismissInvitationDialog or cleanup.
        invitationDialog = InvitationDialog { phone ->
            viewModel.checkInvitationPhone(phone)
        }
        invitationDialog?.show(activity.supportFragmentManager, null)
    }

    /**
     * 处理悬浮窗
     */
    fun handlePeflowWindow(hasPeflow: Int) {
        // A value of 1 shows the icon only when no EasyWindow of any tag is showing, so repeated
        // calls do not stack copies. Any other value removes the "peflow" window.
        if (hasPeflow == 1 && !EasyWindow.existAnyWindowShowing()) {
            showPeflowWindow()
        } else if (hasPeflow != 1) {
            EasyWindow.recycleWindowByTag("peflow")
        }
    }

    /**
     * 显示悬浮窗
     */
    private fun showPeflowWindow() {
        val view = ImageView(activity)
        view.setImageResource(R.drawable.ic_chat_consult_suspension)
        view.setOnClickListener {
            WebH5Activity.into(activity, 4066)
        }
        // The tag must match the one passed to recycleWindowByTag, or the icon could not be
        // removed later.
        EasyWindow.with(activity)
            .setTag("peflow")
            .setDraggable(SpringBackDraggable())
            .setContentView(view)
            .setGravity(Gravity.END)
            .setYOffset(-300)
            .show()
    }

    /**
     * 关闭邀请对话框
     */
    fun dismissInvitationDialog() {
        invitationDialog?.dismiss()
    }

    /**
     * 清理资源
     */
    fun cleanup() {
        // The null-safe calls do nothing for a popup or dialog that was never created.
        morePopupWindow?.dismiss()
        invitationDialog?.dismiss()
        EasyWindow.recycleWindowByTag("peflow")
    }
}

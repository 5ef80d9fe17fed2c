/*
 * Drives the chat screen's views from the binding and view model: initViewStatus sets up the
 * editor, title and action layout, then asks the view model for chat data. The privacy tip bar
 * shares one stored timestamp: closePrivacyTip writes the current time, showPrivacyDialog resets
 * it to 0, and checkAndShowPrivacyTip shows the bar only once enough time has passed. Other
 * methods map AI status, service status, room entity and chat type onto views.
 */
package so.ttqv2.ui.im.helper

import android.content.Context
import android.text.TextUtils
import android.view.View
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import so.ttq.Config
import so.ttq.R
import so.ttq.databinding.ActivityChatBinding
import so.ttq.utils.SPTTQUtils
import so.ttq.v3.activites.chat.chating.ChatServiceStatusBean
import so.ttq.v3.database.chat.ChatRoomEntity
import so.ttq.v3.helper.identity.IdentityHelper
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.exts.toVisibleOrGone
import so.ttqv2.ui.im.ChatViewModel
import so.ttqv2.ui.im.widget.ChatUserPrivacyDialog
import so.ttqv2.utils.LanguageUtil

class ChatViewHelper(
    private val context: Context,
    private val binding: ActivityChatBinding,
    private val viewModel: ChatViewModel,
) {

    // ---------------- UI 初始化 ----------------
    fun initViewStatus(chatId: Long) {
        // 清空编辑框
        binding.editTool.clear()
        binding.patientActionLayout.showSmallIcon()
        // 初始化标题跑马灯
        binding.titleTv.apply {
            // The marquee only scrolls on a single-line view that is selected, so all three
            // settings are needed.
            ellipsize = TextUtils.TruncateAt.MARQUEE
            isSingleLine = true
            isSelected = true
        }
        binding.patientActionLayout.chatId = chatId
        viewModel.uncomment(chatId)
        viewModel.getChatInfo(chatId)
        // The anonymous status is requested only when the tip is due; otherwise the bar is just
        // hidden.
        checkAndShowPrivacyTip {
            // 只有允许弹窗，才请求匿名状态
            if (it) {
                viewModel.getHospitalAiChatBotAnonymous {
                    // The bar shows when the anonymous flag is false and hides when it is true.
                    binding.openPrivacyLayout.visibility =
                        (!it).toVisibleOrGone()
                }
            }
        }
        CommonViewModel.setUserLanguage(LanguageUtil.getLanguageType())
    }

    /**
     * 检查隐私提示是否需要显示
     */
    fun checkAndShowPrivacyTip(onCheckAnonymous: (Boolean) -> Unit) {
        val closeTime = SPTTQUtils.getLong("closeUserPrivacyTipTime", 0)
        // The threshold is 48 * 60 * 1000 = 2,880,000 ms (48 minutes); a stored 0 always passes
        // it.
        val shouldShow = System.currentTimeMillis() - closeTime >= 48 * 60 * 1000L
        if (shouldShow) {
            onCheckAnonymous(true)
        } else {
            binding.openPrivacyLayout.visibility = View.GONE
        }
    }

    /**
     * 显示隐私确认弹窗
     */
    fun showPrivacyDialog(onPrivacyChanged: (Boolean) -> Unit) {
        // Resetting the stored time to 0 makes the next check show the tip again.
        ChatUserPrivacyDialog(context) { isChecked ->
            SPTTQUtils.putLong("closeUserPrivacyTipTime", 0)
            binding.openPrivacyLayout.visibility =
                (!isChecked).toVisibleOrGone()
            onPrivacyChanged(isChecked)
        }.show()
    }

    /**
     * 关闭隐私提示条
     */
    fun closePrivacyTip() {
        // Storing the current time hides the tip until the threshold in checkAndShowPrivacyTip has
        // elapsed.
        SPTTQUtils.putLong("closeUserPrivacyTipTime", System.currentTimeMillis())
        binding.openPrivacyLayout.visibility = View.GONE
    }

    /**
     * 更新AI状态显示
     */
    fun updateAiStatus(status: Int) {
        binding.editTool.updateAiStatus(status)
        binding.patientActionLayout.updateAiStatus(status)
    }

    /**
     * 更新提问解读按钮
     */
    fun updateQuestionConsultButton(bean: ChatServiceStatusBean?) {
        // A null bean, or any show_input other than 0, hides the button.
        if (bean != null && bean.show_input == 0) {
            binding.questionConsultTv.visibility = View.VISIBLE
            binding.questionConsultTv.text = bean.btn_name
        } else {
            binding.questionConsultTv.visibility = View.GONE
        }
    }

    // ---------------- 背景 / 状态 ----------------
    fun bindChatRoomEntity(chatRoomEntity: ChatRoomEntity, onShowStatus: (String) -> Unit) {
        binding.editTool.setChatRoomEntity(chatRoomEntity)
        val identity = Config.User.createMemberHelper().get("identity", 0)
        if (IdentityHelper.onlyService(identity) && !TextUtils.isEmpty(chatRoomEntity.vip_level)) {
            // A non-numeric vip_level makes toInt throw; only levels -1, 1 and 3 show the tip.
            when (chatRoomEntity.vip_level.toInt()) {
                -1, 1, 3 -> onShowStatus(ResourcesUtil.getString(R.string.customer_service_tips))
            }
        }
    }

    /**
     * 设置聊天背景
     */
    fun setChatBackground(chatType: Int) {
        // Chat type 4 gets the care background; every other value gets the common one.
        val bgResId = if (chatType == 4)
            R.mipmap.bg_chat_care
        else
            R.mipmap.bg_chat_common
        binding.rootLayout.setBackgroundResource(bgResId)
    }

    /**
     * 关闭患者大动作
     */
    fun closePatientBigAction() {
        binding.patientActionLayout.animateShrinkAndGone()
    }
}

/*
 * A collapsible panel of patient shortcuts in the AI chat page: bind CGM, electronic medical
 * record, call a phone number, and transfer to a human agent. It has a small row of icons and a
 * larger expanded card (actionBigLayout). The host calls setViewInfo with the chat data to set
 * visibility, texts, care mode and the stored record URL, and the click handlers read those later.
 * Each tap reports a user action whose code depends on care mode, then opens the matching screen.
 * The expanded card opens at most once per 24-minute window, tracked through a stored timestamp,
 * and closes with a shrink-and-fade animation.
 */
package so.ttqv2.ui.im.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import java.util.ArrayList
import so.ttq.R
import so.ttq.activites.WebActivityTest
import so.ttq.databinding.ViewPatientActionBinding
import so.ttq.utils.SPTTQUtils
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.countDown
import so.ttqv2.exts.onSingleClick
import so.ttqv2.exts.toVisibleOrGone
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.repository.entity.chat.ChatInfoEntity
import so.ttqv2.ui.activity.CgmBindListActivity
import so.ttqv2.ui.activity.FragmentContainerActivity
import so.ttqv2.ui.chatingservice.PersonalArchivesFragment
import so.ttqv2.ui.widget.BottomItemDialog
import so.ttqv2.viewmodel.ChatViewModel

class PatientActionLayout : NestedScrollView {
    /**
     * Chat id passed to ChatViewModel.preChatTransfer when transferring to a human agent; it stays
     * 0 until the host assigns it.
     */
    var chatId = 0L

    /**
     * Kotlin runs property initializers such as binding before any secondary constructor body, so
     * binding already exists when addView runs here.
     */
    constructor(context: Context) : super(context) {
        addView(binding.root)
        // isCare is read when the tap happens, not when the listener is set, so the reported
        // action code follows the latest setViewInfo call.
        binding.bindCgm.onSingleClick {
            // 上报行为数据-点击绑定CGM
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.AI_CHAT_PAGE,
                if (isCare) ActionCode.AI_CHAT_PAGE_CARE_BIND_CGM else ActionCode.AI_CHAT_PAGE_BIND_CGM
            )
            intoCgmList()
        }
        // The large card's CGM button forwards to the small button, so both report and navigate
        // through one handler.
        binding.bindCgmBig.setOnClickListener {
            binding.bindCgm.performClick()
        }


        binding.electronMedical.onSingleClick {
            // 上报行为数据-点击电子病历
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.AI_CHAT_PAGE,
                if (isCare) ActionCode.AI_CHAT_PAGE_CARE_EMR else ActionCode.AI_CHAT_PAGE_EMR
            )
            intoElectronMedical()
        }
        binding.electronMedicalBig.setOnClickListener {
            binding.electronMedical.performClick()
        }


        binding.turnArtificial.onSingleClick {
            // 上报行为数据-点击转人工
            ActionEntryHelper
                .addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.AI_CHAT_PAGE,
                    if (isCare) ActionCode.AI_CHAT_PAGE_CARE_TRANSFER_AGENT else ActionCode.AI_CHAT_PAGE_TRANSFER_HUMAN_AGENT
                )
            turnArtificial()
        }
        // Tapping anywhere on the expanded card collapses it rather than triggering an action.
        binding.actionBigLayout.onSingleClick {
            animateShrinkAndGone()
        }


        // callphone gets its click listener only in setViewInfo, so before that call this
        // forwarded click has no dialog to open.
        binding.callPhoneBig.onSingleClick { binding.callphone.performClick() }
        binding.touchCancelView.onSingleClick {
            animateShrinkAndGone()
        }
    }

    /**
     * Same wiring as the one-argument constructor; a change to any of the three constructors must
     * be repeated in the other two.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
        binding.bindCgm.onSingleClick {
            // 上报行为数据-点击绑定CGM
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.AI_CHAT_PAGE,
                if (isCare) ActionCode.AI_CHAT_PAGE_CARE_BIND_CGM else ActionCode.AI_CHAT_PAGE_BIND_CGM
            )
            intoCgmList()
        }
        binding.bindCgmBig.setOnClickListener {
            binding.bindCgm.performClick()
        }


        binding.electronMedical.onSingleClick {
            // 上报行为数据-点击电子病历
            ActionEntryHelper
                .addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.AI_CHAT_PAGE,
                    if (isCare) ActionCode.AI_CHAT_PAGE_CARE_EMR else ActionCode.AI_CHAT_PAGE_EMR
                )
            intoElectronMedical()
        }
        binding.electronMedicalBig.setOnClickListener {
            binding.electronMedical.performClick()
        }


        binding.turnArtificial.onSingleClick {
            // 上报行为数据-点击转人工
            ActionEntryHelper
                .addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.AI_CHAT_PAGE,
                    if (isCare) ActionCode.AI_CHAT_PAGE_CARE_TRANSFER_AGENT else ActionCode.AI_CHAT_PAGE_TRANSFER_HUMAN_AGENT
                )
            turnArtificial()
        }
        binding.actionBigLayout.onSingleClick {
            animateShrinkAndGone()
        }


        binding.callPhoneBig.onSingleClick { binding.callphone.performClick() }
        binding.touchCancelView.onSingleClick {
            animateShrinkAndGone()
        }
    }

    /**
     * Same wiring as the other constructors, for the three-argument view constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
        binding.bindCgm.onSingleClick {
            // 上报行为数据-点击绑定CGM
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.AI_CHAT_PAGE,
                if (isCare) ActionCode.AI_CHAT_PAGE_CARE_BIND_CGM else ActionCode.AI_CHAT_PAGE_BIND_CGM
            )
            intoCgmList()
        }
        binding.bindCgmBig.setOnClickListener {
            binding.bindCgm.performClick()
        }


        binding.electronMedical.onSingleClick {
            // 上报行为数据-点击电子病历
            ActionEntryHelper
                .addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.AI_CHAT_PAGE,
                    if (isCare) ActionCode.AI_CHAT_PAGE_CARE_EMR else ActionCode.AI_CHAT_PAGE_EMR
                )
            intoElectronMedical()
        }
        binding.electronMedicalBig.setOnClickListener {
            binding.electronMedical.performClick()
        }


        binding.turnArtificial.onSingleClick {
            // 上报行为数据-点击转人工
            ActionEntryHelper
                .addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.AI_CHAT_PAGE,
                    if (isCare) ActionCode.AI_CHAT_PAGE_CARE_TRANSFER_AGENT else ActionCode.AI_CHAT_PAGE_TRANSFER_HUMAN_AGENT
                )
            turnArtificial()
        }
        binding.actionBigLayout.onSingleClick {
            animateShrinkAndGone()
        }


        binding.callPhoneBig.onSingleClick { binding.callphone.performClick() }
        binding.touchCancelView.onSingleClick {
            animateShrinkAndGone()
        }
    }

    /**
     * True when the chat's chat_type is 4; it selects the care background and the care variants of
     * every reported action code.
     */
    private var isCare = false

    /**
     * Inflated without attaching to this view (attachToRoot false); each constructor then adds the
     * root as the scroll view's only child.
     */
    val binding = ViewPatientActionBinding.inflate(LayoutInflater.from(getContext()), this, false)


    internal fun turnArtificial() {
        ChatViewModel.preChatTransfer(chatId, 3) {
            // Runs in the preChatTransfer callback: it swaps in the unable icon and color_999999
            // text right away, then starts the countdown on the hosting activity.
            val drawableLeft = ContextCompat.getDrawable(getContext(), R.mipmap.ic_turn_artificial_unable)
            drawableLeft?.setBounds(
                0, 0, drawableLeft.intrinsicWidth,
                drawableLeft.intrinsicHeight
            )
            binding.turnArtificial.setCompoundDrawables(drawableLeft, null, null, null)
            binding.turnArtificial.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999))
            (getContext() as AppCompatActivity).countDown(it, {
                // Start step of countDown: disables the button so it cannot be pressed again
                // during the countdown.
                binding.turnArtificial.isEnabled = false
            }, {
                // Tick step: writes the value it receives into the
                // transfer_to_labor_fromat_seconds format string.
                binding.turnArtificial.text = String.format(ResourcesUtil.getString(R.string.transfer_to_labor_fromat_seconds), it)
            }, {
                // Finish step: restores the plain label, re-enables the button, and restores the
                // normal icon and color_292929 text. The bounds are set to the intrinsic size
                // because setCompoundDrawables does not size the drawable itself.
                binding.turnArtificial.text = ResourcesUtil.getString(R.string.transfer_to_labor)
                binding.turnArtificial.isEnabled = true
                val drawableLeft = ContextCompat.getDrawable(getContext(), R.mipmap.ic_turn_artificial)
                drawableLeft?.setBounds(
                    0, 0, drawableLeft.intrinsicWidth,
                    drawableLeft.intrinsicHeight
                )
                binding.turnArtificial.setCompoundDrawables(drawableLeft, null, null, null)
                binding.turnArtificial.setTextColor(ContextCompat.getColor(getContext(), R.color.color_292929))
            })
        }

    }

    /**
     * Reports the call action, then lists at most two numbers in a bottom dialog, the public
     * number before the doctor's. The context must be an AppCompatActivity because the dialog is
     * shown through its supportFragmentManager.
     */
    private fun showCallPhoneDialog(doctorPhone: String?, publicPhone: String?) {
        ActionEntryHelper.addUserAction(
            ActionSourceType.OTHER,
            0L,
            PageCode.AI_CHAT_PAGE,
            if (isCare) ActionCode.AI_CHAT_PAGE_CARE_CALL else ActionCode.AI_CHAT_PAGE_CALL
        )
        val list = ArrayList<BottomItemDialog.Item>()
        // A null or empty number adds no entry. setViewInfo shows the call button only when at
        // least one number is non-empty, so the list is not empty when reached from that button.
        if (!publicPhone.isNullOrEmpty()) {
            list.add(BottomItemDialog.Item(publicPhone, {
                val intent = Intent(Intent.ACTION_DIAL)
                // Opens the dialer only if some activity handles ACTION_DIAL; otherwise the tap
                // does nothing. The tel: data is attached after that check.
                if (intent.resolveActivity(context.packageManager) != null) {
                    intent.setData(Uri.parse("tel:$publicPhone"))
                    context.startActivity(intent)
                }
            }, true))
        }
        if (!doctorPhone.isNullOrEmpty()) {
            list.add(BottomItemDialog.Item(doctorPhone, {
                val intent = Intent(Intent.ACTION_DIAL)
                if (intent.resolveActivity(context.packageManager) != null) {

                    intent.setData(Uri.parse("tel:$doctorPhone"))
                    context.startActivity(intent)
                }
            }, true))
        }
        val selectTimeDialog = BottomItemDialog(list)
        selectTimeDialog
            .show((context as AppCompatActivity).supportFragmentManager, null)
    }

    /**
     * Set when the collapse animation starts and never cleared in this class, so the card shrinks
     * at most once per view. It also stops setViewInfo from re-deciding the expanded state.
     */
    private var isStartAnim = false
    /**
     * Makes the expand decision run only on the first setViewInfo call for this view.
     */
    private var isBigLayoutChecked = false

    /**
     * Can be called repeatedly as chat data refreshes; visibility, texts and the call listener are
     * reapplied each time, but the expanded state is decided only once.
     */
    fun setViewInfo(chatInfoData: ChatInfoEntity.ChatInfoData) {
        isCare = chatInfoData.chat_info.chat_type == 4
        binding.actionBigLayout.setBackgroundResource(if (isCare) R.mipmap.bg_chat_recommend_action_care else R.mipmap.bg_chat_recommend_action)
        // Example: showPhoneBtn 1 with a null doctorPhone and a non-empty publicPhone shows the
        // call buttons; showPhoneBtn 1 with both numbers empty hides them.
        val innerShowCallPhone =
            chatInfoData.showPhoneBtn == 1 && (!chatInfoData.doctorPhone.isNullOrEmpty() || (!chatInfoData.publicPhone.isNullOrEmpty()))
        binding.callphone.visibility = innerShowCallPhone.toVisibleOrGone()
        binding.callPhoneBig.visibility = innerShowCallPhone.toVisibleOrGone()
        binding.callphone.setOnClickListener {
            showCallPhoneDialog(chatInfoData.doctorPhone, chatInfoData.publicPhone)
        }
        binding.phoneBig.text = chatInfoData.doctorPhone
        binding.turnArtificial.visibility = (chatInfoData.showPreChatTransferBtn == 1).toVisibleOrGone()
        binding.electronMedical.visibility = (chatInfoData.showpatientArchiveBtn == 1).toVisibleOrGone()
        binding.bindCgm.visibility = (chatInfoData.showCgmBtn == 1).toVisibleOrGone()
        binding.bindCgmBig.visibility = (chatInfoData.showCgmBtn == 1).toVisibleOrGone()
        binding.electronMedicalBig.visibility = (chatInfoData.showpatientArchiveBtn == 1).toVisibleOrGone()
        // When archiveH5 is empty, this text is replaced by archiveMemo further down, so that
        // later write decides what the user sees.
        binding.archiveRateBig.text = "已完成(${chatInfoData.archiveRate})"
        //是否第一次进来展开状态
        if (!isStartAnim && !isBigLayoutChecked) {
            isBigLayoutChecked = true
            val lastShowActionBigLayoutTime = SPTTQUtils.getLong("lastShowActionBigLayoutTime", 0L)
            // Example: shown 10 minutes ago gives 600000 ms, below 1440000 ms (24 × 60 × 1000), so
            // the card stays hidden. A first run reads the default 0, so the gap is always large
            // enough.
            val timeInterval = System.currentTimeMillis() - lastShowActionBigLayoutTime
            // 24 分钟
            if (timeInterval >= 1440000L) {
                // The timestamp is saved only when the card is actually shown. A chat with no CGM,
                // phone or archive button does not restart the 24-minute window.
                if (chatInfoData.showCgmBtn == 1) {
                    binding.actionBigLayout.isVisible = true
                    SPTTQUtils.putLong("lastShowActionBigLayoutTime", System.currentTimeMillis())
                } else {
                    if (chatInfoData.showPhoneBtn == 1 || chatInfoData.showpatientArchiveBtn == 1) {
                        binding.actionBigLayout.isVisible = true
                        SPTTQUtils.putLong("lastShowActionBigLayoutTime", System.currentTimeMillis())
                    } else {
                        // showPreChatTransferBtn is not checked here, so a chat offering only the
                        // transfer button never opens the card.
                        binding.actionBigLayout.isVisible = false
                    }
                }
            } else {
                binding.actionBigLayout.isVisible = false
            }
        }
        binding.electronMedicalTitleBig.text = chatInfoData.archiveTitle
        binding.electronMedical.text = chatInfoData.archiveTitle
        // An empty string means no web record; intoElectronMedical then opens the native
        // personal-archives fragment.
        electronMedicalH5Url = chatInfoData.archiveH5 ?: ""
        electronMedicalTitle = chatInfoData.archiveTitle ?: ResourcesUtil.getString(R.string.personal_profile)
        // A record URL also shows the completion rate next to the small button.
        if (!chatInfoData.archiveH5.isNullOrEmpty()) {
            binding.electronMedicalProgress.text = "(${chatInfoData.archiveRate})"
            binding.electronMedicalProgress.isVisible = true
        } else {
            binding.archiveRateBig.text = chatInfoData.archiveMemo
            binding.electronMedicalProgress.isVisible = false
        }

    }

    private var electronMedicalH5Url = ""
    private var electronMedicalTitle = ""

    /**
     * Collapses the expanded card. Calls are ignored when it is already GONE (isVisible = false
     * sets GONE) or after an animation has started, so repeated taps do not start overlapping
     * animations.
     */
    fun animateShrinkAndGone() {
        if (binding.actionBigLayout.isGone) {
            return
        }
        if (isStartAnim) {
            return
        }
        isStartAnim = true
        // The pivot at the bottom-left corner makes the card shrink toward that corner.
        binding.actionBigLayout.pivotX = 0f
        binding.actionBigLayout.pivotY = binding.actionBigLayout.height.toFloat()
        // 动画效果输出
        val scaleX = ObjectAnimator.ofFloat(binding.actionBigLayout, "scaleX", 1f, 0.3f)
        // Over 300 ms, all three run together: width to 30%, height to 20%, opacity to 0.
        val scaleY = ObjectAnimator.ofFloat(binding.actionBigLayout, "scaleY", 1f, 0.2f)
        val alpha = ObjectAnimator.ofFloat(binding.actionBigLayout, "alpha", 1f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY, alpha)
        // 动画事件
        animatorSet.setDuration(300)
            .addListener(object : AnimatorListenerAdapter() {
                // Only removal from layout happens at the end; scale and alpha are left at their
                // final values.
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后隐藏
                    binding.actionBigLayout.isVisible = false
                }
            })
        animatorSet.start()
    }

    /**
     * Public entry points for other classes, using the same navigation as the buttons but without
     * reporting a user action.
     */
    fun toCgm() {
        intoCgmList()
    }

    fun toElectronMedical() {
        intoElectronMedical()
    }

    /**
     * Starts from the view's context, so the context must be able to launch activities.
     */
    internal fun intoCgmList() {
        context.startActivity(Intent(context, CgmBindListActivity::class.java))
    }

    internal fun intoElectronMedical() {
        // A web record URL from setViewInfo wins. Otherwise it opens the native fragment titled
        // with archiveTitle, or personal_profile when that was null.
        if (!electronMedicalH5Url.isNullOrEmpty()) {
            WebActivityTest.into(getContext(), electronMedicalH5Url)
        } else {
            FragmentContainerActivity.into(getContext(), electronMedicalTitle, PersonalArchivesFragment::class.java.canonicalName)
        }
    }

    /**
     * Uses INVISIBLE, so the icons keep their space in the layout, unlike updateAiStatus, which
     * uses GONE.
     */
    fun hideSmallIcon() {
        binding.smallIconGroup.isInvisible = true
    }

    fun showSmallIcon() {
        binding.smallIconGroup.isVisible = true
    }

    /**
     * workStatus 1 removes the small icons from layout and any other value shows them. In every
     * case an open expanded card is hidden at once, without the animation and without setting
     * isStartAnim.
     */
    fun updateAiStatus(workStatus: Int) {
        binding.smallIconGroup.visibility = (workStatus != 1).toVisibleOrGone()
        if (binding.actionBigLayout.isVisible) {
            binding.actionBigLayout.isVisible = false
        }
    }

}

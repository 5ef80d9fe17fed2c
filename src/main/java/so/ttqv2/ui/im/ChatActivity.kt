package so.ttqv2.ui.im

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import so.ttq.Config
import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityChatBinding
import so.ttq.framework.fragment.CommunitySharePreferencesWapper
import so.ttq.utils.ToastUtils
import so.ttq.v3.activites.chat.HoldScroolLinearLayoutManager
import so.ttq.v3.activites.chat.chating.ChatServiceStatusBean
import so.ttq.v3.activites.chat.chating.ChatingAdapter
import so.ttq.v3.activites.chat.chating.ChatingContarct
import so.ttq.v3.activites.chat.chating.ChatingMoled
import so.ttq.v3.activites.chat.chating.ChatingMsgItem
import so.ttq.v3.activites.chat.chating.ChatingPresenter
import so.ttq.v3.activites.chat.chating.ContentText
import so.ttq.v3.activites.chat.chating.MsgsReadData
import so.ttq.v3.activites.chat.chating.OnTryAgainSendCallback
import so.ttq.v3.activites.chat.voiceplay.DefaultVoiceQueuePlayer
import so.ttq.v3.activites.chat.voiceplay.VoiceQueuePlayer
import so.ttq.v3.database.chat.ChatRoomEntity
import so.ttq.v3.helper.imageload.ImageHelper
import so.ttq.v3.helper.imageload.ImageHelperFactory
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.event.EventSendImMessage
import so.ttqv2.exts.clearTempFiles
import so.ttqv2.exts.getCompatDrawable
import so.ttqv2.exts.onSingleClick
import so.ttqv2.exts.toMsgCount
import so.ttqv2.exts.toVisibleOrGone
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.im.helper.ChatMessageBuilder
import so.ttqv2.ui.im.helper.ChatPopupManager
import so.ttqv2.ui.im.helper.ChatScrollManager
import so.ttqv2.ui.im.helper.ChatViewHelper
import so.ttqv2.ui.im.widget.AiModeChangePopup
import so.ttqv2.ui.im.widget.DoctorScoreDialog
import so.ttqv2.ui.widget.AiDoctorGuideDialog
import so.ttqv2.widget.TouchInterceptLayout

/**
 * 聊天界面 Activity
 *
 * 职责:
 * - 生命周期管理
 * - Helper类协调
 * - 视图绑定
 * - 事件订阅
 */
class ChatActivity : BaseActivity(), ChatingContarct.View {

    private val viewModel by lazy { ViewModelProvider(this)[ChatViewModel::class.java] }

    lateinit var binding: ActivityChatBinding
    private var chatId: Long = -1L
    private var presenter: ChatingContarct.Presenter? = null
    private var keyboardListener: KeyboardUtils.OnSoftInputChangedListener? = null

    // Helper类
    private lateinit var viewHelper: ChatViewHelper
    private lateinit var scrollManager: ChatScrollManager
    private lateinit var popupManager: ChatPopupManager

    private var mAdapter: ChatingAdapter? = null

    private val loadAiChatListTask = Runnable { viewModel.getAiChatList() }
    private val scrollToBottomTask = Runnable { scrollManager.smoothScrollToBottomIfNeeded() }
    private val enableScrollTask = Runnable { scrollManager.enableVerticalScroll() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)

        ImmersionBar.with(this)
            .barColor(com.belbefen.common.R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        chatId = intent.getLongExtra("chatId", -1L)
        presenter = getPresenter()

        initHelpers()
        initView()
        initObserver()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val newChatId = intent.getLongExtra("chatId", -1L)
        if (newChatId == chatId) return

        chatId = newChatId
        setIntent(intent)
        presenter?.destroy()
        presenter = getPresenter()
        popupManager.cleanup()
        popupManager = ChatPopupManager(this, binding, chatId, viewModel)
        viewHelper.initViewStatus(chatId)
        presenter?.onResume()
    }

    override fun onResume() {
        super.onResume()
        playAiDoctorGuide()
        presenter?.onResume()
        binding.root.postDelayed(loadAiChatListTask, 1000)
    }

    override fun onPause() {
        super.onPause()
        viewHelper.closePatientBigAction()
    }

    override fun onDestroy() {
        super.onDestroy()
        scrollManager.cancelAllTasks()
        removeCallbacks()
        if (keyboardListener != null) {
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        }
        popupManager.cleanup()
        EventBus.getDefault().unregister(this)
        presenter?.destroy()
        clearTempFiles(this)
    }

    /**
     * 初始化Helper类
     */
    private fun initHelpers() {
        viewHelper = ChatViewHelper(this, binding, viewModel)

        // 初始化RecyclerView和Adapter
        val mLayoutManager = HoldScroolLinearLayoutManager(this)
        mLayoutManager.stackFromEnd = true
        binding.messageList.layoutManager = mLayoutManager
        val voicePlayer: VoiceQueuePlayer = DefaultVoiceQueuePlayer().apply {
            val downloadDir: String = PathUtils.getExternalDownloadsPath()
            val downloadFile = File(downloadDir)
            if (!downloadFile.exists()) {
                downloadFile.mkdir()
            }
            val path = downloadFile.absolutePath
            bindNetCachePath(path)
            action()
        }
        val imageHelper: ImageHelper = ImageHelperFactory.FACTORY_GLIDE.create(this)
        mAdapter = ChatingAdapter(this, layoutInflater, voicePlayer, imageHelper)
        binding.messageList.adapter = mAdapter
        binding.messageList.itemAnimator = null
        binding.messageList.isNestedScrollingEnabled = false
        scrollManager = ChatScrollManager(binding.messageList, mLayoutManager, mAdapter)
        popupManager = ChatPopupManager(this, binding, chatId, viewModel)
    }

    private fun initView() {
        // 初始化页面状态
        viewHelper.initViewStatus(chatId)

        // 设置各种点击监听
        setupClickListeners()

        // 初始化消息列表装饰
        initMessageListDecoration()

        // 初始化编辑工具
        initEdit()
    }

    /**
     * 设置点击监听
     */
    private fun setupClickListeners() {
        // 打开隐私授权
        binding.toOpenPrivacy.onSingleClick {
            viewHelper.showPrivacyDialog { }
        }

        // 关闭隐私提示
        binding.closeToOpenPrivacyTips.onSingleClick {
            viewHelper.closePrivacyTip()
        }

        // 返回按钮
        binding.backIc.onSingleClick { finish() }

        // 消息列表触摸监听
        setupMessageListTouchListener()

        // 切换房间
        binding.switchRoomIc.onSingleClick {

            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.AI_CHAT_PAGE,
                ActionCode.AI_CHAT_PAGE_SWITCH_CHAT
            )
            viewHelper.closePatientBigAction()
            DoctorChatListActivity.into(this)
            KeyboardUtils.hideSoftInput(this)
        }

        // 其他消息计数
        binding.otherMsgCountTv.onSingleClick {
            viewHelper.closePatientBigAction()
            binding.switchRoomIc.performClick()
        }

        // 更多按钮
        binding.moreIc.onSingleClick {
            viewHelper.closePatientBigAction()
            popupManager.showMorePopup()
        }

        // 问诊咨询
        binding.questionConsultTv.onSingleClick {
            presenter?.disposeIntoQuestion(this)
        }

        // 切换AI模型
        binding.titleLayout.onSingleClick {
            val chatInfo = viewModel.chatInfoDataLive.value ?: return@onSingleClick
            AiModeChangePopup(this, chatId, chatInfo) {
                binding.aiModel.text =
                    getString(if (it == 1) R.string.thinking2 else R.string.speed)
                binding.aiModel.setCompoundDrawables(
                    getCompatDrawable(if (it == 1) R.mipmap.ic_aimode_tink else R.mipmap.ic_aimode_speed),
                    null,
                    null,
                    null
                )
            }.showAsDropDown(it, 0, 10)
        }
    }

    /**
     * 设置消息列表触摸监听
     */
    private fun setupMessageListTouchListener() {
        binding.messageListGroup.setTouchInterceptListener(object :
            TouchInterceptLayout.onTouchInterceptListener {
            override fun touchIntercept(isTouching: Boolean, event: MotionEvent?) {
                event ?: return
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        viewHelper.closePatientBigAction()
                        binding.editTool.close()
                        scrollManager.setTouchState(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        scrollManager.setTouchState(true)
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        scrollManager.setTouchState(false)
                    }
                }
            }
        })
    }

    /**
     * 初始化消息列表装饰
     */
    private fun initMessageListDecoration() {
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = true
            val msg = mAdapter?.firstMsg()
            if (null == msg) {
                showTop()
                binding.refreshLayout.isRefreshing = false
            } else {
                presenter?.disposeLoadHistory(msg.localId(), msg.msgEntity().msgId)
            }
        }

        if (0 == binding.messageList.itemDecorationCount) {
            binding.messageList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.bottom = if (parent.getChildAdapterPosition(view) ==
                        state.itemCount - 1
                    ) {
                        resources.getDimensionPixelSize(R.dimen.dp_60)
                    } else 0
                }
            })
        }
    }

    /**
     * 初始化编辑工具
     */
    private fun initEdit() {
        keyboardListener = KeyboardUtils.OnSoftInputChangedListener { height ->
            binding.editTool.updateKeyboardStatus(height)
            if (height > 0) {
                viewHelper.closePatientBigAction()
                scrollManager.smoothScrollToBottomIfNeeded()
            }
        }

        KeyboardUtils.registerSoftInputChangedListener(this, keyboardListener!!)

        // 设置触摸监听
        binding.editTool.setOnTouchListener { v, event ->
            viewHelper.closePatientBigAction()
            false
        }

        // 设置操作监听
        binding.editTool.setActionListener { action ->
            handleEditToolAction(action)
        }

        // 设置消息发送监听
        binding.editTool.setNewMessageListener { message ->
            val result = ChatMessageBuilder.build(message)
            result?.let { (content, type) ->
                presenter?.disposeSendNewMsg(content, type.toInt())
                binding.editTool.clearContent()
            }
        }
    }

    /**
     * 处理编辑工具操作
     */
    private fun handleEditToolAction(action: Int) {
        when (action) {
            2001 -> {
                viewHelper.closePatientBigAction()
                presenter?.disposeAiStop()
            }

            2002 -> {
                viewHelper.closePatientBigAction()
            }

            2003 -> {
                binding.root.postDelayed(scrollToBottomTask, 100)
            }

            2004 -> {
                binding.patientActionLayout.hideSmallIcon()
            }

            2005 -> {
                binding.patientActionLayout.showSmallIcon()
            }
        }
    }

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        viewModel.uncommentServiceId.observe(this) { serviceId ->
            DoctorScoreDialog(chatId.toString(), serviceId.toString())
                .show(supportFragmentManager, "doctorScoreDialog")
        }

        viewModel.chatInfoDataLive.observe(this) { info ->
            info ?: return@observe
            // 设置患者信息
            binding.patientActionLayout.setViewInfo(info)

            // 设置标题信息
            binding.titleTv.text = info.chat_info.chat_title  ?: ResourcesUtil.getString(R.string.ai_tangbao)
            binding.aiModel.text = getString(
                if (info.has_thoughts ?: "1" == "1") R.string.thinking2
                else R.string.speed
            )
            binding.aiModel.setCompoundDrawables(
                getCompatDrawable(
                    if (info.has_thoughts ?: "1" == "1") R.mipmap.ic_aimode_tink else R.mipmap.ic_aimode_speed
                ), null, null, null
            )
            popupManager.handlePeflowWindow(info.chat_info.has_peflow ?: 0)
            viewHelper.setChatBackground( info.chat_info.chat_type ?: 0)
        }

        viewModel.chatListLive.observe(this) {
            val list = it?.chat_list
            list ?: return@observe
            val otherChatList = list.filter { l -> l.chat_id != chatId.toInt() }
            var otherUnReadCount = 0
            otherChatList.forEach { item ->
                otherUnReadCount += item.unread_msg_num.toInt()
            }
            binding.otherMsgCountTv.visibility = (otherUnReadCount > 0).toVisibleOrGone()
            binding.otherMsgCountTv.text = otherUnReadCount.toString().toMsgCount()
            var totalUnReadCount = 0
            list.forEach { item ->
                totalUnReadCount += item.unread_msg_num.toInt()
            }
            CommunitySharePreferencesWapper.get(Config.User.memberID())
                .update(
                    CommunitySharePreferencesWapper.KEY_COMMENT_CONSULT_MSG,
                    totalUnReadCount
                )
        }

        viewModel.invitationLive.observe(this) {
            popupManager.dismissInvitationDialog()  // 关闭弹窗
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<*>) {
        when (event.type) {
            MessageType.MESSAGE_TYPE_MSG_QUOTE -> {
                if (event.message is ContentText.QuoteMsg) {
                    binding.editTool.quoteMsg(event.message as ContentText.QuoteMsg)
                }
            }

            MessageType.MESSAGE_TYPE_MSG_EDIT -> {
                if (event.message is String) {
                    binding.editTool.editMsg(event.message as String)
                }
            }

            MessageType.MESSAGE_TYPE_CHAT_NOTICE_ADD -> {
                // 仅当前会话且页面处于前台时对齐最近消息
                val pushChatId = (event.message as? Number)?.toLong()
                if (pushChatId == chatId && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    this.presenter?.disposeReconcileRecentMsgs()
                }
            }
            MessageType.MESSAGE_TYPE_CHAT_SEND_MESSAGE -> {
                if (event.message is EventSendImMessage) {
                    presenter?.disposeSendNewMsg(
                        (event.message as EventSendImMessage).chatMessageContent,
                        (event.message as EventSendImMessage).contentType
                    )
                    binding.editTool.clearContent()
                }
            }
        }
    }

    override fun getPresenter(): ChatingContarct.Presenter {
        if (chatId == -1L) {
            ToastUtils.show(ResourcesUtil.getString(R.string.session_anomalies))
            finish()
        }
        return ChatingPresenter(
            this, ChatingMoled(
                chatId,
                Config.User.memberID(),
                2
            ), null
        )
    }

    override fun showStatus(hintTitle: String?) {}

    override fun setRVTouchListener(onClickListener: View.OnClickListener?) {}

    // ==================== ChatingContarct.View 接口实现 ====================

    override fun back(type: Int) {
        finish()
    }

    override fun getCurContext(): Context {
        return this
    }

    override fun showTitle(chatRoomEntity: ChatRoomEntity) {
        mAdapter?.bindRoomEntity(chatRoomEntity)
        viewHelper.bindChatRoomEntity(chatRoomEntity) {
            showStatus(it)
        }
    }

    override fun setPresenter(presenter: ChatingContarct.Presenter?) {}

    override fun showInput(statusBean: ChatServiceStatusBean?) {
        viewHelper.updateQuestionConsultButton(statusBean)
    }

    override fun hint(hintType: Int, hintContent: String?) {}

    override fun showOftenDialog(type: String?) {}

    override fun dismissOftenDialog(type: String?) {}

    override fun defaultHint(hintContent: String?) {}

    override fun showMsgItems(items: MutableList<ChatingMsgItem>) {
        scrollManager.showInitialMessages(items)
    }

    override fun showTop() {
        ToastUtils.show(ResourcesUtil.getString(R.string.the_top))
    }

    override fun appendHistory(items: MutableList<ChatingMsgItem>) {
        scrollManager.appendHistoryMessages(items)
    }

    override fun append(item: ChatingMsgItem?) {
        scrollManager.appendMessage(item)
    }

    override fun append(items: MutableList<ChatingMsgItem>) {
        scrollManager.appendMessages(items)
    }

    override fun reconcileMessages(items: MutableList<ChatingMsgItem>) {
        // 是否在底部
        val isNearBottom = scrollManager.getDistanceToBottom() <= 200
        // 对齐消息
        val hasNewMessage = mAdapter?.reconcile(items) ?: return
        // 如果有新消息且接近底部，则滚动到底部
        if (hasNewMessage && isNearBottom) {
            scrollManager.scrollToBottom(0)
        }
    }

    override fun updateAiMsg(item: ChatingMsgItem) {
        scrollManager.updateAiMsgWithScroll(
            lifecycleScope,
            item,
            {
                viewHelper.closePatientBigAction()
                mAdapter?.updateAiMsg(item)
            },
            {
                scrollManager.smoothScrollToBottomIfNeeded()
            }
        )
    }

    override fun bindUserTag(userTag: String?) {
        mAdapter?.bindUserTag(userTag)
    }

    override fun onRefreshFinish() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun bindTryAgain(tryAgain: OnTryAgainSendCallback?) {
        mAdapter?.bindTryAgain(tryAgain)
    }

    override fun updateItem(item: ChatingMsgItem?) {
        mAdapter?.updateItem(item)
    }

    override fun updateMsg(roomId: Long, msgId: Long) {
        scrollManager.disableVerticalScroll()
        mAdapter?.updateMsg(roomId, msgId)
        binding.refreshLayout.postDelayed(enableScrollTask, 80)
    }

    override fun appendMsgReadId(msgIds: MutableList<String>?, userId: String?) {
        binding.messageList.post { mAdapter?.appendMsgReadId(msgIds, userId) }
    }

    override fun updateMsgReadId(msgsReads: MutableList<MsgsReadData>?) {
        mAdapter?.updateMsgReadId(msgsReads)
    }

    override fun bindRoomType(roomType: Int) {
        mAdapter?.bindRoomType(roomType)
    }

    override fun scrollToLastMsg() {
        scrollManager.scrollToBottom()
    }

    override fun updateAiStatus(status: Int) {
        viewHelper.updateAiStatus(status)
    }
    override fun appendServiceScore(
        chatId: String,
        serviceId: String,
        needScore: Int
    ) {
        val curChatId = chatId.toLong()
        if (curChatId == this.chatId && needScore == 1) {
            viewModel.uncomment(curChatId)
        }
    }

    // ==================== 辅助方法 ====================

    private fun removeCallbacks() {
        binding.root.removeCallbacks(loadAiChatListTask)
        binding.root.removeCallbacks(scrollToBottomTask)
        binding.refreshLayout.removeCallbacks(enableScrollTask)
        binding.messageList.removeCallbacks(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.editTool.onActivityResult_2(requestCode, resultCode, data)
    }

    private fun playAiDoctorGuide() {
        AiDoctorGuideDialog {
            when (it) {
                2 -> binding.patientActionLayout.toElectronMedical()
                3 -> binding.patientActionLayout.toCgm()
            }
        }.show(supportFragmentManager, null)
    }

    companion object {

        fun into(context: Context, chatId: Long) {
            val intent = Intent(context, ChatActivity::class.java).apply {
                putExtra("chatId", chatId)
            }
            context.startActivity(intent)
        }

        fun intoNewTask(context: Context, chatId: Long) {
            val intent = Intent(context, ChatActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("chatId", chatId)
            }
            context.startActivity(intent)
        }

        fun createIntent(context: Context, chatId: Long): Intent {
            return Intent(context, ChatActivity::class.java).apply {
                putExtra("chatId", chatId)
            }
        }
    }
}

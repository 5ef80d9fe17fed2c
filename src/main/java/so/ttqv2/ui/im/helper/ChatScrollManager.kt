package so.ttqv2.ui.im.helper

import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import so.ttq.v3.activites.chat.HoldScroolLinearLayoutManager
import so.ttq.v3.activites.chat.chating.ChatingAdapter
import so.ttq.v3.activites.chat.chating.ChatingMsgItem

/**
 * 聊天滚动管理器
 * 负责处理 RecyclerView 的所有滚动逻辑，包括：
 * - 初始滚动到底部
 * - AI 消息流式输出时的增量滚动
 * - 智能判断是否需要滚动
 */
class ChatScrollManager(
    private val recyclerView: RecyclerView,
    private val layoutManager: HoldScroolLinearLayoutManager?,
    private val adapter: ChatingAdapter?
) {
    // ========== 状态变量 ==========
    /** 标记用户是否正在手动触摸列表 */
    private var isTouchList = false

    /** 记录上一次 AI 消息的 ID，用于判断是否切换到新消息 */
    private var lastAiMsgId: Long = 0


    // ========== 协程任务 ==========
    /** 用于管理滚动相关的协程任务 */
    private var scrollJob: Job? = null

    // ========== 触摸状态管理 ==========

    /**
     * 设置触摸状态
     * @param touching true 表示用户正在触摸，false 表示松手
     */
    fun setTouchState(touching: Boolean) {
        isTouchList = touching
    }

    /**
     * 获取触摸状态
     * @return true 表示用户正在触摸列表
     */
    fun isTouching(): Boolean = isTouchList

    // ========== 滚动方法 ==========

    /**
     * 滚动到底部
     * @param delay 延迟执行时间（毫秒）
     */
    fun scrollToBottom(delay: Long = 100L) {
            // Runs after the jump, so vertical scrolling ends up on even if a caller turned it off
            // before posting.
            recyclerView.postDelayed({
                val itemCount = adapter?.itemCount ?: 0
                // An empty adapter has no last position, so nothing is scrolled. A null adapter
                // counts as 0 items.
                if (itemCount - 1 < 0) {
                    return@postDelayed
                }
                recyclerView.scrollToPosition(itemCount - 1)
                layoutManager?.setCanScrollVertically(true)
            }, delay)
    }

    /**
     * 平滑滚动到底部
     * 只有当距离底部大于 0 时才执行滚动
     */
    fun smoothScrollToBottomIfNeeded() {
        val offsetY = getDistanceToBottom()
        // Zero or negative means the list is already at the bottom. Otherwise the remaining
        // distance is scrolled over 100 ms.
        if (offsetY > 0) {
            recyclerView.smoothScrollBy(
                0,
                offsetY,
                DecelerateInterpolator(),
                100
            )
        }
    }

    /**
     * 计算当前距离底部的像素偏移量
     * @return 距离底部的像素数
     */
    fun getDistanceToBottom(): Int {
        // Pixels left below the viewport are range minus offset minus extent. For example, range
        // 5000, offset 3800 and extent 1000 give 200. At the very bottom the result is 0.
        val scrollY = recyclerView.computeVerticalScrollOffset()
        val visiblePlusScroll = scrollY
        val realHeight = recyclerView.computeVerticalScrollRange()
        return realHeight - visiblePlusScroll - recyclerView.computeVerticalScrollExtent()
    }

    // ========== 滚动控制 ==========

    /**
     * 禁止垂直滚动
     */
    fun disableVerticalScroll() {
        layoutManager?.setCanScrollVertically(false)
    }

    /**
     * 恢复垂直滚动
     */
    fun enableVerticalScroll() {
        layoutManager?.setCanScrollVertically(true)
    }

    /**
     * 更新 AI 消息并智能滚动
     * 用于处理流式输出时的实时更新
     * @param lifecycleScope 生命周期作用域，用于启动协程
     * @param item 当前更新的消息项
     * @param onUpdateUi 更新消息内容的回调（如更新 TextView 文本）
     * @param onScroll 执行滚动的回调
     */
    fun updateAiMsgWithScroll(
        lifecycleScope: LifecycleCoroutineScope,
        item: ChatingMsgItem,
        onUpdateUi: () -> Unit,
        onScroll: () -> Unit
    ) {
        // 取消之前的滚动任务
        scrollJob?.cancel()
        // Launched on Main so that onUpdateUi and the offset math touch views on the UI thread.
        // onUpdateUi runs before the touch check, so content keeps updating while the list is
        // held.
        scrollJob = lifecycleScope.launch(Dispatchers.Main) {
            // 更新 UI
            onUpdateUi()
            // 如果用户正在触摸列表，不执行自动滚动
            if (isTouchList) return@launch

            // 计算当前距离底部的距离
            val offsetY = getDistanceToBottom()

            // 判断是否需要滚动
            val needScroll = determineShouldScroll(item, offsetY)

            // 执行滚动
            if (needScroll && offsetY < 1_000) {
                // The 1000 px limit applies even to a new or finished message, so a list scrolled
                // far up is not pulled down.
                recyclerView.postDelayed({
                    onScroll()
                }, 100)
            }
        }
    }

    /**
     * 判断是否需要滚动
     * 根据消息 ID 和距离底部的距离智能判断
     * @param item 当前消息项
     * @param offsetY 距离底部的像素偏移量
     * @return true 表示需要滚动
     */
    private fun determineShouldScroll(
        item: ChatingMsgItem,
        offsetY: Int
    ): Boolean {
        // 切换到新的 AI 消息时，总是滚动
        if (lastAiMsgId != item.msgId()) {
            // lastAiMsgId starts at 0, so the first message with any other id counts as new and is
            // remembered here.
            lastAiMsgId = item.msgId()
            return true
        }

        // 同一条消息继续流式输出时，只有在接近底部（<1000像素）或消息发送完成时才滚动
        return item.msgEntity().aiMessageStatus == 2 || offsetY < 1_000
    }

    /**
     * 取消所有滚动任务
     */
    fun cancelAllTasks() {
        scrollJob?.cancel()
    }

    // ========== 封装的业务方法 ==========

    /**
     * 显示初始消息并滚动到底部
     * @param items 消息列表
     */
    fun showInitialMessages(items: List<ChatingMsgItem>) {
        // The list is replaced first, so the posted scroll counts the new items.
        adapter?.set(items)
        scrollToBottom()
    }

    /**
     * 追加历史消息到列表顶部（分页加载）
     * @param items 要添加到顶部的消息列表
     */
    fun appendHistoryMessages(items: List<ChatingMsgItem>) {
        // Vertical scrolling is off only while items are inserted at the top, and it is turned
        // back on right after. No scroll to the bottom follows.
        disableVerticalScroll()
        adapter?.appendTop(items)
        enableVerticalScroll()
    }

    /**
     * 追加单条消息
     * @param msg 要追加的消息
     */
    fun appendMessage(msg: ChatingMsgItem?) {
        disableVerticalScroll()
        if (adapter?.append(msg) == true) {
            // Scrolls only when append reports true. Even with 0 delay the jump is posted, so it
            // runs after enableVerticalScroll below.
            scrollToBottom(0L)
        }
        enableVerticalScroll() // 立即恢复滚动
    }

    /**
     * 追加多条消息
     * @param items 要追加的消息列表
     */
    fun appendMessages(items: List<ChatingMsgItem>) {
        disableVerticalScroll()
        if (adapter?.append(items) == true) {
            scrollToBottom(0L)
        }
        enableVerticalScroll() // 立即恢复滚动
    }
}

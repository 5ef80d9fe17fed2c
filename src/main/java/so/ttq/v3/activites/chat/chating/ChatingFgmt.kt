/*
 * Shows a chat room's messages in a RecyclerView and acts as the view half of a presenter
 * contract: the presenter pushes items through the set, append, appendTop, reconcile and update
 * calls, and the fragment hands them to ChatingAdapter and manages the scroll position.
 * Pull-to-refresh takes the adapter's first message as an anchor and asks the presenter for older
 * history. Scrolling depends on shared state: isTouchList tracks a finger on the list, lastAiMsgId
 * remembers the last AI message that was scrolled to, and vertical scrolling is locked around list
 * changes and unlocked directly or by runnables posted with a delay. onCreateView must run before
 * the view callbacks, because it creates the adapter, layout manager and voice player that they
 * dereference with !!.
 */
package so.ttq.v3.activites.chat.chating

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import so.ttq.Config
import so.ttq.R
import so.ttq.VipConfig
import so.ttq.databinding.V3FragmentChatingBinding
import so.ttq.utils.ToastUtils
import so.ttq.v3.activites.chat.HoldScroolLinearLayoutManager
import so.ttq.v3.activites.chat.voiceplay.DefaultVoiceQueuePlayer
import so.ttq.v3.activites.chat.voiceplay.VoiceQueuePlayer
import so.ttq.v3.app.mvp.MvpFragment
import so.ttq.v3.database.chat.ChatRoomEntity
import so.ttq.v3.helper.identity.IdentityHelper
import so.ttq.v3.helper.imageload.ImageHelperFactory
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttqv2.exts.countDown
import so.ttqv2.ui.activity.CgmBindListActivity
import so.ttqv2.viewmodel.ChatViewModel

class ChatingFgmt :
    MvpFragment<ChatingContarct.Presenter>(),
    SwipeRefreshLayout.OnRefreshListener,
    ChatingContarct.View, OnClickListener {
    private var mOnTitleCallback: OnTitleCallback? = null
    /**
     * Installed by setRVTouchListener and called with the list on every ACTION_DOWN.
     */
    private var rvTouchListener: OnClickListener? = null
    /**
     * Created fresh in each onCreateView, with any earlier instance released first. It is shared
     * with the adapter for voice messages and released in onDestroy.
     */
    private var mVoiceQueuePlayer: VoiceQueuePlayer? = null
    private var mAdapter: ChatingAdapter? = null
    private var mLinearLayoutManager: HoldScroolLinearLayoutManager? = null
    var binding: V3FragmentChatingBinding? = null

    /**
     * 用户是否正在手动滑动列表
     */
    private var isTouchList = false
    /**
     * Id of the last AI message that updateAiMsg jumped to. A different id triggers one jump to
     * the end; later updates of the same id only follow when the list is near the bottom. Starts
     * at 0.
     */
    private var lastAiMsgId: Long = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement OnTitleCallback, the cast throws, the exception is
            // swallowed and the field stays null, so showTitle skips the title callback.
            mOnTitleCallback = context as OnTitleCallback?
        } catch (e: ClassCastException) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops an mRefreshItems still pending from scrollToLastMsg, so it does not run after
        // destruction.
        binding?.v3ChatlistRefresh?.removeCallbacks(mRefreshItems)
        mVoiceQueuePlayer?.release()
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<String?>) {
        if (event.type == MessageType.MESSAGE_TYPE_ADD_TOP_NOTICE) {
            if (!VipConfig.getInstance().isVip) {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = V3FragmentChatingBinding.inflate(inflater, container, false)
        mLinearLayoutManager = HoldScroolLinearLayoutManager(getContext())
        // Adds a dp_60 bottom gap to the last adapter position only; with 10 items only position 9
        // gets it. All other items are reset to 0 because offset rects are reused.
        binding?.v3ChatlistList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    outRect.bottom = requireContext().resources.getDimensionPixelSize(R.dimen.dp_60)
                } else {
                    outRect.bottom = 0
                }
            }
        })
        // Releases a player left from an earlier view creation before it is replaced.
        mVoiceQueuePlayer?.release()
        mVoiceQueuePlayer = DefaultVoiceQueuePlayer()
        // Voice files are cached in the external downloads directory, which is created if it is
        // missing.
        val f = File(PathUtils.getExternalDownloadsPath())
        if (!f.exists()) {
            f.mkdir()
        }
        mVoiceQueuePlayer?.bindNetCachePath(f.getAbsolutePath())
        mVoiceQueuePlayer?.action()
        mAdapter = ChatingAdapter(getActivity(), inflater, mVoiceQueuePlayer, ImageHelperFactory.FACTORY_GLIDE.create(this))
        mLinearLayoutManager!!.setOrientation(LinearLayoutManager.VERTICAL)
        (binding?.v3ChatlistList?.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        binding?.v3ChatlistList?.setLayoutManager(mLinearLayoutManager)
        binding?.v3ChatlistList?.setAdapter(mAdapter)
        // 监听当前recyclerview 的 上下滑动事件， 通过该事件的action 来确定来确定当前是否正在滑动列表
        binding?.v3ChatlistList?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Set on touch down and cleared on up or cancel, so auto-scrolling in updateAiMsg
                // pauses while the user holds the list.
                isTouchList = true
                rvTouchListener?.onClick(v)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                isTouchList = false
            }
            // Returning false leaves the event to RecyclerView, so normal scrolling still works.
            false
        }
        binding?.v3ChatlistRefresh?.setOnRefreshListener(this)
        binding?.idButtonQuestionTv?.setOnClickListener(this)
        // EventBus throws if the same subscriber registers twice, so re-creating the view while
        // the fragment is alive must skip registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On every soft-keyboard height change, waits 100 ms for the list to re-layout, then
        // scrolls by whatever distance remains to the bottom.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window) { height ->
            binding?.v3ChatlistList!!.postDelayed({
                smoothScrollToBottomIfNeeded(getDistanceToBottom())
            }, 100)
        }
        // When the presenter hides AI buttons, all three shortcuts are hidden and no listeners are
        // attached.
        if (!presenter!!.getShowAiButton()) {
            binding?.turnArtificial?.visibility = View.GONE
            binding?.bindCgm?.visibility = View.GONE
            binding?.electronMedical?.visibility = View.GONE
        } else {
            // 关系类型为 4 时不展示转人工
            if (presenter!!.getChatRelationType() == "4") {
                binding?.turnArtificial?.visibility = View.GONE
            }
            binding?.bindCgm?.setOnClickListener { v -> startActivity(Intent(v.context, CgmBindListActivity::class.java)) }
            // Only a ChatingServiceAty host is switched to page 0; under any other host the tap
            // does nothing.
            binding?.electronMedical?.setOnClickListener { v ->
                val activity = this@ChatingFgmt.activity
                if (activity is ChatingServiceAty) {
                    activity.changePage(0)
                }
            }
            binding?.turnArtificial?.setOnClickListener {
                // The callback supplies a countdown length in seconds. The start lambda disables
                // the button with a grey icon and shows the full count, the tick lambda shows the
                // remaining value, and the finish lambda re-enables it with the normal icon and
                // dark text.
                ChatViewModel.preChatTransfer(presenter!!.chatingRoomEntity().getId(), 2) { seconds ->
                    countDown(
                        seconds,
                        {
                            val drawable1 = ContextCompat.getDrawable(
                                requireContext(),
                                R.mipmap.ic_turn_artificial_unable,
                            )
                            drawable1?.setBounds(0, 0, drawable1.intrinsicWidth, drawable1.intrinsicHeight)
                            binding?.turnArtificial?.setCompoundDrawables(drawable1, null, null, null)
                            binding?.turnArtificial?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
                            binding?.turnArtificial?.isEnabled = false
                            binding?.turnArtificial?.text = String.format(
                                ResourcesUtil.getString(R.string.transfer_to_labor_fromat_seconds),
                                seconds.toString(),
                            )
                        },
                        {
                            binding?.turnArtificial?.text = String.format(
                                ResourcesUtil.getString(R.string.transfer_to_labor_fromat_seconds),
                                it,
                            )
                        },
                        {
                            binding?.turnArtificial?.isEnabled = true
                            binding?.turnArtificial?.text = ResourcesUtil.getString(R.string.transfer_to_labor)
                            val drawable = ContextCompat.getDrawable(
                                requireContext(),
                                R.mipmap.ic_turn_artificial,
                            )
                            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            binding?.turnArtificial?.setCompoundDrawables(drawable, null, null, null)
                            binding?.turnArtificial?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_292929))
                        },
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the keyboard listener that onViewCreated registered on the same window.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
    }

    /**
     * idButtonQuestionTv is the only view given this listener, so every click here comes from that
     * button.
     */
    override fun onClick(v: View) {
        presenter!!.disposeIntoQuestion(activity)
    }

    override fun onRefresh() {
        binding?.v3ChatlistRefresh!!.setRefreshing(true)
        val already = mAdapter!!.firstMsg()
        // An empty adapter has no message to anchor history on, so the user is told the top is
        // reached and the spinner stops at once. Otherwise the spinner runs until the presenter
        // calls onRefreshFinish.
        if (already == null) {
            showTop()
            binding?.v3ChatlistRefresh!!.setRefreshing(false)
            return
        }
        // The oldest displayed message's local id and server msg id are the anchor for the older
        // page.
        val localId = already.localId()
        val msgId = already.msgEntity().getMsgId()
        presenter!!.disposeLoadHistory(localId, msgId)
    }

    override fun showTop() {
        ToastUtils.show(ResourcesUtil.getString(R.string.the_top))
    }

    override fun onRefreshFinish() {
        binding?.v3ChatlistRefresh!!.setRefreshing(false)
    }

    override fun bindTryAgain(tryAgain: OnTryAgainSendCallback) {
        mAdapter!!.bindTryAgain(tryAgain)
    }

    override fun updateItem(item: ChatingMsgItem) {
        mAdapter!!.updateItem(item)
    }

    override fun updateMsg(roomId: Long, msgId: Long) {
        // Scrolling stays locked during the update; mRefreshItems1 unlocks it 80 ms later, after
        // the change has been laid out.
        mLinearLayoutManager!!.setCanScrollVertically(false)
        mAdapter!!.updateMsg(roomId, msgId)
        binding?.v3ChatlistRefresh!!.postDelayed(mRefreshItems1, 80)
    }

    override fun appendMsgReadId(msgIds: List<String>, userId: String) {
        // Posted so the adapter change runs after any layout pass in progress.
        binding?.v3ChatlistList!!.post { mAdapter!!.appendMsgReadId(msgIds, userId) }
    }

    override fun updateMsgReadId(msgsReads: List<MsgsReadData>) {
        mAdapter!!.updateMsgReadId(msgsReads)
    }

    override fun appendServiceScore(chatId: String, serviceId: String, needScore: Int) {
    }

    override fun bindRoomType(roomType: Int) {
        mAdapter!!.bindRoomType(roomType)
    }

    override fun showTitle(chatRoomEntity: ChatRoomEntity) {
        mAdapter!!.bindRoomEntity(chatRoomEntity)
        if (mOnTitleCallback != null) {
            mOnTitleCallback!!.onChangeTitle(chatRoomEntity)
        }
        // Only for an identity that IdentityHelper.onlyService accepts. The level string is parsed
        // with toInt; values 3, 1 and -1 push a status hint, and other numbers do nothing.
        if (IdentityHelper.onlyService(Config.User.createMemberHelper().get("identity", 0))) {
            // 处理VIP
            if (!TextUtils.isEmpty(chatRoomEntity.getVip_level())) {
                if (chatRoomEntity.getVip_level().toInt() == 3 ||
                    chatRoomEntity.getVip_level().toInt() == 1 ||
                    chatRoomEntity.getVip_level().toInt() == -1
                ) {
                    showStatus("1\u5bf91\u4e13\u5c5e\u5ba2\u670d\u6b63\u5728\u4e3a\u4f60\u670d\u52a1")
                }
            }
        }
    }

    override fun showStatus(hintTitle: String?) {
        if (hintTitle != null && hintTitle == "") {
        }
    }

    override fun showInput(statusBean: ChatServiceStatusBean?) {
        // A show_input of 0 replaces input with a button labelled btn_name and hides the transfer
        // button. A null bean or any other value hides the button.
        if (statusBean != null && statusBean.show_input == 0) {
            binding?.idButtonQuestion?.visibility = View.VISIBLE
            binding?.turnArtificial?.visibility = View.GONE
            binding?.idButtonQuestionTv?.text = statusBean.btn_name
        } else {
            binding?.idButtonQuestion?.visibility = View.GONE
        }
    }

    override fun showMsgItems(items: List<ChatingMsgItem>) {
        // After all items are replaced, the list jumps straight to the last item at offset 0.
        mAdapter!!.set(items)
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager!!.scrollToPositionWithOffset(mAdapter!!.itemCount - 1, 0)
        }
    }

    override fun reconcileMessages(items: MutableList<ChatingMsgItem>) {
        // With 20 items, lastItemPosition is 18, so a last visible position of 18 or 19 counts as
        // at the bottom, giving one item of slack. An empty adapter gives -1 >= -2, which is true.
        // The list jumps only when reconcile reports a change.
        val lastVisiblePosition = mLinearLayoutManager?.findLastVisibleItemPosition() ?: -1
        val lastItemPosition = (mAdapter?.itemCount ?: 0) - 2
        val wasAtBottom = lastVisiblePosition >= lastItemPosition
        if (mAdapter?.reconcile(items) == true && wasAtBottom) {
            mLinearLayoutManager?.scrollToPositionWithOffset(
                (mAdapter?.itemCount ?: 1) - 1,
                0,
            )
        }
    }

    override fun appendHistory(items: List<ChatingMsgItem>) {
        // Scrolling is locked while older items are inserted at the top and unlocked right after
        // the insert.
        mLinearLayoutManager!!.setCanScrollVertically(false)
        mAdapter!!.appendTop(items)
        mLinearLayoutManager!!.setCanScrollVertically(true)
    }

    override fun append(item: ChatingMsgItem) {
        // Locks scrolling, adds the item, jumps to the last position and then unlocks.
        mLinearLayoutManager!!.setCanScrollVertically(false)
        mAdapter!!.append(item)
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager!!.scrollToPositionWithOffset(mAdapter!!.itemCount - 1, 0)
        }
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager!!.setCanScrollVertically(true)
        }
    }

    override fun append(items: List<ChatingMsgItem>) {
        mLinearLayoutManager!!.setCanScrollVertically(false)
        mAdapter!!.append(items)
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager!!.scrollToPositionWithOffset(mAdapter!!.itemCount - 1, 0)
        }
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager!!.setCanScrollVertically(true)
        }
    }

    override fun updateAiMsg(item: ChatingMsgItem) {
        // Launched on lifecycleScope's main dispatcher, so the update is cancelled once the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            mAdapter!!.updateAiMsg(item)
            // 仅在用户未手动滑动且有新的 AI 消息出现时自动滚动到底部，滚动时需要平滑滚动以避免突兀感
            if (!isTouchList && lastAiMsgId != item.msgId()) {
                lastAiMsgId = item.msgId()
                binding?.v3ChatlistList?.smoothScrollToPosition(mAdapter!!.itemCount - 1)
                return@launch
            }
            // 否则在用户未手动滑动且距离底部较近时平滑滚动到底部
            val distanceToBottom = getDistanceToBottom()
            if (!isTouchList && distanceToBottom < 500) {
                smoothScrollToBottomIfNeeded(distanceToBottom)
            }
        }
    }

    override fun bindUserTag(userTag: String) {
        mAdapter!!.bindUserTag(userTag)
    }

    override fun updateAiStatus(status: Int) {
    }

    override fun setRVTouchListener(onClickListener: OnClickListener) {
        rvTouchListener = onClickListener
    }

    override fun scrollToLastMsg() {
        binding?.v3ChatlistRefresh!!.postDelayed(mRefreshItems, 100)
    }

    /**
     * Posted by scrollToLastMsg after 100 ms. It jumps to the last item and re-enables scrolling.
     */
    private val mRefreshItems = Runnable {
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager!!.scrollToPositionWithOffset(mAdapter!!.itemCount - 1, 0)
        }
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager!!.setCanScrollVertically(true)
        }
    }
    /**
     * Posted by updateMsg after 80 ms and only re-enables scrolling.
     */
    private val mRefreshItems1 = Runnable {
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager!!.setCanScrollVertically(true)
        }
    }

    override fun getCurContext(): Context {
        return requireContext()
    }

    /** 计算列表距离底部的距离 */
    private fun getDistanceToBottom(): Int {
        // Remaining distance is range minus offset minus extent. A range of 5000, offset of 3800
        // and extent of 1000 give 200 px below the visible area.
        val scrollOffset = binding?.v3ChatlistList!!.computeVerticalScrollOffset()
        val scrollRange = binding?.v3ChatlistList!!.computeVerticalScrollRange()
        val distanceToBottom = scrollRange - scrollOffset - binding?.v3ChatlistList!!.computeVerticalScrollExtent()
        return distanceToBottom
    }

    // 距离底部大于 0 时平滑滚动到底部
    private fun smoothScrollToBottomIfNeeded(distanceToBottom: Int) {
        // Zero or negative means the list is already at the bottom. Otherwise it animates the
        // whole distance over 500 ms with a decelerating interpolator.
        if (distanceToBottom > 0) {
            binding?.v3ChatlistList!!.smoothScrollBy(0, distanceToBottom, DecelerateInterpolator(), 500)
        }
    }
}

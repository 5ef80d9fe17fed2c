/*
 * A bottom-anchored comment dialog that collects text, emoji, @-mentions and up to three images,
 * then posts them through CommentViewModel. bindData sets the target post and optional reply
 * before the user types, and insertAt and appendText are the public ways to put picked mentions,
 * links or emoji into the text. Sending uploads any selected images first and then calls doSend.
 * The view model reports the result through sendShareReplyLive, which is observed only between
 * show and dismiss; a non-null result clears all state and closes the dialog. Text watchers drop
 * tracked mentions and links whose text was deleted, and a keyboard listener registered while
 * attached hides the emoji grid whenever the keyboard opens.
 */
package so.ttqv2.ui.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.google.common.collect.Lists
import java.util.ArrayList
import so.ttq.Config
import so.ttq.R
import so.ttq.activites.AtUserInfoListActivity
import so.ttq.activites.Collect
import so.ttq.activites.ShareSearchActivity
import so.ttq.component.business.aliyun.oss.ConcurrentOSSUploadDlg
import so.ttq.component.business.aliyun.oss.UploadCarrier
import so.ttq.databinding.ItemInputCommentPicBinding
import so.ttq.databinding.ViewInputCommentBinding
import so.ttq.databinding.WidgetItemEmojiBinding
import so.ttq.utils.EmojiMapManage
import so.ttq.utils.ToastUtils
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.onSingleClick
import so.ttqv2.exts.setMaxLength
import so.ttqv2.repository.entity.MemberInfo
import so.ttqv2.repository.entity.SendShareReplyEntity
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.activity.community.video.ShortVideoPlayActivity
import so.ttqv2.viewmodel.CommentViewModel

/**
 * The context passed in must be an Activity, because init casts it. It implements the keyboard
 * listener so that keyboard height changes can toggle the emoji grid.
 */
class InputCommentDialog(context: Context) : AlertDialog(context), KeyboardUtils.OnSoftInputChangedListener {

    companion object {
        /**
         * Request codes handed to startActivityForResult by the mention, collection and link
         * buttons, so the host activity's result handling has to match them.
         */
        val REQUEST_CODE_AT = 10001
        val REQUEST_CODE_COLLECTION = 10002
        val REQUEST_CODE_LINK = 10003

    }

    /**
     * A lazy view model owned by this dialog, so post ids, mentions, links and cached picture keys
     * live as long as the dialog instance.
     */
    private val commentViewModel: CommentViewModel by lazy { CommentViewModel() }

    /**
     * The size callback hides the picture row at zero and shows it otherwise; deleting the only
     * picture reports 0, so the row becomes GONE.
     */
    private val selectPicAdapter: SelectPicAdapter by lazy {
        SelectPicAdapter {
            binding.commentImgList.visibility = if (it == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Start offset in pixels for the emoji-panel slide in showClExpressionLayout.
     */
    private var clExpressionLayoutHeight = 0

    /**
     * Set to true in show, and back to false only when the delayed dismissal actually runs.
     */
    var isShow = false

    /**
     * Invoked after a successful send, before the dialog closes.
     */
    var sendCommentCallback: (() -> Unit)? = null

    var activityContext: Activity? = null

    /**
     * Null values are ignored because the value is reset to null after handling. LiveData hands
     * its latest value to a new observer, so without that reset a re-shown dialog would see the
     * old reply and close at once.
     */
    private val sendResultObserver = Observer<SendShareReplyEntity.SendShareReplyItemEntity?> {
        if (null == it)
            return@Observer

        ActionEntryHelper.addUserAction(
            ShortVideoPlayActivity.sourceType,
            commentViewModel.postedId, PageCode.PEER_VIDEO_SINGLE_LIST, ActionCode.PEER_VIDEO_COMMENT)
        // Clearing the text fires the watcher, which drops every tracked link and mention. The
        // pictures and the view model cache are then cleared as well.
        binding.etInput.setText("")
        selectPicAdapter.clear()
        commentViewModel.clearCache()
        sendCommentCallback?.invoke()
        dismiss()
        commentViewModel.sendShareReplyLive.value = null
    }

    lateinit var binding: ViewInputCommentBinding

    init {

        // This throws if the context is not an Activity. The FragmentActivity casts used later
        // need an even narrower type.
        activityContext = context as Activity

        val inflater = LayoutInflater.from(context)
        binding = ViewInputCommentBinding.inflate(inflater, null, false)
        setView(binding.root)

        initInput()

        // The emoji grid is fed a Guava transformed view of the emoji list, mapped to each entry's
        // character. Tapping an emoji sends it through appendText, so it lands at the cursor.
        binding.expressionList.adapter = ExpressionListAdapter(Lists.transform(EmojiMapManage.getInstance().emojis) { it!!.character }!!) { _, expression ->
            appendText(expression)
        }

        binding.commentImgView.onSingleClick {
            selectImg()
        }
        binding.commentAtView.onSingleClick {
            // Opens the mention picker for the current member. The result comes back to the host
            // activity's onActivityResult, not to this dialog.
            val intent = AtUserInfoListActivity.createIntent(context, Config.User.memberID())
            (context as Activity).startActivityForResult(intent, REQUEST_CODE_AT)
        }
        binding.commentLinkView.onSingleClick {
            val intent = ShareSearchActivity.createIntent(context)
            (context as Activity).startActivityForResult(intent, REQUEST_CODE_LINK)
        }
        binding.commentCollectionView.onSingleClick {
            // Favourite counts are read from the member helper and default to 0 when absent.
            val helper = Config.User.createMemberHelper()
            val intent = Collect.createIntent(
                    context,
                    Config.User.memberID(),
                    helper.get("fav_food_count", 0L),
                    helper.get("fav_article_count", 0L),
                    helper.get("fav_share_count", 0L),
                    true
            )
            (context as Activity).startActivityForResult(intent, REQUEST_CODE_COLLECTION)
        }
        binding.commentExpressionView.onSingleClick {
            // A tap is ignored while the grid is already open. Otherwise the keyboard is hidden
            // first so the grid takes its place.
            if (binding.expressionList.visibility == View.VISIBLE) {
                return@onSingleClick
            }
            KeyboardUtils.hideSoftInput(binding.etInput);
            showClExpressionLayout()
        }

        binding.commentImgList.apply {
            adapter = selectPicAdapter
        }

        binding.commentSendView.setOnClickListener {
            send()
        }
    }

    override fun show() {
        super.show()
        // observeForever is not tied to a lifecycle, so the matching removeObserver in dismiss is
        // the only thing that stops callbacks.
        commentViewModel.sendShareReplyLive.observeForever(sendResultObserver)
        binding.expressionList.visibility = View.GONE
        // Makes the dialog full width with content height, pinned to the bottom, with no window
        // background.
        window?.apply {
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            setBackgroundDrawable(null)
            setGravity(Gravity.BOTTOM)
        }

        isShow = true

        // The offset runs from the full height down to 0. With a 400 px root, the view starts 400
        // px down and slides up to rest over 150 ms.
        val translation = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 150
            addUpdateListener {
                val fraction = (it.animatedValue) as Float
                binding.root.translationY = fraction * binding.root.height

            }
        }
        translation.start()
    }

    override fun dismiss() {
        // The observer is removed before the 100 ms delay, so a result arriving during that delay
        // is not handled.
        commentViewModel.sendShareReplyLive.removeObserver(sendResultObserver)
        KeyboardUtils.hideSoftInput(binding.etInput)
        binding.root.postDelayed({
            isShow = false
            super.dismiss()
        }, 100)
    }

    /**
     * With no selection, the text is inserted at the cursor; otherwise it replaces the selected
     * range. For example, "ab|c" plus "x" gives "abxc".
     */
    fun appendText(text: String) {
        if (binding.etInput.selectionStart == binding.etInput.selectionEnd) {
            binding.etInput.text?.insert(binding.etInput.selectionStart, text)
        } else {
            binding.etInput.text?.replace(binding.etInput.selectionStart, binding.etInput.selectionEnd, text)
        }
        // Every appended string is also registered as a link, emoji included; the watcher drops it
        // again once the text no longer contains it.
        commentViewModel.addLink(text)
    }

    /**
     * Performs the same unregistration as onDetachedFromWindow, for callers that release the
     * dialog explicitly.
     */
    fun release() {
        activityContext?.window?.also { KeyboardUtils.unregisterSoftInputChangedListener(it) }
    }

    /**
     * replyUserId defaults to the post author's id, or 0 if that id is missing. When
     * replyCommentId is given, replyUserId switches to the reply target's id, commentsId is set,
     * and the hint names that user.
     */
    fun bindData(
            postId: Long,
            postedMemberInfo: MemberInfo,
            replyCommentId: Long? = null,
            replyCommentMemberInfo: MemberInfo? = null
    ) {
        commentViewModel.postedId = postId
        commentViewModel.postedMemberInfo = postedMemberInfo
        commentViewModel.receiveCommentMemberInfo = replyCommentMemberInfo
        commentViewModel.replyUserId = postedMemberInfo.member_id?.toLong() ?: 0L
        binding.etInput.hint = "请发表有爱评论哦~"
        if (null != replyCommentId) {
            commentViewModel.replyUserId = replyCommentMemberInfo?.member_id?.toLong() ?: 0L
            commentViewModel.commentsId = replyCommentId
            binding.etInput.hint = "回复 ${replyCommentMemberInfo?.nickname}:"
        }
        // The keyboard request is deferred 100 ms through the root view's message queue.
        binding.root.postDelayed({
            KeyboardUtils.showSoftInput(binding.etInput)
        }, 100)
    }

    private fun send() {
        // Text that is blank or only whitespace is rejected even when pictures are selected.
        val content = binding.etInput.text.toString()
        if (content.isBlank()) {
            ToastUtils.show("请输入评论内容")
            return
        }
        // With pictures, the upload dialog sends every path first, and on success the returned
        // keys are added before doSend. The text captured before the upload is what gets sent.
        if (selectPicAdapter.picPaths?.isNotEmpty() == true) {
            val dlg = ConcurrentOSSUploadDlg()
            dlg.set(selectPicAdapter.picPaths!!)
            dlg.setOnCompletedListener(object : UploadCarrier.OnCompletedListener {
                override fun onSucceed(keyList: MutableList<String>) {
                    commentViewModel.addPics(keyList)
                    commentViewModel.doSend(content)
                }

                override fun onFailure(msg: String) {

                }
            })
            // This needs activityContext to be a FragmentActivity.
            dlg.show((activityContext as FragmentActivity).supportFragmentManager, "")
        } else {
            commentViewModel.doSend(content)
        }
    }

    private fun selectImg() {
        // Limit of three pictures; the picker is given the remaining slots. With one picture
        // already chosen, it allows two more.
        if ((selectPicAdapter.picPaths?.size ?: 0) >= 3) {
            ToastUtils.show("最多只能添加三个图片")
            return
        }
        // Returns silently when the host is not a FragmentActivity.
        val activity = activityContext as? FragmentActivity ?: return
        DialogMultimediaPhotoHelper.show(activity, 3 - (selectPicAdapter.picPaths?.size ?: 0)) { list ->
            for (path in list!!) {
                selectPicAdapter.add(path!!)
            }
        }
    }

    private fun initInput() {
        // Caps input at 500 characters. When the callback reports 0, a toast is shown with the
        // limit formatted into the string resource.
        binding.etInput.setMaxLength(500) {
            if (it == 0) {
                val string = context.getString(R.string.max_input_num_tips)
                val format = String.format(string, 500)
                ToastUtils.show(format)
            }
        }

        binding.etInput.onSingleClick {
            binding.expressionList.visibility = View.GONE
        }
        binding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false lets the editor's default handling still run after send.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send()
                }
                return false
            }
        })
        binding.etInput.addTextChangedListener(object : TextWatcher {
            // After each edit, mentions and links whose key text no longer appears are pruned.
            // Deleting "@Tom " removes Tom's entry.
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                internalCheckLinks(content)
                internalCheckAtUser(content)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Matching is by substring, so a mention stays tracked as long as its key appears anywhere in
     * the text.
     */
    private fun internalCheckAtUser(content: String) {
        commentViewModel.getAtUsers().keys.forEach {
            if (!content.contains(it)) {
                commentViewModel.getAtUsers().remove(it)
            }
        }
    }

    private fun internalCheckLinks(content: String) {
        commentViewModel.getLinks().keys.forEach {
            if (!content.contains(it)) {
                commentViewModel.getLinks().remove(it)
            }
        }
    }

    /**
     * Holds the selected picture paths and reports the count through sizeListener whenever the
     * list is assigned, added to, or has an item deleted.
     */
    private class SelectPicAdapter(val sizeListener: ((Int) -> Unit)) : RecyclerView.Adapter<SelectPicAdapter.VideHolder>() {
        private class VideHolder(val binding: ItemInputCommentPicBinding) : RecyclerView.ViewHolder(binding.root) {

        }

        /**
         * Assigning a list reports its size, 0 for null, and redraws every row.
         */
        var picPaths: ArrayList<String>? = null
            set(value) {
                field = value
                sizeListener(field?.size ?: 0)
                notifyDataSetChanged()
            }

        /**
         * Creates the list on first use and animates only the new last row.
         */
        fun add(picPath: String) {
            if (picPaths == null) {
                picPaths = ArrayList()
            }
            picPaths?.add(picPath)
            notifyItemInserted(picPaths!!.size - 1)
            sizeListener(picPaths!!.size)
        }

        fun clear() {
            picPaths?.clear()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideHolder {
            return VideHolder(ItemInputCommentPicBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return picPaths?.size ?: 0
        }

        /**
         * The delete button removes the item at the position captured when the row was bound, then
         * reports the new size and redraws all rows.
         */
        override fun onBindViewHolder(holder: VideHolder, position: Int) {
            Glide.with(holder.binding.imageView)
                    .load(picPaths!![position])
                    .into(holder.binding.imageView)

            holder.binding.imageDelView.onSingleClick {
                picPaths!!.removeAt(position)
                sizeListener(picPaths?.size!!)
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Hands both the tapped position and its emoji string to selectEmoji.
     */
    private class ExpressionListAdapter(val emojiList: List<String>, val selectEmoji: ((Int, String) -> Unit)) : RecyclerView.Adapter<ExpressionListAdapter.ViewHolder>() {
        private class ViewHolder(val binding: WidgetItemEmojiBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = WidgetItemEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return emojiList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.widgetItemTv.text = emojiList[position]
            holder.binding.root.onSingleClick {
                selectEmoji(position, emojiList[position])
            }
        }

    }

    fun insertAt(userName: String, userId: Long?) {
        if (commentViewModel.checkAtUser(userName, userId)) return
        commentViewModel.addAtUser(userName, userId)

        val sbStr = SpannableStringBuilder("@$userName ")
        sbStr.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.app_dominant_hue)),
                0, sbStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.etInput.text?.insert(0, sbStr)
    }

    /***
     * 显示表情列表
     */
    private fun showClExpressionLayout() {
        // The grid and action bar become visible at once, while llInputLayout slides from
        // clExpressionLayoutHeight to 0 over 150 ms.
        val translation = ValueAnimator.ofFloat(clExpressionLayoutHeight.toFloat(), 0f).apply {
            binding.actionsLayout.visibility = View.VISIBLE
            binding.expressionList.visibility = View.VISIBLE
            duration = 150
            addUpdateListener {
                val fraction = (it.animatedValue) as Float
                binding.llInputLayout.translationY = fraction
            }
        }
        translation.start()
    }

    /**
     * A nonzero height means the keyboard opened, so the grid is hidden. A height of 0 is ignored,
     * which leaves an opened grid in place.
     */
    override fun onSoftInputChanged(height: Int) {
        if (0 != height) {
            binding.actionsLayout.visibility = View.VISIBLE
            binding.expressionList.visibility = View.GONE
        }
    }

    /**
     * Registered on attach and unregistered on detach, so the listener never outlives the dialog's
     * window attachment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        activityContext?.window?.also {
            KeyboardUtils.registerSoftInputChangedListener(it, this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        activityContext?.window?.also {
            KeyboardUtils.unregisterSoftInputChangedListener(it)
        }
    }
}

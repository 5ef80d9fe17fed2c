/*
 * Binds one chat text message into a RecyclerView row, either as plain text with emoji and link
 * parsing or, for a robot message whose stream has not stopped, as a markdown answer bubble with a
 * thinking section, feedback buttons, a copy button and optional follow-up options. refresh is the
 * entry point: it picks the branch, and for AI rows setAiContent chooses emptyLayout,
 * thinkingLayout or contentLayout, then switches to askLayout when the message carries a follow-up
 * question. The holder keeps state across rebinds: the per-message thinking collapse map, reused
 * rotation animators, and the feedback dialog flag. The companion tag list is shared by every
 * holder. mUpdateRunnable, run on the main looper, drains two character queues into their views
 * one character per tick.
 */
package so.ttq.v3.activites.chat.chating

import aliyun.video.play.AliyunVideoPlayKit
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.movement.MovementMethodPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import so.ttq.AppAgentX
import so.ttq.R
import so.ttq.activites.WebActivityTest
import so.ttq.constants.WebStoreConstant
import so.ttq.databinding.ItemAiFollowQuestionOptionBinding
import so.ttq.utils.AnalysisEmojiUtil
import so.ttq.utils.AnalysisUrlUtil
import so.ttq.utils.FileUtils
import so.ttq.utils.ToastUtils
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity
import so.ttq.v3.database.Apis
import so.ttq.v3.database.chat.LocalChatApi
import so.ttq.v3.parser.GsonSupport
import so.ttq.v3.protocol.downloader.FileDownloader
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.ui.text.ChatTextAty
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.event.EventSendImMessage
import so.ttqv2.exts.toVisibleOrGone
import so.ttqv2.repository.entity.AiTagCommentEntity
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.dialog.AiTagCommentDialog
import so.ttqv2.ui.im.ChatViewModel
import so.ttqv2.ui.im.widget.ChatCacheData
import so.ttqv2.widget.markwon_plugin.table.TablePlugin
import so.ttqv2.widget.markwon_plugin.table.TableTheme
import java.io.File
import java.net.URLDecoder
import java.util.LinkedList

/**
 * 文本消息，包括 AI 流式回复
 */
internal class ItemHolder_Text(itemView: View, val recyclerView: RecyclerView) : AbstarctChatingHolder(itemView) {

    /**
     * Shows the plain message text; refresh sets its long click to be handled by this holder.
     */
    private val mText = itemView.findViewById<View>(R.id.v3_item_chating_content_text) as TextView
    private val mQuoteMsg = itemView.findViewById<View>(R.id.tv_quote_msg) as TextView

    private val aiEvaluationLayout = itemView.findViewById<ViewGroup>(R.id.ai_evaluation_layout)!!      // 改回答有用
    private val contentBubbleLayout = itemView.findViewById<ViewGroup>(R.id.v3_item_chating_content_bubble)!!
    private val emptyThinkingLayout = itemView.findViewById<ViewGroup>(R.id.empty_text_thinking_layout)!!// 内容为空的加载布局
    private val line = itemView.findViewById<View>(R.id.line)!!
    private val emptyThinkingImage = itemView.findViewById<ImageView>(R.id.empty_thinking_image)!!
    private val emptyThinkingText = itemView.findViewById<TextView>(R.id.empty_thinking_text)!!
    private val receiveThinkingLayout = itemView.findViewById<ViewGroup>(R.id.receive_text_thinking_layout)!!
    private val receiveThinkingImage = itemView.findViewById<ImageView>(R.id.receive_thinking_image)!!
    private val thinkingStatus = itemView.findViewById<TextView>(R.id.thinking_status)!!
    private val thinkingContentSwitch = itemView.findViewById<ImageView>(R.id.thinking_content_switch)!!
    private val aiThinkingContentLayout = itemView.findViewById<ViewGroup>(R.id.ai_thinking_content_layout)!!
    private val aiThinkingContent = itemView.findViewById<TextView>(R.id.ai_thinking_content)!!
    private val aiCopy = itemView.findViewById<ImageView>(R.id.ai_copy)!!

    private val aiGood = itemView.findViewById<ImageView>(R.id.ai_good)!!
    private val aiBad = itemView.findViewById<ImageView>(R.id.ai_bad)!!
    /**
     * Stops a second feedback dialog from opening. It is set before the dialog is shown or before
     * the tag fetch starts, and reset by the dialog's dismiss callback or when the fetch returns
     * null.
     */
    internal var isShowAiTagsCommentDialog = false

    private val aiChatBubbleLayout = itemView.findViewById<ViewGroup>(R.id.ai_chat_bubble)!!       // 只有回答文本的布局
    private val aiChatContent = itemView.findViewById<TextView>(R.id.ai_chat_content)!!

    private var oldThoughtContent = ""
    private var oldContent = ""
    /**
     * Rotation animator for the thinking header icon. It is kept so that repeated refreshes during
     * streaming reuse a running spin, and it is cancelled once the answer arrives or the row is
     * rebound as a non-streaming message.
     */
    private var thinkingAnim: ObjectAnimator? = null
    private var emptyThinkingAnim: ObjectAnimator ? = null
    /**
     * Maps msgId to whether the user collapsed the thinking body: true means collapsed, while a
     * missing entry or false means expanded. The map belongs to this holder instance, not to the
     * message.
     */
    private val cacheThinkingCloseStatus = hashMapOf<Long, Boolean>()
    private val aiFollowQuestionList = itemView.findViewById<RecyclerView>(R.id.ai_follow_question_list)!!

    @JvmField
    var source = 1

    /**
     * Bound to the main looper so that mUpdateRunnable changes views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Characters waiting to be typed into the thinking view; this queue is fully drained before
     * contentCharQueue starts.
     */
    private val thinkingContentCharQueue = LinkedList<Char>()
    private val contentCharQueue = LinkedList<Char>()
    /**
     * True while mUpdateRunnable is scheduled. Without it, a second append would post another copy
     * of the runnable and double the typing rate.
     */
    private var isRunning = false
    /**
     * Default Markwon with no plugins, used for the thinking text.
     */
    private val markwon1 : Markwon =Markwon.create(itemView.context)
    /**
     * Renders the answer with tables, HTML, soft breaks as new lines, clickable links, task lists
     * and images loaded through Glide. Being lazy, it is only built when a row first uses it.
     */
    private val markwon2 :Markwon by lazy { Markwon.builder(itemView.context)
        .usePlugin(TablePlugin.create(TableTheme.create(itemView.context)))
        .usePlugin(HtmlPlugin.create())
        .usePlugin(SoftBreakAddsNewLinePlugin.create())
        .usePlugin(MovementMethodPlugin.create())
        .usePlugin(TaskListPlugin.create(itemView.context))
        .usePlugin(ImagesPlugin.create())
        .usePlugin(GlideImagesPlugin.create(itemView.context))
        .build() }
    /**
     * Rebinds the row from get(). Example: a robot message with is_stream_stop 1 takes the else
     * branch and shows as plain emoji text in contentBubbleLayout, not as markdown. Afterwards the
     * quote line is set up for every branch.
     */
    override fun refresh() {
        super.refresh()
        val text = get().castContent<ContentText>()
        if (source == 0) {
            // Prefixing "" turns the value returned by text() into a String before it goes to the
            // emoji parser.
            val expressionString = AnalysisEmojiUtil.getExpressionString(AppAgentX.getApplication(), "" + text.text())
            mText.text = expressionString
            AnalysisUrlUtil.getUrl(AppAgentX.getApplication(), mText, expressionString)
        } else {
            if (get().msgEntity().is_robot == 1 && get().msgEntity().is_stream_stop == 0) {
                aiChatBubbleLayout.visibility = View.VISIBLE
                contentBubbleLayout.visibility = View.GONE
                setAiContent(text)
            } else {
                // A reused holder may come from an AI row that was mid-stream. Without cancelling,
                // both infinite animators would keep spinning on views that are now hidden.
                thinkingAnim?.cancel()
                emptyThinkingAnim?.cancel()
                emptyThinkingLayout.visibility = View.GONE
                aiChatBubbleLayout.visibility = View.GONE
                contentBubbleLayout.visibility = View.VISIBLE
                val expressionString = AnalysisEmojiUtil.getExpressionString(AppAgentX.getApplication(), "" + text.text())
                mText.text = expressionString
                AnalysisUrlUtil.getUrl(AppAgentX.getApplication(), mText, expressionString)
            }
        }
        mText.setOnLongClickListener(this)
        // Stopped streams and follow-up questions never show a quote, whatever quoteMsg holds.
        if (get().msgEntity().is_stream_stop==1||get().msgEntity().is_follow_ask==1){
            mQuoteMsg.visibility = View.GONE
        }else{
            val quoteMsg = text.quoteMsg
            if (!TextUtils.isEmpty(quoteMsg)) {
                mQuoteMsg.visibility = View.VISIBLE
                // quoteMsg is JSON parsed into QuoteMsg, and a non-empty contentSource is used in
                // place of content. Only the empty-contentSource path is inside try/catch, so an
                // exception there is printed and the rest of refresh still runs.
                val msg = GsonSupport.IMPL.parseJson(quoteMsg, ContentText.QuoteMsg::class.java)
                if (TextUtils.isEmpty(msg.contentSource)) {
                    try {
                        showQuoteContent(msg, msg.content)
                        setOnClick(msg, msg.content)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    showQuoteContent(msg, msg.contentSource)
                    setOnClick(msg, msg.contentSource)

                }
            } else {
                mQuoteMsg.visibility = View.GONE
            }
        }
    }


    /**
     * Queues each character of newText for the thinking view and starts the typing loop if it is
     * idle.
     */
    private fun appendThinkingTextWithAnimation(newText: String) {
        newText.toCharArray().forEach {
            thinkingContentCharQueue.add(it)
        }
        startAnimationIfNeeded()
    }
  /**
   * Queues each character of newText for mText and starts the typing loop if it is idle.
   */
  private fun appendContentTextWithAnimation(newText: String) {
        newText.toCharArray().forEach {
            contentCharQueue.add(it)
        }
        startAnimationIfNeeded()
    }
    /**
     * Posts the runnable only when some queue has work and no run is already scheduled.
     */
    private fun startAnimationIfNeeded() {
        if (thinkingContentCharQueue.isNotEmpty() || contentCharQueue.isNotEmpty()) {
            if (!isRunning){
                isRunning = true
                handler.post(mUpdateRunnable)
            }

        }
    }
    /**
     * Each tick polls one character, appends it to the view's current text, re-renders the whole
     * string as markdown and reschedules itself 10 ms later. For example, 200 queued characters
     * take about two seconds. When both queues are empty, isRunning is cleared so the next append
     * restarts the loop.
     */
    private val mUpdateRunnable = object : Runnable {
        override fun run() {
            if (thinkingContentCharQueue.isNotEmpty()) {
                val char = thinkingContentCharQueue.poll()
                markwon1.setMarkdown(aiThinkingContent, aiThinkingContent.text.toString() + char)
                handler.postDelayed(this, 10)
            }else if (contentCharQueue.isNotEmpty()){
                val char = contentCharQueue.poll()
                markwon2.setMarkdown(mText, mText.text.toString() + char)
                handler.postDelayed(this, 10)
            }else {
                isRunning = false
            }
        }
    }

    /**
     * Chooses the layout from the two texts. If both are empty it calls emptyLayout and resets
     * oldContent and oldThoughtContent. If the answer is empty but a thought exists it calls
     * thinkingLayout. If the answer has text it calls contentLayout. It then renders both texts
     * and wires feedback, copy, the thinking toggle and any follow-up options.
     */
    private fun setAiContent(contentText: ContentText) {
        aiChatBubbleLayout.setOnLongClickListener(this)
        val text = contentText.text()
        val thoughtContent = get().msgEntity().thought_content
        if (text.isEmpty() && thoughtContent.isNullOrEmpty()) {
            emptyLayout()
            oldContent = ""
            oldThoughtContent = ""
        } else {
            if (text.isNullOrEmpty()) {
                thinkingLayout()
            } else {
                contentLayout(thoughtContent)
            }
        }
        // The thinking text is fully re-rendered on each refresh, replacing the view's contents.
        markwon1.setMarkdown(aiThinkingContent, thoughtContent)
        var safe = text
        // Every '%' becomes "%25", so URLDecoder.decode does not throw on it and decodes no
        // sequence of the answer's own. For example, "50% off" becomes "50%25 off" and decodes
        // back to "50% off", and "6.5%12" stays "6.5%12". A '+' becomes "%2B", so the decode keeps
        // it a plus sign.
        safe = safe.replace("%", "%25").replace("+", "%2B")
        safe =  URLDecoder.decode(safe,"UTF-8")
        // Strips leading whitespace before a pipe at the start of a line so that indented table
        // rows still parse as a table. Example: "  | a | b |" becomes "| a | b |".
        safe = safe.replace(Regex("(?m)^\\s+(\\|)"), "$1")
        // Inserts a blank line before a header row that is followed by a delimiter row, so a table
        // written directly under a paragraph starts its own block. Example: "text\n| a |\n|---|\n"
        // becomes "text\n\n| a |\n|---|\n".
        safe = safe.replace(Regex("(?m)^(\\|.*\n\\|[-| ]*[-]+[-| ]* *\n)"),"\n$1")
        markwon2.setMarkdown(aiChatContent, safe)
        // Posted so that the view has been measured and its width is known. The width is set on
        // the table theme after this render has already run, so it shapes later setMarkdown calls.
        aiChatContent.post {
            markwon2.getPlugin(TablePlugin::class.java)?.theme()?.tableMaxWidth(aiChatContent.width)
        }
        // recognize_type 1 means the answer was marked helpful and 2 means it was marked
        // unhelpful; any other value shows both icons unselected.
        when (get().msgEntity().recognize_type) {
            1 -> {
                aiGood.setImageResource(R.mipmap.ic_ai_good_select)
                aiBad.setImageResource(R.mipmap.ic_ai_bad)
            }
            2 -> {
                aiGood.setImageResource(R.mipmap.ic_ai_good)
                aiBad.setImageResource(R.mipmap.ic_ai_bad_select)
            }
            else -> {
                aiGood.setImageResource(R.mipmap.ic_ai_good)
                aiBad.setImageResource(R.mipmap.ic_ai_bad)
            }
        }
        aiGood.setOnClickListener {
            // Passes cancel 1 when the answer is already marked helpful, so a second tap clears
            // the mark.
            aiAnswerTag(1, null, null, if (get().msgEntity().recognize_type==1) 1 else 0)
        }
        aiBad.setOnClickListener {
            // A thumbs-down opens the tag dialog; submitting it calls aiAnswerTag with
            // recognizeType 2.
            showAiTagCommentDialog()
        }
        aiCopy.setOnClickListener {
            // Logs the copy action, using the care-mode action code when ChatViewModel.isCare is
            // set.
            ActionEntryHelper.addUserAction(ActionSourceType.OTHER, 0L, PageCode.AI_CHAT_PAGE, if (ChatViewModel.isCare) ActionCode.AI_CHAT_PAGE_CARE_COPY else ActionCode.AI_CHAT_PAGE_COPY)
            // Copies the raw answer text, not the decoded and table-adjusted string that was
            // rendered.
            ClipboardUtils.copyText(text)
            ToastUtils.show(ResourcesUtil.getString( R.string.copy_successfully))
        }

        // A missing entry counts as expanded.
        val thinkingClosed = cacheThinkingCloseStatus[get().msgId()] == true
        thinkingContentSwitch.isSelected = thinkingClosed
        thinkingContentSwitch.setImageResource(if (thinkingClosed) R.mipmap.ic_thinking_open else R.mipmap.ic_thinking_close)
        receiveThinkingLayout.setOnClickListener {
            // The toggle does nothing when there is no thought content to show.
            if (thoughtContent.isNullOrEmpty()) return@setOnClickListener
            // In this toggle, selected means collapsed. The map entry is updated, and the icon and
            // body visibility follow the new state.
            thinkingContentSwitch.isSelected = !thinkingContentSwitch.isSelected
            cacheThinkingCloseStatus[get().msgId()] = thinkingContentSwitch.isSelected
            thinkingContentSwitch.setImageResource(if (thinkingContentSwitch.isSelected) R.mipmap.ic_thinking_open else R.mipmap.ic_thinking_close)
            aiThinkingContentLayout.visibility = if (thinkingContentSwitch.isSelected) View.GONE else View.VISIBLE
        }
        // Hidden first so that a reused holder does not keep the previous message's options.
        aiFollowQuestionList.visibility = View.GONE
        if (get().msgEntity().is_follow_ask == 1 && get().msgEntity().follow_ask_content != null) {
            try {
                // follow_ask_content must be JSON with a "query" string and an "option" object.
                // Only keys A through N are read, in letter order, so options are listed
                // alphabetically whatever order the JSON uses, and other keys are ignored.
                // Example: {"B":"y","A":"x"} gives ["x","y"]. A missing field throws, and the
                // catch leaves the options hidden.
                val jsonObject = JSONObject(get().msgEntity().follow_ask_content)
                val query = jsonObject.getString("query")
                val option = jsonObject.getJSONObject("option")
                val askContentList = ArrayList<String>()
                if (option.containsKey("A")) askContentList.add(option.getString("A"))
                if (option.containsKey("B")) askContentList.add(option.getString("B"))
                if (option.containsKey("C")) askContentList.add(option.getString("C"))
                if (option.containsKey("D")) askContentList.add(option.getString("D"))
                if (option.containsKey("E")) askContentList.add(option.getString("E"))
                if (option.containsKey("F")) askContentList.add(option.getString("F"))
                if (option.containsKey("G")) askContentList.add(option.getString("G"))
                if (option.containsKey("H")) askContentList.add(option.getString("H"))
                if (option.containsKey("I")) askContentList.add(option.getString("I"))
                if (option.containsKey("J")) askContentList.add(option.getString("J"))
                if (option.containsKey("K")) askContentList.add(option.getString("K"))
                if (option.containsKey("L")) askContentList.add(option.getString("L"))

                if (option.containsKey("M")) askContentList.add(option.getString("M"))
                if (option.containsKey("N")) askContentList.add(option.getString("N"))

                // Hides the thinking, evaluation and quote areas. The bubble then shows the query
                // as plain text, replacing the markdown rendered above.
                askLayout()
                aiChatContent.text = query
                aiFollowQuestionList.visibility = askContentList.isNotEmpty().toVisibleOrGone()
                // Once the user has answered, the options stay hidden on every rebind.
                if (get().msgEntity().isFollowAskReply) {
                    aiFollowQuestionList.visibility = View.GONE
                }
                // A tap marks the message as answered, asks the adapter to rebind this row so the
                // options disappear, and posts event 2001 carrying a text message with the chosen
                // option.
                aiFollowQuestionList.adapter = AiFollowQuestionAdapter(askContentList) {
                    get().msgEntity().isFollowAskReply =true
                    mAdapter.notifyItemChanged(bindingAdapterPosition)
                    EventBus.getDefault().post(
                        MessageEvent(2001, EventSendImMessage(ContentText(it, ""), 1))
                    )
                }
            }catch (e:Exception){
                // 追问内容解析失败时不显示选项
            }
        }
    }

    /**
     * Layout for a follow-up question: only the bubble with the query and its option list remain
     * visible.
     */
    private fun askLayout(){
        emptyThinkingLayout.visibility = View.GONE
        aiChatBubbleLayout.visibility = View.VISIBLE
        receiveThinkingLayout.visibility = View.GONE
        aiThinkingContentLayout.visibility = View.GONE
        mQuoteMsg.visibility = View.GONE
        aiEvaluationLayout.visibility = View.GONE
        line.visibility = View.GONE
    }
    /**
     * Layout for an answer that has text. It stops both spinners and shows the divider and
     * feedback bar. The thinking header appears only when ChatCacheData.hasThoughts is 1, and the
     * thinking body is hidden when it is empty or collapsed. The header switches to the completed
     * icon and the "thought" label.
     */
    private fun contentLayout(thoughtContent: String?) {
        thinkingAnim?.cancel()
        emptyThinkingAnim?.cancel()
        emptyThinkingLayout.visibility = View.GONE
        aiChatBubbleLayout.visibility = View.VISIBLE
        line.visibility = View.VISIBLE
        receiveThinkingLayout.visibility = (ChatCacheData.hasThoughts == 1).toVisibleOrGone()
        aiThinkingContentLayout.visibility = if (thoughtContent.isNullOrEmpty() || cacheThinkingCloseStatus[get().msgId()] == true) View.GONE else View.VISIBLE
        aiEvaluationLayout.visibility = View.VISIBLE

        receiveThinkingImage.setImageResource(R.mipmap.ic_thinking_complete)
        receiveThinkingImage.clearAnimation()
        thinkingStatus.text = ResourcesUtil.getString(R.string.thought)
        thinkingStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
    }

    /**
     * Layout while only thinking text exists. It stops the empty-state spinner and hides the
     * feedback bar and divider. The thinking body is shown unless the user collapsed it; when
     * collapsed, its visibility is left as it was.
     */
    private fun thinkingLayout() {
        emptyThinkingImage.clearAnimation()
        emptyThinkingAnim?.cancel()
        aiChatBubbleLayout.visibility = View.VISIBLE
        line.visibility = View.GONE
        emptyThinkingLayout.visibility = View.GONE
        aiEvaluationLayout.visibility = View.GONE
        if (cacheThinkingCloseStatus[get().msgId()] == null || cacheThinkingCloseStatus[get().msgId()] == false) {
            aiThinkingContentLayout.visibility = View.VISIBLE
        }
        receiveThinkingLayout.visibility = (ChatCacheData.hasThoughts == 1).toVisibleOrGone()
        receiveThinkingImage.setImageResource(R.mipmap.ic_aitext_loading)
        thinkingStatus.text = StringUtils.getString(R.string.thinking)
        thinkingStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.theme_color))
        // A new animator is built only when none exists or the old one has stopped, so repeated
        // refreshes keep one continuous spin instead of restarting from 0. It makes one
        // counter-clockwise turn per 1000 ms, at a linear rate, and repeats forever.
        if (thinkingAnim == null || (thinkingAnim != null && thinkingAnim!!.isRunning == false)) {
            thinkingAnim = ObjectAnimator.ofFloat(receiveThinkingImage, "rotation", 0f, -360f)
            thinkingAnim?.duration = 1000
            thinkingAnim?.interpolator = LinearInterpolator()
            thinkingAnim?.repeatCount = ValueAnimator.INFINITE
            thinkingAnim?.repeatMode = ValueAnimator.RESTART   // 重复模式
            thinkingAnim?.start()
        }
    }

    /**
     * Placeholder shown before any text arrives: the bubble is hidden and a spinner appears. Its
     * caption is visible only when ChatCacheData.hasThoughts is 1.
     */
    private fun emptyLayout() {
        aiChatBubbleLayout.visibility = View.GONE
        emptyThinkingLayout.visibility = View.VISIBLE
        emptyThinkingText.visibility = (ChatCacheData.hasThoughts == 1).toVisibleOrGone()
        // Reuses a running spinner by the same rule as thinkingAnim, so refreshes do not restart
        // it.
        if (emptyThinkingAnim == null || (emptyThinkingAnim != null && emptyThinkingAnim!!.isRunning == false)) {
            emptyThinkingAnim = ObjectAnimator.ofFloat(emptyThinkingImage, "rotation", 0f, -360f)
            emptyThinkingAnim?.duration = 1000
            emptyThinkingAnim?.interpolator = LinearInterpolator()
            emptyThinkingAnim?.repeatCount = ValueAnimator.INFINITE
            emptyThinkingAnim?.repeatMode = ValueAnimator.RESTART   // 重复模式
            emptyThinkingAnim?.start()
        }
    }

    /**
     * Only content_type 1 shows the quoted text, as the nickname, a full-width colon and the
     * content with emoji parsed. Types 2 through 6 and 11 or 12 show the nickname with a type
     * label. Types 8 and 9, and any type not listed, show the unknown label.
     */
    private fun showQuoteContent(quoteMsg: ContentText.QuoteMsg, content: String) {
        when (quoteMsg.content_type) {
            1 -> {
                val expressionString = AnalysisEmojiUtil.getExpressionString(AppAgentX.getApplication(), quoteMsg.sender_nickname +  "："+ content)
                mQuoteMsg.text = expressionString
            }
            2 -> mQuoteMsg.text = quoteMsg.sender_nickname + ResourcesUtil.getString( R.string.quote_image)
            3 -> mQuoteMsg.text = quoteMsg.sender_nickname + ResourcesUtil.getString( R.string.quote_link)
            4 -> mQuoteMsg.text = quoteMsg.sender_nickname + ResourcesUtil.getString( R.string.quote_voice)
            5 -> mQuoteMsg.text = quoteMsg.sender_nickname + ResourcesUtil.getString( R.string.quote_video)
            6 -> mQuoteMsg.text = quoteMsg.sender_nickname + ResourcesUtil.getString( R.string.quote_file)
            8,9 -> mQuoteMsg.text = quoteMsg.sender_nickname +ResourcesUtil.getString( R.string.quote_unknown)
            11,12 -> mQuoteMsg.text = quoteMsg.sender_nickname +ResourcesUtil.getString(R.string.quote_image_and_text)
            else -> mQuoteMsg.text = quoteMsg.sender_nickname + ResourcesUtil.getString( R.string.quote_unknown )
        }
    }

    /**
     * A tap on the quote opens it according to content_type; types with no branch here, such as 4,
     * do nothing.
     */
    private fun setOnClick(quoteMsg: ContentText.QuoteMsg, content: String) {
        mQuoteMsg.setOnClickListener { view ->
            when (quoteMsg.content_type) {
                1 -> ChatTextAty.into(view.context,content)
                2 -> PhotoPreviewActivity.into(AppAgentX.getApplication(), content)
                // For a link, src_type 6 is dispatched as a URL. src_type 3 opens the URL in a web
                // page, or if the URL is empty, a commodity page whose id is extra parsed with
                // toLong, so extra must be numeric. Any other src_type opens the URL in a web
                // page.
                3 -> {
                    val contentImageTextLink = ContentImageTextLink.toContent(content)
                    if (contentImageTextLink.src_type == 6) {
                        AnalysisUrlUtil.disPatchUrl(AppAgentX.getApplication(), contentImageTextLink.url)
                    } else if (contentImageTextLink.src_type == 3) {
                        if (!TextUtils.isEmpty(contentImageTextLink.url)) {
                            WebActivityTest.into(AppAgentX.getApplication(), contentImageTextLink.url, quoteMsg.im_msg_id)
                        } else {
                            WebActivityTest.createIntoIntent(AppAgentX.getApplication(), WebStoreConstant.getCommodityDetailById(contentImageTextLink.extra.toLong()))
                                .apply {
                                    // NEW_TASK is needed because the activity is started from the
                                    // application context, not from an activity.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }.also {
                                    AppAgentX.getApplication().startActivity(it)
                                }
                        }

                    } else {
                        WebActivityTest.into(AppAgentX.getApplication(), contentImageTextLink.url, quoteMsg.im_msg_id)
                    }
                }
                5 -> AliyunVideoPlayKit.playFromLocal(AppAgentX.getApplication(), content)
                6 -> {
                    val contentFlieTextLink = ContentFlieTextLink.toContent(content)
                    // Downloads the quoted file and, on success, opens it with
                    // FileUtils.openPDFInNative.
                    FileUtils.downloadFile(view.context, contentFlieTextLink.url, object : FileDownloader.OnDownloadCallback {
                        override fun success(file: File) {
                            FileUtils.openPDFInNative(view.context, file)
                        }

                        override fun progress(progress: Int, total: Int) {
                        }

                        override fun error(code: Int, msg: String) {
                        }
                    })
                }
            }
        }
    }

    /**
     * Sends feedback through the view model; the callback acts only when the result is 1.
     * Resulting recognize_type: helpful with cancel 0 gives 1, helpful with cancel 1 gives 0,
     * unhelpful with cancel 0 gives 2, unhelpful with cancel 1 gives 0. It also updates the icons
     * to match.
     */
    internal fun aiAnswerTag(recognizeType:Int,aiTags:MutableList<AiTagCommentEntity.TagEntity>?,comment:String?,cancel:Int) {//1 有帮助，2 无帮助
        val aiGood = itemView.findViewById<ImageView>(R.id.ai_good)!!
        val aiBad = itemView.findViewById<ImageView>(R.id.ai_bad)!!

        val entity = get().msgEntity()
        so.ttqv2.viewmodel.ChatViewModel.aiAnswerTag(entity.msgId, recognizeType, aiTags, comment,cancel) {
            // On success the entity is saved through the local chat API, so a later rebind shows
            // the same mark.
            if (it == 1) {
                when (recognizeType) {
                    1 -> {
                        aiGood.setImageResource(if (cancel==1) R.mipmap.ic_ai_good else R.mipmap.ic_ai_good_select)
                        aiBad.setImageResource(R.mipmap.ic_ai_bad)
                        entity.recognize_type =  if ( cancel==1) 0 else 1
                    }
                    else -> {
                        aiGood.setImageResource(R.mipmap.ic_ai_good)
                        aiBad.setImageResource(if (cancel==1) R.mipmap.ic_ai_bad else R.mipmap.ic_ai_bad_select)
                        entity.recognize_type = if (cancel==1) 0 else 2
                    }
                }
                (Apis.get("so.ttq.v3.Apis.Tag:chating") as LocalChatApi).saveMsg(entity)
            }
        }
    }

    /**
     * updateStatus is 1 when the answer is already marked unhelpful, so submitting the dialog
     * again clears the mark. It uses the shared aiTagComment list when present; otherwise it
     * fetches the tags first and shows the dialog only if the fetch returns a list.
     */
    private fun showAiTagCommentDialog() {
        val updateStatus = if (get().msgEntity().recognize_type == 2) 1 else 0
        if (!isShowAiTagsCommentDialog) {
            if (aiTagComment != null) {
                isShowAiTagsCommentDialog = true
                AiTagCommentDialog(aiTagComment!!, { selectTags, comment ->
                    aiAnswerTag(2, selectTags.toMutableList(), comment,updateStatus)
                }) { isShowAiTagsCommentDialog = false }.show((itemView.context as FragmentActivity).supportFragmentManager, "")
            } else {
                isShowAiTagsCommentDialog = true
                // The tag fetch runs on the IO dispatcher, and the dialog is built back on Main
                // because it is shown through a fragment transaction. A null result only clears
                // the flag.
                CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                    so.ttqv2.viewmodel.ChatViewModel.aiTagComment()?.apply {
                        withContext(Dispatchers.Main) {
                            isShowAiTagsCommentDialog = true
                            AiTagCommentDialog(this@apply,
                                { selectTags: List<AiTagCommentEntity.TagEntity>, comment: String ->
                                    aiAnswerTag(2, selectTags.toMutableList(), comment,updateStatus)
                                },
                                { isShowAiTagsCommentDialog = false }).show((itemView.context as FragmentActivity).supportFragmentManager, "")
                        }
                    } ?: withContext(Dispatchers.Main) { isShowAiTagsCommentDialog = false }
                }
            }
        }
    }

    /**
     * One row per option string; a tap passes that row's text to clickItem.
     */
    private class AiFollowQuestionAdapter(val list: ArrayList<String>,val clickItem:(question:String)->Unit) : RecyclerView.Adapter<AiFollowQuestionAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflate = ItemAiFollowQuestionOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(inflate)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.optionContent.text = list[position]
            holder.binding.root.setOnClickListener {
                clickItem(list[position])
            }
        }

        class ViewHolder(val binding: ItemAiFollowQuestionOptionBinding) : RecyclerView.ViewHolder(binding.root)
    }
    companion object {
        /**
         * Shared by all holders. While it is null, each thumbs-down goes through the fetch path in
         * showAiTagCommentDialog.
         */
        var aiTagComment: MutableList<AiTagCommentEntity.TagEntity>? = null
    }
}

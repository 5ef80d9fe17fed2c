/*
 * Builds a chat input bar that turns typed text, emoji, voice clips, pending images, videos, files
 * and a quoted message into EditContentBean values handed to newMessageListener. Taps and keyboard
 * changes switch the edit, emoji, tool, voice and quote groups on and off, and most of these paths
 * end in updateEditGroupBg, which restyles the bar, sets the send icon and reports ACTION_INPUT or
 * ACTION_NOT_INPUT to actionListener. Images wait in photoList until sent together with text, a
 * quote or a voice clip, while videos and files are copied to cache on worker threads and sent
 * alone. The hosting context must be a ComponentActivity and must pass its activity results to
 * onActivityResult_2.
 */
package so.ttqv2.ui.im.widget

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import com.belbefen.ttq.modules.collect.ui.atys.CollectStorageAty
import com.blankj.utilcode.util.KeyboardUtils
import java.io.File
import kotlin.concurrent.thread
import so.ttq.R
import so.ttq.databinding.ViewChatEditToolBinding
import so.ttq.manager.WrapContentGridLayoutManager
import so.ttq.utils.AnalysisEmojiUtil
import so.ttq.utils.EmojiMapManage
import so.ttq.utils.StorageAccessHelper
import so.ttq.utils.ToastUtils
import so.ttq.v3.activites.chat.chating.ContentText
import so.ttq.v3.activites.edit.EditContentBean
import so.ttq.v3.database.chat.ChatRoomEntity
import so.ttq.v3.parser.GsonSupport
import so.ttq.v3.ui.widget.toucheventbutton.TouchButton
import so.ttq.v3.utils.SystemCameraUtil
import so.ttq.v4.permissions.PermissionTools
import so.ttqv2.exts.onSingleClick
import so.ttqv2.exts.toResId
import so.ttqv2.exts.toVisibleOrGone
import so.ttqv2.exts.toVisibleOrInvisible
import so.ttqv2.exts.uriCacheToFile
import so.ttqv2.ui.widget.BottomItemDialog

/**
 * All three constructors run setupView and then setupComponents, so the view is attached and wired
 * the same way whether it is built in code or inflated from XML.
 */
class ChatEditToolView : LinearLayout {
    /**
     * Read only when the collection screen is opened, to fill its intent extras; while it is null
     * those extras are null.
     */
    private var chatRoomEntity: ChatRoomEntity? = null
    /**
     * Receives every outgoing message; when it is null the composed content is dropped, but the
     * input is still cleared.
     */
    private var newMessageListener: ((EditContentBean) -> Unit)? = null
    /**
     * Receives the ACTION_* codes from the companion object whenever panels open or the input
     * state changes.
     */
    private var actionListener: ((Int) -> Unit)? = null

    /**
     * Holds the dialog from the latest long press so the touch button callbacks and updateAiStatus
     * can reach it.
     */
    private var recordVoiceDialog: RecordVoiceDialog? = null

    /**
     * Inflated without attaching to this layout; setupView adds the root as this view's only
     * child.
     */
    private val binding by lazy { ViewChatEditToolBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * True while the hold-to-talk button replaces the text field; clearEditContent and
     * updateKeyboardStatus check it before changing the text layout.
     */
    private var isVoice = false
    private var uiStatus = 0

    //拍照照片路径
    private var takePicturePath = ""
    /**
     * Set by quoteMsg and cleared by the clear-quote icon; sendMessage turns it into JSON at send
     * time.
     */
    private var quoteMsg: ContentText.QuoteMsg? = null

    //相册
    private val photoList = arrayListOf<String>()
    /**
     * Registered while the property initializers run, before any constructor body, which requires
     * the context to be a ComponentActivity and the view to be created before that activity
     * starts.
     */
    private val pickImagesLauncher =
        (context as ComponentActivity).registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(
                maxItems = MAX_IMAGES,
            ),
        ) { uris: List<Uri> ->
            val availableCount = MAX_IMAGES - photoList.size
            // Caps the pick at the free slots: with 3 pending images and 4 picked, take(2) keeps
            // the first 2, so photoList reaches 5. URIs whose cache copy throws are dropped by
            // mapNotNull.
            val selectedPaths =
                uris
                    .take(availableCount)
                    .mapNotNull { uri ->
                        runCatching { StorageAccessHelper.copyImageUriToCache(context, uri).absolutePath }.getOrNull()
                    }
            // The adapter is reassigned the list and the bar is restyled so the send icon becomes
            // enabled for the new images.
            photoList.addAll(selectedPaths)
            chatEditImageAdapter.imageList = photoList
            updateEditGroupBg()
        }
    /**
     * Single-video picker; the callback gets a null URI when nothing is chosen, and then nothing
     * is sent.
     */
    private val pickVideoLauncher =
        (context as ComponentActivity).registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
        ) { uri ->
            if (uri == null) return@registerForActivityResult

            // Copying the video can be slow, so it runs on a new thread; sendVideoContent posts
            // its results back to the UI thread.
            thread {
                val cacheFile = runCatching { StorageAccessHelper.copyVideoUriToCache(context, uri) }.getOrNull()
                sendVideoContent(cacheFile = cacheFile)
            }
        }
    /**
     * Its callback restyles the bar whenever the adapter reports a change to the image list.
     */
    private val chatEditImageAdapter =
        ChatEditImageAdapter {
            updateEditGroupBg()
        }

    /**
     * Code-only constructor; the same two setup steps follow.
     */
    constructor(context: Context) : super(context) {
        setupView()
        setupComponents()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView()
        setupComponents()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    ) {
        setupView()
        setupComponents()
    }

    /**
     * Exposed so the host can read back the room it set.
     */
    fun getChatRoomEntity(): ChatRoomEntity? = chatRoomEntity

    fun setChatRoomEntity(chatRoomEntity: ChatRoomEntity?) {
        this.chatRoomEntity = chatRoomEntity
    }

    fun getNewMessageListener(): ((EditContentBean) -> Unit)? = newMessageListener

    fun setNewMessageListener(newMessageListener: ((EditContentBean) -> Unit)?) {
        this.newMessageListener = newMessageListener
    }

    fun getActionListener(): ((Int) -> Unit)? = actionListener

    fun setActionListener(actionListener: ((Int) -> Unit)?) {
        this.actionListener = actionListener
    }

    /**
     * Adds the inflated layout before anything else, so the click listeners and the image adapter
     * below act on attached views.
     */
    private fun setupView() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
        addView(binding.root)
        orientation = VERTICAL
        // onSingleClick guards the send icon, while the keyboard's send action calls sendMessage
        // directly.
        binding.sendIc.onSingleClick {
            sendMessage()
        }
        binding.aiStopIc.onSingleClick {
            // Stopping is left to the host; this view only reports the request.
            actionListener?.invoke(ACTION_STOP_AI)
        }
        binding.photoList.adapter = chatEditImageAdapter
    }

    /**
     * Kept as a separate step after setupView so all input wiring runs once the binding root is in
     * place.
     */
    private fun setupComponents() {
        setupInputComponents()
    }

    /**
     * Each step only registers listeners or adapters, so the order matters just for the shared
     * state they later change.
     */
    private fun setupInputComponents() {
        setupEditText()
        setupVoice()
        setupEmoji()
        setupTools()
        setQuote()
    }

    private fun setQuote() {
        // sendMessage also calls performClick on this icon to drop the quote after sending, so
        // clearing it here covers both paths.
        binding.clearQuoteIv.setOnClickListener {
            quoteMsg = null
            binding.quoteMsgGroup.visibility = GONE
            binding.quoteMsgTv.text = ""
            updateEditGroupBg()
        }
    }

    /**
     * Chooses one of three message shapes from photoList, the typed text and the quote, then
     * clears what was sent.
     */
    private fun sendMessage() {
        val messageContent = binding.messageEdit.text?.toString() ?: ""
        // Whitespace-only text with no images is rejected, but sending "  " with one image passes,
        // because later checks use the untrimmed text.
        if (photoList.isEmpty() && messageContent.trim().isEmpty()) {
            ToastUtils.show(
                ResourcesUtil.getString(
                    R.string.please_input_content,
                ),
            )
            return
        }
        // The tool panel is closed before any listener runs, so the host sees the panel gone when
        // the message arrives.
        closeTool()

        var quoteJson = ""
        // The quote is serialized before it is cleared by the click below; without that order
        // quoteJson would stay empty.
        quoteMsg?.let {
            quoteJson = GsonSupport.IMPL.toJson(it)
            binding.clearQuoteIv.performClick()
        }

        // A lone image with no text and no quote goes out as a plain image message, which carries
        // no quote; with a quote it goes out as an image with text below, which carries it.
        if (photoList.size == 1 && messageContent.isEmpty() && quoteJson.isEmpty()) {
            // The image path is handed over as a single path rather than a list.
            newMessageListener?.invoke(EditContentBean.newInstanceImageContent(photoList[0]))
            clearEditContent()
            clearPhotoAttachments()
            return
        }

        // Text only, for example "hi" with no images: just the field is emptied, and the edit
        // group and keyboard stay up for the next message.
        if (photoList.isEmpty() && messageContent.isNotEmpty()) {
            binding.messageEdit.setText("")
            newMessageListener?.invoke(EditContentBean.newInstaceTextContent(messageContent, quoteJson))
        } else {
            // Every other case has at least one image, for example two images and no text, or one
            // image with text or a quote; the list is copied so clearing photoList does not empty
            // the outgoing bean.
            newMessageListener?.invoke(
                EditContentBean.newInstanceImageAndTextContent(
                    arrayListOf<String>().apply { addAll(photoList) },
                    messageContent,
                    quoteJson,
                ),
            )
            // Both clears run after the listener, so the bean is built from the full content
            // first.
            clearEditContent()
            clearPhotoAttachments()
        }
    }

    //退出清楚数据
    fun clear() {
        // Re-enables everything updateAiStatus may have disabled before restoring the default text
        // layout.
        binding.chatVoiceImg.isEnabled = true
        binding.messageEdit.isEnabled = true
        binding.hintTv.isEnabled = true
        binding.toolIc.isEnabled = true
        binding.voiceTouchBtn.isEnabled = true

        binding.messageEdit.setText("")
        binding.editGroup.visibility = GONE
        KeyboardUtils.hideSoftInput(binding.messageEdit)
        binding.hintTv.visibility = VISIBLE
        isVoice = false
        binding.chatVoiceImg.setImageResource(R.mipmap.ic_chat_voice)
        binding.chatEmojiImg.visibility = VISIBLE
        binding.toolIc.visibility = VISIBLE
        binding.voiceTouchBtn.visibility = GONE
        binding.aiStopIc.visibility = GONE
        // Pending images are discarded, not sent.
        photoList.clear()
        chatEditImageAdapter.imageList = photoList
        // closeTool and then updateEditGroupBg run after all groups are reset, so the reported
        // input state matches the empty bar.
        closeTool()
        updateEditGroupBg()
    }

    /**
     * Unlike clear, this keeps the typed text, the images, the quote and voice mode; it only hides
     * the panels and the keyboard.
     */
    fun close() {
        binding.emojiGroup.visibility = GONE
        closeTool()
        KeyboardUtils.hideSoftInput(binding.messageEdit)
        updateEditGroupBg()
    }

    /**
     * Appends to the current text rather than replacing it, and moves the cursor to the end so
     * typing continues after the added text.
     */
    fun editMsg(msg: String) {
        binding.messageEdit.setText(binding.messageEdit.text.toString() + msg)
        binding.messageEdit.setSelection(binding.messageEdit.text.length)
    }

    /**
     * Empties the text and hides the keyboard; in voice mode it stops there because the edit group
     * and hint are already hidden.
     */
    private fun clearEditContent() {
        binding.messageEdit.setText("")
        KeyboardUtils.hideSoftInput(binding.messageEdit)

        if (isVoice) return

        binding.editGroup.visibility = GONE
        // Sets the background directly; clearPhotoAttachments later runs updateEditGroupBg, which
        // picks the background again from the new state.
        binding.bottomEditGroup.setBackgroundResource(R.drawable.shape_white_r22_stroke_00b9cd)
        binding.hintTv.visibility = VISIBLE
    }

    /**
     * Also empties the text field, so every caller that sends images leaves no text behind.
     */
    private fun clearPhotoAttachments() {
        binding.messageEdit.setText("")
        photoList.clear()
        chatEditImageAdapter.imageList = photoList
        updateEditGroupBg()
    }

    //展开工具栏
    private fun openTool() {
        // Shows the tool panel and hides the emoji panel and keyboard, so only one of the three
        // takes the space below the input.
        binding.toolIc.setImageResource(R.mipmap.ic_chat_close_tool)
        binding.bottomToolGroup.visibility = VISIBLE
        binding.emojiGroup.visibility = GONE

        KeyboardUtils.hideSoftInput(binding.messageEdit)

        updateEditGroupBg()
        // ACTION_OPEN goes out after updateEditGroupBg has already reported the input state.
        actionListener?.invoke(ACTION_OPEN)
    }

    //关闭工具栏
    private fun closeTool() {
        // Does not touch the keyboard or the emoji panel; callers decide what replaces the tools.
        binding.toolIc.setImageResource(R.mipmap.ic_chat_tool)
        binding.bottomToolGroup.visibility = GONE

        updateEditGroupBg()
    }

    /**
     * The emoji panel's delete key removes a whole bracketed token or one character itself, unlike
     * the hardware delete key.
     */
    private fun setupEmoji() {
        binding.chatDeleteEmoji.setOnClickListener { deleteContext(STATUS_EMOJI) }
        binding.chatEmojiImg.onSingleClick {
            actionListener?.invoke(ACTION_TOUCH)
            toggleEmojiPanel()
        }

        // EMOJI_COLUMNS sets the grid width of the emoji panel.
        binding.emojiList.layoutManager = WrapContentGridLayoutManager(context, EMOJI_COLUMNS)
        // Each tapped emoji comes back through insertEmoji.
        val adapter =
            EmojiAdapter(
                EmojiMapManage.getInstance().emojis,
                this::insertEmoji,
            )
        binding.emojiList.adapter = adapter
    }

    //切换表情栏显示隐藏
    private fun toggleEmojiPanel() {
        // A second tap on the emoji icon returns to the keyboard through showEdit.
        if (binding.emojiGroup.visibility == VISIBLE) {
            showEdit()
        } else {
            // Opening the emoji panel also leaves voice mode and shows the edit group, since emoji
            // need the text field.
            closeTool()
            binding.emojiGroup.visibility = VISIBLE
            binding.editGroup.visibility = VISIBLE
            binding.hintTv.visibility = GONE
            binding.voiceTouchBtn.visibility = GONE
            isVoice = false
            binding.chatVoiceImg.setImageResource(R.mipmap.ic_chat_voice)

            KeyboardUtils.hideSoftInput(binding.messageEdit)

            actionListener?.invoke(ACTION_OPEN)
        }
        updateEditGroupBg()
    }

    /**
     * Called after almost every layout change; it derives the bar background, the send icon and
     * the reported input state from the current views and photoList.
     */
    internal fun updateEditGroupBg() {
        // True when the edit group is shown, text is present or images are pending; for example,
        // one pending image with an empty field still counts.
        val isContainsMessage = binding.editGroup.visibility == VISIBLE ||
                binding.messageEdit.text.isNotEmpty() ||
                photoList.isNotEmpty()

        binding.bottomEditGroup.setBackgroundResource(
            isContainsMessage.toResId(
                R.drawable.shape_white_r22_stroke_00b9cd,
                R.drawable.shape_white_r22,
            ),
        )
        // The send icon can be visible yet disabled: an open edit group with no text and no images
        // gives visible but not clickable.
        binding.sendIc.visibility = isContainsMessage.toVisibleOrGone()
        val canSend = binding.messageEdit.text.isNotEmpty() || photoList.isNotEmpty()
        binding.sendIc.isEnabled = canSend

        // While the stop icon shows, no input state is reported, so the host is not told about
        // changes made during that state.
        if (binding.aiStopIc.visibility == GONE) {
            // A shown quote or tool panel also counts as open even when no text or images exist.
            val isOpen = isContainsMessage || binding.quoteMsgGroup.visibility == VISIBLE || binding.bottomToolGroup.visibility == VISIBLE
            actionListener?.invoke(if (isOpen) ACTION_INPUT else ACTION_NOT_INPUT)
        }
    }

    /**
     * Inserts at the cursor and moves the cursor past what was inserted.
     */
    private fun insertEmoji(emoji: String) {
        binding.messageEdit.run {
            requestFocus()
            // selectionStart is -1 when the field has no cursor, and then the emoji is appended at
            // the end.
            val index = selectionStart.takeIf { it >= 0 } ?: text.length
            // The emoji key is converted into its display text here, and that text's length
            // decides the new cursor.
            val string = AnalysisEmojiUtil.getExpressionString(this@ChatEditToolView.context, emoji)
            text.insert(index, string)
            // With the cursor at 3 and a converted text of length 4, the cursor ends at 7.
            setSelection(index + string.length)
        }
    }

    /**
     * A height of 0 means the keyboard has closed; any other value means it is showing.
     */
    fun updateKeyboardStatus(keyboardHeight: Int) {
        if (keyboardHeight == 0) {
            // The bar collapses back to the hint only when it is empty and neither voice mode nor
            // the emoji panel needs the space.
            if (!isVoice && binding.emojiGroup.visibility != VISIBLE && binding.messageEdit.text.isNullOrEmpty()) {
                binding.hintTv.visibility = VISIBLE
                binding.editGroup.visibility = GONE
            }
        } else {
            // A showing keyboard takes the space, so the emoji and tool panels are hidden first.
            hideEmojiPanel()
            closeTool()
            actionListener?.invoke(ACTION_OPEN)
        }
        updateEditGroupBg()
    }

    /**
     * Only hides the panel; the caller restyles the bar.
     */
    private fun hideEmojiPanel() {
        binding.emojiGroup.visibility = GONE
    }

    /**
     * Wires the hint, the delete key, the send action and live send-icon enabling for the text
     * field.
     */
    private fun setupEditText() {
        // The hint stands in for the collapsed field; tapping it opens the real field with the
        // keyboard.
        binding.hintTv.onSingleClick {
            showEdit()
        }

        binding.messageEdit.run {
            // The send action plus multi-line input lets the keyboard's action key send the
            // message.
            imeOptions = EditorInfo.IME_ACTION_SEND
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            isSingleLine = false

            // Handles KEYCODE_DEL on key-down and returns false, so the field still runs its own
            // deletion after deleteContext.
            setOnKeyListener { _, keyCode, event ->
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.action == KeyEvent.ACTION_DOWN)) {
                    deleteContext(STATUS_TEXT_INPUT)
                }
                false
            }

            // Only IME_ACTION_SEND is consumed; other actions fall through to the default
            // handling.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEND -> {
                        sendMessage()
                        true
                    }

                    else -> false
                }
            }

            // Only onTextChanged does work; the other two callbacks are required by TextWatcher.
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Kept in step with updateEditGroupBg's canSend.
                        binding.sendIc.isEnabled = (s != null && s.isNotEmpty()) || photoList.isNotEmpty()
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                },
            )
        }
    }

    /**
     * Brings back the text field with focus and keyboard, and closes the tool and emoji panels
     * that would compete for the space.
     */
    private fun showEdit() {
        binding.hintTv.visibility = GONE
        binding.editGroup.visibility = VISIBLE
        binding.messageEdit.requestFocus()
        KeyboardUtils.showSoftInput(binding.messageEdit)
        closeTool()
        hideEmojiPanel()
        // Sets the tool icon back to its closed image, the same one closeTool sets.
        binding.toolIc.setImageResource(R.mipmap.ic_chat_tool)

        updateEditGroupBg()
    }

    /**
     * The voice icon toggles hold-to-talk mode after the record permission is granted; the touch
     * button then drives the record dialog.
     */
    private fun setupVoice() {
        binding.chatVoiceImg.onSingleClick {
            actionListener?.invoke(ACTION_TOUCH)
            requestVoicePermissions()
        }
        binding.voiceTouchBtn.run {
            setMaxBorderY(150)
            // A long press opens a new dialog and lets the button start forwarding its touch
            // events.
            setOnLongClickListener {
                showRecordDialog()
                binding.voiceTouchBtn.allowEvent()
                true
            }
            // onIng and onEnd pass the button's result into the dialog; both are no-ops when no
            // dialog was created.
            setListener(
                object : TouchButton.Listener {
                    override fun onIng(isSucceed: Boolean) {
                        if (isSucceed) {
                            recordVoiceDialog?.showHowCancel()
                        } else {
                            recordVoiceDialog?.showLoosenCancel()
                        }
                    }

                    override fun onEnd(isSucceed: Boolean) {
                        if (isSucceed) {
                            recordVoiceDialog?.complete()
                        } else {
                            recordVoiceDialog?.cancelRecord()
                        }
                    }
                },
            )
        }
    }

    /**
     * 请求录音权限
     */
    private fun requestVoicePermissions() {
        // The toggle happens only inside the grant callback, so a denied permission leaves the
        // mode unchanged.
        PermissionTools.init(
            context,
            ResourcesUtil.getString(R.string.permission_tips_record_to_send_voice_message),
            object : PermissionTools.OnRequestListener {
                override fun onSuccess(granted: Boolean) {
                    if (!granted) return
                    // Each granted tap flips the mode, so two taps return to text mode.
                    isVoice = !isVoice
                    binding.voiceTouchBtn.visibility = isVoice.toVisibleOrGone()
                    binding.chatVoiceImg.setImageResource(
                        if (isVoice) R.mipmap.ic_chat_keyboard else R.mipmap.ic_chat_voice,
                    )
                    // Leaving voice mode opens the keyboard; entering it hides the send icon, text
                    // field, hint and keyboard.
                    if (!isVoice) {
                        showEdit()
                    } else {
                        binding.sendIc.visibility = GONE
                        binding.editGroup.visibility = GONE
                        binding.hintTv.visibility = GONE
                        KeyboardUtils.hideSoftInput(binding.messageEdit)
                    }
                    hideEmojiPanel()
                    closeTool()
                }
            },
            Manifest.permission.RECORD_AUDIO,
        )
    }

    /**
     * 显示录音对话框并处理回调
     */
    private fun showRecordDialog() {
        // A new dialog is created on every long press, replacing the reference kept in
        // recordVoiceDialog.
        recordVoiceDialog = RecordVoiceDialog(context)
        // When a recording finishes, voice is sent alone or together with the pending images.
        recordVoiceDialog?.voiceCallback = { path: String, time: Long ->
            if (photoList.isEmpty()) {
                // No images: a plain voice message is sent and the typed text is left as is.
                val bean = EditContentBean.newInstaceRecordVoiceContent(path, time)
                newMessageListener?.invoke(bean)
            } else {
                // With images, the list is copied before clearPhotoAttachments empties photoList
                // and the text.
                val bean =
                    EditContentBean.newInstanceImageAndVoiceContent(
                        arrayListOf<String>().apply {
                            addAll(photoList)
                        },
                        path,
                        time,
                    )
                newMessageListener?.invoke(bean)
                clearPhotoAttachments()
            }
        }
        recordVoiceDialog?.show()
    }

    /**
     * 工具栏视图
     */
    private fun setupTools() {
        // A second tap closes the panel and returns to the keyboard, except in voice mode, where
        // the hold-to-talk button stays.
        binding.toolIc.onSingleClick {
            actionListener?.invoke(ACTION_TOUCH)
            if (binding.bottomToolGroup.visibility == VISIBLE) {
                closeTool()
                if (!isVoice) {
                    showEdit()
                }
            } else {
                openTool()
            }
        }
        // Each entry in the tool panel gets its own click handler.
        setupPhotoSelection()
        setupCameraCapture()
        setupCollectionSelection()
        setupFileSelection()
    }

    /**
     * Photo selection goes through showSelectPicSource, which decides whether the video option is
     * offered.
     */
    private fun setupPhotoSelection() {
        binding.photoToolGroup.onSingleClick {
            showSelectPicSource()
        }
    }

    private fun showSelectPicSource() {
        // Once images are pending, only the image picker is offered; the photo-or-video dialog
        // appears only while photoList is empty.
        if (photoList.isNotEmpty()) {
            selectPic()
        } else {
            // Showing the dialog casts the context to FragmentActivity for its fragment manager.
            BottomItemDialog(
                arrayOf(
                    BottomItemDialog.Item(ResourcesUtil.getString(R.string.photo), { toSelectPicOrVideo(0) }),
                    BottomItemDialog.Item(ResourcesUtil.getString(R.string.video), { toSelectPicOrVideo(1) }),
                ).toList(),
            ).show((context as FragmentActivity).supportFragmentManager, null)
        }
    }

    private fun showTakePicOrVideo() {
        // Same rule as the gallery: with pending images only a photo can be taken.
        if (photoList.isNotEmpty()) {
            takePic()
        } else {
            BottomItemDialog(
                arrayOf(
                    BottomItemDialog.Item(ResourcesUtil.getString(R.string.take_photos), { takePic() }),
                    BottomItemDialog.Item(ResourcesUtil.getString(R.string.record_video), { takeVideo() }),
                ).toList(),
            ).show((context as FragmentActivity).supportFragmentManager, null)
        }
    }

    private fun takePic() {
        // The camera opens only while fewer than MAX_IMAGES images are pending; at 5 the limit
        // toast is shown.
        if (photoList.size >= MAX_IMAGES) {
            ToastUtils.show(String.format(ResourcesUtil.getString(R.string.max_image_tips), MAX_IMAGES))
        } else {
            // The file path is created first and kept, since the camera result gives back no path
            // and handleCameraPicResult reads this field.
            takePicturePath = SystemCameraUtil.createPath(context)
            val code = SystemCameraUtil.callSystemCameraFromPhotoOrVideo(context as Activity, takePicturePath, CAMERA_PIC_REQUEST_CODE, 0)
            // Any return value other than -1 is treated as a failure and shows the camera error
            // toast.
            if (code != -1) ToastUtils.show(ResourcesUtil.getString(R.string.open_camera_error))
        }
    }

    private fun takeVideo() {
        // The recorded video comes back as a URI in the result intent, handled by
        // handleCameraVideoResult.
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        // startActivityForResult throws ActivityNotFoundException when no app handles the capture
        // intent, which is turned into a toast.
        try {
            (context as Activity).startActivityForResult(intent, CAMERA_VIDEO_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show(ResourcesUtil.getString(R.string.open_camera_error))
        }
    }

    /**
     * Type 0 picks images and any other value picks a single video; each launcher applies its own
     * filter.
     */
    private fun toSelectPicOrVideo(type: Int) {
        val mediaType = if (type == 0) {
            ActivityResultContracts.PickVisualMedia.ImageOnly
        } else {
            ActivityResultContracts.PickVisualMedia.VideoOnly
        }
        // The request's media filter matches the launcher chosen just below.
        val request = PickVisualMediaRequest(mediaType)
        if (type == 0) {
            pickImagesLauncher.launch(request)
        } else {
            pickVideoLauncher.launch(request)
        }
    }

    /**
     * Used when images are pending, so the picker opens without asking for a media type.
     */
    private fun selectPic() {
        toSelectPicOrVideo(0)
    }

    /**
     * The photo-or-video choice is shown only after the camera permission is granted.
     */
    private fun setupCameraCapture() {
        binding.cameraToolGroup.onSingleClick {
            requestCameraPermissions {
                showTakePicOrVideo()
            }
        }
    }

    /**
     * Runs block only on a granted result; a denial ends silently here.
     */
    private fun requestCameraPermissions(block: () -> Unit) {
        PermissionTools.init(
            context,
            ResourcesUtil.getString(R.string.permission_tips_camera_and_storage_to_take_or_video),
            object : PermissionTools.OnRequestListener {
                override fun onSuccess(granted: Boolean) {
                    if (!granted) return
                    block()
                }
            },
            Manifest.permission.CAMERA,
        )
    }

    /**
     * 获取素材库素材
     */
    private fun setupCollectionSelection() {
        // The result of this screen comes back through onActivityResult_2 under
        // COLLECT_REQUEST_CODE.
        binding.collectionToolGroup.onSingleClick {
            val intent = CollectStorageAty.createIntent(context, 2)
            // These extras come from chatRoomEntity and are null when no room has been set.
            intent.putExtra("CollectStorageAty.Args.Name", chatRoomEntity?.title)
            intent.putExtra("CollectStorageAty.Args.Icon", chatRoomEntity?.icon)
            intent.putExtra(
                "CollectStorageAty.Args:ChatId",
                chatRoomEntity?.id,
            )
            intent.putExtra("CollectStorageAty.Args:ChatType", chatRoomEntity?.type)
            (context as Activity).startActivityForResult(intent, COLLECT_REQUEST_CODE)
        }
    }

    private fun setupFileSelection() {
        binding.fileToolGroup.onSingleClick {
            openFileChooser()
        }
    }

    /**
     * Opens the system document chooser for one local file, with the MIME filter below limiting it
     * to office documents, PDF and plain text.
     */
    private fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // A wildcard type is required so the chooser can apply the narrower EXTRA_MIME_TYPES list.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf",
                "application/vnd.ms-excel",
                "text/plain",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            ),
        )
        // 是否允许多选
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)

        (context as Activity).startActivityForResult(intent, FILE_REQUEST_CODE)
    }

    /**
     * The host must call this from its own onActivityResult; it matches only this view's four
     * request codes and returns whether the result was taken.
     */
    fun onActivityResult_2(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ): Boolean {
        // Camera results count as taken only with RESULT_OK: a cancelled CAMERA_PIC_REQUEST_CODE
        // returns false, while collection and file codes return true whatever the result code.
        var isContained = false
        when (requestCode) {
            CAMERA_PIC_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    isContained = handleCameraPicResult(data)
                }
            }

            CAMERA_VIDEO_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    isContained = handleCameraVideoResult(data)
                }
            }

            COLLECT_REQUEST_CODE -> {
                isContained = handleCollectResult()
            }

            FILE_REQUEST_CODE -> {
                isContained = handleFileResult(data)
            }
        }
        return isContained
    }

    /**
     * Adds the path saved by takePic rather than reading the intent, then resets the saved path.
     */
    private fun handleCameraPicResult(data: Intent?): Boolean {
        photoList.add(takePicturePath)
        chatEditImageAdapter.imageList = photoList
        updateEditGroupBg()
        takePicturePath = ""
        return true
    }

    /**
     * A missing URI still returns true, because the request code belonged to this view.
     */
    private fun handleCameraVideoResult(data: Intent?): Boolean {
        val videoUri = data?.data ?: run {
            ToastUtils.show(ResourcesUtil.getString(R.string.open_camera_error))
            return true
        }
        // The copy runs off the UI thread; sendVideoContent posts its results back to it.
        thread {
            val cacheFile = runCatching { StorageAccessHelper.copyVideoUriToCache(context, videoUri) }.getOrNull()
            sendVideoContent(cacheFile = cacheFile)
        }
        return true
    }

    /**
     * Called from worker threads; both outcomes are posted so the toast and the listener run on
     * the UI thread.
     */
    private fun sendVideoContent(cacheFile: File?) {
        // A null, missing or empty copy counts as a failure and sends nothing.
        if (cacheFile == null || !cacheFile.exists() || cacheFile.length() <= 0L) {
            post { ToastUtils.show(ResourcesUtil.getString(R.string.open_camera_error)) }
            return
        }
        post {
            newMessageListener?.invoke(EditContentBean.newInstanceVideoContent(cacheFile.absolutePath))
        }
    }

    /**
     * Claims the collection result without reading it.
     */
    private fun handleCollectResult(): Boolean = true.also {
    }

    /**
     * A result without a URI still returns true.
     */
    private fun handleFileResult(data: Intent?): Boolean {
        data?.data?.run {
            thread {
                // When the cache copy returns null, nothing is sent and no toast is shown.
                val cacheFile = context.uriCacheToFile(this) ?: return@thread
                disposeFile(cacheFile)
            }
        }
        return true
    }

    /**
     * Runs on the worker thread that made the copy, so the listener is called from that thread
     * here.
     */
    private fun disposeFile(cacheFile: File) {
        newMessageListener?.invoke(EditContentBean.newInstanceFileContent(cacheFile.absolutePath))
    }

    //删除键功能
    private fun deleteContext(status: Int) {
        // Deletes relative to selectionStart only; selectionEnd is not consulted.
        val view: EditText = binding.messageEdit
        view.requestFocus()

        // No cursor means nothing to delete.
        val index = view.selectionStart
        if (index == -1) return

        val content = view.text.toString()
        // At index 0 there is nothing before the cursor, so nothing is removed.
        if (index > 0) {
            val temp = content.substring(index - 1, index)
            // A bracketed token is removed as a unit when the text up to the cursor holds "[" and
            // the character before the cursor is "]".
            if (temp == "]" && content.substring(0, index).contains("[")) {
                val tempContent = content.substring(0, index)
                val start = tempContent.lastIndexOf("[")
                // For "ab[smile]" with the cursor at 9, the delete key removes 3..9 and the
                // field's own deletion then removes "[", giving "ab"; the emoji panel removes 2..9
                // in one step.
                val tempStart = if (status == STATUS_TEXT_INPUT) start + 1 else start
                view.text.delete(tempStart, index)
            } else {
                // For plain text the delete key removes an empty range and leaves the single
                // character to the field's own deletion, while the emoji panel deletes one
                // character itself.
                val tempEnd = if (status == STATUS_TEXT_INPUT) index else index - 1
                view.text.delete(tempEnd, index)
            }
        }
    }

    //清楚输入框内容
    fun clearContent() {
        // Only the text is cleared; the layout is left as it is.
        binding.messageEdit.setText("")
    }

    /**
     * Status 1 shows the stop icon and disables the voice, text, hint, tool and hold-to-talk
     * controls; any other value shows them again and re-enables them.
     */
    fun updateAiStatus(aiStatus: Int) {
        // The stop icon is set before updateEditGroupBg runs, so with status 1 no input state is
        // reported.
        binding.aiStopIc.visibility = (aiStatus == 1).toVisibleOrGone()
        binding.chatEmojiImg.visibility = (aiStatus != 1).toVisibleOrInvisible()
        binding.toolIc.visibility = (aiStatus != 1).toVisibleOrGone()
        binding.chatVoiceImg.isEnabled = (aiStatus != 1)
        binding.messageEdit.isEnabled = (aiStatus != 1)
        binding.hintTv.isEnabled = (aiStatus != 1)
        binding.toolIc.isEnabled = (aiStatus != 1)
        binding.sendIc.visibility = GONE
        binding.voiceTouchBtn.visibility = isVoice.toVisibleOrGone()
        binding.voiceTouchBtn.isEnabled = (aiStatus != 1)
        // An open recording is cancelled and its dialog dismissed so no voice is sent during this
        // change.
        if (recordVoiceDialog != null && recordVoiceDialog?.isShowing == true) {
            recordVoiceDialog?.cancelRecord()
            recordVoiceDialog?.dismiss()
        }

        // Every status change collapses the bar: tools closed, edit group hidden and the hint back
        // unless voice mode is on.
        closeTool()

        binding.editGroup.visibility = GONE
        binding.hintTv.visibility = (!isVoice).toVisibleOrGone()

        updateEditGroupBg()
    }

    /**
     * Stores the quote for the next send and shows a one-line preview of the quoted sender and
     * content.
     */
    fun quoteMsg(msg: ContentText.QuoteMsg) {
        quoteMsg = msg
        binding.quoteMsgGroup.visibility = VISIBLE
        // Types 1 and 11 preview the quoted text; the others show a bracketed label, and an
        // unlisted type keeps the previous preview text.
        when (msg.content_type) {
            1, 11 -> {
                binding.quoteMsgTv.text = msg.sender_nickname + "：" + msg.contentSource
            }

            2 -> {
                binding.quoteMsgTv.text = msg.sender_nickname + "：[图片]"
            }

            3 -> {
                binding.quoteMsgTv.text = msg.sender_nickname + "：[链接]"
            }

            4, 12 -> {
                binding.quoteMsgTv.text = msg.sender_nickname + "：[语音]"
            }

            5 -> {
                binding.quoteMsgTv.text = msg.sender_nickname + "：[视频]"
            }

            6 -> {
                binding.quoteMsgTv.text = msg.sender_nickname + "：[文件]"
            }
        }
        updateEditGroupBg()
    }

    /**
     * Has no body and no caller in this class.
     */
    private fun updateStatus() {
    }

    /**
     * Constants for action codes, layout sizes and activity request codes.
     */
    companion object {
        /**
         * Action codes sent through actionListener; ACTION_INPUT and ACTION_NOT_INPUT come only
         * from updateEditGroupBg.
         */
        const val ACTION_STOP_AI = 2001
        const val ACTION_TOUCH = 2002
        const val ACTION_OPEN = 2003
        const val ACTION_INPUT = 2004
        const val ACTION_NOT_INPUT = 2005

        private const val EMOJI_COLUMNS = 7

        /**
         * Caps pending images for the gallery picker and the camera.
         */
        private const val MAX_IMAGES = 5

        /**
         * Only STATUS_TEXT_INPUT and STATUS_EMOJI reach deleteContext, where they choose between
         * deleting up to the "[" or including it.
         */
        private const val STATUS_DEFAULT = 0
        private const val STATUS_TEXT_INPUT = 1
        private const val STATUS_EMOJI = 2
        private const val STATUS_TOOL = 3
        private const val STATUS_VOICE = 4

        /**
         * onActivityResult_2 matches results by these codes alone, so the host's own request codes
         * must differ from them.
         */
        private const val CAMERA_PIC_REQUEST_CODE = 1001
        private const val CAMERA_VIDEO_REQUEST_CODE = 1002
        private const val COLLECT_REQUEST_CODE = 1003
        private const val FILE_REQUEST_CODE = 1004
    }
}

/*
 * Runs one chat room screen built from two fragments: a message list placed in id_list and an edit
 * tool placed in id_edit. Each fragment is wrapped by a presenter created in onCreate. The edit
 * presenter is created first because the chat presenter takes it as a constructor argument.
 * Content composed in the edit tool returns through onEdit, is mapped to a message object with a
 * numeric type, and is handed to the chat presenter to send. Room, user and member ids survive
 * recreation through the saved-state bundle, while content type and JSON come only from the launch
 * intent.
 */
package so.ttq.v3.activites.chat.chating

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import so.ttq.Config
import so.ttq.R
import so.ttq.activites.WebActivityTest
import so.ttq.constants.WebStoreConstant
import so.ttq.databinding.V3ActivityChatingBinding
import so.ttq.utils.AppWebUtil
import so.ttq.utils.PrivacyMaskUtil
import so.ttq.v3.activites.chat.chatsettings.ChatSettingsAty
import so.ttq.v3.activites.chat.reader.ChatTransformtorFactory
import so.ttq.v3.activites.edit.EditContentBean
import so.ttq.v3.activites.edit.EditContentType
import so.ttq.v3.activites.edit.EditToolContarct
import so.ttq.v3.activites.edit.EditToolFragment
import so.ttq.v3.activites.edit.EditToolPresenterFactory
import so.ttq.v3.activites.edit.OnEditToolCallback
import so.ttq.v3.app.activity.AppActivity
import so.ttq.v3.database.chat.ChatRoomEntity
import so.ttq.v3.helper.identity.IdentityHelper
import so.ttq.v4.event.MessageEvent
import so.ttqv2.viewmodel.ChatViewModel

/**
 * Also answers the edit tool's callbacks (onEdit, disposeStopAi) and title updates
 * (onChangeTitle), and is registered with EventBus from onCreate until onDestroy.
 */
class ChatingAty : AppActivity(), OnEditToolCallback,
    OnTitleCallback {

    /**
     * Both presenters are assigned on both branches of onCreate; later code dereferences them with
     * !!, so they must be set before menus, clicks or callbacks arrive.
     */
    private var mChatListPresenter: ChatingContarct.Presenter? = null
    private var mEditToolPresenter: EditToolContarct.Presenter? = null


    /**
     * Room id is -1 when the launch intent lacks it; it also serves as the notification id
     * cancelled in onCreate.
     */
    private var mRoomId: Long = 0
    private var mUserId: Long = 0
    /**
     * Stays -1 when not supplied, which skips the blackout lookup in onCreate; after restore it
     * comes from the bundle instead.
     */
    private var member_id: Long = 0
    /**
     * Content type and JSON are not saved in onSaveInstanceState, so after recreation they keep -1
     * and null when passed to ChatingMoled.
     */
    private var mContentType: Int = -1
    private var mContentJson: String? = null

    /**
     * App bar views are looked up once in onCreate and are used only by onChangeTitle.
     */
    private var idAppbarText: TextView? = null
    private var llAppbarInfo: LinearLayout? = null
    private var idAppbarInfo: TextView? = null
    private var idAppbarMobile: ImageView? = null

    lateinit var binding: V3ActivityChatingBinding

    /**
     * Sends up-navigation through onBackPressed so the edit tool gets the same chance to intercept
     * it.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // If the edit tool reports an open extended panel, back only hides that panel; a null
        // presenter gives null, not true, so the normal back runs.
        if (mEditToolPresenter?.disposeIsInterceptBackPressed() == true) {
            mEditToolPresenter?.disposeHideExtend()
        } else
            super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Menu depends on room type: type 1 gets the message-list menu, type 2 gets the service
        // menu only for a service-only identity, and any other type gets no menu.
        val chatingRoomType = this.mChatListPresenter!!.chatingRoomType()
        if (chatingRoomType == 1)
            menuInflater.inflate(R.menu.v3_menu_chatmssagelist, menu)
        else if (IdentityHelper.onlyService(Config.User.createMemberHelper().get("identity", 0)) && chatingRoomType == 2)
            menuInflater.inflate(R.menu.v3_menu_chat_service, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Settings item: finds the first user whose tag differs from the current member's tag and
        // whose id is not 1000. It then opens settings for that user, passing the relation stored
        // under the current member's tag; it returns false when no user matches.
        if (item.itemId == R.id.id_menu_1) {
            val data = ChatTransformtorFactory.transformUserTag(Config.User.memberID(), 1)
            var u: ChatingUser? = null

            val users = this.mChatListPresenter!!.users()
            for (user in users) {
                if (user.userTag() != data && user.userEntity().getUserId() != 1000L) {
                    u = user
                    break
                }
            }
            if (u != null) {
                ChatSettingsAty.into(this, u.userEntity().getUserId(),
                        this.mChatListPresenter!!.getRel(data).relEntity())
                return true
            }
            return false
        } else if (item.itemId == R.id.id_menu_order) {
            // Opens the order page for the room's receiver when a room entity exists; the item
            // counts as handled either way.
            if (this.mChatListPresenter!!.chatingRoomEntity() != null) WebActivityTest.into(this, WebStoreConstant.getMemberOrderUrl(this.mChatListPresenter!!.chatingRoomEntity().getReceiveId()))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the three ids are saved; fragments are kept by the fragment manager and found again
        // by tag.
        outState.putLong(DATA_ROOMID, this.mRoomId)
        outState.putLong(DATA_USERID, this.mUserId)
        outState.putLong(DATA_MEMBER_ID, this.member_id)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // View binding must be set as the content view before the findViewById lookups below can
        // find the app bar views.
        binding = V3ActivityChatingBinding.inflate(this.layoutInflater)
        this.setContentView(binding.root)
        EventBus.getDefault().register(this)

        idAppbarText = findViewById(R.id.id_appbar_text)

        llAppbarInfo = findViewById(R.id.ll_appbar_info)

        idAppbarInfo = findViewById(R.id.id_appbar_info)

        idAppbarMobile = findViewById(R.id.id_appbar_mobile)

        var chatingFgmt: Fragment?
        var editToolFgmt: Fragment?
        if (savedInstanceState == null) {
            val intent = this.intent
            this.mRoomId = intent.getLongExtra(DATA_ROOMID, -1)
            member_id = intent.getLongExtra(DATA_MEMBER_ID, -1)
            this.mUserId = Config.User.memberID()
            this.mContentType = intent.getIntExtra(DATA_CONTENT_TYPE, -1)
            this.mContentJson = intent.getStringExtra(DATA_CONTENT_JSON)
            chatingFgmt = Fragment.instantiate(this, ChatingFgmt::class.java.canonicalName!!)
            editToolFgmt = Fragment.instantiate(this, EditToolFragment::class.java.canonicalName!!)
            // Order matters: initChatingPresenter reads mEditToolPresenter, so the edit presenter
            // must already exist.
            this.mEditToolPresenter = this.initEditToolPresenter(editToolFgmt)
            this.mChatListPresenter = this.initChatingPresenter(chatingFgmt)
            this.supportFragmentManager.beginTransaction().replace(R.id.id_list, chatingFgmt, ChatingAty.Companion.PAGE_TAG_CHATING).replace(R.id.id_edit, editToolFgmt, ChatingAty.Companion.PAGE_TAG_EDIT).commit()
        } else {
            // Restore path: getLong returns 0 for a missing key, and presenters are rebuilt around
            // the restored fragments found by tag.
            this.mRoomId = savedInstanceState.getLong(DATA_ROOMID)
            this.mUserId = savedInstanceState.getLong(DATA_USERID)
            member_id = savedInstanceState.getLong(DATA_MEMBER_ID)
            chatingFgmt = this.supportFragmentManager.findFragmentByTag(ChatingAty.Companion.PAGE_TAG_CHATING)
            this.mEditToolPresenter = this.initEditToolPresenter(this.supportFragmentManager.findFragmentByTag(ChatingAty.Companion.PAGE_TAG_EDIT))
            this.mChatListPresenter = this.initChatingPresenter(chatingFgmt)
        }
        // Touching the message list collapses the edit tool's extended panel.
        this.mChatListPresenter!!.setRVTouchListener { mEditToolPresenter!!.disposeHideExtend() }
        // Whenever the panel or keyboard is shown the list scrolls to the newest message; the
        // visibility flag is ignored.
        this.mEditToolPresenter!!.showPanelAndKeyboard({ keyboardVisible ->
            mChatListPresenter!!.scrollToLastMsg()
        })

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification id is the room id truncated to Int, e.g. room 42 cancels notification 42.
        notificationManager.cancel(mRoomId.toInt())

        if (member_id != -1L) {
            mChatListPresenter!!.getBlackoutRelated(member_id)
        }

        /*****列表转人工  */
        binding.turnArtificial.setOnClickListener {
            // The callback's value is the countdown length in seconds. The button is disabled and
            // greyed before the countdown starts.
            ChatViewModel.preChatTransfer(mRoomId, 2) {
                binding.turnArtificial.isEnabled = false
                val d1 = ContextCompat.getDrawable(this, R.mipmap.ic_turn_artificial_unable)
                // setCompoundDrawables draws nothing without bounds, so the intrinsic size is
                // applied first.
                d1?.setBounds(0, 0, d1.getIntrinsicWidth(), d1.getIntrinsicHeight())
                binding.turnArtificial.setCompoundDrawables(d1, null, null, null)
                binding.turnArtificial.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
                /*****倒计时更新列表转人工  */
                lifecycleScope.launch(Dispatchers.Default) {
                    // Counts from the given value down to 0 inclusive, one second apart, updating
                    // text on the main thread. For example 3 shows 3, 2, 1, 0 over about four
                    // seconds. lifecycleScope cancels the loop when the activity is destroyed.
                    for (i in it downTo 0) {
                        withContext(Dispatchers.Main) {
                            binding.turnArtificial.text = ResourcesUtil.getString(R.string.transfer_to_labor_fromat_seconds).format(i.toString())
                        }
                        delay(1000)
                    }
                    // After the countdown the button is re-enabled with its normal icon, label and
                    // dark text colour.
                    withContext(Dispatchers.Main) {
                        binding.turnArtificial.text = ResourcesUtil.getString(R.string.transfer_to_labor)
                        binding.turnArtificial.isEnabled = true
                        val d2 = ContextCompat.getDrawable(this@ChatingAty, R.mipmap.ic_turn_artificial)
                        d2?.setBounds(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight())
                        binding.turnArtificial.setCompoundDrawables(d2, null, null, null)
                        binding.turnArtificial.setTextColor(ContextCompat.getColor(this@ChatingAty, R.color.color_292929))
                    }
                }
            }
        }
    }

    /**
     * A null fragment stays null through the nullable cast; a fragment of any other type throws
     * ClassCastException.
     */
    public fun initEditToolPresenter(editToolFgmt: Fragment?): EditToolContarct.Presenter {
        return EditToolPresenterFactory.DEFAULT_FACTORY.createPresenter(editToolFgmt as EditToolContarct.View?)
    }

    /**
     * The model is built from the current field values, so ids, content type and JSON must be
     * assigned before this call.
     */
    public fun initChatingPresenter(chatingFragment: Fragment?): ChatingContarct.Presenter {
        return ChatingPresenter(chatingFragment as ChatingContarct.View?,
                ChatingMoled(mRoomId, mUserId, mContentType, mContentJson),
                mEditToolPresenter)
    }

    /**
     * Maps edit types to message type codes: text 1, image 2, voice 4, video 5, file 6. Any other
     * type leaves content null and sends nothing.
     */
    override fun onEdit(edit: EditContentBean) {
        var contentType = 0
        var content: ChatingMsgContent? = null
        when (edit.mEditContentType) {
            EditContentType.TEXT -> {
                contentType = 1
                content = ContentText(edit.mText, edit.mPath)
            }
            EditContentType.IMAGE -> {
                contentType = 2
                val image = ContentImage()
                // The same local path serves as both thumbnail and source before upload.
                image.thumb_photo = edit.mPath
                image.src_file = edit.mPath
                content = image
            }
            EditContentType.VOICE -> {
                contentType = 4
                val voice = ContentVoice()
                voice.src_file = edit.mPath
                voice.duration = edit.mDuration
                content = voice
            }
            EditContentType.VIDEO -> {
                contentType = 5
                val video = ContentVideo()
                video.src_file = edit.mPath
                content = video
            }
            EditContentType.FILE -> {
                contentType = 6
                val file_link = ContentFlieTextLink()
                val flie = File(edit.mPath)
                val fileName = flie.name
                var extension: String? = ""
                // Extension is the text after the last dot, e.g. "report.final.pdf" gives "pdf". A
                // name with no dot keeps the empty string, which still goes to getThumbImageUrl.
                if (fileName.contains(".")) extension = fileName.substring(fileName.lastIndexOf(".") + 1)
                file_link.title = flie.name
                // The link points at the local file path with source type 0.
                file_link.src_type = 0
                file_link.image_url = AppWebUtil.getThumbImageUrl(extension)
                file_link.url = edit.mPath
                content = file_link
            }
            else -> {}
        }

        if (content != null) {
            this.mChatListPresenter!!.disposeSendNewMsg(content, contentType)
        }
        // The editor is cleared after every callback, including types that sent nothing.
        this.mEditToolPresenter!!.disposeSetEdit("")
    }

    /**
     * The title is always set; the info bar below is filled only for a service-only identity in a
     * type 2 room.
     */
    override fun onChangeTitle(chatRoomEntity: ChatRoomEntity) {
        this.setTitleText(chatRoomEntity.getTitle())
        if (IdentityHelper.onlyService(Config.User.createMemberHelper().get("identity", 0)) && chatRoomEntity.getType() == 2) {
            // The statistics line is built only when at least one of sex, age or consume times
            // differs from -1.
            if (chatRoomEntity.getStatistic().getSex() != -1 || chatRoomEntity.getStatistic().getAge() != -1 || chatRoomEntity.getStatistic().getConsume_times() != -1) {
                val stringBuilder = StringBuilder()
                // tmm 0 shows sex, age, year, hospital and consumption; any other tmm shows
                // pregnancy, plan type and consumption. Sex 1 prints 男 and every other value
                // prints 女. Consumption reads money/times.
                if (chatRoomEntity.getTmm() == 0) {
                    stringBuilder.append(if (chatRoomEntity.getStatistic().getSex() == 1) "男" else "女").append("  |  ")
                            .append(chatRoomEntity.getStatistic().getAge()).append("岁").append(chatRoomEntity.getStatistic().getPatient_year())
                            .append("  |  ").append(chatRoomEntity.getStatistic().getBind_hospital())
                            .append("      累计消费：").append(chatRoomEntity.getStatistic().getConsume_money())
                            .append("/").append(chatRoomEntity.getStatistic().getConsume_times()).append("次")
                } else {
                    stringBuilder.append(chatRoomEntity.getStatistic().getPregnant()).append("  |  ")
                            .append(chatRoomEntity.getStatistic().getPlan_type())
                            .append("      累计消费：").append(chatRoomEntity.getStatistic().getConsume_money())
                            .append("/").append(chatRoomEntity.getStatistic().getConsume_times()).append("次")
                }
                // Marquee scrolling needs single-line, selected and focusable state together; a
                // repeat limit of -1 loops forever.
                idAppbarText!!.visibility = View.VISIBLE
                idAppbarText!!.ellipsize = TextUtils.TruncateAt.MARQUEE
                idAppbarText!!.setSingleLine(true)
                idAppbarText!!.isSelected = true
                idAppbarText!!.isFocusable = true
                idAppbarText!!.isFocusableInTouchMode = true
                idAppbarText!!.marqueeRepeatLimit = -1
                idAppbarText!!.text = stringBuilder
            }
            llAppbarInfo!!.visibility = View.VISIBLE
            // A null mobile becomes an empty string before masking.
            idAppbarInfo!!.text = "id：" + chatRoomEntity.getReceiveId() + "    手机号：" + PrivacyMaskUtil.maskMobile(chatRoomEntity.getReceiveMobile() ?: "")
            // The dialer receives the unmasked number; ACTION_DIAL only opens the dialer and does
            // not place the call.
            idAppbarMobile!!.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:" + chatRoomEntity.getReceiveMobile())
                intent.data = data
                startActivity(intent)
            }
        } else if (chatRoomEntity.getType() == 1) { // 医生页面
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 189 is handled, and its "content" extra is sent as a text message.
        if (resultCode == RESULT_OK) {
            if (requestCode == 189) {
                // Errors while sending are printed and swallowed, so the activity keeps running.
                try {
                    val result = data?.getStringExtra("content")
                    val content = ContentText(result)
                    this.mChatListPresenter!!.disposeSendNewMsg(content, 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in onCreate so EventBus releases this activity.
        EventBus.getDefault().unregister(this)
    }

    override fun disposeStopAi() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<*>) {
    }

    companion object {
        /**
         * Keys and fragment tags are prefixed with the class name so they do not collide with
         * other extras or fragments.
         */
        val PAGE_TAG_EDIT: String = ChatingAty::class.java.canonicalName + ".PageTag:Edit"
        val PAGE_TAG_CHATING: String = ChatingAty::class.java.canonicalName + ".PageTag:Chating"
        val DATA_ROOMID: String = ChatingAty::class.java.canonicalName + ".Data:RoomId"
        val DATA_USERID: String = ChatingAty::class.java.canonicalName + ".Data:UserId"
        val DATA_CONTENT_JSON: String = ChatingAty::class.java.canonicalName + ".Data:ContentJson"
        val DATA_CONTENT_TYPE: String = ChatingAty::class.java.canonicalName + ".Data:ContentType"
        val DATA_MEMBER_ID: String = ChatingAty::class.java.canonicalName + ".member_id"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a non-activity context.
         */
        @JvmStatic
        fun into(context: Context, roomId: Long) {
            val intent = Intent(context, ChatingAty::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(DATA_ROOMID, roomId)
            context.startActivity(intent)
        }

        /**
         * Supplying the other member's id triggers the blackout lookup in onCreate.
         */
        @JvmStatic
        fun into(context: Context, roomId: Long, other_member_id: Long) {
            val intent = Intent(context, ChatingAty::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(DATA_ROOMID, roomId)
            intent.putExtra(DATA_MEMBER_ID, other_member_id)
            context.startActivity(intent)
        }

        /**
         * Builds the intent without starting it and without the new-task flag, leaving both to the
         * caller.
         */
        @JvmStatic
        fun createIntent(context: Context?, roomId: Long): Intent {
            val intent = Intent(context, ChatingAty::class.java)
            intent.putExtra(DATA_ROOMID, roomId)
            return intent
        }

        /**
         * Content type and JSON are passed into ChatingMoled on first creation only.
         */
        @JvmStatic
        fun into(context: Context, roomId: Long, contentType: Int, contentJson: String?) {
            val intent = Intent(context, ChatingAty::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(DATA_ROOMID, roomId)
            intent.putExtra(DATA_CONTENT_TYPE, contentType)
            intent.putExtra(DATA_CONTENT_JSON, contentJson)
            context.startActivity(intent)
        }
    }
}

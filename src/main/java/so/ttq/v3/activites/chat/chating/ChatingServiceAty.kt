/*
 * Hosts a chat room screen that pairs a message list fragment with an edit tool fragment, plus two
 * lazily created side tabs (a record page and an introduce page) behind a three-tab header.
 * onCreate reads the room id and draft data from the intent, or the room and user ids from saved
 * state. It then builds or looks up the two main fragments and wires each to a presenter. The chat
 * presenter is handed the edit presenter, so the edit presenter must exist first. Content from the
 * edit tool arrives in onEdit, is mapped to a numeric message type and content object, and is sent
 * through the chat presenter; back presses, list touches and panel openings are passed between the
 * two presenters.
 */
package so.ttq.v3.activites.chat.chating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import so.ttq.App
import so.ttq.Config
import so.ttq.R
import so.ttq.base.BaseSubActivity
import so.ttq.databinding.V3ActivityChatingserviceBinding
import so.ttq.ui.dlgs.BottomMoreDialog
import so.ttq.utils.AppWebUtil
import so.ttq.v3.activites.chat.chatsettings.ChatSettingsAty
import so.ttq.v3.activites.chat.chatsettings.InformFgmtDialog
import so.ttq.v3.activites.chat.reader.ChatTransformtorFactory
import so.ttq.v3.activites.edit.EditContentBean
import so.ttq.v3.activites.edit.EditContentType
import so.ttq.v3.activites.edit.EditToolContarct
import so.ttq.v3.activites.edit.EditToolFragment
import so.ttq.v3.activites.edit.EditToolPresenterFactory
import so.ttq.v3.activites.edit.OnEditToolCallback
import so.ttq.v3.activites.webh5.WebH5Activity
import so.ttq.v3.database.chat.ChatRoomEntity
import so.ttq.v3.utils.ActionBarUtils
import so.ttqv2.ui.chatingservice.PersonalArchivesFragment
import java.io.File

/**
 * 聊天服务页面
 * 一共四块主目的
 * 1.展示消息
 * 2.编辑消息
 * 3.调转服务信息
 * 4.咨询记录（无机制）
 */
class ChatingServiceAty : BaseSubActivity(), OnEditToolCallback, OnTitleCallback, View.OnClickListener {


    /**
     * Null until onCreate; it is assigned before mChatListPresenter because initChatingPresenter
     * passes it into ChatingPresenter.
     */
    private var mEditToolPresenter: EditToolContarct.Presenter? = null
    private var mChatListPresenter: ChatingContarct.Presenter? = null
    private var chatingRecordFgmt: Fragment? = null
    private var introduceFragment:Fragment? = null
    /**
     * Becomes -1 when the intent has no DATA_ROOMID on first create; on recreation it comes from
     * the saved Bundle instead.
     */
    private var mRoomId: Long = 0
    private var mUserId: Long = 0
    /**
     * -1 means no draft; it is only read from the intent on first create and is not written to
     * saved state.
     */
    private var mContentType = -1
    private var mContentJson: String? = null
    /**
     * Only controls whether the floating consult button is visible; read from the intent in both
     * onCreate branches.
     */
    private var isPeflow: Boolean? = false//是否是专线服务
    private lateinit var binding: V3ActivityChatingserviceBinding
    /**
     * Read from the intent on every create and handed to ChatingMoled when the chat presenter is
     * built.
     */
    private var docId:String?=""

    /**
     * Extra keys are prefixed with the canonical class name so they do not collide with other
     * extras; the PAGE_TAG values are fragment tags used to find fragments again after recreation.
     */
    companion object {
        val PAGE_TAG_QUESTION = ChatingServiceAty::class.java.canonicalName + ".PageTag:Question"
        val PAGE_TAG_EDIT = ChatingServiceAty::class.java.canonicalName + ".PageTag:Edit"
        val PAGE_TAG_CHATING = ChatingServiceAty::class.java.canonicalName + ".PageTag:Chating"
        val PAGE_TAG_RECORD = ChatingServiceAty::class.java.canonicalName + ".PageTag:Record"
        val PAGE_TAG_WEB = ChatingServiceAty::class.java.canonicalName + ".PageTag:Web"
        @JvmField
        val DATA_ROOMID = ChatingServiceAty::class.java.canonicalName + ".Data:RoomId"
        val DATA_USERID = ChatingServiceAty::class.java.canonicalName + ".Data:UserId"
        val DATA_CONTENT_JSON = ChatingServiceAty::class.java.canonicalName + ".Data:ContentJson"
        val DATA_CONTENT_TYPE = ChatingServiceAty::class.java.canonicalName + ".Data:ContentType"
        val DATA_CONSULT_PEFLOW = ChatingServiceAty::class.java.canonicalName + ".Data:ConsultPeflow"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start the screen from a non-Activity context such as an
         * application context.
         */
        @JvmStatic
        fun into(context: Context, roomId: Long) {
            context.startActivity(
                Intent(context, ChatingServiceAty::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(DATA_ROOMID, roomId)
                })
        }

        /**
         * Unlike into, no task flag is added, so the caller must start the intent from an Activity
         * or add its own flags.
         */
        @JvmStatic
        fun createIntent(context: Context?, roomId: Long): Intent {
            return Intent(context, ChatingServiceAty::class.java).apply {
                putExtra(DATA_ROOMID, roomId)
            }
        }
        @JvmStatic
        fun createIntent(context: Context?, roomId: Long,isPeflow:Boolean,showAiButton:Boolean): Intent {
            return Intent(context, ChatingServiceAty::class.java).apply {
                putExtra(DATA_ROOMID, roomId)
                putExtra(DATA_CONSULT_PEFLOW, isPeflow)
                putExtra("showAiButton", showAiButton)

            }
        }
        /**
         * A show_chat_tabs value of 0 hides the tab bar in onCreate; any other value leaves it as
         * the layout sets it.
         */
        @JvmStatic
        fun createIntent(context: Context?, roomId: Long,isPeflow:Boolean,show_chat_tabs:Int,docId:String?,chatRelationType:String?,showAiButton:Boolean): Intent {
            return Intent(context, ChatingServiceAty::class.java).apply {
                putExtra(DATA_ROOMID, roomId)
                putExtra(DATA_CONSULT_PEFLOW, isPeflow)
                putExtra("show_chat_tabs", show_chat_tabs)
                putExtra("docId", docId)
                putExtra("chatRelationType", chatRelationType)
                putExtra("showAiButton", showAiButton)
            }
        }

        /**
         * @param roomId      跳转到哪个会话
         * @param contentType 未发送成功的草稿的类型
         * @param contentJson 消息。就是聊天消息 可以是图片，视频 转码Json 所以。
         */
        fun into(context: Context, roomId: Long, contentType: Int, contentJson: String?) {
            val intent = Intent(context, ChatingServiceAty::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(DATA_ROOMID, roomId)
            intent.putExtra(DATA_CONTENT_TYPE, contentType)
            intent.putExtra(DATA_CONTENT_JSON, contentJson)
            context.startActivity(intent)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The edit presenter gets the first say: if it intercepts the back press, only its extension
     * panel is hidden and the screen stays open.
     */
    override fun onBackPressed() {
        if (mEditToolPresenter != null && mEditToolPresenter!!.disposeIsInterceptBackPressed()) {
            mEditToolPresenter!!.disposeHideExtend()
        } else
            super.onBackPressed()
    }

    /**
     * Room type 1 gets the settings menu; any type other than 3 hides the tab group, so the tabs
     * can only show for type 3 rooms.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val type = mChatListPresenter!!.chatingRoomType()
        if (type == 1)
            menuInflater.inflate(R.menu.v3_menu_chatmssagelist, menu)
        if (type!=3){
            binding.idTabGroup.visibility = View.GONE
        }
        return super.onCreateOptionsMenu(menu)

    }
    private var is_first_msg = 1
    /**
     * Picks the first user whose tag differs from the current member's tag and opens its settings
     * with that user's id and the current member's relation. The let returns Unit, which is
     * non-null, so the result is true when such a user exists and false when none does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.id_menu_1 -> {
                val selfTag = ChatTransformtorFactory.transformUserTag(Config.User.memberID(), 1)
                mChatListPresenter!!.users()
                    .firstOrNull { it.userTag() != selfTag }
                    ?.let {
                        ChatSettingsAty.into(this, it.userEntity().userId, mChatListPresenter!!.getRel(selfTag).relEntity())
                    } != null
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the room and user ids survive recreation; draft type and JSON are not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(DATA_ROOMID, mRoomId)
        outState.putLong(DATA_USERID, mUserId)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V3ActivityChatingserviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Resets the per-screen flag and the shared App.CHAT_RELATION_TYPE each time the screen is
        // created.
        is_first_msg = 1
        App.CHAT_RELATION_TYPE = ""
        findViewById<ImageView>(R.id.iv_more)!!.apply {
            visibility = View.VISIBLE
            setOnClickListener(this@ChatingServiceAty)
        }
        binding.idLyTabRecord.setOnClickListener(this)
        binding.idLyTabChat.setOnClickListener(this)
        binding.idLyTabLog.setOnClickListener(this)
        // The chat tab starts selected; each tab's selection is set on both its layout and its
        // text view so they stay in sync.
        binding.idLyTabRecord.setSelected(false)
        binding.idLyTabChat.setSelected(true)
        binding.idLyTabLog.setSelected(false)
        binding.idTvTabRecord.setSelected(false)
        binding.idTvTabChat.setSelected(true)
        binding.idTvTabLog.setSelected(false)
        binding.ivConsultSuspension.setOnClickListener(this)
        docId = intent.getStringExtra("docId")
        // On recreation the FragmentManager has already restored the fragments, so they are found
        // by tag rather than instantiated again, which avoids duplicates; presenters are not saved
        // and are always rebuilt.
        if (savedInstanceState == null) {
            //参数
            mRoomId = intent.getLongExtra(DATA_ROOMID, -1)
            mUserId = Config.User.memberID()
            mContentType = intent.getIntExtra(DATA_CONTENT_TYPE, -1)
            mContentJson = intent.getStringExtra(DATA_CONTENT_JSON)
            isPeflow = intent.getBooleanExtra(DATA_CONSULT_PEFLOW, false)
            //创建fragment
            val chating = Fragment.instantiate(this, ChatingFgmt::class.java.canonicalName)
            val edittool = Fragment.instantiate(this, EditToolFragment::class.java.canonicalName)
            //初始化presenter
            mEditToolPresenter = initEditToolPresenter(edittool)
            mChatListPresenter = initChatingPresenter(chating)
            // The tags given here are what findFragmentByTag relies on in the recreation branch.
            supportFragmentManager.beginTransaction()
                .replace(R.id.id_list, chating, PAGE_TAG_CHATING)//聊天列表
                .replace(R.id.id_edit, edittool, PAGE_TAG_EDIT)//编辑面板
                .commit()
        } else {
            //参数
            mRoomId = savedInstanceState.getLong(DATA_ROOMID)
            mUserId = savedInstanceState.getLong(DATA_USERID)
            isPeflow = intent.getBooleanExtra(DATA_CONSULT_PEFLOW, false)
            val chating = supportFragmentManager.findFragmentByTag(PAGE_TAG_CHATING)
            val edittool = supportFragmentManager.findFragmentByTag(PAGE_TAG_EDIT)
            mEditToolPresenter = initEditToolPresenter(edittool)
            mChatListPresenter = initChatingPresenter(chating)
        }
        intent.getIntExtra("show_chat_tabs",-1).let {
            if (it==0){
                binding.idTabGroup.visibility = View.GONE
            }
        }
        //设置输入盘/扩展面板/和左右上下滑动的冲突处理
        mChatListPresenter!!.setRVTouchListener({
            mEditToolPresenter!!.disposeHideExtend()//如果有输入法 面板都将隐藏掉
        })
        // Whenever the keyboard or extension panel opens, the list jumps to the newest message so
        // it is not hidden behind the panel.
        mEditToolPresenter!!.showPanelAndKeyboard {
            mChatListPresenter!!.scrollToLastMsg()//显示输入法或者扩展面板时 加载到底部
        }
        // isPeflow is given a non-null value in both branches above before this unwrap.
        binding.ivConsultSuspension.visibility = if (isPeflow!!) View.VISIBLE else View.GONE
        val showAiButton = intent.getBooleanExtra("showAiButton", false)
        val chatRelationType = intent.getStringExtra("chatRelationType")
        mChatListPresenter?.setData(showAiButton,chatRelationType)

    }

    /**
     * 初始化Presenter
     */
    fun initEditToolPresenter(editToolFgmt: Fragment?): EditToolContarct.Presenter {
        // The fragment must implement EditToolContarct.View; otherwise this cast throws.
        return EditToolPresenterFactory.DEFAULT_FACTORY.createPresenter(editToolFgmt as EditToolContarct.View?)
    }

    /**
     * ChatingMoled is built from the current field values, so mRoomId, mUserId, the draft fields
     * and docId must be set before this is called.
     */
    fun initChatingPresenter(chatingFragment: Fragment?): ChatingContarct.Presenter {
        return ChatingPresenter(
                chatingFragment as ChatingContarct.View?,
                ChatingMoled(mRoomId, mUserId, mContentType, mContentJson,docId),
                mEditToolPresenter)

    }

    /**
     * Goes through performClick so the same onClick logic runs; 0 is record, 1 is chat, 2 is log,
     * and any other value does nothing.
     */
    fun changePage(page:Int){
        when(page){
            0->binding.idLyTabRecord.performClick()
            1->binding.idLyTabChat.performClick()
            2->binding.idLyTabLog.performClick()
        }
    }

    /**
     * Maps edit content to message types: TEXT 1, IMAGE 2, VOICE 4, VIDEO 5, FILE 6 (type 3 is
     * used in onActivityResult). Any other edit type builds no content, so nothing is sent, but
     * the edit box is still cleared.
     */
    override fun onEdit(edit: EditContentBean) {
        val type: Int
        val content: ChatingMsgContent?
        when (edit.mEditContentType) {
            EditContentType.TEXT -> {
                type = 1;
                content = ContentText(edit.mText, edit.mPath)
            }
            EditContentType.IMAGE -> {
                type = 2
                // The same local path serves as both the thumbnail and the source file.
                content = ContentImage().apply {
                    thumb_photo = edit.mPath
                    src_file = edit.mPath
                }
            }
            EditContentType.VOICE -> {
                type = 4
                content = ContentVoice().apply {
                    src_file = edit.mPath
                    duration = edit.mDuration
                }
            }
            EditContentType.VIDEO -> {
                type = 5
                content = ContentVideo().apply {
                    src_file = edit.mPath
                }
            }
            EditContentType.FILE -> {
                type = 6
                content = ContentFlieTextLink().apply {
                    // The inner type holds the file extension, separate from the message type 6.
                    // For example "a.b.pdf" gives "pdf", and a name with no dot gives an empty
                    // extension.
                    val path = File(edit.mPath)
                    val filename = path.name
                    val type = if (filename.contains("."))
                        filename.substring(filename.lastIndexOf(".") + 1)
                    else
                        ""
                    title = path.name
                    src_type = 0
                    image_url = AppWebUtil.getThumbImageUrl(type)
                    url = edit.mPath
                }
            }
            else -> {
                type = 0;content = null
            }
        }

        if (content != null) {
            mChatListPresenter!!.disposeSendNewMsg(content!!, type)
        }
        // Cleared in every case, including when no message was sent.
        mEditToolPresenter!!.disposeSetEdit("")
    }

    override fun disposeStopAi() {
        mChatListPresenter!!.disposeAiStop()
    }


    /**
     * Sets up the toolbar first, then shows the room title on it.
     */
    override fun onChangeTitle(chatRoomEntity: ChatRoomEntity) {
        ActionBarUtils.initToolbar(this)
        ActionBarUtils.setTitleText(this, chatRoomEntity.title)

    }


    /**
     * The keyboard is hidden before any branch runs. Each tab branch selects its own layout and
     * text, clears the other two, and shows only its own container.
     */
    override fun onClick(v: View) {
        KeyboardUtils.hideSoftInput(this)
        when (v.id) {
            R.id.id_ly_tab_record -> {
                binding.idLyTabRecord.setSelected(true)
                binding.idLyTabChat.setSelected(false)
                binding.idLyTabLog.setSelected(false)
                binding.idTvTabRecord.setSelected(true)
                binding.idTvTabChat.setSelected(false)
                binding.idTvTabLog.setSelected(false)
                binding.idRecord.visibility = View.VISIBLE
                binding.idLyRootChat.visibility = View.GONE
                binding.idWebLog.visibility = View.GONE
                // The record fragment is created once on the first visit; later visits only toggle
                // container visibility.
                if (chatingRecordFgmt == null) {
                    chatingRecordFgmt = Fragment.instantiate(this, PersonalArchivesFragment::class.java.canonicalName)
                    supportFragmentManager.beginTransaction().replace(R.id.id_record, chatingRecordFgmt!!, PAGE_TAG_RECORD).commit()
                }
            }
            R.id.id_ly_tab_chat -> {
                binding.idLyTabRecord.setSelected(false)
                binding.idLyTabChat.setSelected(true)
                binding.idLyTabLog.setSelected(false)
                binding.idTvTabRecord.setSelected(false)
                binding.idTvTabChat.setSelected(true)
                binding.idTvTabLog.setSelected(false)
                binding.idRecord.visibility = View.GONE
                binding.idLyRootChat.visibility = View.VISIBLE
                binding.idWebLog.visibility = View.GONE
            }
            R.id.id_ly_tab_log -> {
                binding.idLyTabRecord.setSelected(false)
                binding.idLyTabChat.setSelected(false)
                binding.idLyTabLog.setSelected(true)
                binding.idTvTabRecord.setSelected(false)
                binding.idTvTabChat.setSelected(false)
                binding.idTvTabLog.setSelected(true)
                binding.idRecord.visibility = View.GONE
                binding.idLyRootChat.visibility = View.GONE
                binding.idWebLog.visibility = View.VISIBLE
                // The introduce fragment gets the room id through its arguments, which are set
                // before the transaction is committed.
                if (introduceFragment == null) {
                    introduceFragment = Fragment.instantiate(this, ChatingServiceIntroduceFgmt::class.java.canonicalName)
                    val bundle = Bundle()
                    bundle.putLong(DATA_ROOMID,mRoomId)
                    introduceFragment!!.arguments = bundle
                    supportFragmentManager.beginTransaction().replace(R.id.id_web_log, introduceFragment!!, PAGE_TAG_WEB).commit()
                }
            }

            R.id.iv_more -> showBottomDialog()
            R.id.iv_consult_suspension -> { //悬浮按钮去h5
                WebH5Activity.into(this, 4066);
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The returned JSON is turned into image-text-link content and sent as type 3; any
                // exception from parsing or sending is printed and swallowed.
                123 -> try {
                    val json = data?.getStringExtra("json")
                    val text = ContentImageTextLink.toContent(json)
                    mChatListPresenter!!.disposeSendNewMsg(text as ChatingMsgContent, 3)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //9,10,11,12都是交给聊天记录fgmt 调用的fgmt的onActivityResult
                9, 10, 11, 12 -> if (chatingRecordFgmt != null)
                    chatingRecordFgmt!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every sticky event on the default EventBus, not only the ones posted by this
        // screen.
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * 聊天记录 底部工具dialog
     */
    private fun showBottomDialog() {
        // Choosing report opens InformFgmtDialog; its callback sends the inform through the chat
        // presenter with the room id, the fixed value 60, and the chosen type and content.
        BottomMoreDialog(this).setReportClick {
            //举报
            val dialog = InformFgmtDialog()
            dialog.reportCallback = { content, type ->
                mChatListPresenter!!.disposeInform(mRoomId, 60, type, content)
            }
            dialog.show(supportFragmentManager, null)
        }.show()
    }
}

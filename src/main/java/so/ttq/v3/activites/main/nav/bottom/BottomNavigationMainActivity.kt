/*
 * Hosts the app's main screen: a bottom navigation whose five tabs are fragments kept in one
 * container, shown or hidden rather than replaced. The navigation presenter reports the chosen tab
 * through onCallback, which updates the status bar, the toolbar, the visible fragment and
 * analytics, then runs per-tab side effects. Launch and new intents carry an "appEvent" code;
 * consumeIntent sends it either to account handling (logout, login, exit), which can rebuild every
 * fragment and the main presenter, or to a tab or screen jump. Helper controllers for live
 * broadcasts, adverts, badges and the step service follow this activity's lifecycle. The companion
 * object builds the intents that other screens use to reach each entry point.
 */
package so.ttq.v3.activites.main.nav.bottom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil

import com.belbefen.core.kits.ThreadKit
import com.belbefen.ttq.modules.liveroom.ui.LiveNavigationAty
import com.gyf.immersionbar.ImmersionBar
import com.hjq.window.EasyWindow
import com.umeng.analytics.MobclickAgent

import pellavia.MediaManager

import java.util.function.IntSupplier

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import so.ttq.App
import so.ttq.AppPreferences
import so.ttq.Config
import so.ttq.R
import so.ttq.VipConfig
import so.ttq.activites.Login
import so.ttq.activites.WebActivityTest
import so.ttq.db.dao.imp.DyBGFromDeviceDaoImpl
import so.ttq.db.engine.imp.TTQDBCoreEngine
import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine
import so.ttq.dialog.imp.AppMaketAppraiseDialog
import so.ttq.domain.bean.other.LoginResultBean
import so.ttq.domain.bean.user.OwnerOfPatientBean
import so.ttq.framework.fragment.BgLoadService
import so.ttq.framework.fragment.CommunitySharePreferencesWapper
import so.ttq.framework.fragment.StudyContent
import so.ttq.helper.update.ApkUpdateViewModel
import so.ttq.manager.statisticsapp.TTQStatisticsManager
import so.ttq.protocol.iprivate.get.GetInfoProtocol
import so.ttq.receiver.AppMaketReceiver
import so.ttq.tv3.mall.utils.MallSpUtils
import so.ttq.ui.dlgs.AppUpdateDialog
import so.ttq.ui.fgmts.WebShoppingFgmt
import so.ttq.ui.viewmodels.MainViewModel
import so.ttq.utils.MainFragmentsSwitcher
import so.ttq.utils.SPTTQUtils
import so.ttq.utils.THintUtil
import so.ttq.utils.TSystemUtil
import so.ttq.v3.activites.Record.EditRecordv3
import so.ttq.v3.activites.gesture.GestureLockConfig
import so.ttq.v3.activites.main.AbstractMainActivity
import so.ttq.v3.activites.main.MainContract
import so.ttq.v3.activites.main.NavigationContract
import so.ttq.v3.activites.main.OnRecordTimeListener
import so.ttq.v3.activites.main.ToolbarContract
import so.ttq.v3.database.Apis
import so.ttq.v3.push.PushSys
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.permissions.PermissionTools
import so.ttq.v4.ui.community.luncher.CommunityLuncherFgmt
import so.ttq.v4.ui.doctor.DoctorFragment
import so.ttq.v4.ui.home.HomeFragment
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.analysis.UploadActionManager
import so.ttqv2.constants.Cache
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.repository.entity.chat.entity.AiChatEntity
import so.ttqv2.services.appservices.AppService
import so.ttqv2.skin.SkinManager
import so.ttqv2.ui.activity.tianjin.TianjinFunctionActivity
import so.ttqv2.ui.dialog.showImageDialog
import so.ttqv2.ui.im.ChatActivity
import so.ttqv2.ui.widget.AiDoctorGuideDialog
import so.ttqv2.ui.widget.VideoSignFloatWindow
import so.ttqv2.viewmodel.MainActivityViewModel
import so.ttqv2.widget.AiDoctorGuideHelper

/**
 * Serves as the navigation listener (onCallback) and as MainContract, handing out the current main
 * presenter and taking the record-time listener from the visible tab.
 */
class BottomNavigationMainActivity : AbstractMainActivity(), NavigationContract.OnNavigationChangeListener, MainContract {
    /**
     * Tab fragment class names, used as fragment tags in switchFragment. resolveFragmentClass maps
     * navigation types 1 to 5 onto this same order, and index 1 (community) is what
     * handleNavigationSideEffects compares against.
     */
    private val fragmentClasses = arrayOf(
        HomeFragment::class.java.name,
        CommunityLuncherFgmt::class.java.name,
        DoctorFragment::class.java.name,
        StudyContent::class.java.name,
        WebShoppingFgmt::class.java.name
    )
    /**
     * Created once in initNavigationAndControllers; resetFragments reuses it when it builds a new
     * main presenter, so the selected-tab state object survives account changes.
     */
    private lateinit var mNavigationPresenter: NavigationContract.Presenter
    /**
     * Replaced by resetFragments, so anything holding it must read this field again rather than
     * keep a copy, as the IntSupplier given to advertController does.
     */
    private lateinit var mMainPresenter: MainContract.Presenter
    private lateinit var mMainViewModel: MainViewModel
    private lateinit var appMaketReceiver: AppMaketReceiver
    private lateinit var mFragmentsSwitcher: MainFragmentsSwitcher
    private lateinit var advertController: MainAdvertController
    private lateinit var badgeController: MainBadgeController
    private lateinit var liveBroadcastController: LiveBroadcastController
    private lateinit var stepServiceConnectionHelper: StepServiceConnectionHelper
    /**
     * Cleared at the start of every tab switch and then set to the newly shown fragment if it
     * implements OnRecordTimeListener; handleRecordAction asks it for the record timestamp.
     */
    private var mTimeCallback: OnRecordTimeListener? = null
    /**
     * Exists only between onResume and onPause, and only while a video-sign window is pending.
     */
    private var easyWindow: EasyWindow<*>? = null
    private val exitHandler = Handler(Looper.getMainLooper())
    /**
     * True for two seconds after a first back press; a second press inside that window closes the
     * activity.
     */
    private var isExit = false
    /**
     * Supplies live lecture data, shop type and AI chat info, and is shared with
     * LiveBroadcastController.
     */
    private lateinit var viewModel: MainActivityViewModel

    /**
     * Runs on the main thread through EventBus. The badge check and the lecture check are
     * independent, so a single event can match at most one of each; lecture start refreshes the
     * live UI and lecture end tells the controller directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerEvent(event: MessageEvent<*>) {
        if (event.type == MessageType.MESSAGE_TYPE_MSG_SHARE || event.type == MessageType.MESSAGE_TYPE_CHAT_NOTICE_ADD) {
            badgeController.show()
        }
        if (event.type == MessageType.MESSAGE_LECTURE_LIVE_START) {
            refreshLiveUI()
        } else if (event.type == MessageType.MESSAGE_LECTURE_LIVE_END) {
            liveBroadcastController.onLiveEnded()
        }
    }

    /**
     * Order matters: the view models exist before the controllers that take them, setContentView
     * comes before any findViewById in the controllers, and the presenters must be built before
     * consumeIntent, because its branches call mMainPresenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        viewModel = ViewModelProvider(this)[MainActivityViewModel::class.java]
        GestureLockConfig.Tools.onCreateForMain(this, this)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        setContentView(R.layout.activity_bottom_navigation)
        // Paired with unregister in onDestroy; registerEvent relies on badgeController and
        // liveBroadcastController already existing by the time events arrive.
        EventBus.getDefault().register(this)
        initNavigationAndControllers(savedInstanceState)

        // 启动 Intent 未被处理时，执行默认导航
        val consumed = consumeIntent(intent)
        // A launch with no "appEvent" reads -1 and matches neither handler, so the presenter's
        // default navigation runs. Any handled code skips it; for example 1024 opens the Tianjin
        // screen and leaves the tab untouched.
        if (!consumed) {
            mMainPresenter.action()
        }
        registerAppMarketReceiver()
        stepServiceConnectionHelper.start()
        requestNotificationPermission(this)
        appUpdate()
        // The returned instance is discarded; only the act of obtaining it happens here.
        TTQDBInsulinTypeEgine.getInstance()
        initUserSession()
        initAiDoctorEntry()
        // 在主界面加载完成后再启动后台服务
        window.decorView.post { startAppService() }
    }
    /**
     * The posted call can run after an account event has already called finish() inside onCreate
     * (codes 1 and 2), so the isFinishing check stops the service from starting then. A failing
     * startService is printed and does not crash the screen.
     */
    private fun startAppService() {
        if (isFinishing) return
        try {
            startService(Intent(this, AppService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Construction order follows dependencies: the live controller goes into the advert
     * controller, and the navigation and toolbar presenters go into the main presenter, which the
     * fragment switcher then wraps.
     */
    private fun initNavigationAndControllers(savedInstanceState: Bundle?) {
        val openLiveClick = View.OnClickListener { openLectureLive() }
        liveBroadcastController = LiveBroadcastController(this, viewModel, openLiveClick).apply {
            observe()
        }
        badgeController = MainBadgeController(this)
        // activity 重建时移除旧的商城 Fragment
        if (savedInstanceState != null) {
            val webFragment = supportFragmentManager.findFragmentByTag(
                WebShoppingFgmt::class.java.canonicalName
            )
            if (webFragment != null) supportFragmentManager.beginTransaction().remove(webFragment)
                .commit()
        }
        mNavigationPresenter = BottomNavigationPresenterImp(this, this)
        val toolbarPresenter: ToolbarContract.Presenter =
            BottomNavigationToolbarPresenterImp(this, R.id.id_toolbar)
        mMainPresenter = BottomNavigationMainPresenterImp(toolbarPresenter, mNavigationPresenter)
        // The supplier reads the selected type through the field on every call, so after
        // resetFragments swaps presenters the advert controller sees the new one.
        advertController = MainAdvertController(this, liveBroadcastController, IntSupplier {
            mMainPresenter.navigationPresenter.selectedType
        })
        // Registered in a static registry here and removed in onDestroy; resetFragments calls
        // updatePresenter so the switcher never keeps a discarded presenter.
        mFragmentsSwitcher = MainFragmentsSwitcher(mMainPresenter).apply {
            MainFragmentsSwitcher.register(this@BottomNavigationMainActivity, this)
        }
        stepServiceConnectionHelper = StepServiceConnectionHelper(this)
    }

    /**
     * Listens for the "AppMaket" action and shows the appraise dialog through the receiver. On S
     * and later it passes RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered.
     * It is unregistered in onDestroy.
     */
    private fun registerAppMarketReceiver() {
        val intentFilter = IntentFilter().apply { addAction("AppMaket") }
        appMaketReceiver = AppMaketReceiver(AppMaketAppraiseDialog(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerReceiver(
                appMaketReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(appMaketReceiver, intentFilter)
        }
    }

    /**
     * The member id falls back to 0 when none is stored. The analytics profile is signed in or off
     * only when the user has given consent, but saveUserBean runs either way.
     */
    private fun initUserSession() {
        val mid: Long = Config.User.createMemberHelper().get("memberID", 0L)
        val appPrefs = AppPreferences()
        if (appPrefs.isConsentApp()) {
            if (Config.App.status() != Config.App.STATUS_HAS_USER) {
                MobclickAgent.onProfileSignOff() // 未登录账号
            } else {
                MobclickAgent.onProfileSignIn(mid.toString()) // 设置用户统计ID，此后的用户使用行为将统计在指定用户下
            }
        }
        saveUserBean(mid)
    }

    private fun initAiDoctorEntry() {
        viewModel.aiChatInfoLive.observe(this) { aiChatInfoBean: AiChatEntity.AiChatData? ->
            if (aiChatInfoBean == null) return@observe
            CommunitySharePreferencesWapper.get(Config.User.memberID())
                .update(CommunitySharePreferencesWapper.KEY_COMMENT_CONSULT_MSG, aiChatInfoBean.unread_msg_num)
            ChatActivity.into(this, viewModel.aiChatImChatId())
            viewModel.clearAiChatInfo()
        }
        // The skin image replaces the layout's icon only when the skin supplies that mipmap;
        // bounds are set to its intrinsic size before it is applied.
        if (SkinManager.INSTANCE.isSkin) {
            val img = findViewById<ImageView>(R.id.img_aidoctor)!!
            val drawable = SkinManager.INSTANCE.getMipmap("img_nav_aidoctor_status_false")
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                img.setImageDrawable(drawable)
            }
        }
        findViewById<View>(R.id.id_nav_ai_doctor)!!.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER, 0L, PageCode.AI_CHAT_PAGE, ActionCode.AI_CHAT_PAGE_ENTRY
            )
            toDoctorChat()
        }
    }

    /**
     * With an empty lecture id, nothing is launched. Type "2" opens the lecture link in a web
     * screen; any other type opens the native live room, and a non-numeric id such as "abc" is
     * sent as 0. In every case the study tab (4) ends up selected, and it is only assigned when it
     * is not already selected.
     */
    private fun openLectureLive() {
        val lectureId = viewModel.getLectureId()
        if (lectureId.isNotEmpty()) {
            if ("2" == viewModel.getLectureType()) {
                WebActivityTest.into(this, viewModel.getLectureLink(), true, "")
            } else {
                val intent = Intent(
                    this,
                    LiveNavigationAty::class.java
                )
                // LiveNavigationAty reads the id as a long.
                intent.putExtra("liveroomId", lectureId.toLongOrNull() ?: 0L)
                startActivity(intent)
            }
        }
        if (mMainPresenter.navigationPresenter.selectedType != 4) {
            mMainPresenter.navigationPresenter.selectedType = 4
        }
    }

    /**
     * A per-member prefs marker controls this. Any stored value below 60214 counts as not done,
     * including the default 0 on first run. Guests get a guest bean on every launch, because that
     * branch never writes the marker. Logged-in users have their profile fetched on a background
     * thread.
     */
    private fun saveUserBean(memberId: Long) {
        val sp = Companion.getSharedPreferences(this)!!
        if (sp.getLong("main_user_info_$memberId", 0L) < 60214L) {
            if (Config.App.status() != Config.App.STATUS_HAS_USER) { // 非登录用户
                Config.User.saveBean(LoginResultBean.newGuest())
            } else {
                val ctx: Context = applicationContext
                // 登录用户
                ThreadKit.execute {
                    // 更新用户信息
                    val protocol =
                        GetInfoProtocol.newOwnerAllInfoProtocol(ctx) as GetInfoProtocol<OwnerOfPatientBean>
                    if (protocol.submit()) {
                        val patientOfOwnerBean =
                            protocol.data
                        // Saves only if the same member is still signed in and the status is still
                        // 2 when the request returns, so a logout or account switch during the
                        // request discards the result.
                        if (patientOfOwnerBean != null && (Config.User.memberID() == memberId && Config.App.status()
                                    == 2)
                        ) {
                            Config.User.save(patientOfOwnerBean)
                            val sp2 = Companion.getSharedPreferences(this)!!
                            val edt2 = sp2.edit()
                            // Written only after a successful save, so a failed request or a
                            // changed account leaves the marker below 60214 and the fetch repeats
                            // on the next onCreate.
                            edt2.putLong("main_user_info_$memberId", 60214L)
                            edt2.apply()
                        }
                    }
                }
            }
        }
    }

    // 跳转AI医生
    fun toDoctorChat() {
        // Guests are sent to login. For signed-in users the chat opens later, when the result of
        // preChatInfo reaches the aiChatInfoLive observer set up in initAiDoctorEntry.
        if (Config.App.status() != Config.App.STATUS_HAS_USER) {
            Login.into(this)
            return
        }
        viewModel.preChatInfo()
    }

    /**
     * The observer is attached before forceUpdate starts, so the result is not missed. need_update
     * of 0 or less shows nothing, 1 shows a forced-update dialog, and any other positive value,
     * for example 2, shows the same dialog without the forced flag.
     */
    private fun appUpdate() {
        val apkUpdateViewModel =
            ViewModelProvider(this)[ApkUpdateViewModel::class.java]
        apkUpdateViewModel.forceUpdateLiveData.observe(
            this
        ) { forceUpdateDataEntity ->
            if (forceUpdateDataEntity!!.need_update > 0) {
                AppUpdateDialog(this)
                    .hasForceUpdate(forceUpdateDataEntity.need_update == 1)
                    .setVersionContent(forceUpdateDataEntity.content)
                    .setVersionName(forceUpdateDataEntity.version)
                    .show()
            }
        }
        apkUpdateViewModel.forceUpdate()
    }

    /**
     * Called from EventBus events, from every tab switch and from onResume.
     */
    fun refreshLiveUI() {
        liveBroadcastController.refresh()
    }

    /**
     * Type 101 is a record action, not a tab, and stops here. For tabs, the old listener is
     * dropped first so a hidden fragment's timestamp is never used. An unknown type such as 7
     * throws in resolveFragmentClass after the live controller and status bar are updated but
     * before the toolbar or fragments change.
     */
    override fun onCallback(type: Int) {
        if (handleRecordAction(type)) {
            return
        }
        setOnRecordTimeListener(null)
        liveBroadcastController.onNavigationChanged(type)
        updateStatusBar(type)
        val fgmClsName = resolveFragmentClass(type)
        updateToolbar(type)
        switchFragment(type, fgmClsName)
    }

    private fun handleRecordAction(type: Int): Boolean {
        if (type != 101) {
            return false
        }
        // Uses the visible tab's chosen time if that tab supplies one, otherwise the current time,
        // then plays the record sound and opens the record editor at that time.
        val timeInMillis = mTimeCallback?.onRecordTime() ?: System.currentTimeMillis()
        MediaManager.getInstance(this).play(R.raw.record_sound)
        TTQStatisticsManager.onEvent(this, "num_addRd_tapSaveToAdd")
        EditRecordv3.intoEventInsert(this, timeInMillis)
        return true
    }

    private fun updateStatusBar(type: Int) {
        // Dark status bar text for tabs 2 to 5; home (1) and any other type get light text.
        val statusBarDarkFont = type == 2 || type == 3 || type == 4 || type == 5
        ImmersionBar.with(this)
            .statusBarDarkFont(statusBarDarkFont)
            .init()
    }

    /**
     * Besides naming the fragment, logs the tab switch for analytics. The shop tab (5) also posts
     * event 35 and may open the live-shop page on top.
     */
    private fun resolveFragmentClass(type: Int): String {
        return when (type) {
            1 -> {
                recordNavigationAction(ActionCode.NAVIGATION_SWITCH_HOME)
                HomeFragment::class.java.name
            }

            2 -> {
                recordNavigationAction(ActionCode.NAVIGATION_SWITCH_PEER)
                TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_TABBAR_PEER)
                CommunityLuncherFgmt::class.java.name
            }

            3 -> {
                recordNavigationAction(ActionCode.NAVIGATION_SWITCH_ASK_DOCTOR)
                TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_TABBAR_DOCTOR)
                DoctorFragment::class.java.name
            }

            4 -> {
                recordNavigationAction(ActionCode.NAVIGATION_SWITCH_LEARNING)
                TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_TABBAR_STUDY)
                StudyContent::class.java.name
            }

            5 -> {
                recordNavigationAction(ActionCode.NAVIGATION_SWITCH_SHOP)
                TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_TABBAR_MALL)
                EventBus.getDefault().post(MessageEvent<Any>(35))
                openShopLiveIfNeeded()
                WebShoppingFgmt::class.java.name
            }

            else -> throw IllegalArgumentException("Unsupported navigation type: $type")
        }
    }

    private fun recordNavigationAction(actionCode: ActionCode) {
        ActionEntryHelper.addUserAction(
            ActionSourceType.OTHER,
            0L,
            PageCode.NAVIGATION,
            actionCode
        )
    }

    private fun openShopLiveIfNeeded() {
        if (TextUtils.isEmpty(App.liveShopUrl)) return
        // Shop type "2" passes an empty tag; any other value, including null, passes "gone".
        val tag = if ("2" == viewModel.getShopType()) "" else "gone"
        WebActivityTest.into(
            this, App.liveShopUrl, true, tag
        )
    }

    /**
     * Stops any running toolbar animation before reset, so it does not carry over into the new
     * tab's toolbar.
     */
    private fun updateToolbar(type: Int) {
        mMainPresenter.toolbarPresenter.toolbar.clearAnimation()
        mMainPresenter.toolbarPresenter.reset().display(type)
    }

    /**
     * Hides every other tab found by tag, then shows the target if it exists or creates it with
     * the fragment factory and adds it tagged with its class name, so later lookups find it. Side
     * effects run before the commit, so a new fragment may not be attached yet when they see it.
     * commitAllowingStateLoss avoids an exception when switching after state is saved, at the cost
     * of that change possibly being lost.
     */
    private fun switchFragment(type: Int, fgmClsName: String) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        for (fragmentClassName in fragmentClasses) {
            if (fragmentClassName != fgmClsName) {
                val existShowFragment = fm.findFragmentByTag(fragmentClassName)
                if (existShowFragment != null) {
                    transaction.hide(existShowFragment)
                }
            }
        }
        val existNewFragment = fm.findFragmentByTag(fgmClsName)
        val fgmWillBeShown = existNewFragment?.also { transaction.show(it) }
            ?: fm.fragmentFactory.instantiate(classLoader, fgmClsName)
                .also { transaction.add(R.id.id_frame_content_group, it, fgmClsName) }
        handleNavigationSideEffects(type, fgmClsName, fgmWillBeShown)
        transaction.commitAllowingStateLoss()
    }

    private fun handleNavigationSideEffects(type: Int, fgmClsName: String, fgmWillBeShown: Fragment) {
        // A pending video-sign window (status 1) is closed and marked 2 once any tab other than
        // community is shown.
        if (VideoSignFloatWindow.signInfo != null && VideoSignFloatWindow.status == 1) {
            // 离开社区页时关闭视频课签到悬浮窗
            if (fgmClsName != fragmentClasses[1]) {
                VideoSignFloatWindow.status = 2
                VideoSignFloatWindow.cancelFloatWindow()
            }
        }
        EventBus.getDefault().post(MessageEvent(1003, fgmClsName))
        refreshLiveUI()
        // The course cache is kept only while the study tab (4) is shown.
        if (type != 4) Cache.clearCourseCourseCache() // 删除课程缓存
        // A fragment that does not implement OnRecordTimeListener leaves the listener null, so
        // record actions fall back to the current time.
        mTimeCallback = fgmWillBeShown as? OnRecordTimeListener
        advertController.show(type)
        BgLoadService.loadDataAll()
        // Home (1) never shows the gift dialog; every other tab may.
        if (type != 1) showGiftsPkg()
        UploadActionManager.updatePageBrowse()
    }

    /**
     * Guests only, at most once per 24 * 3600 * 1000 = 86,400,000 ms. The time is stored before
     * the dialog opens, so dismissing it still counts. For example, if it was shown at 10:00, a
     * tab switch at 09:00 the next day returns early.
     */
    private fun showGiftsPkg() {
        if (Config.App.status() != Config.App.STATUS_HAS_USER) {
            val lastShowGiftsPkgTime = SPTTQUtils.getLong("lastShowGiftsPkgTime", 0L)
            if (System.currentTimeMillis() - lastShowGiftsPkgTime < 24 * 3600 * 1000) return
            SPTTQUtils.putLong("lastShowGiftsPkgTime", System.currentTimeMillis())
            showImageDialog(this, R.mipmap.img_registration_gifts_pkg) {
                Login.into(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tabs start some screens from this activity (the community's compose button): their fragments take the result.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * setIntent makes getIntent return the newest intent. Unlike onCreate, an unhandled code here
     * does not trigger the default navigation.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        setIntent(intent)
        consumeIntent(intent)
    }

    /**
     * The code is read and then overwritten with -1, so handling the same Intent object again does
     * nothing. Account codes are tried before navigation codes.
     */
    private fun consumeIntent(intent: Intent?): Boolean {
        if (intent == null) return false
        val eventType = intent.getIntExtra("appEvent", -1)
        intent.putExtra("appEvent", -1)
        if (handleAccountEvent(eventType)) {
            return true
        }
        return handleNavigationIntent(eventType, intent)
    }

    /**
     * Every branch releases account resources first. 1 stores a guest bean, finishes and kills the
     * process. 2 stores a guest bean and goes to login through exit(). 4 (login) marks a user
     * present, restarts push and rebuilds the tabs. 8 (logout) stores a guest bean, marks no user
     * and rebuilds the tabs. Other codes return false.
     */
    private fun handleAccountEvent(eventType: Int): Boolean {
        when (eventType) {
            1 -> {
                releaseAccountResources()
                Config.User.saveBean(LoginResultBean.newGuest())
                finish()
                Process.killProcess(Process.myPid())
                return true
            }

            2 -> {
                releaseAccountResources()
                Config.User.saveBean(LoginResultBean.newGuest())
                exit()
                return true
            }

            4 -> {
                releaseAccountResources()
                Config.App.setStatus(Config.App.STATUS_HAS_USER)
                PushSys.initialize()
                advertController.invalidate()
                resetFragments()
                badgeController.onAccountChanged()
                return true
            }

            8 -> {
                releaseAccountResources()
                Config.User.saveBean(LoginResultBean.newGuest())
                Config.App.setStatus(Config.App.STATUS_NOT_USER)
                advertController.invalidate()
                resetFragments()
                badgeController.onAccountChanged()
                return true
            }
        }
        return false
    }

    /**
     * Badges hear of the change before the network APIs and databases are released; the AI chat
     * info is cleared so it is not opened for the next account.
     */
    private fun releaseAccountResources() {
        badgeController.onAccountChanging()
        viewModel.clearAiChatInfo()
        Apis.release()
        TTQDBCoreEngine.releaseAll()
    }

    /**
     * Maps codes to tabs: 256 gives home (1); 32 and 512 both give community (2); 64 gives doctor
     * (3); 128 gives study (4); 16 gives shop (5). 1024 opens the Tianjin screen and leaves the
     * tab alone. Any other code returns false.
     */
    private fun handleNavigationIntent(eventType: Int, intent: Intent): Boolean {
        when (eventType) {
            32 -> {
                mMainPresenter.actionInto(2)
                return true
            }

            64 -> {
                mMainPresenter.actionInto(3)
                return true
            }

            128 -> {
                // Missing "type" defaults to 1. It is saved as StudyContent's "TopTag" before the
                // tab switch, so the tab can read it when shown.
                val studyType =
                    intent.getIntExtra("type", 1)
                StudyContent.tagSp(this).edit().putInt("TopTag", studyType).apply()
                mMainPresenter.actionInto(4)
                return true
            }

            256 -> {
                mMainPresenter.actionInto(1)
                return true
            }

            512 -> {
                mMainPresenter.actionInto(2)
                return true
            }

            16 -> {
                val category =
                    intent.getStringExtra("category")
                // An empty or missing category keeps the previously stored "mallType".
                if (!TextUtils.isEmpty(category)) MallSpUtils.getSp(this).edit()
                    .putString("mallType", category)
                    .apply()
                mMainPresenter.actionInto(5)
                return true
            }

            1024 -> {
                TianjinFunctionActivity.into(this)
                return true
            }
        }
        return false
    }

    /**
     * Removes every attached fragment, dialogs included, and commitNow applies this synchronously,
     * so the following action() cannot find an old tab by tag. A fresh toolbar and main presenter
     * are built around the kept navigation presenter, and the switcher is pointed at them before
     * the default navigation runs.
     */
    private fun resetFragments() {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        for (fragment in fm.fragments) {
            transaction.remove(fragment)
        }
        transaction.commitNow()
        val toolbarPresenter: ToolbarContract.Presenter =
            BottomNavigationToolbarPresenterImp(this, R.id.id_toolbar)
        mMainPresenter = BottomNavigationMainPresenterImp(toolbarPresenter, mNavigationPresenter)
        mFragmentsSwitcher.updatePresenter(mMainPresenter)
        mMainPresenter.action()
    }

    /**
     * Reads the field on each access, so callers always see the presenter that resetFragments
     * installed last.
     */
    val mainPresenter: MainContract.Presenter
        get() = mMainPresenter

    override fun getPresenter(): MainContract.Presenter {
        return mMainPresenter
    }

    /**
     * Fragments call this to supply or clear their record time; onCallback also clears it on every
     * tab switch.
     */
    override fun setOnRecordTimeListener(timeCallback: OnRecordTimeListener?) {
        mTimeCallback = timeCallback
    }

    /**
     * Clears stored user state and the login status, then opens login and finishes this screen;
     * used by account code 2.
     */
    fun exit() {
        DyBGFromDeviceDaoImpl.destory()
        disposeExit()
        Login.into(this)
        finish()
    }

    override fun onRestart() {
        super.onRestart()
        // Push is set up again each time the activity comes back from being stopped.
        PushSys.initialize()
    }

    override fun onResume() {
        super.onResume()
        liveBroadcastController.onResume()
        badgeController.onResume()
        refreshLiveUI()
        VipConfig.getInstance().loadVipConfig()
        mMainViewModel.createMqttHelper()
        // The float window is built again on every resume while a sign is pending (status 1), and
        // onPause cancels it.
        if (VideoSignFloatWindow.signInfo != null && VideoSignFloatWindow.status == 1) {
            val videoSignFloatWindow = VideoSignFloatWindow(this)
            videoSignFloatWindow.start()
            easyWindow = EasyWindow.with(this)
                .setContentView(videoSignFloatWindow)
                .setTag(VideoSignFloatWindow.tag).setGravity(Gravity.END)
            easyWindow?.show()
        }
        playAiDoctorGuide()
    }

    /**
     * Shown only while guide progress is 0, and the tag check stops a second copy when resuming
     * while it is still open. Progress becomes 1 only from the dialog's callback, so closing it
     * without that callback lets it show again on a later resume.
     */
    private fun playAiDoctorGuide() {
        if (AiDoctorGuideHelper.getProgress() != 0) return
        if (supportFragmentManager.findFragmentByTag("AiDoctorGuideDialog") != null) return
        val aiDoctorGuideDialog =
            AiDoctorGuideDialog { _: Int ->
                AiDoctorGuideHelper.updateProgress(1)
                toDoctorChat()
            }
        aiDoctorGuideDialog.show(supportFragmentManager, "AiDoctorGuideDialog")
    }

    override fun onPause() {
        // The live controller pauses before the activity's own onPause runs; the float window is
        // cancelled and dropped afterwards.
        liveBroadcastController.onPause()
        super.onPause()
        easyWindow?.cancel()
        easyWindow = null
    }

    override fun onStart() {
        super.onStart()
        badgeController.onStart()
    }

    override fun onStop() {
        super.onStop()
        badgeController.onStop()
    }

    override fun onDestroy() {
        // Removes a pending back-press reset, then undoes each registration made in onCreate: the
        // switcher registry, the receiver, the step service, EventBus and the controllers.
        exitHandler.removeCallbacks(resetExitState)
        liveBroadcastController.destroy()
        MainFragmentsSwitcher.unregister(this, mFragmentsSwitcher)
        unregisterReceiver(appMaketReceiver)
        stepServiceConnectionHelper.stop()
        EventBus.getDefault().unregister(this)
        badgeController.destroy()
        super.onDestroy()
    }

    /**
     * Back is always consumed. For example, a press at 0 s shows the toast and a second press at
     * 1.5 s releases the databases and finishes. A second press at 2.5 s comes after the reset has
     * run, so it only shows the toast again. Other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                TTQDBCoreEngine.releaseAll()
                finish()
            } else {
                THintUtil.t(this, "再按一次退出程序！")
                isExit = true
                exitHandler.removeCallbacks(resetExitState)
                exitHandler.postDelayed(resetExitState, 2000)
            }
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * One shared Runnable instance, so removeCallbacks matches the one posted earlier.
     */
    private val resetExitState = Runnable { isExit = false }

    companion object {
        const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"

        @JvmStatic
        fun getSharedPreferences(context: Context?): SharedPreferences? {
            return SharedPreferencesUtil.getSharedPreferences(
                context, BottomNavigationMainActivity::class.java
            )
        }

        fun requestNotificationPermission(activity: Activity) {
            // A member id of -1 means no signed-in user, so nothing is asked.
            if (Config.User.memberID() == -1L) {
                return  // 没有登录用户不弹框
            }
            if (SPTTQUtils.getBoolean("is_request_notification", false)) {
                return
            }
            // Stored before the request, so the prompt is attempted at most once while this flag
            // stays set, whatever the user answers.
            SPTTQUtils.putBoolean("is_request_notification", true)

            val tips = ResourcesUtil.getString(R.string.permission_tips_notification)
            PermissionTools.init(
                activity,
                tips,
                object : PermissionTools.OnRequestListener {
                    override fun onSuccess(allGranted: Boolean) {}
                },
                POST_NOTIFICATIONS
            )
        }

        /**
         * Tries the app's notification settings page, adding both the standard extras and the
         * "app_package"/"app_uid" pair. If starting it throws, the app details settings page is
         * opened instead; that second start is not wrapped in a catch.
         */
        fun enableNotification(context: Context) {
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)

                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()

                // 打开应用详情设置页
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
        }


        // 正常流程进首页
        @JvmStatic
        fun into(context: Context) {
            // Carries no "appEvent", so consumeIntent returns false, and a newly created instance
            // runs the default navigation.
            val intent = Intent(
                context, BottomNavigationMainActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        // 登录进首页
        @JvmStatic
        fun loginInto(context: Context) {
            // Code 4 runs the login branch: the status is set to has-user and the tabs are
            // rebuilt.
            val intent = Intent(
                context, BottomNavigationMainActivity::class.java
            )
            intent.putExtra("appEvent", 4)
            context.startActivity(intent)
        }

        // 退出登录进首页
        @JvmStatic
        fun logoutInto(context: Context) {
            // Code 8 runs the logout branch: a guest bean is stored and the tabs are rebuilt.
            val intent = Intent(
                context, BottomNavigationMainActivity::class.java
            )
            intent.putExtra("appEvent", 8)
            context.startActivity(intent)
        }

        @JvmStatic
        fun mallInto(context: Context) {
            // A null category leaves the stored mall type unchanged.
            context.startActivity(mallIntoIntent(context, null))
        }

        @JvmStatic
        fun mallIntoIntent(context: Context?, category: String?): Intent {
            val intent = Intent(
                context, BottomNavigationMainActivity::class.java
            )
            intent.putExtra("appEvent", 16)
            intent.putExtra("category", category)
            return intent
        }

        @JvmStatic
        fun tangInto(context: Context) {
            context.startActivity(tangIntoIntent(context))
        }

        @JvmStatic
        fun homeIntoIntent(context: Context?): Intent {
            // Code 256 selects the home tab (1).
            val intent = Intent(
                context, BottomNavigationMainActivity::class.java
            )
            intent.putExtra(
                "appEvent",
                256
            )
            return intent
        }

        @JvmStatic
        fun tangIntoIntent(context: Context?): Intent {
            // Code 32 selects tab 2.
            val intent = Intent(
                context, BottomNavigationMainActivity::class.java
            )
            intent.putExtra("appEvent", 32)
            return intent
        }

        @JvmStatic
        fun serviceIntoIntent(context: Context?): Intent {
            // Code 64 selects tab 3.
            val intent = Intent(
                context, BottomNavigationMainActivity::class.java
            )
            intent.putExtra("appEvent", 64)
            return intent
        }

        @JvmStatic
        fun studyInto(context: Context, type: Int) {
            context.startActivity(studyIntoIntent(context, type))
        }

        fun tianjinInto(context: Context) {
            // NEW_TASK with CLEAR_TASK starts a fresh task, so a new instance's onCreate handles
            // code 1024, opens the Tianjin screen and skips the default navigation.
            val intent = Intent(
                context, BottomNavigationMainActivity::class.java
            )
            intent.putExtra("appEvent", 1024)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun studyIntoIntent(context: Context?, type: Int): Intent {
            // Code 128 plus the "type" extra, which becomes StudyContent's "TopTag" before the
            // study tab (4) is selected.
            val intent = Intent(
                context, BottomNavigationMainActivity::class.java
            )
            intent.putExtra("appEvent", 128)
            intent.putExtra("type", type)
            return intent
        }

        /**
         * 进入视频课列表
         */
        fun intoVideoList(context: Context?): Intent {
            // Code 512 selects tab 2, the same tab as code 32.
            val intent1 = Intent(
                context, BottomNavigationMainActivity::class.java
            )
            intent1.putExtra("appEvent", 512)
            return intent1
        }

        @JvmStatic
        fun disposeExit() {
            TTQDBCoreEngine.releaseAll()
            Config.User.clear()
            Config.App.setStatus(Config.App.STATUS_NOT_USER)
        }

        fun exit(context: Context) {
            // Code 1 runs the branch that finishes this screen and kills the app process.
            val intent = Intent(
                context, BottomNavigationMainActivity::class.java
            )
            intent.putExtra("appEvent", 1)
            context.startActivity(intent)
        }

        @JvmStatic
        fun exitToLogin(context: Context) {
            // If the main screen is running, code 2 is routed to it so it releases account
            // resources and then opens login itself; otherwise login is opened directly.
            if (TSystemUtil.isActivityRunning(
                    context, BottomNavigationMainActivity::class.java
                )
            ) { // 主界面还在
                val intent = Intent(
                    context, BottomNavigationMainActivity::class.java
                )
                intent.putExtra(
                    "appEvent", 2
                )
                context.startActivity(intent)
            } else {
                // 主页面已经被摧毁
                Login.into(context)
            }
        }
    }
}

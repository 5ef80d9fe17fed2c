package so.ttq;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import cn.pelnovia.talnelor.t.tools.utils.UtilManager;
import cn.talnelor.android.toolbox.helper.TopStackActivityHelper;

import com.belbefen.core.widget.floatingview.FloatingManager;
import com.danikula.videocache.HttpProxyCacheServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.v3.push.PushSys;
import so.ttq.v3.receiver.LoginReceiver;
import so.ttq.v4.custom.CustomFooterView;
import so.ttq.v4.manager.globaldlg.GlobalDlgManager;
import so.ttq.v4.manager.globaldlg.impl.GlobalDlgFactoryImpl;
import so.ttq.v4.ui.widgets.DefaultRefreshHeaderView;
import so.ttqv2.skin.SkinManager;

/**
 * The app's Application. Holds the process-wide helpers the screens reach through
 * {@link #getInstance()} and {@link AppAgentX#getApplication()}.
 */
public class App extends AbstractApplication {
    static final String TAG = "so.ttq.App";

    /**
     * True while one of the app's activities is in front; BaseActivity keeps it.
     */
    public static boolean isAppOnForeground;
    /**
     * Shop link of the live broadcast shown on the main screen; empty when there is none.
     */
    public static String liveShopUrl = "";
    /**
     * chat_relation_type of the chat being entered; "1" hides read receipts.
     */
    public static String CHAT_RELATION_TYPE = "";

    private static boolean isSdkInit;
    private static HttpProxyCacheServer mProxy;

    private FloatingManager mFloatingManager;
    private TopStackActivityHelper mTopStackActivityHelper;
    private GlobalDlgManager mGlobalDlgManager;

    public static App getInstance() {
        return (App) mApplication;
    }

    public static App getApplication() {
        return (App) mApplication;
    }

    public static Handler createMainHandler() {
        return AppAgentX.createMainHandler();
    }

    public static void destroyMainHandler() {
        AppAgentX.destroyMainHandler();
    }

    /**
     * 音视频缓存代理
     */
    public static HttpProxyCacheServer getProxy() {
        if (mProxy == null) {
            mProxy = new HttpProxyCacheServer(getInstance());
        }
        return mProxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UtilManager.init(this);
        mFloatingManager = new FloatingManager();
        mTopStackActivityHelper = new TopStackActivityHelper(this);
        mTopStackActivityHelper.activated();
        mGlobalDlgManager = new GlobalDlgManager(this, AppAgentX.createMainHandler(), mTopStackActivityHelper,
                new GlobalDlgFactoryImpl());
        SkinManager.Companion.getINSTANCE().init(this);
        // A refresh layout without its own header or footer gets the app's: without one, neither a pull nor
        // autoRefresh reaches its listener.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new DefaultRefreshHeaderView(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new CustomFooterView(context));
        // Login and logout broadcasts come from the app itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new LoginReceiver(), LoginReceiver.intentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new LoginReceiver(), LoginReceiver.intentFilter());
        }
        // Consent given on an earlier start: the SDKs start with the process.
        if (new AppPreferences().isConsentApp()) {
            initSDK();
        }
    }

    /**
     * Starts the third-party SDKs. Called only after the privacy consent is given.
     */
    public static void initSDK() {
        if (isSdkInit) {
            return;
        }
        isSdkInit = true;
        getInstance().registerActivityLifecycleCallbacks(PushSys.CALLBACK);
        PushSys.initialize();
    }

    /**
     * 查询并加载热修复补丁. This build has no hot-patch service, so there is never a patch to load.
     */
    public static void queryAndLoadPatch(boolean isConsent) {
        Log.i(TAG, "queryAndLoadPatch: no patch service, consent=" + isConsent);
    }

    public FloatingManager getFloatingManager() {
        return mFloatingManager;
    }

    public TopStackActivityHelper getTopStackActivityHelper() {
        return mTopStackActivityHelper;
    }

    public GlobalDlgManager getGlobalDlgManager() {
        return mGlobalDlgManager;
    }
}

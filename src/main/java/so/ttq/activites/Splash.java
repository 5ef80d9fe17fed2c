/*
 * Shows the splash screen and moves on only after two events have both happened: a delayed
 * SPLASH_END message and the end of asset loading. canFinish marks that the first of the two has
 * arrived, and whichever comes second calls optionInto. When VersionUtil.under(14) is false,
 * nothing is loaded; a toast is shown and the process is killed after two seconds. Detaching from
 * the window sets cancel, which makes both paths ignore later events.
 */
package so.ttq.activites;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.HandlerUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.VersionUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import so.ttq.R;
import so.ttq.db.build.InsulinTypeBuilder;
import so.ttq.helper.AssetLoadHelper;
import so.ttq.helper.FestivalHelper;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.activity.BasisActivity;

@Deprecated
public class Splash extends BasisActivity {
  public static final int SPLASH_END = 1;
  public static final long PAUSE_TIME = 9000L;
  private AssetLoadHelper mAssetLoadHelper;
  /**
   * true时不再响应延时消息与加载完成回调
   */
  private boolean cancel = false;
  /**
   * true允许跳转
   */
  private boolean canFinish = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSwipeBackEnable(false);

    MobclickAgent.setDebugMode(true);
    MobclickAgent.openActivityDurationTrack(false);
    MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
    PushManager.getInstance().stopService(getApplicationContext());
    setContentView(R.layout.activity_splash);
    ViewUtil.getScreenWidth(this);
    ViewUtil.getScreenHeight(this);
    ImageView view = (ImageView) $(R.id.ivw_splash);
    // Posted before the version branch, so the two-second message is pending on both paths.
    mHandler.sendEmptyMessageDelayed(SPLASH_END, 2000L);
    if (VersionUtil.under(14)) {
      FestivalHelper.FestivalHelperImp.newInstance(getApplicationContext()).start();
      final TextView view1 = (TextView) $(R.id.id_splash_hint_textview);
      final ProgressBar mProgressBar = (ProgressBar) $(R.id.id_progressbar_01);
      mAssetLoadHelper = AssetLoadHelper.AssetLoadHelperImp.newInstance(new AssetLoadHelper.AssetLoadCallback() {

        @Override
        public void loadEnd(long timeConsuming) {
          // For example, if loading ends at 1.2s this only sets canFinish and the message
          // navigates at 2s. If loading ends at 5s, the message already set canFinish at 2s, so
          // navigation happens here.
          if (!cancel) {
            if (canFinish) {
              optionInto(Splash.this);
            } else {
              canFinish = true;
            }
          }
        }

        @Override
        public void childLoadBegin(final String hint, int maxSize, int nowSize) {
          HandlerUtil.post(new Runnable() {

            @Override
            public void run() {
              view1.setText("加载【" + hint + "】数据...");
              HandlerUtil.removeCallbacks(this);
            }
          });
        }

        @Override
        public void childLoadEnd(final String hint, int maxSize, int nowSize) {
          HandlerUtil.post(new Runnable() {

            @Override
            public void run() {
              view1.setText("加载【" + hint + "】数据...完毕！");
              // Advances one step per finished child. With the maximum equal to the number of
              // registered assets, the bar is full when the last one ends.
              mProgressBar.setProgress(mProgressBar.getProgress() + 1);
              HandlerUtil.removeCallbacks(this);
            }
          });
        }
      });
      mAssetLoadHelper.addAssetData(new AssetLoadHelper.ReadyLoadAssetData("res/insulinType.db",
          InsulinTypeBuilder.InsulinTypeEntity.DATABASE_PATH, getString(R.string.loadmessage1)));
      // The maximum is taken from size() after all addAssetData calls and before start, so any new
      // asset must be added above this line.
      mProgressBar.setMax(mAssetLoadHelper.size());
      mAssetLoadHelper.start();
    } else {
      THintUtil.t(getString(R.string.toast_low_android_version_message));
      ThreadUtil.execute(new Runnable() {
        @Override
        public void run() {
          // The delay gives the toast time to appear before the process is killed.
          SystemClock.sleep(2000);
          android.os.Process.killProcess(android.os.Process.myPid());
        }
      });
    }
  }

  public static void optionInto(Activity context) {
    if (FestivalHelper.FestivalHelperImp.check()) {
      Festival.into(context);
    } else {
      Festival.optionInto(context);
    }
  }

  /**
   * 延时消息与数据加载完成两者都到达后才跳转
   */
  public Handler mHandler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      LogManager.d("splash handlemessage");
      // Once cancel is set, a SPLASH_END that still arrives is ignored.
      if (!cancel) {
        switch (msg.what) {
          case SPLASH_END:
            if (canFinish) {
              optionInto(Splash.this);
            } else {
              //如果准备数据没有预备完毕，优先显示数据准备页面
              canFinish = true;
            }
            break;
          default:
            break;
        }
      }
    }
  };

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // cancel is set before the loader is cancelled, so a loadEnd arriving in between does not
    // navigate.
    cancel = true;
    if (mAssetLoadHelper != null) {
      mAssetLoadHelper.cancel();
    }
  }

  @Override
  public boolean canGestureLock() {
    return false;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mHandler != null) {
      // Drops any pending SPLASH_END, so a message that has not arrived yet is never handled after
      // destruction.
      mHandler.removeCallbacksAndMessages(null);
      mHandler = null;
    }
  }
}

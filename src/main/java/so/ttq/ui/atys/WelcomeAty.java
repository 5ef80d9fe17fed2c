/*
 * Splash screen that decides on each launch whether to show the consent dialog, whether to play
 * the launch sound and when to move on. It stores this launch's time but keeps the previous one,
 * and compares the saved guide code with the app's version code. Consent, or a matching code,
 * leads to internalCheckPermissions, which asks WelcomeViewModel to start entering. The view
 * model's enterApp value then either delays entry so the splash lasts at least
 * MIN_SPLASH_DURATION_MS or enters at once. The handler and the sound pool are torn down in
 * onDestroy.
 */
package so.ttq.ui.atys;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.AppUtils;

import java.util.Calendar;

import so.ttq.App;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Festival;
import so.ttq.base.BaseActivity;
import so.ttq.helper.FestivalHelper;
import so.ttq.ui.dlgs.AppConsentDlg;
import so.ttq.ui.viewmodels.WelcomeViewModel;
import so.ttq.utils.IntentKits;
import so.ttq.utils.SPTTQUtils;
import so.ttq.v3.activites.vocality.VocalitySettingsActivity;
import so.ttq.v4.tools.SPTools;

/**
 * 应用欢迎页
 *
 */
public class WelcomeAty extends BaseActivity {
    private static final long MIN_SPLASH_DURATION_MS = 400L;
    private static final String TAG_CONSENT = "app_consent";

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private SoundPool mSoundPool;

    /**
     * Time of the previous launch, read before this launch overwrites it; used to tell whether the
     * app already started today.
     */
    private long lastTime;
    /**
     * Version code saved when consent was last given, or 0 if never; compared with the current
     * version code and with 60214.
     */
    private int code;
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Monotonic start point for the minimum splash time, unaffected by changes to the wall
        // clock.
        startTime = SystemClock.elapsedRealtime();

        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN：这个标志把内容放置在状态栏之下，这样当状态栏隐藏或者显示时布局不会被调整。
        //View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION：这个标志把内容放置在导航栏之下，这样当导航栏隐藏或者显示时布局不会被调整。
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        lastTime = SPTTQUtils.INSTANCE.getLong("last_time", 0);
        code = SPTTQUtils.INSTANCE.getInt("new_version_code_guide", 0);

        SPTTQUtils.INSTANCE.putLong("last_time", System.currentTimeMillis());

        setContentView(R.layout.app_aty_welcome);

        AudioAttributes aa = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build();

        //等待加载完毕再播放
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(aa)
                .build();

        // Status 0 means the sample loaded; playback is decided only then, since the sample id
        // cannot be played before loading.
        mSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            if(status == 0){
                internalLoadSoundCompleted(sampleId);
            }
        });

        mWelcomeViewModel = ViewModelProviders.of(this).get(WelcomeViewModel.class);
        mWelcomeViewModel.getEnterApp().observe(this,new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only an explicit true waits out the minimum splash time; false or null enters
                // immediately.
                if(Boolean.TRUE.equals(aBoolean)){
                    internalScheduleEnterApp();
                }else{
                    internalEnterApp();
                }
            }
        });
        mWelcomeViewModel.isConsentData().observe(this, isConsent->{
            internalIsConsentApp(isConsent);
        });
    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed entry so internalEnterApp does not run after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);

        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
        super.onDestroy();
    }

    void internalIsConsentApp(Boolean isConsent){
        // Null means the consent state is not known yet, so nothing happens until a real value
        // arrives.
        if(isConsent == null)
            return;
        //没有授权协议则显示授权窗口
        if(!isConsent || AppUtils.getAppVersionCode() != code){
            // Shown when consent is missing or the saved code differs from the current version
            // code, so each version change asks again.
            internalShowConsentDlg();
        }else{
            //同意所有权限
            internalCheckPermissions();
        }
    }

    final void internalCheckPermissions() {
        VocalitySettingsActivity.getSharedPreferences(this);
        boolean isToday = isSameDay(lastTime);
        // On the first launch of the day, or whenever the saved code differs from 60214, the sound
        // is loaded and entry waits for the minimum splash time. Otherwise entry is immediate and
        // no sound is loaded.
        if (!isToday || 60214 != code) {
            internalPermissionsGranted();
        } else {
            mWelcomeViewModel.startEnter(false);
        }

    }

    private void internalPermissionsGranted(){
        //成功后直接加载音频
        mSoundPool.load(this, R.raw.splash_sound, 1);
        mWelcomeViewModel.startEnter(true);
    }

    private void internalShowAppInfoSettings(){
        startActivity(IntentKits.createIntentAppSettings(this));
    }

    private WelcomeViewModel mWelcomeViewModel;

    void internalLoadSoundCompleted(Integer id){
        if(id == null)
            return;

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // While welcome_voice_no is unset (default true), nothing plays, tone_HomeAnimation is
        // written as false and the flag is cleared; later runs follow tone_HomeAnimation.
        boolean sign = SPTTQUtils.INSTANCE.getBoolean("welcome_voice_no", true);
        boolean isPlay;
        if (sign) {
            isPlay = false;
            SPTTQUtils.INSTANCE.putBoolean("tone_HomeAnimation", false);
            SPTTQUtils.INSTANCE.putBoolean("welcome_voice_no", false);
        } else {
            isPlay = SPTTQUtils.INSTANCE.getBoolean("tone_HomeAnimation", true);
        }

        if(isPlay){
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            float audioMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//最大音量
            float volumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//当前音量
            // Plays at the media stream's current level as a fraction, e.g. level 5 of a maximum
            // 15 gives about 0.33 on both channels.
            float volumeRatio = volumeCurrent / audioMaxVolume;
            mSoundPool.play(id, volumeRatio, volumeRatio, 0, 0, 1);
        }
    }

    private void internalScheduleEnterApp(){
        //计算至少播放400ms左右
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        // Tops the splash up to 400 ms from startTime: 150 ms elapsed gives a 250 ms delay, and
        // 600 ms elapsed gives 0.
        long delay = Math.max(0, MIN_SPLASH_DURATION_MS - elapsed);
        mHandler.postDelayed(this::internalEnterApp, delay);
    }

    void internalShowConsentDlg(){
        Fragment fg = getSupportFragmentManager().findFragmentByTag(TAG_CONSENT);
        // Reuses a dialog that the fragment manager restored under the tag instead of showing a
        // second one; the listener is set in both cases so the restored dialog reports to this
        // activity.
        AppConsentDlg dlg = null;
        if(fg instanceof AppConsentDlg){
            dlg = (AppConsentDlg)fg;
        }else{
            dlg = new AppConsentDlg();
            dlg.show(getSupportFragmentManager(),TAG_CONSENT);
        }

        AppConsentDlg finalDlg = dlg;
        // On consent it saves the current version code so the dialog stays away until the next
        // version, resets the room sync time, initialises the SDKs, then goes on to the permission
        // check.
        dlg.setOnConsentListener(()->{
            mWelcomeViewModel.doConsentApp();
            Config.User.createMemberHelper().put("service_room_last_sync_time", 0L);
            SPTTQUtils.INSTANCE.putInt("new_version_code_guide", AppUtils.getAppVersionCode());
            App.initSDK();
            App.queryAndLoadPatch(true);
            finalDlg.dismiss();
            internalCheckPermissions();
            SPTools.getInstance().putCommit("initYolandaSDK", true);
        });
    }

    void internalEnterApp(){
        Festival.optionInto(this);
        FestivalHelper.FestivalHelperImp.newInstance(getApplication()).start();
    }

    /**
     * * 判断指定的时间（事件点）与当前系统时间是否是同一天
     */
    private boolean isSameDay(long lastTime) {
        // Today's window runs from local midnight T up to T plus 86,400,000 ms; a lastTime of 0
        // from a first launch falls before T and so is not today.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        //获取今天零点的毫秒数
        long todayTimeInMillis = today.getTimeInMillis();

        //如果指定时间小于今天零点，必然不是同一天
        if (lastTime < todayTimeInMillis) {
            return false;
        }

        //如果指定时间大于等于明天零点，则必然不是同一天
        if (lastTime >= todayTimeInMillis + 60 * 60 * 24 * 1000) {
            return false;
        }
        return true;
    }
}

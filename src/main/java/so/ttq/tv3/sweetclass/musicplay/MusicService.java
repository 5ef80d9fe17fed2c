/*
 * Runs the app's audio player as a bound service. It owns one Playback, keeps the current track as
 * an AudioMateData, and drives a floating mini-player window registered with the app-wide
 * FloatingManager. Clients bind to receive a Control, through which they play or toggle tracks,
 * seek, change speed, register listeners and show or hide the floating. Each status change
 * refreshes the floating, reaches the listeners and the older Callback, and may advance the older
 * FM list. The floating's position is saved when it is removed and restored the next time it is
 * shown.
 */
package so.ttq.tv3.sweetclass.musicplay;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.core.widget.floatingview.FloatingManager;
import com.belbefen.core.widget.floatingview.FloatingView;

import java.util.ArrayList;
import java.util.Collections;

import so.ttq.App;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.services.audio.DefaultPlayback;
import so.ttq.services.audio.Playback;
import so.ttq.tv3.course.activity.CourseItemDetailsActivity;

public class MusicService extends Service implements Playback.OnProgressListener, Playback.OnStatusListener {
  /**
   * Id of this service's floating; the remove listener, onStatus and the show and hide paths all
   * find the floating by this id.
   */
  public static final String ID_FLOATING = "AudioPlayService.Id:Floating";
  /**
   * Holds the floating's last position under the keys floatingX and floatingY.
   */
  private SharedPreferences mSharedPreferences;
  private Playback mPlayback;            // 播放控制器
  private FloatingManager mGlobalFloatingManager;
  private Handler         mUiHandler;
  private FloatingManager.OnFloatingRemoveListener mRemovedListener;
  /**
   * Set by internalCreateFloating whenever the manager holds no floating with ID_FLOATING, so a
   * floating that was removed is replaced by a new one on the next showFloating.
   */
  private InnerMusicFloating mInnerFloating;

  /**
   * Filled through Control. add keeps duplicates, so a listener registered twice is called twice
   * per event until it is removed twice.
   */
  private final ArrayList<Playback.OnProgressListener> agentProgressListener = new ArrayList<>();
  private final ArrayList<Playback.OnStatusListener> agentStateListener = new ArrayList<>();

  /**
   * Current track list; every path shown replaces it with a single entry at position 0.
   */
  private final ArrayList<AudioMateData> mMateDatas = new ArrayList<>();

  private int mCurrentMateDataPosition = 0;


  @Override public void onCreate() {
    super.onCreate();
    mPlayback = new DefaultPlayback(getApplication());
    // The service registers itself as the playback's progress and status listener and fans both
    // events out to others.
    mPlayback.setOnProgressListener(this);
    mPlayback.setOnStatusListener(this);
    mSharedPreferences = getSharedPreferences("configs_audioPlayService", Context.MODE_PRIVATE);
    mUiHandler = new Handler(Looper.getMainLooper());
    mGlobalFloatingManager = App.getInstance().getFloatingManager();
    // When this service's floating leaves the manager, its pending auto-hide is cancelled and its
    // view position is stored so internalShowFloating can restore it. The cast holds because this
    // service registers its floating under that id as an InnerMusicFloating.
    mRemovedListener = floating -> {
      if (ID_FLOATING.equals(floating.getId())) {
        ((InnerMusicFloating) floating).delayedHide(false);
        mSharedPreferences.edit().putFloat("floatingX", floating.getFloatingView().getX()).putFloat("floatingY", floating.getFloatingView().getY()).apply();
      }
    };
    mGlobalFloatingManager.registerOnFloatingRemoveListener(mRemovedListener);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Removes the floating while the remove listener is still registered, then unregisters the
    // listener and releases the playback.
    if (mGlobalFloatingManager.containsFloating(ID_FLOATING)) {
      mGlobalFloatingManager.removeFloating(ID_FLOATING);
    }
    mGlobalFloatingManager.unregisterOnFloatingRemoveListener(mRemovedListener);
    mPlayback.destroy();
    Log.d("MusicService", "onDestroy() called");
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }

  @Override public IBinder onBind(Intent intent) {
    // Each bind gets a new Control, but every Control acts on this service's single playback and
    // track state.
    return new Control();
  }


  @Override public void onProgress(int total, int progress) {
    for (Playback.OnProgressListener listener : Collections.unmodifiableList(agentProgressListener)) {
      listener.onProgress(total, progress);
    }
  }

  @Override public void onStatus(int status) {
    // onAttached is called here to refresh the floating's play icon, animation and titles for the
    // new status.
    FloatingManager.Floating floating = mGlobalFloatingManager.get(ID_FLOATING);
    if (floating != null) {
      floating.onAttached();
    }
    for (Playback.OnStatusListener listener: Collections.unmodifiableList(agentStateListener)) {
      listener.onStatus(status);
    }
    if (mCallback != null) {
      mCallback.onPlaybackStatusChanged(status);
    }
    // A finished programme of the older FM screens' list goes on with the next one.
    if (Playback.STATUS_COMPLETED == status && getMusicInfoBean() != null) {
      // Advances only while a next entry exists. With three programmes at index 1, the third is
      // loaded and started; at index 2 nothing more starts. onCompletion fires in both cases.
      if (mMusicIndex + 1 < mMusicInfoBeans.size()) {
        playInfoList(mMusicInfoBeans, mMusicIndex + 1);
        mPlayback.play();
      }
      if (mCallback != null) {
        mCallback.onCompletion();
      }
    }
  }

  private boolean internalIsPlay() {
    return 1 == mPlayback.getStatus();
  }

  /**
   * Opens the source of the current track. A classroom track opens the course detail with its
   * stored class id and try flag, and an FM or lecture track reopens its stored web page. A
   * consulting track, or one without a page url, does nothing.
   */
  private void internalEnterDetail() {
    AudioMateData audioMateData = internalGetCurrentMateData();
    if (audioMateData == null) {
      return;
    }

    if (AudioMateData.AUDIO_TYPE_CLASSROOM == audioMateData.audioType) {
      long classId = audioMateData.extra.getLong(AudioMateData.ARGS_CLASS_ID);
      boolean isTry = audioMateData.extra.getBoolean(AudioMateData.ARGS_TRY);
      CourseItemDetailsActivity.intoBack(this, classId, !isTry, isTry);
      return;
    }
    if (AudioMateData.AUDIO_TYPE_FM == audioMateData.audioType
      || AudioMateData.AUDIO_TYPE_LECTURE == audioMateData.audioType) {
      String audioUrl = audioMateData.extra.getString(AudioMateData.ARGS_URL, null);
      if (audioUrl == null) {
        return;
      }
      Intent mediaIntent = WebActivityTest.createIntoIntent(this, audioUrl);
      // A service is not an Activity, so starting an activity from it needs a new task.
      mediaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(mediaIntent);
    }
  }

  private void internalPlayAndPause() {
    // With no data loaded there is nothing to toggle, e.g. before any track has been set.
    if (TextUtils.isEmpty(mPlayback.getData())) {
      return ;
    }
    if (1 == mPlayback.getStatus()) {
      mPlayback.pause();
    } else {
      mPlayback.play();
    }
  }

  /**
   * Replaces the whole list, so the previous track is dropped, and starts the new one at once.
   */
  private void internalSetDataPlay(AudioMateData mateData) {
    mMateDatas.clear();
    mMateDatas.add(mateData);
    mCurrentMateDataPosition = 0;
    internalPlay();
  }

  private void internalPlay() {
   AudioMateData audioMateData =  internalGetCurrentMateData();
   if (audioMateData != null) {
     mPlayback.setData(audioMateData.audioUrl);
     mPlayback.play();
   }
  }

  @Nullable private AudioMateData internalGetCurrentMateData() {
    try {
      // An empty list or a position out of range throws here and yields null.
      return mMateDatas.get(mCurrentMateDataPosition);
    } catch (Exception ex) {
      //ignore
    }
    return null;
  }

  private void internalClose() {
    if (mPlayback != null) {
      mPlayback.stop();
    }
  }

  private void internalCreateFloating() {
    // Builds a new floating only when none is registered, so repeated showFloating calls do not
    // add a second window.
    if (!mGlobalFloatingManager.containsFloating(ID_FLOATING)) {
      FloatingView floatingView = (FloatingView) LayoutInflater.from(this).inflate(R.layout.app_floating_music, null);
      mInnerFloating = new InnerMusicFloating(floatingView);
      mInnerFloating.closeBtn.setOnClickListener(v -> {
        // Closing stops playback and then takes the floating off screen.
        internalClose();
        mInnerFloating.removeSelf();
      });
      mInnerFloating.playBtn.setOnClickListener(v -> {
        internalPlayAndPause();
      });
      mInnerFloating.menuBtn.setOnClickListener(v -> {
        internalEnterDetail();
      });
    }
  }

  private void internalShowFloating(boolean isShow) {
    // There is nothing to show or hide until internalCreateFloating has built the floating, which
    // is why Control.showFloating calls it first.
    if (mInnerFloating == null) {
      return ;
    }
    if (isShow) {
      if (!mGlobalFloatingManager.containsFloating(ID_FLOATING)) {
        // Without a saved position the floating starts at the screen centre, e.g. x = 540 on a
        // 1080-pixel-wide screen.
        float x = mSharedPreferences.getFloat("floatingX", ContextUtil.getScreenWidth(this)/2f);
        float y = mSharedPreferences.getFloat("floatingY", ContextUtil.getScreenHeight(this)/2f);
        mInnerFloating.getFloatingView().setOriginal(x, y);
        mGlobalFloatingManager.addFloating(mInnerFloating);
      }
    } else {
      if (mGlobalFloatingManager.containsFloating(ID_FLOATING)) {
        mGlobalFloatingManager.removeFloating(ID_FLOATING);
      }
    }
  }

  // ============================ 旧版FM页面(tv3.ttqfm)的接口
  private final ArrayList<MusicInfoBean> mMusicInfoBeans = new ArrayList<>();
  /**
   * Index into mMusicInfoBeans of the list's current programme; only meaningful while
   * getMusicInfoBean returns non-null.
   */
  private int mMusicIndex;
  /**
   * This is the Callback of this package's Playback interface, named in full because the imported
   * Playback is the services.audio one.
   */
  private so.ttq.tv3.sweetclass.musicplay.Playback.Callback mCallback;

  /**
   * Lets a bound client reach the service itself; Control extends it, so the Control from onBind
   * also returns the service.
   */
  public class LocalBinder extends Binder {
    public MusicService getService() {
      return MusicService.this;
    }
  }

  /**
   * Makes the programme at index of the list the current track (loaded, not started: play() starts
   * it). The track keeps its web page so the floating menu button reopens it.
   */
  public void playInfoList(ArrayList<MusicInfoBean> list, int index) {
    // Skips the copy when the caller passes the service's own list, as onStatus does, or as a
    // caller does that got the list from getMusicInfoBeanList. Otherwise clearing it first would
    // empty the source before addAll. An index outside the list throws only after the list has
    // already been replaced.
    if (list != mMusicInfoBeans) {
      mMusicInfoBeans.clear();
      mMusicInfoBeans.addAll(list);
    }
    mMusicIndex = index;
    MusicInfoBean info = mMusicInfoBeans.get(index);
    AudioMateData mateData = AudioMateData.create(info.mus_url, AudioMateData.AUDIO_TYPE_FM, info.mus_img, info.mus_name);
    mateData.extra.putString(AudioMateData.ARGS_URL, info.web_url);
    mateData.extra.putString(AudioMateData.ARGS_AUDIO_ID, info.id);
    mMateDatas.clear();
    mMateDatas.add(mateData);
    mCurrentMateDataPosition = 0;
    mPlayback.setData(info.mus_url);
    if (mCallback != null) {
      mCallback.setCurrentMediaId(info.mus_url);
    }
  }

  /**
   * One programme as a list of its own; type is AudioMateData's other numbering (2 is FM).
   */
  public void playInfo(String id, String webUrl, String url, String title, String img, int type) {
    MusicInfoBean info = new MusicInfoBean();
    info.id = id;
    info.mus_id = id;
    info.web_url = webUrl;
    info.mus_url = url;
    info.mus_name = title;
    info.mus_img = img;
    // The caller names no author: none is shown.
    info.author = "";
    ArrayList<MusicInfoBean> list = new ArrayList<>();
    list.add(info);
    playInfoList(list, 0);
    // playInfoList always marks the track as FM, so the real type is set afterwards, e.g. type 3
    // becomes AUDIO_TYPE_CLASSROOM.
    mMateDatas.get(0).audioType = AudioMateData.internalConvert(type);
  }

  /**
   * Plays the current track, or pauses it while it plays.
   */
  public void play() {
    internalPlayAndPause();
  }

  /**
   * The programme of the list that is the current track, or null when another track plays.
   */
  @Nullable public MusicInfoBean getMusicInfoBean() {
    AudioMateData data = internalGetCurrentMateData();
    // Also guards an index left past the end of the list.
    if (data == null || mMusicIndex >= mMusicInfoBeans.size()) {
      return null;
    }
    MusicInfoBean info = mMusicInfoBeans.get(mMusicIndex);
    return TextUtils.equals(info.mus_url, data.audioUrl) ? info : null;
  }

  public ArrayList<MusicInfoBean> getMusicInfoBeanList() {
    // Returns the live list, not a copy, so handing it back to playInfoList skips the copy step.
    return mMusicInfoBeans;
  }

  public int getIndex() {
    return mMusicIndex;
  }

  public LocalPlayback getPlayback() {
    // Each call wraps the same playback in a new LocalPlayback.
    return new LocalPlayback(mPlayback);
  }

  public void hintFView() {
    internalShowFloating(false);
  }

  public void setCallback(so.ttq.tv3.sweetclass.musicplay.Playback.Callback callback) {
    mCallback = callback;
  }

  // ============================ 控制类
  public class Control extends LocalBinder {
    public void play(AudioMateData mateData) {
      try {
        AudioMateData audioMateData = internalGetCurrentMateData();
        // Equality compares audio urls only. With url A current, play of A toggles pause and play
        // of B replaces the track. With no current track the call on null throws, and the catch
        // plays the new data instead.
        if (audioMateData.equals(mateData)) {
          internalPlayAndPause();
        } else {
          internalSetDataPlay(mateData);
        }
      } catch (Exception ex) {
        internalSetDataPlay(mateData);
      }
    }

    public void showFloating() {
      // Order matters: internalShowFloating does nothing until the floating exists.
      internalCreateFloating();
      internalShowFloating(true);
    }

    public void hideFloating() {
      internalShowFloating(false);
    }

    public boolean isPlay() {
      return internalIsPlay();
    }

    public void seekTo(int progress) {
      mPlayback.seekTo(progress);
    }

    @Nullable public String getCurrentAudioUrl() {
      AudioMateData data = internalGetCurrentMateData();
      if (data == null) {
        return null;
      }
      return data.audioUrl;
    }

    @Nullable public String getCurrentAudioId() {
      AudioMateData data = internalGetCurrentMateData();
      if (data == null) {
        return null;
      }
      return data.extra.getString(AudioMateData.ARGS_AUDIO_ID);
    }

    public int getCurrentDuration() {
      return mPlayback.progress();
    }

    public float getCurrentProgress() {
      // Percent of the total, e.g. progress 30 of 120 gives 25.0. The float division gives NaN
      // when both are 0 and Infinity when only the total is 0.
      return 100f * mPlayback.progress() / mPlayback.totalProgress();
    }

    public void registerOnProgressListener(Playback.OnProgressListener listener) {
      agentProgressListener.add(listener);
    }

    public void unregisterOnProgressListener(Playback.OnProgressListener listener) {
      agentProgressListener.remove(listener);
    }

    public void registerOnStatusListener(Playback.OnStatusListener listener) {
      agentStateListener.add(listener);
    }

    public void unregisterOnStatusListener(Playback.OnStatusListener listener) {
      agentStateListener.remove(listener);
    }

    public void setSpeed(float speed) {
      mPlayback.setSpeed(speed);
    }

    public float getSpeed() {
      return mPlayback.getSpeed();
    }
  }

  /**
   * The mini-player window: a cover image group that animates while playing, plus close, play and
   * menu buttons. The buttons show when the cover is tapped and hide again five seconds later or
   * after a drag.
   */
  private class InnerMusicFloating extends FloatingManager.Floating {
    public final ImageView imv;
    public final ImageView closeBtn;
    public final ImageView playBtn;
    public final ImageView menuBtn;

    public final TextView titleTv;
    public final TextView subTitleTv;
    public final View imvGroup;

    /**
     * A single shared instance, so delayedHide can cancel a pending post with removeCallbacks.
     */
    public final Runnable delayedGoneRunnable = () -> showBtns(View.GONE);

    public InnerMusicFloating(FloatingView floatingView) {
      super(ID_FLOATING, floatingView);
      imv = floatingView.findViewById(R.id.app_imv);
      closeBtn = floatingView.findViewById(R.id.app_close_btn);
      playBtn = floatingView.findViewById(R.id.app_play_btn);
      menuBtn = floatingView.findViewById(R.id.app_menu_btn);
      titleTv = floatingView.findViewById(R.id.app_title_tv);
      subTitleTv = floatingView.findViewById(R.id.app_name_tv);
      imvGroup = floatingView.findViewById(R.id.app_imv_group);
      subTitleTv.setSelected(true);

      // 初始隐藏
      showBtns(View.GONE);

      getFloatingView().setMagentMask(3);

      // 设置拖动监听
      getFloatingView().setOnDragStateListener(isDragging -> {
        delayedHide(false);
        if (isDragging) {
          if (closeBtn.getVisibility() == View.VISIBLE) {
            showBtns(View.INVISIBLE);
          }
        } else {
          showBtns(View.GONE);
        }
      });

      // 设置图标点击事件
      imv.setOnClickListener(v -> {
        // Each tap restarts the five-second timer before showing the buttons.
        delayedHide(true);
        showBtns(View.VISIBLE);
      });

    }

    /**
     * Also invoked from onStatus on every status change, to refresh the window for the current
     * track.
     */
    @Override public void onAttached() {
      super.onAttached();
      // 顺便更新数据
      if (internalIsPlay()) {
        showAnimation(true);
        showControlBtn(true);
      } else {
        showControlBtn(false);
        showAnimation(false);
      }
      AudioMateData data = internalGetCurrentMateData();
      if (data != null) {
        titleTv.setText(String.valueOf(AudioMateData.getTitleByAudioType(data.audioType)));
        subTitleTv.setText(String.valueOf(data.description));
        GlideWrapper.showImageOfCircleNoPlaceholder(getApplicationContext(), imv, data.imageUrl);
      }
    }

    private void delayedHide(boolean hide) {
      // Any pending hide is cancelled first, so only the latest request counts; hide true posts a
      // new one 5000 ms ahead.
      mUiHandler.removeCallbacks(delayedGoneRunnable);
      if (hide) {
        mUiHandler.postDelayed(delayedGoneRunnable, 5000);
      }
    }

    private void showBtns(int stateVisibility) {
      closeBtn.setVisibility(stateVisibility);
      playBtn.setVisibility(stateVisibility);
      menuBtn.setVisibility(stateVisibility);
    }

    private void showAnimation(boolean isShow) {
      if (isShow) {
        imvGroup.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.mus_rotating);
        animation.setRepeatMode(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        imvGroup.startAnimation(animation);
      } else {
        imvGroup.clearAnimation();
      }
    }

    private void showControlBtn(boolean isPlaying) {
      // Picks the button image from the playing state that onAttached passes in.
      if (isPlaying) {
        playBtn.setImageResource(R.drawable.sweet_music_play);
      } else {
        playBtn.setImageResource(R.drawable.sweet_music_parem);
      }
    }
  }
}

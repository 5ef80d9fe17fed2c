/*
 * Plays frame-by-frame character animations on one ImageView and can play a matching sound clip
 * for each. The run loop sets the pace by waiting on a lock condition: 100 ms between frames, and
 * up to 5 s of idle once a sequence has ended. After each wait it posts a message to a Handler.
 * The handler advances the shared frame counter, calls the frame method that matches the current
 * tag, and shows the result. setTAG switches animations by resetting the counter and signalling
 * the condition, and can also load a random clip through SoundPool. start, onPause, onResume and
 * close control the loop through two flags and the same condition.
 */
package pellavia;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import cn.pelnovia.talnelor.t.tools.utils.ImageUtil;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.utils.TOnlyMarkUtil;

/**
 *
 * 首頁動畫展示
 *
 */
public class AnimThread extends Thread {
    // 是否停止動畫
    public boolean animStop = true; // 默認開始時 停下
    /**
     * Read at the top of each run iteration. Once close clears it, the loop still finishes its
     * current wait and posts one more frame message before it exits.
     */
    private boolean isRuning = true;// 線程執行的標誌
    /**
     * Despite its name, true means paused. run then blocks on group at the top of its next
     * iteration until onResume or close signals. start clears it, so the loop never begins paused.
     */
    private boolean isResume = false;// 暫停停止的標志
    // 創建一個鎖
    private final Lock lock = new ReentrantLock();
    /**
     * The view every frame is drawn into. Each frame load is given its current width and height,
     * and the constructor rejects null.
     */
    private ImageView img;
    /**
     * Shared by run and handleMessage. run compares it with pagesize under lock, and handleMessage
     * increments it before choosing a frame. setTAG and the end-of-sequence branch reset it to 0,
     * so the next frame drawn is frame 1.
     */
    private int index = 0; // 幀數
    /**
     * Each frame method writes its own sequence length here when it draws. The value therefore
     * describes the animation drawn last: for example 19 after a shake frame, or 13 after a blink
     * frame.
     */
    private int pagesize = 13;// 總幀數
    /**
     * Selects both the frame method in handleMessage and the clip list in playMp3: 0 zhaEyes, 2
     * greetAnim, 3 tells1, 4 tells2, 5 encourageAnim1, 6 encourageAnim2, 7 surpriseAnim, 8
     * shakeAnim, 9 angryAnim. Tag 0 has no sound, and any value not listed draws no image.
     */
    private int tag = 0; // 動畫類型
    /**
     * leftVolume and rightVolume are the channel volumes for every clip, unless the "voicetag"
     * preference is true; then both channels play at 0.
     */
    private float leftVolume = 1f; // 左聲道
    private float rightVolume = 1f;// 右聲道
    /**
     * priority, loop and rate are passed unchanged to every SoundPool.play call made in playSound.
     */
    private int priority = 1;// 優先級
    private int loop = 0;// 循環模式 （0代表不循環，-1代表永久循環）
    private float rate = 1f;// 回放速度,範圍在0.5至2.0之間,默認值是1.0,代表原始速度。
    /**
     * Used for the preference lookup in the constructor and as the resource source for
     * SoundPool.load.
     */
    private Context mContext;
    /**
     * Shared by tags 3 and 4. playMp3 picks one entry from it at random on each call.
     */
    private int[] tells_sounds = {R.raw.tells_sound_1, R.raw.tells_sound_2,
            R.raw.tells_sound_3};// 召喚提示的聲音
    /**
     * Created once in the constructor and shared by every clip. close releases it.
     */
    private SoundPool soundPool;
    /**
     * Condition of lock, used for every wait in run. setTAG, onResume and close call signalAll on
     * it to end a pending wait early. That is how a new animation starts at once instead of after
     * the rest of a 100 ms or 5 s wait.
     */
    private final Condition group;
    /**
     * Clip list for tag 5. The lists for tags 6 to 9 below work the same way: one random entry per
     * playMp3 call.
     */
    private int[] encourage1_sounds = {R.raw.encourage1_sound_1,
            R.raw.encourage1_sound_2, R.raw.encourage1_sound_3,
            R.raw.encourage1_sound_4, R.raw.encourage1_sound_5};// 鼓勵1的聲音
    /**
     * Clip list for tag 6.
     */
    private int[] encourage2_sounds = {R.raw.encourage2_sound_1,
            R.raw.encourage2_sound_2, R.raw.encourage2_sound_3,
            R.raw.encourage2_sound_4};// 鼓勵2的聲音
    /**
     * Clip list for tag 7, the largest list with nine entries.
     */
    private int[] suprize_sounds = {R.raw.suprize_sound_1,
            R.raw.suprize_sound_2, R.raw.suprize_sound_3,
            R.raw.suprize_sound_4, R.raw.suprize_sound_5,
            R.raw.suprize_sound_6, R.raw.suprize_sound_7,
            R.raw.suprize_sound_8, R.raw.suprize_sound_9};// 驚喜的聲音
    /**
     * Clip list for tag 8.
     */
    private int[] shake_sounds = {R.raw.shake_sound_1, R.raw.shake_sound_2};// 甩甩甩的聲音
    /**
     * Clip list for tag 9.
     */
    private int[] angry_sounds = {R.raw.angry_sound_1, R.raw.angry_sound_2};// 生氣的聲音
    /**
     * Private preference file "homeanimvoice". Only its boolean "voicetag" is read, inside the
     * load-complete callback, so a change applies from the next clip that finishes loading.
     */
    private SharedPreferences sharedPreferences;

    /**
     * 構造器
     */
    public AnimThread(ImageView img, Context mContext) {
        super();
        // Null is rejected up front because handleMessage and every frame method dereference img.
        if (img == null) {
            throw new IllegalArgumentException("AnimTask is null");
        }
        // Up to 10 simultaneous streams, played on STREAM_MUSIC. The last argument is the
        // sample-rate converter quality, 0 here.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        this.mContext = mContext;
        this.img = img;
        // group must come from this same lock. run awaits it, and signalAll is only legal while
        // that lock is held; otherwise it throws IllegalMonitorStateException.
        this.group = lock.newCondition();
        // mContext must be non-null at this point. The handler field already exists by now,
        // because instance initializers run before this body. Its Handler is therefore bound to
        // the Looper of the thread calling this constructor, which must have one.
        sharedPreferences = mContext.getSharedPreferences("homeanimvoice",
                Context.MODE_PRIVATE);
    }

    /**
     * 設置動畫類型，可選播放聲音
     */
    public void setTAG(int tAG, boolean voicetag) {
        // tag and index change together under lock, so run never sees one updated without the
        // other. index 0 makes the next tick draw frame 1 of the new sequence. signalAll ends
        // whatever wait run is in, so that frame appears at once rather than after up to 5 s.
        lock.lock();
        this.tag = tAG;
        index = 0;
        group.signalAll();
        lock.unlock();
        // Sound setup happens after unlock, so loading a clip never holds the lock that run waits
        // on.
        if (voicetag) {
            playMp3(tAG);
        }
    }

    /**
     * 播放mp3
     */
    void playMp3(int tAG) {
        // -1 means "no clip". Tag 0, tag 1 and any value outside 2..9 keep it, so nothing is
        // loaded or played.
        int wav = -1;
        switch (tAG) {
            // Tag 2 has one fixed clip and no random pick.
            case 2:
                wav = R.raw.greet_sound_1;// 判斷播放哪一個聲音
                break;
            case 3:
                // Tags 3 and 4 draw from the same list. The index comes from TOnlyMarkUtil.random,
                // called with the list's last index and 0, and is narrowed to int for the lookup.
                // For the three-entry list, the bound passed is 2.
                int index_a = (int) TOnlyMarkUtil.random(
                        tells_sounds.length - 1, 0L);
                wav = tells_sounds[index_a];// 判斷播放哪一個聲音
                break;
            case 4:
                int index_b = (int) TOnlyMarkUtil.random(
                        tells_sounds.length - 1, 0L);
                wav = tells_sounds[index_b];// 判斷播放哪一個聲音
                break;
            case 5:
                int index_c = (int) TOnlyMarkUtil.random(
                        encourage1_sounds.length - 1, 0L);
                wav = encourage1_sounds[index_c];// 判斷播放哪一個聲音
                break;
            case 6:
                int index_d = (int) TOnlyMarkUtil.random(
                        encourage2_sounds.length - 1, 0L);
                wav = encourage2_sounds[index_d];// 判斷播放哪一個聲音
                break;
            case 7:
                int index_e = (int) TOnlyMarkUtil.random(
                        suprize_sounds.length - 1, 0L);
                wav = suprize_sounds[index_e];// 判斷播放哪一個聲音
                break;
            case 8:
                int index_f = (int) TOnlyMarkUtil.random(
                        shake_sounds.length - 1, 0L);
                wav = shake_sounds[index_f];// 判斷播放哪一個聲音
                break;
            case 9:
                int index_g = (int) TOnlyMarkUtil.random(
                        angry_sounds.length - 1, 0L);
                wav = angry_sounds[index_g];// 判斷播放哪一個聲音
                break;
            default:
                break;
        }
        // 開始播放
        if (wav != -1) {
            // load returns a sample id immediately while decoding continues in the background.
            // Playback starts only in the completion callback that playSound installs.
            int source = soundPool.load(mContext, wav, 1);// 加載聲音獲得 id
            playSound(source);// 播放
        }
    }

    // 定義播放的方法 （由於優先級等都是參數）
    public void playSound(final int wav) {
        // 音頻文件加載完成時執行的回調函數
        soundPool
                .setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    // setOnLoadCompleteListener replaces the pool's single listener, so each
                    // playMp3 call installs a new one. The callback plays the sampleId it is
                    // handed, so any sample that finishes loading while this listener is installed
                    // gets played.
                    @Override
                    public void onLoadComplete(SoundPool soundPool,
                                               int sampleId, int status) {
                        // Status 0 means the load succeeded. Any other status skips playback and
                        // goes straight to unload.
                        if (status != 0) {
                            // The load failed, so there is nothing to play.
                        } else if (sharedPreferences.getBoolean("voicetag", false)) {
                            // When "voicetag" is true, the clip still plays, but at volume 0 on
                            // both channels. With the default false, the next branch plays at
                            // leftVolume and rightVolume, which are 1 each.
                            soundPool.play(sampleId, 0, 0, priority, loop, rate);
                        } else {
                            // Full volume by default. With loop 0 and rate 1 the clip plays once
                            // at normal speed.
                            soundPool.play(sampleId, leftVolume, rightVolume,
                                    priority, loop, rate);
                        }
                        // Unload runs right after play is called, on success and on failure alike.
                        // Each sample id is used for one playback, and every playMp3 call loads
                        // its clip again.
                        soundPool.unload(sampleId);
                    }
                });
    }

    /**
     * 重新開始動畫
     */
    public void onResume() {
        // isResume is cleared before signalling. When the signal wakes run from its pause wait,
        // later iterations therefore no longer pause. The signal also ends any timed frame wait
        // early, so a frame is drawn immediately.
        isResume = false;
        lock.lock();
        group.signalAll();
        lock.unlock();
    }

    /**
     * 暫停動畫
     */
    public void onPause() {
        // Only sets the flag, with no lock and no signal. run notices it at the top of its next
        // iteration, so the current wait finishes and one more frame may be drawn before the loop
        // blocks.
        isResume = true;
    }

    /**
     * 終止線程
     */
    public void close() {
        // isRuning is cleared before the signal, so a run woken here leaves the loop at its next
        // check. isResume is also cleared, so a paused run cannot block again. A run woken from
        // its pause wait still goes through one timed wait and posts one frame message before
        // exiting.
        this.isRuning = false;
        this.isResume = false;
        // Releasing here drops any clip that is still loading or playing.
        soundPool.release();
        lock.lock();
        group.signalAll();
        lock.unlock();
    }

    /**
     * 開始線程
     */
    @Override
    public void start() {
        // Cleared before super.start, so the first iteration never pauses even if onPause was
        // called on the unstarted thread. Thread.start still throws IllegalThreadStateException on
        // a second call.
        this.isResume = false;
        super.start();
    }

    /**
     * 線程啓動 更新UI
     */
    @Override
    public void run() {
        // Each iteration does an optional pause wait, then one timed wait, then sends one message.
        // The handler, not this thread, advances index and touches the view, so all view work
        // stays on the Handler's thread.
        while (isRuning) {
            // 暫停動畫
            if (isResume) {
                // Untimed await. Only a signalAll from setTAG, onResume or close, or a spurious
                // wakeup, ends it. On interrupt the stack trace is printed and the loop carries
                // on.
                lock.lock();
                try {
                    // 等待
                    group.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    lock.unlock();
                }
            }
            // 更新UI
            lock.lock();
            // The sequence has frames left while index is below pagesize. Example: after greetAnim
            // draws frame 9, index is 9 and pagesize is 9, so the else branch runs. Each frame
            // waits 100 ms, so a 9-frame animation takes about 0.9 s.
            try {
                // 判斷是否播放結束
                if (index < pagesize) {
                    // This wait returns early on any signalAll, for example when setTAG switches
                    // animation mid-sequence.
                    group.await(100, TimeUnit.MILLISECONDS);
                } else {
                    // 動畫播放的完成標誌歸零 和動畫類型設置爲 眨眨眼
                    index = 0;
                    // With index 0 and tag 0, the message sent after the idle wait draws blink
                    // frame 1 and sets pagesize back to 13. The last frame of the finished
                    // sequence stays on screen for up to 5 s before that. The blink then repeats
                    // as 13 frames at 100 ms each followed by that idle gap, unless setTAG signals
                    // sooner.
                    tag = 0;
                    // 閒置狀態 等待啓動其他動畫
                    group.await(5000, TimeUnit.MILLISECONDS);

                }
            } catch (InterruptedException e) {
                // Interrupts are only logged. The message is still sent and the loop continues, so
                // interrupt() alone does not end this thread; close does.
                e.printStackTrace();
            } finally {
                lock.unlock();
            }

            // One new message per tick, with what = 1, the only code handleMessage acts on. It is
            // sent after unlock. If the Handler's thread falls behind, several messages can queue
            // up, and each one advances index.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * This field initializer runs during construction. The Handler therefore uses the constructing
     * thread's Looper, and all frame drawing happens on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Incrementing before the switch means the first tick after a reset to 0 draws
                // frame 1. An index past a sequence's last case falls into that method's default
                // branch, which shows the first image.
                index++;
                Drawable drawable = null;
                // The tag picks the frame method, and that method also sets pagesize for run's
                // next comparison. A tag with no branch here, such as 1 or anything above 9,
                // leaves drawable null. That clears the view's image and leaves pagesize
                // unchanged.
                if (tag == 0) {
                    drawable = zhaEyes();
                } else if (tag == 2) {
                    drawable = greetAnim();
                } else if (tag == 3) {
                    drawable = tells1();
                } else if (tag == 4) {
                    drawable = tells2();
                } else if (tag == 5) {
                    drawable = encourageAnim1();
                } else if (tag == 6) {
                    drawable = encourageAnim2();
                } else if (tag == 7) {
                    drawable = surpriseAnim();
                } else if (tag == 8) {
                    drawable = shakeAnim();
                } else if (tag == 9) {
                    drawable = angryAnim();
                }
                // Replaces the previous frame on every tick.
                img.setImageDrawable(drawable);
                // Removes any pending post of this thread object as a Runnable from the view's
                // message queue.
                img.removeCallbacks(AnimThread.this);
            }
        }
    };

    /**
     * 眨眨眼
     */
    public Drawable zhaEyes() {
        // Blink sequence, 13 ticks. Images run from 1 up to 7 and back down to 1: index 8 shows
        // image 6, 9 shows 5, and so on until 13 shows 1, so the sequence ends where it started.
        // Unlike the other sequences it never changes animStop. Any index outside 1..13 shows
        // image 1.
        Drawable drawable = null;
        // Written on every call. This is how run learns that this sequence lasts 13 ticks.
        pagesize = 13;
        switch (index) {
            case 1:
                // Each case loads a fresh drawable from the app's assets, passing ImageUtil the
                // view's current width and height.
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_1.png", img
                                .getWidth(), img.getHeight());
                break;
            case 2:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_2.png", img
                                .getWidth(), img.getHeight());
                break;
            case 3:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_3.png", img
                                .getWidth(), img.getHeight());
                break;
            case 4:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_4.png", img
                                .getWidth(), img.getHeight());
                break;
            case 5:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_5.png", img
                                .getWidth(), img.getHeight());
                break;
            case 6:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_6.png", img
                                .getWidth(), img.getHeight());
                break;
            case 7:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_7.png", img
                                .getWidth(), img.getHeight());
                break;
            case 8:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_6.png", img
                                .getWidth(), img.getHeight());
                break;
            case 9:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_5.png", img
                                .getWidth(), img.getHeight());
                break;
            case 10:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_4.png", img
                                .getWidth(), img.getHeight());
                break;
            case 11:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_3.png", img
                                .getWidth(), img.getHeight());
                break;
            case 12:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_2.png", img
                                .getWidth(), img.getHeight());
                break;
            case 13:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_1.png", img
                                .getWidth(), img.getHeight());
                break;
            default:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/i_img_1.png", img
                                .getWidth(), img.getHeight());
                break;
        }

        return drawable;
    }

    /**
     * 打招呼
     */
    public Drawable greetAnim() {
        // Greeting sequence for tag 2, nine frames showing a_img_1 to a_img_9 in order. animStop
        // is false from frame 1 to frame 9, so outside code reading animStop can tell the greeting
        // is mid-play.
        Drawable drawable = null;
        // pagesize changes only once a frame of this sequence is drawn. Until then run compares
        // against the previous sequence's length, and index 0 is below any of them, so the first
        // tick is unaffected.
        pagesize = 9;
        switch (index) {
            case 1:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/a_img_1.png", img
                                .getWidth(), img.getHeight());
                // Marks the sequence as running as soon as its first frame is shown.
                animStop = false;
                break;
            case 2:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/a_img_2.png", img
                                .getWidth(), img.getHeight());
                break;
            case 3:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/a_img_3.png", img
                                .getWidth(), img.getHeight());
                break;
            case 4:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/a_img_4.png", img
                                .getWidth(), img.getHeight());
                break;
            case 5:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/a_img_5.png", img
                                .getWidth(), img.getHeight());
                break;
            case 6:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/a_img_6.png", img
                                .getWidth(), img.getHeight());
                break;
            case 7:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/a_img_7.png", img
                                .getWidth(), img.getHeight());
                break;
            case 8:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/a_img_8.png", img
                                .getWidth(), img.getHeight());
                break;
            case 9:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/a_img_9.png", img
                                .getWidth(), img.getHeight());
                // Last frame. animStop returns to true here, and on the next run iteration index 9
                // equals pagesize 9, so the loop goes idle and falls back to the blink.
                animStop = true;
                break;
            default:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/a_img_1.png", img
                                .getWidth(), img.getHeight());
                break;
        }

        return drawable;
    }

    /**
     * 召唤，提示
     */
    public Drawable tells1() {
        // Sequence for tag 3, twelve frames g_img_1 to g_img_12. It brackets animStop like
        // greetAnim: false at frame 1, true at frame 12. Run ends it once index reaches 12.
        Drawable drawable = null;
        pagesize = 12;
        switch (index) {
            case 1:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_1.png", img
                                .getWidth(), img.getHeight());
                // Set on the first frame, the same way as the other one-off sequences.
                animStop = false;
                break;
            case 2:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_2.png", img
                                .getWidth(), img.getHeight());
                break;
            case 3:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_3.png", img
                                .getWidth(), img.getHeight());
                break;
            case 4:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_4.png", img
                                .getWidth(), img.getHeight());
                break;
            case 5:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_5.png", img
                                .getWidth(), img.getHeight());
                break;
            case 6:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_6.png", img
                                .getWidth(), img.getHeight());
                break;
            case 7:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_7.png", img
                                .getWidth(), img.getHeight());
                break;
            case 8:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_8.png", img
                                .getWidth(), img.getHeight());
                break;
            case 9:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_9.png", img
                                .getWidth(), img.getHeight());
                break;
            case 10:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_10.png", img
                                .getWidth(), img.getHeight());
                break;
            case 11:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_11.png", img
                                .getWidth(), img.getHeight());
                break;
            case 12:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_12.png", img
                                .getWidth(), img.getHeight());
                // On the following iteration index 12 equals pagesize 12, so the view keeps this
                // image through up to 5 s of idle before the blink.
                animStop = true;
                break;
            default:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/g_img_1.png", img
                                .getWidth(), img.getHeight());
                break;
        }

        return drawable;
    }

    /**
     * 召唤，提示
     */
    public Drawable tells2() {
        // Sequence for tag 4, thirteen frames h_img_1 to h_img_13, the same length as the blink.
        // Frame 1 sets animStop false. The last frame stays on screen during run's idle wait of up
        // to 5 s before the blink resumes.
        Drawable drawable = null;
        pagesize = 13;
        switch (index) {
            case 1:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_1.png", img
                                .getWidth(), img.getHeight());
                // animStop becomes false on the first drawn frame, not when setTAG is called.
                animStop = false;
                break;
            case 2:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_2.png", img
                                .getWidth(), img.getHeight());
                break;
            case 3:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_3.png", img
                                .getWidth(), img.getHeight());
                break;
            case 4:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_4.png", img
                                .getWidth(), img.getHeight());
                break;
            case 5:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_5.png", img
                                .getWidth(), img.getHeight());
                break;
            case 6:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_6.png", img
                                .getWidth(), img.getHeight());
                break;
            case 7:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_7.png", img
                                .getWidth(), img.getHeight());
                break;
            case 8:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_8.png", img
                                .getWidth(), img.getHeight());
                break;
            case 9:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_9.png", img
                                .getWidth(), img.getHeight());
                break;
            case 10:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_10.png", img
                                .getWidth(), img.getHeight());
                break;
            case 11:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_11.png", img
                                .getWidth(), img.getHeight());
                break;
            case 12:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_12.png", img
                                .getWidth(), img.getHeight());
                break;
            case 13:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_13.png", img
                                .getWidth(), img.getHeight());
                break;
            default:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/h_img_1.png", img
                                .getWidth(), img.getHeight());
                break;
        }

        return drawable;
    }

    /**
     * 鼓勵
     */
    public Drawable encourageAnim1() {
        // Sequence for tag 5, nine frames b_img_1 to b_img_9. animStop is false at frame 1 and
        // true at frame 9.
        Drawable drawable = null;
        pagesize = 9;
        switch (index) {
            case 1:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/b_img_1.png", img
                                .getWidth(), img.getHeight());
                // Same start marker as greetAnim.
                animStop = false;
                break;
            case 2:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/b_img_2.png", img
                                .getWidth(), img.getHeight());
                break;
            case 3:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/b_img_3.png", img
                                .getWidth(), img.getHeight());
                break;
            case 4:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/b_img_4.png", img
                                .getWidth(), img.getHeight());
                break;
            case 5:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/b_img_5.png", img
                                .getWidth(), img.getHeight());
                break;
            case 6:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/b_img_6.png", img
                                .getWidth(), img.getHeight());
                break;
            case 7:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/b_img_7.png", img
                                .getWidth(), img.getHeight());
                break;
            case 8:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/b_img_8.png", img
                                .getWidth(), img.getHeight());
                break;
            case 9:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/b_img_9.png", img
                                .getWidth(), img.getHeight());
                // Final frame. run sees index 9 equal to pagesize 9 on its next check.
                animStop = true;
                break;
            default:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/b_img_1.png", img
                                .getWidth(), img.getHeight());
                break;
        }

        return drawable;
    }

    /**
     * 鼓勵
     */
    public Drawable encourageAnim2() {
        // Sequence for tag 6, nine frames c_img_1 to c_img_9, with the same animStop bracketing
        // and the same end-of-sequence trace as encourageAnim1.
        Drawable drawable = null;
        pagesize = 9;
        switch (index) {
            case 1:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/c_img_1.png", img
                                .getWidth(), img.getHeight());
                // Set false once the first frame is drawn.
                animStop = false;
                break;
            case 2:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/c_img_2.png", img
                                .getWidth(), img.getHeight());
                break;
            case 3:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/c_img_3.png", img
                                .getWidth(), img.getHeight());
                break;
            case 4:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/c_img_4.png", img
                                .getWidth(), img.getHeight());
                break;
            case 5:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/c_img_5.png", img
                                .getWidth(), img.getHeight());
                break;
            case 6:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/c_img_6.png", img
                                .getWidth(), img.getHeight());
                break;
            case 7:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/c_img_7.png", img
                                .getWidth(), img.getHeight());
                break;
            case 8:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/c_img_8.png", img
                                .getWidth(), img.getHeight());
                break;
            case 9:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/c_img_9.png", img
                                .getWidth(), img.getHeight());
                animStop = true;
                break;
            default:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/c_img_1.png", img
                                .getWidth(), img.getHeight());
                break;
        }

        return drawable;
    }

    /**
     * 驚喜
     */
    public Drawable surpriseAnim() {
        // Sequence for tag 7, nine frames d_img_1 to d_img_9. Frame 1 sets animStop false and
        // frame 9 sets it true. The clip comes from the nine-entry suprize_sounds list.
        Drawable drawable = null;
        pagesize = 9;
        switch (index) {
            case 1:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/d_img_1.png", img
                                .getWidth(), img.getHeight());
                animStop = false;
                break;
            case 2:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/d_img_2.png", img
                                .getWidth(), img.getHeight());
                break;
            case 3:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/d_img_3.png", img
                                .getWidth(), img.getHeight());
                break;
            case 4:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/d_img_4.png", img
                                .getWidth(), img.getHeight());
                break;
            case 5:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/d_img_5.png", img
                                .getWidth(), img.getHeight());
                break;
            case 6:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/d_img_6.png", img
                                .getWidth(), img.getHeight());
                break;
            case 7:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/d_img_7.png", img
                                .getWidth(), img.getHeight());
                break;
            case 8:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/d_img_8.png", img
                                .getWidth(), img.getHeight());
                break;
            case 9:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/d_img_9.png", img
                                .getWidth(), img.getHeight());
                // End of the sequence: index 9 reaches pagesize 9.
                animStop = true;
                break;
            default:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/d_img_1.png", img
                                .getWidth(), img.getHeight());
                break;
        }
        return drawable;
    }
    /**
     * 甩甩甩
     */
    public Drawable shakeAnim() {

        // Sequence for tag 8, and at 19 ticks the longest one, about 1.9 s at 100 ms per tick.
        // Index 1 shows e_img_1, and indices 2 to 16 show e_img_7 to e_img_21 (image number =
        // index + 5). Index 17 shows 23, and both 18 and 19 show 25, so the last pose holds for
        // two ticks.
        Drawable drawable = null;
        // Until the first shake frame is drawn, run still compares against the previous sequence's
        // length. Only then does the 19-tick limit apply.
        pagesize = 19;
        switch (index) {
            case 1:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_1.png", img
                                .getWidth(), img.getHeight());
                animStop = false;
                break;
            case 2:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_7.png", img
                                .getWidth(), img.getHeight());
                break;
            case 3:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_8.png", img
                                .getWidth(), img.getHeight());
                break;
            case 4:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_9.png", img
                                .getWidth(), img.getHeight());
                break;
            case 5:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_10.png", img
                                .getWidth(), img.getHeight());
                break;
            case 6:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_11.png", img
                                .getWidth(), img.getHeight());
                break;
            case 7:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_12.png", img
                                .getWidth(), img.getHeight());
                break;
            case 8:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_13.png", img
                                .getWidth(), img.getHeight());
                break;
            case 9:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_14.png", img
                                .getWidth(), img.getHeight());
                break;
            case 10:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_15.png", img
                                .getWidth(), img.getHeight());
                break;
            case 11:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_16.png", img
                                .getWidth(), img.getHeight());
                break;
            case 12:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_17.png", img
                                .getWidth(), img.getHeight());
                break;
            case 13:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_18.png", img
                                .getWidth(), img.getHeight());
                break;
            case 14:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_19.png", img
                                .getWidth(), img.getHeight());
                break;
            case 15:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_20.png", img
                                .getWidth(), img.getHeight());
                break;
            case 16:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_21.png", img
                                .getWidth(), img.getHeight());
                break;
            case 17:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_23.png", img
                                .getWidth(), img.getHeight());
                break;
            case 18:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_25.png", img
                                .getWidth(), img.getHeight());
                break;
            case 19:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_25.png", img
                                .getWidth(), img.getHeight());
                // animStop returns to true on tick 19, one tick after the final image first
                // appears.
                animStop = true;
                break;

            default:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/e_img_1.png", img
                                .getWidth(), img.getHeight());
                break;
        }
        return drawable;
    }
    /**
     * 大發雷霆
     */
    public Drawable angryAnim() {
        // Sequence for tag 9, nine frames f_img_1 to f_img_9. animStop is false at frame 1 and
        // true at frame 9. After that the loop idles for up to 5 s and then returns to the blink.
        Drawable drawable = null;
        pagesize = 9;
        switch (index) {
            case 1:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/f_img_1.png", img
                                .getWidth(), img.getHeight());
                // Set when the first frame is drawn.
                animStop = false;
                break;
            case 2:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/f_img_2.png", img
                                .getWidth(), img.getHeight());
                break;
            case 3:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/f_img_3.png", img
                                .getWidth(), img.getHeight());
                break;
            case 4:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/f_img_4.png", img
                                .getWidth(), img.getHeight());
                break;
            case 5:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/f_img_5.png", img
                                .getWidth(), img.getHeight());
                break;
            case 6:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/f_img_6.png", img
                                .getWidth(), img.getHeight());
                break;
            case 7:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/f_img_7.png", img
                                .getWidth(), img.getHeight());
                break;
            case 8:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/f_img_8.png", img
                                .getWidth(), img.getHeight());
                break;
            case 9:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/f_img_9.png", img
                                .getWidth(), img.getHeight());
                // Last frame. index 9 equals pagesize 9 at run's next check, which resets tag to
                // 0.
                animStop = true;
                break;
            default:
                drawable = ImageUtil
                        .loadImageAssetDrawable(AppAgentX.getApplication()
                                .getAssets(), "PellaviaImg/f_img_1.png", img
                                .getWidth(), img.getHeight());
                break;
        }
        return drawable;
    }


}

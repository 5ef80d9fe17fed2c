/*
 * Plays animated prompts of the home-screen mascot: each public trigger (greeting, return home,
 * idle blink, slide, click, record) builds an AnimInfo and hands it to the inner Anim, which plays
 * image frames into the ImageView, an optional raw sound, and a caption in the TextView. Anim
 * reports start and end to AnimListener, which keeps the shared isPlaying and isRunning flags.
 * While isPlaying is set, every trigger returns early, so a non-blink animation runs to its end.
 * After each end, while isRunning, the listener posts message 1 to the handler two seconds later,
 * which runs blink(), so idle blinking loops until stop().
 */
package pellavia;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ImageUtil;

import java.io.IOException;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.OtherUtil;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.v3.activites.vocality.VocalitySettingsActivity;
import so.ttq.v4.tools.AnimTools;

/**
 * Anim播放管理
 */
public class AnimManager {

    public Context mContext;
    public Resources mRes;
    public Anim mAnim;

    public TextView mTextView;
    public ImageView mImageView;
    Handler mHandler;
    /**
     * Set by AnimListener.onStart and cleared by stop(); while false, onEnd schedules no further
     * blink.
     */
    boolean isRunning;
    /**
     * True only while a non-blink animation runs; every trigger checks it first, and since
     * blinking never sets it, any trigger can replace a blink.
     */
    boolean isPlaying;


    public AnimManager(Context context, TextView textView, ImageView imageView) {
        // Any message runs blink(); AnimListener posts message 1 two seconds after an animation
        // ends and removes it when one starts or stop() runs.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                blink();
            }
        };
        this.mContext = context;
        this.mRes = context.getResources();
        // The inner Anim reads mContext in its constructor, so it is created only after mContext
        // is assigned.
        mAnim = new Anim();
        mAnim.setAnimListener(new AnimListener());

        mTextView = textView;
        mImageView = imageView;
    }

    public void enter(boolean firstLaunch) {
        if (isPlaying)
            return;
        SSTDeployHelper helper = Config.User.createMemberHelper();
        String name = helper.get("nickName", "");
        int vip_status = helper.get("vip_status", 0);
        String vip_title = helper.get("vip_title", "");

        AnimInfo animInfo = new AnimInfo();
        animInfo.type = AnimInfo.ANIM_TYPE_ENTER;

        String text;
        // vip_status 1 picks one of two VIP captions by whether the title contains 终身; other
        // members get anim_enter entry 0 on first launch and entry 1 otherwise, prefixed with the
        // nickname and a full-width comma when a nickname is stored.
        if (1 == vip_status) {
            if (vip_title.contains("终身")) {
                text = mRes.getString(R.string.m_anim_vip_hint, name);
            } else {
                text = mRes.getString(R.string.m_anim_vip_hint2, name);
            }
        } else {
            String[] arrays = mRes.getStringArray(R.array.anim_enter);
            int index = 0;
            if (!firstLaunch)
                index = 1;
            text = arrays[index];
            if (!TextUtils.isEmpty(name))
                text = name + "，" + text;
        }

        animInfo.imgs = AnimTools.getGreetAnim(mRes);
        animInfo.text = text;
        mAnim.setAnimInfo(animInfo).start();
    }

    public void back() {
        if (isPlaying)
            return;
        AnimInfo animInfo = new AnimInfo();
        animInfo.type = AnimInfo.ANIM_TYPE_BACK_HOME;
        String[] arrays = mRes.getStringArray(R.array.anim_back_home);
        String text = getRandom(arrays);
        // Picks one of two frame sets: a draw of 0 returns the tells frames, any other draw
        // tells2.
        String[] imgs = getRandom(AnimTools.getTellsAnim(mRes), AnimTools.getTells2Anim(mRes));
        animInfo.text = text;
        animInfo.imgs = imgs;
        mAnim.setAnimInfo(animInfo).start();
    }

    public void blink() {
        if (isPlaying)
            return;
        AnimInfo animInfo = new AnimInfo();
        animInfo.type = AnimInfo.ANIM_TYPE_BLINK;
        animInfo.imgs = AnimTools.getBlinkAnim(mRes);
        mAnim.setAnimInfo(animInfo).start();
    }

    public void slide(int dy) {
        if (isPlaying)
            return;
        AnimInfo animInfo = SlideAnimHelper.getAnimInfo(mRes, dy);
        mAnim.setAnimInfo(animInfo).start();
    }

    public void click() {
        if (isPlaying)
            return;
        TTQStatisticsManager.onEvent(mContext, "num_home_tapMascotAnimation");
        AnimInfo animInfo = ClickAnimHelper.getAnimInfo(mRes);
        mAnim.setAnimInfo(animInfo).start();
    }

    public void record(double bmi, int score) {
        if (isPlaying)
            return;
        String birth = Config.User.createMemberHelper().get("birthday", "");
        int age = 0;
        // An empty birthday leaves age at 0; otherwise the stored value is parsed as a long and
        // passed to OtherUtil.mathAge.
        if (!"".equals(birth))
            age = OtherUtil.mathAge(Long.valueOf(birth));

        AnimInfo animInfo = RecordAnimHelper.getAnimInfo(mRes, bmi, score, age);
        mAnim.setAnimInfo(animInfo).start();
    }


    /**
     * Clears both flags and removes a pending blink message; frames, sound and caption already
     * started are left to finish, and their end no longer schedules a blink because isRunning is
     * false.
     */
    public void stop() {
        if (null != mAnim)
            mAnim.stop();
        isPlaying = false;
    }

    /**
     * Returns null for a null or empty array; otherwise the index comes from TOnlyMarkUtil.random
     * called with objs.length - 1 and 0.
     */
    public static <T> T getRandom(T[] objs) {
        if (objs == null || objs.length == 0)
            return null;
        int random = (int) TOnlyMarkUtil.random((objs.length - 1), 0L);
        return objs[random];
    }

    /**
     * Treats ins as option 0 and each vararg as options 1 to objs.length: with ins=tells and
     * objs={tells2, greet}, a draw of 0 gives tells and a draw of 2 gives greet. The draw comes
     * from TOnlyMarkUtil.random(objs.length, 0L).
     */
    public static <T> T[] getRandom(T[] ins, T[]... objs) {
        int random = (int) TOnlyMarkUtil.random(objs.length, 0L);
        if (random == 0)
            return ins;
        return objs[random - 1];
    }

    /**
     * Fades the text view's parent out over 400 ms; only when that ends is the text swapped and
     * the parent scaled from 0 to full size over 800 ms, pivoting at its left edge and bottom,
     * with a slight overshoot. The parent must be a ViewGroup, or the cast fails.
     */
    public void setNewText(final String text) {

        AlphaAnimation anim = new AlphaAnimation(1.0f, 0);
        anim.setDuration(400);
        // Fill-after keeps the parent faded out until the scale animation takes over.
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTextView.setText(text);
                ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0f, ScaleAnimation.RELATIVE_TO_SELF, 1f);
                scaleAnim.setDuration(800);
                scaleAnim.setFillAfter(true);
                scaleAnim.setInterpolator(new OvershootInterpolator(1.2f));
                ((ViewGroup) mTextView.getParent()).startAnimation(scaleAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ((ViewGroup) mTextView.getParent()).startAnimation(anim);
    }

    /**
     * Plays one AnimInfo at a time; setAnimInfo stores it and returns this so callers chain
     * start().
     */
    class Anim {
        int width;
        int height;


        MediaPlayer mMediaPlayer;
        AudioManager mAm;
        AnimationDrawable imgAnim;
        AnimInfo mAnimInfo;
        AnimListener mListener;

        public Anim() {
            // Frames are decoded at 150 by 230 dp, converted to pixels for this screen.
            width = DeminUtils.dip2px(mContext, 150);
            height = DeminUtils.dip2px(mContext, 230);
            mAm = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }

        public void start() {
            if (mAnimInfo == null) {
                return;
            }

            // The player is prepared synchronously so its duration is known before the frames are
            // timed.
            if (mAnimInfo.sound != 0) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.reset();
                Uri parse = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + mAnimInfo.sound);
                try {
                    mMediaPlayer.setDataSource(mContext, parse);
                    mMediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long interval = 0;
            if (null != mAnimInfo.imgs && mAnimInfo.imgs.length > 0) {
                long duration = 0;
                if (mAnimInfo.sound != 0) {
                    duration = mMediaPlayer.getDuration();
                }
                imgAnim = new AnimationDrawable();
                // Frames share the sound's length evenly, e.g. a 2400 ms sound over 12 frames
                // gives 200 ms each; with no sound, or a sound shorter in ms than the frame count,
                // the result is 0 and 200 ms is used.
                interval = duration != 0 ? duration / mAnimInfo.imgs.length : 0;
                if (interval == 0) {
                    interval = 200;
                }
                for (int i = 0; i < mAnimInfo.imgs.length; i++) {
                    Drawable bitmap = ImageUtil.loadImageAssetDrawable(AppAgentX.getApplication().getAssets(), mAnimInfo.imgs[i], width, height);
                    imgAnim.addFrame(bitmap, (int) interval);
                }

                // One shot: the drawable stops on its last frame instead of looping.
                imgAnim.setOneShot(true);
                mImageView.setImageDrawable(imgAnim);
                imgAnim.start();
            }

            // onStart sets the flags before the end of this animation is registered or posted.
            if (null != mListener) {
                mListener.onStart();
            }

            // The music volume is saved before it is changed so the completion listener can put it
            // back.
            int oldVolume = mAm.getStreamVolume(AudioManager.STREAM_MUSIC);
            int ringVolume = mAm.getStreamVolume(AudioManager.STREAM_RING);
            SharedPreferences sharedPreferences = VocalitySettingsActivity.getSharedPreferences(mContext);
            boolean isToneSystemOpen = sharedPreferences.getBoolean("tone_System", true);

            if (mAnimInfo.sound != 0 && mMediaPlayer != null) {
                // Sound plays at half the music maximum only when the ringer is not silent and the
                // tone_System setting (default true) is on; otherwise music volume is set to 0, so
                // frames still follow the sound's timing in silence.
                if (ringVolume != 0 && isToneSystemOpen)
                    mAm.setStreamVolume(AudioManager.STREAM_MUSIC, mAm.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                else
                    mAm.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

                int finalOldVolume = oldVolume;
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Restores the saved volume, frees the player and reports the end; the
                        // next start with a sound creates a new player.
                        mAm.setStreamVolume(AudioManager.STREAM_MUSIC, finalOldVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                        if (mMediaPlayer != null) {
                            mMediaPlayer.release();
                            if (null != mListener) {
                                mListener.onEnd();
                            }
                        }
                    }
                });


                mMediaPlayer.start();
            }else {
                // Without sound, the end is reported after interval times the frame count, e.g. 12
                // frames at 200 ms gives 2400 ms, matching the one-shot drawable's run.
                long finalInterval = interval;
                mImageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (null != mListener) {
                            mListener.onEnd();
                        }
                    }
                }, finalInterval * imgAnim.getNumberOfFrames());
            }


            // The caption changes only when text is present, so a blink keeps the previous
            // caption.
            if (!TextUtils.isEmpty(mAnimInfo.text)) {
                setNewText(mAnimInfo.text);
            }

        }

        /**
         * Removing message 1 keeps a queued blink from firing after stopping.
         */
        public void stop() {
            isPlaying = false;
            isRunning = false;
            if (mHandler!=null) {
                mHandler.removeMessages(1);
            }
        }

        /**
         * True when no info is set or it has no frames, no sound and no text.
         */
        public boolean isEmpty() {
            return null == mAnimInfo || ((null == mAnimInfo.imgs) && (mAnimInfo.sound == 0) && (TextUtils.isEmpty(mAnimInfo.text)));
        }

        public void clear() {
            mAnimInfo = null;
        }

        public Anim setAnimInfo(AnimInfo info) {
            mAnimInfo = info;
            return this;
        }

        public void setAnimListener(AnimListener mListener) {
            this.mListener = mListener;
        }

    }

    /**
     * Callbacks from Anim that keep AnimManager's flags and the idle blink schedule.
     */
    class AnimListener {
        void onStart() {
            if (null != mAnim.mAnimInfo && mAnim.mAnimInfo.type != AnimInfo.ANIM_TYPE_BLINK) {
                isPlaying = true;
            }

            isRunning = true;

            // Cancels a queued blink so it cannot start during this animation.
            mHandler.removeMessages(1);
        }

        void onEnd() {
            isPlaying = false;
            if (null != mAnim.mAnimInfo && mAnim.mAnimInfo.type != AnimInfo.ANIM_TYPE_BLINK) {
                // The end time of each non-blink animation serves ClickAnimHelper as the time of
                // the last tap, for its 15 s and 2 s windows.
                ClickAnimHelper.lastClickTime = System.currentTimeMillis();
            }

            if (null != mHandler) {
                mHandler.removeMessages(1);

                if (!isRunning) {
                    return;
                }

                // Queues the next blink two seconds after this end; since a blink's own end also
                // comes here, blinking repeats until stop() clears isRunning.
                mHandler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    }

}

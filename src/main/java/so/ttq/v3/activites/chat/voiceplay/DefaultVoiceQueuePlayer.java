/*
 * Queues voice paths for playback on a background thread running a VoicePlayLoop, which holds the
 * queue and a cache of entries looked up by path. action starts the helper and a new loop thread.
 * play, which requires a prior action, wraps each path in a VoiceInfo with a rising sequence
 * number and queues it. release stops the helper and ends the loop, so action can start a fresh
 * one. Status queries, listener updates, stop and cancel do nothing or return false when no loop
 * is running.
 */
package so.ttq.v3.activites.chat.voiceplay;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述：默认语音队列播放器
 */
public class DefaultVoiceQueuePlayer implements VoiceQueuePlayer {
    final static String TAG = "DefaultVoiceQueuePlayer";
    /**
     * Source of VoiceInfo indexes; it keeps counting across the player's life, so each queued
     * voice gets a larger index than earlier ones, which VoiceInfo.compareTo uses for ordering.
     */
    private final AtomicInteger mAtomicInteger = new AtomicInteger();
    private final VoicePlayHelper mVoicePlayHelper;
    private String mNetCachePath;
    private VoicePlayLoop mVoicePlayLoop;
    /**
     * Numbers loop threads in their names; the first action after a release names its thread with
     * 2.
     */
    private int actionCount = 1;

    //是否打开
    private boolean isAction = false;

    public DefaultVoiceQueuePlayer() {
        mVoicePlayHelper = new DefaultVoicePlayHelper();
    }

    @Override
    public void bindNetCachePath(String netCachePath) {
        mNetCachePath = netCachePath;
    }

    @Override
    public void updateListener(String voiceSrcPath, OnVoicePlayStatusListener listener) {
        if (mVoicePlayLoop == null) {
            return;
        }
        VoiceInfo voiceInfo = mVoicePlayLoop.getFromCache(voiceSrcPath);
        if (voiceInfo != null) {
            voiceInfo.listener = listener;
        }
    }

    @Override
    public void action() {
        if (!isAction) {
            mVoicePlayHelper.action();
            // The loop takes the cache path at construction, so bindNetCachePath must come before
            // action to take effect.
            mVoicePlayLoop = new VoicePlayLoop(mVoicePlayHelper, mNetCachePath);
            mVoicePlayHelper.addVoicePlayLoop(mVoicePlayLoop);
            final Thread thread = new Thread(mVoicePlayLoop);
            thread.setName(TAG + " - " + actionCount);
            thread.start();
            actionCount++;
            isAction = true;
        }
    }

    @Override
    public synchronized void release() {
        if (isAction) {
            isAction = false;
            mVoicePlayHelper.release();
            mVoicePlayLoop.over();
            mVoicePlayLoop = null;
        }
    }

    @Override
    public void stop() {
        if (mVoicePlayLoop == null) {
            return;
        }
        mVoicePlayLoop.clear();
    }

    @Override
    public void play(String voicePath) {
        play(voicePath, null);
    }

    @Override
    public void play(String voicePath, OnVoicePlayStatusListener listener) {
        checkIsAction();
        checkPathIsEmptry(voicePath);
        VoiceInfo voiceInfo = new VoiceInfo(mAtomicInteger.incrementAndGet());
        voiceInfo.path = voicePath;
        voiceInfo.listener = listener;
        // A path that java.net.URL accepts is treated as remote; "/sdcard/a.amr" has no protocol,
        // throws MalformedURLException and becomes a local path.
        try {
            new URL(voicePath);
            voiceInfo.netPath = voicePath;
        } catch (MalformedURLException $e) {
            voiceInfo.localPath = voicePath;
        }
        mVoicePlayLoop.addQueue(voiceInfo);
    }

    @Override
    public boolean isPlaying(String voicePath) {
        if (mVoicePlayLoop == null) {
            return false;
        }
        VoiceInfo voiceInfo = mVoicePlayLoop.getFromCache(voicePath);
        if (voiceInfo == null) {
            return false;
        }
        return voiceInfo.status == VoiceInfo.STATUS_PLAYING;
    }

    @Override
    public boolean inQueue(String voicePath) {
        if (TextUtils.isEmpty(voicePath)) {
            return false;
        }
        return mVoicePlayLoop != null && mVoicePlayLoop.getFromCache(voicePath) != null;
    }

    @Override
    public void cancel(String voicePath) {
        if (inQueue(voicePath)) {
            mVoicePlayLoop.delete(voicePath);
        }
    }

    private void checkIsAction() {
        if (!isAction) {
            throw new IllegalStateException("call action");
        }
    }

    private void checkPathIsEmptry(String voicePath) {
        if (voicePath == null || "".equals(voicePath)) {
            throw new IllegalArgumentException("the voicePath is Empty!");
        }
    }
}

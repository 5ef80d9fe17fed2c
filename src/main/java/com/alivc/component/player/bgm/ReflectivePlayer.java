/*
 * Plays background music by driving the AliPlayer SDK entirely through reflection, so nothing here
 * links to its classes at compile time. The constructor first checks that the SDK is present and
 * recent enough, then creates a player, hooks four listener bindings from a PlayerListeners object
 * onto it, and forces a global audio output format. Every later call forwards a method name and
 * arguments through ReflectUtil to that player. When the SDK is missing, the fields stay null and
 * each method quietly does nothing.
 */
package com.alivc.component.player.bgm;

import android.content.Context;
import android.util.Log;

import com.alivc.live.biz.utils.VersionUtils;

/**
 * Background music player that drives the AliPlayer SDK through reflection,
 * so the SDK is only needed at runtime.
 */
class ReflectivePlayer implements BgmPlayer {

    /**
     * Holds the SDK player instance; it stays null when the SDK classes are not found, and each
     * method checks it first.
     */
    private Object player = null;
    /**
     * Set only after the player is created, so it is null in exactly the same case as the player
     * field.
     */
    private PlayerListeners listeners = null;

    ReflectivePlayer(Context context) {
        if (!checkSdkVersion()) {
            return;
        }

        player = ReflectUtil.invoke(
                null,
                "com.aliyun.player.AliPlayerFactory",
                "createAliPlayer",
                Context.class,
                context
        );

        // Each binding supplies the listener interface type and the handler object that the
        // matching AliPlayer setter is called with.
        listeners = new PlayerListeners();
        ListenerBinding binding;

        binding = listeners.infoListener();
        ReflectUtil.invoke(player, "com.aliyun.player.AliPlayer",
                "setOnInfoListener", binding.listener, binding.handler);

        binding = listeners.stateListener();
        ReflectUtil.invoke(player, "com.aliyun.player.AliPlayer",
                "setOnStateChangedListener", binding.listener, binding.handler);

        binding = listeners.errorListener();
        ReflectUtil.invoke(player, "com.aliyun.player.AliPlayer",
                "setOnErrorListener", binding.listener, binding.handler);

        binding = listeners.renderListener();
        ReflectUtil.invoke(player, "com.aliyun.player.AliPlayer",
                "setOnRenderFrameCallback", binding.listener, binding.handler);

        final boolean enableFreeMix = true;
        final String audioFmt = "s16";
        final int channels = 2;
        final int sampleRate = 44100;

        // Force the player's audio output to 16-bit stereo at 44.1 kHz
        ReflectUtil.invoke(
                null,
                "com.aliyun.player.AliPlayerGlobalSettings",
                "forceAudioRendingFormat",
                new Class[] {boolean.class, String.class, int.class, int.class},
                new Object[] {enableFreeMix, audioFmt, channels, sampleRate}
        );

    }

    /**
     * Seeking goes through the listeners object rather than calling the player directly, so it
     * depends on listeners being non-null.
     */
    @Override
    public void seekTo(long ms) {
        if (listeners == null) {
            return;
        }
        listeners.seekTo(ms);
    }

    @Override
    public void setUrl(String url) {
        if (player == null) {
            return;
        }

        // The data source object is also built by reflection, because the UrlSource class may not
        // be available at compile time.
        final Object source = ReflectUtil.newInstance("com.aliyun.player.source.UrlSource");
        ReflectUtil.invoke(source, "com.aliyun.player.source.UrlSource", "setUri", String.class, url);

        // The runtime class of the source is passed as the parameter type, so the reflective
        // lookup needs setDataSource to accept exactly that class.
        ReflectUtil.invoke(
                player,
                "com.aliyun.player.AliPlayer",
                "setDataSource",
                source.getClass(),
                source
        );
    }

    /**
     * Returns false, and logs it, when either SDK class is absent. It throws when the version is
     * too old. For example, "5.4.0" compared with "5.4.1" gives a result below zero and triggers
     * the exception, while "5.4.1" itself passes.
     */
    public boolean checkSdkVersion() {
        if (!ReflectUtil.classExists("com.aliyun.player.AliPlayer")
                || !ReflectUtil.classExists("com.aliyun.player.AliPlayerFactory")) {
            Log.e("BGMPlayerDynamic", "Can't find player SDK");
            return false;
        }
        final String sdkVersion = (String) ReflectUtil.invoke(
                null, "com.aliyun.player.AliPlayerFactory", "getSdkVersion"
        );
        Log.i("BGMPlayerDynamic", "player SDK version = " + sdkVersion);

        final String requireMinVersion = "5.4.1";
        if (VersionUtils.compareVersion(sdkVersion, requireMinVersion) < 0) {
            throw new RuntimeException("Please use [" + requireMinVersion
                    + "+] version of AliPlayer SDK, current is using:" + sdkVersion);
        }
        return true;
    }

    @Override
    public long getDuration() {
        // Without an SDK player the duration is reported as 0 rather than failing.
        if (player == null) {
            return 0;
        }

        // The reflective result is an Object that is cast straight to long, so a null return would
        // throw here.
        return (long) ReflectUtil.invoke(player, "com.aliyun.player.AliPlayer", "getDuration");
    }

    @Override
    public void pause() {
        if (player == null) {
            return;
        }

        ReflectUtil.invoke(player, "com.aliyun.player.AliPlayer","pause");
    }

    @Override
    public void prepare() {
        if (player == null) {
            return;
        }

        // Mute is set on every prepare call, before preparing, so the player does not sound
        // through its own output.
        ReflectUtil.invoke(player, "com.aliyun.player.AliPlayer", "setMute", boolean.class, true);

        ReflectUtil.invoke(player, "com.aliyun.player.AliPlayer", "prepare");
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        if (player == null) {
            return;
        }

        ReflectUtil.invoke(player, "com.aliyun.player.AliPlayer", "setAutoPlay", boolean.class, autoPlay);
    }

    @Override
    public void setLoop(boolean loop) {
        if (player == null) {
            return;
        }

        ReflectUtil.invoke(player, "com.aliyun.player.AliPlayer", "setLoop", boolean.class, loop);
    }

    @Override
    public void start() {
        if (player == null) {
            return;
        }

        ReflectUtil.invoke(player, "com.aliyun.player.AliPlayer", "start");
    }

    @Override
    public void stop() {
        if (player == null) {
            return;
        }

        ReflectUtil.invoke(player, "com.aliyun.player.AliPlayer", "stop");
    }

}

// Stand-in for the Aliyun live pusher SDK's BgmPlayer (com.alivc.component.player.bgm): the background-music player.
package com.alivc.component.player.bgm;

interface BgmPlayer {
    void seekTo(long ms);

    void setUrl(String url);

    long getDuration();

    void pause();

    void prepare();

    void setAutoPlay(boolean autoPlay);

    void setLoop(boolean loop);

    void start();

    void stop();
}

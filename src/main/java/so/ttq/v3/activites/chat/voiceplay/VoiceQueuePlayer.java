/*
 * Declares what a queued voice player offers: clips queued by network path with an optional status
 * listener, listeners swapped later by path, single clips cancelled, playback stopped, the queue
 * emptied, and queries on whether a path is queued or playing, plus a cache path for network
 * downloads.
 */
package so.ttq.v3.activites.chat.voiceplay;

public interface VoiceQueuePlayer{

    void action();                                                          //执行当前
    void play(String netPath);                                              //播放
    void play(String netPath,OnVoicePlayStatusListener listener);           //播放
    void updateListener(String path,OnVoicePlayStatusListener listener);    //更新监听
    void bindNetCachePath(String path);                                     //绑定外网网络缓存路径
    void cancel(String path);                                               //取消
    void stop();                                                            //停止
    void release();                                                         //清空播放队列
    boolean inQueue(String path);                                           //判断是否已经存在队列中
    boolean isPlaying(String path);                                         //是否正在播放中

}

package so.ttq.v3.activites.chat.voiceplay;

/**
 * Statuses passed to listeners, posted on the loop's handler thread.
 */
public enum VoicePlayStatus{
    LOADING/*加载中*/,PLAYING/*播放中*/,FINISH/*播放完成*/,CANCEL/*取消*/
}

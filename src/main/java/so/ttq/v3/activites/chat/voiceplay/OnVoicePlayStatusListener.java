package so.ttq.v3.activites.chat.voiceplay;

/**
 * 描述：语音播放状态监听接口
 */
public interface OnVoicePlayStatusListener {
    /**
     * 语音播放状态改变
     * @param voicePath
     * @param voicePlayStatus
     */
    void onVoicePlayStatucChange(String voicePath, VoicePlayStatus voicePlayStatus);
}

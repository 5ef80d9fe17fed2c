/*
 * Plays local voice files, reporting each playback's end to a completion listener; used between
 * action and release.
 */
package so.ttq.v3.activites.chat.voiceplay;

public interface VoicePlayHelper {
    void action();

    void release();

    void addVoicePlayLoop(VoicePlayLoop voicePlayLoop);

    void play(String localPath);

    void stop();

    void setOnVoiceCompleteListener(OnVoiceCompleteListener $listener);

    interface OnVoiceCompleteListener {
        void onVoicePlayComplete();
    }
}

/*
 * Plays one clip; the loop binds its local path before calling play.
 */
package so.ttq.v3.activites.chat.voiceplay;

interface VoicePlayer {

    void play();

    void bindVoiceLocalPath(String localPath);

}

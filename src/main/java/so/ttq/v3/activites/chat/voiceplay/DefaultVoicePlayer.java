/*
 * Plays one queued voice through the shared play helper and, when the helper reports completion,
 * marks that voice complete in the play loop and lets the loop release.
 */
package so.ttq.v3.activites.chat.voiceplay;

import cn.pelnovia.talnelor.android.libs.util.L;

class DefaultVoicePlayer implements VoicePlayer, VoicePlayHelper.OnVoiceCompleteListener {

    private final VoicePlayHelper mHelper;
    private String mVoiceLocalPath;//播放的语音
    private VoicePlayLoop mVoicePlayLoop;
    private VoiceInfo mVoiceInfo;

    DefaultVoicePlayer(VoicePlayHelper $helper, VoicePlayLoop $voicePlayLoop, VoiceInfo $voiceInfo) {
        mHelper = $helper;
        mVoicePlayLoop = $voicePlayLoop;
        mVoiceInfo = $voiceInfo;
        $helper.setOnVoiceCompleteListener(this);
    }

    @Override
    public void bindVoiceLocalPath(String voiceLocalPath) {
        mVoiceLocalPath = voiceLocalPath;
    }

    @Override
    public void play() {
        mHelper.play(mVoiceLocalPath);
    }

    @Override
    public void onVoicePlayComplete() {
        // Unregistering first keeps later completions on the same helper from reaching this
        // finished player.
        mHelper.setOnVoiceCompleteListener(null);
        mVoicePlayLoop.alterStatus(mVoiceInfo, VoiceInfo.STATUS_COMPLETE);
        mVoicePlayLoop.safeRelease();
        L.d("DefaultVoicePlayer", "into complete->" + mVoiceInfo.path);
    }
}

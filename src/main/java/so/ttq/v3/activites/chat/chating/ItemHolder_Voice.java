/*
 * Renders a voice message row: a duration label, a bubble whose width grows with duration, a play
 * animation, a loading indicator and a speech-to-text area. The VoiceQueuePlayer is shared with
 * other rows and keyed by each clip's source path. refresh re-registers this holder as the
 * listener for a queued path, so status callbacks reach the holder now showing that clip. Taps
 * toggle playback, and onVoicePlayStatucChange switches between the loading, playing and idle
 * views. Recycling resets visibility and detaching stops the animation.
 */
package so.ttq.v3.activites.chat.chating;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.v3.activites.chat.voiceplay.OnVoicePlayStatusListener;
import so.ttq.v3.activites.chat.voiceplay.VoicePlayStatus;
import so.ttq.v3.activites.chat.voiceplay.VoiceQueuePlayer;

class ItemHolder_Voice extends AbstarctChatingHolder implements OnVoicePlayStatusListener {

    /**
     * Passed in from outside and shared across rows; the holder only registers itself as a
     * listener per path.
     */
    private final VoiceQueuePlayer mVoiceQueuePlayer;
    private final TextView mDurationText;
    private final ImageView mAnim;
    /**
     * Must name an AnimationDrawable resource, because playAnimation casts the drawable it loads.
     */
    private final int mAnimResId;
    /**
     * Still image put back when stopAnimation ends the animation.
     */
    private final int mImageResId;
    private final View mLoading;
    private final View mProgress;
    /*语音转文字*/
    private FrameLayout audioContentLayout;
    private ProgressBar audioContentLoading;
    private TextView audioContentText;

    ItemHolder_Voice(View itemView, VoiceQueuePlayer voiceQueuePlayer, int animResId, int imageResId) {
        super(itemView);
        this.mVoiceQueuePlayer = voiceQueuePlayer;
        this.mAnimResId = animResId;
        this.mImageResId = imageResId;
        mDurationText = V.$(itemView, R.id.v3_item_chating_content_voice_duration);
        mAnim = V.$(itemView, R.id.v3_item_chating_content_voice_anim);
        mLoading = V.$(itemView, R.id.v3_item_chating_content_voice_loading);
        mProgress = V.$(itemView, R.id.v3_item_chating_content_voice_progress);

        /*语音转文字*/
        audioContentLayout = itemView.findViewById(R.id.audio_content_layout);
        audioContentLoading = itemView.findViewById(R.id.audio_content_loading);
        audioContentText = itemView.findViewById(R.id.audio_content_text);
    }

    @Override
    public void refresh() {
        super.refresh();

        // Each refresh starts from the idle look, because a reused holder may still show another
        // message's loading state.
        V.showVorInVisible(mLoading, false);
        V.showVorInVisible(mAnim, true);

        ContentVoice value = get().castContent();

        // The source content is filled from the voice path only when it is null or empty; an
        // existing value is kept.
        if (get().getSourceContent() == null || get().getSourceContent().isEmpty()) {
            get().setSourceContent(value.sourcePath());
        }

        // Rebinding matters after recycling. Without it, a queued clip's callbacks would keep
        // going to a holder now showing another message, where the path check drops them.
        if (mVoiceQueuePlayer.inQueue(value.sourcePath())) {
            mVoiceQueuePlayer.updateListener(value.sourcePath(), this);
        }

        if (mVoiceQueuePlayer.isPlaying(value.sourcePath())) {
            playAnimation();
        } else {
            stopAnimation();
        }

        // Duration is shown followed by a double quote, so 12 renders as 12".
        mDurationText.setText(value.duration() + "\"");

        //转文字开始
        if (get().getAudioContentState() == 0) {
            // State 0 hides the transcript area, state 1 shows only its spinner, and any other
            // value shows the text from getAudioContent().
            audioContentLayout.setVisibility(View.GONE);
        } else if (get().getAudioContentState() == 1) {
            audioContentLayout.setVisibility(View.VISIBLE);
            audioContentLoading.setVisibility(View.VISIBLE);
            audioContentText.setVisibility(View.GONE);
        } else {
            audioContentLayout.setVisibility(View.VISIBLE);
            audioContentLoading.setVisibility(View.GONE);
            audioContentText.setVisibility(View.VISIBLE);
            audioContentText.setText(get().getAudioContent());
        }
        //转文字结束


        ViewGroup.LayoutParams p = mProgress.getLayoutParams();

        // Width is (duration * 2 + 46) dp, converted to pixels and rounded by adding 0.5 before
        // truncation. For example, 10 at density 3 gives (20 + 46) * 3 + 0.5 = 198.5, so the width
        // is 198 px.
        p.width = (int) ((value.duration() * 2 + 46) * mProgress.getResources().getDisplayMetrics().density + 0.5F);

        mProgress.setLayoutParams(p);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        ContentVoice value = get().castContent();

        // Tapping the clip that is playing cancels it. Otherwise the player is stopped first so
        // one clip plays at a time, then this clip is played with this holder as listener.
        if (mVoiceQueuePlayer.isPlaying(value.sourcePath())) {
            mVoiceQueuePlayer.cancel(value.sourcePath());
        } else {
            mVoiceQueuePlayer.stop();// Stop any playing progress first.
            mVoiceQueuePlayer.play(value.sourcePath(), this);
        }
    }


    private void playAnimation() {
        mAnim.setImageResource(mAnimResId);
        // The null check covers a resource that yields no drawable; the cast itself relies on
        // mAnimResId.
        AnimationDrawable animationDrawable = (AnimationDrawable) mAnim.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.start();
            Log.d("VoiceContent", "Voice playAnimation");


        }
    }

    private void stopAnimation() {
        Drawable drawable = mAnim.getDrawable();
        // Only an AnimationDrawable is stopped and replaced by the still image; on an idle row
        // showing the still image the call does nothing.
        if (drawable != null
                && drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.stop();
            mAnim.setImageResource(mImageResId);
            Log.d("VoiceContent", "Voice StopAnimation");
        }
    }

    @Override
    public void onVoicePlayStatucChange(String mPath, VoicePlayStatus status) {
        // Callbacks for a clip other than the message now shown by this holder are ignored.
        ContentVoice value = get().castContent();
        if (!TextUtils.equals(mPath, value.sourcePath())) {
            return;
        }
        // LOADING swaps the animation view for the spinner, FINISH and CANCEL share the idle
        // reset, and any other status leaves the views unchanged.
        switch (status) {
            case LOADING:
                V.showVorInVisible(mLoading, true);
                V.showVorInVisible(mAnim, false);
                break;
            case PLAYING:
                V.showVorInVisible(mLoading, false);
                V.showVorInVisible(mAnim, true);
                playAnimation();
                break;
            case FINISH:
            case CANCEL:
                stopAnimation();
                V.showVorInVisible(mLoading, false);
                V.showVorInVisible(mAnim, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Recycling only resets visibility; the animation itself is stopped in onDetached.
        V.showVorInVisible(mLoading, false);
        V.showVorInVisible(mAnim, true);
    }

    @Override
    public void onDetached() {
        super.onDetached();
        stopAnimation();
    }
}

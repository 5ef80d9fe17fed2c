/*
 * Holds one chat row for a voice message with pictures. It shows the duration, sizes a bar that
 * grows with it, fills the picture strip, and drives a speaking animation from a VoiceQueuePlayer
 * shared across rows. refresh re-registers this holder as listener when its file is queued and
 * matches the animation to whether that file plays. onClick toggles playback, and
 * onVoicePlayStatucChange switches between the loading, animated and idle looks for events about
 * this row's file.
 */
package so.ttq.v3.activites.chat.chating;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.V;
import so.ttq.R;
import so.ttq.v3.activites.chat.voiceplay.OnVoicePlayStatusListener;
import so.ttq.v3.activites.chat.voiceplay.VoicePlayStatus;
import so.ttq.v3.activites.chat.voiceplay.VoiceQueuePlayer;

/**
 * Voice with pictures: plays like the plain voice row (ItemHolder_Voice) and shows the pictures in
 * a row. A tap on the voice plays or cancels it, a tap on a picture previews the pictures.
 */
class ItemHolder_ImageAndVoice extends AbstarctChatingHolder implements OnVoicePlayStatusListener {

    /**
     * The player is shared across rows and passed in; this holder only reacts to events for its
     * own file.
     */
    private final VoiceQueuePlayer mVoiceQueuePlayer;
    private final TextView mDurationText;
    private final ImageView mAnim;
    /**
     * playAnimation shows mAnimResId and stopAnimation puts back mImageResId.
     */
    private final int mAnimResId;
    private final int mImageResId;
    private final View mLoading;
    private final View mProgress;
    /**
     * Reuses the picture strip adapter of the text-with-pictures row.
     */
    private final ItemHolder_ImageAndText.ImageListAdapter mImageAdapter = new ItemHolder_ImageAndText.ImageListAdapter();

    ItemHolder_ImageAndVoice(View itemView, VoiceQueuePlayer voiceQueuePlayer, int animResId, int imageResId) {
        super(itemView);
        this.mVoiceQueuePlayer = voiceQueuePlayer;
        this.mAnimResId = animResId;
        this.mImageResId = imageResId;
        mDurationText = V.$(itemView, R.id.v3_item_chating_content_voice_duration);
        mAnim = V.$(itemView, R.id.v3_item_chating_content_voice_anim);
        mLoading = V.$(itemView, R.id.v3_item_chating_content_voice_loading);
        mProgress = V.$(itemView, R.id.v3_item_chating_content_voice_progress);
        RecyclerView imageList = itemView.findViewById(R.id.imageList);
        imageList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        imageList.setAdapter(mImageAdapter);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The holder may be rebound from another message, so it starts from the idle look.
        V.showVorInVisible(mLoading, false);
        V.showVorInVisible(mAnim, true);

        ContentImageAndVoice value = get().castContent();
        mImageAdapter.set(value.imageList);

        // Re-registering this holder makes later status events for a queued file reach this view
        // after a rebind.
        if (mVoiceQueuePlayer.inQueue(value.sourceFile)) {
            mVoiceQueuePlayer.updateListener(value.sourceFile, this);
        }
        // Matches the animation to the player's current state, since a row can be rebound while
        // its file is playing.
        if (mVoiceQueuePlayer.isPlaying(value.sourceFile)) {
            playAnimation();
        } else {
            stopAnimation();
        }
        // A duration of 5 is shown as 5".
        mDurationText.setText(value.duration + "\"");

        // 46 dp plus 2 dp a second, as for the plain voice row.
        ViewGroup.LayoutParams p = mProgress.getLayoutParams();
        // At 10 s and density 2.0: (20 + 46) × 2 + 0.5 = 132.5, cast to 132 px; the 0.5 rounds to
        // the nearest pixel.
        p.width = (int) ((value.duration * 2 + 46) * mProgress.getResources().getDisplayMetrics().density + 0.5F);
        mProgress.setLayoutParams(p);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the tap toggles playback of this row's
        // file.
        super.onClick(v);
        ContentImageAndVoice value = get().castContent();
        if (mVoiceQueuePlayer.isPlaying(value.sourceFile)) {
            mVoiceQueuePlayer.cancel(value.sourceFile);
        } else {
            // Any current playback is stopped before this file is played with this holder as its
            // listener.
            mVoiceQueuePlayer.stop();
            mVoiceQueuePlayer.play(value.sourceFile, this);
        }
    }

    private void playAnimation() {
        mAnim.setImageResource(mAnimResId);
        Drawable drawable = mAnim.getDrawable();
        // start runs only when the resource is an AnimationDrawable; any other drawable is left as
        // is.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    private void stopAnimation() {
        Drawable drawable = mAnim.getDrawable();
        // The still image is put back only when an animation was showing; otherwise the current
        // image stays.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
            mAnim.setImageResource(mImageResId);
        }
    }

    @Override
    public void onVoicePlayStatucChange(String mPath, VoicePlayStatus status) {
        ContentImageAndVoice value = get().castContent();
        // Events for any file other than this row's current one are dropped, so a rebound holder
        // ignores a file it no longer shows.
        if (!TextUtils.equals(mPath, value.sourceFile)) {
            return;
        }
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
            // FINISH and CANCEL both return the row to the idle look; any other status changes
            // nothing.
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
        // Resets to the idle look so a reused holder does not start with a loader from its last
        // message.
        V.showVorInVisible(mLoading, false);
        V.showVorInVisible(mAnim, true);
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Stops the animation when the row leaves the window. refresh restarts it on the next bind
        // if the file is still playing.
        stopAnimation();
    }
}

/*
 * A routing screen that loads a live room by id and shows a waiting animation while it loads. It
 * then opens VoiceLessonsLiveAty for CHAT rooms or LiveAty for any other type, and finishes
 * itself. It reuses LiveViewModel with its own repository, and a failed load (null room) simply
 * closes the screen.
 */
package com.belbefen.ttq.modules.liveroom.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.belbefen.ttq.modules.liveroom.data.LiveDataRepository;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoom;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.v3.activites.voicelessons.live.VoiceLessonsLiveAty;

public class LiveNavigationAty extends BaseActivity {
    public static final String KEY_LIVE_ROOM_ID = "liveroomId";
    private LiveViewModel mLiveRoomViewModel;
    private ImageView imv;
    private TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // With no default given, a missing id reads as 0.
        long liveRoomId = this.getIntent().getExtras().getLong(KEY_LIVE_ROOM_ID);
        LiveDataRepository repository = new LiveDataRepository(this, liveRoomId);
        mLiveRoomViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        mLiveRoomViewModel.setLiveRoomId(liveRoomId);
        mLiveRoomViewModel.setLiveDataRepository(repository);

        this.setContentView(R.layout.app_include_image_text_vertical);

        imv = this.findViewById(R.id.app_imv);
        tv = this.findViewById(R.id.app_tv);
        tv.setText("");

        // The wait drawable is cast to AnimationDrawable and started, so the resource must be a
        // frame animation.
        imv.setImageResource(R.drawable.classroom_frameanim_state_wait);
        ((AnimationDrawable) imv.getDrawable()).start();

        // The first observe call triggers the room load.
        mLiveRoomViewModel.getLiveRoomData().observe(this, this::internalLiveRoomChanged);
    }

    private void internalLiveRoomChanged(LiveRoom liveRoom) {
        if (liveRoom == null) {
            this.finish();
        } else {
            if (LiveRoom.Type.CHAT == liveRoom.getType()) {
                Intent intent = new Intent(LiveNavigationAty.this, VoiceLessonsLiveAty.class);
                intent.putExtra(VoiceLessonsLiveAty.DATA_LECTURE_ID, liveRoom.getId());
                this.startActivity(intent);
                // Finishing here keeps this screen off the back stack, so back from the room does
                // not return to it.
                this.finish();
            } else {
                Intent intent = new Intent(LiveNavigationAty.this, LiveAty.class);
                intent.putExtra(LiveAty.KEY_LIVE_ROOM_ID, liveRoom.getId());
                this.startActivity(intent);
                this.finish();
            }
        }
    }
}

/*
 * Shows the live stream for the room. A single AliyunVideoPlayer is created per view and shared by
 * the play view, which renders it, the control view, and the error view. The activity-scoped
 * LiveVideoViewModel feeds two observers: its video list becomes the control view's sources, and
 * its live URL either starts playback or stops the player when empty. Orientation requests from
 * the control view are forwarded to the activity, and the player is torn down in onDestroy.
 */
package com.belbefen.ttq.modules.liveroom.ui.lives;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.belbefen.ttq.modules.liveroom.ui.widgets.video.AliyunLiveControlView;
import com.belbefen.ttq.modules.liveroom.ui.widgets.video.AliyunPlayView;
import com.belbefen.ttq.modules.liveroom.ui.widgets.video.AliyunVideoErrorView;
import com.belbefen.ttq.modules.liveroom.ui.widgets.video.AliyunVideoPlayer;

import so.ttq.R;
import so.ttq.v3.app.fragment.AppFragment;

public class LiveVideoFgmt extends AppFragment {

    private LiveVideoViewModel liveVideoViewModel;
    private AliyunPlayView playView;
    private AliyunLiveControlView controlView;
    private AliyunVideoErrorView errorView;
    private AliyunVideoPlayer player;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.classroom_fgmt_video, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveVideoViewModel = ViewModelProviders.of(getActivity()).get(LiveVideoViewModel.class);

        // A new player is created each time the view is created, and all three widgets are bound
        // to this one instance.
        player = new AliyunVideoPlayer(getContext());

        playView = (AliyunPlayView) view.findViewById(R.id.live_playview);
        playView.setPlayer(player);

        controlView = (AliyunLiveControlView) view.findViewById(R.id.live_controlView);
        // The control view switches orientation by calling the activity's setRequestedOrientation
        // directly.
        controlView.setOnOrientationChangeListener(getActivity()::setRequestedOrientation);
        controlView.setPlayer(player);

        errorView = (AliyunVideoErrorView) view.findViewById(R.id.live_errorview);
        errorView.setPlayer(player);

        liveVideoViewModel.getVideos().observe(getViewLifecycleOwner(), controlView::setSources);
        liveVideoViewModel.getLiveUrl().observe(getViewLifecycleOwner(), this::internalLiveUrlChanged);
    }

    private void internalLiveUrlChanged(String liveUrl) {
        // An empty or null URL stops playback. Any other value is played as the live stream.
        if (TextUtils.isEmpty(liveUrl)) {
            player.stop();
        } else {
            player.play(liveUrl);
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player's own teardown runs when the fragment is destroyed.
        player.onDestroy();
    }
}

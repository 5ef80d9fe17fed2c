/*
 * Plays back the recording of an ended live session with an AliPlayer drawn on a SurfaceView and
 * custom controls. The replay URL comes from the activity-scoped LiveEndViewModel, and the play
 * button is wired only once that URL is non-empty. Tapping it runs internalResetVideo, which sets
 * the source and prepares; the prepared listener sizes the seek bar and starts playback. Player
 * state callbacks are pushed into currentState, which drives the cover, control bar and play/pause
 * icon. Position reports move the seek bar unless the user is dragging it. The player is created
 * when the view is created and released in onDestroy.
 */
package com.belbefen.ttq.modules.liveroom.ui.lives;

import aliyun.video.play.TimeKit;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoom;
import com.belbefen.ttq.modules.liveroom.ui.LiveViewModel;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;

import java.io.File;

import so.ttq.R;
import so.ttq.v3.app.fragment.AppFragment;

public class LiveEndFgmt extends AppFragment {

    private LiveEndViewModel liveEndViewModel;
    private LiveViewModel liveRoomViewModel;

    private View playBtn;
    private View playBtnGroup;
    private ImageView bannarImv;

    private View controlsRoot;
    private ImageView controlsPlayBtn;
    private View controlsTouchView;
    private TextView controlsPlayTv;
    private TextView controlsTotalTv;
    private SeekBar controlsProgressBar;
    private View changeScreenBtn;

    private View loadingRoot;
    private TextView loadingTv;

    private SurfaceView surfaceView;
    private AliPlayer mAliPlayer;

    /**
     * Starts at idle so the first getValue calls, which are unboxed to int, have a value before
     * the player reports any state.
     */
    private MutableLiveData<Integer> currentState = new MutableLiveData<>(IPlayer.idle);
    /**
     * Main-looper handler used to apply position reports to the SeekBar on the UI thread, whatever
     * thread the callback arrives on.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * True between the start and end of a user drag, so position reports do not move the thumb
     * away from the user's finger.
     */
    private boolean isDragProgressBar = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.classroom_fgmt_live_end, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        liveEndViewModel = ViewModelProviders.of(getActivity()).get(LiveEndViewModel.class);
        liveRoomViewModel = ViewModelProviders.of(getActivity()).get(LiveViewModel.class);

        playBtn = view.findViewById(R.id.classroom_fgmt_playbtn);
        playBtnGroup = view.findViewById(R.id.classroom_fgmt_playbtn_group);

        bannarImv = (ImageView) view.findViewById(R.id.classroom_fgmt_bannar_imv);

        controlsRoot = view.findViewById(R.id.classroom_controls_root);
        controlsPlayBtn = (ImageView) view.findViewById(R.id.classroom_controls_play_btn);
        controlsTouchView = view.findViewById(R.id.classroom_touch_view);
        controlsPlayTv = (TextView) view.findViewById(R.id.classroom_play_time_tv);
        controlsTotalTv = (TextView) view.findViewById(R.id.classroom_total_time_tv);
        controlsProgressBar = (SeekBar) view.findViewById(R.id.classroom_controls_progressbar);
        changeScreenBtn = view.findViewById(R.id.classroom_fgmt_change_screen);

        loadingRoot = view.findViewById(R.id.classroom_widgets_loading);
        loadingRoot.setVisibility(View.GONE);
        loadingTv = (TextView) view.findViewById(R.id.classroom_widgets_loading_tv);

        surfaceView = (SurfaceView) view.findViewById(R.id.classroom_surfaceview);

        // onViewCreated can run again on the same fragment instance when its view is recreated, so
        // any player from the earlier view is released before a new one is made.
        if (mAliPlayer != null) {
            mAliPlayer.release();
        }
        mAliPlayer = AliPlayerFactory.createAliPlayer(getContext());

        // The player draws only while the surface exists. It is attached when the surface is
        // created, redrawn on size changes, and detached when the surface is destroyed.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mAliPlayer.setDisplay(holder);
                mAliPlayer.redraw();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mAliPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mAliPlayer.setDisplay(null);
            }
        });

        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        // Cached video goes into a "videos" folder under the app's cache directory.
        cacheConfig.mDir = getContext().getCacheDir().getAbsolutePath() + File.separator + "videos" + File.separator;
        mAliPlayer.setCacheConfig(cacheConfig);


        // postValue is used because the state callback may arrive off the main thread. The
        // observer then runs internalStateChanged on the main thread.
        mAliPlayer.setOnStateChangedListener(state -> currentState.postValue(state));
        mAliPlayer.setOnPreparedListener(() -> {
            controlsTotalTv.setText(TimeKit.formatVideo((int) mAliPlayer.getDuration()));
            // The seek bar's max equals the player duration, so its progress uses the same units
            // as CurrentPosition reports and seekTo.
            controlsProgressBar.setMax((int) mAliPlayer.getDuration());
            // Playback starts as soon as preparation finishes, so one tap on play both loads and
            // starts the video.
            mAliPlayer.start();
        });

        mAliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                loadingRoot.setVisibility(View.VISIBLE);
                loadingTv.setText("");
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
                loadingRoot.setVisibility(View.VISIBLE);
                // Shows buffering progress, e.g. percent 45 and speed 120.5 give "45%  120.5kps".
                loadingTv.setText(percent + "%  " + netSpeed + "kps");
            }

            @Override
            public void onLoadingEnd() {
                loadingRoot.setVisibility(View.GONE);
            }
        });

        mAliPlayer.setOnInfoListener(this::internalInfoEvent);
        mAliPlayer.setOnErrorListener(this::internalErrorEvent);
    }

    private void internalErrorEvent(ErrorInfo errorInfo) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners and observers are attached here, after onViewCreated has bound every view they
        // use.
        controlsPlayBtn.setOnClickListener(view -> internalClickControlsBtn());
        controlsTouchView.setOnClickListener(view -> internalClickTouchView());
        changeScreenBtn.setOnClickListener(view -> internalChangeScreen());

        controlsProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for both user drags and position reports, so the elapsed-time label follows
                // the thumb in either case.
                controlsPlayTv.setText(TimeKit.formatVideo(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isDragProgressBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = controlsProgressBar.getProgress();
                // The seek happens only when the drag ends, not on every intermediate progress
                // change.
                internalSeekTo(progress);
                isDragProgressBar = false;
            }
        });


        liveRoomViewModel.getLiveRoomData().observe(getViewLifecycleOwner(), this::internalLiveRoomChanged);
        liveEndViewModel.getUrl().observe(getViewLifecycleOwner(), this::internalUrlChanged);

        currentState.observe(getViewLifecycleOwner(), this::internalStateChanged);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // In portrait, tapping the video toggles the controls. In landscape, tap toggling is
        // disabled and the controls are hidden.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            controlsTouchView.setEnabled(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controlsTouchView.setEnabled(false);
            controlsRoot.setVisibility(View.GONE);
        }

    }

    private void internalChangeScreen() {
        // Flips the requested orientation to the other one. Any other orientation value leaves it
        // unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 4: paused
        if (4 == currentState.getValue()) {
            controlsRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a playing video is paused. Other states are left as they are.
        if (mAliPlayer != null && IPlayer.started == currentState.getValue()) {
            mAliPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAliPlayer != null) {
            mAliPlayer.release();
        }
    }

    private void internalSeekTo(int delay) {
        mAliPlayer.seekTo(delay);
        // 4: paused
        if (4 == currentState.getValue()) {
            mAliPlayer.start();
        }
    }

    private void internalClickTouchView() {
        if (controlsRoot.getVisibility() == View.VISIBLE) {
            controlsRoot.setVisibility(View.GONE);
        } else {
            controlsRoot.setVisibility(View.VISIBLE);
        }
    }

    private void internalClickControlsBtn() {
        // Started pauses and paused resumes. Any other state, such as idle, re-prepares from the
        // current URL, and the prepared listener then starts playback.
        int state = currentState.getValue();
        if (IPlayer.started == state) {
            mAliPlayer.pause();
        } else if (4 == state) {
            // paused
            mAliPlayer.start();
        } else {
            internalResetVideo();
        }
    }

    private void internalLiveRoomChanged(LiveRoom liveRoom) {
        Glide.with(getActivity())
                .load(liveRoom.getBannarUrl())
                .into(bannarImv);
    }

    private void internalUrlChanged(String url) {
        // An empty or null URL means no replay is available. A toast is shown and the play button
        // stays without a click listener.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getActivity(), R.string.classroom_live_prepare_end, Toast.LENGTH_SHORT)
                    .show();
        } else {
            playBtn.setOnClickListener(view -> internalResetVideo());
        }
    }

    private void internalInfoEvent(InfoBean infoBean) {

        // Only position reports are handled. Their extra value is used directly as seek bar
        // progress.
        if (InfoCode.CurrentPosition == infoBean.getCode()) {
            uiHandler.post(() -> {
                if (!isDragProgressBar) {
                    controlsProgressBar.setProgress((int) infoBean.getExtraValue());
                }
            });
        }
    }

    private void internalStateChanged(int state) {

        // Idle shows the cover with the play button and hides the controls, touch layer and
        // loading overlay. Any other state hides the cover and enables the touch layer.
        if (state == IPlayer.idle) {
            playBtnGroup.setVisibility(View.VISIBLE);
            controlsRoot.setVisibility(View.GONE);
            controlsTouchView.setVisibility(View.GONE);
            loadingRoot.setVisibility(View.GONE);
        } else {
            controlsTouchView.setVisibility(View.VISIBLE);
            playBtnGroup.setVisibility(View.GONE);
        }


        // The control button shows a pause icon only while playing, and a play icon otherwise.
        if (IPlayer.started == state) {
            loadingRoot.setVisibility(View.GONE);
            controlsPlayBtn.setImageResource(R.drawable.ic_course_iplayer_pause);
        } else {
            controlsPlayBtn.setImageResource(R.drawable.icon_help_play);
        }
    }

    private void internalResetVideo() {
        UrlSource urlSource = new UrlSource();
        // Reads the URL's current value at click time, so a later setUrl takes effect on the next
        // reset.
        urlSource.setUri(liveEndViewModel.getUrl().getValue());
        mAliPlayer.setDataSource(urlSource);
        mAliPlayer.prepare();
    }
}

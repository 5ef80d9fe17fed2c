/*
 * Hosts a live classroom. It reads the room id from the launching intent, shares one
 * LiveDataRepository among several activity-scoped view models, and switches the central display
 * frame between video, slides, waiting and ended fragments as the room's state changes. Once the
 * room loads, it binds to LiveRoomSocketService and routes socket events (online count, messages,
 * slide position, video source, lecture state) into LiveViewModel, whose LiveData it observes to
 * refresh the display. Rotation toggles between a full-screen landscape player and a portrait
 * layout that shows the attachment and input fragments. The socket binding is released in
 * onDestroy.
 */
package com.belbefen.ttq.modules.liveroom.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;
import cn.pelnovia.talnelor.java.libs.tools.Bit;

import com.belbefen.ttq.modules.liveroom.data.LiveDataRepository;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoom;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoomIdentity;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveState;
import com.belbefen.ttq.modules.liveroom.kits.AtyKit;
import com.belbefen.ttq.modules.liveroom.services.LiveRoomSocketService;
import com.belbefen.ttq.modules.liveroom.services.LiveSocketRule;
import com.belbefen.ttq.modules.liveroom.ui.attch.LiveAttchFgmt;
import com.belbefen.ttq.modules.liveroom.ui.attch.LiveAttchViewModel;
import com.belbefen.ttq.modules.liveroom.ui.input.LiveInputFgmt;
import com.belbefen.ttq.modules.liveroom.ui.input.LiveInputViewModel;
import com.belbefen.ttq.modules.liveroom.ui.lives.LiveEndFgmt;
import com.belbefen.ttq.modules.liveroom.ui.lives.LiveEndViewModel;
import com.belbefen.ttq.modules.liveroom.ui.lives.LivePPtFgmt;
import com.belbefen.ttq.modules.liveroom.ui.lives.LivePptViewModel;
import com.belbefen.ttq.modules.liveroom.ui.lives.LivePrepareEndFgmt;
import com.belbefen.ttq.modules.liveroom.ui.lives.LivePrepareStartFgmt;
import com.belbefen.ttq.modules.liveroom.ui.lives.LiveVideoFgmt;
import com.belbefen.ttq.modules.liveroom.ui.lives.LiveVideoViewModel;
import com.belbefen.ttq.modules.liveroom.ui.msgs.AudienceMsgsViewModel;
import com.belbefen.ttq.modules.liveroom.ui.msgs.LiveMsgViewModel;

import so.ttq.R;
import so.ttq.base.BaseActivity;

public class LiveAty extends BaseActivity {
    /**
     * Intent and saved-state key for the room id; LiveNavigationAty fills it when it launches this
     * activity.
     */
    public static final String KEY_LIVE_ROOM_ID = "liveroomId";

    private TextView titleTv;

    /**
     * View models obtained with ViewModelProviders.of(this) are scoped to this activity, so they
     * survive recreation on configuration changes.
     */
    private LiveViewModel liveViewModel;
    private LiveMsgViewModel liveMsgViewModel;

    private LiveAttchFgmt attchFgmt;
    private LiveInputFgmt inputFgmt;
    private LiveInputViewModel mLiveRoomInputViewModel;
    private AudienceMsgsViewModel mLiveRoomMsgsViewModel;

    private LiveVideoViewModel liveVideoViewModel;
    private LivePptViewModel livePptViewModel;
    private LiveAttchViewModel liveAttchViewModel;
    private LiveEndViewModel liveEndViewModel;

    /**
     * Non-null from the moment a bind is requested until unbinding; connectSocketService and
     * unconnectSocketService use it as the bound flag.
     */
    private ServiceConnection mServiceConnection;
    private LiveRoomSocketService mLiveRoomSocketService;

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putLong(KEY_LIVE_ROOM_ID, liveViewModel.getLiveRoomId());
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like the back key, including leaving landscape
        // first.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A missing extra yields -1, which is passed on unchanged to the repository and view
        // models.
        long liveRoomId = this.getIntent().getExtras().getLong(KEY_LIVE_ROOM_ID, -1);
        // One repository instance is shared by the four view models below, so they all read the
        // same room's data.
        LiveDataRepository repository = new LiveDataRepository(this.getApplicationContext(), liveRoomId);
        // Id and repository must be set before getLiveRoomData is observed further down, because
        // that first call starts doGetLiveRoom, which reads the repository.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        liveViewModel.setLiveRoomId(liveRoomId);
        liveViewModel.setLiveDataRepository(repository);

        liveMsgViewModel = ViewModelProviders.of(this).get(LiveMsgViewModel.class);
        liveMsgViewModel.setLiveRoomId(liveRoomId);
        liveMsgViewModel.setLiveDataRepository(repository);

        mLiveRoomMsgsViewModel = ViewModelProviders.of(this).get(AudienceMsgsViewModel.class);
        mLiveRoomMsgsViewModel.setLiveRoomId(liveRoomId);
        mLiveRoomMsgsViewModel.setLiveDataRepository(repository);

        mLiveRoomInputViewModel = ViewModelProviders.of(this).get(LiveInputViewModel.class);
        mLiveRoomInputViewModel.setLiveRoomId(liveRoomId);
        mLiveRoomInputViewModel.setLiveDataRepository(repository);

        // These four view models get no id or repository here; they are fed by the observers below
        // and by internalLiveRoomChanged.
        liveAttchViewModel = ViewModelProviders.of(this).get(LiveAttchViewModel.class);

        liveEndViewModel = ViewModelProviders.of(this).get(LiveEndViewModel.class);
        livePptViewModel = ViewModelProviders.of(this).get(LivePptViewModel.class);
        liveVideoViewModel = ViewModelProviders.of(this).get(LiveVideoViewModel.class);


        this.setContentView(R.layout.classroom_aty_live);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.app_toolbar));
        this.getSupportActionBar().setTitle("");
        this.getSupportActionBar().setSubtitle("");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        titleTv = this.findViewById(R.id.app_title_tv);
        titleTv.setTextColor(this.getResources().getColor(com.belbefen.common.R.color.white));
        titleTv.setSelected(true);
        // Both fragments are looked up before the orientation is applied, because that step hides
        // or shows them.
        attchFgmt = (LiveAttchFgmt) this.getSupportFragmentManager().findFragmentById(R.id.classroom_fgmt_attch);
        inputFgmt = (LiveInputFgmt) this.getSupportFragmentManager().findFragmentById(R.id.classroom_fgmt_input);

        // Apply the layout for the orientation the activity starts in; later rotations arrive
        // through onConfigurationChanged.
        this.internalChoosedScreenLandOrPort(this.getResources().getConfiguration().orientation);

        // Observing room data triggers the one-time load; the remaining observers forward
        // LiveViewModel values to the video and slide view models.
        liveViewModel.getLiveRoomData().observe(this, this::internalLiveRoomChanged);
        liveViewModel.getLiveStateData().observe(this, this::internalLiveStateChanged);
        liveViewModel.getLiveUrl().observe(this, url -> liveVideoViewModel.setLiveUrl(url));
        liveViewModel.getPptCurrentPosition().observe(this, pos -> livePptViewModel.setCurrentPosition(pos));
        liveViewModel.getLiveSource().observe(this, sources -> liveVideoViewModel.setVideos(sources));
        liveAttchViewModel.getCurrentCategory().observe(this, this::internalCurrentCategoryChanged);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait are handled; any other orientation value leaves the layout
        // as it is.
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            this.internalChoosedScreenLandOrPort(Configuration.ORIENTATION_LANDSCAPE);
        } else if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            this.internalChoosedScreenLandOrPort(Configuration.ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind so the service connection does not outlive the activity.
        unconnectSocketService();
    }

    @Override
    public void onBackPressed() {
        // If the input fragment handles back and is still visible, the key is consumed there;
        // otherwise the steps below run.
        if (null != inputFgmt && inputFgmt.onBackPressed()) {
            if (inputFgmt.isVisible()) {
                return;
            }
        }
        // In landscape, back first forces portrait instead of leaving the screen; only in portrait
        // does it close the activity.
        if (Configuration.ORIENTATION_LANDSCAPE == this.getResources().getConfiguration().orientation) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does nothing unless a bind was requested; clearing both references lets a later
     * connectSocketService bind again.
     */
    final void unconnectSocketService() {
        if (mServiceConnection != null) {
            this.unbindService(mServiceConnection);
            mServiceConnection = null;
            this.mLiveRoomSocketService = null;
        }
    }

    final void connectSocketService() {
        // This guard means repeated room emissions request the bind only once.
        if (mServiceConnection == null) {
            mServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The cast relies on the service handing back its LocalBinder, which requires
                    // it to run in this process.
                    LiveRoomSocketService.LocalBinder binder = (LiveRoomSocketService.LocalBinder) service;
                    mLiveRoomSocketService = binder.getService();
                    onSocketServiceConnected(mLiveRoomSocketService);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
            Intent intent = new Intent(this, LiveRoomSocketService.class);
            // BIND_AUTO_CREATE starts the service if it is not running; the connection arrives
            // asynchronously in onServiceConnected.
            this.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Wires each socket callback to the matching view model, then opens the socket on the room's
     * URL.
     */
    final void onSocketServiceConnected(LiveRoomSocketService service) {
        LiveSocketRule rule = new LiveSocketRule();
        // The client id from the socket connection is handed to LiveViewModel.doBindClientId to
        // bind this audience member.
        rule.setOnConnectStateChangedListener(clientId -> liveViewModel.doBindClientId(clientId));
        rule.setOnOnlineCountChangedListener(onlineCount -> liveViewModel.setOnlineCount(onlineCount));
        // A live message refreshes the live message list; any other message reloads audience
        // messages, once with each flag value.
        rule.setOnMessageChangedListener(isLiveMsg -> {
            if (isLiveMsg) {
                liveMsgViewModel.retryLoadAfterLiveMsgs();
            } else {
                mLiveRoomMsgsViewModel.retryLoadNewAudienceMsgs(true);
                mLiveRoomMsgsViewModel.retryLoadNewAudienceMsgs(false);
            }
        });
        rule.setOnMessageWithdrawListener(msgId -> liveMsgViewModel.doWithdrawLiveMsg(msgId));
        rule.setOnGagStateChangedListener(null);
        rule.setOnPPTCurrentChangedListener(pos -> liveViewModel.setPptCurrentPosition(pos));
        // A video change updates URL and sources together and may switch the live state.
        rule.setOnLiveVideoChangedListener((url, sources) -> liveViewModel.setLiveUrl(url, sources));
        rule.setOnLectureStateChangedListener(state -> liveViewModel.setLecturesState(state));
        // The rule is bound before linkTo, so its listeners are set before the connection is
        // opened.
        service.bindRule(rule);
        // getLiveRoom is non-null here: connectSocketService is only called from
        // internalLiveRoomChanged with a loaded room, and LiveViewModel stores the room before
        // publishing it.
        service.linkTo(liveViewModel.getLiveRoom().getSocketUrl());
    }

    /**
     * Landscape hides navigation, action bar, and the attachment and input fragments, adds
     * FLAG_FULLSCREEN and stretches the display frame to fill its parent; portrait reverses each
     * step.
     */
    final void internalChoosedScreenLandOrPort(int orientation) {
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            AtyKit.showNavigation(this, false);
            this.getSupportActionBar().hide();
            // Fragment visibility changes go through a transaction, and commit applies them
            // asynchronously.
            this.getSupportFragmentManager().beginTransaction().hide(attchFgmt).hide(inputFgmt).commit();
            WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
            attrs.flags = Bit.add(attrs.flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.getWindow().setAttributes(attrs);

            View displayFrame = findViewById(R.id.classroom_display_frame);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) displayFrame.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            displayFrame.requestLayout();
        } else {
            AtyKit.showNavigation(this, true);
            // The status bar is shown explicitly only on the portrait path.
            ContextUtil.showStatusBar(this, true);
            this.getSupportActionBar().show();
            this.getSupportFragmentManager().beginTransaction().show(attchFgmt).show(inputFgmt).commit();
            WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
            attrs.flags = Bit.remove(attrs.flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.getWindow().setAttributes(attrs);

            View displayFrame = findViewById(R.id.classroom_display_frame);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) displayFrame.getLayoutParams();
            // A size of 0 in ConstraintLayout means match constraints, so the frame returns to the
            // size its layout constraints give it.
            layoutParams.width = 0;
            layoutParams.height = 0;
            displayFrame.requestLayout();
        }
    }

    /**
     * Sets input fragment visibility from the selected attachment category and the user's
     * identity. Example: a lecturer on the live category sees the input with the add dialog on; an
     * audience member sees it only on other categories, with the dialog off. A null category hides
     * it.
     */
    private void internalCurrentCategoryChanged(Integer category) {
        LiveRoomIdentity identity = liveViewModel.getIdentity();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        if (category == null) {
            transaction.hide(inputFgmt).commit();
        } else if (LiveAttchFgmt.LIST_CATEGORY_LIVE == category.intValue()) {
            if (LiveRoomIdentity.PRESENTER == identity || LiveRoomIdentity.LECTURER == identity) {
                transaction.show(inputFgmt).commit();
                inputFgmt.setAddDlg(true);
            } else {
                transaction.hide(inputFgmt).commit();
                inputFgmt.setAddDlg(false);
            }
        } else {
            if (LiveRoomIdentity.PRESENTER == identity || LiveRoomIdentity.LECTURER == identity) {
                transaction.hide(inputFgmt).commit();
            } else {
                transaction.show(inputFgmt).commit();
                inputFgmt.setAddDlg(false);
            }
        }
    }


    /**
     * Each non-null state replaces the display frame with a newly created fragment; null is
     * ignored. Any state besides the four named ones falls through to LiveEndFgmt.
     */
    final void internalLiveStateChanged(LiveState liveState) {
        if (null == liveState) {
            return;
        }
        if (LiveState.START == liveState) {
            this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.classroom_display_frame, new LiveVideoFgmt())
                    .commit();
        } else if (LiveState.INIT == liveState) {
            this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.classroom_display_frame, new LivePPtFgmt())
                    .commit();
        } else if (LiveState.PREPARE_START == liveState) {
            this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.classroom_display_frame, new LivePrepareStartFgmt())
                    .commit();
        } else if (LiveState.PREPARE_END == liveState) {
            this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.classroom_display_frame, new LivePrepareEndFgmt())
                    .commit();
        } else {
            this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.classroom_display_frame, new LiveEndFgmt())
                    .commit();
        }
    }

    /**
     * A null room means loading failed, so the screen closes. Otherwise it binds the socket
     * service and seeds the end, slide and title views from the loaded room.
     */
    final void internalLiveRoomChanged(@Nullable LiveRoom room) {
        if (null == room) {
            this.finish();
        } else {
            connectSocketService();

            liveEndViewModel.setUrl(room.getVideo().getPlaybackUrl());
            livePptViewModel.setPPT(room.getPpt().getUrls());
            livePptViewModel.setCurrentPosition(room.getPpt().getCurrentIndex());
            titleTv.setText(room.getTitle());
        }
    }

}

/*
 * Runs one lecture's live room. onCreate puts a fresh wall fragment into a container built in code
 * and starts a LiveDataRepository for the lecture. Each room update goes to
 * internalLiveRoomChanged, which passes the state, start time and slides to the wall. On the first
 * update it also binds LiveRoomSocketService, whose rule sends socket events to the wall and to
 * static methods of VoiceLessonsLiveDiscussionAty. onDestroy unbinds the service. The wall reports
 * its discussion button through onCallbackResult, which opens the discussion with the member's
 * part as a number.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import java.text.SimpleDateFormat;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.ttq.modules.liveroom.data.LiveDataRepository;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoom;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoomIdentity;
import com.belbefen.ttq.modules.liveroom.services.LiveRoomSocketService;
import com.belbefen.ttq.modules.liveroom.services.LiveSocketRule;

import so.ttq.base.BaseActivity;
import so.ttq.v3.activites.voicelessons.OnFrgmentCallback2;
import so.ttq.v3.activites.voicelessons.protocol.BindAudienceWithClientIdProtocol;

/**
 * 语音直播间: hosts the lesson wall (VoiceLessonsLiveWallFgmt) of one lecture, given by
 * DATA_LECTURE_ID. The room (getLectureInitData) gives the wall its state and slides and the
 * member's part, and its socket (LiveRoomSocketService) brings new, withdrawn and gagged
 * messages; the wall's discussion button opens the lecture's discussion in the member's part.
 */
public class VoiceLessonsLiveAty extends BaseActivity implements OnFrgmentCallback2 {

    /**
     * Key for the lecture id both in the intent and in the saved state.
     */
    public static final String DATA_LECTURE_ID = VoiceLessonsLiveAty.class.getCanonicalName() + ".Data:LectureId";

    static final String TAG_PAGE_WALL = VoiceLessonsLiveAty.class.getCanonicalName() + ".TagPager:Wall";

    private long lectureId;
    private VoiceLessonsLiveWallFgmt mWall;
    private LiveDataRepository mRepository;
    private ServiceConnection mServiceConnection;
    /** The lecture's start time, in the lesson editor's format. */
    private String mStartTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        // The saved state wins over the intent; a missing id reads as 0.
        lectureId = savedInstanceState != null
                ? savedInstanceState.getLong(DATA_LECTURE_ID, 0)
                : getIntent().getLongExtra(DATA_LECTURE_ID, 0);

        FragmentManager fm = getSupportFragmentManager();
        // Any restored wall is dropped, and a new one is always built, so the wall never keeps
        // state from before recreation.
        mWall = (VoiceLessonsLiveWallFgmt) fm.findFragmentByTag(TAG_PAGE_WALL);
        if (mWall != null) {
            fm.beginTransaction().remove(mWall).commitNow();
        }
        mWall = new VoiceLessonsLiveWallFgmt();
        // The wall keys its read marks by the lecture, so the id is set before its view exists.
        mWall.setLectureId(lectureId);
        fm.beginTransaction().add(content.getId(), mWall, TAG_PAGE_WALL).commitNow();
        // Both loads run after commitNow, once the wall is attached.
        mWall.initWallMsgs();
        mWall.initBarrageMsg();

        // Observing with this activity as owner means updates stop when the activity is destroyed.
        mRepository = new LiveDataRepository(this, lectureId);
        mRepository.getClassRoomInfoBy().observe(this, this::internalLiveRoomChanged);
    }

    private void internalLiveRoomChanged(LiveRoom liveRoom) {
        // A null room changes nothing, and no socket is connected.
        if (liveRoom == null) return;
        // INIT, START and END are the lecture statuses 0, 1 and 2.
        mStartTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(liveRoom.getStartTime() * 1000L);
        // mStartTime is kept so that later state changes from the socket can show the same start
        // time.
        mWall.showSpeakerLiveState(liveRoom.getClassRoomState().ordinal(), mStartTime);
        // The slides are shown only when the room has a ppt with urls, and then at its current
        // index.
        if (liveRoom.getPpt() != null && liveRoom.getPpt().getUrls() != null) {
            mWall.resetPPT(liveRoom.getPpt().getUrls());
            mWall.showPPT(liveRoom.getPpt().getCurrentIndex());
        }
        // Called on every room update, but the guard in connectSocketService means only the first
        // update's socket url is used.
        connectSocketService(liveRoom.getSocketUrl());
    }

    private void connectSocketService(final String socketUrl) {
        // A second call while a connection exists does nothing, so the service is bound at most
        // once until onDestroy.
        if (mServiceConnection != null) return;
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LiveRoomSocketService socketService = ((LiveRoomSocketService.LocalBinder) service).getService();
                // The rule is bound before linkTo so that no event from the new socket misses its
                // listeners.
                socketService.bindRule(createSocketRule());
                socketService.linkTo(socketUrl);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running; it stays bound until
        // onDestroy.
        bindService(new Intent(this, LiveRoomSocketService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private LiveSocketRule createSocketRule() {
        LiveSocketRule rule = new LiveSocketRule();
        // Each new client id is bound to this lecture on a worker thread; a failure is only
        // printed.
        rule.setOnConnectStateChangedListener(clientId -> ThreadKit.execute(() -> {
            try {
                new BindAudienceWithClientIdProtocol(clientId, lectureId).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        // A wall message reloads the wall; any other message loads the newest barrage and tells
        // the discussion screen.
        rule.setOnMessageChangedListener(onWall -> {
            if (onWall) {
                mWall.loadWallMsgs();
            } else {
                mWall.loadBarrageNew();
                VoiceLessonsLiveDiscussionAty.newDiscussionNormall();
            }
        });
        rule.setOnMessageWithdrawListener(msgId -> mWall.withdrawMsg(msgId));
        rule.setOnPPTCurrentChangedListener(index -> mWall.updatePPTPosition(index));
        // Only the state is passed on; the level is not used here.
        rule.setOnGagStateChangedListener((level, state) -> VoiceLessonsLiveDiscussionAty.setGagState(state));
        rule.setOnLectureStateChangedListener(state -> mWall.showSpeakerLiveState(state.ordinal(), mStartTime));
        return rule;
    }

    @Override
    protected void onDestroy() {
        // Unbinding only when bound avoids an unbind without a bind when no room update ever
        // arrived.
        if (mServiceConnection != null) {
            unbindService(mServiceConnection);
            mServiceConnection = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The id is saved here so that onCreate can restore it ahead of the intent.
        outState.putLong(DATA_LECTURE_ID, lectureId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCallbackResult(int tag, int callbackCode, int callbackResult, Intent data) {
        if (callbackCode == VoiceLessonsLiveWallFgmt.CALLBACK_CODE_CLICK_DISCUSSION) {
            Intent intent = new Intent(this, VoiceLessonsLiveDiscussionAty.class);
            intent.putExtra(VoiceLessonsLiveDiscussionAty.DATA_LECTURE_ID, lectureId);
            // 1 is the audience, who may discuss unless gagged; 2 the teacher and 3 the compere.
            LiveRoomIdentity identity = mRepository.getIdentity();
            // Lecturer maps to 2, presenter to 3, and any other identity, including null, to 1.
            intent.putExtra(VoiceLessonsLiveDiscussionAty.DATA_IDENTITY,
                    LiveRoomIdentity.LECTURER == identity ? 2 : LiveRoomIdentity.PRESENTER == identity ? 3 : 1);
            startActivity(intent);
        }
    }
}

package so.ttq.v3.activites.voicelessons.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import so.ttq.base.BaseActivity;
import so.ttq.v3.activites.voicelessons.OnFrgmentCallback2;

/**
 * 语音直播间: hosts the lesson wall (VoiceLessonsLiveWallFgmt) of one lecture, given by
 * DATA_LECTURE_ID; the wall's discussion button opens the lecture's discussion as an audience.
 */
public class VoiceLessonsLiveAty extends BaseActivity implements OnFrgmentCallback2 {

    public static final String DATA_LECTURE_ID = VoiceLessonsLiveAty.class.getCanonicalName() + ".Data:LectureId";

    static final String TAG_PAGE_WALL = VoiceLessonsLiveAty.class.getCanonicalName() + ".TagPager:Wall";

    private long lectureId;
    private VoiceLessonsLiveWallFgmt mWall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        lectureId = savedInstanceState != null
                ? savedInstanceState.getLong(DATA_LECTURE_ID, 0)
                : getIntent().getLongExtra(DATA_LECTURE_ID, 0);

        FragmentManager fm = getSupportFragmentManager();
        mWall = (VoiceLessonsLiveWallFgmt) fm.findFragmentByTag(TAG_PAGE_WALL);
        if (mWall != null) {
            fm.beginTransaction().remove(mWall).commitNow();
        }
        mWall = new VoiceLessonsLiveWallFgmt();
        // The wall keys its read marks by the lecture, so the id is set before its view exists.
        mWall.setLectureId(lectureId);
        fm.beginTransaction().add(content.getId(), mWall, TAG_PAGE_WALL).commitNow();
        mWall.initWallMsgs();
        mWall.initBarrageMsg();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putLong(DATA_LECTURE_ID, lectureId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCallbackResult(int tag, int callbackCode, int callbackResult, Intent data) {
        if (callbackCode == VoiceLessonsLiveWallFgmt.CALLBACK_CODE_CLICK_DISCUSSION) {
            Intent intent = new Intent(this, VoiceLessonsLiveDiscussionAty.class);
            intent.putExtra(VoiceLessonsLiveDiscussionAty.DATA_LECTURE_ID, lectureId);
            // 1 is the audience, who may discuss unless gagged.
            intent.putExtra(VoiceLessonsLiveDiscussionAty.DATA_IDENTITY, 1);
            startActivity(intent);
        }
    }
}

/*
 * Lets a member fill in or change a lesson and send it to the server. onCreate puts the editor
 * fragment into a container built in code. The save menu item calls disposeSave, which reads the
 * fragment's VoiceLessonsInfo and submits an EditLectureProtocol on a worker thread. It then goes
 * back to the UI thread, which either closes with RESULT_OK or toasts the server's message. A
 * submit dialog covers the screen while the request runs.
 */
package so.ttq.v3.activites.voicelessons.edit;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.v3.activites.voicelessons.protocol.EditLectureProtocol;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.app.support.OftenDialogSupport;
import so.ttq.v3.app.support.OftenHintSupport;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * 申请讲课: hosts the lesson editor (VoiceLessonsEditFgmt) for the lesson in DATA_LESSONS_ID (0 for
 * a new one). Save sends the edited lesson (editLecture) and returns RESULT_OK once the server
 * takes it.
 */
public class VoiceLessonsEditAty extends AppActivity {

    /**
     * Callers put the lesson id under this key; a missing extra reads as 0.
     */
    public static final String DATA_LESSONS_ID = VoiceLessonsEditAty.class.getCanonicalName() + ".Data:LessonsId";

    static final String TAG_PAGE_EDIT = VoiceLessonsEditAty.class.getCanonicalName() + ".TagPager:Edit";

    private long lessonsId;
    private VoiceLessonsEditFgmt mEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        // The id is read from the intent on every creation, including after recreation, since the
        // intent is kept.
        lessonsId = getIntent().getLongExtra(DATA_LESSONS_ID, 0);
        // After recreation the manager may already hold the fragment under this tag; it is reused
        // so the edited fields survive.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_PAGE_EDIT);
        if (fragment == null) {
            fragment = VoiceLessonsEditFgmt.newInstance(lessonsId, new VoiceLessonsInfo());
        } else {
            // The restored fragment keeps its own state; it is moved into the new container.
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        // The container gets a new generated id each time, so a restored fragment cannot stay in
        // its old container; commitNow makes the fragment attached before mEdit is used.
        getSupportFragmentManager().beginTransaction().add(content.getId(), fragment, TAG_PAGE_EDIT).commitNow();
        mEdit = (VoiceLessonsEditFgmt) fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_voicelessons_alter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            disposeSave();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * mEdit must be set, so this runs only after onCreate; it is reached from the save menu item.
     */
    void disposeSave() {
        // The info is read on the UI thread before the worker starts, so the request sends the
        // fields as they were when save was pressed.
        final VoiceLessonsInfo info = mEdit.getInfo();
        showOftenDialog(OftenDialogSupport.SUBMIT);
        // The network submit runs off the UI thread; the dialog shown just before stays until the
        // result comes back.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                String message;
                boolean succeed;
                try {
                    AppDataParcel parcel = new EditLectureProtocol(lessonsId, info.getBannerPaths(),
                            info.getIssueName(), info.getStartTime(), info.getIssueParts(),
                            info.getTeachers(), info.getTeachersDesc(), info.getIssueDesc()).submit();
                    // A reply that does not succeed gives the server's message, which becomes the
                    // toast text.
                    succeed = parcel.isSucceed();
                    message = parcel.message();
                } catch (Exception e) {
                    succeed = false;
                    message = e.getMessage();
                }
                final boolean ok = succeed;
                final String hint = message;
                // Dialog, result and finish must run on the UI thread, so the outcome is copied
                // into finals and posted back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissOftenDialog(OftenDialogSupport.SUBMIT);
                        if (ok) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            hint(OftenHintSupport.TOAST, hint);
                        }
                    }
                });
            }
        });
    }
}

/*
 * Exercises the child growth form under Robolectric. Sex, birthday and name are filled through the
 * form's views and the birthday chooser dialog, then commit is pressed, and the saved children are
 * read back through GetChildGrowthDataProtocol and parsed with Gson. A nameless form must neither
 * send nor close, a full form must save one entry with its sex and birthday, and two quick real
 * touches on commit must save only one child.
 */
package so.ttq.tv3.grow.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.tv3.grow.bean.GrowChildDataBean;
import so.ttq.tv3.grow.protocol.GetChildGrowthDataProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

/** Child growth: a child added on its form is kept on the stand-in; a form without a name is not sent. */
@RunWith(AppTestRunner.class)
public class GrowChildUserTest {

    /**
     * Reads the saved children through the app's own protocol and fails the test if that call does
     * not succeed.
     */
    private static GrowChildDataBean children() throws Exception {
        AppDataParcel parcel = (AppDataParcel) new GetChildGrowthDataProtocol().submit();
        assertTrue(parcel.isSucceed());
        return GsonSupport.IMPL.parseJson(parcel.getDataString(), GrowChildDataBean.class);
    }

    @Test
    public void aChildIsAddedWithNameSexAndBirthdayButNotWithoutAName() throws Exception {
        Activity main = signedInMain();
        GrowChildUserActivity.intoResult(main);
        GrowChildUserActivity form = follow(GrowChildUserActivity.class);
        assertTrue(form.findViewById(R.id.id_img_women).performClick());
        // The birthday field opens a chooser dialog, and its commit button takes the chooser's
        // current date, which gives a birthday above zero.
        assertTrue(form.findViewById(R.id.id_edit_birthday).performClick());
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.findViewById(R.id.id_dialog_button_commit).performClick());
        idle();

        // No name yet: nothing is sent and the form stays.
        assertTrue(form.findViewById(R.id.id_button_commit).performClick());
        idle();
        assertFalse(form.isFinishing());
        // An empty list proves that the nameless form sent nothing.
        assertEquals(0, children().list.size());

        ((EditText) form.findViewById(R.id.id_edit_name)).setText("小明");
        assertTrue(form.findViewById(R.id.id_button_commit).performClick());
        // Saving takes several looper rounds, so up to twenty are given until the form finishes.
        for (int round = 0; round < 20 && !form.isFinishing(); round++) idle();
        assertTrue("saved and closed", form.isFinishing());
        GrowChildDataBean data = children();
        assertEquals(1, data.list.size());
        assertEquals("小明", data.list.get(0).name);
        // Sex 2 comes from the tap on the women image above.
        assertEquals(2, data.list.get(0).sex);
        assertTrue(data.list.get(0).birthday > 0);
    }

    /** A finger's tap: down and up on the view, its click run by the main looper as the system does. */
    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // performClick runs a click at once, but a touch only posts it, so the main looper must
        // run to deliver it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aQuickDoubleTapOnCommitAddsTheChildOnce() throws Exception {
        GrowChildUserActivity.intoResult(signedInMain());
        GrowChildUserActivity form = follow(GrowChildUserActivity.class);
        ((EditText) form.findViewById(R.id.id_edit_name)).setText("小红");
        assertTrue(form.findViewById(R.id.id_edit_birthday).performClick());
        idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_button_commit).performClick());
        idle();

        View commit = form.findViewById(R.id.id_button_commit);
        // Two taps back to back, each fully delivered, model a double tap that reaches the form
        // twice.
        touch(commit);
        touch(commit);
        for (int round = 0; round < 20 && !form.isFinishing(); round++) idle();
        idle();
        assertTrue("saved and closed", form.isFinishing());
        // Exactly one child proves that the second tap sent no second save.
        assertEquals(1, children().list.size());
    }
}

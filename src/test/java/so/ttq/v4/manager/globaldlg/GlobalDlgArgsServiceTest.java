/*
 * Checks that a request passed to GlobalDlgArgsService.show ends as a dialog fragment on the main
 * activity. The test pulls the started service intent and feeds it to the service's onHandleIntent
 * by hand. confirm finds an added ConfirmDlgFgmt, so a test can assert that one appears and that
 * cancel removes it. A request of type 99 adds none, while types 3 and 8 add the confirm and
 * give-course dialogs.
 */
package so.ttq.v4.manager.globaldlg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.texts;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.v4.ui.dlgs.confirm.ConfirmDlgFgmt;
import so.ttq.v4.ui.dlgs.givecourse.GiveCoursesDlgFgmt;

/** The global dialogs: a show request handed to the service becomes a dialog on the screen in front; an unknown type shows nothing. */
@RunWith(AppTestRunner.class)
public class GlobalDlgArgsServiceTest {

    /** Runs the request that the app started, as the system hands it to the service. */
    private static void handleStarted() throws InterruptedException {
        // Robolectric queues started services without running them. The loop skips intents meant
        // for other services until it reaches one for GlobalDlgArgsService; if the queue runs out
        // first, the assertNotNull fails.
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !GlobalDlgArgsService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        // The service is created and its onHandleIntent is called directly on the test thread;
        // idle then lets the resulting fragment work on the main activity run.
        Robolectric.buildService(GlobalDlgArgsService.class, started).create().get().onHandleIntent(started);
        idle();
    }

    private static ConfirmDlgFgmt confirm(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns null when no added ConfirmDlgFgmt is listed, which the tests read as no
            // dialog showing.
            if (f instanceof ConfirmDlgFgmt && f.isAdded()) return (ConfirmDlgFgmt) f;
        }
        return null;
    }

    @Test
    public void confirmDialogShowsOnTheMainScreenAndUnknownTypesAreDropped() throws Exception {
        FragmentActivity main = (FragmentActivity) RunApp.startApp();
        GlobalDlgArgsService.show(main, new GlobalDlgArgsService.Args(99, "{}"));
        handleStarted();
        assertNull(confirm(main));

        GlobalDlgArgsService.show(main, new GlobalDlgArgsService.Args(3, "{\"title\":\"活动通知\",\"content\":\"今晚八点直播\"}"));
        handleStarted();
        ConfirmDlgFgmt dlg = confirm(main);
        assertNotNull(dlg);
        String shown = texts(dlg.getView());
        // Both the title and the content from the JSON arguments must appear, each followed by the
        // bar in the joined texts.
        assertTrue(shown, shown.contains("活动通知|") && shown.contains("今晚八点直播|"));

        assertTrue(dlg.getView().findViewById(R.id.app_dlg_cancel_btn).performClick());
        idle();
        assertNull(confirm(main));
    }

    @Test
    public void giveCourseDialogShowsOnTheMainScreen() throws Exception {
        FragmentActivity main = (FragmentActivity) RunApp.startApp();
        // Type 8 with an empty url and an empty list under the key as spelled is enough to add the
        // give-course dialog.
        GlobalDlgArgsService.show(main, new GlobalDlgArgsService.Args(8, "{\"url\":\"\",\"coures\":[]}"));
        handleStarted();
        boolean shown = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // shown turns true once any fragment is an added GiveCoursesDlgFgmt.
            shown |= f instanceof GiveCoursesDlgFgmt && f.isAdded();
        }
        assertTrue(shown);
    }
}

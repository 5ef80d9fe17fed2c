/*
 * Checks the rating prompt by sending the broadcast from the started main screen and advancing the
 * main looper past the prompt's delay. It then inspects the latest dialog and the shown counter
 * kept in preferences. After the prompt is dismissed, a second broadcast must neither build a new
 * dialog nor raise the counter.
 */
package so.ttq.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.RunApp;
import so.ttq.dialog.imp.AppMaketAppraiseDialog;
import so.ttq.utils.TSystemUtil;

/** The app-store rating prompt: an "AppMaket" broadcast (sent after a saved record) shows it on the main tabs 10 s later, at most once in five days. */
@RunWith(AppTestRunner.class)
public class AppMaketReceiverTest {

    private static void broadcastAndWait(Activity main) {
        main.sendBroadcast(new Intent("AppMaket"));
        // Moving the main looper's clock 11 s runs the posts delayed by 10 s; with a shorter wait
        // the dialog would not exist yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    }

    @Test
    public void ratingPromptShowsOnceInFiveDays() throws Exception {
        Activity main = RunApp.startApp();
        // The counter lives in the preferences file named "ttq" plus the app's version name;
        // getInt falls back to 0 while the key is absent.
        SharedPreferences config = main.getSharedPreferences("ttq" + TSystemUtil.getVersionName(), Context.MODE_PRIVATE);
        broadcastAndWait(main);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof AppMaketAppraiseDialog);
        assertTrue(shown.isShowing());
        assertEquals(1, config.getInt("count", 0));

        // Its choices are named; "later" closes it.
        String words = Jobs.texts(shown.getWindow().getDecorView());
        // The match needs the three choices in this order with pipes between them; passing words
        // as the message shows every text on failure.
        assertTrue(words, words.contains("|去好评|我要吐槽|以后再说|"));
        tap(shown.getWindow().getDecorView(), "以后再说");
        assertFalse(shown.isShowing());
        broadcastAndWait(main);
        // The same dialog object is still the latest, so none was built inside the five days.
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(1, config.getInt("count", 0));
    }
}

/*
 * Drives the gesture lock through its screens under Robolectric and checks the hint texts against
 * string resources and the lock's SharedPreferences. The first test sets the lock through the
 * guide, then exercises the unlock prompt and the settings that alter or switch it off. The other
 * two tests write the password "3678" and the open status straight into the preferences, which
 * skips the guide. Gestures are drawn with synthetic touch events on the pad view, and each test
 * begins with GestureLockConfig.Tools.isLock reset to true.
 */
package so.ttq.v3.activites.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.v3.activites.gesture.alterpassword.GestureAlterActivity;
import so.ttq.v3.activites.gesture.guidance.GestureLockGuidanceActivity;
import so.ttq.v3.activites.gesture.lock.GestureLockActivity;
import so.ttq.v3.activites.gesture.settings.GestureLockSettingsActivity;
import so.ttq.v3.activites.settings.SettingsActivity;
import so.ttq.v3.activites.vocality.VocalitySettingsActivity;

/** The gesture lock: set through the guide, asked for on return, switched off and altered. */
@RunWith(AppTestRunner.class)
public class GestureJobsTest {

    @Before
    public void newProcess() throws Exception {
        // The lock flag lives for the process; each test starts as a new process would.
        GestureLockConfig.Tools.isLock = true;
    }

    /**
     * Returns the same preferences that the lock screens read and write, so the assertions see the
     * app's own state.
     */
    private static SharedPreferences gestures() {
        return GestureLockConfig.Tools.get(RuntimeEnvironment.getApplication());
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Formats the resource with the arguments, such as the remaining-tries count the lock's error
     * hint shows.
     */
    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Draws through the points (0-8, rows of three) with one finger, as the user does. */
    private static void draw(Activity act, int viewId, int... points) {
        View lock = act.findViewById(viewId);
        // The point positions are taken from the pad's size, so an unlaid pad would put every
        // point at 0,0.
        assertTrue("the gesture pad is laid out", lock.getWidth() > 0);
        // The grid is fitted to the smaller side and measured from the top-left corner, so a 900
        // by 1200 pad gives cells of 300.
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // Column is the point mod 3 and row is the point divided by 3, each centred in its
            // cell, so point 5 on 300-pixel cells lands at 750, 450.
            float x = cell * (points[i] % 3) + cell / 2f;
            float y = cell * (points[i] / 3) + cell / 2f;
            // All events share one down time and get event times one millisecond apart, so the pad
            // sees a single continuous stroke starting with DOWN.
            lock.dispatchTouchEvent(MotionEvent.obtain(down, down + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // UP is sent at the last point's position, which ends the stroke so the pad can judge
            // it.
            if (i == points.length - 1) lock.dispatchTouchEvent(MotionEvent.obtain(down, down + i, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Idling the main looper lets anything the pad posted, such as hint updates or a finish,
        // run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settings → privacy: the screen that holds the sounds and the privacy items. */
    private static VocalitySettingsActivity privacy(Activity main) throws Exception {
        SettingsActivity.into(main);
        SettingsActivity settings = Jobs.follow(SettingsActivity.class);
        // The privacy item must take the click, or there is no screen to follow.
        assertTrue(settings.findViewById(R.id.v3_settings_item_privacy_setting).performClick());
        return Jobs.follow(VocalitySettingsActivity.class);
    }

    @Test
    public void gestureIsSetThroughTheGuideAskedForOnReturnThenSwitchedOff() throws Exception {
        Activity main = Jobs.signedInMain();
        VocalitySettingsActivity privacy = privacy(main);
        assertEquals(string(R.string.v3_privatesettings_gesture_none), text(privacy, R.id.v3_privatesettings_gesture_toggle));
        assertTrue(privacy.findViewById(R.id.v3_privatesettings_item_gesture).performClick());
        GestureLockGuidanceActivity guide = Jobs.follow(GestureLockGuidanceActivity.class);
        Jobs.tapShown(guide.findViewById(R.id.v3_gesturelock_guidance_into));
        GestureAlterActivity alter = Jobs.follow(GestureAlterActivity.class);

        // Three points are too few: told so, nothing kept.
        draw(alter, R.id.v3_gesturelock_alterpassword_gesturelockview, 0, 1, 2);
        assertEquals(string(R.string.v3_gesturelock_alterpassword_error_length), text(alter, R.id.v3_gesturelock_alterpassword_textview_hint));
        // Four points are enough, so the first drawing is taken and a second one is asked for.
        draw(alter, R.id.v3_gesturelock_alterpassword_gesturelockview, 0, 1, 2, 5);
        assertEquals(string(R.string.v3_gesturelock_alterpassword_draw_unluck_again), text(alter, R.id.v3_gesturelock_alterpassword_textview_hint));
        // The second drawing must be the same.
        draw(alter, R.id.v3_gesturelock_alterpassword_gesturelockview, 0, 4, 8, 7);
        assertEquals(string(R.string.v3_gesturelock_alterpassword_error_password), text(alter, R.id.v3_gesturelock_alterpassword_textview_hint));
        // After a mismatch, nothing has been written to the preferences yet.
        assertTrue(GestureLockConfig.Tools.isEmptyPassword(gestures()));
        draw(alter, R.id.v3_gesturelock_alterpassword_gesturelockview, 0, 1, 2, 5);
        // The stored password is the drawn points written as digits in order: 0, 1, 2, 5 becomes
        // "0125".
        assertEquals("0125", gestures().getString(GestureLockConfig.MAKE_GESTURELOCK_PASSWORD, null));
        assertEquals(GestureLockConfig.STATES_OPEN, GestureLockConfig.Tools.getStatus(gestures()));
        assertTrue(alter.isFinishing());
        // The privacy screen below the editor already shows the open state once the editor
        // finishes.
        assertEquals(string(R.string.v3_privatesettings_gesture_open), text(privacy, R.id.v3_privatesettings_gesture_toggle));

        // Coming back to a screen asks for the gesture; a wrong one counts down, the right one lets the user in.
        SettingsActivity.into(main);
        Jobs.follow(SettingsActivity.class);
        // The lock screen comes up on its own, started by the return to the app and not by this
        // code.
        GestureLockActivity lock = Jobs.follow(GestureLockActivity.class);
        draw(lock, R.id.v3_gesturelock_lock_gesturelockview, 0, 1, 2, 4);
        // One wrong drawing leaves four tries, so five wrong drawings in all use them up, as the
        // next test shows.
        assertEquals(string(R.string.v3_gesturelock_lock_error_count, 4), text(lock, R.id.v3_gesturelock_lock_error_hint));
        assertFalse(lock.isFinishing());
        draw(lock, R.id.v3_gesturelock_lock_gesturelockview, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());

        // With a gesture set, the privacy item opens its settings: altering it, or switching it off.
        VocalitySettingsActivity again = privacy(main);
        // The item is found by the text it shows, because with a gesture set the privacy item
        // leads to the lock's own settings.
        Jobs.tap(again.getWindow().getDecorView(), "手势密码");
        GestureLockSettingsActivity gestureSettings = Jobs.follow(GestureLockSettingsActivity.class);
        View alterItem = gestureSettings.findViewById(R.id.v3_gesturelock_settings_item_alterpassword);
        assertEquals(View.VISIBLE, alterItem.getVisibility());
        assertTrue(alterItem.performClick());
        Jobs.follow(GestureAlterActivity.class);
        // The switch turns the lock off at once; the editor opened above is not used.
        gestureSettings.findViewById(R.id.v3_gesturelock_settings_switchbutton).performClick();
        assertEquals(GestureLockConfig.STATES_NONE, GestureLockConfig.Tools.getStatus(gestures()));
        // With the lock off, the alter item is hidden on the same screen.
        assertEquals(View.GONE, alterItem.getVisibility());
        assertEquals(string(R.string.v3_privatesettings_gesture_close), text(again, R.id.v3_privatesettings_gesture_toggle));
    }

    @Test
    public void fiveWrongGesturesEndTheLockAndForgettingItClearsIt() throws Exception {
        Activity main = Jobs.signedInMain();
        // commit writes synchronously, so the lock sees the seeded password as soon as it starts.
        gestures().edit().putString(GestureLockConfig.MAKE_GESTURELOCK_PASSWORD, "3678")
                .putInt(GestureLockConfig.MARK_GESTURELOCK_STATUS, GestureLockConfig.STATES_OPEN).commit();
        SettingsActivity.into(main);
        Jobs.follow(SettingsActivity.class);
        GestureLockActivity lock = Jobs.follow(GestureLockActivity.class);
        // A drawing of too few points counts as a wrong one here.
        draw(lock, R.id.v3_gesturelock_lock_gesturelockview, 3, 6);
        assertEquals(string(R.string.v3_gesturelock_lock_error_count, 4), text(lock, R.id.v3_gesturelock_lock_error_hint));
        // Three more wrong drawings make four wrong ones, leaving one try.
        for (int i = 0; i < 3; i++) draw(lock, R.id.v3_gesturelock_lock_gesturelockview, 0, 1, 2, 5);
        assertEquals(string(R.string.v3_gesturelock_lock_error_count, 1), text(lock, R.id.v3_gesturelock_lock_error_hint));
        draw(lock, R.id.v3_gesturelock_lock_gesturelockview, 0, 1, 2, 5);
        // The failure dialog is a fragment, so the looper is idled to let its transaction run
        // before the check.
        Jobs.idle();
        assertTrue("the failure dialog", lock.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment));

        // Forgetting the gesture clears the password, marks the status cleared rather than none,
        // and closes the lock.
        assertTrue(lock.findViewById(R.id.v3_gesturelock_lock_forgetpassword).performClick());
        assertNull(gestures().getString(GestureLockConfig.MAKE_GESTURELOCK_PASSWORD, null));
        assertEquals(GestureLockConfig.STATES_CLEAR, GestureLockConfig.Tools.getStatus(gestures()));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aTurnedLockScreenStillLetsTheRightGestureIn() throws Exception {
        Activity main = Jobs.signedInMain();
        gestures().edit().putString(GestureLockConfig.MAKE_GESTURELOCK_PASSWORD, "3678")
                .putInt(GestureLockConfig.MARK_GESTURELOCK_STATUS, GestureLockConfig.STATES_OPEN).commit();
        SettingsActivity.into(main);
        Jobs.follow(SettingsActivity.class);
        // The lock as the return starts it, then turned: recreated with a saved state.
        Intent asked = null;
        // The lock's start intent is polled over up to ten idle rounds, because it is started only
        // after the return settles.
        for (int i = 0; i < 10 && asked == null; i++) {
            Jobs.idle();
            asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(GestureLockActivity.class.getName(), asked.getComponent().getClassName());
        // The activity is set up and then recreated, so the unlock runs on an instance restored
        // from saved state.
        GestureLockActivity lock = Robolectric.buildActivity(GestureLockActivity.class, asked).setup().recreate().get();
        Jobs.idle();
        // This drawing matches the seeded "3678", so the recreated lock accepts it.
        draw(lock, R.id.v3_gesturelock_lock_gesturelockview, 3, 6, 7, 8);
        assertTrue("unlocked", lock.isFinishing());
    }
}

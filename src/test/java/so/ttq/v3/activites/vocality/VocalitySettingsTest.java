/*
 * Drives the sound, no-disturb and privacy settings screen through its UI as a signed-in member,
 * and checks where each choice is stored. Sound toggles are written to the screen's own
 * preferences. Quiet hours and privacy flags are written to member storage once the request has
 * gone through. The helpers reach the screen by clicking SettingsActivity's privacy item, either
 * as a plain activity or through a Robolectric controller that lets the test stop or recreate it.
 * The first test depends on its order: it reopens the screen to read back what was stored, and
 * stops the controller last so the deferred item-set change is sent.
 */
package so.ttq.v3.activites.vocality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.utils.SPTTQUtils;
import so.ttq.v3.activites.gesture.guidance.GestureLockGuidanceActivity;
import so.ttq.v3.activites.settings.SettingsActivity;

/** Sounds, no-disturb time and the privacy switches, from settings' privacy item. */
@RunWith(AppTestRunner.class)
public class VocalitySettingsTest {

    /**
     * Goes through SettingsActivity each time, so the screen is reached the way a member reaches
     * it. If the click is not handled, the assertion fails before follow looks for the new screen.
     */
    private static VocalitySettingsActivity open(Activity main) throws Exception {
        SettingsActivity.into(main);
        SettingsActivity settings = Jobs.follow(SettingsActivity.class);
        assertTrue(settings.findViewById(R.id.v3_settings_item_privacy_setting).performClick());
        return Jobs.follow(VocalitySettingsActivity.class);
    }

    /** As open, keeping the controller to stop the screen as leaving it does. */
    private static ActivityController<VocalitySettingsActivity> openControlled(Activity main) throws Exception {
        SettingsActivity.into(main);
        SettingsActivity settings = Jobs.follow(SettingsActivity.class);
        assertTrue(settings.findViewById(R.id.v3_settings_item_privacy_setting).performClick());
        // Gives the click's start request up to 10 idle rounds to appear. getNextStartedActivity
        // consumes each intent it returns, so unrelated starts are skipped. If none names
        // VocalitySettingsActivity, the AssertionError below is thrown.
        for (int round = 0; round < 10; round++) {
            Jobs.idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && VocalitySettingsActivity.class.getName().equals(next.getComponent().getClassName())) {
                // Building from the captured intent keeps its extras. setup takes the activity
                // through create, start, resume and visible, as a real launch would.
                ActivityController<VocalitySettingsActivity> controller = Robolectric.buildActivity(VocalitySettingsActivity.class, next).setup();
                Jobs.idle();
                return controller;
            }
        }
        throw new AssertionError("VocalitySettingsActivity not started");
    }

    /** The no-disturb item's picker: from the hour, for the hours, confirmed. */
    private static void pick(VocalitySettingsActivity act, int start, int hours) throws Exception {
        // Tapping the row by its title text opens the picker. The loop keeps the last
        // PushTonesDialogFragment it finds among the attached fragments.
        Jobs.tap(act.getWindow().getDecorView(), "消息免打扰");
        Jobs.idle();
        Fragment dialog = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) if (f instanceof PushTonesDialogFragment) dialog = f;
        assertNotNull("the no-disturb picker", dialog);
        ((WheelView) dialog.getView().findViewById(R.id.v3_vocalitysettings_push_dialog_time_start)).setCurrentItem(start);
        ((WheelView) dialog.getView().findViewById(R.id.v3_vocalitysettings_push_dialog_time_end)).setCurrentItem(hours);
        // Sets the start wheel to the hour index and the end wheel to a number of hours, as the
        // calls (22, 8) and (22, 0) use them. Committing sends the choice, and the idle lets the
        // reply reach the screen.
        assertTrue(dialog.getView().findViewById(R.id.v3_dialog_commit).performClick());
        Jobs.idle();
    }

    /**
     * The sound toggles and the no-disturb row live in the fragment tagged TAG_CONTENT, not in the
     * activity's layout, so lookups for them go through this view.
     */
    private static View sounds(VocalitySettingsActivity act) {
        return act.getSupportFragmentManager().findFragmentByTag(VocalitySettingsActivity.TAG_CONTENT).getView();
    }

    @Test
    public void soundSwitchesAreKeptAndNoDisturbAndPrivacyAreSetOnTheServer() throws Exception {
        Activity main = Jobs.signedInMain();
        VocalitySettingsActivity act = open(main);
        View sounds = sounds(act);
        CompoundButton system = sounds.findViewById(R.id.v3_vocalitysettings_system_toggle);
        // A new member starts with the system sound on. One click turns it off, and the off state
        // must be written at once. It is read with a default of true, so a missing key also fails.
        assertTrue(system.isChecked());
        system.performClick();
        assertFalse(VocalitySettingsActivity.getSharedPreferences(act).getBoolean(VocalitySettingsActivity.TONE_SYSTEM, true));

        // No quiet hours yet; from 22:00 for 8 hours, i.e. to 06:00 the next day.
        pick(act, 22, 8);
        // For start 22 and 8 hours, the subtitle must use the format with 22 and 6, because 22 + 8
        // = 30 wraps to 6 on the next day.
        String shown = act.getString(R.string.v3_vocalitysettings_disturb_title_format_2, 22, 6);
        TextView subtitle = sounds.findViewById(R.id.v3_vocalitysettings_item_pushmessage_subtitle);
        // The subtitle changes only after the request returns, so up to 5 idle rounds are allowed
        // before the final check.
        for (int i = 0; i < 5 && !shown.equals(subtitle.getText().toString()); i++) Jobs.idle();
        assertEquals(shown, subtitle.getText().toString());
        // Kept on the device only once the server took it.
        assertEquals(1320L, (long) Config.User.createMemberHelper().get("disabling_start_time", -1L));
        // Both values are in minutes: the start is 22 × 60 = 1320 and the duration is 8 × 60 =
        // 480. The default of -1 makes an unsaved value fail.
        assertEquals(480L, (long) Config.User.createMemberHelper().get("duration_time", -1L));
        // No hours turns it off.
        pick(act, 22, 0);
        // Zero hours switches quiet hours off, and the subtitle then shows the account_info_13
        // text instead of a time range.
        String off = act.getString(R.string.account_info_13);
        for (int i = 0; i < 5 && !off.equals(subtitle.getText().toString()); i++) Jobs.idle();
        assertEquals(off, subtitle.getText().toString());

        // Opened again: the stored choice and the switch as left.
        ActivityController<VocalitySettingsActivity> controller = openControlled(main);
        VocalitySettingsActivity reopened = controller.get();
        // The reopened screen is a new instance, so both values must come from storage: quiet
        // hours off and the system sound unchecked, as left in the first part.
        assertEquals(off, ((TextView) sounds(reopened).findViewById(R.id.v3_vocalitysettings_item_pushmessage_subtitle)).getText().toString());
        assertFalse(((CompoundButton) sounds(reopened).findViewById(R.id.v3_vocalitysettings_system_toggle)).isChecked());

        // The privacy part: hiding the control record from others goes to the server, then is kept.
        CompoundButton record = reopened.findViewById(R.id.sc_sugar_control_record_switch);
        assertTrue(record.isChecked());
        record.performClick();
        // show_blood_glucose is read with a default of "1" and must turn into "0" within 5 idle
        // rounds after the switch's request returns.
        for (int i = 0; i < 5 && !SPTTQUtils.INSTANCE.getString("show_blood_glucose", "1").equals("0"); i++) Jobs.idle();
        assertEquals("0", SPTTQUtils.INSTANCE.getString("show_blood_glucose", "1"));
        // Hiding the years with diabetes is sent when the screen is left
        // (its flag 2 set in the member's item set, which LoginIng loaded from the server).
        int itemSet = Config.User.createMemberHelper().get("loctionSet", 1);
        // The years switch starts checked, and one click sets it to hide. Nothing is sent until
        // the screen is left below.
        CompoundButton years = reopened.findViewById(R.id.v3_patient_year_toggle);
        assertTrue(years.isChecked());
        years.performClick();
        // Pausing and stopping through the controller is what sends the years change. The expected
        // value is the item set read earlier with bit 2 added; for example, 1 becomes 1 | 2 = 3.
        controller.pause().stop();
        for (int i = 0; i < 5 && Config.User.createMemberHelper().get("loctionSet", 1) != (itemSet | 2); i++) Jobs.idle();
        assertEquals(itemSet | 2, Config.User.createMemberHelper().get("loctionSet", 1));
    }

    @Test
    public void aTurnedScreensGestureLockRowStillOpensTheLockSetup() throws Exception {
        // recreate rebuilds the screen as a configuration change would, and the rebuilt gesture
        // row must still start GestureLockGuidanceActivity.
        VocalitySettingsActivity turned = openControlled(Jobs.signedInMain()).recreate().get();
        // Lets the recreated screen run its posted work before the row is clicked.
        Jobs.idle();
        assertTrue(turned.findViewById(R.id.v3_privatesettings_item_gesture).performClick());
        Jobs.follow(GestureLockGuidanceActivity.class);
    }
}

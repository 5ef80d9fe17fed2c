package so.ttq.v4.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tapShown;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttqv2.repository.entity.bgsource.MultipleCgmEntity;

/** Glucose alerts of the CGM settings screen: one added, listed from the server, edited and deleted from its row menu; refused while a field is empty or the value is out of range. */
@RunWith(AppTestRunner.class)
public class BloodAlertJobTest {

    /** The Sisensing CGM settings screen, opened from main as the app opens it, under a controller to pause and resume. */
    private static ActivityController<GuiJiSettingActivity> openSettings(Activity main) throws Exception {
        GuiJiSettingActivity.into(main, MultipleCgmEntity.CgmType.SISENSING);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<GuiJiSettingActivity> controller = Robolectric.buildActivity(GuiJiSettingActivity.class, next).setup();
        idle();
        return controller;
    }

    /** Taps add on the settings screen and fills the new alert's fields. */
    static BloodAlertAddActivity add(GuiJiSettingActivity settings, String name, String value, int rounds) throws Exception {
        assertTrue(settings.findViewById(R.id.btn_add).performClick());
        BloodAlertAddActivity add = follow(BloodAlertAddActivity.class);
        ((EditText) add.findViewById(R.id.tv_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_value)).setText(value);
        // What the time dialog hands back.
        add.onPicked("22:00", "07:00");
        assertTrue(add.findViewById(R.id.tv_save).performClick());
        for (int round = 0; round < rounds && !add.isFinishing(); round++) idle();
        return add;
    }

    /** Taps the first row's more button and the entry of its popup menu. */
    static void rowMenu(GuiJiSettingActivity settings, int entry) throws Exception {
        listed(settings);
        RecyclerView rv = settings.findViewById(R.id.rv_low);
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick());
        // The popup is laid out on the next frame, as on a device.
        idle();
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapShown(popup.getContentView().findViewById(entry));
        idle();
    }

    static String listed(GuiJiSettingActivity settings) {
        RecyclerView rv = settings.findViewById(R.id.rv_low);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv.getAdapter().getItemCount() + ":" + texts(rv);
    }

    @Test
    public void anAlertAddedFromTheCgmSettingsIsListedUnderItsTypeEditedAndDeleted() throws Exception {
        Activity main = signedInMain();
        ActivityController<GuiJiSettingActivity> controller = openSettings(main);
        GuiJiSettingActivity settings = controller.get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_01).getVisibility());

        assertTrue(add(settings, "夜间低血糖", "3.9", 10).isFinishing());
        controller.pause().resume();
        idle();
        String shown = listed(settings);
        assertTrue(shown, shown.contains("夜间低血糖") && shown.contains("3.9mmol/L") && shown.contains("22:00-07:00"));
        assertEquals(View.GONE, settings.findViewById(R.id.rl_01).getVisibility());
        // Its row's menu: edit opens it filled in; a new value replaces the old one.
        rowMenu(settings, R.id.tv_edit);
        BloodAlertAddActivity edit = follow(BloodAlertAddActivity.class);
        assertEquals("夜间低血糖", ((EditText) edit.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_value)).setText("4.2");
        assertTrue(edit.findViewById(R.id.tv_save).performClick());
        for (int round = 0; round < 10 && !edit.isFinishing(); round++) idle();
        assertTrue(edit.isFinishing());
        controller.pause().resume();
        idle();
        shown = listed(settings);
        assertTrue(shown, shown.startsWith("1:") && shown.contains("4.2mmol/L") && !shown.contains("3.9mmol/L"));
        // The menu's delete removes it here and on the server.
        rowMenu(settings, R.id.tv_delete);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_01).getVisibility());
        controller.pause().resume();
        idle();
        assertEquals("0:", listed(settings));
        // The high tab has none.
        assertTrue(settings.findViewById(R.id.tv_height_alert).performClick());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_01).getVisibility());
    }

    @Test
    public void anEditedAlertKeepsItsFrequency() throws Exception {
        Activity main = signedInMain();
        ActivityController<GuiJiSettingActivity> controller = openSettings(main);
        GuiJiSettingActivity settings = controller.get();
        assertTrue(settings.findViewById(R.id.btn_add).performClick());
        BloodAlertAddActivity add = follow(BloodAlertAddActivity.class);
        ((EditText) add.findViewById(R.id.tv_name)).setText("夜间低血糖");
        ((EditText) add.findViewById(R.id.et_value)).setText("3.9");
        add.onPicked("22:00", "07:00");
        // What the frequency dialog hands back for its last row.
        add.onSelect(2);
        assertTrue(add.findViewById(R.id.tv_save).performClick());
        for (int round = 0; round < 10 && !add.isFinishing(); round++) idle();
        controller.pause().resume();
        idle();

        // Edited and saved again without touching the frequency, it stays five times.
        for (int pass = 0; pass < 2; pass++) {
            rowMenu(settings, R.id.tv_edit);
            BloodAlertAddActivity edit = follow(BloodAlertAddActivity.class);
            assertEquals("连续警报5次", ((android.widget.TextView) edit.findViewById(R.id.tv_frequency)).getText().toString());
            assertTrue(edit.findViewById(R.id.tv_save).performClick());
            for (int round = 0; round < 10 && !edit.isFinishing(); round++) idle();
            assertTrue(edit.isFinishing());
            controller.pause().resume();
            idle();
        }
    }

    @Test
    public void anEmptyFieldOrAValueOutOfRangeIsNotSaved() throws Exception {
        Activity main = signedInMain();
        ActivityController<GuiJiSettingActivity> controller = openSettings(main);
        GuiJiSettingActivity settings = controller.get();

        assertFalse(add(settings, "夜间低血糖", "", 1).isFinishing());
        assertFalse(add(settings, "夜间低血糖", "40", 3).isFinishing());
        controller.pause().resume();
        idle();
        assertEquals("0:", listed(settings));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_01).getVisibility());
    }
}

package so.ttq.tv3.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.tv3.step.db.StepDBHelper;
import so.ttq.tv3.step.service.StepService;
import so.ttq.utils.TSPUtil;

/** Steps: the step service keeps the counter's readings in step.db; the step screen adds them up, uploads them and shows the day's count and ranking. */
@RunWith(AppTestRunner.class)
public class StepTest {

    @Before
    public void dropHelpersOfEarlierTests() throws Exception {
        // step.db's helper is a process-wide singleton bound to the application that made it.
        StepDBHelper.mStepDBHelper = null;
    }

    @Test
    public void readingsAreAddedUpUploadedAndRanked() throws Exception {
        Activity main = signedInMain();
        StepService service = Robolectric.buildService(StepService.class).create().get();
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The counter since boot: 1000 → 2000 → 2350, then the phone restarts and it counts 100.
        for (float reading : new float[]{1000, 2000, 2350, 100}) {
            service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{reading})
                    .setTimestamp(System.nanoTime()).build());
        }

        // The home's pedometer opens the step screen.
        assertTrue(main.findViewById(R.id.app_pedometer_click_v).performClick());
        StepActivity steps = follow(StepActivity.class);
        assertEquals("计步", ((TextView) steps.findViewById(R.id.id_appbar_title)).getText().toString());
        TextView count = steps.findViewById(R.id.main_text_step);
        for (int round = 0; round < 20 && !"1450".contentEquals(count.getText()); round++) idle();
        assertEquals("1450", count.getText().toString());
        ListView rank = steps.findViewById(R.id.id_listview_rank);
        boolean listed = false;
        for (int i = 0; i < rank.getAdapter().getCount(); i++) {
            listed |= texts(rank.getAdapter().getView(i, null, rank)).contains("1450");
        }
        assertTrue("ranked", listed);
        String shown = texts(steps.getWindow().getDecorView());
        assertTrue(shown, shown.contains(steps.getString(R.string.step_str_no, 1L)));
        // The week: today's own count and the six days before it from the server, today counted once.
        assertTrue(shown, shown.contains("周步数：1450"));
    }

    @Test
    public void aBackgroundPickedFromTheListIsWhereTheCardsTapGoesOn() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.app_pedometer_click_v).performClick());
        StepActivity steps = follow(StepActivity.class);
        // The list of backgrounds shown, the third picked, then a tap on the card for the next one.
        ((CheckBox) steps.findViewById(R.id.id_checkbox_01)).setChecked(false);
        ListView backgrounds = steps.findViewById(R.id.id_listview_01);
        assertTrue(backgrounds.performItemClick(backgrounds.getAdapter().getView(2, null, backgrounds), 2, 2));
        assertTrue(steps.findViewById(R.id.id_linearlayout_step1).performClick());
        assertEquals("@STEPPATH_3", TSPUtil.reader("Owner", Context.MODE_PRIVATE).getString(StepActivity.SP_STEP_BG_PATH, ""));
    }
}

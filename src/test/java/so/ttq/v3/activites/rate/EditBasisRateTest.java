package so.ttq.v3.activites.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.protocol.iprivate.get.GetBateSettingProtocol;
import so.ttq.v3.activites.plan.v2.PlanActivity;
import so.ttq.v3.activites.plan.v2.PlanPumpFragment;

/** The basal-rate job: from the pump plan's total row, hourly rates are edited, saved to the server and totalled back on the plan. */
@RunWith(AppTestRunner.class)
public class EditBasisRateTest {

    /** Types the rate into the row of the hour as the user does: tap the row, type, leave the field. */
    private static void typeRate(EditBasisRateActivity edit, int hour, String rate) throws Exception {
        RecyclerView rows = edit.findViewById(R.id.id_edit_basis_rate_recyclerview);
        laidOut(rows);
        // Position 0 is the head, 1 the first title; the hours follow.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(hour + 2);
        assertNotNull("row of hour " + hour + " shown, height " + rows.getHeight(), row);
        assertTrue(row.itemView.performClick());
        EditText value = row.itemView.findViewById(R.id.id_edit_basis_rate_item_edit);
        value.setText(rate);
        value.clearFocus();
        idle();
    }

    /** Lays the list out on a tall screen, so that the rows are there to be tapped. */
    static void laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    private static JSONArray serverLine(Activity act) throws Exception {
        GetBateSettingProtocol line = new GetBateSettingProtocol(act);
        assertTrue(line.submit());
        return new JSONArray(line.getData());
    }

    @Test
    public void hourlyRatesAreSavedAndTheirTotalShownOnThePumpPlan() throws Exception {
        Activity main = signedInMain();
        PlanActivity.into(main);
        PlanActivity plan = follow(PlanActivity.class);
        // A new member's plan is the pump, whose details show the basal-rate total.
        PlanPumpFragment pump = (PlanPumpFragment) plan.getSupportFragmentManager().findFragmentById(R.id.id_item_group02);
        assertTrue(pump.getView().findViewById(R.id.id_group_01).performClick());
        EditBasisRateActivity edit = follow(EditBasisRateActivity.class);
        for (int round = 0; round < 20 && edit.findViewById(R.id.id_edit_basis_rate_recyclerview) == null; round++) idle();
        // A member with no line yet: the history the editor reads (historyList[0].times) is an empty line.
        GetBateSettingProtocol none = new GetBateSettingProtocol(edit);
        assertTrue(none.submit());
        assertEquals(0, new org.json.JSONObject(none.getResponse().content()).getJSONArray("historyList").getJSONObject(0).getJSONArray("times").length());

        typeRate(edit, 0, "0.8");
        typeRate(edit, 1, "1.2");
        shadowOf(edit).clickMenuItem(R.id.id_menu_edit_basis_rate_save);
        JSONArray times = null;
        for (int round = 0; round < 20; round++) {
            times = serverLine(edit);
            if (times.getJSONObject(0).getDouble("base_rate") == 0.8) break;
            idle();
        }
        // Seconds of the day: the first hour at 0.8 U/h, the second at 1.2.
        assertEquals(0, times.getJSONObject(0).getInt("start_time"));
        assertEquals(3600, times.getJSONObject(0).getInt("end_time"));
        assertEquals(0.8, times.getJSONObject(0).getDouble("base_rate"), 1e-9);
        assertEquals(3600, times.getJSONObject(1).getInt("start_time"));
        assertEquals(1.2, times.getJSONObject(1).getDouble("base_rate"), 1e-9);

        // Saved: the save button hides again.
        android.view.MenuItem save = ((androidx.appcompat.widget.Toolbar) edit.findViewById(R.id.toolbar)).getMenu().findItem(R.id.id_menu_edit_basis_rate_save);
        for (int round = 0; round < 20 && save.isVisible(); round++) idle();
        assertTrue(!save.isVisible());
        String total = ((TextView) edit.findViewById(R.id.id_edit_basis_rate_total_rate)).getText().toString();
        // The chart's maximum is written inside the chart, though its line is at the top.
        View chart = edit.findViewById(R.id.id_edit_basis_rate_chart);
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 600);
        java.util.List<Float> baselines = new java.util.ArrayList<>();
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 600, android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                baselines.add(y);
                super.drawText(text, x, y, paint);
            }
        });
        assertTrue(baselines.toString(), !baselines.isEmpty() && java.util.Collections.min(baselines) > 0);

        // A later edit left unsaved: leaving asks first, and "don't save" drops it.
        typeRate(edit, 0, "2");
        edit.onBackPressed();
        idle();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(ask.findViewById(R.id.id_dialog_textview_02).performClick());
        idle();
        assertTrue(edit.isFinishing());
        assertEquals(0.8, serverLine(edit).getJSONObject(0).getDouble("base_rate"), 1e-9);
        // Back on the plan, the pump's total row shows the saved day's total that the editor showed.
        Intent result = shadowOf(edit).getResultIntent();
        assertNotNull(result);
        shadowOf(plan).receiveResult(new Intent(plan, EditBasisRateActivity.class), Activity.RESULT_OK, result);
        idle();
        TextView shown = pump.getView().findViewById(R.id.id_group_01).findViewById(R.id.id_item_textview_02);
        assertEquals(total.split(" ")[0] + " U", shown.getText().toString());
    }

    @Test
    public void aRateLeftUneditedKeepsItsValueWhereTheDecimalMarkIsAComma() throws Exception {
        Activity main = signedInMain();
        PlanActivity.into(main);
        PlanActivity plan = follow(PlanActivity.class);
        PlanPumpFragment pump = (PlanPumpFragment) plan.getSupportFragmentManager().findFragmentById(R.id.id_item_group02);
        assertTrue(pump.getView().findViewById(R.id.id_group_01).performClick());
        EditBasisRateActivity edit = follow(EditBasisRateActivity.class);
        for (int round = 0; round < 20 && edit.findViewById(R.id.id_edit_basis_rate_recyclerview) == null; round++) idle();
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            typeRate(edit, 0, "0.8");
            // Tapped again and left as it is.
            View row = ((RecyclerView) edit.findViewById(R.id.id_edit_basis_rate_recyclerview)).findViewHolderForAdapterPosition(2).itemView;
            assertTrue(row.performClick());
            EditText value = row.findViewById(R.id.id_edit_basis_rate_item_edit);
            value.clearFocus();
            idle();
            assertEquals("0.800", value.getText().toString());
        } finally {
            Locale.setDefault(device);
        }
    }
}

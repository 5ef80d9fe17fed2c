/*
 * Tests the carbohydrate calculator screen, opened from the food library home and from a recipe's
 * food list, and the ratio settings reached from its menu. The recipe path passes FoodCalcBean
 * items built by food. The screen sums their weight times carbohydrate share into its carbohydrate
 * field, to one decimal, and the commit button hands the first field and that sum to a new record
 * as intent extras. The settings test saves a breakfast ratio through an input dialog. It then
 * polls the member's scheme, fetched with GetMyArchivesProtocol, until the saved value shows.
 */
package so.ttq.tv3.foodlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tapShown;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.plan.v2.GetMyArchivesProtocol;
import so.ttq.v3.protocol.AppDataParcel;

/** The carbohydrate calculator: from the library home, and from a recipe with its foods summed. */
@RunWith(AppTestRunner.class)
public class FoodLibCarbonTest {

    /**
     * A calculator food with a fixed id, where only the weight in grams and the carbohydrate as a
     * percent of that weight vary; for example, food(150, 12f) adds 18 g to the sum.
     */
    private static FoodCalcBean food(int weight, float carbohydrate) {
        FoodCalcBean bean = new FoodCalcBean();
        bean.id = "101";
        bean.weight = weight;
        bean.carbohydrate = carbohydrate;
        return bean;
    }

    @Test
    public void calculatorFromTheLibraryHomeAsksForTheSugarControlProfileBeforeDosing() throws Exception {
        Activity main = signedInMain();
        FoodLibIndexActivity index = FoodLibTest.openIndex(main);
        assertTrue(index.findViewById(R.id.id_ly_compute).performClick());
        FoodLibCarbonComputerActivity calc = follow(FoodLibCarbonComputerActivity.class);
        ((EditText) calc.findViewById(R.id.id_edittext_03)).setText("60");
        ((EditText) calc.findViewById(R.id.id_edittext_01)).setText("10.0");
        // Both fields are filled, 60 in the carbohydrate field and 10.0 in the first, before the
        // screen gets an idle round to react.
        idle();
        // A new member has no meal ratio or sensitivity yet: no dose is given (the hint asks to set them).
        assertEquals("", ((EditText) calc.findViewById(R.id.id_edittext_04)).getText().toString());
    }

    @Test
    public void recipeFoodsAreSummedByWeightAndGoToANewRecord() throws Exception {
        Activity main = signedInMain();
        ArrayList<FoodCalcBean> foods = new ArrayList<>();
        foods.add(food(150, 12f));
        foods.add(food(50, 25.9f));
        // As a recipe's "carbohydrate calculator" opens it.
        FoodLibCarbonComputerActivity.into(main, foods, 3L);
        FoodLibCarbonComputerActivity calc = follow(FoodLibCarbonComputerActivity.class);
        // 150 g × 12 % + 50 g × 25.9 % = 18 + 12.95, one decimal.
        assertEquals("31.0", ((EditText) calc.findViewById(R.id.id_edittext_03)).getText().toString());
        // The summary text view shows the same one-decimal sum as the editable field.
        assertEquals("31.0", ((TextView) calc.findViewById(R.id.id_textview_op_carbon)).getText().toString());

        ((EditText) calc.findViewById(R.id.id_edittext_01)).setText("7.5");
        // Commit carries the first field's 7.5 and the summed 31.0 to EditRecordv3, read back
        // below as the double extras data2 and data3.
        assertTrue(calc.findViewById(R.id.id_button_commit).performClick());
        EditRecordv3 record = follow(EditRecordv3.class);
        assertEquals(7.5, record.getIntent().getDoubleExtra("data2", 0), 1e-9);
        assertEquals(31.0, record.getIntent().getDoubleExtra("data3", 0), 1e-9);
    }

    /** On a phone whose language writes a decimal comma, the recipe's sum still opens the calculator. */
    @Test
    public void recipeSumOpensOnAPhoneWritingADecimalComma() throws Exception {
        Activity main = signedInMain();
        ArrayList<FoodCalcBean> foods = new ArrayList<>();
        foods.add(food(150, 12f));
        foods.add(food(50, 25.9f));
        // The default locale is saved here and restored in finally, because Locale.setDefault is
        // process-wide and would otherwise stay German for later tests, even after a failed
        // assertion.
        Locale language = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            FoodLibCarbonComputerActivity.into(main, foods, 3L);
            FoodLibCarbonComputerActivity calc = follow(FoodLibCarbonComputerActivity.class);
            // Under the German locale a comma-formatted sum would read "31,0"; the field is
            // asserted to hold "31.0" with a point.
            assertEquals("31.0", ((EditText) calc.findViewById(R.id.id_edittext_03)).getText().toString());
        } finally {
            Locale.setDefault(language);
        }
    }

    /**
     * Reads the member's archive through the app's own protocol and returns its scheme object; an
     * unsuccessful reply fails the test with the reply's message.
     */
    private static JSONObject scheme() throws Exception {
        AppDataParcel parcel = (AppDataParcel) new GetMyArchivesProtocol(4).submit();
        assertTrue(parcel.message(), parcel.isSucceed());
        return new JSONObject(parcel.getDataString()).getJSONObject("scheme");
    }

    @Test
    public void carbRatioSetFromTheCalculatorsMenuIsSavedForTheMember() throws Exception {
        Activity main = signedInMain();
        FoodLibIndexActivity index = FoodLibTest.openIndex(main);
        assertTrue(index.findViewById(R.id.id_ly_compute).performClick());
        FoodLibCarbonComputerActivity calc = follow(FoodLibCarbonComputerActivity.class);
        // The calculator's first menu item opens the ratio settings screen.
        shadowOf(calc).clickMenuItem(R.id.id_menu_1);
        FoodLibCarbonSetActivity set = follow(FoodLibCarbonSetActivity.class);
        idle();
        // Before anything is set, the breakfast value shows "0.0".
        assertEquals("0.0", ((TextView) set.findViewById(R.id.id_item_textview_11)).getText().toString());

        // The breakfast row: its input dialog, 10 g of carbohydrate per unit.
        assertTrue(set.findViewById(R.id.id_rl_01).performClick());
        idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("10");
        tapShown(input.findViewById(R.id.btn_save));
        idle();
        // The row shows the entered "10" on screen, while the server's copy is checked separately
        // below.
        assertEquals("10", ((TextView) set.findViewById(R.id.id_item_textview_11)).getText().toString());
        JSONObject scheme = scheme();
        // Polls for up to 20 idle rounds while the stored breakfast ratio still reads 0. A save
        // that lands after several rounds still passes, and one that never lands fails on the
        // assertion that follows.
        for (int round = 0; round < 20 && scheme.getDouble("breakfast_icr") == 0; round++) {
            idle();
            scheme = scheme();
        }
        assertEquals(10.0, scheme.getDouble("breakfast_icr"), 1e-9);
        // The others, sent back as loaded (0), stay unset.
        assertEquals(0.0, scheme.getDouble("lunch_icr"), 1e-9);
    }
}

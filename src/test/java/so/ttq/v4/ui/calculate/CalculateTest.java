/*
 * Exercises the insulin and diet calculators, opened from the home shortcut or through SampleEnter
 * routes, by typing into fields, tapping buttons and reading results back as text. The helpers
 * type, shown and tap address views by id, and tap idles after each click. serverProfile re-reads
 * the member's control profile from the server until its TDD matches, so a test can check what a
 * save stored. The TDD and ICR screens share that profile: the TDD saved from one is what the
 * other loads. The control profile screen saves when the keyboard closes.
 */
package so.ttq.v4.ui.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.route.SampleEnter;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.network.model.SugarControlData;
import so.ttq.v4.network.protocol.GetSugarControlProtocol;

/** The calculators and the control profile, opened by the home entries' links as the app routes them. */
@RunWith(AppTestRunner.class)
public class CalculateTest {

    /**
     * setText runs the field's text watchers as typing would.
     */
    private static void type(Activity act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    private static String shown(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Asserts that the view handled the click, then idles so any work the click posted runs before
     * the screen is read.
     */
    private static void tap(Activity act, int id) throws Exception {
        assertTrue(act.findViewById(id).performClick());
        idle();
    }

    /** The member's control profile as the app loads it, once the server holds the expected TDD. */
    private static SugarControlData serverProfile(String tdd) throws Exception {
        // Polls up to 20 times, since a save may not have reached the server at the first read.
        // After the last round it returns the latest profile even if the TDD still differs,
        // leaving the caller's assert to fail.
        SugarControlData data = null;
        for (int round = 0; round < 20; round++) {
            AppDataParcel parcel = (AppDataParcel) new GetSugarControlProtocol().submit();
            // A failed request fails the test with the server's message.
            assertTrue(parcel.message(), parcel.isSucceed());
            data = GsonSupport.IMPL.parseJson(parcel.getDataString(), SugarControlData.class);
            // The match is on the string, so 14.40 and 14.4 differ; an empty argument waits for a
            // profile whose TDD is empty.
            if (tdd.equals(data.getInsulin_tdd())) break;
            idle();
        }
        return data;
    }

    @Test
    public void tddIsCalculatedSavedAndThenFillsTheIcrCalculator() throws Exception {
        Activity main = signedInMain();
        // The home's TDD shortcut opens the calculator, titled and worded.
        View shortcuts = main.findViewById(R.id.hfl_func);
        // The shortcut row fills in after the home screen loads, so its text is waited for before
        // the tap.
        Jobs.waitForText(shortcuts, "TDD计算");
        Jobs.tap(shortcuts, "TDD计算");
        TDDCalculateActivity tdd = follow(TDDCalculateActivity.class);
        assertEquals("TDD计算", tdd.findViewById(R.id.title_view).<TextView>findViewById(R.id.tv_title).getText().toString());
        assertEquals("计算", shown(tdd, R.id.tv_calculate));
        type(tdd, R.id.et_calculate_time, "3");
        type(tdd, R.id.et_calculate_insulin, "30");
        type(tdd, R.id.et_calculate_age, "10");
        type(tdd, R.id.et_calculate_weight, "50");
        tap(tdd, R.id.tv_calculate);
        // (30 / 3 + 0.44 * 50) * 0.45 for a minor.
        assertEquals(View.VISIBLE, tdd.findViewById(R.id.ll_calculate_result).getVisibility());
        // 30 / 3 = 10 and 0.44 * 50 = 22; 32 * 0.45 = 14.4, shown with two decimals.
        assertEquals("14.40", shown(tdd, R.id.et_calculate_tdd));
        tap(tdd, R.id.tv_calculate_save);
        // The saved TDD string is exactly what the calculator showed.
        assertEquals("14.40", serverProfile("14.40").getInsulin_tdd());

        // The ICR calculator loads the saved TDD; ICR = weight * 5.7 / TDD.
        SampleEnter.enterFormApp(main, "ttq://bg/icrCalculation");
        ICRCalculateActivity icr = follow(ICRCalculateActivity.class);
        // This field is prefilled from the profile, so this step depends on the TDD save above
        // having reached the server.
        assertEquals("14.40", shown(icr, R.id.et_calculate_insulin));
        type(icr, R.id.et_calculate_weight, "50");
        tap(icr, R.id.tv_calculate);
        // 50 * 5.7 = 285, and 285 / 14.40 = 19.79, shown to one decimal as 19.8.
        assertEquals("19.8", shown(icr, R.id.tv_calculate_icr));
        type(icr, R.id.et_calculate_icr_zc, "12");
        type(icr, R.id.et_calculate_icr_wc, "10");
        type(icr, R.id.et_calculate_icr_yc, "11");
        tap(icr, R.id.tv_calculate_save);
        SugarControlData saved = serverProfile("14.40");
        // The meal values may arrive after the TDD, so the profile is read again, up to 20 times,
        // until the dinner value is present.
        for (int round = 0; round < 20 && saved.getDinner_icr() == null; round++) saved = serverProfile("14.40");
        // Each meal field's text is stored as typed, under the getter for its meal.
        assertEquals("12", saved.getBreakfast_icr());
        assertEquals("10", saved.getLunch_icr());
        assertEquals("11", saved.getDinner_icr());
    }

    @Test
    public void theControlProfileIsEditedAndSavedWhenTheKeyboardCloses() throws Exception {
        Activity main = signedInMain();
        SampleEnter.enterFormApp(main, "ttq://bg/bgSetting");
        MySugarControlActivity profile = follow(MySugarControlActivity.class);
        // A fresh member has no ISF, so the field opens empty.
        assertEquals("", shown(profile, R.id.et_calculate_isf));
        type(profile, R.id.et_calculate_tdd, "40");
        type(profile, R.id.et_calculate_isf, "3");
        type(profile, R.id.et_calculate_icr_zc, "10");
        type(profile, R.id.et_calculate_icr_wc, "15");
        // Left empty: saved as the least value, 1.0.
        type(profile, R.id.et_calculate_icr_yc, "");
        // A nonzero keyboard height followed by zero reports the keyboard opening and then
        // closing; the close is what triggers the save.
        profile.onSoftInputChanged(300);
        profile.onSoftInputChanged(0);
        idle();
        SugarControlData saved = serverProfile("40");
        assertEquals("3", saved.getInsulin_isf());
        assertEquals("10", saved.getBreakfast_icr());
        assertEquals("15", saved.getLunch_icr());
        // Unlike the typed values, the empty field is stored as 1.0, with a decimal.
        assertEquals("1.0", saved.getDinner_icr());

        // Opened again, it shows what the server holds, with ISF / ICR per meal.
        SampleEnter.enterFormApp(main, "ttq://bg/bgSetting");
        MySugarControlActivity again = follow(MySugarControlActivity.class);
        assertEquals("40", shown(again, R.id.et_calculate_tdd));
        assertEquals("3", shown(again, R.id.et_calculate_isf));
        assertEquals("15", shown(again, R.id.et_calculate_icr_wc));
        // Each note is ISF over that meal's ICR: 3 / 10 = 0.3 and 3 / 15 = 0.2.
        assertEquals("早餐每克碳水升高血糖0.3mmol/L", shown(again, R.id.tv_calculate_icr_zc_note));
        assertEquals("午餐每克碳水升高血糖0.2mmol/L", shown(again, R.id.tv_calculate_icr_wc_note));
    }

    @Test
    public void anEmptyOrZeroInputIsRefusedWithItsHint() throws Exception {
        Activity main = signedInMain();
        SampleEnter.enterFormApp(main, "ttq://bg/tddCalculation");
        TDDCalculateActivity tdd = follow(TDDCalculateActivity.class);
        // A time of zero would be a zero divisor, so the calculation is refused and no result is
        // shown.
        type(tdd, R.id.et_calculate_time, "0");
        type(tdd, R.id.et_calculate_insulin, "30");
        tap(tdd, R.id.tv_calculate);
        // The toast is compared with its string resource rather than a literal.
        assertEquals(tdd.getString(R.string.calculate_tips_01), latestToast());
        assertNotEquals(View.VISIBLE, tdd.findViewById(R.id.ll_calculate_result).getVisibility());
        // Nothing calculated: saving is refused too, and the server keeps no TDD.
        tap(tdd, R.id.tv_calculate_save);
        assertEquals(tdd.getString(R.string.calculate_tips_05), latestToast());
        // A member with nothing saved must read back an empty string for the TDD, not null, for
        // this to pass.
        assertEquals("", serverProfile("").getInsulin_tdd());
    }

    @Test
    public void isfFollowsTheHbA1cBandAndBasalRatesSplitTheDayInSixOrNine() throws Exception {
        Activity main = signedInMain();
        SampleEnter.enterFormApp(main, "ttq://bg/isfCalculation");
        ISFCalculateActivity isf = follow(ISFCalculateActivity.class);
        type(isf, R.id.et_calculate_insulin, "50");
        // 7.5 lies in the 7.0-8.0 band: (100 + 106) / 2 / 50.
        type(isf, R.id.et_calculate_a1c, "7.5");
        tap(isf, R.id.tv_calculate);
        // (100 + 106) / 2 = 103, and 103 / 50 = 2.06, shown to one decimal as 2.1.
        assertEquals("2.1", shown(isf, R.id.et_calculate_tsf));
        // Above 10: 80 / TDD; none given: 110 / TDD.
        type(isf, R.id.et_calculate_a1c, "12");
        tap(isf, R.id.tv_calculate);
        // 80 / 50 = 1.6.
        assertEquals("1.6", shown(isf, R.id.et_calculate_tsf));
        type(isf, R.id.et_calculate_a1c, "");
        tap(isf, R.id.tv_calculate);
        // 110 / 50 = 2.2.
        assertEquals("2.2", shown(isf, R.id.et_calculate_tsf));

        // Hourly base = TDD * share / 100 / 24 = 1.0, shaped over the day's sections.
        SampleEnter.enterFormApp(main, "ttq://member/insulinRate");
        BaseRateCalculateActivity rate = follow(BaseRateCalculateActivity.class);
        type(rate, R.id.et_calculate_insulin, "48");
        type(rate, R.id.et_calculate_ratio, "50");
        tap(rate, R.id.tv_calculate);
        // 48 * 50 / 100 / 24 gives a base of 1.0. With the default six sections the total reads
        // 23.60 with ±0.4 appended, filled into the format resource.
        assertEquals(rate.getString(R.string.calculate_total_base_rate_format, "23.60\u00b10.4"), shown(rate, R.id.tv_total_base_rate));
        // Switching to nine sections and recalculating gives a total of 24.10, with no margin.
        tap(rate, R.id.tv_calculate_nine);
        tap(rate, R.id.tv_calculate);
        assertEquals(rate.getString(R.string.calculate_total_base_rate_format, "24.10"), shown(rate, R.id.tv_total_base_rate));
    }

    @Test
    public void aDecimalPointTypedFirstInTheBasalShareIsRaisedToItsLeastWhenTheKeyboardCloses() throws Exception {
        Activity main = signedInMain();
        SampleEnter.enterFormApp(main, "ttq://member/insulinRate");
        BaseRateCalculateActivity rate = follow(BaseRateCalculateActivity.class);
        // A decimal point typed first, as on the way to ".5", stays in the field.
        type(rate, R.id.et_calculate_ratio, ".");
        // A lone decimal point is kept while typing rather than cleared.
        assertEquals(".", shown(rate, R.id.et_calculate_ratio));
        // Back closes the keyboard and raises it to the least share, 30 %.
        rate.findViewById(R.id.et_calculate_ratio).onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("30.0", shown(rate, R.id.et_calculate_ratio));
    }

    @Test
    public void intakeEnergyFollowsAgeOrBmiAndActivity() throws Exception {
        Activity main = signedInMain();
        SampleEnter.enterFormApp(main, "ttq://member/eat");
        IntakeCalculateActivity intake = follow(IntakeCalculateActivity.class);
        type(intake, R.id.et_calculate_age, "30");
        type(intake, R.id.et_calculate_height, "170");
        type(intake, R.id.et_calculate_weight, "65");
        // No activity level chosen yet: refused.
        tap(intake, R.id.tv_calculate);
        // All numbers are present but no activity level is chosen, so the calculation is refused
        // with that level's own toast and no result.
        assertEquals(intake.getString(R.string.calculate_tips_09), latestToast());
        assertNotEquals(View.VISIBLE, intake.findViewById(R.id.ll_calculate_result).getVisibility());
        // BMI 22.5 (normal) at the second level: (170 - 105) * 30 kcal.
        androidx.recyclerview.widget.RecyclerView levels = intake.findViewById(R.id.rv_strength);
        // Laid out as on a tall screen, so that the levels are there to be tapped.
        levels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // Without measure and layout the RecyclerView has no view holders, and position 1 would be
        // null.
        levels.layout(0, 0, 1080, 2000);
        // Position 1 is the second level; clicking its title selects it.
        assertTrue(levels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_strength_title).performClick());
        tap(intake, R.id.tv_calculate);
        // 170 - 105 = 65, and 65 * 30 = 1950.
        assertEquals("1950", shown(intake, R.id.tv_calculate_energy));
        // Under 18 the child rule applies: 1000 + 80 * age from 7 to 10.
        type(intake, R.id.et_calculate_age, "10");
        tap(intake, R.id.tv_calculate);
        // 1000 + 80 * 10 = 1800.
        assertEquals("1800", shown(intake, R.id.tv_calculate_energy));
    }

    @Test
    public void theMealDoseAddsCarbsOverIcrToTheCorrectionOverIsf() throws Exception {
        Activity main = signedInMain();
        SampleEnter.enterFormApp(main, "ttq://bg/carbCalculation");
        CarbonCalculateActivity carbon = follow(CarbonCalculateActivity.class);
        // The rulers report their values as they draw; the screen starts them at carbs 15 g, 10 g/U,
        // glucose 10, target 6 and ISF 10.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 400, android.graphics.Bitmap.Config.ARGB_8888));
        // Each of the two passes runs computeScroll and draw on all five rulers and then idles, so
        // the reported values are handled before the formula is read.
        for (int pass = 0; pass < 2; pass++) {
            for (int id : new int[]{R.id.hr_carbon, R.id.hr_carbon_ratio, R.id.hr_sugar, R.id.hr_sugar_target, R.id.hr_isf}) {
                View ruler = carbon.findViewById(id);
                ruler.computeScroll();
                ruler.draw(canvas);
            }
            idle();
        }
        // 15 / 10 for the meal, (10 - 6) / 10 to correct.
        assertEquals(carbon.getString(R.string.calculate_57, "1.500", "0.400", "1.90"), shown(carbon, R.id.tv_calculate_formula));
    }
}

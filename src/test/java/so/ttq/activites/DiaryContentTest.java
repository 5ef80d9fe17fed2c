package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.layOutLists;
import static so.ttq.Jobs.saveGlucose;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import so.ttq.AppTestRunner;
import so.ttq.R;

/**
 * The glucose diary (the home tab's calendar button): today's records, after LoginIng has loaded the member's basal-rate
 * settings, under its calendar, whose day cells draw their icons.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiaryContentTest {

    @Test
    public void todaysGlucoseShowsInTheDiary() throws Exception {
        Activity main = signedInMain();
        saveGlucose(main, "7.1");

        assertTrue(main.findViewById(R.id.ll_home_sugar_calendar).performClick());
        DiaryContentActivity diary = follow(DiaryContentActivity.class);
        RecyclerView records = diary.findViewById(R.id.rcv_daily_record);
        for (int round = 0; round < 20 && (records.getAdapter() == null || records.getAdapter().getItemCount() == 0); round++) idle();
        records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 1080, 4000);
        String shown = texts(records);
        assertTrue(shown, shown.contains("7.1"));

        // The calendar above draws today's cell with its day's icons (average and insulin total), as the screen lays it
        // out: on the diary's own colours, not TierLayout's red, green and yellow fallbacks,
        // and with each week row of seven days as wide as the calendar.
        View screen = diary.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        ViewGroup layers = diary.findViewById(R.id.id_include_tierlayout_01);
        for (int i = 0; i < layers.getChildCount(); i++) {
            int color = ((ColorDrawable) layers.getChildAt(i).getBackground()).getColor();
            assertTrue(Integer.toHexString(color), color != Color.RED && color != Color.GREEN && color != Color.YELLOW);
        }
        assertEquals(screen.getWidth(), diary.findViewById(R.id.id_include_calendarviewpage_02).getWidth());
        assertEquals(screen.getWidth(), diary.findViewById(R.id.id_page_calendarview).getWidth());

        // A day in range reads as a good day: its 达标率 circle is green, and the diary's legend calls that colour 良好.
        View rate = diary.findViewById(R.id.diray_fgmt_qualified_normall);
        Bitmap circle = Bitmap.createBitmap(rate.getWidth(), rate.getHeight(), Bitmap.Config.ARGB_8888);
        rate.draw(new Canvas(circle));
        assertEquals(diary.getColor(R.color.diray_blood_sugar_mark_normal), circle.getPixel(rate.getWidth() / 2, rate.getHeight() / 10));
        for (int round = 0; round < 3; round++) idle(); // the hint gives way to the legend's button after 5 s
        tap(diary.getWindow().getDecorView(), "统计定义");
        Identification legend = follow(Identification.class);
        layOutLists(legend.getWindow().getDecorView());
        assertTrue(texts(legend.getWindow().getDecorView()).contains("良好|当天血糖控制良好|"));
        assertEquals("标识说明", ((TextView) legend.findViewById(R.id.title_tv)).getText().toString());
    }

    /**
     * On an xxhdpi phone a day cell (a seventh of the screen, padded by an eighth of that) asks for its icons as tall as
     * its text, 1.5 paddings; each icon, drawn a padding in, ends before the average and the insulin total, 3.5 paddings in.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void theDayIconsLeaveTheAverageReadable() {
        Context app = RuntimeEnvironment.getApplication();
        float padding = app.getResources().getDisplayMetrics().widthPixels / 7f / 8f;
        for (int icon : new int[]{R.drawable.img_diray_avg_bloodsugar_status_01, R.drawable.img_diray_avg_bloodsugar_status_02,
                R.drawable.img_diray_total_insulin_status_01, R.drawable.img_diray_total_insulin_status_02}) {
            Bitmap drawn = BitmapUtil.fromResource(app, icon, (int) (1.5f * padding), (int) (1.5f * padding));
            assertTrue(drawn.getWidth() + " px", drawn.getWidth() <= 2.5f * padding);
        }
    }
}

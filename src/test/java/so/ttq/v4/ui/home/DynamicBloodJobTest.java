/*
 * Tests for the home card's glucose-source tabs and the sensor readings stored on the phone. The
 * first test binds a Nightscout site, closes the screen, and adds two readings through Devices.
 * Back on the home, it checks that the Nightscout panel shows data rather than the bind form, and
 * it reads the private curve list by reflection. Another test feeds the Sino panel's line directly
 * and checks which points reach the curve. A third writes readings straight into the WeiTai and
 * Guiji DAOs and queries one day. tapTab finds a tab by its caption and is used by the tests that
 * switch tabs.
 */
package so.ttq.v4.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.utils.DateUtils;
import so.ttq.v4.ui.home.linechart.LineChartLayout;
import so.ttq.v4.ui.home.linechart.ns.NSLayout;
import so.ttqv2.repository.db.DBConstant;
import so.ttqv2.repository.entity.bgsource.GuijiEntity;
import so.ttqv2.repository.entity.bgsource.SinoDataEntityItem;
import so.ttqv2.repository.entity.bgsource.WeiTaiEntity;
import stubs.server.Devices;
import stubs.server.Server;

/**
 * Dynamic glucose from the home's cloud tab: binding the Nightscout site closes the screen, and back on the home the
 * Nightscout card comes first with the site's readings on its curve; once bound, the screen closes as soon as it opens.
 */
@RunWith(AppTestRunner.class)
public class DynamicBloodJobTest {

    /** Taps the home card's tab of the title. */
    private static void tapTab(HomePostLayout post, String title) {
        // Tabs are matched by the text of tv_tab_title in each custom view, not by position, so
        // tab order can change without breaking the tests.
        TabLayout tabs = post.binding.tabView;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            if (title.equals(((TextView) tab.findViewById(R.id.tv_tab_title)).getText().toString())) {
                // performClick is true only when a click listener ran, so a tab without one fails
                // here.
                assertTrue(tab.performClick());
                return;
            }
        }
        // Reached only when no caption matches, naming the missing title.
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void bindingTheSiteClosesTheScreenAndTheHomeShowsItsReadings() throws Exception {
        Activity main = signedInMain();
        HomePostLayout post = main.findViewById(R.id.fl_home_post);
        // The finger-blood card first: its statistics captioned.
        Jobs.waitForText(post, "平均血糖");
        Jobs.waitForText(post, "标准差");
        tapTab(post, "云端激活");
        // The bind link on the cloud panel that the tab switch just brought up.
        assertTrue(post.binding.sugarCloud.findViewById(R.id.tv_bind_account).performClick());
        DynamicBloodActivity screen = follow(DynamicBloodActivity.class);
        assertFalse(screen.isFinishing());
        // With both editors still empty, the bind button starts disabled.
        assertFalse(screen.findViewById(R.id.bind_btn).isEnabled());
        ((EditText) screen.findViewById(R.id.app_account_editor)).setText("http://cgm.example.net");
        ((EditText) screen.findViewById(R.id.app_password_editor)).setText("api-secret");
        assertTrue(screen.findViewById(R.id.bind_btn).performClick());
        // At most five idle rounds, stopping early once the screen is finishing.
        for (int round = 0; round < 5 && !screen.isFinishing(); round++) idle();
        assertTrue(screen.isFinishing());

        // What the site's uploader sent it: 180 and 126 mg/dL in the last hour.
        long now = System.currentTimeMillis() / 1000;
        // Both readings are added after binding, so the home can only show them by fetching on
        // return.
        Devices.nsReading("http://cgm.example.net", 180, now - 1800);
        Devices.nsReading("http://cgm.example.net", 126, now - 600);
        // Back on the home, as when the screen above it closes.
        Jobs.returnTo(main);
        for (int round = 0; round < 2; round++) idle();
        NSLayout ns = post.binding.ns;
        assertEquals(View.VISIBLE, ns.getVisibility());
        assertEquals(View.GONE, ns.getBinding().bindLayout.getVisibility());
        assertEquals(View.VISIBLE, ns.getBinding().dataLayout.getVisibility());
        // todayDataList holds pairs of (time in seconds, value), both as strings.
        List<Pair<String, String>> curve = ReflectionHelpers.getField(ns.getBinding().line, "todayDataList");
        assertEquals(2, curve.size());
        // Index 1 holds the later reading, so the curve runs earliest first.
        assertEquals(String.valueOf(now - 600), curve.get(1).getFirst());
        // The mg/dL value shows as mmol/L: 126 / 18 = 7.0, just as 180 becomes 10.0.
        assertEquals(7.0, Double.parseDouble(curve.get(1).getSecond()), 1e-9);
        // Drawn at a real height inside the home's scroll view.
        assertTrue(ns.getBinding().line.getHeight() > 0);
        // The box of the latest reading is drawn on it, and goes with the card when another tab is chosen.
        assertEquals(now - 600, (long) ns.getBinding().line.getBgDetailsData().getFirst());
        tapTab(post, "指尖血糖");
        // Choosing the finger-blood tab clears the box, so it does not stay over another card.
        assertEquals(null, ns.getBinding().line.getBgDetailsData());

        // Once bound, opening the screen again needs no input: it finishes within the same five
        // idle rounds.
        DynamicBloodActivity.into(main);
        screen = follow(DynamicBloodActivity.class);
        for (int round = 0; round < 5 && !screen.isFinishing(); round++) idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReadingWithoutATimeIsLeftOffTheCurveAndTheOthersKeepTheirOrder() throws Exception {
        Activity main = signedInMain();
        HomePostLayout post = main.findViewById(R.id.fl_home_post);
        LineChartLayout line = post.binding.sino.getBinding().line;
        long now = System.currentTimeMillis() / 1000;
        // Three items in newest-first order, the middle one with an empty time.
        line.setSinoData(Arrays.asList(
                new SinoDataEntityItem(String.valueOf(now - 600), "7.0", "1", "1"),
                new SinoDataEntityItem("", "6.5", "2", "1"),
                new SinoDataEntityItem(String.valueOf(now - 1800), "10.0", "3", "1")));
        List<Pair<String, String>> curve = ReflectionHelpers.getField(line, "todayDataList");
        // The item without a time is dropped, leaving 2.
        assertEquals(2, curve.size());
        // The remaining two come out earliest first, reversing the order they were given in.
        assertEquals(String.valueOf(now - 1800), curve.get(0).getFirst());
        assertEquals(String.valueOf(now - 600), curve.get(1).getFirst());
    }

    @Test
    public void theSensorReadingsOfOnePastDayKeptOnThePhoneAreThatDaysOnly() throws Exception {
        signedInMain();
        long member = Config.User.memberID();
        // In seconds, as the sensors' readings are kept: 6.5 the day before yesterday at 08:00, 9.0 yesterday at 08:00.
        long day = DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(2) / 1000;
        // day + 28800 and day + 115200: both at 08:00, with the second falling a full day later.
        long[] times = {day + 8 * 3600, day + 86400 + 8 * 3600};
        String[] values = {"6.5", "9.0"};
        List<WeiTaiEntity> weiTai = new ArrayList<>();
        List<GuijiEntity> guiji = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            WeiTaiEntity weiTaiReading = new WeiTaiEntity();
            weiTaiReading.setMemberId(member);
            weiTaiReading.setDevice_time(String.valueOf(times[i]));
            weiTaiReading.setSensor_glucose(values[i]);
            weiTai.add(weiTaiReading);
            GuijiEntity guijiReading = new GuijiEntity();
            guijiReading.setMemberId(member);
            guijiReading.setGlucosetime(String.valueOf(times[i]));
            guijiReading.setGlucosevalue(values[i]);
            guiji.add(guijiReading);
        }
        // Both tables get the same two readings, so the two queries below can be checked against
        // the same result.
        DBConstant.INSTANCE.getWeiTaiDao().insertWeiTaiList(weiTai);
        DBConstant.INSTANCE.getGuijiDao().insertGuijiList(guiji);

        // Asked for the day starting at day, each DAO returns only the 6.5 reading; the 9.0
        // reading one day later is left out.
        List<WeiTaiEntity> weiTaiDay = DBConstant.INSTANCE.getWeiTaiDao().queryWeiTaiListByMemberIdAndTime(member, day);
        assertEquals(1, weiTaiDay.size());
        assertEquals("6.5", weiTaiDay.get(0).getSensor_glucose());
        List<GuijiEntity> guijiDay = DBConstant.INSTANCE.getGuijiDao().queryGuijiListByMemberIdAndTime(member, day);
        assertEquals(1, guijiDay.size());
        assertEquals("6.5", guijiDay.get(0).getGlucosevalue());
    }

    @Test
    public void theSiSensingCardsBindOpensTheVendorsAuthorisationPage() throws Exception {
        Activity main = signedInMain();
        HomePostLayout post = main.findViewById(R.id.fl_home_post);
        tapTab(post, "硅基动感");
        // The bind link on the Si sensing panel, visible after the tab switch.
        assertTrue(post.binding.guiJi.findViewById(R.id.tv_bind_ottai).performClick());
        idle();
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivityTest.class.getName(), page.getComponent().getClassName());
        // Only the server base, the authorisation path and the appKey parameter name are checked;
        // the key's value is not.
        assertTrue(page.getStringExtra("url").startsWith(Server.url() + "/cgm/authorize.html?appKey="));
    }
}

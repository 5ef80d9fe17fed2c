/*
 * Robolectric tests that walk the app's start the way a user would. RunApp.startApp drives the
 * launcher through consent and the guide to the main tabs, and the Jobs helpers idle the main
 * looper, follow started screens and read shown texts. The backend Server is shared by the whole
 * JVM and keeps its port across restarts, so the app's configured host stays valid. The
 * start-picture test seeds that server from a data file and afterwards restarts it without the
 * picture. Each read of the app's started-activity queue removes the intent it returns, so tests
 * drain that queue before they check what a click starts.
 */
package so.ttq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belbefen.ttq.modules.liveroom.ui.LiveNavigationAty;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.framework.fragment.StudyContent;
import so.ttq.tv3.appointment.AppointmentActivity;
import so.ttq.tv3.foodlib.activity.FoodLibIndexActivity;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.tv3.medicalInsurance.MedicalInsuranceActivity;
import so.ttq.ui.atys.WebActivity;
import so.ttq.ui.fgmts.WebShoppingFgmt;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v4.ui.ai.AIDiscernActivity;
import so.ttq.v4.ui.calculate.CarbonCalculateActivity;
import so.ttq.v4.ui.community.luncher.CommunityLuncherFgmt;
import so.ttq.v4.ui.doctor.DoctorFragment;
import so.ttq.v4.ui.home.HomeFragment;
import stubs.server.Server;

/**
 * The start: from the launcher, through consent (its words and its links to the stand-in's pages), to the main tabs;
 * each tab shows its fragment; the guide shows once, a start picture published meanwhile waits for the next start. The
 * signed-in home: its shortcut cards open their screens, the live banner the live room.
 */
@RunWith(AppTestRunner.class)
public class StartTest {

    /**
     * Fragments are found by the tag that equals their class name. The method returns null when
     * the fragment was never added or is added but hidden, so a tab whose fragment merely exists
     * does not count as shown.
     */
    private static Fragment shown(FragmentActivity act, Class<?> cls) {
        Fragment f = act.getSupportFragmentManager().findFragmentByTag(cls.getName());
        return f != null && f.isVisible() ? f : null;
    }

    @Test
    public void launcherReachesTheMainTabsAndEachTabShowsItsFragment() throws Exception {
        Activity act = RunApp.startApp();
        assertEquals(BottomNavigationMainActivity.class, act.getClass());
        FragmentActivity main = (FragmentActivity) act;
        assertNotNull(shown(main, HomeFragment.class));
        // The home draws its content on the screen: its quick buttons are in view.
        View add = Jobs.shownPart(main.findViewById(R.id.id_frame_content_group), main.getString(R.string.home_sugar_add));
        assertNotNull(add);
        assertTrue(add.getGlobalVisibleRect(new Rect()));

        // Parallel arrays: clicking tabs[i] must show fragments[i]. Home comes last, so the loop
        // also checks that going back shows the home fragment again.
        int[] tabs = {R.id.id_nav_shared, R.id.id_nav_service, R.id.id_nav_study, R.id.id_nav_mall, R.id.id_nav_home};
        Class<?>[] fragments = {CommunityLuncherFgmt.class, DoctorFragment.class, StudyContent.class,
                WebShoppingFgmt.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // performClick returns true only when a click listener ran, so this also proves the
            // tab is wired.
            assertTrue(main.findViewById(tabs[i]).performClick());
            // One second of main-looper time lets the tab's fragment transaction commit before the
            // visibility check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNotNull(fragments[i].getSimpleName() + " shown", shown(main, fragments[i]));
        }
    }

    @Test
    public void theConsentDialogNamesItsChoicesAndLinksTheStandInsTermsAndPolicy() throws Exception {
        // Without this the launcher's bindService call gets no binder from the host.
        RunApp.bindOwnServices();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        Activity welcome = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        Dialog consent = null;
        // The loop tries at most ten idle rounds and stops at the first showing dialog that holds
        // the consent button, which is how the consent dialog is recognised.
        for (int round = 0; round < 10 && consent == null; round++) {
            Jobs.idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing() && latest.findViewById(R.id.app_btn) != null) consent = latest;
        }
        assertNotNull("consent asked", consent);
        assertEquals("同意", ((TextView) consent.findViewById(R.id.app_btn)).getText().toString());
        assertEquals("不同意", ((TextView) consent.findViewById(R.id.app_btn_refuse)).getText().toString());

        TextView content = consent.findViewById(R.id.app_tv);
        // The spans are taken in the order getSpans returns them, and the loop expects the first
        // to open the terms page and the second the privacy page, as the pages array lists them.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        String[] pages = {"/html/site/termsService.html", "/html/site/privacyPolicy.html"};
        for (int i = 0; i < pages.length; i++) {
            links[i].onClick(content);
            WebActivity page = Jobs.follow(WebActivity.class);
            WebView web = page.findViewById(R.id.id_webview_01);
            assertEquals(Server.url() + pages[i], shadowOf(web).getLastLoadedUrl());
            // The page's own title (the host's WebView loads none: its title is handed over as a device's would be), and no comment bar.
            String title = Jobs.page(Server.url() + pages[i]).replaceAll("(?s).*<title>(.*?)</title>.*", "$1");
            shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
            assertEquals(title, ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
            String shown = Jobs.texts(page.getWindow().getDecorView());
            // The shown texts are also the failure message, so a failing run prints what the page
            // displayed.
            assertTrue(shown, !shown.contains("发送") && !shown.contains("详情"));
            // The page is closed so the next link's WebActivity is the one that follow picks up.
            page.finish();
        }
        // Refusing leaves the app.
        Jobs.tap(consent.getWindow().getDecorView(), "不同意");
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void theGuideShowsOnceAndAStartPicturePublishedMeanwhileShowsAtTheNextStart() throws Exception {
        File data = File.createTempFile("festival-stand-in", ".json");
        data.deleteOnExit();
        // endTime is in Unix seconds, one day past now, so the picture is still current during
        // both starts: a clock of 1700000000 gives 1700086400. floorMod keeps the member id offset
        // in 0..89999, so the first id falls in 800000..889999.
        long end = System.currentTimeMillis() / 1000 + 86400;
        // New accounts get numbers no earlier test's account had.
        Files.write(data.toPath(), ("{\"nextMemberId\": " + (800000 + Math.floorMod(System.nanoTime(), 90000))
                + ", \"startPics\": [{\"type\": 1, \"endTime\": " + end + ", \"showTime\": 1, \"photo\": [\""
                + Server.url() + "/files/festival.png\"]}]}").getBytes(StandardCharsets.UTF_8));
        // The restart reuses the port because the app's host was set once from the old URL, and
        // the file seeds the server's state.
        int port = Server.port();
        Server.stop();
        Server.start(port, data);
        // Creations are counted per simple class name across both starts. merge starts a name at 1
        // and then adds 1 each time.
        Map<String, Integer> created = new HashMap<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { created.merge(a.getClass().getSimpleName(), 1, Integer::sum); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        try {
            // The first start: no picture yet, so on to the guide, once; the picture fetched meanwhile is kept.
            assertEquals(BottomNavigationMainActivity.class, RunApp.startApp().getClass());
            // A count of exactly 1 rules out the guide being created twice within the first start.
            assertEquals(Integer.valueOf(1), created.get("GuideActivity"));
            // A null count means no Festival screen was created at all.
            assertNull(created.get("Festival"));
            assertTrue(Config.Festival.check());
            // The next start shows it, then goes on to the main tabs.
            assertEquals(BottomNavigationMainActivity.class, RunApp.startApp().getClass());
            // The counts cover both starts, so the guide still being at 1 shows that the second
            // start skipped it.
            assertEquals(Integer.valueOf(1), created.get("Festival"));
            assertEquals(Integer.valueOf(1), created.get("GuideActivity"));
        } finally {
            // The finally block reads the file's current state back, drops only startPics and
            // restarts on the same port. Later tests keep the member numbering but get no start
            // picture.
            Server.stop();
            JsonObject state = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            state.remove("startPics");
            Files.write(data.toPath(), state.toString().getBytes(StandardCharsets.UTF_8));
            Server.start(port, data);
        }
    }

    /** The next screen the app starts, by its class name. */
    private static String nextStarted() throws InterruptedException {
        // Each call idles first and then removes one intent from the queue. It returns null once
        // the queue is empty.
        Jobs.idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theHomesShortcutCardsAndLiveBannerOpenTheirScreens() throws Exception {
        Activity main = Jobs.signedInMain();
        String[][] cards = {{"碳水计算", CarbonCalculateActivity.class.getName()}, {"食物库", FoodLibIndexActivity.class.getName()},
                {"AI识食物", AIDiscernActivity.class.getName()}, {"名医汇", AppointmentActivity.class.getName()},
                {"医保汇总", MedicalInsuranceActivity.class.getName()}};
        // This drains the intents queued during sign-in, so each card check sees only the screen
        // its own click started.
        while (nextStarted() != null) {
        }
        for (String[] card : cards) {
            // The label's TextView may have no listener of its own, so the code climbs to the
            // nearest ancestor that has one, which is the card.
            View v = Jobs.waitForText(main.findViewById(R.id.hfl_func), card[0]);
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            assertTrue(v.performClick());
            // The card label is the assertion message, so a failure names the card.
            assertEquals(card[0], card[1], nextStarted());
        }
        // The food page's nutrient template came with the home.
        assertTrue(MallSpUtils.getSp(main).getString("FoodSort", "").contains("碳水化合物"));

        View live = main.findViewById(R.id.rl_study_live);
        // The banner appears only after the home's data arrives, so the loop allows up to ten idle
        // rounds.
        for (int i = 0; i < 10 && live.getVisibility() != View.VISIBLE; i++) Jobs.idle();
        assertEquals(View.VISIBLE, live.getVisibility());
        assertTrue(live.performClick());
        Jobs.idle();
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveNavigationAty.class.getName(), room.getComponent().getClassName());
        // getLongExtra returns 0 when the extra is missing, so a value above 0 means a real room
        // id was passed.
        assertTrue(room.getLongExtra(LiveNavigationAty.KEY_LIVE_ROOM_ID, 0) > 0);
    }
}

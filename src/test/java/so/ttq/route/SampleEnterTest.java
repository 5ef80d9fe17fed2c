/*
 * Checks the link router in two ways: SampleEnter's entry methods by the screens they start, and
 * SampleEnterIntentFactory by the intents it builds. Started screens are read from the
 * application's recorded queue of started intents. Each test first empties that queue of the
 * starts made by app launch, so the next intent read belongs to the link. Guests are sent to
 * Login, hosts it doesn't know go to the web screen, and unknown paths of a known host yield no
 * intent and start nothing.
 */
package so.ttq.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.RunApp;
import so.ttq.activites.HistoryRecord2;
import so.ttq.activites.Login;
import so.ttq.activites.TopicDetailActivity;
import so.ttq.activites.WebActivityTest;
import so.ttq.constants.WebStoreConstant;
import so.ttq.tv3.course.fragment.CourseFragment;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v4.ui.doctor.DoctorFragment;
import so.ttqv2.ui.activity.FragmentContainerActivity;

/** The link router: ttq:// and http(s) links to screens, its guard for guests, and links it can't place. */
@RunWith(AppTestRunner.class)
public class SampleEnterTest {

    /**
     * Idles first so starts the router posts are recorded before the queue is read; gives null
     * when nothing more was started.
     */
    private static Intent nextStarted() throws InterruptedException {
        Jobs.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The loop body is empty because each call removes one recorded intent; the loop ends once the
     * queue is empty.
     */
    private static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /**
     * The simple name is the failure message, so a null intent says which screen was expected.
     */
    private static void assertScreen(Class<?> cls, Intent intent) {
        assertNotNull(cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void guestFollowingALinkIsSentToLogin() throws Exception {
        Activity main = RunApp.startApp();
        drainStarted();
        SampleEnter.enterFromApp(main, "ttq://bg/graphs");
        assertScreen(Login.class, nextStarted());
        // Login is the only start: the guarded screen is not opened behind it.
        assertNull(nextStarted());
    }

    @Test
    public void linksChooseTheirScreensAndUnplacedOnesOpenNothing() throws Exception {
        Activity main = Jobs.signedInMain();
        drainStarted();
        Context ctx = main;

        SampleEnter.enterFromApp(main, "ttq://bg/graphs");
        assertScreen(HistoryRecord2.class, nextStarted());

        // A plain https link goes to the web screen with the address passed unchanged as the "url"
        // extra.
        Intent web = SampleEnterIntentFactory.chooseIntent(ctx, "https://example.org/a.html");
        assertScreen(WebActivityTest.class, web);
        assertEquals("https://example.org/a.html", web.getStringExtra("url"));

        Intent goods = SampleEnterIntentFactory.chooseIntent(ctx, "ttq://shop/getGoodsDetail?goodsId=5");
        assertScreen(WebActivityTest.class, goods);
        // The goodsId query value 5 is parsed and turned into the store's detail address for goods
        // 5.
        assertEquals(WebStoreConstant.getCommodityDetailById(5), goods.getStringExtra("url"));
        // A goods id that isn't a number falls back to goods 0.
        assertEquals(WebStoreConstant.getCommodityDetailById(0),
                SampleEnterIntentFactory.chooseIntent(ctx, "ttq://shop/getGoodsDetail?goodsId=x").getStringExtra("url"));

        assertScreen(TopicDetailActivity.class, SampleEnterIntentFactory.chooseIntent(ctx, "ttq://tangquan/topicDetail?topicId=9"));
        // A course link whose id isn't a number: the router gives up.
        assertNull(SampleEnterIntentFactory.chooseIntent(ctx, "ttq://course/courseDetail?course_id=abc"));

        // chooseIntent2 takes a title as well; the container screen gets it as "title" and the
        // fragment to host by its canonical name.
        Intent titled = SampleEnterIntentFactory.chooseIntent2(ctx, "ttq://tangquan/course", "课程");
        assertScreen(FragmentContainerActivity.class, titled);
        assertEquals("课程", titled.getStringExtra("title"));
        assertEquals(CourseFragment.class.getCanonicalName(), titled.getStringExtra("fragmentCanonicalName"));

        // An unknown host is left to the web container.
        assertScreen(WebActivityTest.class, SampleEnterIntentFactory.chooseIntent(ctx, "ttq://nowhere/index"));

        // An unknown path of a known host: no screen, and following it opens nothing.
        assertNull(SampleEnterIntentFactory.chooseIntent(ctx, "ttq://bg/nowhere"));
        // enterFormApp, spelled as it stands, is called with the unplaced link and must start no
        // screen.
        SampleEnter.enterFormApp(ctx, "ttq://bg/nowhere");
        assertNull(nextStarted());
    }

    @Test
    public void theChatCenterLinkOpensTheMainScreenOnTheDoctorTab() throws Exception {
        Activity main = Jobs.signedInMain();
        drainStarted();
        SampleEnter.enterFromApp(main, "ttq://patient/chatCenter");
        Intent chatCenter = nextStarted();
        assertScreen(BottomNavigationMainActivity.class, chatCenter);
        // The activity is built from the router's own intent, so its extras alone decide which tab
        // opens; the doctor fragment is found by its class-name tag and must be visible.
        FragmentActivity opened = (FragmentActivity) Robolectric.buildActivity(BottomNavigationMainActivity.class, chatCenter).setup().get();
        Jobs.idle();
        Fragment doctor = opened.getSupportFragmentManager().findFragmentByTag(DoctorFragment.class.getName());
        assertTrue("doctor tab shown", doctor != null && doctor.isVisible());
    }
}

/*
 * Checks that one banner published in the test server's data shows on the community tab's square
 * and on the AAPS board, and that tapping it starts the web page screen with the server's URL.
 * Before each test the banner is published, and after each test it is removed again through the
 * same file. shownBanner polls by idling the looper and laying out lists. On each round banner
 * searches the whole fragment tree for the requested fragment class and returns its banner once
 * that banner is visible and has pages.
 */
package so.ttq.v4.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.layOutLists;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.talnelor.android.uis.widget.banner.Banner;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.Jobs;
import so.ttq.activites.WebActivityTest;
import so.ttq.ui.dlgs.AppUpdateDialogTest;
import so.ttq.v4.ui.community.luncher.CommunitySquareFragment;
import so.ttqv2.ui.activity.community.aaps.AAPSCommunityFragment;
import stubs.server.Server;

/**
 * The community tab's banners, as the stand-in's data file publishes them: the square shows the banner, a tap opens
 * its page, and the AAPS board shows it too. The stand-in starts again (same port) with them.
 */
@RunWith(AppTestRunner.class)
public class CommunityBannerTest {

    /**
     * The file returned by publish, kept so that unpublish removes the banner from the same file
     * after each test.
     */
    private File data;

    @Before
    public void publishABanner() throws Exception {
        data = AppUpdateDialogTest.publish(400000, "\"tables\": {\"banners\": [{\"id\": 1, \"title\": \"控糖打卡月\", \"summary\": \"每天记录血糖\","
                + " \"title_img\": \"/files/banner-1.png\", \"url\": \"/html/site/termsService.html\"}]}");
    }

    /** The stand-in goes on with its accounts but without the banner. */
    @After
    public void unpublish() throws Exception {
        AppUpdateDialogTest.unpublish(data, "tables.banners");
    }

    /** The banner of the tab's fragment of the class, once it has its pages. */
    private static Banner shownBanner(Activity main, Class<? extends Fragment> tab) throws Exception {
        // The banner gets its pages only after its data loads, so the search repeats up to ten
        // rounds of idle and layout before failing with an AssertionError.
        for (int round = 0; round < 10; round++) {
            idle();
            layOutLists(main.getWindow().getDecorView());
            // The cast needs main to be a FragmentActivity, which signedInMain's result is taken
            // to be.
            Banner banner = banner(((FragmentActivity) main).getSupportFragmentManager().getFragments(), tab);
            if (banner != null) return banner;
        }
        throw new AssertionError(tab.getSimpleName() + "'s banner not shown");
    }

    /**
     * A depth-first search: it checks each fragment itself, then the fragment's children, but only
     * for a fragment that is added. It returns the first match, or null when no match is found.
     */
    private static Banner banner(List<Fragment> fragments, Class<? extends Fragment> tab) {
        for (Fragment f : fragments) {
            if (tab.isInstance(f) && f.getView() != null) {
                Banner banner = f.getView().findViewById(R.id.community_banner);
                // A visible banner whose adapter has no pages yet does not count, so the polling
                // goes on.
                if (banner.getVisibility() == View.VISIBLE && banner.getViewPager().getAdapter().getItemCount() > 0) return banner;
            }
            Banner child = f.isAdded() ? banner(f.getChildFragmentManager().getFragments(), tab) : null;
            if (child != null) return child;
        }
        return null;
    }

    @Test
    public void theSquareAndTheAapsBoardShowTheBannerWhichOpensItsPage() throws Exception {
        Activity main = Jobs.signedInMain();
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        Banner square = shownBanner(main, CommunitySquareFragment.class);
        assertEquals(1, square.getViewPager().getAdapter().getItemCount());
        // The ViewPager's first child is taken as its inner RecyclerView, and that RecyclerView's
        // first child as the one banner page.
        RecyclerView pages = (RecyclerView) square.getViewPager().getChildAt(0);
        assertNotNull(pages.getChildAt(0));
        assertTrue(pages.getChildAt(0).performClick());
        idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivityTest.class.getName(), page.getComponent().getClassName());
        // The banner's relative url is expected with Server.url() in front of it.
        assertEquals(Server.url() + "/html/site/termsService.html", page.getStringExtra("url"));

        assertTrue(main.findViewById(R.id.aaps_tab_layout).performClick());
        // The banner's parent is the board view that holds banner_container, which must be visible
        // on the AAPS board.
        View board = (View) shownBanner(main, AAPSCommunityFragment.class).getParent();
        assertEquals(View.VISIBLE, board.findViewById(R.id.banner_container).getVisibility());
    }
}

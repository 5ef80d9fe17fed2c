package so.ttq.v4.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.constants.WebStoreConstant;

/**
 * A guest's first start: the home's lookups (bound meters, the CGM list, the Nightscout site, a meter's new records)
 * answer as for a member with nothing bound, so the home asks nobody to sign in; its goods card shows the mall's goods.
 */
@RunWith(AppTestRunner.class)
public class GuestHomeTest {

    @Test
    public void aGuestsHomeAsksNobodyToSignIn() throws Exception {
        ShadowToast.reset();
        RunApp.startApp();
        for (int i = 0; i < 3; i++) idle();
        assertNotEquals("请先登录", latestToast());
    }

    @Test
    public void theHomesGoodsCardShowsTheMallsGoodsAndOpensTheGoodsPage() throws Exception {
        Activity main = RunApp.startApp();
        View card = main.findViewById(R.id.rl_home_shop);
        Jobs.waitForText(card, "无糖饼干");
        Jobs.tap(card, "无糖饼干");
        String url = Jobs.openedPage();
        assertEquals(WebStoreConstant.getCommodityDetailById(102), url);
        assertTrue(Jobs.page(url).contains("无糖饼干"));
    }

    @Test
    public void eachTabOfTheDeviceCardShowsItsOwnPanel() throws Exception {
        Activity main = RunApp.startApp();
        // The card as a guest's home builds it, before (or without) the CGM list's answer.
        HomePostLayout post = new HomePostLayout(main);
        TabLayout tabs = post.binding.tabView;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            if ("硅基动感".equals(((TextView) tab.findViewById(R.id.tv_tab_title)).getText().toString())) {
                assertTrue(tab.performClick());
            }
        }
        assertEquals(View.VISIBLE, post.binding.guiJi.getVisibility());
        assertEquals(View.GONE, post.binding.ns.getVisibility());
    }
}

package so.ttq.v4.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;

/**
 * Pulling up on the signed-in home loads its second page: the doctors' lectures and the courses, the newest articles,
 * and, pulled up again, the community row with its tabs.
 */
@RunWith(AppTestRunner.class)
public class HomeLoadMoreTest {

    @Test
    public void pullingUpShowsTheNewestArticlesLecturesCoursesAndCommunityTabs() throws Exception {
        Activity main = Jobs.signedInMain();
        SmartRefreshLayout srl = main.findViewById(R.id.srl_view);
        assertTrue(srl.autoLoadMore());
        View home = main.findViewById(R.id.sv_view);
        // The newest stored article is listed, the oldest of the six is past the page of five.
        Jobs.waitForText(home, "快走的好处");
        assertNull(Jobs.shownPart(home, "饮食的三个原则"));
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rv_article)).getAdapter().getItemCount());
        Jobs.waitForText(home, "胰岛素泵入门");
        Jobs.waitForText(home, "认识血糖");
        // Pulling up again shows the community row with the community's tabs.
        assertTrue(srl.autoLoadMore());
        Jobs.idle();
        assertTrue(main.findViewById(R.id.ll_home_community_tab).isShown());
        TabLayout tabs = main.findViewById(R.id.tab_community);
        assertEquals("|最新||精选|", Jobs.texts(tabs));
    }
}

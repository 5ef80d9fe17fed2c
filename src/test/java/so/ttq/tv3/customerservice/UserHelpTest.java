/*
 * Two tests read the help content that the customer service centre offers to a signed-in member.
 * The first checks the centre's visible help block and its list, opens the help screen through
 * "更多", switches a tab and opens an item's page. The second taps a guide tag on the centre and
 * reads the page it opens. Results are compared as the text that texts returns for a view tree,
 * and as page(openedPage()) for the page that was opened.
 */
package so.ttq.tv3.customerservice;

import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.openedPage;
import static so.ttq.Jobs.page;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import so.ttq.AppTestRunner;
import so.ttq.R;

/** Help: the service centre's front shows the marked help page; "more" opens the help screen, whose tabs show their class's pages, an item its page. */
@RunWith(AppTestRunner.class)
public class UserHelpTest {

    @Test
    public void readTheHelp() throws Exception {
        Activity main = signedInMain();
        CustomerServiceActivity centre = Robolectric.buildActivity(CustomerServiceActivity.class,
                CustomerServiceActivity.enterIntent(main)).setup().get();
        // The help block and its list are read only after two idle rounds.
        for (int i = 0; i < 2; i++) idle();
        assertTrue(centre.findViewById(R.id.layout_help).getVisibility() == View.VISIBLE);
        String front = texts(centre.findViewById(R.id.id_recyclerview_help));
        assertTrue(front, front.contains("如何记录血糖"));
        tap(centre.getWindow().getDecorView(), "更多");
        UserHelpActivity help = follow(UserHelpActivity.class);
        idle();
        String tools = texts(help.findViewById(R.id.id_recyclerview));
        // Each tab must show only its own class of pages. The first tab holds the recording page
        // and not the report page, and "提升效率" swaps them, so each check also asserts that the
        // other title is absent.
        assertTrue(tools, tools.contains("如何记录血糖") && !tools.contains("如何查看血糖报告"));
        tap(help.getWindow().getDecorView(), "提升效率");
        idle();
        String efficiency = texts(help.findViewById(R.id.id_recyclerview));
        assertTrue(efficiency, efficiency.contains("如何查看血糖报告") && !efficiency.contains("如何记录血糖"));
        // An item opens its page.
        tap(help.findViewById(R.id.id_recyclerview), "如何查看血糖报告");
        String page = page(openedPage());
        // The page is checked as HTML, by its h3 heading and a line of its body, so the item's own
        // content opened and not just any page.
        assertTrue(page, page.contains("<h3>如何查看血糖报告</h3>") && page.contains("选择时间段即可查看和导出报告"));
    }

    /** 用户指南: the centre's tags are the guide entries, and a tag opens its page. */
    @Test
    public void readTheUserGuide() throws Exception {
        Activity main = signedInMain();
        CustomerServiceActivity centre = Robolectric.buildActivity(CustomerServiceActivity.class,
                CustomerServiceActivity.enterIntent(main)).setup().get();
        for (int i = 0; i < 2; i++) idle();
        String tags = texts(centre.findViewById(R.id.id_tagflow));
        // All three guide entries must be among the tags; the test then taps the last of them.
        assertTrue(tags, tags.contains("积分规则") && tags.contains("如何绑定小糖医") && tags.contains("如何亲情连接"));
        tap(centre.findViewById(R.id.id_tagflow), "如何亲情连接");
        String page = page(openedPage());
        assertTrue(page, page.contains("<h3>如何亲情连接</h3>") && page.contains("亲友关联"));
    }
}

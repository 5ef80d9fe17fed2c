package so.ttq.tv3.mall.activites.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;

/** The mall member level: a new member stands at the first level, 500 growth from the next, with the levels listed. */
@RunWith(AppTestRunner.class)
public class MallVipActivityTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    @Test
    public void newMemberSeesTheWayToTheNextLevel() throws Exception {
        Activity main = signedInMain();
        MallVipActivity.into(main);
        MallVipActivity vip = follow(MallVipActivity.class);
        assertEquals("再获取500成长值升级为白银会员", ((TextView) vip.findViewById(R.id.id_textview_up)).getText().toString());
        String levels = texts(vip.findViewById(R.id.id_linearlayout_items));
        assertTrue(levels, levels.contains("95%|黄金会员|2000|"));
    }
}

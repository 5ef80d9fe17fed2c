package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.domain.bean.other.InsulinTypeBean;

/**
 * The insulin-type list (the server's catalogue, which replaces the app's bundled one at the start) as the plan screens
 * open it: one type is picked.
 */
@RunWith(AppTestRunner.class)
public class InsulinTypeTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    @Test
    public void aSingleGroupKeepsOnlyTheLastPickAndAnUncheckableOneStaysPicked() throws Exception {
        Activity main = RunApp.startApp();
        main.startActivity(InsulinType.createIntent(main, InsulinType.GROUP_SINGLE, 1, false, new int[]{0, 1}, null));
        InsulinType list = follow(InsulinType.class);
        ListView lv = list.findViewById(R.id.id_listview_01);
        // A group title, then that group's types from the database.
        assertTrue(lv.getAdapter().getItem(0) instanceof String);
        // The server's three rapid-acting types (the bundled list has five), then the next group's title.
        assertTrue(lv.getAdapter().getItem(4) instanceof String);
        InsulinTypeBean first = (InsulinTypeBean) lv.getAdapter().getItem(1);
        InsulinTypeBean second = (InsulinTypeBean) lv.getAdapter().getItem(2);

        assertTrue(lv.getAdapter().getView(1, null, lv).performClick());
        assertTrue(lv.getAdapter().getView(2, null, lv).performClick());
        // Tapped again without "uncheck": stays picked.
        assertTrue(lv.getAdapter().getView(2, null, lv).performClick());
        idle();
        list.finish();

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        ArrayList<InsulinTypeBean> picked = result.getParcelableArrayListExtra("insulinType");
        assertEquals(1, picked.size());
        assertEquals(second.title, picked.get(0).title);
        assertTrue(!first.title.equals(second.title));
    }
}

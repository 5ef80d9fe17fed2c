package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.protocol.iprivate.post.SendShareProtocol;

/** Searching the community's posts by a word from the app's search screen. */
@RunWith(AppTestRunner.class)
public class CommunitySearchTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    /** Lays out the shown lists as a phone screen's height would. */
    private static void layOutLists(View root) {
        if (root instanceof AbsListView && root.isShown()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 2400);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) layOutLists(((ViewGroup) root).getChildAt(i));
        }
    }

    /** The shown view whose text holds the part, under root; null when none. */
    private static View shownPart(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownPart(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View waitForText(View root, String text) throws Exception {
        View shown = null;
        for (int round = 0; round < 10 && shown == null; round++) {
            idle();
            layOutLists(root);
            shown = shownPart(root, text);
        }
        assertNotNull(text + " shown: " + texts(root), shown);
        return shown;
    }

    @Test
    public void aPostIsFoundByAWordFromTheSearchScreensCommunityEntryButBlankTextIsNotSearched() throws Exception {
        Activity main = signedInMain();
        for (String text : new String[]{"早餐后散步半小时", "晚餐少吃主食"}) {
            SendShareEntry entry = new SendShareEntry();
            entry.content = text;
            assertTrue(new SendShareProtocol(entry, main, entry.photolist).submit());
        }
        // The toolbar's search button, then the search screen's community entry.
        assertTrue(main.findViewById(R.id.id_appbar_signin).performClick());
        SearchActivity search = follow(SearchActivity.class);
        assertTrue(search.findViewById(R.id.layout_tangquan).performClick());
        SearchTypeActivity posts = follow(SearchTypeActivity.class);
        // Searching blank text is refused on the screen, with no list.
        ((EditText) posts.findViewById(R.id.search_content)).setText("  ");
        assertTrue(posts.findViewById(R.id.tv_search).performClick());
        idle();
        assertNotNull(ShadowToast.getLatestToast());
        String toast = ShadowToast.getTextOfLatestToast() + "|"
                + (ShadowToast.getLatestToast().getView() == null ? "" : texts(ShadowToast.getLatestToast().getView()));
        assertTrue(toast, toast.contains("您搜索的内容不能为空"));
        assertEquals(null, ((ListView) posts.findViewById(R.id.result_list)).getAdapter());
        ((EditText) posts.findViewById(R.id.search_content)).setText("散步");
        assertTrue(posts.findViewById(R.id.tv_search).performClick());
        View root = posts.getWindow().getDecorView();
        waitForText(root, "早餐后散步半小时");
        assertEquals(null, shownPart(root, "晚餐少吃主食"));
    }
}

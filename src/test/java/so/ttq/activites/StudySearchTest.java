package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.utils.PrivateFileUtils;

/** The study search, from the Learning tab's menu: an empty query is refused; a word finds the stored articles and lectures holding it. */
@RunWith(AppTestRunner.class)
// The main screen's placeholder app bar leaves no room for the tabs' content on the default small screen.
@Config(qualifiers = "w411dp-h2400dp")
public class StudySearchTest {

    private static Toolbar toolbarWith(View v, int item) {
        if (v instanceof Toolbar && ((Toolbar) v).getMenu().findItem(item) != null) return (Toolbar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Toolbar found = toolbarWith(((ViewGroup) v).getChildAt(i), item);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The study tab's search button. */
    private static StudySearchActivity openSearch(Activity main) throws Exception {
        assertTrue(main.findViewById(R.id.id_nav_study).performClick());
        idle();
        Toolbar bar = toolbarWith(main.getWindow().getDecorView(), R.id.id_menu_search);
        assertNotNull(bar);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.id_menu_search, 0));
        return follow(StudySearchActivity.class);
    }

    private static void searchFor(StudySearchActivity search, String words) throws Exception {
        ((EditText) search.findViewById(R.id.edittext_search_context)).setText(words);
        assertTrue(search.findViewById(R.id.btn_search).performClick());
        for (int i = 0; i < 3; i++) {
            Thread.sleep(200);
            idle();
        }
    }

    @Test
    public void searchFindsStoredArticlesAndLectures() throws Exception {
        StudySearchActivity search = openSearch(signedInMain());

        // Nothing typed: refused, no search made.
        searchFor(search, "  ");
        assertEquals(null, ((ViewPager) search.findViewById(R.id.id_viewpager)).getAdapter());

        searchFor(search, "血糖");
        String articles = texts(search.getWindow().getDecorView());
        assertTrue(articles, articles.contains("运动前要测血糖") && articles.contains("低血糖怎么办"));
        assertFalse(articles, articles.contains("足部护理"));
        ((ViewPager) search.findViewById(R.id.id_viewpager)).setCurrentItem(1);
        for (int i = 0; i < 3; i++) {
            Thread.sleep(200);
            idle();
        }
        String lectures = texts(search.getWindow().getDecorView());
        // With its length: a 40-minute lecture.
        assertTrue(lectures, lectures.contains("妊娠期血糖管理") && lectures.contains("|40:00|"));
    }

    /** A search on a later visit to the screen keeps the words searched before: the new word goes in front. */
    @Test
    public void aLaterSearchKeepsTheEarlierHistory() throws Exception {
        Activity main = signedInMain();
        StudySearchActivity first = openSearch(main);
        searchFor(first, "胰岛素");
        first.finish();
        idle();
        searchFor(openSearch(main), "血糖");
        assertEquals(Arrays.asList("血糖", "胰岛素"), PrivateFileUtils.loadFile(main, "ttqhistoriessearch"));
    }
}

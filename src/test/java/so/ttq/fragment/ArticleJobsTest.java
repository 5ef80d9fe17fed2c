package so.ttq.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.domain.bean.other.WebCommentBean;
import so.ttq.protocol.iprivate.get.GetWebCommentProtocol;
import so.ttq.protocol.iprivate.post.CommentArticleProtocol;

/** The Learning tab's articles: a tag's list opens an article in the web container; replies are stored and listed. */
@RunWith(AppTestRunner.class)
// The main screen's placeholder app bar leaves no room for the tabs' content on the default small screen.
@Config(qualifiers = "w411dp-h2400dp")
public class ArticleJobsTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void articleOfATagOpensAndItsRepliesAreKept() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.id_nav_study).performClick());
        idle();
        assertTrue(main.findViewById(R.id.id_appbar_tab_article).performClick());
        idle();
        idle();
        View root = main.getWindow().getDecorView();
        // The first page's first three articles are the banner; the fourth is the first row.
        View title = find(root, "足部护理");
        assertNotNull(texts(root), title);
        View row = title;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertTrue(row.performClick());
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivityTest.class.getName(), opened.getComponent().getClassName());
        assertEquals("204", opened.getStringExtra("articleID"));
        assertTrue(opened.getStringExtra("url").endsWith("/html/article/204.html"));

        // A reply to the article, then an empty one (refused) and one to an article that isn't there (refused).
        assertTrue(new CommentArticleProtocol(main, "204", "0", "0", "先记下了").submit());
        assertFalse(new CommentArticleProtocol(main, "204", "0", "0", "  ").submit());
        assertFalse(new CommentArticleProtocol(main, "999", "0", "0", "没有这篇").submit());
        GetWebCommentProtocol replies = new GetWebCommentProtocol(main, 1, "204");
        assertTrue(replies.submit());
        List<WebCommentBean> listed = (List<WebCommentBean>) replies.getData();
        assertEquals(1, listed.size());
        assertEquals("先记下了", listed.get(0).content);
    }
}

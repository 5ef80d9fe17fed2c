/*
 * Posts test content through SendShareProtocol, then reaches the search screen only by tapping the
 * home tab's search box, and from there one of its entries (community, article or course) or its
 * own box. Each search test types a word, starts the search and waits for a matching row, then
 * checks that a non-matching post or item is not shown. Other checks cover the blank-search toast,
 * a post picture opening the preview, the display of a goods post, the search history's delete
 * marks and the course screen's back arrow. Article and course results rely on content the tests
 * do not post themselves.
 */
package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.layOutLists;
import static so.ttq.Jobs.shownPart;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.protocol.iprivate.post.SendShareProtocol;
import so.ttq.tv3.search.activity.SearchRadioActivity;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;

/** Searching the community's posts by a word from the app's search screen. */
@RunWith(AppTestRunner.class)
public class CommunitySearchTest {

    /** The search screen, opened as the user does it: a tap on the home tab's search box. */
    private static SearchActivity openSearch(Activity main) throws Exception {
        View box = main.findViewById(R.id.ll_home_search);
        // isShown requires the box and each of its ancestors to be visible, so this fails if the
        // home tab's layout is hidden.
        assertTrue("home search box shown", box.isShown());
        assertTrue(box.performClick());
        return follow(SearchActivity.class);
    }

    @Test
    public void aPostIsFoundByAWordFromTheSearchScreensCommunityEntryButBlankTextIsNotSearched() throws Exception {
        Activity main = signedInMain();
        // Only the first post holds the search word, so the second post shows that results are
        // filtered.
        for (String text : new String[]{"早餐后散步半小时", "晚餐少吃主食"}) {
            SendShareEntry entry = new SendShareEntry();
            entry.content = text;
            assertTrue(new SendShareProtocol(entry, main, entry.photolist).submit());
        }
        // The home's search box, then the search screen's community entry.
        SearchActivity search = openSearch(main);
        assertTrue(search.findViewById(R.id.layout_tangquan).performClick());
        SearchTypeActivity posts = follow(SearchTypeActivity.class);
        // Searching blank text is refused on the screen, with no list.
        ((EditText) posts.findViewById(R.id.search_content)).setText("  ");
        assertTrue(posts.findViewById(R.id.tv_search).performClick());
        idle();
        assertNotNull(ShadowToast.getLatestToast());
        // The toast's plain text and the texts of any custom view are joined with a bar. A toast
        // built on its own layout may give no text through getTextOfLatestToast, and the contains
        // check then still finds the message.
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

    /** A picture of a post the search finds opens the picture preview when tapped. */
    @Test
    public void aFoundPostsPictureOpensThePreview() throws Exception {
        Activity main = signedInMain();
        SendShareEntry entry = new SendShareEntry();
        entry.content = "今天午餐的两张照片";
        // Two picture paths are attached, and the found row's iv1 picture view is the one tapped.
        entry.photolist.add("tq/ad/lunch1.png");
        entry.photolist.add("tq/ad/lunch2.png");
        assertTrue(new SendShareProtocol(entry, main, entry.photolist).submit());
        SearchActivity search = openSearch(main);
        assertTrue(search.findViewById(R.id.layout_tangquan).performClick());
        SearchTypeActivity posts = follow(SearchTypeActivity.class);
        ((EditText) posts.findViewById(R.id.search_content)).setText("午餐的两张");
        assertTrue(posts.findViewById(R.id.tv_search).performClick());
        View row = waitForText(posts.getWindow().getDecorView(), "今天午餐的两张照片");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        View picture = row.findViewById(R.id.iv1);
        assertTrue("picture shown", picture.isShown());
        assertTrue("picture takes a tap", picture.performClick());
        follow(PhotoPreviewActivity.class);
    }

    /** A found post sharing a goods after an emoji and words keeps them as written: only the goods name is its link. */
    @Test
    public void aFoundGoodsPostKeepsTheEmojiAndWordsBeforeItsGoodsLink() throws Exception {
        Activity main = signedInMain();
        SendShareEntry entry = new SendShareEntry();
        // The content mixes an emoji tag, plain words and a bracketed goods tag. The expected row
        // text keeps the first bracket as written and renders the goods tag as two spaces followed
        // by its name.
        entry.content = "[点赞]这款饼干不错[无糖饼干##3]";
        assertTrue(new SendShareProtocol(entry, main, entry.photolist).submit());
        SearchActivity search = openSearch(main);
        assertTrue(search.findViewById(R.id.layout_tangquan).performClick());
        SearchTypeActivity posts = follow(SearchTypeActivity.class);
        ((EditText) posts.findViewById(R.id.search_content)).setText("饼干不错");
        assertTrue(posts.findViewById(R.id.tv_search).performClick());
        waitForText(posts.getWindow().getDecorView(), "[点赞]这款饼干不错  无糖饼干");
    }

    @Test
    public void theSearchScreensOwnResultPagesListThePostsWithTheWordFirst() throws Exception {
        Activity main = signedInMain();
        for (String text : new String[]{"睡前泡脚助眠", "午睡二十分钟"}) {
            SendShareEntry entry = new SendShareEntry();
            entry.content = text;
            assertTrue(new SendShareProtocol(entry, main, entry.photolist).submit());
        }
        SearchActivity search = openSearch(main);
        EditText box = search.findViewById(R.id.search_content);
        box.setText("泡脚");
        // The send action on the box runs the search without a search button, and the results show
        // in the screen's view pager.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        // The result pages show, their first page the community's posts.
        assertTrue(search.findViewById(R.id.id_viewpager).isShown());
        View root = search.findViewById(R.id.id_viewpager);
        waitForText(root, "睡前泡脚助眠");
        assertEquals(null, shownPart(root, "午睡二十分钟"));
        // The screen is finished so that the next openSearch starts a fresh one, which has to load
        // the saved history.
        search.finish();

        // Opened again, the word stands in its history; the clear mark shows each row's delete mark, which drops it.
        SearchActivity again = openSearch(main);
        RecyclerView history = again.findViewById(R.id.search_history_list);
        // The RecyclerView is laid out first so its rows exist to be read.
        layOutLists(history);
        assertTrue(texts(history), texts(history).contains("泡脚|"));
        assertTrue(again.findViewById(R.id.clear_history).performClick());
        // Laid out again so the rows reflect the delete mode the clear mark switched on.
        layOutLists(history);
        View delete = history.getChildAt(0).findViewById(R.id.delete);
        // The mark must be shown, have a height and carry a drawable, so an empty or zero-size
        // view cannot pass.
        assertTrue(delete.isShown() && delete.getHeight() > 0 && ((ImageView) delete).getDrawable() != null);
        assertTrue(delete.performClick());
        idle();
        // Only one word was searched, so a single delete leaves the history adapter empty.
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void theSearchScreensArticleEntryFindsArticlesByAWord() throws Exception {
        Activity main = signedInMain();
        SearchActivity search = openSearch(main);
        assertTrue(search.findViewById(R.id.layout_wenzhang).performClick());
        SearchRadioActivity articles = follow(SearchRadioActivity.class);
        ((EditText) articles.findViewById(R.id.search_content)).setText("血糖");
        assertTrue(articles.findViewById(R.id.tv_search).performClick());
        View root = articles.getWindow().getDecorView();
        waitForText(root, "低血糖怎么办");
        // This article is expected not to contain the word, so it must be absent from the results.
        assertEquals(null, shownPart(root, "足部护理"));
    }

    @Test
    public void theSearchScreensCourseEntryFindsCoursesByAWord() throws Exception {
        Activity main = signedInMain();
        SearchActivity search = openSearch(main);
        assertTrue(search.findViewById(R.id.layout_course).performClick());
        SearchTypeActivity courses = follow(SearchTypeActivity.class);
        ((EditText) courses.findViewById(R.id.search_content)).setText("胰岛素");
        assertTrue(courses.findViewById(R.id.tv_search).performClick());
        View root = courses.getWindow().getDecorView();
        waitForText(root, "胰岛素治疗");
        // This course is expected not to match the word, so it must not be shown.
        assertEquals(null, shownPart(root, "认识血糖"));
        // The back arrow beside the box closes the screen.
        assertTrue(courses.findViewById(R.id.img_back).isShown());
        assertTrue(courses.findViewById(R.id.img_back).performClick());
        idle();
        assertTrue(courses.isFinishing());
    }
}

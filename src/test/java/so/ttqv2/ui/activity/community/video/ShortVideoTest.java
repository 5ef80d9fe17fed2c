/*
 * Checks the community video page, its search and its player through the app's screens. Videos are
 * posted first through SendShareProtocol, then the community tab and its video tab are tapped, and
 * each test polls with idle and layOutLists until a title shows. shownPart is used here as the
 * view showing a text or null, so the same helper checks both presence and absence. Later tests
 * follow a tapped card into ShortVideoPlayActivity, reach its ShortVideoListView by a walk of the
 * view tree, and drive a bare CommentListView by handing pages straight to onChanged.
 */
package so.ttqv2.ui.activity.community.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.layOutLists;
import static so.ttq.Jobs.shownPart;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import kotlin.Pair;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.activites.Login;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.protocol.iprivate.post.SendShareProtocol;
import so.ttqv2.repository.entity.ShareReplyEntity;
import so.ttqv2.repository.entity.ShareReplyItemEntity;
import so.ttqv2.repository.entity.VideoRecommendItemEntity;
import so.ttqv2.ui.activity.community.video.shortvideo.ShortVideoListView;
import so.ttqv2.ui.home.search.SearchVideoTypeActivity;
import so.ttqv2.ui.widget.expandtext.ExpandableTextView;

/** The community tab's short-video page lists the posts that carry a video, and searches them by their text. */
@RunWith(AppTestRunner.class)
public class ShortVideoTest {

    /** Posts with a video each (vod-1, vod-2, ...), sent through the app's protocol. */
    private static void postVideos(Activity main, String... texts) throws Exception {
        // Each text becomes one post with its own video id, numbered from 1 in the order given:
        // two texts give vod-1 and vod-2, so a test can tell which video plays. Duration 30 and
        // category "1" are the same for all, and a submit that returns false stops the test before
        // any screen opens.
        for (int i = 0; i < texts.length; i++) {
            SendShareEntry video = new SendShareEntry();
            video.content = texts[i];
            video.videoId = "vod-" + (i + 1);
            video.videoDuration = 30;
            video.videoCateId = "1";
            assertTrue(new SendShareProtocol(video, main, video.photolist).submit());
        }
    }

    /** The community tab's video page. */
    private static void videoPage(Activity main) throws Exception {
        // The idle between the two taps lets the community tab's content come up before
        // video_tab_layout is looked up.
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        idle();
        assertTrue(main.findViewById(R.id.video_tab_layout).performClick());
    }

    @Test
    public void theVideoPageListsThePostsWithAVideo() throws Exception {
        Activity main = signedInMain();
        postVideos(main, "跟我一起做降糖操");
        // A post with text and no video id, sent the same way, which the video page must leave
        // out.
        SendShareEntry text = new SendShareEntry();
        text.content = "只有文字的帖子";
        assertTrue(new SendShareProtocol(text, main, text.photolist).submit());

        videoPage(main);
        View root = main.findViewById(R.id.short_video_list);
        View shown = null;
        // The list may not exist yet, so root is looked up again each round while it is null; a
        // root found in one round is first searched in the next. Polling stops once the title
        // shows or after ten rounds.
        for (int round = 0; round < 10 && shown == null; round++) {
            idle();
            layOutLists(main.getWindow().getDecorView());
            shown = root == null ? null : shownPart(root, "跟我一起做降糖操");
            if (root == null) root = main.findViewById(R.id.short_video_list);
        }
        // The message carries the list's texts, or "no list" when none was found.
        assertNotNull("video listed: " + (root == null ? "no list" : texts(root)), shown);
        // The text-only post is checked on the same list after the video post was found there.
        assertEquals(null, shownPart(root, "只有文字的帖子"));
    }

    @Test
    public void theVideoSearchListsTheVideoPostsWhoseTextHoldsTheWords() throws Exception {
        Activity main = signedInMain();
        postVideos(main, "睡前拉伸五分钟", "快走半小时的血糖");
        // The video page's search button opens the search, which lists the videos until words are searched.
        videoPage(main);
        idle();
        // The search screen has its own short_video_list, which shows the first title before any
        // words are entered.
        assertTrue(main.findViewById(R.id.search_video_btn).performClick());
        SearchVideoTypeActivity search = follow(SearchVideoTypeActivity.class);
        View list = search.findViewById(R.id.short_video_list);
        waitForText(list, "睡前拉伸五分钟");

        ((EditText) search.findViewById(R.id.search_content)).setText("快走");
        // 快走 is in "快走半小时的血糖" but not in "睡前拉伸五分钟", so the search must drop the first title and
        // keep the second; the loop waits up to ten rounds for the first to go.
        assertTrue(search.findViewById(R.id.tv_search).performClick());
        for (int round = 0; round < 10 && shownPart(list, "睡前拉伸五分钟") != null; round++) {
            idle();
            layOutLists(list);
        }
        assertEquals(null, shownPart(list, "睡前拉伸五分钟"));
        waitForText(list, "快走半小时的血糖");
    }

    @Test
    public void theVideoSearchShowsATitleWithAPercentSign() throws Exception {
        Activity main = signedInMain();
        // The title holds a percent sign, and the search list must show it unchanged.
        postVideos(main, "坚持一周血糖降了10%");
        videoPage(main);
        idle();
        assertTrue(main.findViewById(R.id.search_video_btn).performClick());
        SearchVideoTypeActivity search = follow(SearchVideoTypeActivity.class);
        waitForText(search.findViewById(R.id.short_video_list), "坚持一周血糖降了10%");
    }

    /**
     * A depth-first walk in child order that returns the first ShortVideoListView found, the root
     * itself first, or null when there is none.
     */
    private static ShortVideoListView player(View root) {
        if (root instanceof ShortVideoListView) return (ShortVideoListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ShortVideoListView found = player(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTappedVideoCardOpensThePlayerWithThatVideoFirstAndTheOthersAfter() throws Exception {
        Activity main = signedInMain();
        // Two videos: vod-1 carries the first title, and that is the card tapped below.
        postVideos(main, "饭后快走十分钟", "控糖早餐怎么搭");
        videoPage(main);
        View shown = null;
        for (int round = 0; round < 10 && shown == null; round++) {
            idle();
            layOutLists(main.getWindow().getDecorView());
            View root = main.findViewById(R.id.short_video_list);
            shown = root == null ? null : shownPart(root, "饭后快走十分钟");
        }
        assertNotNull(shown);
        // The card holding the older post's title.
        View card = shown;
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        // The click goes to the card found by climbing from the title to the RecyclerView's direct
        // child, not to the title view itself.
        assertTrue(card.performClick());
        ShortVideoPlayActivity play = follow(ShortVideoPlayActivity.class);
        ShortVideoListView list = player(play.getWindow().getDecorView());
        VideoRecommendItemEntity current = null;
        // currentVideoInfo can be null until the player's pages are laid out, so it is polled for
        // up to ten rounds.
        for (int round = 0; round < 10 && current == null; round++) {
            idle();
            layOutLists(play.getWindow().getDecorView());
            current = list.currentVideoInfo();
        }
        assertNotNull("the tapped video plays", current);
        assertEquals("饭后快走十分钟", current.getContent());
        // The address ends in vod-1, the first post's video, which ties the playing video to the
        // tapped card.
        assertTrue(current.getAli_video_url().endsWith("/vod-1"));
        // Each video that the video page lists has its page in the player.
        RecyclerView pages = (RecyclerView) list.getChildAt(0);
        assertEquals(((RecyclerView) main.findViewById(R.id.short_video_list)).getAdapter().getItemCount(), pages.getAdapter().getItemCount());
    }

    @Test
    public void aGuestTappingTheTopicInAVideosTextIsSentToLoginAndTheTextStaysFolded() throws Exception {
        Activity main = RunApp.startApp();
        // A member's video post that joined a topic; then the app is a guest's again.
        Jobs.newMember(Jobs.newMobile(), "糖友小赵");
        SendShareEntry video = new SendShareEntry();
        video.content = "燕麦鸡蛋配一杯无糖豆浆";
        video.videoId = "vod-1";
        video.videoDuration = 30;
        video.videoCateId = "1";
        // The content holds no topic text; the #我的控糖早餐# the player shows comes with topic 1.
        video.topicId = 1;
        assertTrue(new SendShareProtocol(video, main, video.photolist).submit());
        // Clearing the stored user after the post makes the rest of the test run as a guest.
        Config.User.clear();

        videoPage(main);
        View shown = null;
        for (int round = 0; round < 10 && shown == null; round++) {
            idle();
            layOutLists(main.getWindow().getDecorView());
            View root = main.findViewById(R.id.short_video_list);
            shown = root == null ? null : shownPart(root, "燕麦鸡蛋配一杯无糖豆浆");
        }
        assertNotNull(shown);
        View card = shown;
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        assertTrue(card.performClick());
        ShortVideoPlayActivity play = follow(ShortVideoPlayActivity.class);
        View text = null;
        for (int round = 0; round < 10 && text == null; round++) {
            idle();
            layOutLists(play.getWindow().getDecorView());
            text = shownPart(play.getWindow().getDecorView(), "#我的控糖早餐#");
        }
        // The topic must show inside an ExpandableTextView, which the touch and the fold check
        // below need.
        assertTrue("video text shown: " + texts(play.getWindow().getDecorView()), text instanceof ExpandableTextView);
        ExpandableTextView content = (ExpandableTextView) text;
        // A tap on the topic at the text's start.
        Layout layout = content.getLayout();
        // x lies midway between the positions of characters 1 and 2, just past the leading #, plus
        // the left padding; y is the middle of the first line plus the top padding. With padding
        // 10 and characters at 20 and 40, x is 10 + 30 = 40.
        float x = content.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(1) + layout.getPrimaryHorizontal(2)) / 2;
        float y = content.getTotalPaddingTop() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 80 ms apart with no move between, given straight to
        // the text view so its own touch handling sees a tap.
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        // As a guest, the tap on the topic must lead to Login.
        follow(Login.class);
        // maxLines still equal to COLLAPSED_LINES shows the tap did not also unfold the text.
        assertEquals("the text stays folded", ExpandableTextView.COLLAPSED_LINES, content.getMaxLines());
    }

    /** A video's comment panel, opened for the video on a screen of its own. */
    private static CommentListView openCommentPanel() throws Exception {
        // The panel sits in a bare FragmentActivity, so it is tested without the player; it is set
        // as the content and idled before show is called.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentListView panel = new CommentListView(screen);
        screen.setContentView(panel);
        idle();
        // The entity for vod-1 with the first title and a duration of 30; the other fields are
        // empty, zero or null.
        panel.show(new VideoRecommendItemEntity("vod-1", "", null, 0, "饭后快走十分钟", "", 30, "", 0, 0, 0, null, 1, 1, "", 0));
        idle();
        return panel;
    }

    /** A page of the video's comments, as the panel's view model hands it over. */
    private static Pair<Boolean, ShareReplyEntity.ShareReplyListEntity> commentPage(int page, String... comments) {
        ArrayList<ShareReplyItemEntity> list = new ArrayList<>();
        for (String comment : comments) {
            // Each item is given list.size() + 1 at the moment it is added, so three comments are
            // numbered 1, 2 and 3 in order.
            list.add(new ShareReplyItemEntity(null, comment, "2024-05-01", 0, null, null, 0, 0, list.size() + 1, null, null, null, null));
        }
        // With no comments the list is empty and both counts are zero.
        return new Pair<>(false, new ShareReplyEntity.ShareReplyListEntity(list, page, 2, comments.length, comments.length));
    }

    @Test
    public void aFirstPageWithNoCommentsLeavesNoEarlierCommentInThePanel() throws Exception {
        CommentListView panel = openCommentPanel();
        panel.onChanged(commentPage(1, "跟着练了一周"));
        // layOutLists after each onChanged lays the panel out again before its views are read.
        layOutLists(panel);
        assertNotNull(texts(panel), shownPart(panel, "跟着练了一周"));
        // The panel opened for another video, which has no comments yet.
        panel.onChanged(commentPage(1));
        layOutLists(panel);
        assertNull(shownPart(panel, "跟着练了一周"));
        assertNotNull(shownPart(panel, "暂无评论"));
    }
}

package so.ttqv2.ui.activity.community.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.protocol.iprivate.post.SendShareProtocol;

/** The community tab's short-video page lists the posts that carry a video. */
@RunWith(AppTestRunner.class)
public class ShortVideoTest {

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
        if (root instanceof RecyclerView && root.isShown()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 2400);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) layOutLists(((ViewGroup) root).getChildAt(i));
        }
    }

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

    @Test
    public void theVideoPageListsThePostsWithAVideo() throws Exception {
        Activity main = signedInMain();
        SendShareEntry video = new SendShareEntry();
        video.content = "跟我一起做降糖操";
        video.videoId = "vod-1";
        video.videoDuration = 30;
        video.videoCateId = "1";
        assertTrue(new SendShareProtocol(video, main, video.photolist).submit());
        SendShareEntry text = new SendShareEntry();
        text.content = "只有文字的帖子";
        assertTrue(new SendShareProtocol(text, main, text.photolist).submit());

        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        idle();
        assertTrue(main.findViewById(R.id.video_tab_layout).performClick());
        View root = main.findViewById(R.id.short_video_list);
        View shown = null;
        for (int round = 0; round < 10 && shown == null; round++) {
            idle();
            layOutLists(main.getWindow().getDecorView());
            shown = root == null ? null : shownPart(root, "跟我一起做降糖操");
            if (root == null) root = main.findViewById(R.id.short_video_list);
        }
        assertNotNull("video listed: " + (root == null ? "no list" : texts(root)), shown);
        assertEquals(null, shownPart(root, "只有文字的帖子"));
    }
}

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbefen.ttq.modules.community.ui.tipic.CommunityTopicAty;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.protocol.iprivate.post.SendShareProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.protocols.GetTopicListProtocol;

/** The community's topics: listed from the square's topic row and the full topic list, and one opened with the posts that joined it. */
@RunWith(AppTestRunner.class)
public class CommunityTopicTest {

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
        if ((root instanceof RecyclerView || root instanceof ViewPager || root instanceof AbsListView) && root.isShown()) {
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

    /** The view that takes the tap for the shown view: it or the nearest parent with a click listener. */
    private static View tapTarget(View v) {
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void aTopicIsListedAndOpensWithThePostsThatJoinedIt() throws Exception {
        Activity main = signedInMain();
        AppDataParcel parcel = (AppDataParcel) new GetTopicListProtocol(GetTopicListProtocol.TYPE_ALL, 1, 10).submit();
        assertTrue(parcel.message(), parcel.isSucceed());
        JSONArray topics = parcel.getDataJSONArray();
        long walking = -1;
        for (int i = 0; i < topics.length(); i++) {
            JSONObject topic = topics.getJSONObject(i);
            if ("每天一万步".equals(topic.getString("name"))) walking = topic.getLong("topic_id");
        }
        assertTrue(walking > 0);
        SendShareEntry entry = new SendShareEntry();
        entry.content = "今天走了一万两千步";
        entry.topicId = walking;
        assertTrue(new SendShareProtocol(entry, main, entry.photolist).submit());
        SendShareEntry other = new SendShareEntry();
        other.content = "没有参加话题";
        assertTrue(new SendShareProtocol(other, main, other.photolist).submit());

        // The square's topic row lists the recommended topics and an entry to all of them.
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        View root = main.getWindow().getDecorView();
        waitForText(root, "#每天一万步#");
        assertTrue(tapTarget(waitForText(root, "更多话题")).performClick());
        CommunityTopicAty all = follow(CommunityTopicAty.class);
        waitForText(all.getWindow().getDecorView(), "我的控糖早餐");
        all.finish();

        // A topic opens with the posts that joined it.
        assertTrue(tapTarget(waitForText(root, "#每天一万步#")).performClick());
        TopicDetailActivity detail = follow(TopicDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        waitForText(shown, "今天走了一万两千步");
        assertEquals(null, shownPart(shown, "没有参加话题"));
    }
}

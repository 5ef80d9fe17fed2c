/*
 * Robolectric tests of community topics, run against the server. The first test finds a topic's id
 * in the server's topic list and posts a share that joins it, plus one that does not, and adds
 * four comments to the joined share. It then walks from the square tab to the full topic list and
 * to the topic's own screen, checking which texts show there and which do not. The second test
 * opens the topic search from the full list. The third binds a share-list adapter to a bare
 * RecyclerView, with one entry parsed from JSON. `tapTarget` turns a found text into the view that
 * takes the tap.
 */
package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.shownPart;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.modules.community.ui.tipic.CommunityTopicAty;
import com.belbefen.ttq.modules.community.ui.tipic.CommunityTopicSearchAty;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.protocol.iprivate.post.SendShareProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.data.community.GetShareBGProtocol;
import so.ttq.v4.data.community.SendCommentsProtocol;
import so.ttq.v4.protocols.GetTopicListProtocol;
import so.ttqv2.net.RequestClient;
import so.ttqv2.repository.entity.community.topic.TopicShareListEntity;
import so.ttqv2.ui.activity.community.topic.ui.TopicShareListAdapter;

/** The community's topics: listed from the square's topic row and the full topic list, and one opened with the posts that joined it. */
@RunWith(AppTestRunner.class)
public class CommunityTopicTest {

    /** The view that takes the tap for the shown view: it or the nearest parent with a click listener. */
    private static View tapTarget(View v) {
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The loop returns the view itself if it has a click listener; otherwise it returns the
        // nearest parent with one, or the row, meaning the direct child of a RecyclerView,
        // whichever comes first.
        return v;
    }

    @Test
    public void aTopicIsListedAndOpensWithThePostsThatJoinedIt() throws Exception {
        Activity main = signedInMain();
        // Only page 1 of ten topics is read, so the topic must be among the first ten the server
        // returns.
        AppDataParcel parcel = (AppDataParcel) new GetTopicListProtocol(GetTopicListProtocol.TYPE_ALL, 1, 10).submit();
        assertTrue(parcel.message(), parcel.isSucceed());
        JSONArray topics = parcel.getDataJSONArray();
        // -1 marks "not found" for the assertion below. If the name occurs twice, the later
        // entry's id wins.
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
        // Four comments on it, which its rows show in part.
        AppDataParcel feed = (AppDataParcel) GetShareBGProtocol.createGetCategoryList(1, 101, -1, -1, 1, 20).submit();
        // The first entry of the category list is taken as the share just sent, and the comments
        // below attach to its id.
        long postId = feed.getDataJSONArray().getJSONObject(0).getLong("id");
        // The order matters. The square's row shows the last comment, while the topic screen must
        // not show the first one.
        for (String comment : new String[]{"一起走", "走了多久", "明天继续", "加油"}) {
            assertTrue(((AppDataParcel) new SendCommentsProtocol(postId, -1, -1, Collections.emptyList(), comment,
                    Collections.emptyList(), "").submit()).isSucceed());
        }
        SendShareEntry other = new SendShareEntry();
        other.content = "没有参加话题";
        // This share has no topicId, so the topic screen must leave it out.
        assertTrue(new SendShareProtocol(other, main, other.photolist).submit());

        // The square's topic row lists the recommended topics and an entry to all of them.
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        View root = main.getWindow().getDecorView();
        // `waitForText` returns the view that shows the text, which `tapTarget` then climbs from.
        waitForText(root, "#每天一万步#");
        // The post's row shows three of its comments and offers all four.
        waitForText(root, "：加油");
        waitForText(root, "查看全部回复>");
        // The "more topics" entry in the topic row opens the full topic list.
        assertTrue(tapTarget(waitForText(root, "更多话题")).performClick());
        CommunityTopicAty all = follow(CommunityTopicAty.class);
        waitForText(all.getWindow().getDecorView(), "我的控糖早餐");
        // Finishing the list returns to the main screen, so the next tap goes to views under
        // `root`.
        all.finish();

        // A topic opens with the posts that joined it.
        assertTrue(tapTarget(waitForText(root, "#每天一万步#")).performClick());
        TopicDetailActivity detail = follow(TopicDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        waitForText(shown, "今天走了一万两千步");
        // `shownPart` returns null when no shown view holds the text.
        assertEquals(null, shownPart(shown, "没有参加话题"));
        // The topic screen writes the comment after an ASCII ": ", not the full-width colon of the
        // square's row. The earliest comment is not among those it shows.
        waitForText(shown, ": 加油");
        assertEquals(null, shownPart(shown, "一起走"));
        assertTrue(tapTarget(waitForText(shown, "查看全部评论")).performClick());
        follow(so.ttq.v4.ui.community.detail.PostedDetailAty.class);
    }

    @Test
    public void theTopicSearchFindsTopicsByAWordFromTheTopicList() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        View root = main.getWindow().getDecorView();
        assertTrue(tapTarget(waitForText(root, "更多话题")).performClick());
        CommunityTopicAty all = follow(CommunityTopicAty.class);
        waitForText(all.getWindow().getDecorView(), "我的控糖早餐");
        assertTrue(all.findViewById(R.id.applib_include_search_layout).performClick());
        CommunityTopicSearchAty search = follow(CommunityTopicSearchAty.class);
        ((SearchView) search.findViewById(R.id.m_community_searchview)).setQuery("早餐", true);
        View found = search.getWindow().getDecorView();
        waitForText(found, "我的控糖早餐");
        assertEquals(null, shownPart(found, "每天一万步"));
    }

    @Test
    public void aTopicsShareListShowsEachEntrysAuthorTextAndTopic() throws Exception {
        // A plain activity hosts the list, so the adapter is tested without any app screen.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rows = new RecyclerView(screen);
        rows.setLayoutManager(new LinearLayoutManager(screen));
        TopicShareListAdapter adapter = new TopicShareListAdapter();
        rows.setAdapter(adapter);
        screen.setContentView(rows);
        // Every field is a JSON string, including ids and level. The app's own Gson turns them
        // into the entity, as for a network reply.
        adapter.setData(Collections.singletonList(RequestClient.INSTANCE.getGson().fromJson("{\"id\":\"5\","
                + "\"member_id\":\"9\",\"nickname\":\"走路的人\",\"avatar\":\"\",\"is_anonymous\":\"0\",\"level\":\"3\","
                + "\"is_top\":\"0\",\"content\":\"今天走了一万两千步\",\"same_city_name\":\"\",\"peflow_status\":\"\","
                + "\"shareTopic\":[{\"name\":\"每天一万步\",\"topic_id\":\"7\"}],\"videoList\":[]}",
                TopicShareListEntity.TopicShareData.class)));
        // The list is laid out so its row is bound before its texts are read.
        Jobs.layOutLists(rows);
        for (String part : new String[]{"走路的人", "LV3", "今天走了一万两千步", "#每天一万步#"}) {
            // On failure, the message lists every shown text.
            assertTrue(part + " shown: " + texts(rows), shownPart(rows, part) != null);
        }
    }
}

package so.ttq.v4.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbefen.ttq.modules.collect.ui.atys.CollectStorageAty;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.activites.SendShare;
import so.ttq.protocol.iprivate.post.SendShareProtocol;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.tv3.sharemessage.ShareMessageActivity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.data.community.GetShareBGProtocol;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttq.v4.ui.community.inputs.EditCommentsAty;

/**
 * The community tab's jobs: a post written from the tab's compose button (empty text refused), the square's feed, a post's
 * detail with a comment, a like taken back, collecting, and the member's page listing the collection.
 */
@RunWith(AppTestRunner.class)
public class CommunityTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    /** The community tab of the signed-in main screen. */
    private static Activity communityTab() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        idle();
        idle();
        return main;
    }

    /** Writes a post from the tab's compose button and sends it from SendShare's menu. */
    private static SendShare writePost(Activity main, String text) throws Exception {
        assertTrue(main.findViewById(R.id.community_edit_btn).performClick());
        SendShare send = follow(SendShare.class);
        ((EditText) send.findViewById(R.id.id_edittext_01)).setText(text);
        assertTrue(shadowOf(send).clickMenuItem(Menu.FIRST));
        for (int round = 0; round < (text.trim().isEmpty() ? 1 : 20) && !send.isFinishing(); round++) idle();
        return send;
    }

    /** The square's newest posts as the server lists them, through the feed's own request. */
    private static JSONArray feed() throws Exception {
        AppDataParcel parcel = (AppDataParcel) GetShareBGProtocol.createGetCategoryList(1, 101, -1, -1, 1, 20).submit();
        assertTrue(parcel.message(), parcel.isSucceed());
        return parcel.getDataJSONArray();
    }

    /** The view showing exactly the text, under root; null when none is shown. */
    private static View shownText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Lays out the shown lists that the host left without a height (the pager and refresh layouts above them are 0 high under
     * Robolectric), as a phone screen's height would.
     */
    private static void layOutLists(View root) {
        if ((root instanceof RecyclerView || root instanceof ViewPager) && root.isShown()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 2400);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) layOutLists(((ViewGroup) root).getChildAt(i));
        }
    }

    /** The row of the list that holds the view. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void aPostIsWrittenFromTheTabsComposeButtonAndStoredButNotWhenEmpty() throws Exception {
        Activity main = communityTab();
        int before = feed().length();
        // Sending empty text is refused on the screen: it stays open and nothing is stored.
        SendShare empty = writePost(main, "  ");
        assertFalse(empty.isFinishing());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, feed().length());
        empty.finish();

        SendShare send = writePost(main, "第一次发帖");
        assertTrue("sent and closed", send.isFinishing());
        JSONArray posts = feed();
        assertEquals(before + 1, posts.length());
        assertEquals("第一次发帖", posts.getJSONObject(0).getString("content"));
        assertEquals(Config.User.memberID(), posts.getJSONObject(0).getLong("member_id"));
    }

    @Test
    public void aPostInTheFeedOpensAndTakesACommentAndALike() throws Exception {
        Activity main = signedInMain();
        SendShareEntry entry = new SendShareEntry();
        entry.content = "今天血糖很稳定";
        assertTrue(new SendShareProtocol(entry, main, entry.photolist).submit());

        // The square's newest list shows it; a tap opens its detail.
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        View root = main.getWindow().getDecorView();
        View shown = null;
        for (int round = 0; round < 10 && shown == null; round++) {
            idle();
            layOutLists(root);
            shown = shownText(root, "今天血糖很稳定");
        }
        assertNotNull("post shown in the feed: " + texts(root), shown);
        assertTrue(rowOf(shown).performClick());
        PostedDetailAty detail = follow(PostedDetailAty.class);
        for (int round = 0; round < 5 && shownText(detail.getWindow().getDecorView(), "今天血糖很稳定") == null; round++) {
            idle();
            layOutLists(detail.getWindow().getDecorView());
        }
        assertNotNull(shownText(detail.getWindow().getDecorView(), "今天血糖很稳定"));

        // Comment from the detail's comment button.
        assertTrue(detail.findViewById(R.id.widget_comments_click).performClick());
        EditCommentsAty edit = follow(EditCommentsAty.class);
        ((EditText) edit.findViewById(R.id.community_edit)).setText("谢谢分享");
        idle();
        assertTrue(edit.findViewById(R.id.community_send_btn).performClick());
        for (int round = 0; round < 20 && !edit.isFinishing(); round++) idle();
        assertTrue("comment sent", edit.isFinishing());
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle();
        layOutLists(detail.getWindow().getDecorView());
        assertNotNull("comment shown: " + texts(detail.getWindow().getDecorView()),
                shownText(detail.getWindow().getDecorView(), "谢谢分享"));

        // Like it from the detail's like button.
        assertTrue(detail.findViewById(R.id.widget_likeit_click).performClick());
        for (int round = 0; round < 5; round++) idle();
        // Collect it from the detail's collect button.
        assertTrue(detail.findViewById(R.id.community_collect_iv).performClick());
        for (int round = 0; round < 3; round++) idle();
        JSONObject stored = feed().getJSONObject(0);
        assertEquals(1, stored.getInt("is_favorite"));
        assertEquals(1, stored.getInt("reply_count"));
        assertEquals(1, stored.getInt("commend_count"));
        assertEquals(1, stored.getInt("is_commend"));
        assertTrue(detail.findViewById(R.id.widget_likeit_click).isSelected());

        // A second tap takes the like back.
        assertTrue(detail.findViewById(R.id.widget_likeit_click).performClick());
        for (int round = 0; round < 3; round++) idle();
        assertEquals(0, feed().getJSONObject(0).getInt("commend_count"));
        assertFalse(detail.findViewById(R.id.widget_likeit_click).isSelected());
    }

    @Test
    public void aCollectedPostIsListedInTheMembersCollections() throws Exception {
        Activity main = communityTab();
        SendShareEntry entry = new SendShareEntry();
        entry.content = "收藏的控糖经验";
        assertTrue(new SendShareProtocol(entry, main, entry.photolist).submit());
        long id = feed().getJSONObject(0).getLong("id");
        assertTrue(SetCollectProtocol.newCollectProtocol(main, id, 4).submit());

        // The tab's message button opens the member's page; its collections open on the community posts page.
        assertTrue(main.findViewById(R.id.community_msg_btn).performClick());
        ShareMessageActivity page = follow(ShareMessageActivity.class);
        assertTrue(page.findViewById(R.id.id_icon_collect).performClick());
        CollectStorageAty collections = follow(CollectStorageAty.class);
        View root = collections.getWindow().getDecorView();
        layOutLists(root);
        ((TabLayout) collections.findViewById(R.id.m_collect_slidingtablayout)).getTabAt(3).select();
        View shown = null;
        for (int round = 0; round < 5 && shown == null; round++) {
            idle();
            layOutLists(root);
            shown = shownText(root, "收藏的控糖经验");
        }
        assertNotNull("collected post listed: " + texts(root), shown);
    }
}

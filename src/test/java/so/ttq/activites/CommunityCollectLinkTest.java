/*
 * Runs one end-to-end pass in which the signed-in member collects an article and posts a share, a
 * second member comments on that post, and the first member, signed in again, replies to the
 * comment by picking the collected article from the collections screens. Setup goes through
 * protocol submit calls, while the reply path is driven by clicks. Robolectric's started-activity
 * results are relayed by hand from the article list to the collections screen and then to the
 * comments-on-me screen. The test ends by checking that the article's title reaches the reply
 * bar's chat field.
 */
package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

import keyboard.ReplyXhsEmoticonsKeyBoard;
import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.protocol.iprivate.get.GetArticleTagListProtocol;
import so.ttq.protocol.iprivate.post.SendShareProtocol;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.tv3.sharemessage.AtMeTypeActivity;
import so.ttq.tv3.sharemessage.ShareMessageActivity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.data.community.GetShareBGProtocol;
import so.ttq.v4.data.community.SendCommentsProtocol;

/** A collected article picked from the member's collections (Collect, CollectList) into a reply on the comments-on-me screen. */
@RunWith(AppTestRunner.class)
public class CommunityCollectLinkTest {

    /**
     * Climbs parent links from a matched view to the direct child of the nearest AbsListView,
     * which is the list row. The view must lie inside such a list, since the loop has no other
     * stop.
     */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof AbsListView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void aCollectedArticleIsPickedFromTheCollectionsIntoAReplyToAComment() throws Exception {
        Activity main = signedInMain();
        // The first member's appkey and id are captured before newMember switches accounts, so
        // that saveBean can sign them in again afterwards.
        LoginResultBean self = new LoginResultBean();
        self.appkey = Config.User.appkey();
        self.memberId = Config.User.memberID();
        self.setPassword = 1;
        // The member reads the article list and collects one article.
        new GetArticleTagListProtocol(main, 1, 1).submit();
        // Article 203 is collected here, and its title is the text later picked from CollectList.
        assertTrue(SetCollectProtocol.newCollectProtocol(main, 203L, 1).submit());
        SendShareEntry entry = new SendShareEntry();
        entry.content = "今天血糖很平稳";
        assertTrue(new SendShareProtocol(entry, main, entry.photolist).submit());
        // The feed's first row is taken as the member's own post, and its id is the one the second
        // member comments on.
        AppDataParcel feed = (AppDataParcel) GetShareBGProtocol.createGetCategoryList(1, 101, -1, -1, 1, 20).submit();
        long postId = feed.getDataJSONArray().getJSONObject(0).getLong("id");
        // Another member comments on the post.
        Jobs.newMember(Jobs.newMobile(), "糖友小王");
        assertTrue(((AppDataParcel) new SendCommentsProtocol(postId, -1, -1, Collections.emptyList(),
                "血糖控制得真好", Collections.emptyList(), "").submit()).isSucceed());
        // The first member's session is restored, so the screens below show comments addressed to
        // them.
        Config.User.saveBean(self);

        // The member's page, its comments-on-me screen, and the comment's reply button.
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        idle();
        assertTrue(main.findViewById(R.id.community_msg_btn).performClick());
        ShareMessageActivity page = follow(ShareMessageActivity.class);
        assertTrue(page.findViewById(R.id.id_ly_share_my_comment).performClick());
        AtMeTypeActivity atMe = follow(AtMeTypeActivity.class);
        View row = rowOf(waitForText(atMe.getWindow().getDecorView(), "血糖控制得真好"));
        assertTrue(row.findViewById(R.id.id_textview_reply).performClick());
        idle();
        // The reply bar's collection button, the article collections, the collected article.
        assertTrue(atMe.findViewById(R.id.btn_collect).performClick());
        Collect collect = follow(Collect.class);
        assertTrue(collect.findViewById(R.id.ly_article).performClick());
        CollectList articles = follow(CollectList.class);
        // Tapping the article row finishes CollectList with RESULT_OK. Robolectric does not hand
        // that result to the activity that started it, so the two receiveResult calls below pass
        // each result one step back along the chain.
        assertTrue(rowOf(waitForText(articles.getWindow().getDecorView(), "低血糖怎么办")).performClick());
        assertTrue(articles.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(articles).getResultCode());
        // Collect's pending request intent and the list's result intent are fed back, after which
        // Collect must finish with a result of its own for the comments-on-me screen.
        shadowOf(collect).receiveResult(shadowOf(collect).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(articles).getResultIntent());
        assertTrue(collect.isFinishing());
        shadowOf(atMe).receiveResult(shadowOf(atMe).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(collect).getResultIntent());
        // The idle gives the reply bar time to put the returned article title into its chat field.
        idle();
        EditText chat = ((ReplyXhsEmoticonsKeyBoard) atMe.findViewById(R.id.ek_bar)).getEtChat();
        assertTrue(chat.getText().toString(), chat.getText().toString().contains("低血糖怎么办"));
    }
}

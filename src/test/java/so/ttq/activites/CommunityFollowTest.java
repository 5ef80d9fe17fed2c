/*
 * Exercises the follow relationship between two members across the community screens. Each test
 * first calls newFanOf, which registers a second member, makes that member follow the signed-in
 * one by protocol, then restores the first session from a bean captured beforehand. The screens
 * are then reached from the main activity's shared tab and message button. The first test follows
 * the fan back from the fans list, confirms it on the server with GetMyFriendsProtocol, then
 * undoes it from the fan's page. The second checks the new-friends and find-friend lists.
 */
package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.newMember;
import static so.ttq.Jobs.newMobile;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import com.belbefen.ttq.modules.user.ui.atys.SimpleUserInfoAty;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.domain.bean.other.MyFouscBean;
import so.ttq.protocol.iprivate.get.GetMyFriendsProtocol;
import so.ttq.protocol.iprivate.post.SetFollowProtocol;
import so.ttq.tv3.sharemessage.ShareFindFriendActivity;
import so.ttq.v3.utils.MathUtil;
import so.ttq.tv3.sharemessage.ShareMessageActivity;
import so.ttq.tv3.sharemessage.ShareMyFriendActivity;

/**
 * Follow, fans and follows: a new fan listed on the member's page, followed back from the fans list, then listed in the
 * follows, whose row opens the fan's page showing the follow, which its button takes back; 新的好友 and 查找好友, which
 * leaves out service accounts.
 */
@RunWith(AppTestRunner.class)
public class CommunityFollowTest {

    /** The signed-in member, to sign in again after acting as another. */
    private static LoginResultBean self() {
        // The bean carries only these three fields, read from Config before another member signs
        // in.
        LoginResultBean self = new LoginResultBean();
        self.appkey = Config.User.appkey();
        self.memberId = Config.User.memberID();
        self.setPassword = 1;
        return self;
    }

    /** A second member, registered and named through the app's protocols, follows the signed-in one, who is signed in again after. */
    private static void newFanOf(Activity main, String nickname) throws Exception {
        // This has to run before newMember, whose sign-up replaces the values Config.User reports.
        LoginResultBean self = self();
        newMember(newMobile(), nickname);
        // The follow is submitted while the second member is signed in, so it points from the fan
        // to self.memberId.
        assertTrue(SetFollowProtocol.newFollowProtocol(main, self.memberId).submit());
        Config.User.saveBean(self);
    }

    /** The shown view with exactly the text, after laying out the lists (0 high under Robolectric); null when none. */
    private static View shownText(View root, String text) {
        // Each shown AbsListView is measured and laid out at a fixed 720 by 2400 before its
        // children are scanned. This happens on every call and at every depth, so rows exist to be
        // searched.
        if (root instanceof AbsListView && root.isShown()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 2400);
        }
        // A match needs the whole text equal to the target and the view shown. The search is
        // depth-first, and the first match in child order wins.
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
     * This is the class's own helper, taking an Activity and matching exact text; the later calls
     * qualified with so.ttq.Jobs reach the shared helpers instead. It makes up to 10 rounds of
     * idle and search, and a failure message lists every text under the root.
     */
    private static View waitForText(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        View shown = null;
        for (int round = 0; round < 10 && shown == null; round++) {
            idle();
            shown = shownText(root, text);
        }
        assertNotNull(text + " shown: " + texts(root), shown);
        return shown;
    }

    @Test
    public void aNewFanIsListedFollowedBackAndThenListedInTheFollows() throws Exception {
        Activity main = signedInMain();
        newFanOf(main, "控糖小李");
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        idle();
        assertTrue(main.findViewById(R.id.community_msg_btn).performClick());
        ShareMessageActivity page = follow(ShareMessageActivity.class);

        assertTrue(page.findViewById(R.id.id_icon_fansed).performClick());
        FansList fans = follow(FansList.class);
        View row = waitForText(fans, "控糖小李");
        while (!(row.getParent() instanceof AbsListView)) row = (View) row.getParent();
        ToggleButton toggle = row.findViewById(R.id.id_item_togglebutton_01);
        // The fan's row reads the level that their own page gives.
        assertTrue(texts(row), texts(row).contains("|LV1|"));
        // Only the fan follows so far, so the toggle starts unchecked, and clicking it is the
        // follow-back.
        assertFalse("not followed yet", toggle.isChecked());
        assertTrue(toggle.performClick());
        // Three idle rounds give the toggle's request time before the server's follows are read,
        // which must then hold exactly this one member.
        for (int round = 0; round < 3; round++) idle();
        GetMyFriendsProtocol friends = new GetMyFriendsProtocol(Config.User.memberID(), 1, main);
        assertTrue(friends.submit());
        List<MyFouscBean> follows = friends.getData();
        assertTrue("followed back", follows.size() == 1 && "控糖小李".equals(follows.get(0).nickName));

        assertTrue(page.findViewById(R.id.id_icon_foucsed).performClick());
        // The follows icon opens FoucsList, which must now list the fan just followed back.
        row = waitForText(follow(FoucsList.class), "控糖小李");
        while (!(row.getParent() instanceof AbsListView)) row = (View) row.getParent();
        assertTrue(row.performClick());
        SimpleUserInfoAty fan = follow(SimpleUserInfoAty.class);
        TextView button = fan.findViewById(R.id.m_user_btns_foucs);
        // While followed, the button shows the unfollow label. After the click it must show the
        // follow label, and the server list must come back null or empty.
        assertEquals("取消关注", button.getText().toString());
        assertTrue(button.performClick());
        for (int round = 0; round < 3; round++) idle();
        assertEquals("关注", button.getText().toString());
        friends = new GetMyFriendsProtocol(Config.User.memberID(), 1, main);
        assertTrue(friends.submit());
        assertTrue("followed no more", friends.getData() == null || friends.getData().isEmpty());
    }

    @Test
    public void newFriendsListsTheLatestFansAndFindFriendsOffersMembersNotFollowedYet() throws Exception {
        Activity main = signedInMain();
        newFanOf(main, "新来的小周");
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        idle();
        assertTrue(main.findViewById(R.id.community_msg_btn).performClick());
        ShareMessageActivity page = follow(ShareMessageActivity.class);
        assertTrue(page.findViewById(R.id.id_ly_share_new_friend).performClick());
        Activity friends = follow(ShareMyFriendActivity.class);
        waitForText(friends, "新来的小周");
        // The age as the fan's posts read it: no birthday given.
        String age = "|" + MathUtil.mathAge(0) + "岁|";
        assertTrue(texts(friends.getWindow().getDecorView()).contains(age));
        assertTrue(friends.findViewById(R.id.id_bottom_find_friend).performClick());
        View found = follow(ShareFindFriendActivity.class).getWindow().getDecorView();
        // The find-friend screen is searched with the shared helper, which takes a root view
        // rather than an Activity.
        so.ttq.Jobs.waitForText(found, "新来的小周");
        assertTrue(texts(found).contains(age));
        // The feedback service account is no friend to find.
        assertNull(so.ttq.Jobs.shownPart(found, "意见反馈"));
    }
}

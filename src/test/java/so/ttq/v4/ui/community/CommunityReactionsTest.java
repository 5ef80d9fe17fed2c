package so.ttq.v4.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.layOutLists;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.shownPart;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.List;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.modules.liveroom.ui.msgs.ChoosePointDlgFgmt;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.activites.AtMeActivity;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.protocol.iprivate.post.SendShareProtocol;
import so.ttq.tv3.sharemessage.AtMeTypeActivity;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.tv3.sharemessage.ShareMessageActivity;
import so.ttq.v3.activites.signin.GetSignInInfoProtocol2;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.data.community.GetShareBGProtocol;
import so.ttq.v4.data.community.SendCommentsProtocol;
import so.ttq.v4.manager.globaldlg.GlobalDlgArgsService;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttq.v4.ui.community.partake.MeFootprintActivity;
import so.ttq.v4.ui.community.partake.MePartakeActivity;
import so.ttq.v4.ui.community.reciates.CommunityReciateAty;

/**
 * What members do to each other's posts: a like listed on the liked member's appreciation screen, a tip of check-in points
 * listed on the post, a post naming a member listed in their @me lists (the member page's and the toolbar's), a vote on
 * a vote post, and another member's vote post offered to vote in when the square opens; what the member did on others'
 * posts listed under 参与的's tabs, and the posts they opened or commented on listed in their 足迹.
 */
@RunWith(AppTestRunner.class)
public class CommunityReactionsTest {

    /** The signed-in member, to switch back to after acting as another. */
    private static LoginResultBean self() {
        LoginResultBean self = new LoginResultBean();
        self.appkey = Config.User.appkey();
        self.memberId = Config.User.memberID();
        self.setPassword = 1;
        return self;
    }

    private static void post(Activity main, SendShareEntry entry) {
        assertTrue(new SendShareProtocol(entry, main, entry.photolist).submit());
    }

    /** The square's newest posts as the server lists them, through the feed's own request. */
    private static JSONArray feed() throws Exception {
        AppDataParcel parcel = (AppDataParcel) GetShareBGProtocol.createGetCategoryList(1, 101, -1, -1, 1, 20).submit();
        assertTrue(parcel.message(), parcel.isSucceed());
        return parcel.getDataJSONArray();
    }

    /** The member's page, from the community tab's message button. */
    private static ShareMessageActivity membersPage(Activity main) throws Exception {
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        idle();
        assertTrue(main.findViewById(R.id.community_msg_btn).performClick());
        return follow(ShareMessageActivity.class);
    }

    /** The row of the list that holds the view. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Opens the post showing the text from the community tab's square. */
    private static PostedDetailAty openFromSquare(Activity main, String text) throws Exception {
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        assertTrue(rowOf(waitForText(main.getWindow().getDecorView(), text)).performClick());
        PostedDetailAty detail = follow(PostedDetailAty.class);
        waitForText(detail.getWindow().getDecorView(), text);
        return detail;
    }

    /** A comment of the signed-in member's on the post, through the app's protocol. */
    private static void comment(long postId, String text) throws Exception {
        AppDataParcel sent = (AppDataParcel) new SendCommentsProtocol(postId, -1, -1, Collections.emptyList(), text,
                Collections.emptyList(), "").submit();
        assertTrue(sent.message(), sent.isSucceed());
    }

    /** 参与的's tab, which reads the title, turned to by a tap: its page, once shown. */
    private static View partakeTab(MePartakeActivity partake, int index, String title) throws Exception {
        TabLayout tabs = partake.findViewById(R.id.tab_view);
        for (int round = 0; round < 5 && tabs.getTabCount() <= index; round++) idle();
        View tab = tabs.getTabAt(index).getCustomView();
        assertEquals(title, ((TextView) tab.findViewById(R.id.tv_tab_title)).getText().toString());
        assertTrue(tab.performClick());
        for (int round = 0; round < 10; round++) {
            idle();
            layOutLists(partake.getWindow().getDecorView());
            Fragment page = partake.getSupportFragmentManager().findFragmentByTag("f" + index);
            if (page != null && page.getView() != null) return page.getView();
        }
        throw new AssertionError("tab " + title + " not shown");
    }

    @Test
    public void theMembersCommentsRepostsAndLikesOfOthersPostsAreListedUnderTheirPartakeTabs() throws Exception {
        Activity main = signedInMain();
        LoginResultBean self = self();
        Jobs.newMember(Jobs.newMobile(), "糖友小周");
        SendShareEntry entry = new SendShareEntry();
        entry.content = "晚饭后散步半小时";
        post(main, entry);
        JSONObject others = feed().getJSONObject(0);
        Config.User.saveBean(self);

        // The member likes it from its detail, comments on it and reposts it; a comment on their own post is no part in others'.
        PostedDetailAty detail = openFromSquare(main, "晚饭后散步半小时");
        assertTrue(detail.findViewById(R.id.widget_likeit_click).performClick());
        for (int round = 0; round < 3; round++) idle();
        detail.finish();
        comment(others.getLong("id"), "我也去散步");
        SendShareEntry repost = new SendShareEntry();
        repost.content = "值得一看";
        repost.posted_id = others.getLong("id");
        repost.publisher_id = others.getLong("member_id");
        repost.posted_url = "链接";
        post(main, repost);
        comment(feed().getJSONObject(0).getLong("id"), "自己的评论");

        // The member's page's 参与的: each tab, named by the kind it asks for, lists that kind on the other's post.
        ShareMessageActivity page = membersPage(main);
        assertTrue(page.findViewById(R.id.id_ly_share_participate).performClick());
        MePartakeActivity partake = follow(MePartakeActivity.class);
        View comments = partakeTab(partake, 0, "我的评论");
        waitForText(comments, "我也去散步");
        waitForText(comments, "评论了动态");
        assertNull(shownPart(comments, "自己的评论"));
        View reposts = partakeTab(partake, 1, "我的分享");
        waitForText(reposts, "分享了动态");
        waitForText(reposts, "晚饭后散步半小时");
        assertNull(shownPart(reposts, "我也去散步"));
        View likes = partakeTab(partake, 2, "我的点赞");
        waitForText(likes, "点赞了动态");
        assertNull(shownPart(likes, "分享了动态"));
    }

    @Test
    public void theFootprintListsThePostsTheMemberOpenedOrCommentedOnNewestFirst() throws Exception {
        Activity main = signedInMain();
        LoginResultBean self = self();
        Jobs.newMember(Jobs.newMobile(), "糖友小陈");
        for (String text : new String[]{"今天测了三次血糖", "周末一起爬山", "没人看的帖子"}) {
            SendShareEntry entry = new SendShareEntry();
            entry.content = text;
            post(main, entry);
        }
        long hike = feed().getJSONObject(1).getLong("id");
        Config.User.saveBean(self);

        // The member opens one from the square, and a second later comments on another.
        openFromSquare(main, "今天测了三次血糖").finish();
        Thread.sleep(1100);
        comment(hike, "算我一个");
        assertTrue(SetCollectProtocol.newCollectProtocol(main, hike, 4).submit());

        ShareMessageActivity page = membersPage(main);
        // The page's 收藏 counts the collected post, its 足迹 the two posts listed there.
        TextView track = page.findViewById(R.id.id_icon_track_count);
        for (int round = 0; round < 10 && !"2".equals(track.getText().toString()); round++) idle();
        assertEquals("2", track.getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.id_icon_collect_count)).getText().toString());
        assertTrue(page.findViewById(R.id.id_icon_track).performClick());
        View root = follow(MeFootprintActivity.class).getWindow().getDecorView();
        View commented = rowOf(waitForText(root, "周末一起爬山"));
        View opened = rowOf(waitForText(root, "今天测了三次血糖"));
        assertNull(shownPart(root, "没人看的帖子"));
        RecyclerView list = (RecyclerView) commented.getParent();
        assertTrue("newest first", list.getChildAdapterPosition(commented) < list.getChildAdapterPosition(opened));
    }

    @Test
    public void aLikeOfAMembersPostIsListedOnTheirAppreciationScreen() throws Exception {
        Activity main = signedInMain();
        LoginResultBean self = self();
        SendShareEntry entry = new SendShareEntry();
        entry.content = "今天步数一万";
        post(main, entry);

        // Another member likes it from the post's detail, opened from the square.
        Jobs.newMember(Jobs.newMobile(), "糖友小李");
        PostedDetailAty detail = openFromSquare(main, "今天步数一万");
        assertTrue(detail.findViewById(R.id.widget_likeit_click).performClick());
        for (int round = 0; round < 3; round++) idle();
        assertEquals(1, feed().getJSONObject(0).getInt("commend_count"));
        Config.User.saveBean(self);

        // The member's page's like entry lists who liked which post.
        ShareMessageActivity page = membersPage(main);
        assertTrue(page.findViewById(R.id.id_ly_share_praise).performClick());
        AppreciatesActivity likes = follow(AppreciatesActivity.class);
        View root = likes.getWindow().getDecorView();
        waitForText(root, "糖友小李");
        waitForText(root, "今天步数一万");
        waitForText(root, "你的分享");
    }

    @Test
    public void aPostNamingAMemberIsListedInTheirAtMeList() throws Exception {
        Activity main = signedInMain();
        LoginResultBean self = self();
        Jobs.newMember(Jobs.newMobile(), "糖友老张");
        SendShareEntry entry = new SendShareEntry();
        entry.content = "一起来打卡吧";
        entry.atUserIDs.add(String.valueOf(self.memberId));
        post(main, entry);
        SendShareEntry other = new SendShareEntry();
        other.content = "没有提到谁";
        post(main, other);
        Config.User.saveBean(self);

        // The member's page's @me entry lists the post that names them, and not the other one.
        ShareMessageActivity page = membersPage(main);
        assertTrue(page.findViewById(R.id.id_ly_share_at_me).performClick());
        AtMeTypeActivity atMe = follow(AtMeTypeActivity.class);
        View root = atMe.getWindow().getDecorView();
        waitForText(root, "一起来打卡吧");
        waitForText(root, "糖友老张");
        assertEquals(null, shownPart(root, "没有提到谁"));

        // The main toolbar's @me, shown on the community tab, opens on the comments; its "@我" tab lists the post too.
        atMe.finish();
        page.finish();
        Jobs.tap(main.findViewById(R.id.id_main_appbar), "@我");
        AtMeActivity toolbarAtMe = follow(AtMeActivity.class);
        View tab = waitForText(toolbarAtMe.getWindow().getDecorView(), "@我");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        assertTrue(tab.performClick());
        waitForText(toolbarAtMe.getWindow().getDecorView(), "一起来打卡吧");
    }

    /** Tips the post of the detail with the tip dialog's first choice (5 points). */
    private static void tip(PostedDetailAty detail) throws Exception {
        assertTrue(detail.findViewById(R.id.widget_reward_click).performClick());
        idle();
        View dialog = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChoosePointDlgFgmt) dialog = f.getView();
        }
        Jobs.tap(dialog, "确定");
        for (int round = 0; round < 3; round++) idle();
    }

    @Test
    public void aTipOfCheckInPointsIsListedOnThePostAndSpendsThePoints() throws Exception {
        Activity main = signedInMain();
        LoginResultBean self = self();
        SendShareEntry entry = new SendShareEntry();
        entry.content = "控糖三个月的变化";
        post(main, entry);

        // Another member, with today's five check-in points, tips it from the post's detail.
        Jobs.newMember(Jobs.newMobile(), "糖友小赵");
        assertTrue(((AppDataParcel) new GetSignInInfoProtocol2().submit()).isSucceed());
        PostedDetailAty detail = openFromSquare(main, "控糖三个月的变化");
        tip(detail);
        waitForText(detail.getWindow().getDecorView(), "打赏 1");
        // The points are spent: a second tip is refused.
        tip(detail);
        assertEquals("积分不足", latestToast());
        Config.User.saveBean(self);

        // The author's post lists who tipped it.
        PostedDetailAty own = openFromSquare(main, "控糖三个月的变化");
        assertTrue(waitForText(own.getWindow().getDecorView(), "打赏 1").performClick());
        CommunityReciateAty tips = follow(CommunityReciateAty.class);
        waitForText(tips.getWindow().getDecorView(), "糖友小赵");
    }

    @Test
    public void aVoteOnASingleChoiceVotePostStoresTheLastChoiceAndShowsTheCounts() throws Exception {
        Activity main = signedInMain();
        SendShareEntry entry = new SendShareEntry();
        entry.content = "你一般什么时候测血糖";
        entry.voteListJson = "[\"早上空腹\",\"晚饭后\"]";
        post(main, entry);

        PostedDetailAty detail = openFromSquare(main, "你一般什么时候测血糖");
        View root = detail.getWindow().getDecorView();
        // A single-choice vote: a second tap clears the choice, a tap on another option replaces it.
        View vote = detail.findViewById(R.id.widget_vote_btn);
        assertTrue(rowOf(waitForText(root, "早上空腹")).performClick());
        assertTrue(vote.isEnabled());
        assertTrue(rowOf(waitForText(root, "早上空腹")).performClick());
        assertFalse(vote.isEnabled());
        assertTrue(rowOf(waitForText(root, "早上空腹")).performClick());
        assertTrue(rowOf(waitForText(root, "晚饭后")).performClick());
        idle();
        assertTrue(vote.isEnabled());
        assertTrue(detail.findViewById(R.id.widget_vote_btn).performClick());
        for (int round = 0; round < 5; round++) idle();
        JSONObject post = feed().getJSONObject(0);
        assertEquals(1, post.getInt("is_vote"));
        JSONArray options = post.getJSONArray("vote_list");
        assertEquals(0, options.getJSONObject(0).getInt("vote"));
        assertEquals(1, options.getJSONObject(1).getInt("vote"));
        assertEquals(1, options.getJSONObject(1).getInt("is_vote"));
        // The detail reloads the post and shows the counts in place of the choice.
        waitForText(root, "100");
        assertEquals(View.GONE, detail.findViewById(R.id.widget_vote_btn).getVisibility());
        // 查看 lists who voted: the member, with today's date, under 晚饭后.
        assertTrue(detail.findViewById(R.id.widget_vote_look_btn).performClick());
        idle();
        List<Fragment> shown = detail.getSupportFragmentManager().getFragments();
        View dialog = ((DialogFragment) shown.get(shown.size() - 1)).getDialog().getWindow().getDecorView();
        ((ViewPager) dialog.findViewById(R.id.app_viewpager)).setCurrentItem(1); // a swipe to the second option
        waitForText(dialog, new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date()));
    }

    @Test
    public void aSecondOptionTappedBeforeTheVoteListIsLaidOutAgainIsIgnored() throws Exception {
        Activity main = signedInMain();
        SendShareEntry entry = new SendShareEntry();
        entry.content = "你一般几点吃晚饭";
        entry.voteListJson = "[\"六点前\",\"六点后\"]";
        post(main, entry);

        PostedDetailAty detail = openFromSquare(main, "你一般几点吃晚饭");
        View root = detail.getWindow().getDecorView();
        View first = rowOf(waitForText(root, "六点前"));
        View second = rowOf(waitForText(root, "六点后"));
        // Two quick taps: the first refreshes the options, the second lands before the next layout pass.
        assertTrue(first.performClick());
        assertTrue(second.performClick());
        idle();
        assertTrue(detail.findViewById(R.id.widget_vote_btn).isEnabled());
    }

    @Test
    public void anotherMembersVotePostIsOfferedAsAVoteWhenTheSquareOpens() throws Exception {
        Activity main = signedInMain();
        LoginResultBean self = self();
        Jobs.newMember(Jobs.newMobile(), "Pollster");
        SendShareEntry entry = new SendShareEntry();
        entry.content = "晚饭后散步吗";
        entry.voteListJson = "[\"散步\",\"不散步\"]";
        post(main, entry);
        Config.User.saveBean(self);

        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        String offered = null;
        for (int round = 0; round < 10 && offered == null; round++) {
            idle();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                GlobalDlgArgsService.Args args = next.getParcelableExtra("args");
                if (args != null && args.json.contains("晚饭后散步吗")) offered = args.json;
            }
        }
        assertTrue("the vote offered", offered != null && offered.contains("不散步"));
    }
}

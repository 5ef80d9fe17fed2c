package so.ttq.v4.ui.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.layOutLists;
import static so.ttq.Jobs.shownPart;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belbefen.ttq.modules.collect.ui.atys.CollectStorageAty;
import com.belbefen.ttq.modules.user.ui.atys.SimpleUserInfoAty;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.activites.AtUserInfoListActivity;
import so.ttq.activites.Collect;
import so.ttq.activites.CollectList;
import so.ttq.protocol.iprivate.get.GetArticleTagListProtocol;
import so.ttq.activites.SearchTypeActivity;
import so.ttq.activites.SendShare;
import so.ttq.activites.ShareSearchActivity;
import so.ttq.ui.dlgs.CommunityPostMoreDialog;
import so.ttq.ui.dlgs.CreatePostImageDialog;
import so.ttq.utils.VerticalImageSpan;
import so.ttq.protocol.iprivate.post.SetConfirmTimeProtocol;
import so.ttq.ui.dlgs.ConfirmDialog;
import so.ttq.ui.dlgs.CommunityPostPermissionDialog;
import so.ttq.v3.activites.photo.selector.PhotoSelectorAcitivty;
import so.ttq.protocol.iprivate.post.SetFollowProtocol;
import so.ttqv2.ui.activity.community.aaps.AAPSCommunityFragment;
import so.ttq.dialog.imp.ShareImageDialog;
import stubs.server.Server;
import so.ttq.protocol.iprivate.post.SendShareProtocol;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.tv3.sharemessage.ShareMessageActivity;
import so.ttq.v3.activites.community.CommunityRecordListByMemberAty;
import so.ttq.v4.ui.dlgs.listpicker.ListPickerDlgFgmt;
import so.ttq.v4.ui.community.replys.CommunityReplyListAty;
import so.ttq.v4.data.community.SendCommentsProtocol;
import so.ttq.domain.bean.other.LoginResultBean;
import java.util.Collections;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.data.community.GetShareBGProtocol;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttq.v4.ui.community.luncher.CommunitySquareFragment;
import so.ttq.v4.ui.community.inputs.EditCommentsAty;
import so.ttq.v4.ui.community.list.PostedListViewModel;
import so.ttq.v4.domain.bis.community.CommunityTab;
import so.ttq.v4.protocols.GetShareCategoryProtocol;
import so.ttq.v3.parser.GsonSupport;

/**
 * The community tab's jobs: a post written from the tab's compose button (empty text refused) and its result handed back
 * to the square, a shared picture uploaded with a post, the square's feed, a post's detail with a comment, a like taken
 * back, collecting, the member's page listing the collection and their own posts, deleting one, a comment's replies, and
 * the AAPS board's posts in its sections.
 */
@RunWith(AppTestRunner.class)
public class CommunityTest {

    /** The community tab of the signed-in main screen. */
    private static Activity communityTab() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        idle();
        idle();
        return main;
    }

    /** A post of the signed-in member's, sent through the app's protocol. */
    private static void post(Activity main, String text) throws Exception {
        SendShareEntry entry = new SendShareEntry();
        entry.content = text;
        assertTrue(new SendShareProtocol(entry, main, entry.photolist).submit());
    }

    /** Writes a post from the tab's compose button and sends it from SendShare's menu. */
    private static SendShare writePost(Activity main, String text) throws Exception {
        Thread.sleep(1100); // the compose button takes a tap only a second (real time) after its last one
        assertTrue(main.findViewById(R.id.community_edit_btn).performClick());
        SendShare send = follow(SendShare.class);
        ((EditText) send.findViewById(R.id.id_edittext_01)).setText(text);
        assertTrue(shadowOf(send).clickMenuItem(Menu.FIRST));
        for (int round = 0; round < (text.trim().isEmpty() ? 1 : 20) && !send.isFinishing(); round++) idle();
        return send;
    }

    /** The square's newest posts as the server lists them, through the feed's own request. */
    private static JSONArray feed() throws Exception {
        AppDataParcel parcel = (AppDataParcel) GetShareBGProtocol.createGetCategoryList(1, 101, -1, -1, 1, 100).submit();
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

    /** The signed-in member, to switch back to after acting as another. */
    private static LoginResultBean self() {
        LoginResultBean self = new LoginResultBean();
        self.appkey = Config.User.appkey();
        self.memberId = Config.User.memberID();
        self.setPassword = 1;
        return self;
    }

    /** Waits for the screen to close itself. */
    private static void waitFinishing(Activity activity) throws Exception {
        for (int round = 0; round < 20 && !activity.isFinishing(); round++) idle();
        assertTrue(activity.getClass().getSimpleName() + " closed, toast: " + so.ttq.Jobs.latestToast(), activity.isFinishing());
    }

    /** The community tab's square, where a tap on the post with the text opens its detail. */
    private static PostedDetailAty openFromFeed(Activity main, String text) throws Exception {
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        View root = main.getWindow().getDecorView();
        View shown = null;
        for (int round = 0; round < 10 && shown == null; round++) {
            idle();
            layOutLists(root);
            shown = shownText(root, text);
        }
        assertNotNull("post shown in the feed: " + texts(root), shown);
        assertTrue(rowOf(shown).performClick());
        return follow(PostedDetailAty.class);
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

        // Sent from the square's featured tab: the result comes back to the square, which turns to its newest posts.
        View square = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunitySquareFragment) square = f.getView();
        }
        ViewPager2 pager = square.findViewById(R.id.community_viewpager);
        ((TabLayout) square.findViewById(R.id.community_tabs)).getTabAt(1).select();
        idle();
        assertEquals(1, pager.getCurrentItem());
        SendShare send = writePost(main, "第一次发帖");
        assertTrue("sent and closed", send.isFinishing());
        // A question (提问) is asked on the AAPS board only.
        assertEquals(View.GONE, send.findViewById(R.id.app_community_posts_edit_issue_checkbox).getVisibility());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        idle();
        assertEquals(0, pager.getCurrentItem());
        // The newest list, loaded before the post, pulls itself to refresh and shows it.
        waitForText(pager, "第一次发帖");
        JSONArray posts = feed();
        assertEquals(before + 1, posts.length());
        assertEquals("第一次发帖", posts.getJSONObject(0).getString("content"));
        assertEquals(Config.User.memberID(), posts.getJSONObject(0).getLong("member_id"));
    }

    @Test
    public void aTabThatComesWithoutSectionsIsBuiltWithNoneToPick() throws Exception {
        // A tab of getShareTag's answer without its sub_categories, read as the home's tabs are.
        List<GetShareCategoryProtocol._Tab> answer = GsonSupport.IMPL.parseJson("[{\"cate_id\": 3, \"level\": 1, \"cate_name\": \"问答\", \"parent_id\": 0}]",
                new TypeToken<List<GetShareCategoryProtocol._Tab>>() {
                }.getType());
        CommunityTab tab = answer.get(0).buildTabCommunity();
        assertEquals("问答", tab.getName());
        PostedListViewModel list = new PostedListViewModel(RuntimeEnvironment.getApplication());
        list.bind(tab, null);
        assertNull(list.getCategory().getValue());
        assertTrue(list.getCategorys().getValue().isEmpty());
    }

    @Test
    public void aPostInTheFeedOpensAndTakesACommentAndALike() throws Exception {
        Activity main = signedInMain();
        post(main, "今天血糖很稳定");

        // The square's newest list shows it; a tap opens its detail.
        PostedDetailAty detail = openFromFeed(main, "今天血糖很稳定");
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
        View comment = shownText(detail.getWindow().getDecorView(), "谢谢分享");
        assertNotNull("comment shown: " + texts(detail.getWindow().getDecorView()), comment);
        // The post's publisher and the comment's show the member's level picture, and the level their own page gives.
        View post = shownText(detail.getWindow().getDecorView(), "今天血糖很稳定");
        assertEquals(View.VISIBLE, rowOf(post).findViewById(R.id.widgets_level_iv).getVisibility());
        assertEquals(View.VISIBLE, rowOf(comment).findViewById(R.id.widgets_level_iv).getVisibility());
        assertTrue(texts(rowOf(post)), texts(rowOf(post)).contains("|Lv.1|"));
        assertTrue(texts(rowOf(comment)), texts(rowOf(comment)).contains("|Lv.1|"));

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
    public void aCommentsLinkButtonSearchesTheMallsGoodsByAWord() throws Exception {
        Activity main = signedInMain();
        post(main, "试纸用完了");
        PostedDetailAty detail = openFromFeed(main, "试纸用完了");
        idle();
        assertTrue(detail.findViewById(R.id.widget_comments_click).performClick());
        EditCommentsAty edit = follow(EditCommentsAty.class);
        assertTrue(edit.findViewById(R.id.community_link_btn).performClick());
        ShareSearchActivity links = follow(ShareSearchActivity.class);
        assertTrue(links.findViewById(R.id.layout_goods).performClick());
        SearchTypeActivity goods = follow(SearchTypeActivity.class);
        ((EditText) goods.findViewById(R.id.search_content)).setText("试纸");
        assertTrue(goods.findViewById(R.id.tv_search).performClick());
        waitForText(goods.getWindow().getDecorView(), "血糖试纸 50片");
        assertEquals(null, shownPart(goods.getWindow().getDecorView(), "无糖饼干"));
    }

    @Test
    public void aCollectedPostIsListedInTheMembersCollections() throws Exception {
        Activity main = communityTab();
        post(main, "收藏的控糖经验");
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

    @Test
    public void aSharedPictureIsUploadedWithThePostAndServedBack() throws Exception {
        Activity main = signedInMain();
        File photo = new File(main.getCacheDir(), "meal.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A picture shared from the app's share dialog opens the post screen with it.
        ShareImageDialog dialog = new ShareImageDialog(main, photo.getPath());
        dialog.show();
        assertTrue(dialog.findViewById(R.id.layout_share).performClick());
        SendShare send = follow(SendShare.class);
        ((EditText) send.findViewById(R.id.id_edittext_01)).setText("今天的午餐");
        assertTrue(shadowOf(send).clickMenuItem(Menu.FIRST));
        for (int round = 0; round < 20 && !send.isFinishing(); round++) idle();
        assertTrue("sent and closed", send.isFinishing());

        JSONObject post = feed().getJSONObject(0);
        assertEquals("今天的午餐", post.getString("content"));
        String url = post.getJSONArray("picList").getJSONObject(0).getString("src_photo");
        assertTrue(url, url.startsWith(Server.url() + "/files/tq/ad/") && url.endsWith(".png"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aPostIsComposedWithAPictureAMemberNamedAndAVoteAndListedWithItsPicture() throws Exception {
        Activity main = signedInMain();
        LoginResultBean self = self();
        long friend = so.ttq.Jobs.newMember(so.ttq.Jobs.newMobile(), "糖友阿花").memberId;
        Config.User.saveBean(self);
        assertTrue(SetFollowProtocol.newFollowProtocol(main, friend).submit());
        new GetArticleTagListProtocol(main, 1, 1).submit();
        assertTrue(SetCollectProtocol.newCollectProtocol(main, 203L, 1).submit());
        assertTrue(SetCollectProtocol.newCollectProtocol(main, 111L, 2).submit());
        File photo = new File(main.getCacheDir(), "lunch.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        idle();
        assertTrue(main.findViewById(R.id.community_edit_btn).performClick());
        SendShare send = follow(SendShare.class);
        EditText text = send.findViewById(R.id.id_edittext_01);
        text.setText("午餐打卡 ");
        text.setSelection(text.length());

        // A picture from the album, through the app's photo selector.
        assertTrue(send.findViewById(R.id.btn_img).performClick());
        PhotoSelectorAcitivty selector = follow(PhotoSelectorAcitivty.class);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        waitFinishing(selector);
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent,
                shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertEquals(1, ((RecyclerView) send.findViewById(R.id.img_or_video_list)).getAdapter().getItemCount());

        // A followed member named with @.
        assertTrue(send.findViewById(R.id.btn_at).performClick());
        AtUserInfoListActivity members = follow(AtUserInfoListActivity.class);
        assertTrue(rowOf(waitForText(members.getWindow().getDecorView(), "糖友阿花")).performClick());
        waitFinishing(members);
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent,
                shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        assertTrue(text.getText().toString(), text.getText().toString().contains("@糖友阿花"));

        // An emoticon from the bar's panel, an article and a food from the member's collections (收藏), each with its
        // page, and the link search (链接).
        assertTrue(send.findViewById(R.id.btn_face).performClick());
        layOutLists(send.getWindow().getDecorView());
        TextView emoticon = (TextView) ((GridView) send.findViewById(R.id.view_epv)).getChildAt(0);
        assertTrue(emoticon.performClick());
        assertTrue(send.findViewById(R.id.btn_collect).performClick());
        Collect collect = follow(Collect.class);
        assertTrue(collect.findViewById(R.id.ly_article).performClick());
        CollectList articles = follow(CollectList.class);
        View article = waitForText(articles.getWindow().getDecorView(), "低血糖怎么办");
        while (!(article.getParent() instanceof AbsListView)) article = (View) article.getParent();
        assertTrue(article.performClick());
        shadowOf(collect).receiveResult(shadowOf(collect).getNextStartedActivityForResult().intent,
                shadowOf(articles).getResultCode(), shadowOf(articles).getResultIntent());
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent,
                shadowOf(collect).getResultCode(), shadowOf(collect).getResultIntent());
        assertTrue(send.findViewById(R.id.btn_collect).performClick());
        collect = follow(Collect.class);
        assertTrue(collect.findViewById(R.id.ly_food).performClick());
        CollectList foods = follow(CollectList.class);
        View food = waitForText(foods.getWindow().getDecorView(), "西瓜");
        while (!(food.getParent() instanceof AbsListView)) food = (View) food.getParent();
        assertTrue(food.performClick());
        shadowOf(collect).receiveResult(shadowOf(collect).getNextStartedActivityForResult().intent,
                shadowOf(foods).getResultCode(), shadowOf(foods).getResultIntent());
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent,
                shadowOf(collect).getResultCode(), shadowOf(collect).getResultIntent());
        assertTrue(send.findViewById(R.id.btn_link).performClick());
        follow(ShareSearchActivity.class);

        // A vote of two options.
        vote(send, "米饭", "面条");
        assertTrue(text.requestFocus());
        assertTrue(shadowOf(send).clickMenuItem(Menu.FIRST));
        waitFinishing(send);

        // The name goes with the post's @ list, not in its text, which the list shows after the names.
        JSONObject post = feed().getJSONObject(0);
        String content = post.getString("content");
        assertTrue(content, content.startsWith("午餐打卡 " + emoticon.getText() + "[低血糖怎么办##")
                && content.endsWith("][西瓜##" + Server.url() + "/share/food?id=111]"));
        assertEquals(1, post.getJSONArray("picList").length());
        assertEquals(friend, post.getJSONArray("atMeList").getJSONObject(0).getLong("member_id"));
        assertEquals("面条", post.getJSONArray("vote_list").getJSONObject(1).getString("name"));
        // The member's own posts list it with its picture.
        assertTrue(main.findViewById(R.id.community_msg_btn).performClick());
        ShareMessageActivity page = follow(ShareMessageActivity.class);
        assertTrue(page.findViewById(R.id.id_ly_share_my_dynamic).performClick());
        CommunityRecordListByMemberAty mine = follow(CommunityRecordListByMemberAty.class);
        String shown = texts(rowOf(waitForText(mine.getWindow().getDecorView(), "午餐打卡")));
        assertEquals(shown, shown.indexOf("@糖友阿花"), shown.lastIndexOf("@糖友阿花"));
        View picture = mine.findViewById(R.id.app_item_imv1);
        assertTrue("picture shown", picture != null && picture.isShown());
    }

    /** Starts a vote of the options on the compose screen. */
    private static void vote(SendShare send, String... names) {
        CheckBox vote = send.findViewById(R.id.app_community_posts_edit_vote_checkbox);
        vote.performClick();
        assertTrue(vote.isChecked());
        layOutLists(send.getWindow().getDecorView());
        RecyclerView options = send.findViewById(R.id.app_recyclerview);
        for (int i = 0; i < names.length; i++) {
            EditText option = options.getChildAt(i).findViewById(R.id.app_item_edit);
            assertTrue(option.requestFocus());
            option.setText(names[i]);
        }
    }

    @Test
    public void anOwnPostsShareDialogHidesEditsAndDeletesIt() throws Exception {
        Activity main = signedInMain();
        post(main, "今天的运动记录");
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        assertTrue(rowOf(waitForText(main.getWindow().getDecorView(), "今天的运动记录")).performClick());
        PostedDetailAty detail = follow(PostedDetailAty.class);
        waitForText(detail.getWindow().getDecorView(), "今天的运动记录");

        // The share button's dialog offers the owner's actions: who sees it, then editing.
        assertTrue(moreDialog(detail).findViewById(R.id.permission).performClick());
        idle();
        assertTrue(dialogOf(detail, CommunityPostPermissionDialog.class).findViewById(R.id.tv_select_only_user).performClick());
        for (int round = 0; round < 10 && !"2".equals(feed().getJSONObject(0).getString("is_hide")); round++) idle();
        assertEquals("2", feed().getJSONObject(0).getString("is_hide"));

        // The button takes a second tap only a second after the first (real time).
        Thread.sleep(1100);
        assertTrue(moreDialog(detail).findViewById(R.id.edit).performClick());
        SendShare edit = follow(SendShare.class);
        ((EditText) edit.findViewById(R.id.id_edittext_01)).setText("今天走了八千步");
        assertTrue(shadowOf(edit).clickMenuItem(Menu.FIRST));
        waitFinishing(edit);
        JSONObject post = feed().getJSONObject(0);
        assertEquals("今天走了八千步", post.getString("content"));
        assertEquals("2", post.getString("is_hide"));
        waitForText(detail.getWindow().getDecorView(), "今天走了八千步");

        // Deleting it asks first; confirmed, the post is gone and its detail closes.
        Thread.sleep(1100);
        assertTrue(moreDialog(detail).findViewById(R.id.delete).performClick());
        idle();
        assertTrue(dialogOf(detail, ConfirmDialog.class).findViewById(R.id.tv_confirm).performClick());
        waitFinishing(detail);
        assertFalse(feed().toString().contains("今天走了八千步"));
    }

    @Test
    public void aPostsShareSheetMakesAPictureOfThePostWithItsAuthor() throws Exception {
        Activity main = signedInMain();
        LoginResultBean self = self();
        // Another member, diagnosed three years and a month ago (the profile's 确诊时间 row), posts.
        so.ttq.Jobs.newMember(so.ttq.Jobs.newMobile(), "糖友小林");
        long diagnosed = java.time.ZonedDateTime.now().minusYears(3).minusMonths(1).toInstant().toEpochMilli();
        assertTrue(new SetConfirmTimeProtocol(main, diagnosed).submit());
        post(main, "小林的控糖心得");
        Config.User.saveBean(self);

        // The signed-in member opens it from the square; the share sheet's 生成图片 shows the picture dialog.
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        assertTrue(rowOf(waitForText(main.getWindow().getDecorView(), "小林的控糖心得")).performClick());
        PostedDetailAty detail = follow(PostedDetailAty.class);
        waitForText(detail.getWindow().getDecorView(), "小林的控糖心得");
        assertTrue(detail.findViewById(R.id.widget_share_click).performClick());
        CommunityPostMoreDialog sheet = null;
        for (int round = 0; round < 10 && sheet == null; round++) {
            idle();
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommunityPostMoreDialog && f.getView() != null) sheet = (CommunityPostMoreDialog) f;
            }
        }
        assertNotNull("share sheet shown", sheet);
        layOutLists(sheet.getView());
        so.ttq.Jobs.tap(sheet.getView(), "生成图片");
        idle();
        View picture = null;
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            if (f instanceof CreatePostImageDialog) picture = f.getView();
        }
        assertNotNull("picture dialog shown", picture);
        waitForText(picture, "小林的控糖心得");
        waitForText(picture, "糖友小林");
        waitForText(picture, "(3年)");
    }

    @Test
    public void aPostOfMoreThanFiveLinesIsFoldedInTheFeedAndUnfoldsWithItsButton() throws Exception {
        Activity main = signedInMain();
        post(main, "五行一\n五行二\n五行三\n五行四\n五行五");
        post(main, "七行一\n七行二\n七行三\n七行四\n七行五\n七行六\n七行七");
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        // Five lines show whole; seven fold to five under 全文, which unfolds them and then reads 收起.
        TextView five = (TextView) waitForText(main.getWindow().getDecorView(), "五行一");
        assertEquals(View.GONE, ((View) five.getParent()).findViewById(R.id.widgets_content_shrink_btn).getVisibility());
        TextView seven = (TextView) waitForText(main.getWindow().getDecorView(), "七行一");
        TextView fold = ((View) seven.getParent()).findViewById(R.id.widgets_content_shrink_btn);
        assertEquals(5, seven.getMaxLines());
        assertEquals("全文", fold.getText().toString());
        assertTrue(fold.isShown());
        fold.performClick();
        assertEquals(Integer.MAX_VALUE, seven.getMaxLines());
        assertEquals("收起", fold.getText().toString());
    }

    /** The view of the screen's dialog of the class; null when none is shown. */
    private static View dialogOf(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** The share button's dialog, tapped open, once the post's share link came. */
    private static View moreDialog(PostedDetailAty detail) throws Exception {
        assertTrue(detail.findViewById(R.id.widget_share_click).performClick());
        View dialog = null;
        for (int round = 0; round < 10 && dialog == null; round++) {
            idle();
            dialog = dialogOf(detail, CommunityPostMoreDialog.class);
        }
        assertNotNull("share dialog shown, toast: " + so.ttq.Jobs.latestToast(), dialog);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.action_layout).getVisibility());
        return dialog;
    }

    /** The AAPS board's page of the section, turned to by its tab and pulled down to load. */
    private static View section(Activity main, String name) throws Exception {
        for (int round = 0; round < 10; round++) {
            idle();
            layOutLists(main.getWindow().getDecorView());
            for (Fragment board : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (!(board instanceof AAPSCommunityFragment) || board.getView() == null) continue;
                TabLayout tabs = board.getView().findViewById(R.id.community_tabs);
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    if (!name.contentEquals(tabs.getTabAt(i).getText())) continue;
                    tabs.getTabAt(i).select();
                    idle();
                    layOutLists(board.getView());
                    Fragment page = board.getChildFragmentManager().findFragmentByTag("f" + i);
                    if (page == null || page.getView() == null) continue;
                    ((SmartRefreshLayout) page.getView().findViewById(R.id.refresh_layout)).autoRefresh();
                    return page.getView();
                }
            }
        }
        throw new AssertionError("section " + name + " not shown");
    }

    @Test
    public void theAapsBoardsComposeButtonPostsToTheBoardWhoseSectionsListItsPosts() throws Exception {
        Activity main = communityTab();
        post(main, "广场上的帖子");
        assertTrue(main.findViewById(R.id.aaps_tab_layout).performClick());
        View newest = section(main, "最新");

        // Two posts from the board's compose button: a question, its 提问 box ticked, and a vote.
        Thread.sleep(1100); // the compose button takes a tap only a second (real time) after its last one
        assertTrue(main.findViewById(R.id.community_edit_btn).performClick());
        SendShare ask = follow(SendShare.class);
        CheckBox issue = ask.findViewById(R.id.app_community_posts_edit_issue_checkbox);
        issue.performClick();
        assertTrue(issue.isShown() && issue.isChecked());
        ((EditText) ask.findViewById(R.id.id_edittext_01)).setText("泵的基础率怎么调");
        assertTrue(shadowOf(ask).clickMenuItem(Menu.FIRST));
        waitFinishing(ask);
        // The newest section, loaded before, shows the new post without a pull.
        waitForText(newest, "泵的基础率怎么调");
        Thread.sleep(1100);
        assertTrue(main.findViewById(R.id.community_edit_btn).performClick());
        SendShare send = follow(SendShare.class);
        EditText text = send.findViewById(R.id.id_edittext_01);
        text.setText("早餐吃什么");
        vote(send, "燕麦", "鸡蛋");
        assertTrue(text.requestFocus());
        assertTrue(shadowOf(send).clickMenuItem(Menu.FIRST));
        waitFinishing(send);

        // The newest section lists both and not the square's post; the vote section only the vote.
        newest = section(main, "最新");
        waitForText(newest, "泵的基础率怎么调");
        waitForText(newest, "早餐吃什么");
        assertEquals(null, shownPart(newest, "广场上的帖子"));
        View votes = section(main, "投票");
        waitForText(votes, "早餐吃什么");
        assertEquals(null, shownPart(votes, "泵的基础率怎么调"));
        // The question section lists the question, drawn with the issue tag before its words, and not the vote.
        View questions = section(main, "提问");
        TextView asked = (TextView) waitForText(questions, "泵的基础率怎么调");
        assertEquals(1, ((Spanned) asked.getText()).getSpans(0, asked.length(), VerticalImageSpan.class).length);
        assertEquals(null, shownPart(questions, "早餐吃什么"));
        // The square's newest list leaves them out.
        assertFalse(feed().toString().contains("早餐吃什么"));
    }

    @Test
    public void aMembersOwnPostIsListedOnTheirPageAndDeletedFromItsDetail() throws Exception {
        Activity main = communityTab();
        post(main, "我的控糖日记");

        // The member's page lists their own posts; a tap opens one.
        assertTrue(main.findViewById(R.id.community_msg_btn).performClick());
        ShareMessageActivity page = follow(ShareMessageActivity.class);
        assertTrue(page.findViewById(R.id.id_ly_share_my_dynamic).performClick());
        CommunityRecordListByMemberAty mine = follow(CommunityRecordListByMemberAty.class);
        View tap = waitForText(mine.getWindow().getDecorView(), "我的控糖日记");
        while (!tap.hasOnClickListeners()) tap = (View) tap.getParent();
        assertTrue(tap.performClick());
        PostedDetailAty detail = follow(PostedDetailAty.class);

        // A long press on the post offers deleting it (it is the member's own), which closes the detail.
        View post = waitForText(detail.getWindow().getDecorView(), "我的控糖日记");
        while (!post.isLongClickable() || post instanceof TextView) post = (View) post.getParent();
        assertTrue(post.performLongClick());
        idle();
        View picker = dialogOf(detail, ListPickerDlgFgmt.class);
        assertNotNull("actions offered", picker);
        assertTrue(rowOf(waitForText(picker, "删除")).performClick());
        for (int round = 0; round < 5 && !detail.isFinishing(); round++) idle();
        assertTrue("deleted and closed", detail.isFinishing());
        assertFalse(feed().toString().contains("我的控糖日记"));
    }

    @Test
    public void aPostsActionPickerComesBackAfterTheProcessWasKilled() throws Exception {
        Activity main = signedInMain();
        post(main, "夜宵吃了什么");
        PostedDetailAty detail = openFromFeed(main, "夜宵吃了什么");
        View post = waitForText(detail.getWindow().getDecorView(), "夜宵吃了什么");
        while (!post.isLongClickable() || post instanceof TextView) post = (View) post.getParent();
        assertTrue(post.performLongClick());
        idle();
        // The picker's state as the system keeps it over a killed process: in a parcel.
        androidx.fragment.app.FragmentManager fm = detail.getSupportFragmentManager();
        Fragment.SavedState saved = null;
        for (Fragment f : fm.getFragments()) if (f instanceof ListPickerDlgFgmt) saved = fm.saveFragmentInstanceState(f);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ListPickerDlgFgmt restored = new ListPickerDlgFgmt();
        restored.setInitialSavedState(((android.os.Parcelable.ClassLoaderCreator<Fragment.SavedState>) Fragment.SavedState.CREATOR)
                .createFromParcel(parcel, ListPickerDlgFgmt.class.getClassLoader()));
        restored.show(fm, null);
        idle();
        assertNotNull(waitForText(restored.getView(), "删除"));
    }

    @Test
    public void anotherMembersPageListsTheirPostThatHasAComment() throws Exception {
        Activity main = signedInMain();
        LoginResultBean self = self();
        long other = so.ttq.Jobs.newMember(so.ttq.Jobs.newMobile(), "糖友阿强").memberId;
        post(main, "小李的晚餐");
        long postId = feed().getJSONObject(0).getLong("id");
        assertTrue(((AppDataParcel) new SendCommentsProtocol(postId, -1, -1, Collections.emptyList(), "看着很健康",
                Collections.emptyList(), "").submit()).isSucceed());
        Config.User.saveBean(self);

        // Their profile's posts item opens the list of their posts, the commented one among them.
        UserInfoEnterLogic.enterUserInfoLauncher(main, other);
        SimpleUserInfoAty theirs = follow(SimpleUserInfoAty.class);
        assertTrue(theirs.findViewById(R.id.m_user_item_posted).performClick());
        CommunityRecordListByMemberAty list = follow(CommunityRecordListByMemberAty.class);
        waitForText(list.getWindow().getDecorView(), "小李的晚餐");
    }

    @Test
    public void aCommentsRepliesAreListedAndTakeANewReply() throws Exception {
        Activity main = signedInMain();
        LoginResultBean self = self();
        // Another member posts, comments on the post with a picture and a member named, replies under the comment, and
        // comments once more.
        long named = so.ttq.Jobs.newMember(so.ttq.Jobs.newMobile(), "糖友阿梅").memberId;
        so.ttq.Jobs.newMember(so.ttq.Jobs.newMobile(), "糖友老王");
        post(main, "老王的早餐");
        long postId = feed().getJSONObject(0).getLong("id");
        AppDataParcel comment = (AppDataParcel) new SendCommentsProtocol(postId, -1, -1, Collections.singletonList(named), "看起来不错",
                Collections.singletonList("tq/ad/breakfast.png"), "").submit();
        assertTrue(comment.message(), comment.isSucceed());
        long commentId = comment.getDataJSONArray().getJSONObject(0).getLong("id");
        assertTrue(((AppDataParcel) new SendCommentsProtocol(postId, -1, commentId, Collections.emptyList(), "少放点糖",
                Collections.emptyList(), "").submit()).isSucceed());
        assertTrue(((AppDataParcel) new SendCommentsProtocol(postId, -1, -1, Collections.emptyList(), "午饭吃什么好",
                Collections.emptyList(), "").submit()).isSucceed());
        Config.User.saveBean(self);

        // The signed-in member opens the post from the square and answers the comment with no replies yet from it.
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        assertTrue(rowOf(waitForText(main.getWindow().getDecorView(), "老王的早餐")).performClick());
        PostedDetailAty detail = follow(PostedDetailAty.class);
        View pictured = rowOf(waitForText(detail.getWindow().getDecorView(), "看起来不错"));
        assertTrue(pictured.findViewById(R.id.community_picgroup).isShown());
        assertNotNull(texts(pictured), shownPart(pictured, "@糖友阿梅"));
        assertTrue(rowOf(waitForText(detail.getWindow().getDecorView(), "午饭吃什么好")).performClick());
        EditCommentsAty answer = follow(EditCommentsAty.class);
        ((EditText) answer.findViewById(R.id.community_edit)).setText("杂粮饭");
        idle();
        assertTrue(answer.findViewById(R.id.community_send_btn).performClick());
        waitFinishing(answer);
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        waitForText(detail.getWindow().getDecorView(), "杂粮饭");

        // The replies of the comment that has them open from it.
        View reply = waitForText(detail.getWindow().getDecorView(), "少放点糖");
        while (!reply.hasOnClickListeners()) reply = (View) reply.getParent();
        assertTrue(reply.performClick());
        CommunityReplyListAty replies = follow(CommunityReplyListAty.class);
        waitForText(replies.getWindow().getDecorView(), "少放点糖");

        // A reply to the comment from the screen's reply button is listed under it.
        assertTrue(replies.findViewById(R.id.community_reply_click).performClick());
        EditCommentsAty edit = follow(EditCommentsAty.class);
        ((EditText) edit.findViewById(R.id.community_edit)).setText("谢谢建议");
        idle();
        assertTrue(edit.findViewById(R.id.community_send_btn).performClick());
        for (int round = 0; round < 20 && !edit.isFinishing(); round++) idle();
        assertTrue("reply sent", edit.isFinishing());
        shadowOf(replies).receiveResult(shadowOf(replies).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals(5, feed().getJSONObject(0).getInt("reply_count"));
        // Going back tells the detail to reload its comments.
        replies.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(replies).getResultCode());
    }

    @Test
    public void aCommentsGoodsLinkShowsTheGoodsWholeName() throws Exception {
        Activity main = signedInMain();
        post(main, "控糖零食推荐");
        long postId = feed().getJSONObject(0).getLong("id");
        // A goods link as the comment screen's link button writes it: [name##goods id].
        assertTrue(((AppDataParcel) new SendCommentsProtocol(postId, -1, -1, Collections.emptyList(), "试试[无糖饼干##12]",
                Collections.emptyList(), "").submit()).isSucceed());
        PostedDetailAty detail = openFromFeed(main, "控糖零食推荐");
        TextView comment = (TextView) waitForText(detail.getWindow().getDecorView(), "试试");
        // The goods icon stands on the placeholder, then the whole name; no bracket is left.
        assertEquals("试试img无糖饼干 ", comment.getText().toString());
    }

    @Test
    public void aReplyUnderACommentShowsItsOwnWordsWithoutTheCommentsPictureOrMention() throws Exception {
        Activity main = signedInMain();
        LoginResultBean self = self();
        long named = so.ttq.Jobs.newMember(so.ttq.Jobs.newMobile(), "糖友小芳").memberId;
        Config.User.saveBean(self);
        post(main, "晚饭后散步");
        long postId = feed().getJSONObject(0).getLong("id");
        // A comment with a picture and a member named, and a plain reply under it.
        AppDataParcel comment = (AppDataParcel) new SendCommentsProtocol(postId, -1, -1, Collections.singletonList(named), "散步半小时",
                Collections.singletonList("tq/ad/breakfast.png"), "").submit();
        assertTrue(comment.message(), comment.isSucceed());
        long commentId = comment.getDataJSONArray().getJSONObject(0).getLong("id");
        assertTrue(((AppDataParcel) new SendCommentsProtocol(postId, -1, commentId, Collections.emptyList(), "饭后别久坐",
                Collections.emptyList(), "").submit()).isSucceed());
        PostedDetailAty detail = openFromFeed(main, "晚饭后散步");
        String reply = ((TextView) waitForText(detail.getWindow().getDecorView(), "饭后别久坐")).getText().toString();
        assertFalse(reply, reply.contains("查看图片"));
        assertFalse(reply, reply.contains("糖友小芳"));
    }
}

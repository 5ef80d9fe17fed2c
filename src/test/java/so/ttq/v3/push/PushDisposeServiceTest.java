package so.ttq.v3.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.activites.SendShare;
import so.ttq.activites.WebActivityTest;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.push.module.ArticleModule;
import so.ttq.v4.ui.chatPersonal.PersonalChatActivity;
import stubs.server.Push;

/** The push SDK's service: the client id is bound to the member on the server; a pass-through message is routed by its module to a notification. */
@RunWith(AppTestRunner.class)
public class PushDisposeServiceTest {

    private static PushDisposeService service() {
        return Robolectric.buildService(PushDisposeService.class).create().get();
    }

    private static void message(PushDisposeService service, Context context, String json) throws InterruptedException {
        service.onReceiveMessageData(context, new GTTransmitMessage(json.getBytes()));
        idle();
    }

    private static List<Notification> notifications(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** A new home article (7001) for the member: a notification whose tap opens the main tabs, then the article's page. */
    @Test
    public void articlePushShowsNotificationOpeningThePage() throws Exception {
        Activity main = signedInMain();
        PushDisposeService service = service();
        long before = ArticleModule.get(ArticleModule.KEY_HOME_ARTICLE);
        message(service, main, "{\"receiveMemberID\":" + Config.User.memberID() + ",\"pushType\":7001,\"notification\":true,"
                + "\"showData\":{\"title\":\"新文章\",\"content\":\"夏天怎么控糖\",\"url\":\"http://127.0.0.1/a/1\"},\"extra\":\"{}\"}");

        assertEquals(before + 1, ArticleModule.get(ArticleModule.KEY_HOME_ARTICLE));
        List<Notification> shown = notifications(main);
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("新文章", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("夏天怎么控糖", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent[] opened = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(BottomNavigationMainActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(WebActivityTest.class.getName(), opened[1].getComponent().getClassName());
        assertEquals("http://127.0.0.1/a/1", opened[1].getStringExtra("url"));
    }

    /** A chat message's push (the stand-in's chatPush): a notification with the sender and text, whose tap opens the chat. */
    @Test
    public void chatPushShowsNotificationOpeningTheChat() throws Exception {
        Activity main = signedInMain();
        message(service(), main, Push.chatPush(Config.User.memberID(), 77, 9, 501, "王医生", "明天上午九点来复诊"));
        for (int i = 0; i < 2; i++) idle();

        List<Notification> shown = notifications(main);
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("王医生", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("明天上午九点来复诊", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent[] opened = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(PersonalChatActivity.class.getName(), opened[1].getComponent().getClassName());
    }

    /**
     * Messages for another member, of an unknown push type, or silent ones show nothing; broken JSON is dropped. The
     * client id is kept once the server has saved it for the member.
     */
    @Test
    public void ignoredMessagesAndClientId() throws Exception {
        PushSys.cacheCID = "";
        Activity main = signedInMain();
        long me = Config.User.memberID();
        PushDisposeService service = service();
        String show = ",\"notification\":true,\"showData\":{\"title\":\"t\",\"content\":\"c\",\"url\":\"u\"},\"extra\":\"{}\"}";
        message(service, main, "{\"receiveMemberID\":" + (me + 1000) + ",\"pushType\":7001" + show);
        message(service, main, "{\"receiveMemberID\":" + me + ",\"pushType\":123456" + show);
        message(service, main, "{\"receiveMemberID\":" + me + ",\"pushType\":7002,\"notification\":false,\"extra\":\"{}\"}");
        message(service, main, "{\"receiveMemberID\":");
        assertTrue(notifications(main).isEmpty());

        service.onReceiveClientId(main, "cid-member");
        for (int i = 0; i < 10 && !"cid-member".equals(PushSys.cacheCID); i++) idle();
        assertEquals("cid-member", PushSys.cacheCID);
    }

    /** The rating push (8001) asks the member on the screen in front to post; 去发布 opens the post screen. */
    @Test
    public void ratingPushAsksToPost() throws Exception {
        Activity main = signedInMain();
        message(service(), main, "{\"receiveMemberID\":" + Config.User.memberID() + ",\"pushType\":8001,\"notification\":true,\"extra\":\"{}\"}");
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind.isShowing());
        String words = Jobs.texts(remind.getWindow().getDecorView());
        assertTrue(words, words.contains("|以后再说|去发布|"));
        Jobs.tap(remind.getWindow().getDecorView(), "去发布");
        assertFalse(remind.isShowing());
        // Started from the activity the dialog stands on: the one ActivityUtils holds as the top.
        Context host = remind.getContext();
        while (!(host instanceof Activity)) host = ((ContextWrapper) host).getBaseContext();
        Intent post = shadowOf((Activity) host).getNextStartedActivity();
        assertEquals(SendShare.class.getName(), post.getComponent().getClassName());
    }
}

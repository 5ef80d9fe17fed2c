package so.ttq.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.db.engine.imp.TTQDBPushChatEngine;
import so.ttq.domain.entry.ChatEntry;
import so.ttq.framework.fragment.ShareContent;
import stubs.server.Push;

/** The old push chain: the push SDK's broadcast reaches PushReceiver (as the manifest declares it), which parses, fills, saves and notifies. */
@RunWith(AppTestRunner.class)
public class PushReceiverTest {

    static final String ACTION = "com.igexin.sdk.action.so.ttq";

    @Before
    public void dropEngines() throws Exception {
        dropEngine();
        TTQDBPushChatEngine.destroy();
    }

    @After
    public void releaseEngines() {
        TTQDBPushChatEngine.destroy();
        releaseEngine();
    }

    private static void deliver(Context context, String payload) throws InterruptedException {
        Intent intent = new Intent(ACTION);
        intent.putExtra("action", 10001);
        intent.putExtra("payload", payload.getBytes());
        context.sendBroadcast(intent);
        idle();
        Thread.sleep(1500);
        idle();
    }

    private static List<Notification> notifications(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** A chat push with only part of the text: the whole is fetched from the server, stored as the member's chat and shown per sender. */
    @Test
    public void chatPushIsFilledSavedAndNotified() throws Exception {
        Activity main = signedInMain();
        long me = Config.User.memberID();
        deliver(main, Push.chatPush(me, 77, 9, 501, "王医生", "您好，明天上午九点来复诊，记得空腹。"));

        List<ChatEntry> chats = TTQDBPushChatEngine.getInsance().loadReceiverIdAllChat(me);
        assertEquals(1, chats.size());
        assertEquals(1, TTQDBPushChatEngine.getInsance().loadTotalPushChatCount(me));
        List<Notification> shown = notifications(main);
        assertEquals(1, shown.size());
        assertEquals("王医生：您好，明天上午九点来复诊，记得空腹。", text(shown.get(0)));
    }

    /**
     * About-me pushes count per member (a nice, a reply); one for another member is counted for that member and not shown;
     * an unknown task type and broken JSON are dropped; the client id is kept.
     */
    @Test
    public void countersUnknownTypesAndClientId() throws Exception {
        Activity main = signedInMain();
        long me = Config.User.memberID();
        deliver(main, "{\"task_type\":3,\"type\":2,\"receive_member_id\":" + me + ",\"id\":9,\"member_id\":3}");
        deliver(main, "{\"task_type\":3,\"type\":1,\"receive_member_id\":" + me + ",\"id\":10,\"member_id\":3,"
                + "\"alert_body\":\"有人回复了你\"}");
        deliver(main, "{\"task_type\":3,\"type\":2,\"receive_member_id\":" + (me + 1000) + ",\"id\":11}");
        deliver(main, "{\"task_type\":5,\"type\":2,\"receive_member_id\":" + me + "}");
        deliver(main, "{\"task_type\":3,");

        assertEquals(1, ShareContent.getSP(main, me).getInt("nice_count", 0));
        assertEquals(1, ShareContent.getSP(main, me).getInt("reply_count", 0));
        assertEquals(1, ShareContent.getSP(main, me + 1000).getInt("nice_count", 0));
        List<Notification> shown = notifications(main);
        assertEquals(1, shown.size());
        assertEquals("有人回复了你", text(shown.get(0)));

        Intent cid = new Intent(ACTION);
        cid.putExtra("action", 10002);
        cid.putExtra("clientid", "cid-42");
        main.sendBroadcast(cid);
        idle();
        assertEquals("cid-42", Config.App.cid());
    }
}

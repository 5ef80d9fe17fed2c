package so.ttq.v4.ui.chatPersonal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.inBackground;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.widget.EditText;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.reader.CreateChatRoomProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.domain.bean.other.LoginResultBean;

/** My chats (the share page's "my chat"): the member's one-to-one rooms come from the server's sync; a message sent in one comes back in the list. */
@RunWith(AppTestRunner.class)
public class PersonalChatTest {

    /** A member registered with the app's protocols; nobody left logged in. Known by the mobile. */
    static long register(String mobile) throws Exception {
        return inBackground(() -> {
            LoginResultBean member = Jobs.newMember(mobile, null);
            Config.User.clear();
            return member.memberId;
        });
    }

    /** The list's rows as drawn on a phone-sized screen. */
    static String shown(RecyclerView rows) {
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return texts(rows);
    }

    static void settle() throws Exception {
        for (int i = 0; i < 4; i++) {
            idle();
            Thread.sleep(200);
        }
    }

    @Test
    public void myChatsShowTheRoomAndASentMessageComesBack() throws Exception {
        RunApp.startApp();
        String mobile = Jobs.newMobile();
        long other = register(mobile);
        Activity main = signedInMain();
        long roomId = inBackground(() -> ((AppDataParcel) CreateChatRoomProtocol.createP2P(other).submit())
                .getDataArrayFastJSONObject().getLong("id"));

        main.startActivity(PersonalChatActivity.createIntent(main));
        idle();
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<PersonalChatActivity> list = Robolectric.buildActivity(PersonalChatActivity.class, started).setup();
        PersonalChatActivity chats = list.get();
        settle();
        RecyclerView rows = chats.findViewById(R.id.rv);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(shown(rows), shown(rows).contains(mobile));

        assertTrue(rows.getChildAt(0).findViewById(R.id.ll_01).performClick());
        ChatingAty room = follow(ChatingAty.class);
        settle();
        EditText edit = room.findViewById(R.id.v3_edittool_edit);
        edit.setText("周末一起去爬山吗");
        idle();
        assertTrue(room.findViewById(R.id.v3_edittool_send_btn).performClick());
        settle();
        // Back to the list: it shows the room with the message the server now has as its last.
        list.pause().stop();
        room.finish();
        list.restart().resume();
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(shown(rows), shown(rows).contains("周末一起去爬山吗"));
        assertTrue(roomId > 0);
    }

    /** Opened for a chat (a chat's notification), my chats opens that chat once: turning the phone doesn't open it again. */
    @Test
    public void openedForAChatItOpensTheChatOnceAcrossARotation() throws Exception {
        RunApp.startApp();
        long other = register(Jobs.newMobile());
        signedInMain();
        long roomId = inBackground(() -> ((AppDataParcel) CreateChatRoomProtocol.createP2P(other).submit())
                .getDataArrayFastJSONObject().getLong("id"));
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        ActivityController<PersonalChatActivity> list = Robolectric.buildActivity(PersonalChatActivity.class,
                PersonalChatActivity.intoChatAct(RuntimeEnvironment.getApplication(), roomId)).setup();
        settle();
        list.recreate();
        settle();
        int chats = 0;
        for (Intent next; (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (ChatingAty.class.getName().equals(next.getComponent().getClassName())) {
                assertEquals(roomId, next.getLongExtra(ChatingAty.Companion.getDATA_ROOMID(), -1));
                chats++;
            }
        }
        assertEquals(1, chats);
    }

    /** A room comes back from the change sync only while the app lacks its newest message; writing to a room that isn't the member's is refused. */
    @Test
    public void changedRoomsOnlyAndOthersRoomsRefused() throws Exception {
        RunApp.startApp();
        long other = register(Jobs.newMobile());
        signedInMain();
        long roomId = inBackground(() -> ((AppDataParcel) CreateChatRoomProtocol.createP2P(other).submit())
                .getDataArrayFastJSONObject().getLong("id"));
        long msgId = inBackground(() -> ((AppDataParcel) new so.ttq.v3.activites.chat.chating.SendChatMsgProtocol(roomId, 1, 1, "在吗", "code-p1", 1).submit())
                .getDataArrayFastJSONObject().getLong("id"));
        String had = "[{\"id\":" + roomId + ",\"msgID\":" + msgId + ",\"msgTime\":0}]";
        String older = "[{\"id\":" + roomId + ",\"msgID\":" + (msgId - 1) + ",\"msgTime\":0}]";
        assertEquals(0, inBackground(() -> ((AppDataParcel) new so.ttq.v3.activites.chat.reader.ReadChangeChatsProtocol(had, new int[]{1}).submit()).getDataJSONArray().length()).intValue());
        assertEquals(1, inBackground(() -> ((AppDataParcel) new so.ttq.v3.activites.chat.reader.ReadChangeChatsProtocol(older, new int[]{1}).submit()).getDataJSONArray().length()).intValue());

        // A room that isn't the member's: refused, as the app shows it.
        AppDataParcel refused = inBackground(() -> (AppDataParcel) new so.ttq.v3.activites.chat.chating.SendChatMsgProtocol(roomId + 1, 1, 1, "在吗", "code-p2", 1).submit());
        assertTrue(!refused.isSucceed());
    }
}

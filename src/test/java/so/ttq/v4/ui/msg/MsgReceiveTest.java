/*
 * Sets up a read receipt through protocol calls: it creates a customer-service chat room, sends
 * one message into it, and opens MsgReceiveActivity for that room and message. The screen's unread
 * and read counts and its unread list are then checked. Reopening it with an id 100 past the sent
 * message checks that a missing message is reported by toast.
 */
package so.ttq.v4.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.v3.activites.chat.chating.SendChatMsgProtocol;
import so.ttq.v3.activites.chat.reader.CreateChatRoomProtocol;
import so.ttq.v3.protocol.AppDataParcel;

/** Read receipts: who of a room has and hasn't read a message, by tab; a message not in the room is told. */
@RunWith(AppTestRunner.class)
public class MsgReceiveTest {

    @Test
    public void whoReadTheMessage() throws Exception {
        Activity main = signedInMain();
        AppDataParcel room = (AppDataParcel) CreateChatRoomProtocol.createCustomerService().submit();
        // The room's id comes from the response's data object and addresses both the message and
        // the receipts.
        long roomId = room.getDataArrayFastJSONObject().getLong("id");
        AppDataParcel sent = (AppDataParcel) new SendChatMsgProtocol(roomId, 2, 1, "发票怎么开", "code-r1", 1).submit();
        long msgId = sent.getDataArrayFastJSONObject().getLong("id");

        MsgReceiveActivity.into(main, roomId, msgId);
        MsgReceiveActivity receipts = follow(MsgReceiveActivity.class);
        // Two idle rounds let the receipt query fill the counts.
        for (int i = 0; i < 2; i++) idle();
        // No one else has read the new message yet, so exactly one reader is unread and none has
        // read.
        assertEquals("1人未读", ((TextView) receipts.findViewById(R.id.tv_call_msg_receive_unread)).getText().toString());
        assertEquals("0人已读", ((TextView) receipts.findViewById(R.id.tv_call_msg_receive_read)).getText().toString());
        // Opening the unread tab lists who has not read it, and that list includes a 客服 row.
        assertTrue(receipts.findViewById(R.id.ll_call_msg_receive_unread).performClick());
        idle();
        String unread = texts(receipts.findViewById(R.id.rv_view));
        assertTrue(unread, unread.contains("客服"));

        // A message that isn't the room's.
        MsgReceiveActivity.into(main, roomId, msgId + 100);
        // The screen is only brought up; the result is checked through the toast.
        follow(MsgReceiveActivity.class);
        for (int i = 0; i < 2; i++) idle();
        // The toast shows a custom view, so its text is read from that view.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("消息不存在"));
    }
}

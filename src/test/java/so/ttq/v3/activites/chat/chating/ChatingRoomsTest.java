package so.ttq.v3.activites.chat.chating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.route.SampleEnter;
import so.ttq.v3.activites.chat.msgs.ChatRoomsAty;
import so.ttq.v3.activites.chat.reader.CreateChatRoomProtocol;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * The service room screen (the service list's rooms open it) takes a message; the room screen a
 * message notification opens (ChatingSystemAty) shows the room with it; the message link opens the room list.
 */
@RunWith(AppTestRunner.class)
public class ChatingRoomsTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    private static ChatingAdapter messages(Activity room) {
        return (ChatingAdapter) ((RecyclerView) room.findViewById(R.id.v3_chatlist_list)).getAdapter();
    }

    /** Sends the text from the room's edit bar; the newest message in the list. */
    private static ChatingMsgItem send(Activity room, String text) throws Exception {
        EditText edit = room.findViewById(R.id.v3_edittool_edit);
        edit.setText(text);
        idle();
        assertTrue(room.findViewById(R.id.v3_edittool_send_btn).performClick());
        for (int i = 0; i < 3; i++) idle();
        ChatingAdapter list = messages(room);
        return list.getItemByPosition(list.getItemCount() - 1);
    }

    @Test
    public void theMessageLinkOpensTheRoomList() throws Exception {
        Activity main = signedInMain();
        SampleEnter.enterFromApp(main, "ttq://message/index");
        ChatRoomsAty rooms = follow(ChatRoomsAty.class);
        assertTrue(rooms.findViewById(R.id.v3_chatroomlist_list).isShown());
    }

    @Test
    public void theServiceRoomTakesAMessageAndTheNotifiedRoomShowsIt() throws Exception {
        Activity main = signedInMain();
        long roomId = ((AppDataParcel) CreateChatRoomProtocol.createCustomerService().submit()).getDataArrayFastJSONObject().getLong("id");

        ChatingServiceAty.into(main, roomId);
        ChatingServiceAty service = follow(ChatingServiceAty.class);
        for (int i = 0; i < 3; i++) idle();
        ChatingMsgItem sent = send(service, "优惠券怎么用");
        assertEquals("优惠券怎么用", sent.msgEntity().getContent());
        assertTrue(sent.msgEntity().getMsgId() > 0);
        service.finish();

        main.startActivity(ChatingSystemAty.createIntent(main, roomId));
        ChatingSystemAty notified = follow(ChatingSystemAty.class);
        for (int i = 0; i < 3; i++) idle();
        assertEquals("优惠券怎么用", messages(notified).firstMsg().msgEntity().getContent());
        assertEquals(sent.msgEntity().getMsgId(), messages(notified).firstMsg().msgEntity().getMsgId());
    }
}

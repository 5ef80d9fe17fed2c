/*
 * Checks that ChatReaderService copies customer-service rooms into the local chat store. A service
 * room holding one message is created first. asyncPerformGetRoomsMsgsByTypes for type 2 must then
 * start the service with the types action. The test takes that Intent from Robolectric's record,
 * builds the service from it and runs onHandleIntent on its own thread, which is joined before the
 * store is read.
 */
package so.ttq.v3.activites.chat.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.signedInMain;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import so.ttq.AppTestRunner;
import so.ttq.v3.activites.chat.chating.SendChatMsgProtocol;
import so.ttq.v3.activites.chat.msgs.ChatRoom;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.protocol.AppDataParcel;

/** The chat reader service, started by its own starter, reads the member's rooms of the types with their messages and members into the local chat store. */
@RunWith(AppTestRunner.class)
public class ChatReaderServiceTest {

    @Test
    public void readsTheServiceRoomsWithTheirMessages() throws Exception {
        signedInMain();
        AppDataParcel room = (AppDataParcel) CreateChatRoomProtocol.createCustomerService().submit();
        long roomId = room.getDataArrayFastJSONObject().getLong("id");
        assertTrue(((AppDataParcel) new SendChatMsgProtocol(roomId, 2, 1, "积分什么时候到账", "code-s1", 1).submit()).isSucceed());

        // Under Robolectric a started service is only recorded and not run, which is why the
        // intent is fished out and handled by hand below.
        ChatReaderService.asyncPerformGetRoomsMsgsByTypes(new int[]{2});
        Intent started;
        // Skips services started earlier; if the record runs out, started is null and the loop
        // throws.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!ChatReaderService.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(ChatReaderConstant.ACTION_GET_TYPES_ROOM_MSGS, started.getAction());
        Intent intent = started;
        ChatReaderService service = Robolectric.buildService(ChatReaderService.class, intent).create().get();
        // The handler runs on a separate thread, kept off the main looper, and join makes sure the
        // store is fully written before the asserts.
        Thread worker = new Thread(() -> service.onHandleIntent(intent));
        worker.start();
        worker.join();

        LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        List<ChatRoom> rooms = api.loadChatRoomsByTypes(new int[]{2});
        // Only the one service room is expected for type 2, holding its single message as the last
        // one.
        assertEquals(1, rooms.size());
        assertEquals(roomId, rooms.get(0).roomId());
        assertEquals("积分什么时候到账", rooms.get(0).lastMsg().getContent());
        // Its members too: the member and the service.
        assertEquals(2, api.loadChatRoomUsers(roomId).size());
    }
}

package so.ttq.v3.activites.chat.msgs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.v3.activites.chat.chating.SendChatMsgProtocol;
import so.ttq.v3.activites.chat.reader.CreateChatRoomProtocol;
import so.ttq.v3.protocol.AppDataParcel;

/** The home's service entry lists the member's customer-service rooms with their last message. */
@RunWith(AppTestRunner.class)
public class ServiceRoomsTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    @Test
    public void theServiceListShowsTheServiceRoom() throws Exception {
        Activity main = signedInMain();
        // A message already in the member's service room (the list leaves rooms without one out).
        AppDataParcel room = (AppDataParcel) CreateChatRoomProtocol.createCustomerService().submit();
        long roomId = room.getDataArrayFastJSONObject().getLong("id");
        assertTrue(((AppDataParcel) new SendChatMsgProtocol(roomId, 2, 1, "退货怎么办理", "code-1", 1).submit()).isSucceed());
        assertTrue(main.findViewById(R.id.rl_new_service).performClick());
        ChatRoomsAty2 list = follow(ChatRoomsAty2.class);
        for (int i = 0; i < 4; i++) idle();
        RecyclerView rows = list.findViewById(R.id.v3_chatroomlist_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        String shown = texts(rows);
        assertTrue(shown, shown.contains("在线客服") && shown.contains("退货怎么办理"));
    }
}

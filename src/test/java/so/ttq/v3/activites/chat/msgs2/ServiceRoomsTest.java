package so.ttq.v3.activites.chat.msgs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.layOutLists;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.protocol.iprivate.post.SetBirthdayProtocol;
import so.ttq.protocol.iprivate.post.SetConfirmTimeProtocol;
import so.ttq.protocol.iprivate.post.setGenderProtocol;
import so.ttq.tv3.mall.activites.createOrder.protocol.CreateOrderProtocol;
import so.ttq.tv3.mall.activites.pay.PayActivityTest;
import so.ttq.v3.activites.chat.chating.ChatingAdapter;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.chating.ChatingMsgItem;
import so.ttq.v3.activites.chat.chating.SendChatMsgProtocol;
import so.ttq.v3.activites.chat.reader.CreateChatRoomProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.mqtt.AppMqttTools;
import so.ttq.v4.mqtt.MqttHelper;
import stubs.server.Chats;
import stubs.server.Mall;
import stubs.server.Server;

/**
 * The home's service entry lists the member's customer-service rooms with their last message and the member's details
 * (profile and paid orders); a room opened from it
 * takes the member's message, and the staff's answer and read report arrive over the stand-in's MQTT broker; the room
 * opens again from the list.
 */
@RunWith(AppTestRunner.class)
public class ServiceRoomsTest {

    @Test
    public void theServiceListShowsTheServiceRoom() throws Exception {
        Activity main = signedInMain();
        // A message already in the member's service room (the list leaves rooms without one out).
        AppDataParcel room = (AppDataParcel) CreateChatRoomProtocol.createCustomerService().submit();
        long roomId = room.getDataArrayFastJSONObject().getLong("id");
        assertTrue(((AppDataParcel) new SendChatMsgProtocol(roomId, 2, 1, "退货怎么办理", "code-1", 1).submit()).isSucceed());
        // The row tells the member's sex, age, disease years, hospital and paid orders (total/count).
        ZoneId zone = ZoneId.systemDefault();
        assertTrue(new setGenderProtocol(main, 1).submit());
        assertTrue(new SetBirthdayProtocol(main, LocalDate.now(zone).minusYears(40).minusDays(9).atStartOfDay(zone).toInstant().toEpochMilli()).submit());
        assertTrue(new SetConfirmTimeProtocol(main, LocalDate.now(zone).minusYears(3).minusDays(9).atStartOfDay(zone).toInstant().toEpochMilli()).submit());
        String paid = paidOrder(main);
        assertTrue(main.findViewById(R.id.rl_new_service).performClick());
        ChatRoomsAty2 list = follow(ChatRoomsAty2.class);
        for (int i = 0; i < 4; i++) idle();
        RecyclerView rows = list.findViewById(R.id.v3_chatroomlist_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        String shown = texts(rows);
        assertTrue(shown, shown.contains("在线客服") && shown.contains("退货怎么办理"));
        assertTrue(shown, shown.contains("男  |  40岁3年  |  无      " + paid + "/1次"));

        ChatingAty service = openRoom(list);
        EditText edit = service.findViewById(R.id.v3_edittool_edit);
        edit.setText("什么时候发货");
        idle();
        assertTrue(service.findViewById(R.id.v3_edittool_send_btn).performClick());
        for (int i = 0; i < 3; i++) idle();
        Chats.staffReply(roomId, "今天下午发货");
        ChatingAdapter messages = (ChatingAdapter) ((RecyclerView) service.findViewById(R.id.v3_chatlist_list)).getAdapter();
        for (int i = 0; i < 10 && !"今天下午发货".equals(last(messages).msgEntity().getContent()); i++) idle();
        assertEquals("今天下午发货", last(messages).msgEntity().getContent());
        // The staff read the member's messages before answering.
        assertTrue(messages.getItemByPosition(messages.getItemCount() - 2).msgEntity().getReadId().contains(","));
        service.finish();

        ChatingAty again = openRoom(list);
        for (int i = 0; i < 3; i++) idle();
        messages = (ChatingAdapter) ((RecyclerView) again.findViewById(R.id.v3_chatlist_list)).getAdapter();
        assertEquals("今天下午发货", last(messages).msgEntity().getContent());
    }

    /** One pack of biscuits, ordered and paid with the currency after a top-up (the test's own call); its total. */
    private static String paidOrder(Activity main) throws Exception {
        CreateOrderProtocol create = PayActivityTest.order(main, "102", "1021", "1");
        Mall.credit(Config.User.memberID(), create.getTotal_fee());
        PayActivityTest.payByCurrency(main, "无糖饼干", create);
        assertEquals(Collections.singletonList(create.getTotal_fee() + ":1"), Mall.orders(Config.User.memberID()));
        return create.getTotal_fee();
    }

    private static ChatingMsgItem last(ChatingAdapter messages) {
        return messages.getItemByPosition(messages.getItemCount() - 1);
    }

    /** Opens the list's first room, connected to the broker. */
    private static ChatingAty openRoom(ChatRoomsAty2 list) throws Exception {
        MqttHelper before = AppMqttTools.getInstance().getMqttHelper();
        layOutLists(list.getWindow().getDecorView());
        assertTrue(((RecyclerView) list.findViewById(R.id.v3_chatroomlist_list)).getChildAt(0).findViewById(R.id.app_item_contact_root).performClick());
        ChatingAty room = follow(ChatingAty.class);
        for (int i = 0; i < 20 && (AppMqttTools.getInstance().getMqttHelper() == before || !AppMqttTools.getInstance().isConnect()); i++) idle();
        for (int i = 0; i < 20 && !Server.mqttSubscribed("abw/im/" + Config.User.memberID() + "/api_usermsg"); i++) idle();
        assertTrue("subscribed", Server.mqttSubscribed("abw/im/" + Config.User.memberID() + "/api_usermsg"));
        return room;
    }
}

/*
 * Two Robolectric tests drive the customer service centre, from a signed-in main screen into a
 * chat room, and check the server's answer. Each builds the centre from its entry intent, passes
 * through the transfer screen into the room, types a message and presses send. It then reads the
 * first message held by the room's adapter. The first test also long-presses the newest row and
 * withdraws the message through its popup menu. The second checks that the feedback room takes a
 * message the same way.
 */
package so.ttq.tv3.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.layOutLists;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.v3.activites.chat.chating.ChatingAdapter;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.chating.ChatingMsgItem;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;

/** Customer service: the service centre's mall service opens (creating it once) the member's service room, where a text is sent, kept and withdrawn. */
@RunWith(AppTestRunner.class)
public class CustomerServiceChatTest {

    @Test
    public void writeToTheMallService() throws Exception {
        Activity main = signedInMain();
        // The centre is built from the intent that enterIntent gives for the main screen, so it
        // starts with the same extras the app would pass.
        CustomerServiceActivity centre = Robolectric.buildActivity(CustomerServiceActivity.class,
                CustomerServiceActivity.enterIntent(main)).setup().get();
        idle();
        assertTrue(centre.findViewById(R.id.id_ly_mall).performClick());
        // The transfer screen opens before the room, so it must be followed first; the room is
        // then followed from it.
        follow(ChatingTransferAty.class);
        ChatingAty room = follow(ChatingAty.class);
        for (int i = 0; i < 3; i++) idle();
        // The room's shown texts must include its title, which tells the mall service room apart
        // from the feedback room of the second test.
        assertTrue(texts(room.getWindow().getDecorView()).contains("在线客服"));
        EditText edit = room.findViewById(R.id.v3_edittool_edit);
        edit.setText("订单什么时候发货");
        idle();
        assertTrue(room.findViewById(R.id.v3_edittool_send_btn).performClick());
        for (int i = 0; i < 3; i++) idle();
        // The room's list holds the text under the id the server stored it with.
        RecyclerView list = room.findViewById(R.id.v3_chatlist_list);
        ChatingMsgItem sent = ((ChatingAdapter) list.getAdapter()).firstMsg();
        assertEquals("订单什么时候发货", sent.msgEntity().getContent());
        // The stored message carries an id above zero, and its offline state is expected to be 0.
        assertTrue(sent.msgEntity().getMsgId() > 0);
        assertEquals(0, sent.msgEntity().getOfflineState());
        // A message of one's own is withdrawn from its menu (撤回): the room shows it as withdrawn.
        layOutLists(room.getWindow().getDecorView());
        // The newest message is the list's last child, and layOutLists runs first so that the list
        // has laid-out children to read; a long press on the row's content module opens the
        // message menu.
        assertTrue(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.v3_item_chating_content_module).performLongClick());
        // The menu is a PopupWindow and not part of the room's views, so it is fetched as the
        // application shadow's latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.getContentView().findViewById(R.id.tv_withdraw).performClick());
        waitForText(list, "您撤回了一条消息！");
    }

    /** The service centre's 意见反馈 opens the feedback room, which takes the member's message. */
    @Test
    public void writeFeedback() throws Exception {
        Activity main = signedInMain();
        CustomerServiceActivity centre = Robolectric.buildActivity(CustomerServiceActivity.class,
                CustomerServiceActivity.enterIntent(main)).setup().get();
        idle();
        // Unlike the mall entry, which is clicked by its id, the feedback entry is found and
        // tapped by its shown text.
        tap(centre.getWindow().getDecorView(), "意见反馈");
        follow(ChatingTransferAty.class);
        ChatingAty room = follow(ChatingAty.class);
        for (int i = 0; i < 3; i++) idle();
        assertTrue(texts(room.getWindow().getDecorView()).contains("意见反馈"));
        ((EditText) room.findViewById(R.id.v3_edittool_edit)).setText("记录页面打不开");
        idle();
        assertTrue(room.findViewById(R.id.v3_edittool_send_btn).performClick());
        for (int i = 0; i < 3; i++) idle();
        // The same adapter read as in the first test: the first message must hold the typed text
        // and a server id above zero.
        ChatingMsgItem sent = ((ChatingAdapter) ((RecyclerView) room.findViewById(R.id.v3_chatlist_list)).getAdapter()).firstMsg();
        assertEquals("记录页面打不开", sent.msgEntity().getContent());
        assertTrue(sent.msgEntity().getMsgId() > 0);
    }
}

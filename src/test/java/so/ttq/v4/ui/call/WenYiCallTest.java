package so.ttq.v4.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.msgs2.ChatRoomsAty2;
import so.ttqv2.ui.im.ChatActivity;
import so.ttqv2.ui.im.widget.ChatEditToolView;
import stubs.server.Server;

/**
 * The doctor tab lists the member's service team with the recommended services; its service row opens the service
 * room, and makes the call request an action of the room's edit tool: the member's mobile is offered, a wrong one is
 * refused, a right one gets the number to dial and a record.
 */
@RunWith(AppTestRunner.class)
public class WenYiCallTest {

    @After
    public void dropStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Clicks the shown view holding the text, or the nearest of its parents that takes clicks. */
    private static void click(View root, String text) throws Exception {
        View view = waitForText(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        assertTrue(view.performClick());
    }

    @Test
    public void aNonVipMembersServiceCardTellsWhatOpeningVipWouldSave() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.id_nav_service).performClick());
        View tab = main.getWindow().getDecorView();
        waitForText(tab, "我的服务团队");
        layOutLists(tab);
        // The ¥58 test strips, ¥68 before: a member who isn't VIP reads the ¥6 that VIP would save (¥52 its member price).
        String cards = texts(tab.findViewById(R.id.rv_service));
        assertTrue(cards, cards.contains("58.00|原价￥68.00||开通会员省6.00元|"));
    }

    @Test
    public void requestACallFromTheDoctorTabsServiceRoom() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.id_nav_service).performClick());
        View tab = main.getWindow().getDecorView();
        waitForText(tab, "我的服务团队");
        assertEquals(2, ((RecyclerView) tab.findViewById(R.id.rv_service)).getAdapter().getItemCount());
        click(tab, "在线客服");
        ChatActivity service = follow(ChatActivity.class);
        ((EditText) service.findViewById(R.id.messageEdit)).setText("想电话咨询");
        assertTrue(service.findViewById(R.id.sendIc).performClick());
        for (int i = 0; i < 3; i++) idle();
        service.finish();

        // The same room from the home's service list, whose edit tool now offers the call.
        assertTrue(main.findViewById(R.id.id_nav_home).performClick());
        idle();
        assertTrue(main.findViewById(R.id.rl_new_service).performClick());
        ChatRoomsAty2 list = follow(ChatRoomsAty2.class);
        for (int i = 0; i < 3; i++) idle();
        layOutLists(list.getWindow().getDecorView());
        assertTrue(((RecyclerView) list.findViewById(R.id.v3_chatroomlist_list)).getChildAt(0)
                .findViewById(R.id.app_item_contact_root).performClick());
        ChatingAty room = follow(ChatingAty.class);
        assertEquals(service.getIntent().getLongExtra("chatId", -1), room.getIntent().getLongExtra(ChatingAty.Companion.getDATA_ROOMID(), -2));
        layOutLists(room.getWindow().getDecorView());
        // The edit tool's 更多 opens the extra tools; the call tool reads exactly 电话 (the message sent above holds the word too).
        tap(room.getWindow().getDecorView(), "更多");
        idle();
        layOutLists(room.getWindow().getDecorView());
        tap(room.getWindow().getDecorView(), room.getString(R.string.app_chat_ext_call));
        WenYiCallAty call = follow(WenYiCallAty.class);
        for (int i = 0; i < 2; i++) idle();
        EditText number = call.findViewById(R.id.et_call_number);
        // The call records load as the screen shows (its refresh layout's autoRefresh) and offer the member's mobile.
        assertTrue(number.getText().toString(), number.getText().toString().matches("139\\d{8}"));

        number.setText("12345");
        assertTrue(call.findViewById(R.id.tv_call_ready).performClick());
        for (int i = 0; i < 2; i++) idle();
        assertEquals(View.GONE, call.findViewById(R.id.ll_call_confirm).getVisibility());

        number.setText("13912345678");
        assertTrue(call.findViewById(R.id.tv_call_ready).performClick());
        for (int i = 0; i < 2; i++) idle();
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_call_confirm).getVisibility());
        assertEquals("13912345678", ((TextView) call.findViewById(R.id.tv_call_tips_01)).getText().toString());
        assertTrue(((TextView) call.findViewById(R.id.tv_call_tips_02)).getText().toString().matches("(?s).*400\\d{7}.*"));
        // A pull on the records lists the request.
        ((SmartRefreshLayout) call.findViewById(R.id.srl_call_record)).autoRefresh();
        for (int i = 0; i < 2; i++) idle();
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) call.findViewById(R.id.rv_call_record)).getAdapter()).getData().size());
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The doctor tab's service room, opened from its row. */
    private static ChatActivity serviceRoom(Activity main) throws Exception {
        assertTrue(main.findViewById(R.id.id_nav_service).performClick());
        View tab = main.getWindow().getDecorView();
        waitForText(tab, "我的服务团队");
        click(tab, "在线客服");
        ChatActivity room = follow(ChatActivity.class);
        // The room's messages come over the stand-in's broker once the app has subscribed.
        String messages = "abw/im/" + Config.User.memberID() + "/api_usermsg";
        for (int i = 0; i < 20 && !Server.mqttSubscribed(messages); i++) idle();
        return room;
    }

    /** Back from dialling the given number, the call screen offers the request again: the ready panel with its button. */
    @Test
    public void backFromDiallingACallCanBeRequestedAgain() throws Exception {
        ChatActivity room = serviceRoom(signedInMain());
        // The room's edit tool opens the call screen from the room.
        WenYiCallAty.into(room);
        WenYiCallAty call = follow(WenYiCallAty.class);
        ((EditText) call.findViewById(R.id.et_call_number)).setText("13912345678");
        assertTrue(call.findViewById(R.id.tv_call_ready).performClick());
        for (int i = 0; i < 2; i++) idle();
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_call_confirm).getVisibility());
        Jobs.returnTo(call);
        assertEquals(View.GONE, call.findViewById(R.id.ll_call_confirm).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_call_ready).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.tv_call_ready).getVisibility());
    }

    /** 转人工 hands the service room to the staff: the room tells so, and the button waits out the countdown. */
    @Test
    public void transferTheServiceRoomToTheStaff() throws Exception {
        ChatActivity room = serviceRoom(signedInMain());
        // A word first (a room shows new messages after those it holds), then the keyboard closes, as the device tells.
        ((EditText) room.findViewById(R.id.messageEdit)).setText("想找人工客服");
        assertTrue(room.findViewById(R.id.sendIc).performClick());
        for (int i = 0; i < 3; i++) idle();
        ((ChatEditToolView) room.findViewById(R.id.editTool)).updateKeyboardStatus(0);
        TextView transfer = room.findViewById(R.id.turnArtificial);
        assertTrue(transfer.isShown());
        assertTrue(transfer.performClick());
        waitForText(room.getWindow().getDecorView(), "已为您转接人工客服，请稍候");
        assertFalse(transfer.isEnabled());
        assertTrue(transfer.getText().toString(), transfer.getText().toString().matches("转人工（\\d+秒）"));
    }

    /** The service room has the service's line: 电话咨询 offers it, and a tap on it dials it. */
    @Test
    public void theServiceRoomOffersItsLineToDial() throws Exception {
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL), dialer);
        ChatActivity room = serviceRoom(signedInMain());
        View call = room.findViewById(R.id.callphone);
        assertTrue(call.isShown());
        assertTrue(call.performClick());
        idle();
        DialogFragment numbers = (DialogFragment) room.getSupportFragmentManager().getFragments()
                .get(room.getSupportFragmentManager().getFragments().size() - 1);
        View list = numbers.getDialog().getWindow().getDecorView();
        layOutLists(list);
        tap(list, "400-000-0000");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}

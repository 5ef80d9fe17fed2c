package so.ttq.v3.activites.chat.chating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.inBackground;
import static so.ttq.Jobs.layOutLists;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.waitForText;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.modules.collect.ui.atys.CollectStorageAty;
import com.belbefen.ttq.modules.collect.ui.dlgs.ShareCollectDlg;
import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.route.SampleEnter;
import so.ttq.v3.activites.chat.msgs.ChatRoomsAty;
import so.ttq.v3.activites.chat.reader.AlterChatRoomMsgStateProtocol;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.activites.chat.reader.CreateChatRoomProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttqv2.net.RequestManager;
import stubs.server.Server;

/**
 * The service room screen (the service list's rooms open it) takes a message; the room screen a
 * message notification opens (ChatingSystemAty) shows the room with it; the message link opens the room list, led by
 * the system notices and the article interactions, with the member's one-to-one rooms, which a tap reopens. A collected
 * item sent with words from a room's 收藏 stays in the sender's room beside the words. Messages collected from their
 * menu (收藏) are listed in 我的收藏's 聊天 and in a room's 收藏 with their senders.
 */
@RunWith(AppTestRunner.class)
public class ChatingRoomsTest {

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

    /** The room's messages as it lists them: each one's content (a link's JSON, the words), each between '|'. */
    private static String contents(Activity room) {
        StringBuilder out = new StringBuilder("|");
        ChatingAdapter list = messages(room);
        for (int i = 0; i < list.getItemCount(); i++) out.append(list.getItemByPosition(i).msgEntity().getContent()).append('|');
        return out.toString();
    }

    /** Waits for the chat sync's queued work (its one worker thread) to end. */
    private static void awaitChatSync() throws Exception {
        Field worker = ChatReaderSync.class.getDeclaredField("EXECUTOR");
        worker.setAccessible(true);
        ((ExecutorService) worker.get(null)).submit(() -> { }).get();
        idle();
    }

    @Test
    public void aCollectedFoodSentWithWordsStaysInTheSendersRoom() throws Exception {
        RunApp.startApp();
        long other = inBackground(() -> {
            long id = Jobs.newMember(Jobs.newMobile(), null).memberId;
            Config.User.clear();
            return id;
        });
        Activity main = signedInMain();
        assertTrue(SetCollectProtocol.newCollectProtocol(main, 111L, 2).submit());
        long roomId = inBackground(() -> ((AppDataParcel) CreateChatRoomProtocol.createP2P(other).submit()).getDataArrayFastJSONObject().getLong("id"));
        ChatingAty.into(main, roomId);
        idle();
        ActivityController<ChatingAty> opened = Robolectric.buildActivity(ChatingAty.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ChatingAty room = opened.get();
        for (int i = 0; i < 3; i++) idle();

        // The tool row's 收藏, the collected food, words for the other, 发送.
        assertTrue(room.findViewById(R.id.v3_edittool_extra_btn).performClick());
        idle();
        layOutLists(room.getWindow().getDecorView());
        tap(room.getWindow().getDecorView(), "收藏");
        CollectStorageAty storage = follow(CollectStorageAty.class);
        opened.pause().stop();
        ((TabLayout) storage.findViewById(R.id.m_collect_slidingtablayout)).getTabAt(2).select();
        waitForText(storage.getWindow().getDecorView(), "西瓜");
        tap(storage.getWindow().getDecorView(), "西瓜");
        idle();
        View dialog = null;
        for (Fragment f : storage.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareCollectDlg) dialog = f.requireView();
        }
        ((EditText) dialog.findViewById(R.id.m_collect_include_edit)).setText("这个适合我们吃吗");
        assertTrue(dialog.findViewById(R.id.m_collect_include_confirm_btn).performClick());
        for (int round = 0; round < 20 && !storage.isFinishing(); round++) idle();
        assertTrue("sent and closed", storage.isFinishing());
        awaitChatSync();

        // Back in the room, after its next sync: the link and the words; also when the room is opened again.
        opened.restart().resume();
        for (int i = 0; i < 3; i++) idle();
        assertTrue(contents(room), contents(room).contains("西瓜") && contents(room).contains("|这个适合我们吃吗|"));
        room.finish();
        ChatingAty.into(main, roomId);
        ChatingAty reopened = follow(ChatingAty.class);
        for (int i = 0; i < 3; i++) idle();
        assertTrue(contents(reopened), contents(reopened).contains("西瓜") && contents(reopened).contains("|这个适合我们吃吗|"));
    }

    /** The share dialog open when the phone is turned comes back with the collected item, and still sends it. */
    @Test
    public void theShareDialogOpenWhenThePhoneIsTurnedComesBackAndSends() throws Exception {
        RunApp.startApp();
        long other = inBackground(() -> {
            long id = Jobs.newMember(Jobs.newMobile(), null).memberId;
            Config.User.clear();
            return id;
        });
        Activity main = signedInMain();
        assertTrue(SetCollectProtocol.newCollectProtocol(main, 111L, 2).submit());
        long roomId = inBackground(() -> ((AppDataParcel) CreateChatRoomProtocol.createP2P(other).submit()).getDataArrayFastJSONObject().getLong("id"));
        ChatingAty.into(main, roomId);
        ChatingAty room = follow(ChatingAty.class);
        for (int i = 0; i < 3; i++) idle();
        assertTrue(room.findViewById(R.id.v3_edittool_extra_btn).performClick());
        idle();
        layOutLists(room.getWindow().getDecorView());
        tap(room.getWindow().getDecorView(), "收藏");
        idle();
        ActivityController<CollectStorageAty> opened = Robolectric.buildActivity(CollectStorageAty.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        CollectStorageAty storage = opened.get();
        ((TabLayout) storage.findViewById(R.id.m_collect_slidingtablayout)).getTabAt(2).select();
        waitForText(storage.getWindow().getDecorView(), "西瓜");
        tap(storage.getWindow().getDecorView(), "西瓜");
        idle();

        storage = opened.recreate().get();
        idle();
        View dialog = null;
        for (Fragment f : storage.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareCollectDlg) dialog = f.requireView();
        }
        assertTrue(texts(dialog), texts(dialog).contains("西瓜"));
        ((EditText) dialog.findViewById(R.id.m_collect_include_edit)).setText("转屏后还能分享吗");
        assertTrue(dialog.findViewById(R.id.m_collect_include_confirm_btn).performClick());
        for (int round = 0; round < 5; round++) idle();
        awaitChatSync();
        room.finish();
        ChatingAty.into(main, roomId);
        ChatingAty reopened = follow(ChatingAty.class);
        for (int i = 0; i < 3; i++) idle();
        assertTrue(contents(reopened), contents(reopened).contains("西瓜") && contents(reopened).contains("|转屏后还能分享吗|"));
    }

    /** The share dialog open when the system ended the app has nothing left to send when it is brought back: it is gone, the collection stays. */
    @Test
    public void theShareDialogIsGoneWhenTheAppIsBroughtBack() throws Exception {
        Activity main = signedInMain();
        assertTrue(SetCollectProtocol.newCollectProtocol(main, 111L, 2).submit());
        ActivityController<CollectStorageAty> opened = Robolectric.buildActivity(CollectStorageAty.class,
                CollectStorageAty.createIntent(main, CollectStorageAty.MODE_CHOOSE)).setup();
        CollectStorageAty storage = opened.get();
        ((TabLayout) storage.findViewById(R.id.m_collect_slidingtablayout)).getTabAt(2).select();
        waitForText(storage.getWindow().getDecorView(), "西瓜");
        tap(storage.getWindow().getDecorView(), "西瓜");
        idle();
        Bundle saved = new Bundle();
        opened.pause().saveInstanceState(saved).stop().destroy();

        CollectStorageAty back = Robolectric.buildActivity(CollectStorageAty.class,
                CollectStorageAty.createIntent(main, CollectStorageAty.MODE_CHOOSE)).setup(saved).get();
        idle();
        for (Fragment f : back.getSupportFragmentManager().getFragments()) assertFalse(f instanceof ShareCollectDlg);
        waitForText(back.getWindow().getDecorView(), "西瓜");
    }

    /** Long-presses the room's message with the text and picks 收藏 in its menu; waits for the answer's toast. */
    private static void collect(Activity room, String text) throws Exception {
        RecyclerView list = room.findViewById(R.id.v3_chatlist_list);
        View message = waitForText(list, text);
        while (message.getId() != R.id.v3_item_chating_content_module) message = (View) message.getParent();
        ShadowToast.reset();
        assertTrue(message.performLongClick());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.getContentView().findViewById(R.id.tv_collect).performClick());
        for (int round = 0; round < 10 && Jobs.latestToast() == null; round++) idle();
        assertEquals("收藏成功！", Jobs.latestToast());
    }

    @Test
    public void collectedMessagesAreListedWithTheirSenders() throws Exception {
        RunApp.startApp();
        LoginResultBean other = inBackground(() -> {
            LoginResultBean member = Jobs.newMember(Jobs.newMobile(), "山友老张");
            Config.User.clear();
            return member;
        });
        Activity main = signedInMain();
        LoginResultBean self = new LoginResultBean();
        self.appkey = Config.User.appkey();
        self.memberId = Config.User.memberID();
        self.setPassword = 1;
        long roomId = inBackground(() -> ((AppDataParcel) CreateChatRoomProtocol.createP2P(other.memberId).submit()).getDataArrayFastJSONObject().getLong("id"));
        // The other member writes in the room from their app.
        Config.User.saveBean(other);
        inBackground(() -> RequestManager.Chat.INSTANCE.sendImMsg(roomId, 1, 1, "other-1", 0, "明早六点集合", null, null, null));
        Config.User.saveBean(self);

        // The member writes too, and collects both messages from their menus.
        ChatingAty.into(main, roomId);
        ChatingAty room = follow(ChatingAty.class);
        for (int i = 0; i < 3; i++) idle();
        send(room, "好的我带水");
        collect(room, "明早六点集合");
        Thread.sleep(3000); // the app shows a toast's words once in 3 s
        collect(room, "好的我带水");

        // The room's 收藏 lists them on its 聊天 tab.
        assertTrue(room.findViewById(R.id.v3_edittool_extra_btn).performClick());
        idle();
        layOutLists(room.getWindow().getDecorView());
        tap(room.getWindow().getDecorView(), "收藏");
        CollectStorageAty picker = follow(CollectStorageAty.class);
        waitForText(picker.getWindow().getDecorView(), "明早六点集合");
        picker.finish();
        room.finish();

        // 我的 → 收藏: 聊天 lists each with its sender as the room names them; the other tabs open.
        Jobs.bindMusicService();
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty centre = follow(DetailUserInfoAty.class);
        assertTrue(centre.findViewById(R.id.m_user_lable_collect).performClick());
        CollectStorageAty collections = follow(CollectStorageAty.class);
        View root = collections.getWindow().getDecorView();
        for (String[] collected : new String[][]{{"明早六点集合", "山友老张"}, {"好的我带水", Config.User.getAccount()}}) {
            View row = waitForText(root, collected[0]);
            while (row.getId() != R.id.m_collect_item_swipelayout) row = (View) row.getParent();
            assertTrue(texts(row), texts(row).contains(collected[1]));
        }
        TabLayout tabs = collections.findViewById(R.id.m_collect_slidingtablayout);
        for (int tab = 1; tab < tabs.getTabCount(); tab++) {
            tabs.getTabAt(tab).select();
            idle();
        }
        assertEquals(3, tabs.getSelectedTabPosition());
        // A message that isn't there can't be collected.
        assertFalse(SetCollectProtocol.newCollectProtocol(main, 1_000_000L, 8).submit());
    }

    @Test
    public void theMessageLinkOpensTheRoomList() throws Exception {
        RunApp.startApp();
        String mobile = Jobs.newMobile();
        long other = inBackground(() -> {
            long id = Jobs.newMember(mobile, null).memberId;
            Config.User.clear();
            return id;
        });
        Activity main = signedInMain();
        // A one-to-one room with another member, where the member writes.
        long roomId = inBackground(() -> ((AppDataParcel) CreateChatRoomProtocol.createP2P(other).submit()).getDataArrayFastJSONObject().getLong("id"));
        ChatingAty.into(main, roomId);
        ChatingAty written = follow(ChatingAty.class);
        for (int i = 0; i < 3; i++) idle();
        assertTrue(send(written, "周末一起去爬山吗").msgEntity().getMsgId() > 0);
        written.finish();

        SampleEnter.enterFromApp(main, "ttq://message/index");
        ChatRoomsAty rooms = follow(ChatRoomsAty.class);
        assertTrue(rooms.findViewById(R.id.v3_chatroomlist_list).isShown());
        // The system notices and the article interactions lead the list, with nothing in them yet; the room follows.
        View list = rooms.findViewById(R.id.v3_chatroomlist_list);
        View room = waitForText(list, "周末一起去爬山吗");
        String shown = texts(list);
        assertTrue(shown, shown.startsWith("系统通知|系统通知|暂无消息|") && shown.contains("|文章互动|文章互动|暂无消息|"));
        assertTrue(shown, shown.contains(mobile));
        // A tap reopens the room.
        while (!room.hasOnClickListeners()) room = (View) room.getParent();
        assertTrue(room.performClick());
        ChatingAty reopened = follow(ChatingAty.class);
        for (int i = 0; i < 3; i++) idle();
        assertEquals("周末一起去爬山吗", messages(reopened).firstMsg().msgEntity().getContent());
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
        // The emoji button opens the panel of emoji; one picked goes into the message after the words.
        EditText edit = service.findViewById(R.id.v3_edittool_edit);
        edit.setText("谢谢");
        edit.setSelection(2);
        assertTrue(service.findViewById(R.id.v3_edittool_emoji_btn).performClick());
        idle();
        RecyclerView emojis = service.findViewById(R.id.edittool_emoji_list);
        assertTrue("emoji panel shown", emojis != null && emojis.isShown());
        Jobs.layOutLists(emojis);
        View smile = emojis.getChildAt(0).findViewById(R.id.v3_edittool_emoji_item_emoji);
        assertTrue(smile.performClick());
        // It is drawn as its picture, and the delete key takes it whole.
        assertEquals("谢谢[微笑]", edit.getText().toString());
        assertEquals(1, edit.getText().getSpans(2, 6, ImageSpan.class).length);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("谢谢", edit.getText().toString());
        assertTrue(smile.performClick());
        assertTrue(service.findViewById(R.id.v3_edittool_send_btn).performClick());
        for (int i = 0; i < 3; i++) idle();
        ChatingAdapter list = messages(service);
        assertEquals("谢谢[微笑]", list.getItemByPosition(list.getItemCount() - 1).msgEntity().getContent());
        service.finish();

        main.startActivity(ChatingSystemAty.createIntent(main, roomId));
        ChatingSystemAty notified = follow(ChatingSystemAty.class);
        for (int i = 0; i < 3; i++) idle();
        assertEquals("优惠券怎么用", messages(notified).firstMsg().msgEntity().getContent());
        assertEquals(sent.msgEntity().getMsgId(), messages(notified).firstMsg().msgEntity().getMsgId());
    }

    /**
     * A service room opened in its filtering mode (document 421) shows the room's messages when the chat version check
     * gets no answer it can read: the stand-in keeps no chat version.
     */
    @Test
    public void aServiceRoomOpenedToFilterShowsItsMessagesWhenTheVersionCheckFails() throws Exception {
        Activity main = signedInMain();
        long roomId = ((AppDataParcel) CreateChatRoomProtocol.createCustomerService().submit()).getDataArrayFastJSONObject().getLong("id");
        inBackground(() -> RequestManager.Chat.INSTANCE.sendImMsg(roomId, 1, 2, "filter-1", 1, "发票怎么开", null, null, null));
        main.startActivity(ChatingServiceAty.createIntent(main, roomId, false, 0, "421", null, false));
        ChatingServiceAty service = follow(ChatingServiceAty.class);
        for (int i = 0; i < 3; i++) idle();
        assertTrue(contents(service), contents(service).contains("|发票怎么开|"));
    }

    /** A voice held too short, and the app put away while its hint shows: the hint closes without a crash. */
    @Test
    public void aTooShortVoiceWhileTheAppIsPutAwayClosesItsHint() throws Exception {
        Activity main = signedInMain();
        long roomId = ((AppDataParcel) CreateChatRoomProtocol.createCustomerService().submit()).getDataArrayFastJSONObject().getLong("id");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<ChatingServiceAty> opened = Robolectric.buildActivity(ChatingServiceAty.class,
                ChatingServiceAty.createIntent(main, roomId)).setup();
        ChatingServiceAty service = opened.get();
        for (int i = 0; i < 3; i++) idle();
        assertTrue(service.findViewById(R.id.v3_edittool_voice_btn).performClick());
        idle();
        // 按住说话 held a second and let go: too short to send.
        View hold = service.findViewById(R.id.v3_edittool_voice_touch_btn);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertTrue(service.getSupportFragmentManager().findFragmentByTag("voiceDialog") != null);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 1800, MotionEvent.ACTION_UP, 5, 5, 0));
        opened.pause().saveInstanceState(new Bundle()).stop();
        idle();
        assertNull(service.getSupportFragmentManager().findFragmentByTag("voiceDialog"));
    }

    @Test
    public void aDedicatedLineRoomKeepsItsConsultButtonWhenTurned() throws Exception {
        Activity main = signedInMain();
        long roomId = ((AppDataParcel) CreateChatRoomProtocol.createCustomerService().submit()).getDataArrayFastJSONObject().getLong("id");
        // Opened as the doctor team's list opens a room with a dedicated line; the screen turned comes back from its saved state.
        ActivityController<ChatingServiceAty> opened = Robolectric.buildActivity(ChatingServiceAty.class,
                ChatingServiceAty.createIntent(main, roomId, true, false)).setup();
        idle();
        assertEquals(View.VISIBLE, opened.get().findViewById(R.id.iv_consult_suspension).getVisibility());
        opened.recreate();
        idle();
        assertEquals(View.VISIBLE, opened.get().findViewById(R.id.iv_consult_suspension).getVisibility());
    }

    @Test
    public void theRoomsFirstMessageWithdrawnByTheOtherReadsAsWithdrawn() throws Exception {
        RunApp.startApp();
        LoginResultBean other = inBackground(() -> {
            LoginResultBean member = Jobs.newMember(Jobs.newMobile(), "球友小李");
            Config.User.clear();
            return member;
        });
        Activity main = signedInMain();
        LoginResultBean self = new LoginResultBean();
        self.appkey = Config.User.appkey();
        self.memberId = Config.User.memberID();
        self.setPassword = 1;
        long roomId = inBackground(() -> ((AppDataParcel) CreateChatRoomProtocol.createP2P(other.memberId).submit()).getDataArrayFastJSONObject().getLong("id"));
        Config.User.saveBean(other);
        long msgId = inBackground(() -> ((AppDataParcel) new SendChatMsgProtocol(roomId, 1, 1, "周六八点出发", "other-w1", 1).submit()).getDataArrayFastJSONObject().getLong("id"));
        Config.User.saveBean(self);
        ChatingAty.into(main, roomId);
        ChatingAty room = follow(ChatingAty.class);
        String topic = "abw/im/" + self.memberId + "/api_usermsg";
        for (int i = 0; i < 20 && !Server.mqttSubscribed(topic); i++) idle();
        waitForText(room.findViewById(R.id.v3_chatlist_list), "周六八点出发");

        // The other withdraws it from their app; the room, told over MQTT, shows it withdrawn.
        Config.User.saveBean(other);
        assertTrue(inBackground(() -> ((AppDataParcel) new AlterChatRoomMsgStateProtocol(roomId, new long[]{msgId}, 16).submit()).isSucceed()));
        Config.User.saveBean(self);
        waitForText(room.findViewById(R.id.v3_chatlist_list), "球友小李撤回了一条消息！");
    }
}

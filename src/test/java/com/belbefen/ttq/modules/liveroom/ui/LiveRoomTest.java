package com.belbefen.ttq.modules.liveroom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.shownPart;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tapShown;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.belbefen.ttq.modules.liveroom.services.LiveRoomSocketService;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.activites.UrlJumpActivity;
import so.ttq.protocol.iprivate.post.SetBirthdayProtocol;
import so.ttq.protocol.iprivate.post.setGenderProtocol;
import so.ttq.v3.activites.voicelessons.live.VoiceLessonsLiveAty;
import so.ttq.v3.activites.voicelessons.live.VoiceLessonsLiveDiscussionAty;
import so.ttq.v3.activites.voicelessons.live.VoiceLessonsReplyAboutMeAty;
import so.ttq.v3.activites.voicelessons.live.VoiceLessonsReplyAty;
import so.ttq.v3.activites.voicelessons.protocol.GetReplyListByMsgIdProtocol;
import so.ttq.v3.activites.voicelessons.protocol.ReplyLectureMsgProtocol;
import so.ttq.v3.activites.voicelessons.protocol.SendLectureMsgProtocol;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * A live room link: the navigation screen loads the room from the stand-in and opens the live room with its title, where
 * what is sent is listed and replied to, or the voice lesson for a chat room, whose discussion takes a message back through the room's socket; an unknown room closes;
 * an ended lecture's room lists what its lecturer said.
 */
@RunWith(AppTestRunner.class)
public class LiveRoomTest {

    @After
    public void closeRoomSocket() {
        // Closes the room's socket, so it doesn't reconnect into later tests.
        if (socketService != null) socketService.destroy();
        socketService = null;
    }

    private org.robolectric.android.controller.ServiceController<LiveRoomSocketService> socketService;

    private static LiveNavigationAty jumpTo(Activity main, String url) throws Exception {
        Intent jump = new Intent(main, UrlJumpActivity.class).putExtra(UrlJumpActivity.KEY_URL, url);
        Robolectric.buildActivity(UrlJumpActivity.class, jump).setup();
        LiveNavigationAty navigation = follow(LiveNavigationAty.class);
        for (int i = 0; i < 10 && !navigation.isFinishing(); i++) {
            Thread.sleep(200);
            idle();
        }
        return navigation;
    }

    /** The system binds the room's socket service; Robolectric leaves that to the test. */
    private void bindSocketService() {
        Application app = RuntimeEnvironment.getApplication();
        socketService = Robolectric.buildService(LiveRoomSocketService.class).create();
        LiveRoomSocketService service = socketService.get();
        IBinder binder = service.onBind(new Intent(app, LiveRoomSocketService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LiveRoomSocketService.class), binder);
    }

    /**
     * Waits for a shown text holding the words, as the room's window lays it out (Jobs.layOutLists would size the
     * pager's own list to its phone size and throw the pages off).
     */
    private static View waitForShown(View root, String words) throws Exception {
        waitFor(() -> shownPart(root, words) != null);
        View shown = shownPart(root, words);
        assertNotNull(words + " shown: " + texts(root), shown);
        return shown;
    }

    /** Taps the room's tab that reads the word (a tab takes the tap on its own view, the word's parent). */
    private static void tapTab(View shown, String tab) throws Exception {
        assertTrue(tab, ((View) waitForShown(shown, tab).getParent()).performClick());
        idle();
    }

    /** Sends the words from the room's input bar, on the page of the tab the user picked. */
    private static void send(LiveAty room, String tab, String words) throws Exception {
        View shown = room.getWindow().getDecorView();
        tapTab(shown, tab);
        ((android.widget.EditText) room.findViewById(R.id.classroom_input_edit)).setText(words);
        tapShown(room.findViewById(R.id.classroom_input_send_btn));
        waitForShown(room.findViewById(R.id.classroom_pagers), words);
    }

    /**
     * An unknown room's link closes; the video room, not yet begun, shows its title, state line, tabs and pages; a
     * message sent under 互动 and a question under 提问 are listed, again when the room is opened anew, with the
     * sender's sex and age; its +0 likes it once; a tap on a row opens its replies, where replies are stored and shown;
     * the room opened anew keeps the like and shows the latest three replies under the question, with the line to all.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")  // a phone's height, so the pages have room for more than one row
    public void aRoomLinkOpensTheLiveRoomAndAnUnknownOneCloses() throws Exception {
        Activity main = signedInMain();
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        assertTrue(new setGenderProtocol(main, 1).submit());
        assertTrue(new SetBirthdayProtocol(main, java.time.LocalDate.now(zone).minusYears(40).minusDays(9).atStartOfDay(zone).toInstant().toEpochMilli()).submit());
        assertTrue(jumpTo(main, "ttq://audio/live_room?id=999").isFinishing());

        bindSocketService();
        assertTrue(jumpTo(main, "ttq://audio/live_room?id=501").isFinishing());
        LiveAty room = follow(LiveAty.class);
        View shown = room.getWindow().getDecorView();
        waitForShown(shown, "糖友直播：夏季控糖");
        View state = waitForShown(shown, "直播未开始");
        View tabs = room.findViewById(R.id.classroom_tabs);
        View input = room.findViewById(R.id.classroom_input_edit);
        int[] at = new int[2];
        tabs.getLocationOnScreen(at);
        int tabsBottom = at[1] + tabs.getHeight();
        input.getLocationOnScreen(at);
        assertTrue("state line and tabs above the input bar", state.getHeight() > 0 && tabsBottom <= at[1]);
        send(room, "互动", "今天的直播几点开始？");
        send(room, "提问", "夏天胰岛素怎么存放？");
        room.finish();

        assertTrue(jumpTo(main, "ttq://audio/live_room?id=501").isFinishing());
        LiveAty again = follow(LiveAty.class);
        View reopened = again.getWindow().getDecorView();
        View pages = again.findViewById(R.id.classroom_pagers);
        waitForShown(pages, "今天的直播几点开始？");
        tapTab(reopened, "提问");
        View question = waitForShown(pages, "夏天胰岛素怎么存放？");
        assertNull("questions only", shownPart(pages, "今天的直播几点开始？"));
        while (!question.hasOnClickListeners()) question = (View) question.getParent();
        String description = ((android.widget.TextView) question.findViewById(R.id.classroom_item_description_tv)).getText().toString();
        assertTrue(description, description.startsWith("male 40岁"));
        tapShown(question.findViewById(R.id.live_support_count_tv));
        waitForShown(pages, "+1");
        assertTrue(question.performClick());
        VoiceLessonsReplyAty replies = follow(VoiceLessonsReplyAty.class);
        View thread = replies.getWindow().getDecorView();
        waitForText(thread, "夏天胰岛素怎么存放？");
        for (String reply : new String[]{"放在冰箱冷藏室", "不要冷冻", "开封后常温可放一个月", "出门用冰袋"}) {
            ((android.widget.EditText) replies.findViewById(R.id.edit)).setText(reply);
            assertTrue(replies.findViewById(R.id.edit_send).performClick());
            waitForText(thread, reply);
        }
        replies.finish();
        again.finish();

        assertTrue(jumpTo(main, "ttq://audio/live_room?id=501").isFinishing());
        LiveAty third = follow(LiveAty.class);
        View thirdPages = third.findViewById(R.id.classroom_pagers);
        tapTab(third.getWindow().getDecorView(), "提问");
        waitForShown(thirdPages, "：出门用冰袋");
        assertNull("the latest three", shownPart(thirdPages, "：放在冰箱冷藏室"));
        waitForShown(thirdPages, "查看4条回复");
        assertTrue("liked", waitForShown(thirdPages, "+1").isSelected());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 25 && !done.getAsBoolean(); i++) {
            Thread.sleep(200);
            idle();
        }
    }

    /** A chat room link opens the voice lesson, which shows when the lecture started; a message sent in its discussion is stored, and the room's socket brings it back into the list. */
    @Test
    public void aChatRoomsDiscussionTakesAMessageAndListsItBack() throws Exception {
        Activity main = signedInMain();
        bindSocketService();
        assertTrue(jumpTo(main, "ttq://audio/live_room?id=502").isFinishing());
        VoiceLessonsLiveAty room = follow(VoiceLessonsLiveAty.class);
        // The room is live; its socket opens and is bound to the room meanwhile.
        waitFor(() -> texts(room.getWindow().getDecorView()).contains("直播开始时间"));
        String state = ((android.widget.TextView) room.findViewById(R.id.id_textview_title)).getText().toString();
        assertTrue(state, state.matches("直播开始时间：20\\d\\d年\\d\\d月\\d\\d日 \\d\\d:\\d\\d"));
        // Live: it began before now.
        assertTrue(state, new java.text.SimpleDateFormat("yyyy年MM月dd日 HH:mm").parse(state.substring(7)).getTime() < System.currentTimeMillis());
        for (int i = 0; i < 5; i++) {
            Thread.sleep(200);
            idle();
        }
        assertTrue(room.findViewById(R.id.livewall_discussion_btn).performClick());
        VoiceLessonsLiveDiscussionAty discussion = follow(VoiceLessonsLiveDiscussionAty.class);
        idle();
        android.widget.EditText edit = discussion.findViewById(R.id.edit);
        edit.setText("饭后多久测血糖？");
        assertTrue(discussion.findViewById(R.id.edit_send).performClick());
        waitFor(() -> texts(discussion.getWindow().getDecorView()).contains("饭后多久测血糖？"));
        String shown = texts(discussion.getWindow().getDecorView());
        assertTrue(shown, shown.contains("饭后多久测血糖？"));
        assertEquals("", edit.getText().toString());
    }

    /** The discussion re-created, as when the phone is turned, still sends to its lecture and lists what is sent. */
    @Test
    public void aRecreatedDiscussionStillSendsToItsLecture() throws Exception {
        Activity main = signedInMain();
        bindSocketService();
        assertTrue(jumpTo(main, "ttq://audio/live_room?id=502").isFinishing());
        VoiceLessonsLiveAty room = follow(VoiceLessonsLiveAty.class);
        waitFor(() -> texts(room.getWindow().getDecorView()).contains("直播开始时间"));
        assertTrue(room.findViewById(R.id.livewall_discussion_btn).performClick());
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VoiceLessonsLiveDiscussionAty discussion = Robolectric.buildActivity(VoiceLessonsLiveDiscussionAty.class, opened).setup().recreate().get();
        idle();
        ((android.widget.EditText) discussion.findViewById(R.id.edit)).setText("转屏后还能发吗？");
        assertTrue(discussion.findViewById(R.id.edit_send).performClick());
        waitFor(() -> texts(discussion.getWindow().getDecorView()).contains("转屏后还能发吗？"));
        String shown = texts(discussion.getWindow().getDecorView());
        assertTrue(shown, shown.contains("转屏后还能发吗？"));
    }

    /** An ended lecture's room shows its state and lists what its lecturer said on the wall. */
    @Test
    public void anEndedLecturesRoomListsItsLecturersMessages() throws Exception {
        Activity main = signedInMain();
        bindSocketService();
        assertTrue(jumpTo(main, "ttq://audio/live_room?id=401").isFinishing());
        VoiceLessonsLiveAty room = follow(VoiceLessonsLiveAty.class);
        android.view.View shown = room.getWindow().getDecorView();
        waitForText(shown, "管路一般三天一换");
        assertEquals("直播已结束", ((android.widget.TextView) room.findViewById(R.id.id_textview_title)).getText().toString());
        // In the order said, the newest last.
        String wall = texts(shown);
        assertTrue(wall, wall.contains("王医生|讲师|") && wall.indexOf("大家好") < wall.indexOf("管路一般三天一换"));
    }

    /** A wall message's tip dialog opens on 50 points; with the field cleared, "+" steps up from nothing to 5. */
    @Test
    public void aClearedTipFieldStepsUpFromNothing() throws Exception {
        Activity main = signedInMain();
        bindSocketService();
        assertTrue(jumpTo(main, "ttq://audio/live_room?id=401").isFinishing());
        VoiceLessonsLiveAty room = follow(VoiceLessonsLiveAty.class);
        View shown = room.getWindow().getDecorView();
        waitForText(shown, "管路一般三天一换");
        assertTrue(shown.findViewById(R.id.play_tour_icon).performClick());
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText point = tip.findViewById(R.id.id_edit_point);
        assertEquals("50", point.getText().toString());
        point.setText("");
        assertTrue(tip.findViewById(R.id.id_op_add).performClick());
        assertEquals("5", point.getText().toString());
    }

    private static String text(String words) {
        return "{\"text\":{\"words\":\"" + words + "\"}}";
    }

    /** A voice lesson's messages as its screens send them: empty ones and replies to no message are refused; a reply joins its thread, and one's own reply is nothing "about me". */
    @Test
    public void voiceLessonMessagesAndRepliesFollowTheirRules() throws Exception {
        Activity main = signedInMain();
        assertFalse(((AppDataParcel) new SendLectureMsgProtocol(502, 1, 0, text("  ")).submit()).isSucceed());
        AppDataParcel asked = (AppDataParcel) new SendLectureMsgProtocol(502, 1, 0, text("饭后多久测血糖？")).submit();
        assertTrue(asked.isSucceed());
        long question = asked.getDataJSONObject().getLong("msg_id");
        assertFalse(((AppDataParcel) new ReplyLectureMsgProtocol(502, question + 100, text("没有这条")).submit()).isSucceed());
        assertTrue(((AppDataParcel) new ReplyLectureMsgProtocol(502, question, text("两小时")).submit()).isSucceed());
        AppDataParcel thread = (AppDataParcel) new GetReplyListByMsgIdProtocol(502, question).submit();
        assertEquals(1, thread.getDataJSONObject().getJSONArray("reply_list").length());
        assertEquals("两小时", thread.getDataJSONObject().getJSONArray("reply_list").getJSONObject(0)
                .getJSONObject("content").getJSONObject("text").getString("words"));

        Intent jump = new Intent(main, UrlJumpActivity.class).putExtra(UrlJumpActivity.KEY_URL, "ttq://audio/live_room/reply_about_me?id=502");
        Robolectric.buildActivity(UrlJumpActivity.class, jump).setup();
        VoiceLessonsReplyAboutMeAty aboutMe = follow(VoiceLessonsReplyAboutMeAty.class);
        idle();
        // Answered, with nothing in it.
        androidx.recyclerview.widget.RecyclerView list = aboutMe.findViewById(R.id.recyclerview);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, aboutMe.findViewById(R.id.id_imageview_status).getVisibility());
    }

    /** A question's replies: a backspace after a "]" with no "[" before it takes only the "]"; a sent reply is counted in the header. */
    @Test
    public void aQuestionsRepliesKeepTheWordsAtBackspaceAndCountASentReply() throws Exception {
        Activity main = signedInMain();
        long question = ((AppDataParcel) new SendLectureMsgProtocol(502, 1, 0, text("胰岛素开封后放哪？")).submit()).getDataJSONObject().getLong("msg_id");
        VoiceLessonsReplyAty.into(main, "回复", 502, question);
        VoiceLessonsReplyAty replies = follow(VoiceLessonsReplyAty.class);
        View thread = replies.getWindow().getDecorView();
        waitForText(thread, "共0回复");
        android.widget.EditText edit = replies.findViewById(R.id.edit);
        edit.setText("常温]");
        edit.setSelection(3);
        edit.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        assertEquals("常温", edit.getText().toString());
        edit.setText("常温可放一个月");
        assertTrue(replies.findViewById(R.id.edit_send).performClick());
        waitForText(thread, "常温可放一个月");
        assertEquals("共1回复", ((android.widget.TextView) replies.findViewById(R.id.title_tv)).getText().toString());
    }
}

package com.belbefen.ttq.modules.liveroom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.belbefen.ttq.modules.liveroom.services.LiveRoomSocketService;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.activites.UrlJumpActivity;
import so.ttq.v3.activites.voicelessons.live.VoiceLessonsLiveAty;
import so.ttq.v3.activites.voicelessons.live.VoiceLessonsLiveDiscussionAty;
import so.ttq.v3.activites.voicelessons.live.VoiceLessonsReplyAboutMeAty;
import so.ttq.v3.activites.voicelessons.protocol.GetReplyListByMsgIdProtocol;
import so.ttq.v3.activites.voicelessons.protocol.ReplyLectureMsgProtocol;
import so.ttq.v3.activites.voicelessons.protocol.SendLectureMsgProtocol;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * A live room link: the navigation screen loads the room from the stand-in and opens the live room with its title, or
 * the voice lesson for a chat room, whose discussion takes a message back through the room's socket; an unknown room closes;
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

    @Test
    public void aRoomLinkOpensTheLiveRoomAndAnUnknownOneCloses() throws Exception {
        Activity main = signedInMain();
        assertTrue(jumpTo(main, "ttq://audio/live_room?id=999").isFinishing());

        bindSocketService();
        assertTrue(jumpTo(main, "ttq://audio/live_room?id=501").isFinishing());
        LiveAty room = follow(LiveAty.class);
        for (int i = 0; i < 5; i++) {
            Thread.sleep(200);
            idle();
        }
        String shown = texts(room.getWindow().getDecorView());
        assertTrue(shown, shown.contains("糖友直播：夏季控糖"));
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
}

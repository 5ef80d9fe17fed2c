package so.ttqv2.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.v4.event.MessageEvent;
import so.ttqv2.net.BaseHttpResult;
import so.ttqv2.net.RequestManager;
import so.ttqv2.repository.entity.BaseEntity;
import so.ttqv2.repository.entity.chat.AiChatListEntity;

/** The AI doctor: the main tabs' AI doctor button opens the member's AI chat; a question sent is stored and answered; the chat list leads back to it. */
@RunWith(AppTestRunner.class)
public class AiDoctorChatTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    private static ChatActivity openAiChat() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.id_nav_ai_doctor).performClick());
        ChatActivity chat = follow(ChatActivity.class);
        idle();
        return chat;
    }

    private static void send(ChatActivity chat, String text) throws Exception {
        EditText edit = chat.findViewById(R.id.messageEdit);
        edit.setText(text);
        assertTrue(chat.findViewById(R.id.sendIc).performClick());
        for (int i = 0; i < 3; i++) idle();
    }

    @Test
    public void askTheAiDoctorAndGetBackFromTheChatList() throws Exception {
        ChatActivity chat = openAiChat();
        long chatId = chat.getIntent().getLongExtra("chatId", -1);
        assertTrue(chatId > 0);
        assertTrue(texts(chat.getWindow().getDecorView()).contains("AI医生"));

        send(chat, "饭后血糖高怎么办");
        assertTrue(texts(chat.getWindow().getDecorView()).contains("饭后血糖高怎么办"));
        // The answer's push for this chat (MQTT has no broker here): the room catches up with the server.
        EventBus.getDefault().post(new MessageEvent<>(20, chatId));
        for (int i = 0; i < 3; i++) idle();
        String shown = texts(chat.getWindow().getDecorView());
        assertTrue(shown, shown.contains("您的问题是：“饭后血糖高怎么办”"));
        assertTrue(shown, shown.contains("您还没有血糖记录"));

        assertTrue(chat.findViewById(R.id.switchRoomIc).performClick());
        DoctorChatListActivity list = follow(DoctorChatListActivity.class);
        RecyclerView rows = list.findViewById(R.id.chatList);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("AI医生"));
        assertTrue(rows.getChildAt(0).performClick());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(chatId, next.getLongExtra("chatId", -1));
        assertTrue(list.isFinishing());
    }

    private static int retCode(BaseHttpResult<? extends BaseEntity> result) {
        return ((BaseHttpResult.OnSuccess<? extends BaseEntity>) result).getData().getRetCode();
    }

    @Test
    public void emptyMessagesStayAndOthersRoomsAreRefused() throws Exception {
        ChatActivity chat = openAiChat();
        long chatId = chat.getIntent().getLongExtra("chatId", -1);
        send(chat, "   ");
        // Refused before it goes out: the blanks stay in the input, and the room on the server is still empty.
        assertEquals("   ", ((EditText) chat.findViewById(R.id.messageEdit)).getText().toString());
        BaseHttpResult<AiChatListEntity> list = RequestManager.Chat.INSTANCE.getChatList();
        assertEquals("", ((BaseHttpResult.OnSuccess<AiChatListEntity>) list).getData().getData().getChat_list().get(0).getLast_msg_content());
        // A room that is not the member's takes no message; the member's own does.
        assertEquals(0, retCode(RequestManager.Chat.INSTANCE.sendImMsg(chatId + 1000, 1, 3, "c1", 1, "hello", null, null, null)));
        assertEquals(1, retCode(RequestManager.Chat.INSTANCE.sendImMsg(chatId, 1, 3, "c2", 1, "hello", null, null, null)));
    }
}

package so.ttqv2.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.inBackground;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.layOutLists;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.protocol.iprivate.post.setGenderProtocol;
import so.ttq.route.SampleEnter;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.activites.chat.chating.ChatingAdapter;
import so.ttq.v3.activites.chat.chating.GetMsgsLastProtocol;
import so.ttq.v3.activites.chat.chating.ContentImage;
import so.ttq.v4.mqtt.AppMqttTools;
import so.ttq.v4.mqtt.MqttHelper;
import so.ttqv2.net.BaseHttpResult;
import so.ttqv2.net.RequestManager;
import so.ttqv2.repository.entity.BaseEntity;
import so.ttqv2.repository.entity.GetPersonalMedicalFileEntity;
import so.ttqv2.repository.entity.JSONObjectDataEntity;
import so.ttqv2.repository.entity.chat.AiChatListEntity;
import so.ttqv2.ui.activity.FragmentContainerActivity;
import so.ttqv2.ui.im.widget.DoctorScoreDialog;
import stubs.server.Chats;
import stubs.server.Server;

/**
 * The AI doctor: the main tabs' AI doctor button opens the member's AI chat; each question sent is stored and its answer
 * arrives over the stand-in's MQTT broker; the chat list leads back to it, and so does the service link to its window.
 */
@RunWith(AppTestRunner.class)
public class AiDoctorChatTest {

    private static ChatActivity openAiChat() throws Exception {
        return openAiChat(signedInMain());
    }

    private static ChatActivity openAiChat(Activity main) throws Exception {
        MqttHelper before = AppMqttTools.getInstance().getMqttHelper();
        assertTrue(main.findViewById(R.id.id_nav_ai_doctor).performClick());
        ChatActivity chat = follow(ChatActivity.class);
        // The room connects to the broker anew once it has loaded; its subscriptions follow.
        for (int i = 0; i < 20 && (AppMqttTools.getInstance().getMqttHelper() == before || !AppMqttTools.getInstance().isConnect()); i++) idle();
        String answers = "abw/im/" + chat.getIntent().getLongExtra("chatId", -1) + "/api_mqttaimsg";
        for (int i = 0; i < 20 && !Server.mqttSubscribed(answers); i++) idle();
        assertTrue("subscribed", Server.mqttSubscribed(answers));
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
        waitForText(chat.getWindow().getDecorView(), "您的问题是：“饭后血糖高怎么办”");
        send(chat, "空腹血糖多少算正常");
        waitForText(chat.getWindow().getDecorView(), "您的问题是：“空腹血糖多少算正常”");
        // Each question with its answer, in order.
        ChatingAdapter messages = (ChatingAdapter) ((RecyclerView) chat.findViewById(R.id.messageList)).getAdapter();
        assertEquals(4, messages.getItemCount());
        assertEquals("饭后血糖高怎么办", messages.getItemByPosition(0).msgEntity().getContent());
        assertTrue(messages.getItemByPosition(1).msgEntity().getContent().contains("“饭后血糖高怎么办”"));
        assertTrue(messages.getItemByPosition(3).msgEntity().getContent().contains("您还没有血糖记录"));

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

    /** A long answer's bubble takes the width its row allows, so the answer reads whole. */
    @Test
    public void aLongAnswerTakesTheRowsWidth() throws Exception {
        ChatActivity chat = openAiChat();
        String question = "我患二型糖尿病五年，最近早上空腹血糖总在八点多，晚饭后两小时也常到十一以上，饮食和运动该怎么调整才好？";
        send(chat, question);
        waitForText(chat.getWindow().getDecorView(), "您的问题是：“" + question + "”");
        layOutLists(chat.getWindow().getDecorView());
        View row = ((RecyclerView) chat.findViewById(R.id.messageList)).findViewHolderForAdapterPosition(1).itemView;
        View bubble = row.findViewById(R.id.ai_chat_bubble);
        TextView answer = row.findViewById(R.id.ai_chat_content);
        // The bubble spans the row beside the avatar, and the answer's lines all show.
        assertEquals(row.findViewById(R.id.contentLayout).getWidth(), bubble.getWidth());
        assertTrue(answer.getHeight() >= answer.getLayout().getHeight());
    }

    /**
     * An answer's text keeps its plus signs and its percent signs: the markdown's decoding turns none of them into
     * spaces, and reads no percent sign before two digits as a code.
     */
    @Test
    public void anAnswerKeepsItsPlusAndPercentSigns() throws Exception {
        ChatActivity chat = openAiChat();
        send(chat, "早餐吃燕麦+鸡蛋可以吗");
        waitForText(chat.getWindow().getDecorView(), "您的问题是：“早餐吃燕麦+鸡蛋可以吗”");
        send(chat, "糖化血红蛋白6.5%12周后要复查吗");
        waitForText(chat.getWindow().getDecorView(), "您的问题是：“糖化血红蛋白6.5%12周后要复查吗”");
    }

    /**
     * The chat's privacy tip shows while the member's name is shown to the doctors; its 匿名咨询 switch starts off, and
     * turned on it is stored as anonymous and the tip goes.
     */
    @Test
    public void anonymousConsultingTurnedOnInThePrivacyTipIsStored() throws Exception {
        ChatActivity chat = openAiChat();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.openPrivacyLayout).getVisibility());
        assertTrue(chat.findViewById(R.id.toOpenPrivacy).performClick());
        idle();
        CompoundButton anonymous = ShadowDialog.getLatestDialog().findViewById(R.id.user_privacy_switch);
        assertFalse(anonymous.isChecked());
        assertTrue(anonymous.performClick());
        for (int i = 0; i < 3; i++) idle();
        assertTrue(anonymous.isChecked());
        BaseHttpResult<JSONObjectDataEntity> stored = inBackground(RequestManager.Chat.INSTANCE::getHospitalAiChatBotAnonymous);
        assertEquals(1, (int) ((BaseHttpResult.OnSuccess<JSONObjectDataEntity>) stored).getData().getData().getInteger("ai_bot_anonymous"));
        assertEquals(View.GONE, chat.findViewById(R.id.openPrivacyLayout).getVisibility());
    }

    @Test
    public void theServiceLinkOpensTheMembersChatWindow() throws Exception {
        Activity main = signedInMain();
        BaseHttpResult<AiChatListEntity> list = RequestManager.Chat.INSTANCE.getChatList();
        long chatId = ((BaseHttpResult.OnSuccess<AiChatListEntity>) list).getData().getData().getChat_list().get(0).getChat_id();
        // The link's chat is new to the app: the window loads its profile from the stand-in.
        SampleEnter.enterFromApp(main, "ttq://service/chatWindow?id=" + chatId);
        ChatActivity chat = follow(ChatActivity.class);
        waitForText(chat.getWindow().getDecorView(), "AI医生");
        // A chat that is not the member's: its profile is refused with no room in the list the reader takes.
        LocalChatApi chats = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        assertTrue(inBackground(() -> ChatReaderSync.syncPerformGetRoomProfile(chats, 3, 0)));
        assertNull(chats.loadChatRoomByRoomId(3));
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

    /** A doctor service that ended asks for a rating: the dialog's tags, 提交, and the service then reads as rated. */
    @Test
    public void anEndedServiceIsRatedOnce() throws Exception {
        Activity main = signedInMain();
        BaseHttpResult<AiChatListEntity> list = RequestManager.Chat.INSTANCE.getChatList();
        long chatId = ((BaseHttpResult.OnSuccess<AiChatListEntity>) list).getData().getData().getChat_list().get(0).getChat_id();
        Chats.endService(chatId, 7);
        assertTrue(main.findViewById(R.id.id_nav_ai_doctor).performClick());
        ChatActivity chat = follow(ChatActivity.class);
        DoctorScoreDialog dialog = null;
        for (int i = 0; i < 10 && (dialog == null || dialog.getBinding().commentTags.getAdapter() == null); i++) {
            idle();
            dialog = (DoctorScoreDialog) chat.getSupportFragmentManager().findFragmentByTag("doctorScoreDialog");
        }
        View root = dialog.getDialog().getWindow().getDecorView();
        layOutLists(root);
        tap(dialog.getBinding().commentTags, "问题高效解决");
        assertTrue(dialog.getBinding().submitTv.performClick());
        assertEquals("评价成功!", latestToast());
        for (int i = 0; i < 3; i++) idle();
        // Rated: the room no longer asks, and a second rating is refused.
        BaseHttpResult<JSONObjectDataEntity> asked = RequestManager.Chat.INSTANCE.uncomment(chatId);
        assertNull(((BaseHttpResult.OnSuccess<JSONObjectDataEntity>) asked).getData().getData());
        assertEquals(0, retCode(RequestManager.Chat.INSTANCE.createComment(String.valueOf(chatId), "7", "", "", 3, 1)));
    }

    /** The rating open when the phone is turned is asked once again, and taken. */
    @Test
    public void anEndedServicesRatingIsAskedOnceAgainWhenThePhoneIsTurned() throws Exception {
        Activity main = signedInMain();
        BaseHttpResult<AiChatListEntity> list = RequestManager.Chat.INSTANCE.getChatList();
        long chatId = ((BaseHttpResult.OnSuccess<AiChatListEntity>) list).getData().getData().getChat_list().get(0).getChat_id();
        Chats.endService(chatId, 7);
        assertTrue(main.findViewById(R.id.id_nav_ai_doctor).performClick());
        idle();
        ActivityController<ChatActivity> opened = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        for (int i = 0; i < 10 && opened.get().getSupportFragmentManager().findFragmentByTag("doctorScoreDialog") == null; i++) idle();
        ChatActivity chat = opened.recreate().get();
        DoctorScoreDialog dialog = null;
        for (int i = 0; i < 10 && (dialog == null || dialog.getBinding().commentTags.getAdapter() == null); i++) {
            idle();
            dialog = (DoctorScoreDialog) chat.getSupportFragmentManager().findFragmentByTag("doctorScoreDialog");
        }
        int asked = 0;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) if (f instanceof DoctorScoreDialog) asked++;
        assertEquals(1, asked);
        layOutLists(dialog.getDialog().getWindow().getDecorView());
        tap(dialog.getBinding().commentTags, "问题高效解决");
        assertTrue(dialog.getBinding().submitTv.performClick());
        assertEquals("评价成功!", latestToast());
    }

    /**
     * The chat's 电子病历 opens the member's medical file, which shows what the profile holds and keeps a change; its
     * diabetes type picker opens on the stored type, and confirmed unturned keeps it.
     */
    @Test
    public void theMedicalFileOpensFromTheChatAndKeepsAChange() throws Exception {
        ChatActivity chat = openAiChat();
        assertTrue(new setGenderProtocol(chat, 1).submit());
        inBackground(() -> RequestManager.Account.INSTANCE.updatePersonalMedicalFile("1", null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null));
        TextView chip = chat.findViewById(R.id.electronMedical);
        assertEquals("电子病历", chip.getText().toString());
        assertTrue(chip.performClick());
        FragmentContainerActivity page = follow(FragmentContainerActivity.class);
        waitForText(page.getWindow().getDecorView(), "电子病历");
        assertTrue(((RadioButton) page.findViewById(R.id.gender_male)).isChecked());

        assertTrue(page.findViewById(R.id.weight_group).performClick());
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("65");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick());
        for (int i = 0; i < 2; i++) idle();
        BaseHttpResult<GetPersonalMedicalFileEntity> file = inBackground(RequestManager.Account.INSTANCE::getPersonalMedicalFile);
        assertEquals("65", ((BaseHttpResult.OnSuccess<GetPersonalMedicalFileEntity>) file).getData().getData().getWeight());

        assertTrue(page.findViewById(R.id.disease_type_group).performClick());
        idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick());
        for (int i = 0; i < 2; i++) idle();
        file = inBackground(RequestManager.Account.INSTANCE::getPersonalMedicalFile);
        assertEquals(1, ((BaseHttpResult.OnSuccess<GetPersonalMedicalFileEntity>) file).getData().getData().getPatient_type());
        assertEquals("T2DM（2型糖尿病）", ((TextView) page.findViewById(R.id.disease_type)).getText().toString());
    }

    /** Small pictures of these names, picked through the chat's tool bar: 照片 and the gallery's answer. */
    private static void pickPictures(ChatActivity chat, String... names) throws Exception {
        ClipData picked = null;
        for (String name : names) {
            File photo = new File(chat.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (picked == null) picked = ClipData.newRawUri("", Uri.fromFile(photo));
            else picked.addItem(new ClipData.Item(Uri.fromFile(photo)));
        }
        assertTrue(chat.findViewById(R.id.toolIc).performClick());
        assertTrue(chat.findViewById(R.id.photoToolGroup).performClick());
        idle();
        DialogFragment sources = (DialogFragment) chat.getSupportFragmentManager().getFragments()
                .get(chat.getSupportFragmentManager().getFragments().size() - 1);
        layOutLists(sources.getDialog().getWindow().getDecorView());
        tap(sources.getDialog().getWindow().getDecorView(), chat.getString(R.string.photo));
        idle();
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
    }

    /**
     * Pictures picked in the chat show in the input with their delete marks; one taken off there, the other is sent, and
     * the room shows it again from the stand-in, which serves the storage the chat uploads to.
     */
    @Test
    public void aPicturePickedInTheChatIsSentAndShownAgain() throws Exception {
        Activity main = signedInMain();
        ChatActivity chat = openAiChat(main);
        pickPictures(chat, "breakfast.png", "lunch.png");
        // The input opens on a tap, with the pictures in a row above the text.
        assertTrue(chat.findViewById(R.id.hintTv).performClick());
        layOutLists(chat.getWindow().getDecorView());
        RecyclerView photos = chat.findViewById(R.id.photoList);
        assertEquals(2, photos.getChildCount());
        Jobs.tapShown(photos.getChildAt(1).findViewById(R.id.deleteIv));
        idle();
        assertEquals(1, photos.getAdapter().getItemCount());
        assertTrue(chat.findViewById(R.id.sendIc).performClick());
        for (int i = 0; i < 3; i++) idle();
        chat.finish();

        ChatActivity again = openAiChat(main);
        ChatingAdapter messages = (ChatingAdapter) ((RecyclerView) again.findViewById(R.id.messageList)).getAdapter();
        ContentImage picture = messages.getItemByPosition(messages.getItemCount() - 1).castContent();
        assertTrue(picture.sourcePath(), picture.sourcePath().startsWith(Server.url() + "/files/"));
        assertEquals(picture.sourcePath(), picture.thumbPath());
        Jobs.page(picture.sourcePath());
    }

    /** A picture sent alone under a quoted question goes out with the quote: the stand-in keeps it on the picture. */
    @Test
    public void aPictureSentAloneUnderAQuoteGoesOutWithIt() throws Exception {
        ChatActivity chat = openAiChat();
        long chatId = chat.getIntent().getLongExtra("chatId", -1);
        send(chat, "早餐能喝粥吗");
        waitForText(chat.getWindow().getDecorView(), "您的问题是：“早餐能喝粥吗”");
        layOutLists(chat.getWindow().getDecorView());
        RecyclerView list = chat.findViewById(R.id.messageList);
        long question = ((ChatingAdapter) list.getAdapter()).getItemByPosition(0).msgEntity().getMsgId();
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v3_item_chating_content_text).performLongClick());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.getContentView().findViewById(R.id.tv_quote).performClick());
        idle();
        pickPictures(chat, "porridge.png");
        assertTrue(chat.findViewById(R.id.hintTv).performClick());
        assertTrue(chat.findViewById(R.id.sendIc).performClick());
        for (int i = 0; i < 3; i++) idle();
        ChatingAdapter messages = (ChatingAdapter) list.getAdapter();
        long picture = messages.getItemByPosition(messages.getItemCount() - 1).msgEntity().getMsgId();
        assertTrue(picture > question);
        // The picture as the stand-in keeps it quotes the question.
        AppDataParcel stored = (AppDataParcel) new GetMsgsLastProtocol(String.valueOf(picture), chatId).submit();
        assertEquals(question, stored.getDataJSONArray().getJSONObject(0).optLong("quotemsg_id"));
    }

    /** A picture picked in the chat stays sendable when the words typed beside it are wiped again. */
    @Test
    public void aPictureStaysSendableWhenTheTypedWordsAreWiped() throws Exception {
        ChatActivity chat = openAiChat();
        pickPictures(chat, "dinner.png");
        assertTrue(chat.findViewById(R.id.hintTv).performClick());
        EditText edit = chat.findViewById(R.id.messageEdit);
        edit.setText("晚饭");
        edit.setText("");
        assertTrue(chat.findViewById(R.id.sendIc).isEnabled());
    }
}

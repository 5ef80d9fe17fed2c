package so.ttq.v4.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.inBackground;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttqv2.net.BaseHttpResult;
import so.ttqv2.net.RequestManager;
import so.ttqv2.repository.entity.chat.entity.AiChatEntity;

/** Group notices: an invitation to a member's doctor room shows among the invitee's notices, and joining from it makes the invitee a member. */
@RunWith(AppTestRunner.class)
public class ChatNoticeTest {

    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return toast == null || toast.getView() == null ? "" : texts(toast.getView());
    }

    @Test
    public void anInvitationNoticeLetsTheInviteeJoin() throws Exception {
        RunApp.startApp();
        String mobile = Jobs.newMobile();
        LoginResultBean invitee = inBackground(() -> Jobs.newMember(mobile, null));
        Config.User.clear();
        Activity main = signedInMain();
        // The inviter's AI doctor room, and the invitation sent as the chat's invite button does.
        long roomId = inBackground(() -> ((BaseHttpResult.OnSuccess<AiChatEntity>) RequestManager.Chat.INSTANCE.preChatInfo())
                .getData().getData().getChat_info().getIm_chat_id());
        assertTrue(inBackground(() -> RequestManager.Chat.INSTANCE.sendInviteMsg(mobile, roomId)) instanceof BaseHttpResult.OnSuccess);

        // The invitee signed in reads the notices (a chat_type 4 push opens them).
        Config.User.saveBean(invitee);
        main.startActivity(ChatNoticeActivity.createIntent(main));
        ChatNoticeActivity notices = follow(ChatNoticeActivity.class);
        for (int i = 0; i < 3; i++) idle();
        RecyclerView list = notices.findViewById(R.id.rv_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list), texts(list).contains("邀请您加入“AI医生”"));

        assertTrue(list.getChildAt(0).findViewById(R.id.ll_chat_link).performClick());
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.confirm).performClick());
        for (int i = 0; i < 3; i++) idle();
        assertTrue(toastText(), toastText().contains("已加入“AI医生”"));
        // Now a member: the room's profile is the invitee's to read.
        assertTrue(inBackground(() -> RequestManager.Chat.INSTANCE.getChatInfo(roomId)) instanceof BaseHttpResult.OnSuccess);
    }
}

package so.ttq.v4.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.v4.event.MessageEvent;
import so.ttqv2.net.BaseHttpResult;
import so.ttqv2.net.RequestManager;
import so.ttqv2.repository.entity.chat.entity.AiChatEntity;

/** A call request from a chat room: the member's mobile is offered, a wrong one is refused, a right one gets the number to dial and a record. */
@RunWith(AppTestRunner.class)
public class WenYiCallTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    @Test
    public void requestACallWithTheRoomsDoctor() throws Exception {
        Activity main = signedInMain();
        long chatId = ((BaseHttpResult.OnSuccess<AiChatEntity>) RequestManager.Chat.INSTANCE.preChatInfo())
                .getData().getData().getChat_info().getIm_chat_id();
        // The room hands its id on as the chat screens do (sticky event 2), then opens the call screen.
        EventBus.getDefault().postSticky(new MessageEvent<>(2, chatId));
        WenYiCallAty.into(main);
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
        assertTrue(((TextView) call.findViewById(R.id.tv_call_tips_02)).getText().toString().contains("4000000001"));
        // A pull on the records lists the request.
        ((SmartRefreshLayout) call.findViewById(R.id.srl_call_record)).autoRefresh();
        for (int i = 0; i < 2; i++) idle();
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) call.findViewById(R.id.rv_call_record)).getAdapter()).getData().size());
        EventBus.getDefault().removeAllStickyEvents();
    }
}

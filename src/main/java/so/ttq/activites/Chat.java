/*
 * Shows the message history of one push chat group. The chat passed in the intent supplies the
 * toolbar title and the icon handed to the adapter. initEvents then fetches the messages on a
 * worker thread and hands them to the adapter on the UI thread.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.chat.ChatAdapter;
import so.ttq.base.BaseSwipeActivity;
import so.ttq.domain.bean.chat.PushChatBean;
import so.ttq.domain.entry.ChatEntry;
import so.ttq.domain.entry.ChatNodeEntry;
import so.ttq.protocol.iprivate.post.GetChatMsgProtocol;
import so.ttq.ui.BaseListView;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 推送会话: the messages of one push chat group, fetched from the server with getChatMsg.
 */
public class Chat extends BaseSwipeActivity {

    private ChatEntry mChat;
    private ChatAdapter mAdapter;

    /**
     * createViews reads this extra back as a ChatEntry, so the bean passed here has to be one.
     */
    public static void into(Context context, PushChatBean chat) {
        Intent intent = new Intent(context, Chat.class);
        intent.putExtra(ChatEntry.TAG, chat);
        context.startActivity(intent);
    }

    @Override
    protected void createViews(Bundle savedInstanceState) {
        mChat = (ChatEntry) getIntent().getSerializableExtra(ChatEntry.TAG);
        setContentView(R.layout.activity_push_chat);
        ActionBarUtils.initToolbarAndSetTitleText(this, mChat.chatName);
        BaseListView listView = $(R.id.id_listview_01);
        // The adapter starts with an empty list, which the fetched messages replace in initEvents.
        mAdapter = new ChatAdapter(this, listView, new ArrayList<ChatNodeEntry>(), mChat.icon);
    }

    @Override
    protected void initEvents(Bundle savedInstanceState) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The whole history, up to now.
                GetChatMsgProtocol protocol = new GetChatMsgProtocol(mContext, mChat.chatId, 0, System.currentTimeMillis());
                // When submit fails, nothing is posted and the list stays empty.
                if (protocol.submit()) {
                    // Copied into a new list on the worker thread before posting, so the adapter
                    // gets its own list rather than the protocol's.
                    final List<ChatNodeEntry> nodes = new ArrayList<ChatNodeEntry>(protocol.getData());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.setData(nodes);
                        }
                    });
                }
            }
        });
    }
}

/*
 * Feeds chat entries to a BaseListView through the DefualtAdapter base and keeps the list at its
 * newest entry. Each row holder is a PushChatHolder given the user's icon and a default icon
 * resource. Setting or adding entries then selects position getCount(). That runs at once when
 * ThreadUtil.isCurrentThread() is true and is otherwise posted to the list view.
 */
package so.ttq.adapter.chat;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.Config;
import so.ttq.activites.Chat;
import so.ttq.domain.entry.ChatNodeEntry;
import so.ttq.holder.chat.PushChatHolder;
import so.ttq.ui.BaseListView;

/**
 * 聊天列表的数据适配
 */
public class ChatAdapter extends DefualtAdapter<BaseListView,ChatNodeEntry> {
    /**
     * Stays -1 unless the int constructor supplies a value.
     */
    private int defualtIcon = -1;
    /**
     * Read once when the adapter is built, with "error" as the fallback when no icon is stored.
     */
    private String userIcon =  Config.User.createMemberHelper().get("icon", "error");
    public String senderIcon;
    public ChatAdapter(Context context, BaseListView listView, List<ChatNodeEntry> chatNodeEntries,int defualtIcon) {
        super(context, listView, chatNodeEntries);
        this.defualtIcon=defualtIcon;
    }
     /**
      * Sets only senderIcon, leaving defualtIcon at -1. This class does not pass senderIcon on to
      * the holders.
      */
     public ChatAdapter(Chat context,BaseListView baseListView,List<ChatNodeEntry> nodes,String Icon) {
        super(context,baseListView,nodes);
        this.senderIcon=Icon;
    }
    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        PushChatHolder pushChatHolder = new PushChatHolder(context,this);
        pushChatHolder.userIcon=userIcon;
        pushChatHolder.defualtIcon=defualtIcon;
        return pushChatHolder;
    }

    @Override
    public void setData(List<ChatNodeEntry> datas) {
        super.setData(datas);
        scrollLast();
        mListView.setSelection(getCount());
    }

    @Override
    public void addData(ChatNodeEntry entry) {
        super.addData(entry);
        scrollLast();
    }

    @Override
    public void addDatas(List<ChatNodeEntry> data) {
        super.addDatas(data);
        scrollLast();
    }

    private void scrollLast()
    {
        if(ThreadUtil.isCurrentThread())
            mListView.setSelection(getCount());
        else
        {
            // Posting puts the selection on the list view's message queue instead of calling the
            // view from this thread.
            mListView.post( new Runnable() {
                public void run() {
                    mListView.setSelection(getCount());
                    mListView.removeCallbacks( this);
                }
            });
        }
    }


}

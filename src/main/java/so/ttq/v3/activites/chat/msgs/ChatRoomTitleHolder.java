/*
 * Shows a section title row in the chat room list. set stores the string and writes it to the
 * TextView, where a null title appears as the text null.
 */
package so.ttq.v3.activites.chat.msgs;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;

/**
 * 患聊吧标题
 */
class ChatRoomTitleHolder extends RecyclerView.ViewHolder {

    private TextView mTitle;
    private String title;

    public ChatRoomTitleHolder(View itemView) {
        super(itemView);
        mTitle = (TextView) V.$(itemView, R.id.chatroom_title);
    }

    public void set(String data) {
        this.title = data;
        refresh();
    }

    private void refresh() {
        mTitle.setText("" + title);
    }
}

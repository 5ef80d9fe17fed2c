/*
 * Renders one chat room row in the message list and opens that room's chat screen when tapped.
 * setItem stores the ChatRoomItem and refreshes the views. A placeholder item shows a fixed
 * system-notice row and ignores taps. For a real room, the last message preview turns red when
 * readState is 0, the preview is non-empty, and the type is not TEXT. The row also shows the
 * unread count and the formatted send time. bindImageHelper must be called before a real item is
 * bound, because refresh loads the room icon through it.
 */
package so.ttq.v3.activites.chat.msgs;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.activites.chat.ChatContentType;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.chating.ChatingTimeKit;
import so.ttq.App;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.text.span.TextColorSpan;

class ChatRoomHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mContent;
    private final NotifyCountTextView mNotifyCount;
    private final TextView mTime;
    private ImageHelper mImageHelper;
    private ChatRoomItem mItem;

    public ChatRoomHolder(View itemView) {
        super(itemView);
        mIcon = (ImageView) V.$(itemView, R.id.v3_chatroomlist_item_icon);
        mTitle = (TextView) V.$(itemView, R.id.v3_chatroomlist_item_title);
        mContent = (TextView) V.$(itemView, R.id.v3_chatroomlist_item_content);
        mNotifyCount = (NotifyCountTextView) V.$(itemView, R.id.v3_chatroomlist_item_notifycount);
        mTime = (TextView) V.$(itemView, R.id.v3_chatroomlist_item_time);
        itemView.setOnClickListener(this);
    }

    void bindImageHelper(ImageHelper imageHelper) {
        mImageHelper = imageHelper;
    }

    @Override
    public void onClick(View v) {
        // Placeholder rows have no room to open, so taps on them do nothing. Real rooms are opened
        // from the application context with their room id.
        if (!getItem().isPlaceHolder()) {
            ChatingAty.into(App.getApplication(), getItem().roomId());
        }
    }

    public void setItem(ChatRoomItem item) {
        mItem = item;
        refresh();
    }

    public ChatRoomItem getItem() {
        return mItem;
    }

    protected void refresh() {
        ChatRoomItem item = getItem();
        if (!item.isPlaceHolder()) {
            mImageHelper.displayRoundTransform(item.roomIconPath(), mIcon);
            mTitle.setText(item.roomTitle());
            String lastmsg = item.lastMsgContent();
            int type = item.lastMsgContentType();
            // For example, an IMAGE preview with readState 0 is drawn in red. A TEXT preview, an
            // empty preview, or any preview with another readState stays plain.
            if ((item.readState() == 0) && !TextUtils.isEmpty(lastmsg) && (type != ChatContentType.TEXT)) {
                SpannableStringBuilder span = new SpannableStringBuilder(lastmsg);
                // The color span covers the whole preview, from index 0 to its length.
                span.setSpan(new TextColorSpan(Color.parseColor("#ee5051")), 0, lastmsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mContent.setText(span, TextView.BufferType.SPANNABLE);
            } else {
                // Concatenating with an empty string shows a null preview as the text null rather
                // than passing null to setText.
                mContent.setText("" + lastmsg);
            }
            mNotifyCount.show(item.notifyMsgCount());
            String time = ChatingTimeKit.formatMessageTime(item.lastMsgSendTime());
            mTime.setText(time);
        } else {
            mIcon.setImageResource(R.drawable.ic_launcher);
            mNotifyCount.show(0);
            mTime.setText("");
            mContent.setText("暂无消息");
            mTitle.setText("系统通知");
        }
    }
}

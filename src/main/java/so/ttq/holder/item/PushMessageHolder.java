/*
 * Binds one PushChatBean to a conversation row in a list. createView inflates the row, looks up
 * the icon, title, description, date and unread-count views, and registers the holder as the row's
 * click listener. refresh copies the inherited mData into those views, and onClick opens the chat
 * screen for the same bean. refresh and onClick depend on the view fields that createView assigns,
 * so createView has to run first.
 */
package so.ttq.holder.item;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.activites.Chat;
import so.ttq.domain.bean.chat.PushChatBean;
import so.ttq.ui.BaseTextView;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.v3.helper.imageload.GlideHelper;

public class PushMessageHolder extends BasePostionHolder<PushChatBean, View> {
    private CircleImageView icon;
    private BaseTextView title;
    private BaseTextView desc;
    private BaseTextView date;
    private NotifyCountTextView notifyCount;

    public PushMessageHolder(Context mContext) {
        super(mContext);
    }

    @Override
    protected View createView(Context context) {
        // Inflating with a null parent means the row root gets no layout params from a parent
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_push_message_group, null);
        icon = ViewUtil.$(view, R.id.id_item_circleimageview_01);
        title = ViewUtil.$(view, R.id.id_item_textview_01);
        desc = ViewUtil.$(view, R.id.id_item_textview_03);
        date = ViewUtil.$(view, R.id.id_item_textview_02);
        notifyCount = ViewUtil.$(view, R.id.id_item_notifycounttextview_01);

        // The holder itself receives the row's clicks, which onClick below turns into opening the
        // chat.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    protected void refresh() {

        // A non-empty icon URL is loaded remotely; with no URL a bundled default is chosen, where
        // type 4 gets the system icon and every other type falls back to the hospital icon.
        if (!TextUtils.isEmpty(mData.icon)) {
            GlideHelper.displaySpecialAtList(mContext, mData.icon, icon);
        } else {
            // chat type 4: system chat
            if (mData.chatType == 4) {
                icon.setImageResource(R.drawable.img_defualt_icon_system);
            } else {
                icon.setImageResource(R.drawable.img_defualt_icon_hospital);
            }
        }
        title.setText(mData.chatName);
        // The description goes through AnalysisEmojiUtil and is set as a SpannableStringBuilder
        // rather than plain text.
        SpannableStringBuilder descText = AnalysisEmojiUtil.getExpressionString(mContext, mData.desc);
        desc.setText(descText);
        // Concatenating with "" turns whatever date() returns into a string for setText.
        date.setText("" + mData.date());
        notifyCount.show(mData.notifyCount);
    }

    @Override
    public void onClick(View v) {
        Chat.into(mContext, mData);
    }
}

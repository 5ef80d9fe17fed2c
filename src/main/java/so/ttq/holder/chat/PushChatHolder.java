/*
 * Binds one push chat message into a list row that holds two prebuilt bubbles, one for the local
 * user and one for the other side. setData shows the bubble that matches displayType and stores it
 * in holder. refresh then fills that bubble's avatar, optional share block, emoji text with copy
 * on long press, time label and failed-send hint. The time label is decided by comparing with the
 * previous item in the shared ChatAdapter list.
 */
package so.ttq.holder.chat;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.activites.CommonWeb;
import so.ttq.adapter.chat.ChatAdapter;
import so.ttq.domain.bean.chat.PushChatNodeBean;
import so.ttq.domain.entry.ChatNodeEntry;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.helper.imageload.GlideHelper;

public class PushChatHolder extends BasePostionHolder<PushChatNodeBean,ViewGroup> {

    /**
     * A row shows its own time label when its date differs from the row above by more than 120000.
     * For example, a neighbour 90000 apart hides the label and one 121000 apart shows it.
     */
    public static final long GAP_TIME = 2 * 60 * 1000;

    /**
     * Both bubbles are built once in createView and kept for the life of the row. holder points at
     * whichever one the current data made visible, and refresh writes only to that one.
     */
    private PushChatNodeHolder myHolder;
    private PushChatNodeHolder yourHolder;
    private PushChatNodeHolder holder;

    /**
     * Set by the owner. userIcon is loaded as the other side's avatar, and defualtIcon is the
     * local avatar resource used when the adapter has no senderIcon.
     */
    public String userIcon;
    public int defualtIcon;

    private final ChatAdapter adapter;

    public PushChatHolder (Context context,ChatAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    protected View createView(Context context) {
        ViewGroup view = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.item_push_chat_node, null);
        myHolder = new PushChatNodeHolder(context,true);
        yourHolder = new PushChatNodeHolder(context,false);
        view.addView(myHolder.view);
        view.addView(yourHolder.view);
        // Only the local bubble's share block gets a listener, so tapping the other side's bubble
        // never opens a link.
        myHolder.layout.setOnClickListener(this);
        return view;
    }

    @Override
    public void setData(PushChatNodeBean data) {

        // displayType 0 selects the local bubble and any other value selects the other side's. The
        // unused bubble is set GONE so each row shows only one.
        if(data.displayType == 0){
            //自己的类型
            myHolder.view.setVisibility(View.VISIBLE);
            yourHolder.view.setVisibility(View.GONE);
            holder = myHolder;
        }else {
            //对方的类型
            yourHolder.view.setVisibility(View.VISIBLE);
            myHolder.view.setVisibility(View.GONE);
            holder = yourHolder;
        }

        // holder is picked before the data goes to the base class because refresh reads it.
        // Otherwise refresh would fill the bubble chosen for the previous data.
        super.setData(data);
    }

    @Override
    protected void refresh() {

        //头像
        if(mData.displayType == 1){
            //对面的头像
            GlideHelper.displaySpecialAtList(mContext,userIcon,holder.icon);
        }else {
            //自己的头像
            if(TextUtils.isEmpty(adapter.senderIcon)){
                // The local avatar uses defualtIcon when senderIcon is null or empty. Only
                // displayType 1 loads userIcon, so any other value lands in this branch.
                holder.icon.setImageResource(defualtIcon);
            }
            else{
                GlideHelper.displaySpecialAtList(mContext,adapter.senderIcon,holder.icon);
            }
        }

        //分享图片
        if(mData.disposeType == 4 || mData.contentType == 3) {
            holder.showSurvey();
            GlideHelper.displayNormalAtList(mContext, mData.contentPhoto, holder.photo);
            holder.surveyContent.setText(mData.contentTitle);
        }
        else {
            // The catch lets the bind finish when the bubble layout has no share block view to
            // hide.
            try {
                holder.hideSurvey();
            }
            catch (NullPointerException e) {

            }
        }

         //内容
        SpannableStringBuilder str = AnalysisEmojiUtil.getExpressionString(mContext,mData.content);
        // Long press copies the raw content string rather than the spanned text, and returns true
        // so the long press is consumed.
        holder.content.setText(str);
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cbm = (ClipboardManager) mContext
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                cbm.setText(mData.content);
                THintUtil.t(mContext, "复制成功");
                return true;
            }
        });
        // Unless the share block is shown (disposeType 4 or contentType 3), surveyContent is
        // overwritten with the message text.
        if (mData.disposeType != 4 && mData.contentType != 3) {
            // surveyContent is looked up by id and may be missing from a bubble layout, so it is
            // checked before it gets the text and the same copy handler.
            if (holder.surveyContent != null){
                holder.surveyContent.setText(str);
                holder.surveyContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager cbm = (ClipboardManager) mContext
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        cbm.setText(mData.content);
                        THintUtil.t(mContext, "复制成功");
                        return true;
                    }
                });
            }
        }

        //时间
        try {
            // For the first row, mPostion - 1 is -1, so get throws IndexOutOfBoundsException and
            // the catch shows the time. The top message therefore always carries its time, and a
            // null list ends up the same way.
            final ChatNodeEntry lastData = adapter.getData().get(mPostion - 1);
            if(Math.abs(lastData.date - mData.date) > GAP_TIME){
                holder.date.setVisibility(View.VISIBLE);
                holder.date.setText(mData.date());
            }
            else {
                holder.date.setVisibility(View.GONE);
            }
        }
        catch (NullPointerException | IndexOutOfBoundsException e) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(mData.date());
        }

        //状态
        if(mData.sendStatus == -1){
            // sendStatus -1 shows the hint text with its icon, and every other status hides them.
            holder.showHint(mData.hint);
        }else {
            holder.hideHint();
        }

    }

    @Override
    public void onClick(View v) {
        if(v != null) {
            v.setEnabled(false);
            if (v == myHolder.layout) {
                CommonWeb.intoCommonWeb(mContext, mData.contentLink);
            }
            v.setEnabled(true);
        }
    }

}

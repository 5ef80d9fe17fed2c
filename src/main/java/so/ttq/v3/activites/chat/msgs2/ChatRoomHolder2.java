/*
 * Holds the child views of one chat-room list row so the row can be bound without looking its
 * views up again. Every field is assigned once, in the constructor, from the row's item view, and
 * is public and final for direct use by whatever binds the row.
 */
package so.ttq.v3.activites.chat.msgs2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.V;

import com.daimajia.swipe.SwipeLayout;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

public class ChatRoomHolder2 extends RecyclerView.ViewHolder {
    public final ImageView mTmm;
    public final ImageView mIcon;
    public final ImageView mLevel;
    public final TextView mTitle;
    public final TextView mTitleTmm;
    public final TextView mContent;
    public final NotifyCountTextView mNotifyCount;
    public final TextView mTime;
    public final View mFlag;
    public final TextView mText;
    public final SwipeLayout mSwipeLayout;
    public final View mMenuFlag;
    public final TextView mMenuFlagTv;
    public final View mRoot;


    /**
     * Package-private, so only classes in this package can create holders; the item view must
     * already contain every id looked up below.
     */
    ChatRoomHolder2(View itemView) {
        super(itemView);
        mTmm = V.$(itemView, R.id.v3_chatroomlist_item_tmm);
        mIcon = V.$(itemView, R.id.v3_chatroomlist_item_icon);
        mLevel = V.$(itemView,R.id.v3_chatroomlist_item_level);
        mTitle = V.$(itemView, R.id.v3_chatroomlist_item_title);
        mTitleTmm = V.$(itemView, R.id.v3_chatroomlist_item_title_tmm);
        mContent = V.$(itemView, R.id.v3_chatroomlist_item_content);
        mNotifyCount = V.$(itemView, R.id.v3_chatroomlist_item_notifycount);
        mTime = V.$(itemView, R.id.v3_chatroomlist_item_time);
        // mFlag is bound to the view whose id ends in item_hq, not to an id named flag.
        mFlag = V.$(itemView, R.id.v3_chatroomlist_item_hq);
        mText = V.$(itemView, R.id.v3_chatroomlist_item_text);
        // Unlike the other fields, this one uses findViewById with an explicit cast, so a view of
        // another type under this id throws ClassCastException here.
        mSwipeLayout = (SwipeLayout) itemView.findViewById(R.id.app_item_contact_swipe_layout);
        mMenuFlag = V.$(itemView, R.id.app_item_contact_menu_flag);
        mMenuFlagTv = V.$(itemView, R.id.app_item_contact_menu_flag_tv);
        mRoot = V.$(itemView, R.id.app_item_contact_root);
    }
}

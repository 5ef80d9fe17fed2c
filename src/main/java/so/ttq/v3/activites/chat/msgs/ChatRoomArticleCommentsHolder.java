/*
 * Renders one list row that summarises article-comment activity. When the bound entity has a
 * non-negative id, the row shows the first replying member's avatar and nickname, the comment
 * text, its time, and an unread badge whose count comes from ArticleModule. Any other entity gets
 * a fixed placeholder row. Tapping the row opens ArticleMutuallyListActivity in every case.
 * bindImageHelper must be called before set receives a real entity, because refresh loads the
 * avatar through that helper.
 */
package so.ttq.v3.activites.chat.msgs;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.activites.articles.ArticleEntity;
import so.ttq.v3.activites.articles.ArticleMutuallyListActivity;
import so.ttq.v3.activites.chat.chating.ChatingTimeKit;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.push.module.ArticleModule;

/**
 * 文章评论
 */
class ChatRoomArticleCommentsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mContent;
    private final NotifyCountTextView mNotifyCount;
    private final TextView mTime;
    private ImageHelper mImageHelper;
    private ArticleEntity entity;

    public ChatRoomArticleCommentsHolder(View itemView) {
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
        ArticleMutuallyListActivity.into(v.getContext());
    }

    protected void refresh() {
        if (entity.id >= 0) {
            // A real entity must have at least one element in reply_member_info. Only the first
            // member is shown.
            ArticleEntity.MemberInfo item = entity.reply_member_info.get(0);
            // add_time is widened to long and multiplied by 1000 before formatting, so 1500000000
            // becomes 1500000000000.
            String time = ChatingTimeKit.formatMessageTime(entity.add_time * 1000L);
            mTime.setText(time);
            mImageHelper.displayRoundTransform(item.avatar, mIcon);
            // Prefixing an empty string shows a null nickname or content as the text null instead
            // of passing null to setText.
            mTitle.setText("" + item.nickname);
            mContent.setText("" + entity.content);
            // The badge count is read from ArticleModule under the HomeComments key, not from the
            // entity.
            int count = (int) ArticleModule.get("ArticleModule.Key:HomeComments");
            mNotifyCount.show(count);
        } else {
            mTime.setText("");
            mIcon.setImageResource(R.drawable.ic_article);
            mTitle.setText("文章互动");
            mContent.setText("暂无消息");
            mNotifyCount.show(0);
        }
    }

    public void set(ArticleEntity articleEntity) {
        this.entity = articleEntity;
        refresh();
    }
}

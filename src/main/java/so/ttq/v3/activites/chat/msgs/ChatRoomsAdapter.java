package so.ttq.v3.activites.chat.msgs;

import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.V;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.activites.articles.ArticleEntity;
import so.ttq.v3.activites.chat.chating.ChatingTimeKit;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.push.module.ArticleModule;
import so.ttq.v3.text.span.TextColorSpan;

class ChatRoomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final Object mLock = new Object();
  private final ImageHelper mImageHelper;
  private final List mItems = new ArrayList<>(); // mItems for data source.
  private final List unReadItems = new ArrayList<>();
  private final List readItems = new ArrayList<>();
  private Handler handler;
  private OnItemEventListener mItemEventListener = null;
  private final static int ITEM_TYPE_NORMALL_TITLE = 3;
  private final static int ITEM_TYPE_ARTICLE = 2;
  private final static int ITEM_TYPE_SYSTEM = 1;
  public static final int EVENT_CODE_SYSTEM_CLICK = ITEM_TYPE_SYSTEM;
  public static final int EVENT_CODE_ARTICLE_CLICK = ITEM_TYPE_ARTICLE;
  public static final int EVENT_CODE_CHAT_ROOM_CLICK = ITEM_TYPE_NORMALL_TITLE;
  private ChatRoomItem systemItem;
  private ArticleEntity articleItem;

  ChatRoomsAdapter(ImageHelper helper, Handler h) {
    mImageHelper = helper;
    handler = h;
  }

  @Override
  public int getItemViewType(int position) {
    // The system entry leads the list and the article entry follows it (internalReset).
    if (position == 0 && systemItem != null) return ITEM_TYPE_SYSTEM;
    if (position == 1 && articleItem != null) return ITEM_TYPE_ARTICLE;
    return super.getItemViewType(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
      case ITEM_TYPE_SYSTEM:
        View sysView = layoutInflater.inflate(R.layout.item_chatroom_add_title, parent, false);
        final TitleChatRoomHolder sysHolder = new TitleChatRoomHolder(sysView);
        sysHolder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (mItemEventListener != null) {
              mItemEventListener.onItemEvent(EVENT_CODE_SYSTEM_CLICK, sysHolder.getAdapterPosition(),
                  getItem(sysHolder.getAdapterPosition()));
            }
          }
        });
        return sysHolder;
      case ITEM_TYPE_ARTICLE:
        View artView = layoutInflater.inflate(R.layout.item_chatroom_add_title, parent,
            false);
        final TitleChatRoomHolder artHolder = new TitleChatRoomHolder(artView);
        artHolder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (mItemEventListener != null) {
              mItemEventListener.onItemEvent(EVENT_CODE_ARTICLE_CLICK, artHolder.getAdapterPosition(),
                  getItem(artHolder.getAdapterPosition()));
            }
          }
        });
        return artHolder;
      case ITEM_TYPE_NORMALL_TITLE:
        View title = layoutInflater.inflate(R.layout.item_chatroom_title, parent, false);
        return new CategoryTitleHolder(title);
      default:
        View view = layoutInflater.inflate(R.layout.v3_item_chatroomlist, parent, false);
        final NormallChatRoomHolder holder = new NormallChatRoomHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (mItemEventListener != null) {
              mItemEventListener.onItemEvent(EVENT_CODE_CHAT_ROOM_CLICK, holder.getAdapterPosition(),
                  getItem(holder.getAdapterPosition()));
            }
          }
        });
        return holder;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final int type = getItemViewType(position);
    if(ITEM_TYPE_SYSTEM == type){
      final ChatRoomItem sysItem = (ChatRoomItem) mItems.get(position);
      final TitleChatRoomHolder sysHolder = (TitleChatRoomHolder) holder;
      sysHolder.categoryTitleTv.setText("系统通知");
      sysHolder.mIcon.setImageResource(R.drawable.ic_launcher);
      sysHolder.mTitle.setText("系统通知");
      sysHolder.mNotifyCount.show(sysItem.notifyMsgCount());
      if (sysItem.isPlaceHolder()) {
        sysHolder.mTime.setText("");
        sysHolder.mContent.setText("暂无消息");
      } else {
        sysHolder.mTime.setText(ChatingTimeKit.formatMessageTime1(sysItem.lastMsgSendTime(), true));
        sysHolder.mContent.setText("" + sysItem.lastMsgContent());
      }
      return;
    }

    if(ITEM_TYPE_ARTICLE == type){
      final ArticleEntity articleItem = (ArticleEntity) mItems.get(position);
      final TitleChatRoomHolder artHolder = (TitleChatRoomHolder) holder;
      artHolder.categoryTitleTv.setText("文章互动");
      if(articleItem.id > 0){
        ArticleEntity.MemberInfo info =  articleItem.reply_member_info.get(0);
        int unReadComments = (int)ArticleModule.get("ArticleModule.Key:HomeComments");
        mImageHelper.displayRoundTransform(info.avatar, artHolder.mIcon);
        artHolder.mTime.setText(ChatingTimeKit.formatMessageTime1(articleItem.add_time * 1000L,
            true));
        artHolder.mTitle.setText(""+info.nickname);
        artHolder.mContent.setText(""+articleItem.content);
        artHolder.mNotifyCount.show(unReadComments);
      }else{
        artHolder.mIcon.setImageResource(R.drawable.ic_article);
        artHolder.mTime.setText("");
        artHolder.mTitle.setText("文章互动");
        artHolder.mContent.setText("暂无消息");
        artHolder.mNotifyCount.hide();
      }
      return;
    }

    if(ITEM_TYPE_NORMALL_TITLE == type){
      CategoryTitleHolder t = (CategoryTitleHolder) holder;
      t.categoryTitleTv.setText("私聊");
      return;
    }

    final ChatRoomItem s = (ChatRoomItem) mItems.get(position);
    final NormallChatRoomHolder viewHolder = (NormallChatRoomHolder) holder;
    mImageHelper.displayRoundTransform(s.roomIconPath(), viewHolder.mIcon);
    viewHolder.mTitle.setText(s.roomTitle());
    viewHolder.mNotifyCount.show(s.notifyMsgCount());
    viewHolder.mTime.setText(ChatingTimeKit.formatMessageTime1(s.lastMsgSendTime(), true));
    String content = s.lastMsgContent();
    int contentType = s.lastMsgContentType();

    if (16 == s.delState()) {
      viewHolder.mContent.setText("消息已撤回");
    } else if (s.readState() == 0 && !TextUtils.isEmpty(content)
        && contentType != 1) {
      // unread non-text message: highlight the summary in red
      SpannableStringBuilder ssb = new SpannableStringBuilder(content);
      ssb.setSpan(new TextColorSpan(Color.parseColor("#ee5051")), 0, content.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      viewHolder.mContent.setText(ssb, TextView.BufferType.SPANNABLE);
    } else {
      viewHolder.mContent.setText("" + content);
    }
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  public Object getItem(int pos) {
    synchronized (mLock) {
      return mItems.get(pos);
    }
  }

  public void set(final ChatRoomItem sysItem, final ArticleEntity articleEntity,
                  final List items1, final List items2) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        synchronized (mLock) {internalSet(sysItem, articleEntity, items1, items2);}
      }
    });
  }

  public synchronized void updateItem(final ChatRoomItem item) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        synchronized (mLock) {internalUpdateItem(item);}
      }
    });
  }
  public synchronized void updateArticleItem(final ArticleEntity articleEntity){
    handler.post(new Runnable() {
      @Override
      public void run() {
        synchronized (mLock) {
          articleItem = articleEntity;
          internalUpdateArticleItem(articleEntity);
        }
      }
    });
  }
  public synchronized void updateSystemItem(final ChatRoomItem item) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        synchronized (mLock) {
          systemItem = item;
          internalUpdateSystemItem(item);
        }
      }
    });
  }

  private void internalSet(ChatRoomItem sysItem, ArticleEntity articleEntity, List items1, List items2){
    systemItem = sysItem;
    articleItem = articleEntity;
    unReadItems.clear();
    unReadItems.addAll(items1);
    readItems.clear();
    readItems.addAll(items2);
    internalReset();
  }

  private void internalReset(){
    mItems.clear();
    if (systemItem != null) mItems.add(systemItem);
    if (articleItem != null) mItems.add(articleItem);

    if (unReadItems.size() > 0) {
      Collections.sort(unReadItems);
      mItems.addAll(unReadItems);
    }

    if (readItems.size() > 0) {
      Collections.sort(readItems);
      mItems.addAll(readItems);
    }

    notifyDataSetChanged();
  }

  private void internalUpdateItem(ChatRoomItem item){
    boolean newAdd = !mItems.contains(item);

    if (newAdd) {
      if (item.notifyMsgCount() > 0) {
        unReadItems.add(item);
      } else {
        readItems.add(item);
      }
    } else {
      if (item.notifyMsgCount() > 0) {
        unReadItems.remove(item);
        unReadItems.add(item);
        readItems.remove(item);
      } else {
        readItems.remove(item);
        readItems.add(item);
        unReadItems.remove(item);
      }
    }

    internalReset();
  }
  private void internalUpdateSystemItem(ChatRoomItem item){
    mItems.set(0, item);
    notifyItemChanged(0);
  }

  private void internalUpdateArticleItem(ArticleEntity articleEntity){
    mItems.set(1, articleEntity);
    notifyItemChanged(1);
  }

  public void setOnItemEventListener(OnItemEventListener l) {
    mItemEventListener = l;
  }

  /**
   * Item interactive event listener.
   */
  interface OnItemEventListener {

    /**
     * On item event callback.
     *
     * @param eventCode event code.
     * @param position  adapter position.
     * @param data      bind data.
     */
    void onItemEvent(int eventCode, int position, Object data);

  }

  /**
   * Category title holder.
   */
   class CategoryTitleHolder extends RecyclerView.ViewHolder {

    private final TextView categoryTitleTv;

    public CategoryTitleHolder(View v) {
      super(v);
      categoryTitleTv = (TextView) V.$(v, R.id.chatroom_title);
    }
  }

  class TitleChatRoomHolder extends RecyclerView.ViewHolder {

    private final ImageView mIcon;
    private final TextView mTitle, mContent, mTime;
    private final NotifyCountTextView mNotifyCount;
    private final TextView categoryTitleTv;

    public TitleChatRoomHolder(View v) {
      super(v);
      categoryTitleTv = (TextView) V.$(v, R.id.chatroom_title);
      mIcon = (ImageView) V.$(v, R.id.v3_chatroomlist_item_icon);
      mTitle = (TextView) V.$(v, R.id.v3_chatroomlist_item_title);
      mContent = (TextView) V.$(v, R.id.v3_chatroomlist_item_content);
      mNotifyCount = (NotifyCountTextView) V.$(v, R.id.v3_chatroomlist_item_notifycount);
      mTime = (TextView) V.$(v, R.id.v3_chatroomlist_item_time);
    }
  }

  class NormallChatRoomHolder extends RecyclerView.ViewHolder {

    private final ImageView mIcon;
    private final TextView mTitle, mContent, mTime;
    private final NotifyCountTextView mNotifyCount;

    public NormallChatRoomHolder(View v) {
      super(v);
      mIcon = (ImageView) V.$(v, R.id.v3_chatroomlist_item_icon);
      mTitle = (TextView) V.$(v, R.id.v3_chatroomlist_item_title);
      mContent = (TextView) V.$(v, R.id.v3_chatroomlist_item_content);
      mNotifyCount = (NotifyCountTextView) V.$(v, R.id.v3_chatroomlist_item_notifycount);
      mTime = (TextView) V.$(v, R.id.v3_chatroomlist_item_time);
    }
  }
}

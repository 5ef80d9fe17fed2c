/*
 * A chat push task that `TTQDBPushChatEngine.saveChatPushTask` turns into a chat row through
 * `breedChat` and a message node through `breedChatNode`. It asks for notification type 1 only
 * when the receiver is the current member, and it is saved with save type 1.
 */
package so.ttq.domain.bean.push;

import so.ttq.Config;
import so.ttq.domain.bean.chat.PushChatBean;
import so.ttq.domain.bean.chat.PushChatNodeBean;
import so.ttq.domain.entry.ChatEntry;
import so.ttq.domain.entry.ChatNodeEntry;
import so.ttq.domain.entry.PushTaskEntry;

/**
 * 单聊扫描的内容
 * 
 */
public class PushChatTaskBean extends PushTaskEntry {
	
	public String chatName;

	public long nodeId;

	public long chatId;

	public int chatType;

	public String content;

	public int disposeType;

	public int companyId;

	public int chatMode;

	public long senderId;

	public String senderName;

	public long pushTime;

	public int contentType;

	public String contentPhoto;

	public String contentTitle;

	public String contentLink;
	
	public String icon;
	
	@Override
	public int sendId() {
		// Narrows `senderId` to `int`, so ids beyond the int range wrap.
		return (int)senderId;
	}

	@Override
	public boolean isPopNotification() {
		return Config.User.memberID() == receiveMemberId;
	}

	@Override
	public int notificationType() {
		return 1;
	}

	@Override
	public boolean isSave() {
		return true;
	}

	@Override
	public int saveType() {
		return 1;
	}
	
	public ChatEntry breedChat() {
		PushChatBean pushChatBean = new PushChatBean();
		pushChatBean.receiverId = this.receiveMemberId; 
		pushChatBean.chatId = this.chatId;
		pushChatBean.chatMode = this.chatMode;
		pushChatBean.chatName = this.chatName;
		pushChatBean.desc = this.content;
		pushChatBean.time = this.pushTime;
		pushChatBean.companyID = this.companyId;
		pushChatBean.chatType = this.chatType;
		// Starts at 1. When chats are read back, `loadReceiverIdAllChat` replaces it with the
		// counted value.
		pushChatBean.notifyCount = 1;
	    pushChatBean.icon = icon;
		return pushChatBean;
	}

	/**
	 * Subclasses return false to keep the chat row update while skipping node storage.
	 */
	public boolean isEntry() {
		return true;
	}
	
	public ChatNodeEntry breedChatNode() {
		PushChatNodeBean pushNodeBean = new PushChatNodeBean();
		pushNodeBean.senderId = this.senderId;
		pushNodeBean.nodeId = this.nodeId;			
		pushNodeBean.date = this.pushTime;
		pushNodeBean.contentType = this.contentType;
		pushNodeBean.displayType = 0;
		pushNodeBean.disposeType = this.disposeType;
		pushNodeBean.contentLink = this.contentLink;
		pushNodeBean.contentPhoto = this.contentPhoto;
		pushNodeBean.contentTitle = this.contentTitle;
		pushNodeBean.content = this.content;
		pushNodeBean.senderName = this.senderName;
		// New nodes start with `isSee` 1. The engine's update methods write 0.
		pushNodeBean.isSee = 1;
		return pushNodeBean;
	}

}

/*
 * A follow push that asks for notification type 8 only when addressed to the current member.
 */
package so.ttq.domain.bean.push;

import so.ttq.Config;
import so.ttq.domain.entry.PushTaskEntry;

/**
 * 关注我的推送
 * 
 */
public class PushFocusMeTaskBean extends PushTaskEntry {

	public long memberId;

	public long id;

	public long time;

	public int type;

	@Override
	public boolean isPopNotification() {
		return receiveMemberId == Config.User.memberID();
	}

	@Override
	public int notificationType() {
		return 8;
	}

}

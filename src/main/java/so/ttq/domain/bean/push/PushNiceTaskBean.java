/*
 * A like push that asks for notification type 4 only when the receiver is the current member. It
 * is saved with save type 3. Subclasses for comments inherit these values.
 */
package so.ttq.domain.bean.push;

import so.ttq.Config;
import so.ttq.domain.entry.PushTaskEntry;

/**
 * 赞
 * 
 */
public class PushNiceTaskBean extends PushTaskEntry {

	public long memberId;

	public long id;

	public int type;

	public long time;
	
	public long shareId;

	@Override
	public boolean isPopNotification() {
		return Config.User.memberID() == receiveMemberId;
	}

	@Override
	public int notificationType() {
		return 4;
	}

	@Override
	public boolean isSave() {
		return true;
	}

	@Override
	public int saveType() {
		return 3;
	}

}

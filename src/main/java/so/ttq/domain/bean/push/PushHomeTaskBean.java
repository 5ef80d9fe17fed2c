/*
 * A home update push, saved with save type 4. It asks for notification type 2 only when `type` is
 * `ARTCLE` (2), so `PHOTO` (1) pushes never pop one.
 */
package so.ttq.domain.bean.push;

import so.ttq.domain.entry.PushTaskEntry;

/**
 * 推送的更新
 * 
 */
public class PushHomeTaskBean extends PushTaskEntry {

	public String content;

	public int type;

	public final static int PHOTO = 1;

	public final static int ARTCLE = 2;

	@Override
	public boolean isPopNotification() {
		return type == ARTCLE;
	}

	@Override
	public int notificationType() {
		return 2;
	}

	@Override
	public boolean isSave() {
		return true;
	}

	@Override
	public int saveType() {
		return 4;
	}

}

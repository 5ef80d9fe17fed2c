/*
 * Follow push saved with save type 6, with no notification hook overridden.
 */
package so.ttq.domain.bean.push;

import so.ttq.domain.entry.PushTaskEntry;

/**
 * 关注
 * 
 */
public class PushFocusTaskBean extends PushTaskEntry {

	public long memberId;

	public long id;

	public long time;

	public int type;

	@Override
	public boolean isSave() {
		return true;
	}

	@Override
	public int saveType() {
		return 6;
	}
}

/*
 * Push for an @ mention, saved with save type 8.
 */
package so.ttq.domain.bean.push;

import so.ttq.domain.entry.PushTaskEntry;

/**
 * @ 扫描的任务
 * 
 */
public class PushAtTaskBean extends PushTaskEntry {
	
	@Override
	public boolean isSave() {
		return true;
	}
	
	@Override
	public int saveType() {
		return 8;
	}
}

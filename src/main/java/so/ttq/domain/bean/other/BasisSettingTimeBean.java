/*
 * Exposes a minute count as time text: clean() converts minute through TDateUtil.minuteToTime.
 * format() and toString() both return that cached text, which is null until clean() runs.
 */
package so.ttq.domain.bean.other;

import so.ttq.domain.Bean;
import so.ttq.domain.info.BasisSettingTimeInfo;
import so.ttq.utils.TDateUtil;

public class BasisSettingTimeBean implements BasisSettingTimeInfo,Bean<BasisSettingTimeInfo> {
	public int minute;
	private String text;
	
	public BasisSettingTimeBean() {
	}
	
	@Override
	public BasisSettingTimeInfo getInfo() {
		return this;
	}
	
	@Override
	public String format() {
		return text;
	}
	
	@Override
	public void clean() {
		text = TDateUtil.minuteToTime(minute);
	}
	
	@Override
	public String toString() {
		return text;
	}

}

/*
 * Exposes a numeric setting as text: clean() rewrites the reused buffer with value in the pattern
 * "0.00", so 7.5 gives "7.50". text() and toString() return "" until clean() has run.
 */
package so.ttq.domain.bean.other;

import java.text.DecimalFormat;

import so.ttq.domain.Bean;
import so.ttq.domain.info.BasisSettingMeasureInfo;

public class BasisSettingMeasureBean implements  BasisSettingMeasureInfo,Bean<BasisSettingMeasureInfo> {
	public double value;
	
	private StringBuilder text;
	
	public BasisSettingMeasureBean() {
		text = new StringBuilder();
	}

	@Override
	public BasisSettingMeasureInfo getInfo() {
		return this;
	}

	@Override
	public String text() {
		return text.toString();
	}
	
	@Override
	public void clean() {
		text.setLength(0);
		text.append(new DecimalFormat("0.00").format(value));
	}
	
	@Override
	public String toString() {
		return text.toString();
	}

}

/*
 * Holds a single cached IValue that callers replace or read back through its accessors.
 */
package so.ttq.dybg.algorithm;

public class IValueManager {
	private IValue preIValue; // 缓存达标读过的脉冲数据

	public IValue getPreIValue() {
		return preIValue;
	}

	public void setPreIValue(IValue preIValue) {
		this.preIValue = preIValue;
	}

}

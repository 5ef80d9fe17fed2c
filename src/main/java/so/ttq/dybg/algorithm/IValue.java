/*
 * Serializable data holder for one pulse reading of the glucose algorithm. The constructor fixes
 * the reading's value and time, and every other field (the staged readings I0 to I4, bg,
 * bgCurrent, k, rf and rfTime) is filled in afterwards through plain setters. No method computes
 * anything; callers read and write the fields directly.
 */
package so.ttq.dybg.algorithm;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 对象脉冲模型
 * 
 */
public class IValue implements Serializable {

	/**
	 * Fixed stream version; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Double I0;// 开机读值—— （读开始测血糖值）
	private Double I1;// 注入功能启用时读取的数据
	private Double I2;// 静脉溶液注入时读取数据
	private Double I3;// 等待5分钟开始读数据；
	private Double I4;// 按5秒钟间隔读3次数据；
	private Double bg;// 血糖测量值
	private int bgCurrent;// 血糖检测的电压值

	private Double k;
	private Double rf;
	private Double current; // 最近读取的值
	private Date currentTime;// 最近读取值的时间

	private Date rfTime;

	public Date getRfTime() {
		return rfTime;
	}

	public void setRfTime(Date rfTime) {
		this.rfTime = rfTime;
	}

	public Double getBg() {
		return bg;
	}

	public void setBg(Double bg) {
		this.bg = bg;
	}

	/**
	 * Only current and currentTime are set here; the Double fields stay null and bgCurrent stays 0
	 * until their setters run, so readers must handle null.
	 */
	public IValue(Date currentTime, Double current) {
		super();
		this.current = current;
		this.currentTime = currentTime;
	}

	public Double getI0() {
		return I0;
	}

	public void setI0(Double i0) {
		I0 = i0;
	}

	public Double getI1() {
		return I1;
	}

	public void setI1(Double i1) {
		I1 = i1;
	}

	public Double getI2() {
		return I2;
	}

	public void setI2(Double i2) {
		I2 = i2;
	}

	public Double getI3() {
		return I3;
	}

	public void setI3(Double i3) {
		I3 = i3;
	}

	public Double getI4() {
		return I4;
	}

	public void setI4(Double i4) {
		I4 = i4;
	}

	public int getBgCurrent() {
		return bgCurrent;
	}

	public void setBgCurrent(int bgCurrent) {
		this.bgCurrent = bgCurrent;
	}

	public Double getK() {
		return k;
	}

	public void setK(Double k) {
		this.k = k;
	}

	public Double getRf() {
		return rf;
	}

	public void setRf(Double rf) {
		this.rf = rf;
	}

	public Double getCurrent() {
		return current;
	}

	public void setCurrent(Double current) {
		this.current = current;
	}

	public Date getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(Date currentTime) {
		this.currentTime = currentTime;
	}

}

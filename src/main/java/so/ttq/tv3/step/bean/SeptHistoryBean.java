package so.ttq.tv3.step.bean;

import java.util.List;

/**
 * 步数实体类
 */
public class SeptHistoryBean {
	/**
	 * Set to -1 by GetSeptParse when the response lacks it.
	 */
	public double energy;
	/** 里程 */
	public double mileage;
	/** 说明 */
	public String summary;
	/** 步数 */
	public long sept;
	/** 排名 */
	public long rank;
	/** 更新时间点 */
	public long update_time;
	/** 近期信息 */
	public List<dayInfo> week_info;

	/**
	 * One day's step count; time is in milliseconds.
	 */
	public static class dayInfo {
		/** 日期 */
		public String date;
		/** 步数 */
		public long sept;
		/** 时间 */
		public long time;
	}

}

/*
 * Builds the slide-type AnimInfo for a statistics tab. It picks one of two tells image sets and
 * one of three sounds at random, then fills the text from a per-tab string array using data loaded
 * from the TTQDBCoreEngine instance. Tabs 1 to 4 first compare loadDateNum against a minimum and
 * fall back to a fixed entry below it. Otherwise averages, deviation and low counts select the
 * entry, and the month tab inserts a derived estimate into its text.
 */
package pellavia;

import android.content.res.Resources;

import so.ttq.R;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.HomeStatsticsType;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.other.HomeStatisticsBean;
import so.ttq.utils.DataFormatUtils;
import so.ttq.v4.tools.AnimTools;

public class SlideAnimHelper {
	
	private static final String TAG = "SlideAnimHelper";
	
	public static AnimInfo getAnimInfo(Resources mRes,int tabID){
		
		AnimInfo a = new AnimInfo();
		a.type = AnimInfo.ANIM_TYPE_SLIDE;

		a.imgs = AnimManager.getRandom(AnimTools.getTellsAnim(mRes),AnimTools.getTells2Anim(mRes));

		Integer[] sounds = new Integer[]{
				R.raw.tells_sound_1,
				R.raw.tells_sound_2,
				R.raw.tells_sound_3,
		};
		a.sound = (AnimManager.getRandom(sounds));

		String[] stringArray = null;

		CoreEngine db = TTQDBCoreEngine.getInstance();
		// A tabID outside 0 to 4 matches no case and leaves text unset.
		switch(tabID){

		case 0://今天
			stringArray = mRes.getStringArray(R.array.anim_slide_record_1);
			// Double.equals compares exactly, so only an average of exactly 0.0 picks entry 1; any
			// other average picks entry 0.
			Double avg = db.loadHomeStatistics(HomeStatsticsType.TADAY).totalAvg;
			if (avg.equals(0.0))
				a.text = (stringArray[1]);
			else
				a.text = (stringArray[0]);
			break;
		case 1:
			stringArray = mRes.getStringArray(R.array.anim_slide_record_7);
			if (db.loadDateNum(HomeStatsticsType.WEEK)<20){
				a.text = (stringArray[0]);
			}else{

				HomeStatisticsBean result = db.loadHomeStatistics(HomeStatsticsType.WEEK);
				// The order settles overlaps: a week with average 10 and 8 low readings gets entry
				// 1, because the average is tested before deviation and low count.
				if (result.totalAvg > 9.0){//7天平均血糖大于9.0毫摩尔/升
					a.text = (stringArray[1]);
				}else if (result.deviation >= 4.0){//7天血糖波动不小于4
					a.text = (stringArray[2]);
				}else if (result.lowCount > 6){//一周低血糖超过六次
					// Every "XX" in entry 3 is replaced by the string from lowCount().
					String lowCountStr = db.loadHomeStatistics(HomeStatsticsType.WEEK).lowCount();
					a.text = (stringArray[3].replace("XX", lowCountStr));
				}else if (result.totalAvg < 5.0){//7天平均血糖小于5毫摩尔/升
					a.text = (stringArray[4]);
				}else {
					a.text = (stringArray[5]);
				}
			}
			break;
		case 2:
			stringArray = mRes.getStringArray(R.array.anim_slide_record_14);
			if (db.loadDateNum(HomeStatsticsType.WEEK2)<42){//两周数据不足四十二条
				a.text = (stringArray[0]);
			}else{

				HomeStatisticsBean result = db.loadHomeStatistics(HomeStatsticsType.WEEK2);

				// The two-week order differs from the week order: low average and low count come
				// before deviation and high average, so average 4.5 with 12 low readings gets
				// entry 1.
				if (result.totalAvg < 5.0){//14天平均血糖小于5毫摩尔/升
					a.text = (stringArray[1]);
				}else if (result.lowCount > 10){//14天有10次以上低血糖
					String lowCountStr = db.loadHomeStatistics(HomeStatsticsType.WEEK2).lowCount();
					a.text = (stringArray[2].replace("XX", lowCountStr));
				} else if (result.deviation >= 4.0){//14天血糖波动不小于4
					a.text = (stringArray[3]);
				} else if (result.totalAvg > 9.0){//14天平均血糖大于9毫摩尔/升
					a.text = (stringArray[4]);
				}else {
					a.text = (stringArray[5]);
				}
			}
			break;
		case 3:
			stringArray = mRes.getStringArray(R.array.anim_slide_record_30);
			if (db.loadDateNum(HomeStatsticsType.MONTH)<90){//一个月数据不足九十条
				a.text = (stringArray[1]);
			}else{
				HomeStatisticsBean result = db.loadHomeStatistics(HomeStatsticsType.MONTH);
				// Example: an average of 7.0 gives 9.59 / 1.59 ≈ 6.03, which is formatted through
				// saveGivenFraction with 1 and put in place of every "X" in entry 0.
				double estimatedBg = (result.totalAvg  + 2.59 ) /1.59;//估计糖化血红蛋白
				
				a.text = 
						(stringArray[0].replace("X", DataFormatUtils.saveGivenFraction(estimatedBg, 1)));
				
			}
			break;
		case 4:
			stringArray = mRes.getStringArray(R.array.anim_slide_record_90);
			int dateNum = db.loadDateNum(HomeStatsticsType.MONTH3);
			// The statistics are loaded before the count check, even when that check then sends
			// the text to entry 0.
			double carbohydrateSum = db.loadHomeStatistics(HomeStatsticsType.MONTH3).totalAvg;
			// Same estimate as the month tab, scaled by 0.01: an average of 7.0 gives about
			// 0.0603, which falls in the (0.06, 0.07] band and selects entry 3.
			double total = ((carbohydrateSum + 2.59 ) /1.59) * 0.01;
			if (dateNum < 270){//三个月数据不足二百七十条
				a.text = (stringArray[0]);
			}else if (total <= 0.04){
				a.text = (stringArray[1]);
			}else if (0.04 < total && total <= 0.06){
				a.text = (stringArray[2]);
			}else if (0.06 < total && total <= 0.07){
				a.text = (stringArray[3]);
			}else if (0.07 < total && total <= 0.08){
				a.text = (stringArray[4]);
			}else if (0.08 < total && total <= 0.09){
				a.text = (stringArray[5]);
			}else if (0.09 < total){
				a.text = (stringArray[6]);
			}
		}
		return a;
	}
}

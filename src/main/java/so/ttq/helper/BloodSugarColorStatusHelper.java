/*
 * Maps a glucose reading plus a measurement point to a status code or color resource, using target
 * ranges from a BloodSugarTargetBean. The bean is either loaded from Config.User or passed in.
 * Points 1, 3 and 5 use the meal-begin range; 2, 4 and 6 the meal-end range; 7 the sleep range; 8
 * the dawn-before range; and 9 the general max/min. Both instance mappings apply the same rule:
 * above max is high, below min is low, and anything else is in range.
 */
package so.ttq.helper;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.bean.other.BloodSugarTargetBean;

/**
 * 转译血糖状态与颜色((((仅血糖颜色展示时使用))))
 */

public final class BloodSugarColorStatusHelper {
	private final BloodSugarTargetBean bean;

	private BloodSugarColorStatusHelper(BloodSugarTargetBean bean) {
		// newInstance() also ends here when Config.User.loadSugarTarget returns null, throwing
		// IllegalArgumentException.
		if (bean ==null) throw new IllegalArgumentException("bean null");
		this.bean = bean;
	}

	public static BloodSugarColorStatusHelper newInstance() {
		BloodSugarTargetBean bean =Config.User.loadSugarTarget();
		return new BloodSugarColorStatusHelper(bean);
	}

	public static BloodSugarColorStatusHelper newInstance(BloodSugarTargetBean bean) {
		return new BloodSugarColorStatusHelper(bean);
	}

	/**血糖值转血糖状态
	 *
	 * <pre>
	 * 	7	高于上限
	 * 	3	低于下限
	 * 	5	范围内
	 * 	0	未知测量点
	 * </pre>
	 *
	 * @param value 血糖值
	 * @param measurePoint 测量点
	 * @return
	 */
	public int value2Status(double value,int measurePoint){
		// Stays 0 for every point outside 1–9, including 10–18 and negative values.
		int status =0;
		switch (measurePoint) {
			case 1:
			case 3:
			case 5:
				status = judgeValueToStatus(value, bean.mealBeginMax, bean.mealBeginMin);
				break;
			case 2:
			case 4:
			case 6:
				status = judgeValueToStatus(value, bean.mealEndMax, bean.mealEndMin);
				break;
			case 7:
				status = judgeValueToStatus(value, bean.sleepMax,bean.sleepMin);
				break;
			case 8:
				status = judgeValueToStatus(value, bean.dawnBeforeMax,bean.dawnBeforeMin);
				break;
			case 9:
				status = judgeValueToStatus(value, bean.max, bean.min);
				break;
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			default:
				break;
		}
		return status;
	}

	/**
	 * 根据血糖值转显示颜色
	 * @param value 血糖值
	 * @param measurePoint 测量点
	 * @return
	 */
	public int vlaueToColor(double value, int measurePoint) {
		// A zero reading returns the none color before any range check. value2Status has no such
		// guard: 0 below the minimum gives status 3 there.
		if(value == 0){
			return  R.color.diray_blood_sugar_mark_none ;
		}
		int colorStatus = 0;
		switch (measurePoint) {
			case 1:
			case 3:
			case 5:
				colorStatus = judgeValueToColor(value, bean.mealBeginMax, bean.mealBeginMin);
				break;
			case 2:
			case 4:
			case 6:
				colorStatus = judgeValueToColor(value, bean.mealEndMax, bean.mealEndMin);
				break;
			case 7:
				colorStatus = judgeValueToColor(value, bean.sleepMax, bean.sleepMin);
				break;
			case 8:
				colorStatus = judgeValueToColor(value, bean.dawnBeforeMax,bean.dawnBeforeMin);
				break;
			case 9:
				colorStatus = judgeValueToColor(value, bean.max, bean.min);
				break;
			default:
				// Unmatched points get the none color, where value2Status would give 0.
				colorStatus = R.color.diray_blood_sugar_mark_none;
				break;
		}
		return colorStatus;
	}
	/**值转颜色公共方法*/
	private int judgeValueToColor(double value,double maxConfine, double minConfine) {
		int colorStatus =0;
		// Bounds are inclusive. With a range of 4.4–7.0, a reading of 7.0 is normal and 7.1 is
		// high.
		if (value > maxConfine) {
			colorStatus = R.color.diray_blood_sugar_mark_height;
		} else if (value < minConfine) {
			colorStatus = R.color.diray_blood_sugar_mark_low;
		} else {
			colorStatus = R.color.diray_blood_sugar_mark_normal;
		}
		return colorStatus;
	}

	@Deprecated
	public static int statusToColor(int bgStatus) {
		int colorStatus = 0;
		switch(bgStatus){
		case 3:
		case 1:
			colorStatus = R.color.diray_blood_sugar_mark_low;
			break;
		case 9:
			colorStatus = R.color.diray_blood_sugar_mark_height;
			break;
		case 5:
			colorStatus = R.color.diray_blood_sugar_mark_normal;
			break;
		case 4:
		case 6:
			colorStatus = R.color.diray_blood_sugar_mark_wave;
			break;
		case 7:
			colorStatus = R.color.diray_blood_sugar_mark_height;
			break;
		default:
			colorStatus = R.color.diray_blood_sugar_mark_none;
			break;
		}
		return colorStatus;
	}

	private int judgeValueToStatus(double value, double maxConfine, double minConfine) {
		// Uses the same inclusive boundaries as judgeValueToColor, returning 7, 3 or 5.
		if (value > maxConfine) return 7;
		else if (value < minConfine) return 3;
		else return 5;
	}

}

/*
 * Holds glucose target ranges for four periods of the day (before meals, after meals, before sleep
 * and late night), plus an overall max and min that clean() derives from them. Defaults come from
 * a fixed set when a stored identity bit is set, and otherwise from the user's age.
 */
package so.ttq.domain.bean.other;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import java.io.Serializable;

import so.ttq.Config;
import so.ttq.utils.OtherUtil;

/**
 * 血糖目标值
 */
public class BloodSugarTargetBean implements Serializable{
    /**
     * 餐前(max)
     */
    public double mealBeginMax;
    /**
     * 餐前(min)
     */
    public double mealBeginMin;
    /**
     * 餐后(max)
     */
    public double mealEndMax;
    /**
     * 餐后(min)
     */
    public double mealEndMin;
    /**
     * 睡前(max)
     */
    public double sleepMax;
    /**
     * 睡前(min)
     */
    public double sleepMin;
    /**
     * 后半夜(max),凌晨
     */
    public double dawnBeforeMax;
    /**
     * 后半夜(min)
     */
    public double dawnBeforeMin;

    /**
     * 最大范围值
     */
    public double max;
    /**
     * 最小范围值
     */
    public double min;

    public BloodSugarTargetBean() {
        mealBeginMax=0.0;
        mealBeginMin=0.0;
        mealEndMax=0.0;
        mealEndMin=0.0;
        sleepMax=0.0;
        sleepMin=0.0;
        dawnBeforeMax=0.0;
        dawnBeforeMin=0.0;
        max=0.0;
        min=0.0;
    }

    /**
     * Compares only the eight period bounds, not max and min, so beans that differ only in the
     * derived values still match. Anything that is not a BloodSugarTargetBean falls back to
     * identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BloodSugarTargetBean){
            BloodSugarTargetBean bean = (BloodSugarTargetBean) o;
            return bean.mealBeginMax==mealBeginMax
                    &&bean.mealBeginMin==mealBeginMin
                    &&bean.mealEndMax==mealEndMax
                    &&bean.mealEndMin==mealEndMin
                    &&bean.sleepMax==sleepMax
                    &&bean.sleepMin==sleepMin
                    &&bean.dawnBeforeMax==dawnBeforeMax
                    &&bean.dawnBeforeMin==dawnBeforeMin;
        }
        return super.equals(o);
    }
    
	/**
	 * Must run after the bounds change, since nothing else updates max and min. With the adult
	 * defaults, the maxima 7.2, 10, 10 and 10 give max 10, and the minima 3.9, 5.0, 6.7 and 4.5
	 * give min 3.9.
	 */
	public void clean() {
		max = Math.max(Math.max(mealBeginMax, mealEndMax), Math.max(sleepMax, dawnBeforeMax));
		min = Math.min(Math.min(mealBeginMin, mealEndMin), Math.min(sleepMin, dawnBeforeMin));
	}

    /**
     * True for a freshly constructed bean, whose bounds all start at 0.0.
     */
    public boolean isEmpty(){
        return mealBeginMax==0.0
                &&mealBeginMin==0.0
                &&mealEndMax==0.0
                &&mealEndMin==0.0
                &&sleepMax==0.0
                &&sleepMin==0.0
                &&dawnBeforeMax==0.0
                &&dawnBeforeMin==0.0;
    }
    
    public static BloodSugarTargetBean getDefualt(int age){
    	BloodSugarTargetBean targetBean = new BloodSugarTargetBean();
    	// Ages above 18 get a before-meal range of 3.9 to 7.2. Ages of 18 and below, including 0
    	// when no birthday is known, get 5.0 to 8.0.
    	if (age > 18) {
    		targetBean.mealBeginMin=3.9;
			targetBean.mealBeginMax=7.2;
		} else {
			targetBean.mealBeginMin=5.0;
			targetBean.mealBeginMax=8.0;
		}
    	targetBean.mealEndMin=5.0;
		targetBean.mealEndMax=10.0;
		targetBean.sleepMin=6.7;
		targetBean.sleepMax=10.0;
		targetBean.dawnBeforeMin=4.5;
		targetBean.dawnBeforeMax=10.0;
		targetBean.clean();
    	return targetBean;
    }
    
    public static BloodSugarTargetBean getDefault(){
    	SSTDeployHelper deployHelper = Config.User.createMemberHelper();
    	int identity = deployHelper.get("identity", 0);
    	BloodSugarTargetBean targetBean;
    	// When the 0x20 bit of the stored identity is set, a fixed set of bounds is used instead
    	// of the age-based one.
    	if ((identity & 0x20) == 0x20) {
			targetBean = new BloodSugarTargetBean();
			targetBean.mealBeginMin=3.3;
			targetBean.mealBeginMax=5.3;
			targetBean.mealEndMin=4.4;
			targetBean.mealEndMax=6.7;
			targetBean.sleepMin=3.3;
			targetBean.sleepMax=5.3;
			targetBean.dawnBeforeMin=4.4;
			targetBean.dawnBeforeMax=6.7;
			targetBean.clean();
		} else {
			String birthday = deployHelper.get("birthday", "");
			int age = 0;
			if (!"".equals(birthday)) {
				// The birthday is stored as text and parsed with Long.valueOf, which throws
				// NumberFormatException on non-numeric text.
				age = OtherUtil.mathAge(Long.valueOf(birthday));
			}
			targetBean = getDefualt(age);
		}
    	return targetBean;
    }
}

/*
 * Reads four target ranges (fasting, postprandial, bedtime and before dawn), each as a pair of
 * doubles, then calls clean() on the filled bean.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.other.BloodSugarTargetBean;

/**
 * 血糖目标值
 *
 */
public class BloodSugarTargetParser extends ParseObject<BloodSugarTargetBean> {
    @Override
    public BloodSugarTargetBean parse() {
        BloodSugarTargetBean bean = new BloodSugarTargetBean();
        // Each "_end" key fills a Max field and each "_start" key fills a Min field.
        bean.mealBeginMax = getDouble("target_fasting_end");
        bean.mealBeginMin = getDouble("target_fasting_start");
        bean.mealEndMax = getDouble("target_postprandial_end");
        bean.mealEndMin = getDouble("target_postprandial_start");
        bean.sleepMax = getDouble("target_bedtime_end");
        bean.sleepMin = getDouble("target_bedtime_start");

        bean.dawnBeforeMax = getDouble("target_before_dawn_end");
        bean.dawnBeforeMin = getDouble("target_before_dawn_start");

        // Called only after all eight bounds are set.
        bean.clean();
        return bean;
    }
}

/*
 * Reads the breakfast, lunch and dinner dosages as doubles. The base dosage and base time are kept
 * as strings, and the base count is read as a long.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.other.InsulinInjectionBean;

/**
 * 胰岛素注射方案
 *
 */
public class InsulinInjectionParser extends ParseObject<InsulinInjectionBean> {
    @Override
    public InsulinInjectionBean parse() {
        InsulinInjectionBean bean = new InsulinInjectionBean();
        bean.breakfast_injection_dosage = getDouble("breakfast_injection_dosage");
        bean.lunch_injection_dosage = getDouble("lunch_injection_dosage");
        bean.dinner_injection_dosage = getDouble("dinner_injection_dosage");
        // base_injection_dosage is a string, unlike the three meal dosages, so any arithmetic on
        // it needs its own conversion.
        bean.base_injection_dosage = getString("base_injection_dosage");
        bean.base_injection_count = getLong("base_injection_count");
        bean.base_injection_time = getString("base_injection_time");
        return bean;
    }
}

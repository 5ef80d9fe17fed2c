/*
 * Describes a rate interval that also carries the unit of the injection amount. A new instance
 * spans from 0 to Type.S.max(), with value 0 and unit 1.
 */
package so.ttq.domain.bean.record;

import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;

import so.ttq.domain.entry.RateEntry;

public class CalculateRateBean extends RateEntry {

    /**
     * 注入量的单位，默认为 1
     */
    public int unit;

    public CalculateRateBean(){
        beginTime = 0;
        endTime = LinkedTimeHelperImp.Type.S.max();
        value = 0f;
        unit = 1;
    }

    @Override
    public RateEntry clone() {

        // Copies unit along with the interval and value into a fresh instance.
        CalculateRateBean b = new CalculateRateBean();
        b.beginTime = beginTime;
        b.endTime = endTime;
        b.value = value;
        b.unit = unit;
        return b;
    }
}

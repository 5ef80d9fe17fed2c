/*
 * Represents a blood sugar reading that caches its display text, measurement point label and
 * status colour. clean or clean(target) fills that cache, and the getters only return it, so they
 * give null or 0 until one of them has run.
 */
package so.ttq.domain.bean.record;

import so.ttq.domain.Bean;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.entry.BloodSugarEntry;
import so.ttq.domain.info.RecordBloodSugarInfo;
import so.ttq.helper.BloodSugarColorStatusHelper;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.utils.DataFormatUtils;

public class RecordBloodSugarBean extends BloodSugarEntry
        implements RecordBloodSugarInfo, Bean<RecordBloodSugarInfo> {

    private String bgMessage;
    private String measurePointMessage;
    private int color;

    @Override
    public void clean() {
        bgMessage = String.valueOf(DataFormatUtils.saveGivenFraction(value, 1));
        measurePointMessage = BloodSugarMeasurePointPool.value2String(measurePoint);
        color = BloodSugarColorStatusHelper.newInstance().vlaueToColor(value, measurePoint);
    }

    public void clean(BloodSugarTargetBean target) {
        // Same as clean, except the colour comes from a helper built with the given target instead
        // of the no-argument helper.
        bgMessage = String.valueOf(DataFormatUtils.saveGivenFraction(value, 1));
        measurePointMessage = BloodSugarMeasurePointPool.value2String(measurePoint);
        color = BloodSugarColorStatusHelper.newInstance(target).vlaueToColor(value, measurePoint);
    }

    @Override
    public String valueText() {
        return bgMessage;
    }

    @Override
    public String measurePointText() {
        return measurePointMessage;
    }

    @Override
    public int colorResId() {
        return color;
    }

    /**
     * The bean serves as its own info view.
     */
    @Override
    public RecordBloodSugarInfo getInfo() {
        return this;
    }
}

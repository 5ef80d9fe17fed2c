/*
 * Turns the numeric fields inherited from InsulinEntry into display strings for the record info
 * interfaces. clean() formats the values, resolves type ids to names through the insulin type
 * engine, and stores the results in six message fields. The getters only return those stored
 * strings, so clean() has to run before they are read and again after the entry changes. getInfo()
 * hands back the bean itself.
 */
package so.ttq.domain.bean.record;

import so.ttq.db.engine.InsulinTypeEngine;
import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine;
import so.ttq.domain.Bean;
import so.ttq.domain.entry.InsulinEntry;
import so.ttq.domain.info.RecordDrugInfo;
import so.ttq.domain.info.RecordFastingInsulinInfo;
import so.ttq.domain.info.RecordInsulinInfo;
import so.ttq.domain.info.RecordModifyInsulinInfo;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.TDateUtil;

public class RecordInsulinBean extends InsulinEntry implements RecordInsulinInfo,
        Bean<RecordInsulinInfo>, RecordFastingInsulinInfo, RecordModifyInsulinInfo, RecordDrugInfo {
    private String insulinTopMessage;
    private String fastingTopMessage;
    private String fastingBottomMessage;
    private String modifyTopMessage;
    private String modifyBottomMessage;
    private String insulinBottomMessage;

    public RecordInsulinBean() {
    }

    @Override
    public InsulinEntry clone() {
        // The copy constructor only copies through InsulinEntry, so the copy's message fields stay
        // unset until its own clean() runs.
        return new RecordInsulinBean(this);
    }

    public RecordInsulinBean(RecordInsulinBean clone) {
        super(clone);
    }

    @Override
    public void clean() {
        InsulinTypeEngine at = TTQDBInsulinTypeEgine.getInstance();
        fastingBottomMessage = at.loadTypeFromId(fastingInsulinType);
        fastingTopMessage = DataFormatUtils.saveGivenFraction(fastingInsulinValue, 1);

        // When insulin is empty or the plan is not listed, the insulin top and bottom messages
        // keep whatever they held before; only the fasting and modify messages are refreshed.
        if (!insulinIsEmpty()) {
            switch (plan) {
                case 1:
                case 32:
                case 64:
                    // Unit 1 shows a whole-number percentage: 85.6 becomes "85%" because the cast
                    // truncates.
                    if (insulinUnit == 1)
                        insulinTopMessage = (int) insulinValue + "%";
                    else
                        insulinTopMessage = insulinValue + "";
                    insulinBottomMessage = TDateUtil.minuteToTime(insulinTime);
                    break;
                case 2:
                case 4:
                case 128:
                    insulinTopMessage = insulinValue + "";
                    insulinBottomMessage = at.loadTypeFromId(insulinType);
                    modifyTopMessage = DataFormatUtils.saveGivenFraction(modifyInsulinValue, 1);
                    modifyBottomMessage = at.loadTypeFromId(modifyInsulinType);

                    // Returning here skips the shared modify step below, which this case has
                    // already done.
                    return;
            }
        }

        // Reached after plans 1, 32 and 64, and when no case matched, so every path sets the
        // modify messages.
        modifyTopMessage = DataFormatUtils.saveGivenFraction(modifyInsulinValue, 1);
        modifyBottomMessage = at.loadTypeFromId(modifyInsulinType);
    }


    @Override
    public String insulinTop() {
        return insulinTopMessage;
    }

    @Override
    public String insulinBottom() {
        return insulinBottomMessage;
    }

    @Override
    public String fastingInsulinType() {
        return fastingBottomMessage;
    }

    @Override
    public String fastingInsulinValue() {
        return fastingTopMessage;
    }

    @Override
    public String drugCount() {
        return drugCount + "";
    }

    @Override
    public String drugType() {
        return "";
    }

    @Override
    public String modifyInsulinType() {
        return modifyBottomMessage;
    }

    @Override
    public String modifyInsulinValue() {
        return modifyTopMessage;
    }

    @Override
    public RecordInsulinInfo getInfo() {
        return this;
    }
}

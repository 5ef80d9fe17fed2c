/*
 * Wraps a reminder offset in milliseconds and turns it into a label. clean runs in the
 * constructor, and because the offset is final the label never changes afterwards.
 */
package so.ttq.domain.bean.other;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.R;
import so.ttq.domain.Bean;
import so.ttq.domain.info.RecordAlarmInfo;
import so.ttq.utils.TDateUtil;

public class RecordAlarmBean implements Bean<RecordAlarmInfo>,RecordAlarmInfo {
    public static final long M = 60 * 1000;
    public static final long H = 60 * 60 * 1000;

    private String text;
    public final long millisecond;

    public RecordAlarmBean(long milliseconds) {
        this.millisecond = milliseconds;
        clean();
    }

    @Override
    public void clean() {
        if (0 == this.millisecond) {
            text = ResourcesUtil.getString(R.string.common_close);
        } else {
            // Offsets under one hour show whole minutes; longer ones show whole hours, truncated,
            // so 5,400,000 ms (90 minutes) reads 1 hour and 1,800,000 ms reads 30 minutes.
            if (millisecond / H == 0) {
                text = (millisecond / M) + "\t分钟";
            } else {
                text = (millisecond / H) + "\t小时";
            }
        }
    }

    @Override
    public String text() {
        return text;
    }

    @Override
    public String toString() {
        if (0 == millisecond) {
            return text;
        }

        return TDateUtil.formatType201(System.currentTimeMillis() + millisecond) + "\t提醒";
    }

    @Override
    public RecordAlarmInfo getInfo() {
        return this;
    }
}

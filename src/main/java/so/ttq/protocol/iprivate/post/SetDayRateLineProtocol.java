/*
 * Sends one day's rate line entry under the setBrDaily method, with its insulin plan and its time.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.domain.bean.record.DayRateLineBean;
import so.ttq.domain.entry.DayRateLineEntry;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 设置日评额线
 */
public class SetDayRateLineProtocol extends TtqPrivatePostProtocol<DayRateLineEntry, Void> {


    public SetDayRateLineProtocol(Context context, DayRateLineEntry rateEntries) {
        super(context, rateEntries);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setBrDaily"));
        // The text form of the whole entry comes from DayRateLineBean.format; changing that format
        // changes what the server receives.
        edit.addTextParameter(DefualtTextParameter.newInstance("content", DayRateLineBean.format(mBean)));
        edit.addTextParameter(DefualtTextParameter.newInstance("insulinPlan", mBean.plan));
        // startTime and endTime both carry the entry's time divided by 1000L, e.g. 1700000000500
        // becomes 1700000000 for each.
        edit.addTextParameter(DefualtTextParameter.newInstance("startTime",mBean.time/1000L ));
        edit.addTextParameter(DefualtTextParameter.newInstance("endTime",mBean.time/1000L ));
    }

}

/*
 * Posts a full set of basal insulin rate segments together with their total, turning the list into
 * parallel repeated parameters. Response handling is left to the superclass.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import so.ttq.domain.entry.RateEntry;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 设置基础胰岛素分段
 */
@Deprecated
public class SetBasisRateProtocol extends TtqPrivatePostProtocol<List<RateEntry>, Void> {

    /**
     * Sent as baseRateTotal exactly as given; nothing checks it against the segment values.
     */
    private final double total;
    public SetBasisRateProtocol(Context context, List<RateEntry> rateEntightyries, double total) {
        super(context, rateEntightyries);
        this.total = total;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "addBaseRate"));
        edit.addTextParameter(DefualtTextParameter.newInstance("baseRateTotal", total));
        edit.addTextParameter(DefualtTextParameter.newInstance("verMark", 2));

        // Each entry adds one value to each of startTime[], endTime[] and baseRate[], so the three
        // arrays stay aligned by index in list order. An empty list sends only the three leading
        // fields.
        for (int i = 0, size = mBean.size(); i < size ; i ++){
            RateEntry rate = mBean.get(i);
            // Begin and end times are multiplied by 60 before sending, e.g. a beginTime of 8
            // becomes 480.
            edit.addTextParameter(DefualtTextParameter.newInstance("startTime[]", rate.beginTime*60));
            edit.addTextParameter(DefualtTextParameter.newInstance("endTime[]", rate.endTime*60));
            edit.addTextParameter(DefualtTextParameter.newInstance("baseRate[]", rate.value));
        }
    }

}

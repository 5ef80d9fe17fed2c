/*
 * A spinner adapter whose choices are fixed in code. There are five monitoring intervals in
 * milliseconds, then 0 for no monitoring. Each value is wrapped in a RecordAlarmBean and shown by
 * a RecordAlarmSpinnarHolder.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.bean.other.RecordAlarmBean;
import so.ttq.holder.spinnar.RecordAlarmSpinnarHolder;
import so.ttq.ui.weiget.CustomSpinnar;

/**
 * 血糖监测 — 持续
 *
 * 0：不监测，
 * 15min：900000，
 * 30min：1800000，
 * 1h：     3600000，
 * 2h、      7200000，
 * 3h、      10800000
 */
public class RecordAlarmAdapter extends CustomSpinnar.CustomSpinnarAdapter<RecordAlarmBean> {

    public RecordAlarmAdapter(Context context, ListView listView) {
        // The base gets null data because the list cannot be built before super() runs. The list
        // is then built below and installed with setData.
        super(context, listView, null);
        List<RecordAlarmBean> data = new ArrayList<RecordAlarmBean>();
        // Values are in milliseconds, e.g. 900000 = 15 × 60 × 1000 for 15 minutes. Their order
        // here is the list order, so 0 comes last.
        data.add(new RecordAlarmBean(900000L));
        data.add(new RecordAlarmBean(1800000L));
        data.add(new RecordAlarmBean(3600000L));
        data.add(new RecordAlarmBean(7200000L));
        data.add(new RecordAlarmBean(10800000L));
        data.add(new RecordAlarmBean(0L));
        setData(data);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return new RecordAlarmSpinnarHolder(mContext);
    }

}

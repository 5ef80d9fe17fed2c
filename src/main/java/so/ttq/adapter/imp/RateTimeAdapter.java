/*
 * A spinner adapter over BasisSettingTimeBean items. The CustomSpinnarAdapter base holds the list
 * and the binding, and getDefualtHolder supplies a RateTimeSpinnarHolder that renders each row.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.domain.bean.other.BasisSettingTimeBean;
import so.ttq.holder.spinnar.RateTimeSpinnarHolder;
import so.ttq.ui.weiget.CustomSpinnar;

public class RateTimeAdapter extends CustomSpinnar.CustomSpinnarAdapter<BasisSettingTimeBean> {

    public RateTimeAdapter(Context context, ListView listView, List<BasisSettingTimeBean> data) {
        super(context, listView, data);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return new RateTimeSpinnarHolder(mContext);
    }

}

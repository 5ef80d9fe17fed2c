/*
 * A spinner adapter over BasisSettingMeasureBean items. The CustomSpinnarAdapter base holds the
 * list and the view binding, and getDefualtHolder supplies a RateMeasureSpinnarHolder that renders
 * each row.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.domain.bean.other.BasisSettingMeasureBean;
import so.ttq.holder.spinnar.RateMeasureSpinnarHolder;
import so.ttq.ui.weiget.CustomSpinnar;

public class RateMeasureAdapter extends CustomSpinnar.CustomSpinnarAdapter<BasisSettingMeasureBean> {

    public RateMeasureAdapter(Context context, ListView listView, List<BasisSettingMeasureBean> data) {
        super(context, listView, data);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return new RateMeasureSpinnarHolder(mContext);
    }

}

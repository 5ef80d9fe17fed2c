/*
 * A spinner adapter over plain strings for plans (方案). The CustomSpinnarAdapter base does the list
 * work, and this class only supplies a PlanSpinnarHolder for each row.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.holder.spinnar.PlanSpinnarHolder;
import so.ttq.ui.weiget.CustomSpinnar;

/** 方案 */
public class PlanAdapter extends CustomSpinnar.CustomSpinnarAdapter<String> {

    public PlanAdapter(Context context, ListView listView, List<String> data) {
        super(context, listView, data);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return new PlanSpinnarHolder(mContext);
    }

}

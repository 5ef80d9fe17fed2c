/*
 * Supplies string rows to a CustomSpinnar drop-down and tells it to draw each row with a
 * PlanSpinnarHolder.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.holder.spinnar.PlanSpinnarHolder;
import so.ttq.ui.weiget.CustomSpinnar;

public class ImportDataSpinnarAdapter extends CustomSpinnar.CustomSpinnarAdapter<String> {


    public ImportDataSpinnarAdapter(Context context, ListView listView, List<String> data) {
        super(context, listView, data);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new PlanSpinnarHolder(context);
    }
}

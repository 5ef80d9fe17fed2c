/*
 * Backs a list of evaluation items, passing the list view and data to the base adapter and
 * choosing each row's holder class from a type string fixed at construction.
 */
package so.ttq.mall.activites.editEvaluation.adapter;

import android.content.Context;
import android.widget.AbsListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

public class EvaluationAdapter extends DefualtAdapter {

    private String type;

    public EvaluationAdapter(Context context, AbsListView absListView, List data, String type) {
        super(context, absListView, data);
        this.type = type;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // Exactly "0" selects EvaluationNoHolder; every other value selects EvaluationYesHolder,
        // and a null type throws NullPointerException here.
        return type.equals("0") ? new EvaluationNoHolder(context) : new EvaluationYesHolder(context);
    }

}

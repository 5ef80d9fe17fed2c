/*
 * Supplies list rows for the evaluation center, picking the row holder from a type string fixed at
 * construction: "0" gets the plain row with a review button, and any other value gets the row
 * showing an existing review.
 */
package so.ttq.tv3.mall.activites.editEvaluation.adapter;

import android.content.Context;
import android.widget.AbsListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

public class EvaluationAdapter extends DefualtAdapter {
    private String type;

    public EvaluationAdapter(Context ctx, AbsListView lv, List mData,String type) {
        super(ctx, lv, mData);
        this.type=type;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mCtx) {
        if(type.equals("0")){

            return new EvaluationNoHolder(mCtx);

        }else{

            return new EvaluationYesHolder(mCtx);

        }




    }
}

/*
 * Builds the "setting" request (opItem 1) that saves the chosen insulin plan. It sends the plan
 * number as insulinPlan, together with the fast and base insulin type ids the model holds for that
 * plan. The plan goes to the superclass and is read back as mBean, while the Moled supplies the
 * lists.
 */
package so.ttq.v3.activites.plan.imp;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.ArrayList;

import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.v3.activites.plan.PlanContarct;

public class SetPlanProtocol2 extends TtqPrivatePostProtocol<Integer, Void> {

    /**
     * Holds the per-plan type lists; only the pair for the chosen plan is read.
     */
    private final PlanContarct.Moled insulinTypeList;

    public SetPlanProtocol2(Context context, int plan, PlanContarct.Moled insulinTypeList) {
        super(context, plan);
        this.insulinTypeList = insulinTypeList;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", 1));
        edit.addTextParameter(DefualtTextParameter.newInstance("insulinPlan", mBean.intValue()));
        // Both builders start empty and are filled at most once, by the matching case.
        StringBuilder fastInsulinTypes = new StringBuilder();
        StringBuilder insulinTypes = new StringBuilder();
        // 1: pump, 2: before meal, 4: premixed
        switch (mBean.intValue()) {
            case 1: {
                fill(fastInsulinTypes, insulinTypeList.getFastInsulinTypesPump());
                fill(insulinTypes, insulinTypeList.getInsulinTypesPump());
            }
            break;
            case 2: {
                fill(fastInsulinTypes, insulinTypeList.getFastInsulinTypesBeforeMeal());
                fill(insulinTypes, insulinTypeList.getInsulinTypesBeforeMeal());
            }
            break;
            case 4: {
                fill(fastInsulinTypes, insulinTypeList.getFastInsulinTypesPremix());
                fill(insulinTypes, insulinTypeList.getInsulinTypesPremix());
            }
            break;
        }
        edit.addTextParameter(DefualtTextParameter.newInstance("premealInsulin", fastInsulinTypes.toString()));
        edit.addTextParameter(DefualtTextParameter.newInstance("baseInsulin", insulinTypes.toString()));
    }

    // Appends the ids joined with commas, or "0" for an empty list
    private void fill(StringBuilder sb, ArrayList<InsulinTypeBean> list){
        if(list.size() != 0){
            for(int i = 0, len = list.size(); i<len; i++){
                InsulinTypeBean insulinTypeBean = list.get(i);
                sb.append(insulinTypeBean.id).append(",");
            }
            // Removes the trailing comma; for example, plan 2 with fast ids [5] and no base ids
            // sends premealInsulin "5" and baseInsulin "0".
            sb.delete(sb.length() - 1, sb.length());
        }else {
            sb.append(0);
        }
    }
}

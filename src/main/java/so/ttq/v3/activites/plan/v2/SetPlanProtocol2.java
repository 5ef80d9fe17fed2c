/*
 * Builds the "setting" request that stores the chosen insulin plan together with the premeal and
 * base insulin-type id lists for that plan. The plan number decides which pair of lists is read
 * from the model: pump lists, before-meal lists or premix lists.
 */
package so.ttq.v3.activites.plan.v2;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.ArrayList;

import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetPlanProtocol2 extends TtqPrivatePostProtocol<Integer, Void> {

    /**
     * Holds the whole plan model rather than a single list; editRequest picks the lists from it.
     */
    private final PlanContarct.Moled insulinTypeList;


    public SetPlanProtocol2(Context context, int plan, PlanContarct.Moled insulinTypeList) {
        super(context, plan);

        this.insulinTypeList = insulinTypeList;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        request.addTextParameter(DefualtTextParameter.newInstance("opItem", 1));
        request.addTextParameter(DefualtTextParameter.newInstance("insulinPlan", mBean.intValue()));

        StringBuilder fast = new StringBuilder();
        StringBuilder base = new StringBuilder();

        // Plans 1, 32 and 64 use the pump lists, plan 2 the before-meal lists, and plans 4 and 128
        // the premix lists. Any other plan leaves both builders empty, so both parameters are sent
        // as empty strings.
        switch (mBean.intValue()) {
            case 1:
            case 32:
            case 64:
                fill(fast,insulinTypeList.getFastInsulinTypesPump());
                fill(base,insulinTypeList.getInsulinTypesPump());
                break;
            case 2:
                fill(fast,insulinTypeList.getFastInsulinTypesBeforeMeal());
                fill(base,insulinTypeList.getInsulinTypesBeforeMeal());
                break;
            case 4:
            case 128:
                fill(fast,insulinTypeList.getFastInsulinTypesPremix());
                fill(base,insulinTypeList.getInsulinTypesPremix());
                break;
        }

        request.addTextParameter(DefualtTextParameter.newInstance("premealInsulin", fast.toString()));
        request.addTextParameter(DefualtTextParameter.newInstance("baseInsulin", base.toString()));
    }

    /**
     * Writes "0" for an empty list or one whose first element is null. Otherwise it appends each
     * id with a comma and trims the last one, so ids 5 and 9 give "5,9".
     */
    private void fill(StringBuilder fast, ArrayList<InsulinTypeBean> fastInsulinTypes) {
        if (fastInsulinTypes.size() == 0) {
            fast.append(0);
            return;
        }
        InsulinTypeBean insulinTypeBean = fastInsulinTypes.get(0);
        if (insulinTypeBean == null) {
            fast.append(0);
            return;
        }
        for (int i = 0, size = fastInsulinTypes.size(); i < size; i++) {
            fast.append(fastInsulinTypes.get(i).id).append(",");
        }
        fast.delete(fast.length() - 1, fast.length());
    }
}

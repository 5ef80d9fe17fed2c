/*
 * Builds the POST form that saves an insulin plan setting. The constructor passes the plan code to
 * the base class and keeps the insulin type source and dosage values. editRequest adds the base
 * parameters, then fixed method and opItem fields. It then picks which pair of insulin type lists
 * to send from the plan code, turns each list into an id string with fill, and appends the dosage,
 * count and time fields as given.
 */
package so.ttq.v3.activites.plan.v2;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.ArrayList;

import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetWebPlanProtocol extends TtqPrivatePostProtocol<Integer, Void> {


    /**
     * Source of the insulin type lists; editRequest asks it for one fast-acting list and one base
     * list, chosen by the plan code.
     */
    private final PlanContarct.Moled mInsulinTypeList;
    private String insulin_sensitizer_list;
    private double breakfast_injection_dosage;
    private double lunch_injection_dosage;
    private double dinner_injection_dosage;
    /**
     * This and baseInjectionTimes are strings that are already formatted; they are sent unchanged,
     * with no parsing or check here.
     */
    private String baseInjectionDosages;
    private String baseInjectionTimes;
    private int base_injection_count;

    public SetWebPlanProtocol(Context context, int plan, PlanContarct.Moled insulinTypeList,
                              String insulin_sensitizer_list,
                              double breakfast_injection_dosage,
                              double lunch_injection_dosage,
                              double dinner_injection_dosage,
                              String baseInjectionDosages,
                              String baseInjectionTimes,
                              int base_injection_count) {
        super(context, plan);
        this.mInsulinTypeList = insulinTypeList;
        this.insulin_sensitizer_list = insulin_sensitizer_list;
        this.breakfast_injection_dosage = breakfast_injection_dosage;
        this.lunch_injection_dosage = lunch_injection_dosage;
        this.dinner_injection_dosage = dinner_injection_dosage;
        this.baseInjectionDosages = baseInjectionDosages;
        this.baseInjectionTimes = baseInjectionTimes;
        this.base_injection_count = base_injection_count;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        // Base parameters are added first, so every field below follows them in the form.
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        request.addTextParameter(DefualtTextParameter.newInstance("opItem", 1089));
        request.addTextParameter(DefualtTextParameter.newInstance("insulinPlan", mBean.intValue()));

        StringBuilder pre = new StringBuilder();
        StringBuilder base = new StringBuilder();
        // Plans 1, 32 and 64 all use the pump lists, plan 2 the before-meal lists, and plans 4 and
        // 128 the premix lists. Any other code matches no case, so both builders stay empty.
        // premealInsulin and baseInsulin then go out as empty strings rather than the "0" that
        // fill writes for an empty list.
        switch (mBean.intValue()) {
            case 1:
                fill(pre, mInsulinTypeList.getFastInsulinTypesPump());
                fill(base, mInsulinTypeList.getInsulinTypesPump());
                break;
            case 2:
                fill(pre, mInsulinTypeList.getFastInsulinTypesBeforeMeal());
                fill(base, mInsulinTypeList.getInsulinTypesBeforeMeal());
                break;
            case 4:
            case 128:
                fill(pre, mInsulinTypeList.getFastInsulinTypesPremix());
                fill(base, mInsulinTypeList.getInsulinTypesPremix());
                break;
            case 32:
            case 64:
                fill(pre, mInsulinTypeList.getFastInsulinTypesPump());
                fill(base, mInsulinTypeList.getInsulinTypesPump());
                break;
        }
        // pre holds the fast-acting list and base the other list of the chosen pair.
        request.addTextParameter(DefualtTextParameter.newInstance("premealInsulin", pre.toString()));
        request.addTextParameter(DefualtTextParameter.newInstance("baseInsulin", base.toString()));


        request.addTextParameter(DefualtTextParameter.newInstance("insulinSensitizerList", insulin_sensitizer_list));
        request.addTextParameter(DefualtTextParameter.newInstance("breakfastInjectionDosage", breakfast_injection_dosage));
        request.addTextParameter(DefualtTextParameter.newInstance("lunchInjectionDosage", lunch_injection_dosage));
        request.addTextParameter(DefualtTextParameter.newInstance("dinnerInjectionDosage", dinner_injection_dosage));
        request.addTextParameter(DefualtTextParameter.newInstance("baseInjectionDosage", baseInjectionDosages));
        request.addTextParameter(DefualtTextParameter.newInstance("baseInjectionCount", base_injection_count));
        request.addTextParameter(DefualtTextParameter.newInstance("baseInjectionTime", baseInjectionTimes));

    }

    // Comma-separated insulin type ids, or "0" when the list is empty
    private void fill(StringBuilder builder, ArrayList<InsulinTypeBean> insulinTypeBeans) {

        // The list must not be null, since size() is called on it directly.
        if (insulinTypeBeans.size() == 0) {
            builder.append(0);
            return;
        }

        for (int i = 0, len = insulinTypeBeans.size(); i < len; i++) {
            builder.append(insulinTypeBeans.get(i).id);
            builder.append(",");
        }
        // Each id is followed by a comma, so the last character is dropped: ids 3 and 7 build
        // "3,7," and become "3,7".
        builder.delete(builder.length() - 1, builder.length());
    }
}

/*
 * Contract for the plan screen, made of bundle keys, the view and presenter roles, and the Moled
 * model of insulin type lists. The keys are built from this interface's canonical name, so they do
 * not collide with other extras. Moled extends Serializable, so it can travel in fragment
 * arguments and be written to the plan file by PlanHelper. It keeps separate fast and regular
 * insulin lists for each of the pump, before-meal and premix plans, plus a total rate.
 */
package so.ttq.v3.activites.plan;

import java.io.Serializable;
import java.util.ArrayList;

import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.ui.weiget.CustomSpinnar;

public interface PlanContarct {

    String DATA_PLAN = PlanContarct.class.getCanonicalName() + "_DATA_PLAN";
    String DATA_MOLED = PlanContarct.class.getCanonicalName() + "_DATA_MOLED";

    interface View {
        void setSelectedListener(CustomSpinnar.OnCustomSpinnarSelectedListener listener);

        /**
         * The plan argument is a plan code such as 1, 2 or 4, matching the cases in
         * PlanActivity.onSelected.
         */
        void setPlan(int plan);
    }

    interface Presenter {
        void setSelectedListener(
                CustomSpinnar.OnCustomSpinnarSelectedListener listener);

        void setIsRequestHttp(boolean isRequestHttp);
    }

    /**
     * Every field of an implementation must be serializable for PlanHelper.save to write it.
     */
    interface Moled extends Serializable {
        void setFastInsulinTypesPump(ArrayList<InsulinTypeBean> insulinTypes);

        void setFastInsulinTypesBeforeMeal(ArrayList<InsulinTypeBean> insulinTypes);

        void setFastInsulinTypesPremix(ArrayList<InsulinTypeBean> insulinTypes);

        void setInsulinTypesPump(ArrayList<InsulinTypeBean> insulinTypes);

        void setInsulinTypesBeforeMeal(ArrayList<InsulinTypeBean> insulinTypes);

        void setInsulinTypesPremix(ArrayList<InsulinTypeBean> insulinTypes);

        void setTotalRate(double rate);

        ArrayList<InsulinTypeBean> getFastInsulinTypesPump();

        ArrayList<InsulinTypeBean> getFastInsulinTypesBeforeMeal();

        ArrayList<InsulinTypeBean> getFastInsulinTypesPremix();

        ArrayList<InsulinTypeBean> getInsulinTypesPump();

        ArrayList<InsulinTypeBean> getInsulinTypesBeforeMeal();

        ArrayList<InsulinTypeBean> getInsulinTypesPremix();

        double getTotalRate();

    }
}

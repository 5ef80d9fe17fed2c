/*
 * Declares the plan screen's contract: a Presenter that takes the plan-selection listener and a
 * network flag, a View that receives the plan and the listener, the Moled plan model, and the
 * Bundle keys used to pass the plan index and model to fragments.
 */
package so.ttq.v3.activites.plan.v2;

import java.io.Serializable;
import java.util.ArrayList;

import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.ui.weiget.CustomSpinnar;

public interface PlanContarct {
    /**
     * PlanActivity creates a PlanPerenterImp as this Presenter and calls both methods right after
     * constructing it.
     */
    interface Presenter {
        /**
         * 设置方案选择监听
         */
        void setSelectedListener(CustomSpinnar.OnCustomSpinnarSelectedListener listener);

        /**
         * 设置是否请求网络
         */
        void setIsRequestHttp(boolean is);
    }

    interface View {
        void setPlan(int plan);

        void setSelectedListener(CustomSpinnar.OnCustomSpinnarSelectedListener listener);
    }

    /**
     * Serializable because the model travels in Bundles through putSerializable and is written to
     * a file by PlanHelper.save. It holds every member of the older plan screens' Moled, so it is
     * that Moled too.
     */
    interface Moled extends Serializable, so.ttq.v3.activites.plan.PlanContarct.Moled {
        /**
         * The model keeps one insulin list per plan kind (pump, premix, before-meal), each paired
         * with a separate fast-acting list, plus mode, total rate and string fields for pump and
         * CGM.
         */
        void setMode(int mode);

        int getMode();

        void setTotalRate(double totalRate);

        double getTotalRate();

        void setInsulinTypesPump(ArrayList<InsulinTypeBean> insulinTypesPump);

        void setInsulinTypesPremix(ArrayList<InsulinTypeBean> insulinTypesPremix);

        void setInsulinTypesBeforeMeal(ArrayList<InsulinTypeBean> insulinTypesBeforeMeal);

        void setFastInsulinTypesPump(ArrayList<InsulinTypeBean> fastInsulinTypesPump);

        void setFastInsulinTypesPremix(ArrayList<InsulinTypeBean> fastInsulinTypesPremix);

        void setFastInsulinTypesBeforeMeal(ArrayList<InsulinTypeBean> fastInsulinTypesBeforeMeal);

        void setInsulin_pump_type(String insulin_pump_type);

        String getInsulin_pump_type();

        void setCgm_type(String cgm_type);

        String getCgm_type();

        void setCgm_brand(String cgm_brand);

        String getCgm_brand();

        ArrayList<InsulinTypeBean> getInsulinTypesPump();

        ArrayList<InsulinTypeBean> getInsulinTypesPremix();

        ArrayList<InsulinTypeBean> getInsulinTypesBeforeMeal();

        ArrayList<InsulinTypeBean> getFastInsulinTypesPump();

        ArrayList<InsulinTypeBean> getFastInsulinTypesPremix();

        ArrayList<InsulinTypeBean> getFastInsulinTypesBeforeMeal();

    }

    /**
     * Each key is prefixed with this interface's canonical name so it cannot collide with other
     * entries in the same Bundle.
     */
    String DATA_PLAN = PlanContarct.class.getCanonicalName() + "_DATA_PLAN";
    String DATA_MOLED = PlanContarct.class.getCanonicalName() + "_DATA_MOLED";
    String DATA_INJECTIO = PlanContarct.class.getCanonicalName() + "_DATA_INJECTIO";
}

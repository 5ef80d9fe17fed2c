/*
 * Defines the three roles of the plan screen. The View only displays strings, numbers and row
 * visibility, and it opens chooser screens. The Presenter receives user intents through its
 * disposeInto methods and chooser results through its disposeChoose methods. The Moled exposes the
 * current plan, rate total and type lists and takes submitted changes. The fragment implements
 * View and calls the disposeInto methods on clicks, while the activity calls the disposeChoose
 * methods from onActivityResult.
 */
package so.ttq.v3.activites.plan;

import java.util.List;

import so.ttq.v3.activites.chooseinsulintypes.InsulinTypeBean;
import so.ttq.v3.app.mvp.Contarct;

/**
 * 胰岛素方案
 */
interface InsulinPlanContarct {
    /**
     * 胰岛素方案表示层
     */
    interface View extends Contarct.View<Presenter> {
        /**
         * 显示当前选中的胰岛素方案
         */
        void showInsulinPlan(String insulinPlan);

        /**
         * 显示胰岛素总量
         */
        void showRateTotal(double rateValue);

        /**
         * 显示三餐类胰岛素类型
         */
        void showBeforeAMealInsulinTypes(String insulinTypes);

        /**
         * 显示基础类胰岛素类型
         */
        void showBaseInsulinTypes(String insulinTypes);

        /**
         * 显示预混类胰岛素类型
         */
        void showPremixInsulinTypes(String insulinTypes);

        /**
         * 显示口服类胰岛素类型
         */
        void showOralInsulinTypes(String insulinTypes);

        /**
         * 下拉选中胰岛素方案
         */
        void showPopupWindowInsulinPlan(List<InsulinPlanBean> plans);

        /**
         * 是否显示三餐条目
         */
        void showItemBeforeAMealInsulinTypes(boolean isShow);

        /**
         * 是否显示基础条目
         */
        void showItemBaseInsulinTypes(boolean isShow);

        /**
         * 是否显示预混条目
         */
        void showItemPremixInsulinTypes(boolean isShow);

        /**
         * 是否显示口服条目
         */
        void showItemOralInsulinTypes(boolean isShow);

        /**
         * 是是否显示胰岛素总量条目
         */
        void showItemRateTotal(boolean isShow);

        /**
         * 跳转到选中三餐胰岛素界面
         *
         * @param types 用于传递此时已经被选中的胰岛素类型
         */
        void intoChooseBeforeAMealInsulintTypes(List<InsulinTypeBean> types);

        /**
         * 跳转到选中基础类胰岛素界面
         *
         * @param types 用于传递此时已经被选中的胰岛素类型
         */
        void intoChooseBaseInsulinTypes(List<InsulinTypeBean> types);

        /**
         * 跳转到选中口服类药物界面
         *
         * @param types 用于传递此时已经被选中的口服类药物
         */
        void intoChooseOralInsulinTypes(List<InsulinTypeBean> types);

    }

    /**
     * 胰岛素方案逻辑层
     */
    interface Presenter extends Contarct.Presenter {

        /**
         * The fragment calls this when the before-meal row is clicked; the view's
         * intoChooseBeforeAMealInsulintTypes opens that chooser.
         */
        void disposeIntoChooseBeforeAMealInsulinTypes();

        /**
         * The fragment calls this for both the base row and the premix row.
         */
        void disposeIntoChooseBaseInsulinTypes();

        void disposeIntoChooseOralInsulinTypes();

        /**
         * Paired with disposeChooseInsulinPlan; the fragment calls this when the plan row is
         * clicked.
         */
        void disposeIntoChooseInsulinPlan();

        /**
         * Receives the list the activity reads from a REQUEST_CODE_BEFORE_A_MEAL result. The list
         * is null when the result has no such extra.
         */
        void disposeChooseBeforeAMealInsulinTypes(List<InsulinTypeBean> beforeAMealTypes);

        void disposeChooseBaseInsulinTypes(List<InsulinTypeBean> baseTypes);

        void disposeChooseOralInsulinTypes(List<InsulinTypeBean> oralTypes);

        void disposeChooseInsulinPlan(InsulinPlanBean insulinPlan);

        /**
         * Receives the double from a REQUEST_CODE_RATE result, which is 0 when the extra is
         * absent.
         */
        void disposeChooseRateTotal(double rateTotal);
    }

    /**
     * 胰岛素方案数据层
     */
    interface Moled extends Contarct.Moled {
        /**
         * 标识从三餐胰岛素列表界面返回的参数
         */
        String CALLBACK_BEFOREAMEAL_INSULINTYPES = "InsulinPlan.Clalback:BeforeAMealInsulinTypes";
        /**
         * Interface fields are implicitly public static final, so these keys are shared constants
         * reachable as InsulinPlanContarct.Moled fields.
         */
        String CALLBACK_BASE_INSULINTYPES = "InsulinPlan.Callback:BaseInsulinTypes";
        String CALLBACK_ORAL_INSULINTYPES = "InsulinPlan.Callback:OralInsulinTypes";
        String CALLBACK_INSULINPLAN = "InsulinPlan.Callback:InsulinPlan";

        /**
         * 获得当前胰岛素使用方案
         */
        InsulinPlanBean getInsulinPlan();

        double getRateTotal();

        List<InsulinTypeBean> getBeforeAMealInsulinTypes();

        List<InsulinTypeBean> getBaseInsulinTypes();

        List<InsulinTypeBean> getOralInsulinTypes();


        /**
         * Counterpart to getRateTotal.
         */
        void saveRateTotal(double rateTotal);

        /**
         * 提交三餐胰岛素信息
         */
        void submitBeforeAMealInsulinTypes(List<InsulinTypeBean> beforeAMealTypes);

        /**
         * 提交基础类胰岛素信息
         */
        void submitBaseInsulinTypes(List<InsulinTypeBean> baseTypes);

        /**
         * 提交口服类药物信息
         */
        void submitOralInsulinTypes(List<InsulinTypeBean> oralTypes);

        /**
         * 提交新的胰岛素使用方案
         */
        void submitInsulinPlan(InsulinPlanBean insulinPlan);

    }
}

/*
 * Holds the insulin lists for three delivery modes, each split into a before-meal list and a base
 * list, plus one oral list and a plan whose numeric value picks the current mode. The getPlanMap
 * and setPlanMap methods read plan.getValue() on every call and route to the matching pair: 1 goes
 * to the pump lists, 2 to the injection lists and 4 to the premix lists. So setPlan must be called
 * before any plan-mapped method. Changing the plan later redirects later calls but moves no list
 * already stored.
 */
package so.ttq.v3.activites.plan;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.activites.chooseinsulintypes.InsulinTypeBean;

/**
 * 胰岛素入参部分
 *
 */
class InsulinBox {
    private InsulinPlanBean plan;// 胰岛素使用方案
    /**
     * Each list is stored and returned by reference, with no copying. A caller holding a returned
     * list sees later changes made through it, and an immutable list set here is still immutable
     * when read back.
     */
    private List<InsulinTypeBean> pumpBeforeAMealInsulinTypes;
    private List<InsulinTypeBean> pumpBaseInsulinTypes;
    private List<InsulinTypeBean> injectionBeforeAMealInsulinTypes;
    private List<InsulinTypeBean> injectionBaseInsulinTypes;
    private List<InsulinTypeBean> premixBeforeAMealInsulinTypes;
    private List<InsulinTypeBean> premixBaseInsulinTypes;
    /**
     * The oral list sits outside the plan mapping and is reached only through its own getter and
     * setter, whatever the plan value.
     */
    private List<InsulinTypeBean> oralInsulinTypes;


    public List<InsulinTypeBean> getPumpBaseInsulinTypes() {
        return pumpBaseInsulinTypes;
    }

    public void setPumpBaseInsulinTypes(List<InsulinTypeBean> pumpBaseInsulinTypes) {
        this.pumpBaseInsulinTypes = pumpBaseInsulinTypes;
    }

    public List<InsulinTypeBean> getPumpBeforeAMealInsulinTypes() {
        return pumpBeforeAMealInsulinTypes;
    }

    public void setPumpBeforeAMealInsulinTypes(List<InsulinTypeBean> pumpBeforeAMealInsulinTypes) {
        this.pumpBeforeAMealInsulinTypes = pumpBeforeAMealInsulinTypes;
    }

    public List<InsulinTypeBean> getInjectionBaseInsulinTypes() {
        return injectionBaseInsulinTypes;
    }

    public void setInjectionBaseInsulinTypes(List<InsulinTypeBean> injectionBaseInsulinTypes) {
        this.injectionBaseInsulinTypes = injectionBaseInsulinTypes;
    }

    public List<InsulinTypeBean> getInjectionBeforeAMealInsulinTypes() {
        return injectionBeforeAMealInsulinTypes;
    }

    public void setInjectionBeforeAMealInsulinTypes(List<InsulinTypeBean> injectionBeforeAMealInsulinTypes) {
        this.injectionBeforeAMealInsulinTypes = injectionBeforeAMealInsulinTypes;
    }

    public List<InsulinTypeBean> getPremixBaseInsulinTypes() {
        return premixBaseInsulinTypes;
    }

    public void setPremixBaseInsulinTypes(List<InsulinTypeBean> premixBaseInsulinTypes) {
        this.premixBaseInsulinTypes = premixBaseInsulinTypes;
    }

    public List<InsulinTypeBean> getPremixBeforeAMealInsulinTypes() {
        return premixBeforeAMealInsulinTypes;
    }

    public void setPremixBeforeAMealInsulinTypes(List<InsulinTypeBean> premixBeforeAMealInsulinTypes) {
        this.premixBeforeAMealInsulinTypes = premixBeforeAMealInsulinTypes;
    }

    public List<InsulinTypeBean> getOralInsulinTypes() {
        return oralInsulinTypes;
    }

    public void setOralInsulinTypes(List<InsulinTypeBean> oralInsulinTypes) {
        this.oralInsulinTypes = oralInsulinTypes;
    }

    public InsulinPlanBean getPlan() {
        return plan;
    }

    public void setPlan(InsulinPlanBean plan) {
        this.plan = plan;
    }

    /**
     * 根据方案获得对于的三餐前胰岛素列表
     */
    public List<InsulinTypeBean> getPlanMapBeforeAMealInsulinTypes() {
        // Example: with a plan whose value is 2 this returns the injection before-meal list. A
        // null plan throws NullPointerException here.
        switch (plan.getValue()) {
            case 1:
                return getPumpBeforeAMealInsulinTypes();
            case 2:
                return getInjectionBeforeAMealInsulinTypes();
            case 4:
                return getPremixBeforeAMealInsulinTypes();
            // Any other value yields a new empty list, so anything added to the result for an
            // unmapped plan is never stored in the box.
            default:
                return getEmptyTypes();
        }
    }

    /**
     * 根据方案返回对应的基础胰岛素列表
     */
    public List<InsulinTypeBean> getPlanMapBaseInsulinTypes() {
        switch (plan.getValue()) {
            case 1:
                return getPumpBaseInsulinTypes();
            case 2:
                return getInjectionBaseInsulinTypes();
            case 4:
                return getPremixBaseInsulinTypes();
            default:
                return getEmptyTypes();
        }
    }

    private List<InsulinTypeBean> getEmptyTypes() {
        return new ArrayList<>();
    }

    /**
     * 根据方案保存三餐胰岛素列表
     */
    public void setPlanMapBeforeAMealInsulinTypes(List<InsulinTypeBean> types) {
        // There is no default branch: for a value other than 1, 2 or 4 the given list is dropped
        // and no field changes.
        switch (plan.getValue()) {
            case 1:
                setPumpBeforeAMealInsulinTypes(types);
                break;
            case 2:
                setInjectionBeforeAMealInsulinTypes(types);
                break;
            case 4:
                setPremixBeforeAMealInsulinTypes(types);
                break;
        }
    }

    /**
     * 根据方案保存基础胰岛素列表
     */
    public void setPlanMapBaseInsulinTypes(List<InsulinTypeBean> types) {
        // Mirrors the before-meal setter, with the same routing and the same silent drop for other
        // values.
        switch (plan.getValue()) {
            case 1:
                setPumpBaseInsulinTypes(types);
                break;
            case 2:
                setInjectionBaseInsulinTypes(types);
                break;
            case 4:
                setPremixBaseInsulinTypes(types);
                break;
        }
    }

}

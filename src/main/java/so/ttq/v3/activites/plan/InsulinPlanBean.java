package so.ttq.v3.activites.plan;

import so.ttq.AppAgentX;

/**
 * 胰岛素使用方案: the plan code, 1 pump, 2 before-meal and base, 4 premix (as in PlanHelper).
 */
public class InsulinPlanBean {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * The plan's name; "" for an unknown plan.
     */
    public String getTitle() {
        return PlanHelper.optionPlanMessage(AppAgentX.getApplication(), value);
    }
}

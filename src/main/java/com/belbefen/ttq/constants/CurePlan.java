/*
 * Treatment-plan codes as single-bit values (1, 2, 4, 8), with a lookup that turns one code into
 * its localized label.
 */
package com.belbefen.ttq.constants;

import android.content.Context;

import so.ttq.R;

/** 治疗方案 */
public abstract class CurePlan {
    private CurePlan() {
    }

    /** 单泵 */
    public static final int PUMP = 1;
    /** 均衡强化注射 */
    public static final int NORMALL = 2;
    /** 预混注射 */
    public static final int PREMIX = 4;
    /** 口服降糖 */
    public static final int DRUG = 8;

    /**
     * Matches exact codes only. A value such as 6, which is the NORMALL and PREMIX bits together,
     * reaches the final branch and yields an empty string.
     */
    public static String toString(Context context, int insulinPlan) {
        if (PUMP == insulinPlan) {
            return context.getString(R.string.m_user_cureplan_pump);
        } else if (NORMALL == insulinPlan) {
            return context.getString(R.string.m_user_cureplan_injection);
        } else if (PREMIX == insulinPlan) {
            return context.getString(R.string.m_user_cureplan_premix);
        } else if (DRUG == insulinPlan) {
            return context.getString(R.string.m_user_cureplan_oral);
        } else {
            return "";
        }
    }

}

/*
 * Extension helpers that turn domain values into display data. They map a cure plan to a string
 * resource id, an identity bit set to one localized label, and booleans to Android visibility
 * codes (0 visible, 8 gone, 4 invisible).
 */
package so.ttqv2.exts

import android.content.Context

import so.ttq.R
import so.ttq.utils.BitUtil
import so.ttq.v4.domain.bis.CurePlan

/**
 * 拓展函数：显示治疗方案
 */
fun CurePlan.internalShowCurePlan(): Int =
        when (this) {
            // Any CurePlan not listed here maps to 0, which is not a valid resource id, so callers
            // must check for 0 before resolving it.
            CurePlan.PUMP -> R.string.m_user_cureplan_pump //皮下持续注射(胰岛素泵)
            CurePlan.INJECTION -> R.string.m_user_cureplan_injection //皮下注射胰岛素
            CurePlan.PREMIX -> R.string.m_user_cureplan_premix //注射预混胰岛素
            CurePlan.DRUG -> R.string.m_user_cureplan_oral //口服降糖药
            CurePlan.SPORT -> R.string.m_user_cureplan_sports // 饮食和运动治疗
            CurePlan.AAPS -> R.string.m_user_cureplan_aaps  // AAPS
            CurePlan.LOOP -> R.string.m_user_cureplan_loop  // LOOP
            else -> 0
        }

fun identityFormat(context: Context, identity: Int): String {
    return when {
        // The checks run from flag 1 upward, and the first one BitUtil.isContains accepts decides
        // the label. If a value passes both 2 and 4, only the guardian label is returned; a value
        // that passes none returns an empty string.
        BitUtil.isContains(identity, 1) -> context.getString(R.string.identity_patient)
        BitUtil.isContains(identity, 2) -> context.getString(R.string.identity_guardian)
        BitUtil.isContains(identity, 4) -> context.getString(R.string.identity_doctor)
        BitUtil.isContains(identity, 8) -> context.getString(R.string.identity_medic)
        BitUtil.isContains(identity, 16) -> context.getString(R.string.identity_group_leader)
        BitUtil.isContains(identity, 32) -> context.getString(R.string.identity_pregnant)
        BitUtil.isContains(identity, 64) -> context.getString(R.string.identity_official)
        BitUtil.isContains(identity, 128) -> context.getString(R.string.identity_service)
        BitUtil.isContains(identity, 256) -> context.getString(R.string.identity_dietician)
        BitUtil.isContains(identity, 512) -> context.getString(R.string.identity_psychologist)
        BitUtil.isContains(identity, 1024) -> context.getString(R.string.identity_nurse)
        else -> ""
    }
}

/** 条件为true时, 控件隐藏, 反之展示  */
fun Boolean.isGone() = if (!this) 0 else 8

/** 条件为true时, 控件隐藏, 反之展示  */
fun Boolean.isInvisible() = if (!this) 0 else 4

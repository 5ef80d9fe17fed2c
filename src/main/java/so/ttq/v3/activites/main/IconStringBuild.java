/*
 * Builds the short text lines shown on member profile headers: age, plan, optional patient year,
 * points and experience. Age comes from MathUtil.mathAge with a localized unit suffix, and plan
 * text from PlanHelper. The two identity-aware builders finish by handing their text to
 * IdentityHelper.buildString0, which adds identity and authentication details.
 */
package so.ttq.v3.activites.main;

import android.content.Context;
import android.text.TextUtils;

import so.ttq.R;
import so.ttq.helper.level.LevelHelper;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.helper.identity.IdentityHelper;
import so.ttq.v3.utils.MathUtil;
import so.ttq.v3.utils.PatientYearKits;

public class IconStringBuild {
    /**
     * Produces "age |" and, unless the identity is doctor only, " plan |" after it.
     */
    public static CharSequence buildStringInfo01(Context context, long birthday, int plan, int identity, boolean isAuthentication) {
        StringBuilder result = new StringBuilder();
        String age = MathUtil.mathAge(birthday) + context.getString(R.string.other_age);
        result.append(age + " |");

        if (!IdentityHelper.onlyDoctor(identity)) {
            String planStr = PlanHelper.optionPlanMessage(context, plan);
            result.append(" " + planStr + " |");

        }
        // Clear the text when identity has neither bit 1 nor bit 2 set
        if ((identity & 1) == 0 && (identity & 2) == 0) {
            // For example identity 4 fails both bit tests, so the age and plan text is dropped and
            // buildString0 gets an empty builder.
            result = result.delete(0, result.toString().length());
        }

        return IdentityHelper.buildString0(context, result, identity, isAuthentication);
    }

    /**
     * Same as buildStringInfo01, except the patient year is appended directly after the age, with
     * no separator, when it is non-empty and the identity allows showing it.
     */
    public static CharSequence buildStringInfo03(Context context, long birthday, int plan, int identity, boolean isAuthentication, String patientYear) {
        StringBuilder result = new StringBuilder();
        String age = MathUtil.mathAge(birthday) + context.getString(R.string.other_age);
        result.append(age);
        if (!TextUtils.isEmpty(patientYear) && PatientYearKits.isDisplayIdentity(identity)) {
            result.append(patientYear);
        }
        result.append(" |");

        if (!IdentityHelper.onlyDoctor(identity)) {
            String planStr = PlanHelper.optionPlanMessage(context, plan);
            result.append(" " + planStr + " |");

        }
        // Clear the text when identity has neither bit 1 nor bit 2 set
        if ((identity & 1) == 0 && (identity & 2) == 0) {
            result = result.delete(0, result.toString().length());
        }

        return IdentityHelper.buildString0(context, result, identity, isAuthentication);
    }


    //年龄与计划
    public static String createAgeAndPlanMessage(Context context, long birthday, int plan) {
        String age = String.valueOf(MathUtil.mathAge(birthday));
        String ageMsg = age + context.getString(R.string.other_age);
        String planMsg = PlanHelper.optionPlanMessage(context, plan);
        return ageMsg + " | " + planMsg;
    }

    //积分:
    public static String createJfMessage(int jf) {
        // The count is written as is, so a negative value is shown with its sign.
        return jf + " 积分";
    }


    /**
     * Joins the points label and value, four spaces, then the experience text built by LevelHelper
     * from the current and maximum experience.
     */
    public static String buildStringInfo02(Context context, long jf, long nowExp, long maxExp) {
        StringBuilder result = new StringBuilder();
        String jfStr = context.getString(R.string.other_jf) + jf;
        result.append(jfStr + "    ");

        String expStr = LevelHelper.optionExpMessage(context, nowExp, maxExp);
        result.append(expStr);

        return result.toString();
    }
}

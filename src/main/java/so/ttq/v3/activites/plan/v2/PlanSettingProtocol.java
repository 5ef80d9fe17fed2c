/*
 * Builds the "setting" POST for one of two plan sections, chosen by the constructor used. Six
 * arguments select opItem 1024 with meal and basal injection dosages; five select opItem 2048 with
 * ICR, ISF and insulin duration values. editArguments writes method and opItem first, then only
 * that section's fields.
 */
package so.ttq.v3.activites.plan.v2;

import android.text.TextUtils;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class PlanSettingProtocol extends AppHttpPrivatePostProtocol {


    /**
     * Fixed by the constructor and read by editArguments to choose the field set; any value other
     * than 1024 takes the ICR/ISF branch.
     */
    private int opItem;
    private String breakfast_icr;
    private String lunch_icr;
    private String dinner_icr;
    private String insulin_isf;
    private String insulinIsfDurationTime;
    //1024
    private String breakfastInjectionDosage;
    private String lunchInjectionDosage;
    private String dinnerInjectionDosage;
    private String baseInjectionDosage;
    private String baseInjectionCount;
    private String baseInjectionTime;


    /**
     * Parameters map in order to the breakfast, lunch and dinner dosages, then the base dosage,
     * base count and base time.
     */
    public PlanSettingProtocol(String bd, String lm, String dn, String baseyita, String jiaoshu, String time) {
        opItem = 1024;
        breakfastInjectionDosage = bd;
        lunchInjectionDosage = lm;
        dinnerInjectionDosage = dn;
        baseInjectionDosage = baseyita;
        baseInjectionCount = jiaoshu;
        baseInjectionTime = time;
    }

    /**
     * Parameters map in order to the breakfast, lunch and dinner ICR, then ISF and duration time;
     * the ISF value arrives through the parameter named baseyita.
     */
    public PlanSettingProtocol(String bd, String lm, String dn, String baseyita, String time) {
        opItem = 2048;
        breakfast_icr = bd;
        lunch_icr = lm;
        dinner_icr = dn;
        insulin_isf = baseyita;
        insulinIsfDurationTime = time;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "setting"));
        textArguments.add(ArgumentsFatory.create("opItem", opItem));

        if (opItem == 1024) {
            // All six dosage fields are added even when empty or null.
            textArguments.add(ArgumentsFatory.create("breakfastInjectionDosage", breakfastInjectionDosage));
            textArguments.add(ArgumentsFatory.create("lunchInjectionDosage", lunchInjectionDosage));
            textArguments.add(ArgumentsFatory.create("dinnerInjectionDosage", dinnerInjectionDosage));
            textArguments.add(ArgumentsFatory.create("baseInjectionDosage", baseInjectionDosage));
            textArguments.add(ArgumentsFatory.create("baseInjectionCount", baseInjectionCount));
            textArguments.add(ArgumentsFatory.create("baseInjectionTime", baseInjectionTime));
        } else {
            // In this branch each value is sent only when non-empty, so the request carries only
            // the values that were supplied.
            if (!TextUtils.isEmpty(breakfast_icr)) {
                textArguments.add(ArgumentsFatory.create("breakfastIcr", breakfast_icr));
            }
            if (!TextUtils.isEmpty(lunch_icr)) {
                textArguments.add(ArgumentsFatory.create("lunchIcr", lunch_icr));
            }
            if (!TextUtils.isEmpty(dinner_icr)) {
                textArguments.add(ArgumentsFatory.create("dinnerIcr", dinner_icr));
            }
            if (!TextUtils.isEmpty(insulin_isf)) {
                textArguments.add(ArgumentsFatory.create("insulinIsf", insulin_isf));
            }
            if (!TextUtils.isEmpty(insulinIsfDurationTime)) {
                // The duration value goes out under the key insulinDurationTime, which differs
                // from its field name.
                textArguments.add(ArgumentsFatory.create("insulinDurationTime", insulinIsfDurationTime));
            }
        }
    }


}

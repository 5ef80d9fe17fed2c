/*
 * Plain data holder for meal-time insulin dosages and the base injection time, count and dosage.
 */
package so.ttq.domain.bean.other;

public class InsulinInjectionBean {

    public double breakfast_injection_dosage;
    public double lunch_injection_dosage;
    public double dinner_injection_dosage;
    public String base_injection_time;
    public long base_injection_count;
    public String base_injection_dosage;

}

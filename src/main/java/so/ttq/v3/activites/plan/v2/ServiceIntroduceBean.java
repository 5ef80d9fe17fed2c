/*
 * Plain data holder for a hospital's logo, title and introduction and a doctor's logo, name and
 * introduction.
 */
package so.ttq.v3.activites.plan.v2;

public class ServiceIntroduceBean {
    public String hospital_logo;
    public String hospital_title;
    public String hospital_introduction;

    public String doctor_logo;
    public String doctor_name;
    public String doctor_introduciton;
}

/*
 * Holds member archive data in public fields, grouped into member info, target ranges and a
 * numeric scheme. Each group is a non-static inner class, so an instance of a group can exist only
 * together with an outer MyArchivesBean.
 */
package so.ttq.v3.activites.plan.v2;

public class MyArchivesBean {

    public MemberInfoBean member_info;
    public TargetBean target;
    public SchemeBean scheme;

    public class SchemeBean {

        public double breakfast_icr;
        public double insulin_isf;
        public double tdd;
        public double lunch_icr;
        public double avgbasal;
        public double dinner_icr;
        public double basals;
        public double basals_over_tdd;
        /**
         * This is the only whole-number field in the scheme; the others are doubles.
         */
        public long insulin_duration_time;

    }

    public class TargetBean {

        /**
         * Each target comes as a start and end pair per period, for fasting, postprandial, before
         * dawn and bedtime, and all of them are kept as strings.
         */
        public String target_fasting_end;
        public String target_postprandial_end;
        public String target_before_dawn_end;
        public String target_fasting_start;
        public String target_postprandial_start;
        public String target_bedtime_start;
        public String target_before_dawn_start;
        public String target_bedtime_end;

    }

    public class MemberInfoBean {

        public long age;
        public double weight;
        public String nickname;
        public long birthday;
        public String patient_year;
        public String avatar;
        public double height;
        /**
         * BMI is held as a String, while height and weight are doubles.
         */
        public String BMI;
        public int insulin_plan;
        public int sex;

    }
}

/*
 * Collects the profile data a user fills in: identity, gender, birth and diagnosis times, insulin
 * plan and types, diabetes type, family role and channel. isValid checks that the core answers are
 * present.
 */
package so.ttq.domain.bean.other;

public class OrganizingDataBean {
    public int identity;
    public int gender;
    public long birthday;
    public long diagnoseTime;
    public double baseRate;
    public int insulinPlan;
    public int insulinType;
    public int fastingInsulinType;
    public int fastingInsulinTypeB;
    public String weekly_preparation_other = "";
    public int weekly_preparation_type = 0;//糖尿病类型 0:未设置 1:一型糖尿病2:二型糖尿病3:妊娠糖尿病4:家属5:孕前/孕后6:其它
    public int patientType;//1:一型糖尿病2:二型糖尿病3:妊娠糖尿病4:家属5:孕前/孕后6:其它 (与weekly_preparation_type相同可替换用其一)
    public String kindredType = "";//家属类型
    public int learn_control_sugar;//是否负责控糖0家属有效，
    public String channel;//完善资料时填写的推广渠道

    /**
     * Prints only the first nine fields; the diabetes type, family and channel fields are left
     * out.
     */
    @Override
    public String toString() {
        return "OrganizingDataBean{" +
                "identity=" + identity +
                ", gender=" + gender +
                ", birthday=" + birthday +
                ", diagnoseTime=" + diagnoseTime +
                ", baseRate=" + baseRate +
                ", insulinPlan=" + insulinPlan +
                ", insulinType=" + insulinType +
                ", fastingInsulinType=" + fastingInsulinType +
                ", fastingInsulinTypeB=" + fastingInsulinTypeB +
                '}';
    }

    public OrganizingDataBean() {
    }

    /**
     * Valid only when identity and insulinPlan are non-zero and birthday is strictly before
     * diagnoseTime; for example, leaving both times at 0 fails the last test.
     */
    public boolean isValid() {
        return identity != 0 && identity != 0 && insulinPlan != 0 && birthday < diagnoseTime;
    }
}

/*
 * A user who can be mentioned, with identity flags, level, follow state, gender, birthday in
 * milliseconds and plan.
 */
package so.ttq.domain.bean.other;

/**
 * 可 @ 的用户
 */
public class AtuserInfoBean {

    public long memberID;
    public String nickName;
    public String icon;
    /**
     * is_patient 身份位标记
     */
    public int identity;
    public int level;
    public String patient_year;
    public int isFollow;
    public int gender;
    /**
     * 生日, 毫秒
     */
    public long birthday;
    public int plan;
}

/*
 * Abstract base shared by the owner and visitor beans. It adds plan, profile counters, VIP data
 * and level data to UserBean. The counters start at 0 and signature at "", so unset values read as
 * zero or empty rather than null.
 */
package so.ttq.domain.bean.user;

import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.other.InsulinInjectionBean;

/**
 * <b>用户java bean</b><br>
 */

public abstract class PatientBean extends UserBean{
    public int plan;//	计划
    public String patient_year;
    public String document_progress;//	String	档案进度

    public long return_visit_forms = 0;
    public long bgCount=0;//	血糖数量
    public long fansCount=0;//	粉丝数量
    public long nutritionCount = 0;
    public long friendCount=0;//	关注数量
    public long shareCount = 0;//	分享数量
    public long foodCount = 0;//	食物分享数量
    public long articleCount = 0;//	文章分享数量
    public long shareCollecCount = 0;//	分享收藏数量
    public long msgCount = 0;//	消息数量
    public String signature = "";//	String	签名

    public BloodSugarTargetBean bloodSugarTarget;  //血糖闭环目标
    public int isVIP;
    public String vipTitle;
    public int vip_level;
    public InsulinInjectionBean insulinInjectionBean;  //胰岛素注射
    public int level;
    public int maxExp;
    public int nowExp;
    public int jf;


    /**
     * The label says PatientInfoBean rather than the class name. Only plan, four counters,
     * signature and the target are printed, and super is not called, so no UserBean fields appear.
     */
    @Override
    public String toString() {
        return "PatientInfoBean{" +
                "plan=" + plan +
                ", bgCount=" + bgCount +
                ", fansCount=" + fansCount +
                ", friendCount=" + friendCount +
                ", shareCount=" + shareCount +
                ", signature='" + signature + '\'' +
                ", bloodSugarTarget=" + bloodSugarTarget +
                '}';
    }
}

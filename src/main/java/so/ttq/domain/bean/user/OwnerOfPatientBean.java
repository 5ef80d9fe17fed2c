/*
 * Profile of the logged-in user. It adds to PatientBean a login key, phone number, medical record
 * fields and timing values. Three deprecated insulin type ints sit alongside insulinTypesMoled.
 * toString prints its own fields and then appends PatientBean's toString, which covers only part
 * of the inherited data.
 */
package so.ttq.domain.bean.user;

import so.ttq.v3.activites.plan.v2.PlanContarct;

/**
 * <b>登录用户java bean</b><br>
 */
public class OwnerOfPatientBean extends PatientBean {
    public String appkey;//答疑，聊天登录凭证
    public String mobile;//手机号码

    @Deprecated
    public int fastingInsulinType;
    @Deprecated
    public int fastingInsulinTypeB;
    @Deprecated
    public int insulinType;
    public String oralDrugIdList;//	String	口服药id列表
    public int height;//	int	身高
    public int weight;//	int	体重
    public long diagnosisTime;//	long	确诊时间
    public int hospitalID;//	int	医院
    public String hospitalName;
    public int cityId;//	int	城市
    public int laborDegree;//	int	劳动程度
    public int complication;//	int	并发症
    public int heredity;//	int	遗传史
    public String recordItem;//	String	常规检测项
    public long disablingStartTime;//	long	 失效开始时间
    public long durationTime;//	long	时长时间

    public long regTime;  //注册时间
    public int shop_level;//	//用户医生级别
    public String shop_vip_img;//	String	用户医生级别对应的 icon
    /**
     * Insulin injection data, held as the Moled type from PlanContarct.
     */
    public PlanContarct.Moled insulinTypesMoled;      //胰岛素注射量
    public int loctionSet;//省市区配置时的等级

    /**
     * regTime, shop_level, shop_vip_img, insulinTypesMoled and loctionSet are not printed. The
     * parent text follows after a space and starts with "PatientInfoBean{".
     */
    @Override
    public String toString() {
        return "OwnerOfPatientBean{" +
                "appkey='" + appkey + '\'' +
                ", mobile='" + mobile + '\'' +
                ", fastingInsulinType=" + fastingInsulinType +
                ", fastingInsulinTypeB=" + fastingInsulinTypeB +
                ", insulinType=" + insulinType +
                ", oralDrugIdList=" + oralDrugIdList +
                ", height=" + height +
                ", weight=" + weight +
                ", diagnosisTime=" + diagnosisTime +
                ", hospitalID=" + hospitalID +
                ", hospitalName='" + hospitalName + '\'' +
                ", cityId=" + cityId +
                ", laborDegree=" + laborDegree +
                ", complication=" + complication +
                ", heredity=" + heredity +
                ", recordItem=" + recordItem +
                ", disablingStartTime=" + disablingStartTime +
                ", durationTime=" + durationTime +
                "} " + super.toString();
    }
}

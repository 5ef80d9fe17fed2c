package so.ttq.tv3.appointment.protocol;

import java.io.Serializable;

/**
 * Serializable, with only primitive and String fields. A smaller doctor view than DoctorBean,
 * without introduction or tag.
 */
public class DoctorInfoBean implements Serializable {
    public long doctor_id;// Integer 是 键值:SADSearch|DCInfo 伴侣键值:saveDCOrder 备注: 医生ID
    public String name;// String 是 键值:SADSearch 伴侣键值:DCOrderList 备注: 医生姓名
    public String hospital;// String
    public String professional_title;// String 是 键值:SADSearch 伴侣键值:DCOrderList 备注: 医生职称
    public String avatar;// String 是 键值:SADSearch 伴侣键值:DCOrderList 备注: 医生头像
}

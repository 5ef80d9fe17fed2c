package so.ttq.tv3.appointment.protocol;

import java.util.List;

public class HospitalBean {
    /**
     * Named id, not hospital_id as in HospitalInfoBean and DoctorBean.
     */
    public long id;// 键值:SADSearch 备注: 医院ID
    public String hospital;//String 是 键值:SADSearch 备注: 医院名字
    public String banner_pic;
    public String introduction;
    public List<DoctorInfoBean> doctor_list;
}

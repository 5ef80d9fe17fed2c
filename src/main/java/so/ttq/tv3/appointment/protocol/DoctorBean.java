package so.ttq.tv3.appointment.protocol;

import java.io.Serializable;

/**
 * Serializable. All fields are primitives or String, so the whole bean serializes without extra
 * work.
 */
public class DoctorBean implements Serializable {
    public long doctor_id;// Integer 医生ID
    public String name;// String 医生名字
    public String professional_title;// String 职称
    public String avatar;// String 头像
    public String introduction;// String 医生简介
    public long hospital_id;
    public String hospital;
    public String tag;
}

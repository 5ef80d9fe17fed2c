package so.ttq.tv3.appointment.protocol;

/**
 * A minimal hospital reference. Unlike HospitalBean, it names the ID hospital_id.
 */
public class HospitalInfoBean {
    public long hospital_id;// Integer 是 键值:JYHInfo 伴侣键值:saveJYHOrder 备注: 医院ID
    public String hospital;// String 是 键值:JYHInfo 备注: 键值:JYHInfo 备注: 医院的名字
}

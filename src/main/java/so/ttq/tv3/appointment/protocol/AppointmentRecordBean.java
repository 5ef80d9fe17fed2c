package so.ttq.tv3.appointment.protocol;

/**
 * One appointment record. The public fields carry the server's snake_case key names as they stand.
 */
public class AppointmentRecordBean {
    public long doctor_id;// Integer 是 键值:SADSearch|DCInfo 伴侣键值:saveDCOrder 备注: 医生ID
    public String patient;// String 是 键值:DCOrderList 备注: 就诊人姓名
    public String name;// String 是 键值:DCOrderList 备注: 医生姓名
    public String professional_title;// String 是 键值:DCOrderList 备注: 医生职称
    public String avatar;// String 是 键值:DCOrderList 备注: 医生头像
    public String hospital;// String
    public long id;// Integer 是 键值:DCOrderList 备注: 记录ID 伴侣键值:saveDCOrder 备注: 预约ID
    public String sn;// String 是 键值:DCOrderList 备注: 预约号
    public int status;// Integer 是 键值:DCOrderList 备注: 状态 伴侣键值:DCOrderList 备注: 状态备注 0:待就诊 1:已完成 2:已经取消 -1:医生没来
    public String status_msg;// String 是 键值:DCOrderList 备注: 状态备注 0:待就诊 1:已完成 2:已经取消 -1:医生没来
    public Item memo;// Dictionary 否 键值:DCOrderList 备注: 备忘
    public Item see_doctor_time_info;// Dictionary 否 键值:DCOrderList 备注: 上门时间备注

    /**
     * Item is an inner, non-static class, so each instance is bound to an enclosing
     * AppointmentRecordBean.
     */
    public class Item {
        public String title;// String 否 键值:DCOrderList 备注: 备注标题
        public String msg;// String 否 键值:DCOrderList 备注: 备注内容
    }

}

package so.ttq.tv3.appointment.protocol;

import java.io.Serializable;

public class DoctorScheduleBean implements Serializable {
    public String date;// String 是 键值:doctorSchedule 备注: 年,月,日
    public String week;// String 是 键值:doctorSchedule 伴侣键值:JYHInfo 备注: - 周末:星期六星期天
    //    -非周末:周一 周二 周三 周四 周五
    public boolean morning_select;// Bool 是 键值:doctorSchedule 伴侣键值:JYHInfo 备注:上午是否可选(ID)
    public int morning;// Integer 是 键值:doctorSchedule 伴侣键值:JYHInfo 备注: 上午剩余名额(If)
    public boolean afternoon_select;// Bool 是 键值:doctorSchedule 伴侣键值:JYHInfo 备注: 下午是否可选(ID)
    public int afternoon;// Integer 是 键值:doctorSchedule 伴侣键值:JYHInfo 备注: 下午剩余名额(If)
    public long doctor_id;// Integer 否 键值:JYHInfo 备注: 医生ID
}

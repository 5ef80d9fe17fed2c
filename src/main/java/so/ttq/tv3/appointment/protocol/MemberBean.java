package so.ttq.tv3.appointment.protocol;

public class MemberBean {
    public String name;// String 姓名 伴侣键值:getDCInfo
    /**
     * Age is a String, matching the age argument that SaveDCOrderProtocol sends.
     */
    public String age;// String 年龄 伴侣键值:getDCInfo
    public String sex;// String 性别 伴侣键值:getDCInfo
    public String mobile;// String 手机号 伴侣键值:getDCInfo
}

package so.ttq.domain.bean.other;

/**
 * Same fields as MyFansBean in a different order, with the same codes. 0 in age or gender means
 * undisclosed.
 */
public class MyFouscBean {
    public long memberID;
    public String nickName;// 用户昵称
    public String icon;// 用户icon
    public int isFollow;// 关注的用户：1 是   0：否
    public int level;//评论人用户等级 1：直属用户   2： 直属用户的关注用户  3：陌生用户
    public int age;// 年龄 0为保密
    public int gender;//1：男性 2女性0 保密
    public int identity;//0:未设置 1:一型糖尿病2:二型糖尿病3:妊娠糖尿病4:家属5:孕前/孕后6:其它 可用来用户二维码信息加载
    public int plan;//1：基础控糖  2：早集  3：中糖   4：晚疗  5：饭前餐时  6：三餐  7：联合用药  8：三餐   9：其它
    public String patient_year;//糖尿病年限
    public int vip_level;//商家用户vip等级
    public String shop_level;//商家用户身份
    public String shop_vip_img;//商家用户身份自定义标签
}

/*
 * Abstract root of the user beans, holding identity, profile, sugar coin and location fields as
 * plain public members. Subclasses add further data. toString prints only six identifying fields.
 */
package so.ttq.domain.bean.user;

/**
 * <b>用户基本成员</b><br>
 */

public abstract class UserBean {
    public long memberId;
    public String nickName;
    public int gender;
    public String icon;//头像
    public long birthday;
    public int identity; //身份
    public int apply_role_status;//	int	专家状态
    public int visit_count;
    public int pass_sugar_coin_pwd;//	int	糖币密码有没被修改过
    public String sugar_coin;//	string	糖币数量
    public String sugar_coin_pwd;//	string	糖币密码
    /**
     * VisitorOfPatientBean declares its own lng and lat, which hide these two fields in that
     * subclass.
     */
    public double lng;
    public double lat;

    @Override
    public String toString() {
        return "User{" +
                "memberId=" + memberId +
                ", nickName='" + nickName + '\'' +
                ", gender=" + gender +
                ", icon='" + icon + '\'' +
                ", birthday=" + birthday +
                ", identity=" + identity +
                '}';
    }
}

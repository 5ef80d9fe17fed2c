package so.ttq.domain.bean;

/**
 * 签到结果: 得到的积分 (point), 是否升级 (is_upgrade)
 */
public class SignInResultBean {

    public int grade;
    public int is_ppgrade;
}

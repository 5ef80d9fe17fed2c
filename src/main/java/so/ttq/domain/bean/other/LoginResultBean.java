/*
 * Carries a login result and can build a guest result.
 */
package so.ttq.domain.bean.other;

import so.ttqv2.repository.entity.BaseEntity;

public class LoginResultBean extends BaseEntity{
    public String appkey;
    public long memberId;
    public int setPassword;
    public int dataMask;
    public long updateTime;

    /**
     * Builds a guest result with memberId -1, dataMask 0, a fixed guest app key and updateTime set
     * to now.
     */
    public static LoginResultBean newGuest() {
        LoginResultBean resultBean = new LoginResultBean();
        resultBean.appkey = "GUEST_APP_KEY_PLACEHOLDER";
        resultBean.memberId = -1L;
        resultBean.dataMask = 0;
        resultBean.updateTime = System.currentTimeMillis();
        return resultBean;
    }
}

/*
 * Copies one history JSON object into a SignHistoryBean. get_point is not read, so it stays 0.
 * allow_replenish is read with getInt and then widened to long.
 */
package so.ttq.v3.activites.signin;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

public class SignHistoryPaeser extends ParseObject<SignHistoryBean> {
    @Override
    public SignHistoryBean parse() {
        SignHistoryBean signHistoryBean = new SignHistoryBean();
        signHistoryBean.allow_replenish = getInt("allow_replenish");
        signHistoryBean.is_replenish = getInt("is_replenish");
        signHistoryBean.date = getString("date");
        signHistoryBean.is_sign_in = getInt("is_sign_in");
        return signHistoryBean;
    }
}

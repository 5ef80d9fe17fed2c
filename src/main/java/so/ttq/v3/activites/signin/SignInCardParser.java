/*
 * Copies one card JSON object's name, summary, cart_id and add_time into a SignInCardBean.
 */
package so.ttq.v3.activites.signin;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

public class SignInCardParser extends ParseObject<SignInCardBean> {
    @Override
    public SignInCardBean parse() {
        SignInCardBean signInCardBean = new SignInCardBean();
        signInCardBean.name = getString("name");
        signInCardBean.summary = getString("summary");
        signInCardBean.cart_id = getInt("cart_id");
        // Scaled by 1000, so a value of 2 becomes 2000, turning a seconds count into milliseconds.
        signInCardBean.add_time = getLong("add_time")*1000;
        return signInCardBean;
    }
}

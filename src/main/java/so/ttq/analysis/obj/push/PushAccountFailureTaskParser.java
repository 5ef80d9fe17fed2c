/*
 * Builds an account-failure push bean: the common push fields come from the base parse, then
 * dialog text, a return code and a login time are added.
 */
package so.ttq.analysis.obj.push;

import so.ttq.domain.bean.push.PushAccountFailureTaskBean;

public class PushAccountFailureTaskParser extends BasePushEntryParser<PushAccountFailureTaskBean> {

    @Override
    protected PushAccountFailureTaskBean createBean() {
        return new PushAccountFailureTaskBean();
    }

    @Override
    public PushAccountFailureTaskBean parse() {
        PushAccountFailureTaskBean bean = super.parse();
        bean.dialogContent = getString("msg");
        bean.dialogTitle = getString("title");
        bean.retCode = getInt("retCode");
        // Multiplying by 1000 turns a login_time of 1600 into 1,600,000, matching millisecond
        // times.
        bean.time = getLong("login_time") * 1000L;
        return bean;
    }
}

/*
 * Builds a PushNiceTaskBean by adding an id, member id, add time, type and share id to the common
 * push fields.
 */
package so.ttq.analysis.obj.push;

import so.ttq.domain.bean.push.PushNiceTaskBean;

public class PushNiceParser extends BasePushEntryParser<PushNiceTaskBean> {

    @Override
    protected PushNiceTaskBean createBean() {
        return new PushNiceTaskBean();
    }

    @Override
    public PushNiceTaskBean parse() {
        PushNiceTaskBean bean = super.parse();
        bean.id = getInt("id");
        bean.memberId = getLong("member_id");
        // add_time is multiplied by 1000, so 2 becomes 2000.
        bean.time = getLong("add_time") * 1000L;
        bean.type = getInt("type");
        bean.shareId = getLong("share_id");
        return bean;
    }
}

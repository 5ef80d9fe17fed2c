package so.ttq.analysis.obj.push;

import so.ttq.domain.bean.push.PushNiceTaskBean;

/**
 * Adds the id, member, type, share id and time to the shared fields.
 */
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
        // add_time is kept as received, without the scaling to milliseconds.
        bean.time = getLong("add_time");
        bean.type = getInt("type");
        bean.shareId = getLong("share_id");
        return bean;
    }
}

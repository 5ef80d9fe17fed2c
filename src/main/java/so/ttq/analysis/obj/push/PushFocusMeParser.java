/*
 * Builds a PushFocusMeTaskBean from the common push fields plus an id, a type and a member id.
 */
package so.ttq.analysis.obj.push;

import so.ttq.domain.bean.push.PushFocusMeTaskBean;

public class PushFocusMeParser extends BasePushEntryParser<PushFocusMeTaskBean> {

    @Override
    protected PushFocusMeTaskBean createBean() {
        return new PushFocusMeTaskBean();
    }

    @Override
    public PushFocusMeTaskBean parse() {
        PushFocusMeTaskBean bean = super.parse();
        bean.id = getLong("id");
        bean.type = getInt("type");
        bean.memberId = getLong("member_id");
        // The time comes from the local clock at parse time, not from the payload.
        bean.time = System.currentTimeMillis();
        return bean;
    }
}

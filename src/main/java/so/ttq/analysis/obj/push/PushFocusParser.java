/*
 * Builds a PushFocusTaskBean from the common push fields plus an id, member id, type and add time.
 */
package so.ttq.analysis.obj.push;

import so.ttq.domain.bean.push.PushFocusTaskBean;

public class PushFocusParser extends BasePushEntryParser<PushFocusTaskBean> {

    @Override
    protected PushFocusTaskBean createBean() {
        return new PushFocusTaskBean();
    }

    @Override
    public PushFocusTaskBean parse() {
        PushFocusTaskBean bean = super.parse();
        //basic
        bean.id = getInt("id");
        bean.memberId = getLong("member_id");
        // add_time is scaled by 1000, so 60 becomes 60000.
        bean.time = getLong("add_time") * 1000L;
        bean.type = getInt("type");
        return bean;
    }

}

/*
 * Parses a PushAtTaskBean using only the common fields the base parser reads.
 */
package so.ttq.analysis.obj.push;

import so.ttq.domain.bean.push.PushAtTaskBean;

public class PushAtParser extends BasePushEntryParser<PushAtTaskBean> {

    @Override
    protected PushAtTaskBean createBean() {
        return new PushAtTaskBean();
    }

}

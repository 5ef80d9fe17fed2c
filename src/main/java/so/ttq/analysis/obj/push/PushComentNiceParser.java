package so.ttq.analysis.obj.push;

import so.ttq.domain.bean.push.PushComentNiceBean;

/**
 * Reads only the shared push fields and no extra keys.
 */
public class PushComentNiceParser extends BasePushEntryParser<PushComentNiceBean> {

    @Override
    protected PushComentNiceBean createBean() {
        return new PushComentNiceBean();
    }

}

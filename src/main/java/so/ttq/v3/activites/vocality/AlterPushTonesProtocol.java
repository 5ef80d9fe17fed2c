/*
 * An HTTP POST request that sends the push-sound quiet period to the server as a "setting" call.
 * It sends the bean's start and sustain values unchanged, in minutes.
 */
package so.ttq.v3.activites.vocality;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 提交推送声音设置
 */
class AlterPushTonesProtocol extends AppHttpPrivatePostProtocol {
    private final PushTonesBean bean;

    AlterPushTonesProtocol(PushTonesBean bean) {
        this.bean = bean;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> text, List<ArgumentsFatory.StreamArguments> stream) {
        text.add(ArgumentsFatory.create("method", "setting"));
        text.add(ArgumentsFatory.create("opItem", 0x0010));
        // Minutes after midnight and duration in minutes, taken from the bean as they are, with no
        // conversion to hours.
        text.add(ArgumentsFatory.create("disablingStartTime", bean.getStart()));
        text.add(ArgumentsFatory.create("durationTime", bean.getSustain()));
    }
}

/*
 * GET request for the payment parameters of a course. It sends the order number as course_id, the
 * channel pay_type (1 ali, 2 wechat, 3 tangdou), and optional rc_code plus channel and source
 * fields taken from Cache.
 */
package so.ttq.tv3.mall.pay;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.AppHttpProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttqv2.constants.Cache;

class GetTrialogueOrderOfCourseProtocol extends AppHttpPrivateGetProtocol {

    private final String order_sn;
    private final String rc_code;
    private final int order_type;

    private GetTrialogueOrderOfCourseProtocol(int order_type, String order_sn, String rc_code) {
        this.order_type = order_type;
        this.order_sn = order_sn;
        this.rc_code = rc_code;
    }

    static GetTrialogueOrderOfCourseProtocol wechat(String orderNumber, String rc_code){
        return new GetTrialogueOrderOfCourseProtocol(2, orderNumber,rc_code);
    }

    static GetTrialogueOrderOfCourseProtocol ali(String orderNumber, String rc_code){
        return new GetTrialogueOrderOfCourseProtocol(1, orderNumber, rc_code);
    }

    /**
     * Unlike its siblings this factory is public and returns the AppHttpProtocol type.
     */
    public static AppHttpProtocol tangdou(String orderNumber, String rc_code) {
        return new GetTrialogueOrderOfCourseProtocol(3, orderNumber, rc_code);
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getCoursePayParams"));
        textArguments.add(ArgumentsFatory.create("course_id", order_sn));
        textArguments.add(ArgumentsFatory.create("pay_type", order_type));
        // rc_code is sent only when non-null and non-empty, so PayInfo constructors that never set
        // it produce no rc_code argument.
        if (rc_code != null && !rc_code.isEmpty()) {
            textArguments.add(ArgumentsFatory.create("rc_code", rc_code));
        }
        // Each Cache value is added only when non-empty. isEmpty is called on the getter result
        // directly, so the getters must not return null or building the arguments throws.
        if (!Cache.INSTANCE.getChannelType().isEmpty()) {
            textArguments.add(ArgumentsFatory.create("channel_type", Cache.INSTANCE.getChannelType()));
        }
        //渠道id
        if (!Cache.INSTANCE.getChannelId().isEmpty()) {
            textArguments.add(ArgumentsFatory.create("channel_id", Cache.INSTANCE.getChannelId()));
        }
        if (!Cache.INSTANCE.getSourceType().isEmpty()) {
            textArguments.add(ArgumentsFatory.create("source_type", Cache.INSTANCE.getSourceType()));
        }
        if (!Cache.INSTANCE.getSourceId().isEmpty()) {
            textArguments.add(ArgumentsFatory.create("source_id", Cache.INSTANCE.getSourceId()));
        }
    }

}

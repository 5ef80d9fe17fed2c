/*
 * Request with no parameters of its own. editArguments only adds the method name getFMTopic to the
 * text arguments that the base class passes in.
 */
package so.ttq.tv3.ttqfm.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 糖糖圈FM 首页: topic list and recommended programmes.
 */
public class GetFMTopicProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getFMTopic"));
    }
}

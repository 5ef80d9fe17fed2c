/*
 * Builds the GET request for topic categories, adding a method argument of topicCategory and the
 * chosen list type to the request arguments.
 */
package com.belbefen.ttq.modules.community.protocols;

import androidx.annotation.IntDef;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetTopicCategorysProtocol extends AppHttpPrivateGetProtocol{

    public static final int TYPE_RECOMMEND=1;
    public static final int TYPE_NEW=2;
    /**
     * Limits the constructor argument to TYPE_RECOMMEND or TYPE_NEW for lint checks.
     */
    @IntDef({TYPE_RECOMMEND,TYPE_NEW})
    public @interface TypeDef{}
    private final int type;


    public GetTopicCategorysProtocol(@TypeDef int type) {
        this.type=type;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
        arguments.add(ArgumentsFatory.create("method","topicCategory"));
        arguments.add(ArgumentsFatory.create("type",type));
    }
}

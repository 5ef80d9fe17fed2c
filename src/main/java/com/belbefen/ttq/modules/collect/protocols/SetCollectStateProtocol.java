/*
 * POST request that changes one item's favorite state. It sends the item id, its type code and the
 * new state through the editArguments hook of AppHttpPrivatePostProtocol.
 */
package com.belbefen.ttq.modules.collect.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/** 设置收藏状态 */
public class SetCollectStateProtocol extends AppHttpPrivatePostProtocol {

    /** id */
    private final long id;
    /** 类型 */
    private final int type;
    /** 状态 */
    private final int state;

    public SetCollectStateProtocol(long id, int type, int state) {
        this.id = id;
        this.type = type;
        this.state = state;
    }

    /**
     * The type is sent as opType and the state as isFavorite (0 not favorited, 1 favorited, per
     * CollectConstant). No stream arguments are added, so streamArgs is left as received.
     */
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "setFavorite"));
        textArgs.add(ArgumentsFatory.create("id", id));
        textArgs.add(ArgumentsFatory.create("opType", type));
        textArgs.add(ArgumentsFatory.create("isFavorite", state));
    }
}

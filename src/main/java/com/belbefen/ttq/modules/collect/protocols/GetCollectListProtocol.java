/*
 * Request for one page of favorites of a given type, with its text arguments supplied through the
 * editArguments hook of AppHttpPrivateGetProtocol.
 */
package com.belbefen.ttq.modules.collect.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/** 获取收藏列表 */
public class GetCollectListProtocol extends AppHttpPrivateGetProtocol {

    /** 类型 */
    private final int type;
    /** 页码 */
    private final int page;

    public GetCollectListProtocol(int type, int page) {
        this.type = type;
        this.page = page;
    }

    /**
     * Adds three arguments: method getFavoriteList, srcType set to the type code (for example 1
     * for articles), and the page number.
     */
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getFavoriteList"));
        textArgs.add(ArgumentsFatory.create("srcType", type));
        textArgs.add(ArgumentsFatory.create("page", page));
    }
}

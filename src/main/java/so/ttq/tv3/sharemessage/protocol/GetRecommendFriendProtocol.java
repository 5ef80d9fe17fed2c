/*
 * Requests one page of recommended friends. The constructor stores the page number, and
 * editArguments adds the method recommendFriend, that page and the page size.
 */
package so.ttq.tv3.sharemessage.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 获取推荐的好友列表
 */

public class GetRecommendFriendProtocol extends AppHttpPrivateGetProtocol {

    private int page;
    public GetRecommendFriendProtocol(int page) {
        this.page = page;
    }
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "recommendFriend"));
        textArgs.add(ArgumentsFatory.create("page", page));
        // The page size is fixed at 10 whatever page the caller asks for.
        textArgs.add(ArgumentsFatory.create("pageSize", 10));
    }
}

/*
 * Requests the home community tag list through "getHomeShareTag"; it sends the same fixed opItem
 * value 0x0800 as the sugar-control request.
 */
package so.ttq.v4.network.protocol.home;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 获取首页社区标签列表
 */
public class GetHomeCommunityTabProtocol extends AppHttpPrivatePostProtocol {

    public GetHomeCommunityTabProtocol() {
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getHomeShareTag"));
        // 0x0800 is 2048 in decimal.
        textArgs.add(ArgumentsFatory.create("opItem", 0x0800));
    }
}

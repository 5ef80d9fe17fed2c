/*
 * Fetches the second home-page data set with "getRecommendHome"; like the first home request it
 * takes no constructor input and sends only the method name.
 */
package so.ttq.v4.network.protocol.home;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 获取首页第二个数据源
 */
public class GetHomeSecondProtocol extends AppHttpPrivatePostProtocol {

    public GetHomeSecondProtocol() {
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getRecommendHome"));
    }
}

/*
 * Requests recommended goods through "getTmmRecommendGoods" with a fixed type of 3; the
 * constructor takes no input, so every instance sends the same arguments.
 */
package so.ttq.v4.network.protocol.home;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 获取推荐商品
 */
public class GetDoctorGoodsProtocol extends AppHttpPrivatePostProtocol {

    public GetDoctorGoodsProtocol() {
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getTmmRecommendGoods"));
        textArgs.add(ArgumentsFatory.create("type", 3));
    }
}

/*
 * POST request with method orderQuery that sends the given order_sn and a fixed order_type of 1;
 * the order number is the only caller input.
 */
package so.ttq.tv3.mall.pay;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class OrderQueryProtocol extends AppHttpPrivatePostProtocol {

    /**
     * Set once in the constructor and read when the arguments are built.
     */
    private String order_sn;

    public OrderQueryProtocol(String order_sn) {
        this.order_sn = order_sn;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "orderQuery"));
        textArguments.add(ArgumentsFatory.create("order_sn", order_sn));
        textArguments.add(ArgumentsFatory.create("order_type", 1));
    }
}

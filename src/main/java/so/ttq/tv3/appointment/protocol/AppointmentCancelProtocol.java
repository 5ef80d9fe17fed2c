/*
 * Builds a private POST request that cancels one order. Its editArguments override adds a method
 * argument of cancel and the orderID given to the constructor.
 */
package so.ttq.tv3.appointment.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class AppointmentCancelProtocol extends AppHttpPrivatePostProtocol {
    private long orderID;

    public AppointmentCancelProtocol(long orderID) {
        this.orderID = orderID;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "cancel"));
        textArguments.add(ArgumentsFatory.create("orderID", orderID));
    }
}

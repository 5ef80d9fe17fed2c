/*
 * Builds a private GET request with method JYHInfo and the hospitalID given to the constructor.
 * Both are appended as text arguments, and the ID is sent as given with no check.
 */
package so.ttq.tv3.appointment.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetJYHInfoProtocol extends AppHttpPrivateGetProtocol {
    private long hospitalID;

    public GetJYHInfoProtocol(long hospitalID) {
        this.hospitalID = hospitalID;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "JYHInfo"));
        textArguments.add(ArgumentsFatory.create("hospitalID", hospitalID));
    }
}

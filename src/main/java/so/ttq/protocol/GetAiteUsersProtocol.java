/*
 * Builds a GET request for a member's friend list through the getFriend method.
 */
package so.ttq.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetAiteUsersProtocol extends AppHttpPrivateGetProtocol {
    private final int type;
    private final long memberId;

    public GetAiteUsersProtocol(long memberId, int type) {
        this.memberId = memberId;
        this.type = type;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getFriend"));
        textArgs.add(ArgumentsFatory.create("memberID", memberId));
        // A type of 0 is left out of the request altogether, and only non-zero types are sent.
        if (0 != type) {
            textArgs.add(ArgumentsFatory.create("type", type));
        }
        // Asks for up to 10000 entries in a single page.
        textArgs.add(ArgumentsFatory.create("pageSize", 10000));
    }

}

/*
 * Builds a private POST getShareBG request with opItem "8", myParticipat 1, a fixed pageSize of 10
 * and a time cursor taken from the constructor.
 */
package so.ttq.v4.data.community;

import androidx.annotation.NonNull;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetMePartakeProtocol extends AppHttpPrivatePostProtocol {

    private final long datetime;

    public GetMePartakeProtocol(long datetime) {
        this.datetime = datetime;
    }

    @Override
    protected void editArguments(@NonNull List<ArgumentsFatory.TextArguments> textArgumentsList, @NonNull List<ArgumentsFatory.StreamArguments> streamArgumentsList) {
        textArgumentsList.add(ArgumentsFatory.create("method", "getShareBG"));
        textArgumentsList.add(ArgumentsFatory.create("opItem", "8"));
        textArgumentsList.add(ArgumentsFatory.create("myParticipat", 1));
        textArgumentsList.add(ArgumentsFatory.create("pageSize", 10));
        // datetime is divided by 1000 with integer division, so 12345678 becomes 12345 and any
        // remainder is dropped.
        textArgumentsList.add(ArgumentsFatory.create("dateTime", datetime/1000));
    }
}

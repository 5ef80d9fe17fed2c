/*
 * Builds a GET request for a page of phone records using the involvedPhoneRecord method.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetCallRecordsProtocol extends AppHttpPrivateGetProtocol {
    private int page;

    public GetCallRecordsProtocol(int page) {
        this.page = page;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "involvedPhoneRecord"));
        // The page number is sent unchanged; this class does not check its range.
        textArguments.add(ArgumentsFatory.create("page", page));
    }
}

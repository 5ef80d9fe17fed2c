/*
 * Builds a stateless private GET request whose only text argument is method sadArchiveData.
 */
package so.ttq.tv3.appointment.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetSadArchiveDataProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "sadArchiveData"));
    }
}

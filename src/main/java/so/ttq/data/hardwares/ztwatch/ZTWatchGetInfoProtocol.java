/*
 * GET request that sends only method ZTCheckDevice; ZTWatchDataSource.loadDevice parses its reply
 * as a device list.
 */
package so.ttq.data.hardwares.ztwatch;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

final class ZTWatchGetInfoProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
        arguments.add(ArgumentsFatory.create("method", "ZTCheckDevice"));
    }
}

/*
 * GET request that unbinds a watch, sending method ZTUnbindDevice with the given value under the
 * key id, unlike the devicesID key used when binding.
 */
package so.ttq.data.hardwares.ztwatch;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

final class ZTWatchUnBindProtocol extends AppHttpPrivateGetProtocol {
    private final String id;

    ZTWatchUnBindProtocol(String id) {
        this.id = id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
        arguments.add(ArgumentsFatory.create("method", "ZTUnbindDevice"));
        arguments.add(ArgumentsFatory.create("id", id));
    }
}

/*
 * Sets the arguments of the GET request that binds a watch: method ZTBindDevice, with the given
 * serial under devicesID.
 */
package so.ttq.data.hardwares.ztwatch;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

final class ZTWatchBindProtocol extends AppHttpPrivateGetProtocol {
    private final String sn;

    ZTWatchBindProtocol(String sn) {
        this.sn = sn;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
        arguments.add(ArgumentsFatory.create("method", "ZTBindDevice"));
        arguments.add(ArgumentsFatory.create("devicesID", sn));
    }
}

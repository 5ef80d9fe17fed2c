/*
 * Builds the arguments for a private GET request that calls getBgList for one member with mode 64.
 */
package so.ttq.activites;

import java.util.List;

import so.ttq.Config;
import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class GetAllRecordProtocolV2 extends AppHttpPrivateGetProtocol {

    private int mode = 64;
    /**
     * Read when the object is created, so this instance does not see any later change in
     * Config.User.memberID().
     */
    private long memberId = Config.User.memberID();


    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {

        arguments.add(ArgumentsFatory.create("method", "getBgList"));
        arguments.add(ArgumentsFatory.create("memberID", memberId));
        arguments.add(ArgumentsFatory.create("mode", mode));
    }
}

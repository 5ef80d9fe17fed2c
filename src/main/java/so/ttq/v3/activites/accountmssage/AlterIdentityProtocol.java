/*
 * Builds the identity change request: setProfile with opType 2, carrying the chosen identity int
 * under the isPatient field.
 */
package so.ttq.v3.activites.accountmssage;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class AlterIdentityProtocol extends AppHttpPrivatePostProtocol {

    private final int mIdentity;

    public AlterIdentityProtocol(int identity) {
        mIdentity = identity;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "setProfile"));
        textArgs.add(ArgumentsFatory.create("opType", 2));
        // The int is sent as passed; the model stores this same value locally once the server
        // reports success.
        textArgs.add(ArgumentsFatory.create("isPatient", mIdentity));
    }
}

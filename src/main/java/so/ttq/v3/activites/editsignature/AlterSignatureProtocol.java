/*
 * Builds the private POST request that changes the signature.
 */
package so.ttq.v3.activites.editsignature;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class AlterSignatureProtocol extends AppHttpPrivatePostProtocol {
    private final String mSignature;

    AlterSignatureProtocol(String Signature) {
        this.mSignature = Signature;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        // The signature is sent under the key mentalCourse, with method setting and opItem 8. It
        // is sent as the view trimmed it.
        textArgs.add(ArgumentsFatory.create("method", "setting"));
        textArgs.add(ArgumentsFatory.create("opItem", 8));
        textArgs.add(ArgumentsFatory.create("mentalCourse", mSignature));
    }
}

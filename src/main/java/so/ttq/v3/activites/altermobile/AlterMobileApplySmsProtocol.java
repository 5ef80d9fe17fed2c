/*
 * Requests an SMS code for the new mobile number, sending the sendSMS method with type 5.
 */
package so.ttq.v3.activites.altermobile;

import java.util.List;

import so.ttq.utils.SensitiveParamEncryptor;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class AlterMobileApplySmsProtocol extends AppHttpPrivatePostProtocol {

    private final String areaCode;
    private final String mobile;

    AlterMobileApplySmsProtocol(String areaCode, String mobile) {
        this.areaCode = areaCode;
        this.mobile = mobile;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "sendSMS"));
        textArgs.add(ArgumentsFatory.create("type", 5));
        // The number is sent only in encrypted form under encrypted_mobile, while the area code
        // goes as plain text; the fragment supplies both values trimmed.
        textArgs.add(ArgumentsFatory.create("encrypted_mobile", SensitiveParamEncryptor.encrypt(mobile)));
        textArgs.add(ArgumentsFatory.create("mobileAreaCode", areaCode));
    }
}

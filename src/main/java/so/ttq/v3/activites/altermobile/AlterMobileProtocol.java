/*
 * Builds the private POST request that rebinds the account's mobile number. The constructor keeps
 * the area code and SMS code, and editArguments, the base protocol's hook for request arguments,
 * adds the method name and those two values as text arguments.
 */
package so.ttq.v3.activites.altermobile;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class AlterMobileProtocol extends AppHttpPrivatePostProtocol {
    private final String areaCode, password, smsCode;

    AlterMobileProtocol(String areaCode, String password, String smsCode) {
        this.areaCode = areaCode;
        this.password = password;
        this.smsCode = smsCode;
    }

    @Override
    protected void editArguments(
            List<ArgumentsFatory.TextArguments> textArguments,
            List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "rebindMobile"));
        textArguments.add(ArgumentsFatory.create("verifyCode", smsCode));
        textArguments.add(ArgumentsFatory.create("mobileAreaCode", areaCode));
    }
}

/*
 * Builds a public GET request that asks the server to send an SMS code. The mobile number is sent
 * encrypted, together with the area code and a numeric type taken from the constants below.
 */
package so.ttq.v3.activites.bindMoblie;

import java.util.List;

import so.ttq.utils.SensitiveParamEncryptor;
import so.ttq.v3.protocol.AppHttpPublicGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class ApplySmsCodeProtocol extends AppHttpPublicGetProtocol {

    public final static int TYPE_REGISTER = 1;
    public final static int TYPE_FORGET = 4;
    public final static int TYPE_RESET_PHONE = 5;

    /**
     * This type is the one BindMobileMoledImp passes when requesting a code for binding.
     */
    public final static int TYPE_BIND_AUTHORIZE = 101;

    private final String mMobile;
    private final int mType;
    private final String areaCode;

    public ApplySmsCodeProtocol(String areaCode,final String mobile,final int type){
        this.areaCode=areaCode;
        mMobile=mobile;
        mType=type;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method","sendSMS"));
        // Only the number goes through SensitiveParamEncryptor; the area code is sent as given.
        textArgs.add(ArgumentsFatory.create("encrypted_mobile", SensitiveParamEncryptor.encrypt(mMobile)));
        textArgs.add(ArgumentsFatory.create("type",mType));
        textArgs.add(ArgumentsFatory.create("mobileAreaCode",areaCode));
    }
}

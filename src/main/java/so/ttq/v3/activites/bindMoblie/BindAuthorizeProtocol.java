/*
 * Builds a public POST request for the bindLogin method. It links a third-party account (openId,
 * platform type, nickname) to a mobile number checked by an SMS code, and it also sends the
 * recommend code and the area code. Only text arguments are added, and the stream list is left as
 * it is.
 */
package so.ttq.v3.activites.bindMoblie;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPublicPostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class BindAuthorizeProtocol extends AppHttpPublicPostProtocol{

    private final String verifyCode;
    private final String mobile;
    private final String areaCode;

    private final String recomendCode;

    private final int platformType;

    private final String openId;
    private final String nickname;

    /**
     * Parameter order differs from field order: openId and nickname come after the recommend code,
     * and platformtype is last, so callers must pass values in this order.
     */
    BindAuthorizeProtocol(String areaCode,final String mobile,final String verifyCode,final String recomendCode,final String openId ,final String nickname,int platformtype) {
        this.openId=openId;
        this.verifyCode=verifyCode;
        this.nickname=nickname;
        this.mobile=mobile;
        this.areaCode=areaCode;
        this.recomendCode=recomendCode;
        this.platformType=platformtype;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "bindLogin"));

        textArgs.add(ArgumentsFatory.create("openId",openId));
        // The platform type goes out under the key type.
        textArgs.add(ArgumentsFatory.create("type",platformType));
        textArgs.add(ArgumentsFatory.create("verifyCode",verifyCode));
        textArgs.add(ArgumentsFatory.create("mobile",mobile));
        textArgs.add(ArgumentsFatory.create("nickname",nickname));
        textArgs.add(ArgumentsFatory.create("recommendCode",recomendCode));
        textArgs.add(ArgumentsFatory.create("mobileAreaCode", areaCode));

    }


}

/*
 * Builds the third-party login request, sending method otherLogin with the platform type, device
 * key, push client ID and platform openId as text arguments. No stream arguments are added. The
 * constructor stores all four values as given, without checking them.
 */
package so.ttq.v3.activites.login;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPublicPostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 第三方授權
 */
class LoginAuthorizeProtocol extends AppHttpPublicPostProtocol {

    private final String deviceKey;
    private final String clientID;
    private final String openId;

    /**
     * These are values for the type argument, but the constructor accepts any int, and LoginV2
     * passes its type through unchanged.
     */
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_QQ = 2;
    private final int platformType;

    LoginAuthorizeProtocol(String deviceKey, String clientID, String openId, int platformType) {
        this.deviceKey = deviceKey;
        this.clientID = clientID;
        this.openId = openId;
        this.platformType = platformType;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments,
            List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "otherLogin"));
        textArguments.add(ArgumentsFatory.create("type", platformType));
        textArguments.add(ArgumentsFatory.create("deviceKey", deviceKey));
        textArguments.add(ArgumentsFatory.create("clientID", clientID));
        textArguments.add(ArgumentsFatory.create("openId", openId));
    }
}

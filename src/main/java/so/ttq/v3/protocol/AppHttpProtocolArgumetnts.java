/*
 * Adds the signing arguments appKey and sign, where sign is digested from appKey, the member ID
 * when positive, and the timestamp; for example key k, member 12 and timestamp 1000 digest
 * "k121000", while member 0 digests "k1000".
 */
package so.ttq.v3.protocol;

import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import java.util.List;

import so.ttq.Config;

class AppHttpProtocolArgumetnts {

    static void privateArguments(final List<ArgumentsFatory.TextArguments> textArguments, long timeStamp) {

        String appKey = Config.User.appkey();

        final int memberID=(int)Config.User.memberID();

        String sign = DigestUtil.mathMd5(appKey + (memberID <= 0? "" : memberID) + timeStamp, 0);

        textArguments.add(ArgumentsFatory.create("appKey", appKey));
        textArguments.add(ArgumentsFatory.create("sign", sign));
    }


}

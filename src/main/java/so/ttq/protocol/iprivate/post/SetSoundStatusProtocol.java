/*
 * Sends a log POST with the caller's string as data. It also carries a token built from the
 * current user's member ID, the app key and the request timestamp.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import so.ttq.Config;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetSoundStatusProtocol extends TtqPrivatePostProtocol<String, Object> {

    public SetSoundStatusProtocol(Context context, String param) {
        super(context, param);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);

        edit.addTextParameter(DefualtTextParameter.newInstance("method", "log"));
        edit.addTextParameter(DefualtTextParameter.newInstance("token", getToken()));
        edit.addTextParameter(DefualtTextParameter.newInstance("data", mBean));
    }

    public String getToken() {
        // 记录日志Token:md5(Akey+md5(memberID) + timestamp)

        String MD5UserId = DigestUtil.mathMd5(String.valueOf(Config.User.memberID()), 0);
        // The token is the md5 of the app key, the md5 of the member ID and timeStamp, joined in
        // that order. timeStamp is inherited, so the token uses whatever value that field holds
        // when editRequest calls this.
        String appKey = DigestUtil.mathMd5(Config.User.appkey() + MD5UserId + timeStamp, 0);

        return appKey;
    }
}

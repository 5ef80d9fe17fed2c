/*
 * Sends a setProfile POST with opType "2" and the nickname string from the request bean.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

@Deprecated
public class SetNickNameProtocol extends TtqPrivatePostProtocol<String, Void> {

    public SetNickNameProtocol(Context context, String nickName) {
        super(context, nickName);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setProfile"));
        // opType goes out as the string "2", not as an integer.
        edit.addTextParameter(DefualtTextParameter.newInstance("opType", "2"));
        edit.addTextParameter(DefualtTextParameter.newInstance("nickname", mBean));
    }
}

/*
 * Sends the user's height as a profile update and does not parse the response.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.iprivate.AbstractSetBasisInfoProtocol;

/**
 * 个人信息-身高设置
 */
public class SetHeightProtocol extends AbstractSetBasisInfoProtocol<Integer>{

    /**
     * Takes an int, which is autoboxed to the Integer bean by the super call.
     */
    public SetHeightProtocol(Context context, int height) {
        super(context, height);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        // Sent as the unboxed int value, with no range check.
        edit.addTextParameter(DefualtTextParameter.newInstance("height", mBean.intValue()));

    }

    @Override
    protected Void parseData() {
        return null;
    }

}

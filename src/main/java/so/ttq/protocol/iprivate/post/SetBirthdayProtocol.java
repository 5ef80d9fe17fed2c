/*
 * Sends the user's birthday as a profile update, dividing the stored value by 1000 first, and does
 * not parse the response.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.iprivate.AbstractSetBasisInfoProtocol;

/**
 * 个人信息-生日设置
 */
public class SetBirthdayProtocol extends AbstractSetBasisInfoProtocol<Long>{


    public SetBirthdayProtocol(Context context, Long birthday) {
        super(context, birthday);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        // Integer division drops the last three digits, e.g. 946684800123 becomes 946684800. A
        // null birthday fails here when it is unboxed.
        edit.addTextParameter(DefualtTextParameter.newInstance("birthday", mBean/1000));
    }

    @Override
    protected Void parseData() {
        return null;
    }
}

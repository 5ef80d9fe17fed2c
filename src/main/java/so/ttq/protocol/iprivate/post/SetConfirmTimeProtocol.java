/*
 * Sends the user's diagnosis time as a profile update under the key diagnoseTime, dividing the
 * value by 1000, and does not parse the response.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.iprivate.AbstractSetBasisInfoProtocol;

/**
 * 个人信息-设置确诊时间
 */
public class SetConfirmTimeProtocol  extends AbstractSetBasisInfoProtocol<Long>{

    public SetConfirmTimeProtocol(Context context, Long confirmTime) {
        super(context, confirmTime);
    }


    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        // Integer division truncates, e.g. 1500000001999 becomes 1500000001.
        edit.addTextParameter(DefualtTextParameter.newInstance("diagnoseTime", mBean/1000));
    }

    @Override
    protected Void parseData() {
        return null;
    }
}

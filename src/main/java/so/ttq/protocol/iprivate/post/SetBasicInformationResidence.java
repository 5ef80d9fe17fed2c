/*
 * Sends the user's city of residence by ID as a profile update and does not parse the response.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.iprivate.AbstractSetBasisInfoProtocol;

/**
 * 个人信息-设置居住城市
 */
public class SetBasicInformationResidence extends AbstractSetBasisInfoProtocol<String>{


    public SetBasicInformationResidence(Context context, String cityId) {
        super(context, cityId);
    }


    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        // This class adds the method and opType pair itself, on top of the superclass parameters;
        // cityID carries the superclass bean.
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setProfile"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opType", "2"));
        edit.addTextParameter(DefualtTextParameter.newInstance("cityID", mBean));
    }

    @Override
    protected Void parseData() {
        return null;
    }
}

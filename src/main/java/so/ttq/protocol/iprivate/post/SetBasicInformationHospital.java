/*
 * Sends the user's hospital as a profile update, posting both its ID and its display name, and
 * does not parse the response. The ID is the superclass bean and the name is kept in a field.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.iprivate.AbstractSetBasisInfoProtocol;

/**
 * 个人信息-设置就诊医院
 */
public class SetBasicInformationHospital extends AbstractSetBasisInfoProtocol<String>{

    /**
     * The name goes out with the ID; it needs its own field because the superclass holds only one
     * bean value.
     */
    private String name;

    public SetBasicInformationHospital(Context context, String hospitalID,  String hospitalName) {
        super(context, hospitalID);
        this.name = hospitalName;
    }


    @Override
    protected void editRequest(RequestEdit edit) {
        // The superclass parameters are added first, then the two hospital fields.
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("hospitalID", mBean));
        edit.addTextParameter(DefualtTextParameter.newInstance("hospitalName", name));
    }

    @Override
    protected Void parseData() {
        return null;
    }
}

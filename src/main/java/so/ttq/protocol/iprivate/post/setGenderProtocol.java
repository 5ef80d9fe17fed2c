/*
 * Sends a basis-info update by adding one integer as sex, after the fields the base class adds.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.iprivate.AbstractSetBasisInfoProtocol;

public class setGenderProtocol extends AbstractSetBasisInfoProtocol<Integer> {
    public setGenderProtocol(Context context, Integer integer) {
        super(context, integer);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("sex", mBean.intValue()));
    }

    @Override
    protected Void parseData() {
        // Returns null without calling the base parser, so callers get no parsed result.
        return null;
    }
}

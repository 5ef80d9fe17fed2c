/*
 * Sends a basis-info update by adding one integer as weight, after the fields the base class adds.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.iprivate.AbstractSetBasisInfoProtocol;

public class SetWeightProtocol extends AbstractSetBasisInfoProtocol<Integer> {
    public SetWeightProtocol(Context context, Integer integer) {
        super(context, integer);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("weight", mBean.intValue()));
    }

    @Override
    protected Void parseData() {
        // Returns null without calling the base parser, so callers get no parsed result.
        return null;
    }
}

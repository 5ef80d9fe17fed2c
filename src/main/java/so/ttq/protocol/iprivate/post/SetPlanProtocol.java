/*
 * Sends a setting POST with opItem 1 that stores an insulin plan. The plan type comes from the
 * request bean, one insulin type from iList, and up to two fasting insulin types from fList.
 * Missing entries are sent as 0, and more than two fasting types make editRequest throw.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.ArrayList;

import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetPlanProtocol extends TtqPrivatePostProtocol<Integer, Void> {

    /**
     * Fasting insulin types. At most two are accepted: the first fills fastingInsulinType and the
     * second fills fastingInsulinTypeB.
     */
    private final ArrayList<InsulinTypeBean> fList;
    /**
     * Insulin types; only the first element's id is ever sent.
     */
    private final ArrayList<InsulinTypeBean> iList;

    public SetPlanProtocol(Context context, Integer planType, ArrayList<InsulinTypeBean> fList, ArrayList<InsulinTypeBean> iList) {
        super(context, planType);
        this.fList = fList;
        this.iList = iList;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", 1));
        edit.addTextParameter(DefualtTextParameter.newInstance("insulinPlan", mBean.intValue()));
        // An empty list sends insulinType 0. Otherwise the first id is used and later entries are
        // ignored; a null list throws NullPointerException.
        if (iList.size() == 0) {
            edit.addTextParameter(DefualtTextParameter.newInstance("insulinType", 0));
        } else
            edit.addTextParameter(DefualtTextParameter.newInstance("insulinType", iList.get(0).id));
        // The list size decides how the A and B slots are filled. With one entry of id 7,
        // fastingInsulinType is 7 and fastingInsulinTypeB is 0. With two entries, the second id
        // goes to B.
        switch (fList.size()) {
            case 0:
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinType", 0));
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinTypeB", 0));
                break;
            case 1:
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinType", fList.get(0).id));
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinTypeB", 0));
                break;
            case 2:
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinType", fList.get(0).id));
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinTypeB", fList.get(1).id));
                break;
            default:
                // Three or more fasting types abort editRequest with IllegalArgumentException. By
                // then the earlier parameters are already in the edit.
                throw new IllegalArgumentException("error");
        }
    }
}

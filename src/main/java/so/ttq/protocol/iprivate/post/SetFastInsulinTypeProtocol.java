/*
 * Sets up to two fast-acting insulin types by ID in a settings request with opItem 1. The list
 * length decides which IDs are sent, and unused slots are sent as 0.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 设置速效胰岛素的适用类型
 */
public class SetFastInsulinTypeProtocol extends TtqPrivatePostProtocol<List<InsulinTypeBean>, Void> {

    public SetFastInsulinTypeProtocol(Context context, List<InsulinTypeBean> insulinTypeBeans) {
        super(context, insulinTypeBeans);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        // 1 << 0 is 1, the same opItem the daily insulin type request uses.
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", 1<<0));

        // Size 2 sends both ids, size 1 sends the first id and 0, and size 0 sends 0 and 0. Three
        // or more entries throw IllegalArgumentException while the request is built.
        switch (mBean.size()){
            case 2:
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinType", mBean.get(0).id));
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinTypeB", mBean.get(1).id));
                break;
            case 1:
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinType", mBean.get(0).id));
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinTypeB",0));
                break;
            case 0:
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinType", 0));
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinTypeB", 0));
                break;
            default:
                throw new IllegalArgumentException("error");
        }
    }

}

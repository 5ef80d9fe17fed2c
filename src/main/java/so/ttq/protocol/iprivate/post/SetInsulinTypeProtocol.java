/*
 * Sets the daily insulin type in a settings request with opItem 1, sending the id of the first
 * list entry only.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 设置每日胰岛素的适用类型
 */
public class SetInsulinTypeProtocol extends TtqPrivatePostProtocol<List<InsulinTypeBean>, Void> {

    public SetInsulinTypeProtocol(Context context, List<InsulinTypeBean> insulinTypeBeans) {
        super(context, insulinTypeBeans);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", 1 << 0));
        // An empty list sends 0. Entries after the first are ignored, so a two-element list acts
        // like its first element alone; a null list fails at size().
        edit.addTextParameter(DefualtTextParameter.newInstance("insulinType", mBean.size() == 0 ? 0 : mBean.get(0).id));
    }

}

/*
 * Sends a setDynamicReferenceBS POST that records a reference blood-sugar value for the meter and
 * sensor in a DybgBean. It either adds a new entry or updates an existing one, depending on
 * currentId.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.domain.bean.device.DybgBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetReferenceSugarProtocol extends TtqPrivatePostProtocol<DybgBean, Object> {

    public SetReferenceSugarProtocol(Context context, DybgBean dybgBean) {
        super(context, dybgBean);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setDynamicReferenceBS"));
        edit.addTextParameter(DefualtTextParameter.newInstance("dynamicMeterID", mBean.deviceId));
        edit.addTextParameter(DefualtTextParameter.newInstance("dynamicSensorID", mBean.sensorId));
        // currentId用来判断是更新血糖误差值，还是添加	0添加 >0更新
        if (mBean.currentId != 0) {
            edit.addTextParameter(DefualtTextParameter.newInstance("id", mBean.currentId));
        }
        edit.addTextParameter(DefualtTextParameter.newInstance("bloogSugar", mBean.bgValue));
        // dateline is currentTime divided by 1000, which turns a millisecond timestamp into
        // seconds.
        edit.addTextParameter(DefualtTextParameter.newInstance("dateline", mBean.currentTime / 1000));
    }
}
